/*
 * Two EMF invariant checks for a part presentation: one that it has a container and one that the
 * container fits the part's property. Both add an error to the DiagnosticChain only when the chain
 * is not null, and both return the boolean result. The suitability check passes the cases the
 * container check already reports, so a missing container yields one error, not two.
 */
package validation;

import java.util.Map;

import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

/**
 * Validation methods for {@link PartPresentation}.
 * 
 */
public class PartPresentationValidator {

    public static boolean validateMustHaveContainer(PartPresentation that, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        if (that.getContainer() == null) {
            if (diagnostics != null) {
                // Error code 14, with the part as the only diagnostic data.
                diagnostics.add(DiagnosticFactory.createDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 14,
                        EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic",
                                new Object[] { "validateMustHaveContainer", EObjectValidator.getObjectLabel(that, context) }),
                        new Object[] { that }, context));
            }
            return false;
        }
        return true;
    }

    public static boolean validateContainerIsSuitable(PartPresentation that, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        boolean result = isContainerSuitable(that);
        // On failure, error code 15 names both the part and its container in the message and
        // carries both as data.
        if (!result && diagnostics != null) {
            PresentationContainer container = that.getContainer();
            diagnostics.add(DiagnosticFactory.createDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 15,
                    EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic",
                            new Object[] { "validateContainerIsSuitable", EObjectValidator.getObjectLabel(that, context),
                                    EObjectValidator.getObjectLabel(container, context) }),
                    new Object[] { that, container }, context));
        }
        return result;
    }

    private static boolean isContainerSuitable(PartPresentation that) {
        // Do no test when container is missing (this is signaled by the first
        // test), or when the underlying
        // property is not set yet.
        PresentationContainer container = that.getContainer();
        EObject element = that.getModelElement();
        if (container == null || !(element instanceof Property)) {
            return true;
        }

        Property prop = (Property) element;
        // A classifier container must be the exact owner of the property; a part container must be
        // typed by a Classifier whose attributes, inherited ones included, contain the property;
        // any other container kind fails.
        if (container instanceof ClassifierPresentation) {
            return prop.getOwner() == container.getModelElement();
        } else if (container instanceof PartPresentation) {
            EObject cType = container.getModelElement();
            if (cType instanceof Property) {
                Type type = ((Property) cType).getType();
                if (type instanceof Classifier) {
                    // all attributes, inherited ones included
                    return ((Classifier) type).getAllAttributes().contains(prop);
                }
            }
            // Reached when the container part's element is not a Property or its type is not a
            // Classifier.
            return false;
        }
        return false;
    }

}
