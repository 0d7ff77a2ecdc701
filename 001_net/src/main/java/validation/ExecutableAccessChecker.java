package validation;

import org.eclipse.uml2.uml.Action;

/**
 * Whether an object flow may end at an action: the action must take inputs.
 */
public class ExecutableAccessChecker {

    public static boolean hasAccess(Object model) {
        return model instanceof Action && !((Action) model).getInputs().isEmpty();
    }
}
