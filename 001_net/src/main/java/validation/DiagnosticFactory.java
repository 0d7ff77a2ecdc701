/*
 * Packs a validation finding's severity, source, code, message and data into an EMF
 * BasicDiagnostic, which starts with no child diagnostics.
 */
package validation;

import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;

/**
 * Makes the diagnostics the presentation validators report.
 */
public class DiagnosticFactory {

    public static Diagnostic createDiagnostic(int severity, String source, int code, String message, Object[] data,
            Map<Object, Object> context) {
        return new BasicDiagnostic(severity, source, code, message, data);
    }
}
