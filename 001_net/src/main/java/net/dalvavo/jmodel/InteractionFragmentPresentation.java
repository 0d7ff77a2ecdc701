/*
 * Declares a rectangular sequence-diagram fragment that lists lifeline presentations and can
 * validate itself into an EMF diagnostic chain.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface InteractionFragmentPresentation extends RectPresentation {

    public abstract List<LifelinePresentation> getLifelines();

    public abstract boolean validateFragment(DiagnosticChain diagnostics,
            Map<Object, Object> context);

}
