/*
 * Validates objects of the package in two stages: the inherited default EObject constraints, then
 * every invariant operation of the object's class, called reflectively. validate runs the loop and
 * combines the results with AND. validateInvariant passes each operation the same diagnostic chain
 * and context map, and turns an exception thrown inside the operation into an error diagnostic.
 */
package validation;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The validator of the presentation package: besides the default constraints it checks every
 * invariant operation (validateX(DiagnosticChain, Map)) of the object's class, which the
 * presentations implement through the validators of this package.
 */
public class PresentationValidator extends EObjectValidator {
    public static final PresentationValidator INSTANCE = new PresentationValidator();

    public static final String DIAGNOSTIC_SOURCE = "net.dalvavo.jmodel";

    @Override
    protected EPackage getEPackage() {
        return JmodelPackage.eINSTANCE;
    }

    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Values that are not EObjects (data type values) have nothing to check here and always
        // pass.
        if (!(value instanceof EObject)) {
            return true;
        }
        EObject object = (EObject) value;
        boolean result = validate_EveryDefaultConstraint(object, diagnostics, context);
        EClass eClass = object.eClass();
        for (EOperation operation : eClass.getEAllOperations()) {
            // Once a check has failed and no chain collects diagnostics, further invariants are
            // skipped because the answer is already false. Operations that this class overrides
            // are skipped too, so each invariant runs once, through its most specific version.
            if ((result || diagnostics != null) && EcoreUtil.isInvariant(operation)
                    && eClass.getOverride(operation) == null) {
                result &= validateInvariant(object, operation, diagnostics, context);
            }
        }
        return result;
    }

    private boolean validateInvariant(EObject object, EOperation operation, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        EList<Object> arguments = new BasicEList<>();
        arguments.add(diagnostics);
        arguments.add(context);
        try {
            // Only an explicit FALSE fails; a true or null return counts as passing.
            return !Boolean.FALSE.equals(object.eInvoke(operation, arguments));
        } catch (InvocationTargetException e) {
            // An exception in the invariant is reported against the object, with the operation
            // name and the cause, and the object fails.
            if (diagnostics != null) {
                diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
                        operation.getName() + ": " + e.getTargetException(), new Object[] { object }));
            }
            return false;
        }
    }
}
