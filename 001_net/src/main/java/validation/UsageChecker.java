package validation;

import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Usage;

/**
 * The rule that one client uses one supplier through one usage at most.
 */
public class UsageChecker {

    public static boolean isUsageUnique(NamedElement client, NamedElement supplier) {
        int count = 0;
        for (Dependency dependency : client.getClientDependencies()) {
            if (dependency instanceof Usage && dependency.getSuppliers().contains(supplier)) {
                count++;
            }
        }
        return count <= 1;
    }
}
