/*
 * Presentation of a UML activity edge that adds a weight label and a guard suffix to the base
 * relation's label text. The label is a LabelPresentation held in one reference. That reference is
 * reachable through the typed getter and setter and through EMF's reflective eGet, eSet, eUnset
 * and eIsSet under feature 86. Features 84 and 85 report a fixed label visibility of false and the
 * default font. After each reroute the weight label is created if missing, refilled from the
 * edge's weight and placed just above the edge midpoint.
 */
package net.dalvavo.jmodel.impl;

import java.awt.Font;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityEdgePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * An implementation of the model object '<em><b>Activity Edge Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.ActivityEdgePresentationImpl#isLabelVisible <em>Label Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ActivityEdgePresentationImpl#getFont <em>Font</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ActivityEdgePresentationImpl#getLabelPresentation <em>Label</em>}</li>
 * </ul>
 */
public class ActivityEdgePresentationImpl extends BinaryRelationPresentationImpl implements ActivityEdgePresentation {

	/**
	 * The default value of the '{@link #isLabelVisible() <em>Label Visible</em>}' attribute.
	 * @see #isLabelVisible()
	 */
	protected static final boolean labelVisibleDefault = false;

	/**
	 * The default value of the '{@link #getFont() <em>Font</em>}' attribute.
	 * @see #getFont()
	 */
	protected static final Font fontDefault = null;

	/**
	 * The cached value of the '{@link #getLabelPresentation() <em>Label</em>}' reference.
	 * @see #getLabelPresentation()
	 */
	protected LabelPresentation label;

	protected ActivityEdgePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.ACTIVITY_EDGE_PRESENTATION;
	}


	@Override
	public boolean isLabelVisible() {
		return isLabelVisibleValue();
	}

	private boolean isLabelVisibleValue() {
		return false;
	}

	@Override
	public Font getFont() {
		return getLabelFont();
	}

	private Font getLabelFont() {
		return FontUtils.getDefaultFont();
	}

	@Override
	public LabelPresentation getLabelPresentation() {
		return basicGetLabel();
	}

	protected LabelPresentation basicGetLabel() {
		return this.label;
	}

	public NotificationChain basicSetLabel(LabelPresentation newLabel, NotificationChain msgs) {
		LabelPresentation oldLabel = this.label;
		this.label = newLabel;
		if (eNotificationRequired()) {
			// Notification type 1 is EMF's SET. It joins the caller's chain so that it goes out
			// together with any inverse notifications.
			ENotificationImpl notification = new ENotificationImpl(this, 1, 86, oldLabel, newLabel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setLabelPresentation(LabelPresentation newLabel) {
		updateLabelPresentation(newLabel);
	}

	protected void updateLabelPresentation(LabelPresentation newLabel) {
		// On a change, the old label gets an inverse remove and the new one an inverse add, then
		// the field is set and the collected chain is dispatched once. Setting the same label
		// again changes nothing but still sends a SET notification whose old and new values are
		// equal.
		if (newLabel != this.label) {
			NotificationChain msgs = null;
			if (this.label != null) {
				// -87 is EMF's EOPPOSITE_FEATURE_BASE (-1) minus feature 86, the form used for a
				// reference with no declared opposite.
				msgs = ((InternalEObject)this.label).eInverseRemove(this, -87, null, msgs);
			}
			if (newLabel != null) {
				msgs = ((InternalEObject)newLabel).eInverseAdd(this, -87, null, msgs);
			}
			msgs = basicSetLabel(newLabel, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else {
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, 1, 86, newLabel, newLabel));
			}
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 86:
				// Clears the field only and adds the SET notification to the chain, without
				// calling back into the label.
				return basicSetLabel(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 84:
				return isLabelVisibleValue();
			case 85:
				return getLabelFont();
			case 86:
				return basicGetLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 86:
				updateLabelPresentation((LabelPresentation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 86:
				updateLabelPresentation((LabelPresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 84:
				// isLabelVisible always returns false, which equals the default, so this is always
				// false.
				return isLabelVisible() != labelVisibleDefault;
			case 85:
				// With a null default, this is true whenever getFont returns a font.
				return fontDefault == null ? getFont() != null : !fontDefault.equals(getFont());
			case 86:
				return this.label != null;
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public void reroute() {
		super.reroute();
		// The weight label is refreshed only when layout is not being skipped.
		if (!isSkipLayout()) {
			updateWeightLabel();
		}
	}

	/*
	 * Uses the position of the weight label as the label position.
	 */
	@Override
	public Point2 getLabelPosition() {
		return getWeightLabelPosition();
	}
	
	public void updateWeightLabel() {
		// A missing label is created through setLabelPresentation, so the inverse add and the
		// notification happen as for any other set.
		if (label == null) {
			LabelPresentation wl = JmodelFactory.INSTANCE.createLabelPresentation();
			setLabelPresentation(wl);
		}
		updateLabels();

		//Set position
		EObject modelElement = getModelElement();
		String weight = null;
		if (modelElement instanceof ActivityEdge) {
			Point2 pos = getWeightLabelPosition();
			ActivityEdge edge = (ActivityEdge)modelElement;
			// An edge without a weight gets an empty label, and its manual offset is reset to an
			// empty Box.
			if ((edge).getWeight() == null) {
				label.setLabel("");
				label.updateBounds();
				label.setLocalMovement(new Box());
			} else if (pos != null) {
				weight = "";
				// Only the first body of the weight expression is shown, wrapped as {weight=...}.
				// An empty body leaves an empty label without the braces.
				if (((OpaqueExpression)edge.getWeight()).getBodies().size() > 0) {
					weight = ((OpaqueExpression)edge.getWeight()).getBodies().get(0);
				}
				if (!weight.equals("")) {
					weight = "{weight=" + weight + "}";
				}
				label.setLabel(weight);
				label.updateBounds();
				Font tempFont = label.getFont();
				label.setWidth(FontUtils.measureTextWidth(tempFont, weight));
				label.setHeight(FontUtils.measureTextHeight(tempFont, weight));
				// The label is centred horizontally on the position, with its bottom resting on
				// it. A label 60 by 14 at (100, 45.5) is placed at (70, 31.5).
				double x = pos.x - label.getWidth() / 2;
				double y = pos.y - label.getHeight();
				label.setLocation(x, y);
			}
		}
	}
	
	public Point2 getWeightLabelPosition(){
		Point2 pos = getMidPoint();
		if(pos == null){
			return null;
		} else {
			// Moves the midpoint 4.5 units up, so (100, 50) becomes (100, 45.5). The point
			// returned by getMidPoint is changed in place.
			pos.y = pos.y - 4.5;

			return pos;
		}
	}
	
	/*
	 * Appends the guard of the edge to the label text.
	 */
	@Override
	protected String getLabelText() {
		String labelText = super.getLabelText();
		// A null model, a model that is not an activity edge, or an edge with no guard keeps the
		// base text.
		if (model == null | !(model instanceof ActivityEdge)) return labelText;
		ValueSpecification vs = ((ActivityEdge) model).getGuard();
		if (vs == null) return labelText;
		String guard = "";
		//Take the guard from the first body.
		if (((OpaqueExpression)vs).getBodies().size() > 0) {
			guard = ((OpaqueExpression)vs).getBodies().get(0);
		}
		// A guard x > 0 on base text flow gives "flow [x > 0]". A missing or empty first body adds
		// nothing.
		if (StringUtils.isEmpty(guard)) return labelText;
		return labelText + " [" + guard + "]";
	}

} //ActivityEdgePresentationImpl
