/*
 * Holds a gate's link to one sequence message presentation under feature 101, resolving a proxy
 * lazily on read and notifying listeners when it is set or resolved. The reflective accessors
 * route feature 101 through the same getters and setters, and the gate's label is simply its
 * container.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.GatePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'Gate Presentation'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.GatePresentationImpl#getMessage <em>Message</em>}</li>
 * </ul>
 * </p>
 */
public class GatePresentationImpl extends SequenceMessageEndImpl implements GatePresentation {
	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' reference.
	 * @see #getMessage()
	 */
	protected SequenceMessagePresentation messagePresentation;

	protected GatePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.GATE_PRESENTATION;
	}

	@Override
	public SequenceMessagePresentation getMessage() {
		return resolveMessagePresentation();
	}

	/**
	 * A proxy is replaced in the field by its resolved object; a RESOLVE notification goes out
	 * only if resolution produced a different object and listeners exist.
	 */
	protected SequenceMessagePresentation resolveMessagePresentation() {
		if (messagePresentation != null && messagePresentation.eIsProxy()) {
			InternalEObject oldMessage = (InternalEObject)messagePresentation;
			messagePresentation = (SequenceMessagePresentation)eResolveProxy(oldMessage);
			if (messagePresentation != oldMessage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 101, oldMessage, messagePresentation));
			}
		}
		return messagePresentation;
	}

	/**
	 * Returns the stored reference without resolving, so it may still be a proxy.
	 */
	public SequenceMessagePresentation basicGetMessagePresentation() {
		return messagePresentation;
	}

	@Override
	public void setMessage(SequenceMessagePresentation newMessage) {
		setMessagePresentationValue(newMessage);
	}

	/**
	 * A SET notification is sent whenever listeners exist, even if the new value equals the old
	 * one.
	 */
	protected void setMessagePresentationValue(SequenceMessagePresentation newMessage) {
		SequenceMessagePresentation oldMessage = messagePresentation;
		messagePresentation = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 101, oldMessage, messagePresentation));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 101:
				// The resolve flag chooses between the resolving getter and the raw field.
				if (resolve) return resolveMessagePresentation();
				return basicGetMessagePresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 101:
				setMessagePresentationValue((SequenceMessagePresentation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 101:
				// Unsetting stores null through the normal setter, so listeners see a SET to null
				// and eIsSet then reports false.
				setMessagePresentationValue((SequenceMessagePresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 101:
				return messagePresentation != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public LabelPresentation findLabel() {
		// Fails with ClassCastException if the container is not a LabelPresentation; a null
		// container gives null.
		return (LabelPresentation) getContainer();
	}

	/**
	 * The features returned by {@link #getServerFeatures()}.
	 */
	private static final EStructuralFeature[] structuralFeatures =
		{
			JmodelPackage.ClassRegistry.GATE_SERVER_FEATURE,
			JmodelPackage.ClassRegistry.MESSAGE_END_SERVER_FEATURE
		};

	/**
	 * Returns the shared static array itself, so callers must not modify it; every instance sees
	 * the same two features.
	 */
	@Override
	protected EStructuralFeature[] getServerFeatures() {
		return structuralFeatures;
	}

} //GatePresentationImpl
