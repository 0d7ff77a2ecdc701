package net.dalvavo.notation.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.RatioAnchor} object.
 */
public class RatioAnchorItemProvider extends AnchorConstraintItemProvider {

	public RatioAnchorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RatioAnchor"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_RatioAnchor_type");
	}
}
