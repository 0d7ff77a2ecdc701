/*
 * Item provider for right-angle lines. Its children are the inherited child features plus the
 * line's points. Routing goes through the router from OrthogonalEdgeRouter.getInstance4; label and
 * image are the same for every object.
 */
package net.dalvavo.notation.provider;

import java.util.Collection;

import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.RightAngleLine} object. Its
 * points are routed in right angles.
 */
public class RightAngleLineItemProvider extends LineConstraintItemProvider {

	public RightAngleLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Runs only on the first call: the superclass creates and fills childrenFeatures, and
			// then the points feature is appended once.
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.RIGHT_ANGLE_LINE__POINTS);
		}
		return childrenFeatures;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RightAngleLine"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_RightAngleLine_type");
	}

	@Override
	protected LineRouter getLineRouter() {
		// LineConstraintItemProvider uses the returned router for this line's points.
		return OrthogonalEdgeRouter.getInstance4();
	}
}
