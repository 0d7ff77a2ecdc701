package app.diagram.commands;

import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.provider.NotationAdapterFactory;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The default geometry strategy of an {@link EdgeLayoutContext}: line constraints are routed by
 * the line layout of their editing domain, or else by the notation item providers.
 */
public class DefaultGeometryCalculator {

	private static final AdapterFactory NOTATION_ADAPTER_FACTORY = new NotationAdapterFactory();

	public LineLayout getLineLayout(LineConstraint lineConstraint) {
		Object layout = validation.AdapterLookup.adapt(lineConstraint, LineLayout.class);
		if (layout == null) {
			layout = NOTATION_ADAPTER_FACTORY.adapt(lineConstraint, LineLayout.class);
		}
		return (LineLayout) layout;
	}
}
