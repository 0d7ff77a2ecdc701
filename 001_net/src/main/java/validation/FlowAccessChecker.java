package validation;

import org.eclipse.uml2.uml.Action;

/**
 * Whether an object flow may start at an action: the action must give outputs.
 */
public class FlowAccessChecker {

    public static boolean hasAccess(Object model) {
        return model instanceof Action && !((Action) model).getOutputs().isEmpty();
    }
}
