package validation;

import org.eclipse.uml2.uml.BehaviorExecutionSpecification;
import org.eclipse.uml2.uml.ExecutionOccurrenceSpecification;
import org.eclipse.uml2.uml.OccurrenceSpecification;

/**
 * Removal of execution specifications from their interaction.
 */
public class ExecutionSpecificationRemover {

    /**
     * Removes the execution, and its start and finish when they are occurrences of this execution
     * only (not message ends).
     */
    public static void remove(BehaviorExecutionSpecification execution) {
        OccurrenceSpecification start = execution.getStart();
        OccurrenceSpecification finish = execution.getFinish();
        execution.destroy();
        if (start instanceof ExecutionOccurrenceSpecification) {
            start.destroy();
        }
        if (finish instanceof ExecutionOccurrenceSpecification && finish != start) {
            finish.destroy();
        }
    }
}
