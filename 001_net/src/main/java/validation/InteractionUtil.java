package validation;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Interaction;

/**
 * The argument text of an interaction, kept in an annotation of the interaction.
 */
public class InteractionUtil {
    private static final String SOURCE = "http://dalvavo.net/jomt/1.0.0/jmodel";
    private static final String ARGUMENT = "interaction.argument";

    /** Null without an interaction or an argument. */
    public static String getArgument(Interaction interaction) {
        if (interaction == null) {
            return null;
        }
        EAnnotation annotation = interaction.getEAnnotation(SOURCE);
        return annotation == null ? null : annotation.getDetails().get(ARGUMENT);
    }

    public static void setArgument(Interaction interaction, String value) {
        EAnnotation annotation = interaction.getEAnnotation(SOURCE);
        if (annotation == null) {
            annotation = interaction.createEAnnotation(SOURCE);
        }
        annotation.getDetails().put(ARGUMENT, value);
    }
}
