package validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Messages that refer to model elements, and their removal.
 */
public class MessageCleanup {

    /** The messages whose signature is the element. */
    public static List<Message> findMessages(Element element) {
        List<Message> messages = new ArrayList<>();
        for (EStructuralFeature.Setting setting : ElementLinker.getInverseReferences(element)) {
            if (setting.getEStructuralFeature() == UMLPackage.Literals.MESSAGE__SIGNATURE
                    && !messages.contains(setting.getEObject())) {
                messages.add((Message) setting.getEObject());
            }
        }
        return messages;
    }

    /** Removes the message from its interaction and every reference to it. */
    public static void removeMessage(Message message) {
        message.destroy();
    }

    /** Whether a stereotype of the name (ignoring case) is applied to the classifier. */
    public static boolean hasStereotype(Classifier classifier, String name) {
        for (Stereotype stereotype : classifier.getAppliedStereotypes()) {
            if (name.equalsIgnoreCase(stereotype.getName())) {
                return true;
            }
        }
        return false;
    }
}
