package net.dalvavo.notation.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Size;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Graphical Shape</b></em>'.
 *
 * @generated
 */
public class GraphicalShapeImpl extends ShapeImpl implements GraphicalShape {
	protected GraphicalElement graphicalElement;

	protected GraphicalShapeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.GRAPHICAL_SHAPE;
	}

	public GraphicalElement getGraphicalElement() {
		return graphicalElement;
	}

	public NotificationChain basicSetGraphicalElement(GraphicalElement newGraphicalElement, NotificationChain msgs) {
		GraphicalElement oldGraphicalElement = graphicalElement;
		graphicalElement = newGraphicalElement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT, oldGraphicalElement, newGraphicalElement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGraphicalElement(GraphicalElement newGraphicalElement) {
		if (newGraphicalElement != graphicalElement) {
			NotificationChain msgs = null;
			if (graphicalElement != null)
				msgs = ((InternalEObject)graphicalElement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT, null, msgs);
			if (newGraphicalElement != null)
				msgs = ((InternalEObject)newGraphicalElement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT, null, msgs);
			msgs = basicSetGraphicalElement(newGraphicalElement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT, newGraphicalElement, newGraphicalElement));
	}

	/**
	 * The size of the graphical element's bounds.
	 *
	 * @generated NOT
	 */
	@Override
	public Size getDefaultSize() {
		Bounds bounds = boundsOf(getGraphicalElement());
		return bounds == null ? super.getDefaultSize() : NotationFactory.eINSTANCE.createSize(bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * The bounds of an image, rectangle or text; for a group, those of its first rectangle member.
	 *
	 * @generated NOT
	 */
	public static Bounds boundsOf(GraphicalElement element) {
		if (element instanceof Image) {
			return ((Image)element).getBounds();
		}
		if (element instanceof Rectangle) {
			return ((Rectangle)element).getBounds();
		}
		if (element instanceof Text) {
			return ((Text)element).getBounds();
		}
		if (element instanceof Group) {
			for (GraphicalElement member : ((Group)element).getMembers()) {
				if (member instanceof Rectangle) {
					return ((Rectangle)member).getBounds();
				}
			}
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT:
				return basicSetGraphicalElement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT:
				return getGraphicalElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT:
				setGraphicalElement((GraphicalElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT:
				setGraphicalElement((GraphicalElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT:
				return graphicalElement != null;
		}
		return super.eIsSet(featureID);
	}
}
