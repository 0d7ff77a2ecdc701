package net.dalvavo.notation.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The line layout of a line constraint that has none of its own: points joined by straight
 * segments.
 */
public class DefaultLineLayout extends LineConstraintItemProvider {

	public DefaultLineLayout(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected LineRouter getLineRouter() {
		return PathLineRouter.getInstance();
	}
}
