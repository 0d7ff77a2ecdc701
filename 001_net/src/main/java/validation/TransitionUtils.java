/*
 * Filters a state's outgoing transitions down to the internal ones, keeping their order in a new
 * list.
 */
package validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.TransitionKind;

/**
 * Transitions of states.
 */
public class TransitionUtils {

    /** The internal transitions of the state, shown inside it. */
    public static List<Transition> getTransitionsOf(State state) {
        List<Transition> result = new ArrayList<>();
        for (Transition transition : state.getOutgoings()) {
            // Local and external transitions are skipped; a state with no internal transition
            // gives an empty list.
            if (transition.getKind() == TransitionKind.INTERNAL_LITERAL) {
                result.add(transition);
            }
        }
        return result;
    }
}
