/*
 * Links a state-chart diagram to a StateMachine and keeps a lazily created contents list. The
 * stateMachine reference is feature 19: getStateMachine, and eGet with resolve true, replace a
 * proxy with the resolved object and send a RESOLVE notification, while the setter and eUnset go
 * through updateStateMachine, which sends a SET notification. The resolved state machine is also
 * returned as the diagram's context element.
 */
package net.dalvavo.jmodel.impl;

import validation.ContainmentListFactory;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.StateMachine;

public class StateChartDiagramImpl extends DiagramImpl implements
		UMLStateChartDiagram {

	/**ステートマシーン*/
	protected StateMachine stateMachine;
	/**内容*/
	protected EList<EObject> contents;

	/**
	 * Initializes an instance of this class.
	 */
	protected StateChartDiagramImpl() {
		super();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.UML_STATE_CHART_DIAGRAM;
	}

	protected static final int[] contentsFeatureIds = new int[] {19};

	@Override
	public EList<EObject> getContents() {
		// The list is created on first access and cached, so later calls return the same instance;
		// the factory receives this diagram, the element type EObject and the feature IDs array.
		if (contents == null) {
			contents = ContainmentListFactory.create(this, EObject.class, 1, contentsFeatureIds);
		}
		return contents;
	}

	@Override
	public StateMachine getStateMachine() {
		return resolveStateMachine();
	}

	protected StateMachine resolveStateMachine() {
		// Only a non-null proxy is resolved; the resolved object replaces the field so later calls
		// skip resolution, and RESOLVE is sent only when resolution produced a different object.
		if (stateMachine != null && stateMachine.eIsProxy()) {
			InternalEObject oldStateMachine = (InternalEObject)stateMachine;
			stateMachine = (StateMachine)eResolveProxy(oldStateMachine);
			if (stateMachine != oldStateMachine && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldStateMachine, stateMachine));
		}
		return stateMachine;
	}

	/**
	 * Returns the raw field without resolving, so the result may still be a proxy.
	 */
	public StateMachine getStateMachineValue() {
		return stateMachine;
	}

	@Override
	public void setStateMachine(StateMachine newStateMachine) {
		updateStateMachine(newStateMachine);
	}

	protected void updateStateMachine(StateMachine newStateMachine) {
		StateMachine oldStateMachine = stateMachine;
		stateMachine = newStateMachine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldStateMachine, stateMachine));
	}

	@Override
	public String getDiagramType() {
		return "stm";
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 19:
			if (resolve)
				return resolveStateMachine();
			// With resolve false the raw reference is returned, possibly an unresolved proxy.
			return getStateMachineValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 19:
			updateStateMachine((StateMachine)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 19:
			// Unsetting clears the reference through updateStateMachine, so a SET notification
			// from the old value to null is sent and eIsSet then reports false.
			updateStateMachine((StateMachine)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 19:
			return stateMachine != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Element getContextElement() {
		return getStateMachine();
	}
} //StateChartDiagramImpl
