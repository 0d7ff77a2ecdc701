/*
 * Searches the current project's active document for a PrimitiveType whose label equals a given
 * name. It runs an ElementFilter through ObjectQuery.findObjects and returns the first match. It
 * returns null when the document is not an ObjectQuery or when nothing matches.
 */
package validation;

import java.util.List;

import net.dalvavo.jmodel.ObjectQuery;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.PrimitiveType;

/**
 * 名前から PrimitiveType を探すクラスです。
 */
public class PrimitiveTypeFinder {

    /**
     * 指定した名前の PrimitiveType を探します。
     * 
     * @param typeName 型名
     * @return 見つかった型（見つからなければ null）
     */
    public static PrimitiveType findPrimitiveType(final String typeName) {
    	Object model = SessionState.currentProject.getActiveUndoManager().document;
        
        if (!(model instanceof ObjectQuery)) {
            return null;
        }
        ObjectQuery query = (ObjectQuery)model;
                
        final List<PrimitiveType> result = query.findObjects(
                new ElementFilter<PrimitiveType>() {

            @Override
            public boolean accepts(EObject element) {
                if (getElementType().isInstance(element)) {
                    // The comparison uses the label from LabelProvider and is case-sensitive; a
                    // null typeName matches nothing, so the method returns null.
                    String elementName = LabelProvider.getLabel(element);
                    return elementName.equals(typeName);
                } else {
                    return false;
                }
            }

            @Override
            public Class<PrimitiveType> getElementType() {
                return PrimitiveType.class;
            }
        });
        
        return result.isEmpty() ? null : result.get(0);
    }
}
