package app.editing;

import java.util.MissingResourceException;

import net.dalvavo.jomt.jutil.ElementTypes;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;

/**
 * Texts that name the kind of a model element.
 */
public final class TypeTextUtil {

    private TypeTextUtil() {
    }

    /**
     * The text of the given kind for a model element; "" when it has none.
     */
    public static String textOf(EObject element, TextKeys key) {
        if (key == TextKeys.TYPE && element instanceof Element) {
            return ElementTypes.getElementType((Element) element);
        }
        return "";
    }

    /**
     * The type text of an object from the strings of its item provider ("_UI_" + class name +
     * "_type"), else the name of its class.
     */
    public static String textOf(AdapterFactory factory, Object object) {
        if (!(object instanceof EObject)) {
            return "";
        }
        String name = ((EObject) object).eClass().getName();
        Object provider = factory == null ? null : factory.adapt(object, IItemLabelProvider.class);
        if (provider instanceof ItemProviderAdapter) {
            try {
                return ((ItemProviderAdapter) provider).getString("_UI_" + name + "_type");
            } catch (MissingResourceException e) {
                return name;
            }
        }
        return name;
    }
}
