/*
 * Draws a UML exit-point pseudostate as a fixed 20 by 20 square symbol that owns a contained label
 * placed centred under it. Model changes arrive through handleNotification, which sets the depth
 * one below the container's depth. It then runs the inherited handling and calls updateLabel to
 * create, fill and reposition the label. getBounds widens the symbol's bounds by the label's
 * bounds. The label is an EMF containment under feature ID 95, and the reflective eGet, eSet,
 * eUnset, eIsSet and eInverseRemove calls route that ID to the label accessors.
 */
package net.dalvavo.jmodel.impl;

import validation.ExitPointValidator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils;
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
import org.eclipse.uml2.uml.State;

public class ExitPointPresentationImpl extends PseudoStatePresentationImpl
		implements ExitPointPresentation {

	/**
	 * Contained label shown under the symbol; created on first use by updateLabel and replaced
	 * only through setLabelPresentation.
	 */
	protected LabelPresentation labelPresentation;
	
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		PresentationContainer state = getContainer();
		
		if (state != null) {
			this.setDepth(state.getDepth() - 1);
			if (state instanceof StatePresentation) {
				// Scans the container state's observers for this presentation; if it is registered
				// while that state is setting depths, the notification is dropped so no relayout
				// runs mid-update.
				for (IExObserver observer : (List<IExObserver>) (List) ObserverSupport.observers(state)) {
					if (observer == this) {
						if (state != null && StatePresentation.class.cast(state).isDepthBeingSet()) {
							return;
						}
					}
				}
				// The feature is always passed on as null, so the superclass handling does not
				// depend on which feature changed.
				super.handleNotification(notifier, null);
				updateLabel();
				return;
			} else if (state instanceof FramePresentation) {
				// Frame auto-resize is suspended while the notification is handled and restored afterwards.
				boolean savedFlg = FramePresentationImpl.autoResizeEnabled; 
				FramePresentationImpl.autoResizeEnabled = false;
				super.handleNotification(notifier, null);
				updateLabel();
				FramePresentationImpl.autoResizeEnabled = savedFlg;				
				return;
			}
		}
		
		// Reached when there is no container or the container is neither a state nor a frame.
		super.handleNotification(notifier, null);
		updateLabel();
	}
	
	public void updateLabel() {
		// setLabel3 rejects null, so the label is created here lazily through the factory the
		// first time the label is updated.
		if(getLabelPresentation() == null) {
			setLabel3(JmodelFactory.eINSTANCE.createLabelPresentation());
		}
		
		if (getModelElement() != null && getLabel() != null) {
			getLabelPresentation().setLabel(getLabel());
		} else {
			// With no model element or no label text the label is blanked rather than removed, so
			// getLabel4 stays non-null after the first update.
			getLabelPresentation().setLabel("");
		}

		//Appearance set default
		getLabelPresentation().resetLayout();

		Point2 anchor = getAnchorPoint();
		if(anchor != null){
			// Centres the label under the symbol: with centre x 50, bottom 30 and label width 40,
			// the label is placed at (30, 30). getAnchorPoint here returns a new point, so moving
			// it does not move the symbol.
			anchor.setLocation(anchor.x - getLabelPresentation().getWidth()/2, anchor.y);

			getLabelPresentation().setLocation2(anchor);
		}
		
	}
	
	public Point2 getAnchorPoint() {
		return new Point2(getCenterX2(), getBottom());
	}
	
	@Override
	public void translateLocation(Box box) {
		super.translateLocation(box);
		updateLabel();
	}
	
	@Override
	public void setDefaultAppearance() {
		// Sets only the size; the location is left unchanged.
		setSize(20, 20);
	}
	
	@Override
	public void refreshContainerLabel() {
		// The container's bounds are read before resetLayout so that updateEntryExitPoints
		// receives both the old and the new rectangle and can relocate points by the change.
		StatePresentation state = getContainerState();
		if(state != null){
			GeomRectangle rect = state.getBounds();
			state.resetLayout();
			state.updateEntryExitPoints(rect, state.getBounds());
		}
	}
	
	@Override
	public boolean isObjectValid(EObject object) {
		// Only a Pseudostate whose kind is exit point, and which the superclass also accepts, is a
		// valid model element.
		if (object instanceof Pseudostate
				&& ((Pseudostate) object).getKind().equals(
						PseudostateKind.EXIT_POINT_LITERAL)
				&& super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	
	protected ExitPointPresentationImpl() {
		super();
	}

	
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.EXIT_POINT_PRESENTATION;
	}

	
	protected LabelPresentation getLabelPresentation() {
		return labelPresentation;
	}

	
	/**
	 * Stores the label without inverse bookkeeping and adds a SET notification for feature 95 to
	 * the chain, creating the chain if msgs is null.
	 */
	public NotificationChain basicSetLabelPresentation(LabelPresentation newLabelPresentation, NotificationChain msgs) {
		LabelPresentation oldLabelPresentation = labelPresentation;
		labelPresentation = newLabelPresentation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 95, oldLabelPresentation, newLabelPresentation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	
	protected void setLabelPresentation(LabelPresentation newLabelPresentation) {
		if (newLabelPresentation != labelPresentation) {
			NotificationChain msgs = null;
			if (labelPresentation != null)
				msgs = ((InternalEObject)labelPresentation).eInverseRemove(this, -96, null, msgs);
			if (newLabelPresentation != null)
				msgs = ((InternalEObject)newLabelPresentation).eInverseAdd(this, -96, null, msgs);
			msgs = basicSetLabelPresentation(newLabelPresentation, msgs);
			// Notifications collected from detach, attach and set are dispatched together once the
			// field is updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 95, newLabelPresentation, newLabelPresentation));
	}

	
	@Override
	public void setBounds(GeomRectangle oldBounds, GeomRectangle rectangle) {
		PresentationUtils.relocatePresentation(this, oldBounds, rectangle);
	}

	
	@Override
	public boolean validateExitPoint(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExitPointValidator.validateExitPoint(this, diagnostics, context);
	}

	@Override
	public void setWidth(double width) {
		// Either dimension sets both, so the symbol stays square.
		super.setWidth(width);
		super.setHeight(width);
	}
	
	@Override
	public void setHeight(double height) {
		super.setWidth(height);
		super.setHeight(height);
	}
	

	
	@Override
	public double getMinWidth() {
		// Minimum size, symbol size and all four insets are derived from the 20-unit preferred
		// size.
		return getPreferredWidth();
	}

	
	@Override
	public double getMinHeight() {
		return getPreferredHeight();
	}

	
	@Override
	public double getPreferredWidth() {
		return 20;
	}

	
	@Override
	public double getPreferredHeight() {
		return 20;
	}

	
	@Override
	public double getSymbolWidth() {
		return getPreferredWidth();
	}

	
	@Override
	public double getSymbolHeight() {
		return getPreferredWidth();
	}

	
	@Override
	public double getLeftInset() {
		return getPreferredWidth();
	}

	
	@Override
	public double getTopInset() {
		return getPreferredHeight();
	}

	
	@Override
	public double getRightInset() {
		return getPreferredWidth();
	}

	
	@Override
	public double getBottomInset() {
		return getPreferredHeight();
	}

	
	@Override
	public LabelPresentation getLabel4() {
		return getLabelPresentation();
	}

	
	@Override
	public void setLabel3(LabelPresentation newNamePresentation) {
		// Null is rejected here; clearing the label is possible only through eUnset or
		// eInverseRemove.
		if (newNamePresentation == null)
			throw new NullPointerException("newNamePresentation is null");
		else
			setLabelPresentation(newNamePresentation);
	}

	@Override
	public boolean isSupportedStyleKey(String style) {
		// Only fill colour and font colour are styleable; any other key returns false.
		if (   style.equals("fill.color")
			|| style.equals("font.color") ) {
			return true;
		}
		return false;
	}

	/**
	 * @return the value return is same Exit Point at 
	 * 		<p>true</p> :  both presentations have same label
	 *		<p>false<p> : another
	 */
	@Override
	public boolean isSameAs(Presentation presentation) {
		if (!(presentation instanceof ExitPointPresentation)) {
			return false;
		}
		ExitPointPresentation pseudostate = (ExitPointPresentation)presentation;


		// Labels are compared first; if they differ, the inherited comparison is skipped.
		if (!isSameNamePresentation((LabelPresentationImpl)getLabel4(), (LabelPresentationImpl)pseudostate.getLabel4())) {
			return false;
		}
		return super.isSameAs(pseudostate);
	}

	private boolean isSameNamePresentation(
			LabelPresentationImpl nameA,
			LabelPresentationImpl nameB) {

		// Two missing labels count as the same; a missing label compared with a present one does
		// not.
		if (nameA == null) return nameB == null;

		return nameA.isSameAs(nameB);
	}

	@Override
	public GeomRectangle getBounds() {
		GeomRectangle superRect = super.getBounds();

		// With no label text the symbol's bounds are returned unchanged.
		if (getLabel() == null || getLabel().isEmpty()) {
			return superRect;
		}

		if (superRect.isEmpty()) {
			// An empty symbol rectangle is replaced by the label's, not united with it. Otherwise,
			// a symbol at (40,40,20,20) and a label at (30,60,40,12) give (30,40,40,32).
			superRect.setRect(getLabel4().getBounds());
		} else {
			superRect.add(getLabel4().getBounds());
		}

		return superRect;
	}

	@Override
	public void validate(ProjectModelAccess access) {
		super.validate(access);

		PresentationContainer parent = this.getContainer();

		// Checks that the owner matches the container: a frame's diagram must share the
		// pseudostate's state machine, and a state presentation must present the pseudostate's
		// owning state.
		if (parent == null) {
			reportNull(this, "entry's container cannot be null");
		} else {
			Pseudostate entry = (Pseudostate)this.getVertex();

			if (parent instanceof FramePresentation) {
				UMLStateChartDiagram diagram = (UMLStateChartDiagram)this.getDiagram();
				if (entry.getStateMachine() != diagram.getStateMachine()) {
					reportError(this, "exit's server model should be StateMachine.");
				}
			} else if (parent instanceof StatePresentation) {
				State state = entry.getState();
				if (parent.getModelElement() != state) {
					reportError(this, "exit's server presentation's model is not pin's container");
				}
			} else {
				reportError(this, "exit's server presentation is incorrect");
			}
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 95 :
				// Runs when the contained label detaches from its side; the field is cleared
				// without another inverse call.
				return basicSetLabelPresentation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 95 :
				return getLabelPresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 95 :
				setLabelPresentation((LabelPresentation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 95 :
				setLabelPresentation((LabelPresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 95 :
				return labelPresentation != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			// Operation 72 relocates via setBounds and returns null; 73 runs the exit-point
			// validator.
			case 72 :
				setBounds((GeomRectangle)arguments.get(0), (GeomRectangle)arguments.get(1));
				return null;
			case 73 :
				return validateExitPoint((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public List<Image> getImages() {
		// Returns a new empty list on each call.
		return new ArrayList<Image>();
	}
}
