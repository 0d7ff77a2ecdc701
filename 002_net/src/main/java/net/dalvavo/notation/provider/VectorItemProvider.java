package net.dalvavo.notation.provider;

import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Vector} object.
 */
public class VectorItemProvider extends LocationConstraintItemProvider {

	public VectorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Vector"));
	}

	/**
	 * "&lt;type&gt; (x: X, y: Y)".
	 */
	@Override
	public String getText(Object object) {
		Vector vector = (Vector) object;
		return getString("_UI_Vector_type") + " (x: " + vector.getX() + ", y: " + vector.getY() + ")";
	}
}
