/*
 * Keeps the DI style behaviour for notation styles, but its label string and Style image come from
 * NotationEditPlugin rather than DIEditPlugin.
 */
package net.dalvavo.notation.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Style} object.
 */
public class NotationStyleItemProvider extends net.dalvavo.dd.di.provider.StyleItemProvider {

	public NotationStyleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		// The image key is looked up through the overridden locator below.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Style"));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return NotationEditPlugin.INSTANCE;
	}
}
