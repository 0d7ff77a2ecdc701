/*
 * Draws a UML entry-point pseudostate as a 20x20 symbol with a name label centred under it, and
 * keeps that label in step with the model. Model notifications go through the parent handler and
 * then updateLabel, which refreshes the label text and its position. The handling differs with the
 * container: inside a locked state nothing updates, and inside a frame the frame's static
 * auto-resize flag is switched off for the duration. The label is an EMF containment reference
 * with feature ID 95, served by the reflective eGet/eSet/eUnset/eIsSet overrides. When the label
 * has text, getBounds covers it too. validate checks that the pseudostate belongs to the diagram's
 * state machine or to the containing state.
 */
package net.dalvavo.jmodel.impl;

import validation.EntryPointValidator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

public class EntryPointPresentationImpl extends PseudoStatePresentationImpl implements EntryPointPresentation {

	private static final double WIDTH = 20;
	private static final double HEIGHT = 20;

	protected EntryPointPresentationImpl() {
	}

	/**
	 * Every path re-applies the parent handling with a null feature and then refreshes the label,
	 * except a locked containing state, which returns first. The depth is set one below the
	 * container's before any of that.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		PresentationContainer container = getContainer();
		if (container != null) {
			setDepth(container.getDepth() - 1);
			if (container instanceof StatePresentation) {
				// The loop only matters when this presentation is listed among the container's
				// children and the state is locked; an unlocked state, or an unlisted
				// presentation, falls through to the update.
				for (Object f : container.getPresentations()) {
					if(f == this && container != null && ((StatePresentation)container).isLocked()){
						return;
					}
				}
				super.handleNotification(notifier, null);
				updateLabel();
				return;
			} else if (container instanceof FramePresentation) {
				// the frame must not resize itself while this presentation updates
				boolean prevEnabled = FramePresentationImpl.autoResizeEnabled;
				FramePresentationImpl.autoResizeEnabled = false;
				super.handleNotification(notifier, null);
				updateLabel();
				// The saved flag is restored rather than set to true, so an outer caller that had
				// already disabled auto-resize keeps it disabled; an exception in the update would
				// skip this restore.
				FramePresentationImpl.autoResizeEnabled = prevEnabled;
				return;

			}
		}
		super.handleNotification(notifier, null);
		updateLabel();
	}


	/**
	 * The first call only creates and attaches an empty label and does not position it, so a
	 * second call is needed to set its text and location.
	 */
	public void updateLabel() {
		if (getLabelPresentation() == null) {
			LabelPresentation name = JmodelFactory.eINSTANCE.createLabelPresentation();
			setLabel2(name);
		} else {
			if (getModelElement() != null && getLabel() != null) {
				getLabelPresentation().setLabel(getLabel());
			} else {
				// With no model element or no label text, the label is blanked so it takes no
				// width.
				getLabelPresentation().setLabel("");
			}

			// The label's bounds must be refreshed before its width is read for centring below.
			getLabelPresentation().updateBounds();

			Point2 labelLocation = createLabelPoint();

			if (labelLocation != null) {
				// This centres the label horizontally under the symbol. For example, a symbol at
				// x=100 with width 20 gives a centre of 110; a label 40 wide then starts at x=90,
				// with its top at the symbol's bottom.
				labelLocation.setLocation(labelLocation.x
						- getLabelPresentation().getWidth() / 2.0,
						labelLocation.y);
				getLabelPresentation().setLocation(labelLocation.x, labelLocation.y);
			}
		}
	}

	public Point2 createLabelPoint() {
		return new Point2(getCenterX2(), getBottom());
	}

	@Override
	public void setBounds(Box newBounds) {
		// The label is repositioned right after the size changes because its location is derived
		// from the symbol's centre and bottom.
		super.setSize(newBounds.x, newBounds.y);
		updateLabel();
	}

	@Override
	public void updateBounds() {
		setSize(20, 20);
	}

	@Override
	public void refreshContainerLabel() {
		// Re-layout of the owning state: the previous bounds are captured first so that the
		// entry/exit points can be moved in proportion from the old rectangle to the new one.
		StatePresentation infoContainer = getContainerState();
		if (infoContainer != null) {
			GeomRectangle currentBounds = infoContainer.getBounds();
			infoContainer.updateBounds();
			infoContainer.updateEntryExitPoints(currentBounds, infoContainer.getBounds());
		}
	}

	@Override
	public boolean isObjectValid(EObject serverModel) {
		// Accepts only pseudostates of kind ENTRY_POINT; other kinds and non-pseudostates are
		// rejected before the parent checks run.
		if (serverModel instanceof Pseudostate
				&& ((Pseudostate) serverModel).getKind().equals(
						PseudostateKind.ENTRY_POINT_LITERAL)
				&& super.isObjectValid(serverModel)) {
			return true;
		}
		return false;
	}
	/**
	 * The cached value of the label presentation containment reference.
	 */
	protected LabelPresentation label;

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.ENTRY_POINT_PRESENTATION;
	}

	protected LabelPresentation getLabelPresentation() {
		return label;
	}

	/**
	 * This sets the field and queues a SET notification for feature 95 without touching the
	 * inverse reference; setLabelPresentation performs the inverse remove/add around it.
	 */
	public NotificationChain basicSetLabelPresentation(LabelPresentation newLabel, NotificationChain msgs) {
		LabelPresentation oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 95, oldLabel, newLabel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	protected void setLabelPresentation(LabelPresentation newLabel) {
		// On replacement, the old label is detached and the new one attached before the field
		// changes, and all notifications go out in one dispatch. Setting the same label again
		// still emits a SET event when anyone is listening.
		if (newLabel != label) {
			NotificationChain msgs = null;
			if (label != null)
				msgs = ((InternalEObject)label).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 95, null, msgs);
			if (newLabel != null)
				msgs = ((InternalEObject)newLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 95, null, msgs);
			msgs = basicSetLabelPresentation(newLabel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 95, newLabel, newLabel));
	}

	@Override
	public void relocate(GeomRectangle oldContainerBounds, GeomRectangle newContainerBounds) {
		PresentationUtils.relocatePresentation(this, oldContainerBounds, newContainerBounds);
	}

	@Override
	public boolean validateEntryPoint(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return EntryPointValidator.validateEntryPoint(this, diagnostics, context);
	}

	@Override
	public void setWidth(double newWidth) {
		// Both setters ignore the requested value and pin the size to the 20x20 default, so the
		// symbol cannot be resized through them.
		super.setWidth(getDefaultWidth());
		super.setHeight(getDefaultHeight());
	}

	@Override
	public void setHeight(double newHeight) {
		super.setWidth(getDefaultWidth());
		super.setHeight(getDefaultHeight());
	}

	@Override
	public double getMinWidth() {
		return getDefaultWidth();
	}

	@Override
	public double getMinHeight() {
		return getDefaultHeight();
	}

	@Override
	public double getDefaultWidth() {
		return WIDTH;
	}

	@Override
	public double getDefaultHeight() {
		return HEIGHT;
	}

	@Override
	public double getSymbolWidth() {
		return getDefaultWidth();
	}

	@Override
	public double getSymbolHeight() {
		return getDefaultWidth();
	}

	@Override
	public double getLeftInset() {
		return getDefaultWidth();
	}

	@Override
	public double getTopInset() {
		return getDefaultHeight();
	}

	@Override
	public double getRightInset() {
		return getDefaultWidth();
	}

	@Override
	public double getBottomInset() {
		return getDefaultHeight();
	}

	@Override
	public LabelPresentation getLabel3() {
		return getLabelPresentation();
	}

	@Override
	public void setLabel2 (LabelPresentation newNamePresentation) {
		// A null label is refused here; clearing the label is done through eUnset, which passes
		// null to setLabelPresentation directly.
		if (newNamePresentation == null) {
			throw new NullPointerException(
					"newNamePresentation is null");
		}
		setLabelPresentation(newNamePresentation);
	}

	@Override
	public boolean isSupportedStyleKey(String key) {
		// Only fill and font colour can be styled; every other key returns false. A null key
		// throws.
		if (key.equals("fill.color") || key.equals("font.color")) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isSameAs(Presentation testPresentation) {
		if (!(testPresentation instanceof EntryPointPresentation)) {
			return false;
		}
		EntryPointPresentation multi = (EntryPointPresentation) testPresentation;

		// label
		if (!isLabelEqual((LabelPresentationImpl) getLabel3(), (LabelPresentationImpl) multi.getLabel3())) {
			return false;
		}
		return super.isSameAs(multi);
	}

	private boolean isLabelEqual(LabelPresentationImpl label1, LabelPresentationImpl label2) {
		if (label1 == null) {
			return label2 == null;
		}
		if (!label1.isSameAs(label2)) {
			return false;
		}
		return true;
	}

	@Override
	public GeomRectangle getBounds() {
		GeomRectangle bounds = super.getBounds();
		// An empty or missing label text leaves the symbol's own bounds unchanged.
		if (getLabel() == null || getLabel().isEmpty()) {
			return bounds;
		}

		// An empty symbol rectangle is replaced by the label's rectangle rather than unioned with
		// it, so the result does not stretch back to the origin.
		if (bounds.isEmpty()) {
			bounds.setRect(getLabel3().getBounds());
		} else {
			bounds.add(getLabel3().getBounds());
		}
		return bounds;
	}


	@Override
	public void validate(ProjectModelAccess projectAccess) {
		super.validate(projectAccess);
		PresentationContainer container = getContainer();
		if (container == null) {
			reportNull(this, "entry's container cannot be null");
			return;
		}
		// The cast assumes the model element is a Pseudostate; it runs only after a non-null
		// container has been confirmed.
		Pseudostate serverEntry = (Pseudostate) getModelElement();
		if (container instanceof FramePresentation) {
			UMLStateChartDiagram diagram = (UMLStateChartDiagram)getDiagram();
			if (serverEntry.getStateMachine() != diagram.getStateMachine()) {
				reportError(this, "entry's server model should be StateMachine.");
			}
		} else if (container instanceof StatePresentation) {
			if (serverEntry.getState() != container.getModelElement()) {
				reportError(this, "entry's server presentation's model is not pin's container");
			}
		} else {
			reportError(this, "entry's server presentation is incorrect");
		}
	}


	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 95:
			// Feature 95 is the label. When the label is detached from the other end, only the
			// field is cleared, with no further inverse call.
			return basicSetLabelPresentation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 95:
			return getLabelPresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 95:
			setLabelPresentation((LabelPresentation)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 95:
			setLabelPresentation((LabelPresentation)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 95:
			return label != null;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings({ "unchecked", "null" })
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		// Operation 72 maps to relocate and 73 to validateEntryPoint; the argument order matches
		// their parameters.
		case 72:
			relocate((GeomRectangle)arguments.get(0), (GeomRectangle)arguments.get(1));
			return null;
		case 73:
			return validateEntryPoint((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public List<Image> getImages() {
		// A fresh empty list is returned on each call, so entry points show no images.
		return new ArrayList<Image>();
	}
}
