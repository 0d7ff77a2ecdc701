/*
 * Diagram object for a UML interaction that stores the interaction it depicts and which parts of
 * messages are shown. The interaction reference and five boolean display flags live in fields
 * reached by typed accessors and by EMF's reflective eGet, eSet, eUnset and eIsSet under features
 * 19 to 24. Each set or unset through these paths sends a SET notification with old and new values
 * whenever eNotificationRequired holds. Argument text is read and written on the resolved
 * interaction through InteractionUtil, and writing is also reachable as reflective operation 19.
 * Three further flags, for return messages, activations and guards, are plain fields outside this
 * reflective handling.
 */
package net.dalvavo.jmodel.impl;

import validation.ContainmentListFactory;
import validation.InteractionUtil;

import java.lang.reflect.InvocationTargetException;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLInteractionDiagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Interaction;

/**
 * An implementation of the model object '<em><b>Interaction Diagram</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#getInteraction <em>Interaction</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#isMessageIndexVisible <em>Message Index Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#isFlatMessageIndex <em>Flat Message Index</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#isMessageParamVisible <em>Message Param Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#isMessageParamTypeVisible <em>Message Param Type Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#isMessageParamDirectionKindVisible <em>Message Param Direction Kind Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionDiagramImpl#getElements <em>Elements</em>}</li>
 * </ul>
 */
public class InteractionDiagramImpl extends DiagramImpl implements
		UMLInteractionDiagram {
	/**
	 * The cached value of the '{@link #getInteraction() <em>Interaction</em>}' reference.
	 * @see #getInteraction()
	 */
	protected Interaction interaction;

	/**
	 * The default value of the '{@link #isMessageIndexVisible() <em>Message Index Visible</em>}' attribute.
	 * @see #isMessageIndexVisible()
	 */
	protected static final boolean messageIndexVisibleDefault = true;

	/**
	 * The cached value of the '{@link #isMessageIndexVisible() <em>Message Index Visible</em>}' attribute.
	 * @see #isMessageIndexVisible()
	 */
	protected boolean messageIndexVisible = messageIndexVisibleDefault;

	/**
	 * The default value of the '{@link #isFlatMessageIndex() <em>Flat Message Index</em>}' attribute.
	 * @see #isFlatMessageIndex()
	 */
	protected static final boolean flatMessageIndexDefault = false;

	/**
	 * The cached value of the '{@link #isFlatMessageIndex() <em>Flat Message Index</em>}' attribute.
	 * @see #isFlatMessageIndex()
	 */
	protected boolean flatMessageIndex = flatMessageIndexDefault;

	/**
	 * The default value of the '{@link #isMessageParamVisible() <em>Message Param Visible</em>}' attribute.
	 * @see #isMessageParamVisible()
	 */
	protected static final boolean messageParamVisibleDefault = true;

	/**
	 * The cached value of the '{@link #isMessageParamVisible() <em>Message Param Visible</em>}' attribute.
	 * @see #isMessageParamVisible()
	 */
	protected boolean messageParamVisible = messageParamVisibleDefault;

	/**
	 * The default value of the '{@link #isMessageParamTypeVisible() <em>Message Param Type Visible</em>}' attribute.
	 * @see #isMessageParamTypeVisible()
	 */
	protected static final boolean messageParamTypeVisibleDefault = true;

	/**
	 * The cached value of the '{@link #isMessageParamTypeVisible() <em>Message Param Type Visible</em>}' attribute.
	 * @see #isMessageParamTypeVisible()
	 */
	protected boolean messageParamTypeVisible = messageParamTypeVisibleDefault;

	/**
	 * The default value of the '{@link #isMessageParamDirectionKindVisible() <em>Message Param Direction Kind Visible</em>}' attribute.
	 * @see #isMessageParamDirectionKindVisible()
	 */
	protected static final boolean messageParamDirectionKindVisibleDefault = false;

	/**
	 * The cached value of the '{@link #isMessageParamDirectionKindVisible() <em>Message Param Direction Kind Visible</em>}' attribute.
	 * @see #isMessageParamDirectionKindVisible()
	 */
	protected boolean messageParamDirectionKindVisible = messageParamDirectionKindVisibleDefault;

	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' list.
	 * @see #getElements()
	 */
	protected EList<EObject> elements;

	protected InteractionDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.INTERACTION_DIAGRAM;
	}

	/**
	 * The array of features for '{@link #getElements() <em>Elements</em>}'.
	 * @see #getElements()
	 */
	protected static final int[] elementFeatureIds = { 19 };

	@Override
	public EList<EObject> getElements() {
		// The containment list is built on the first call and reused afterwards. It has EObject as
		// element type, and elementFeatureIds is passed to the factory.
		if (this.elements == null) {
			this.elements = ContainmentListFactory.create(this, EObject.class, 1,
					elementFeatureIds);
		}
		return this.elements;
	}

	@Override
	public Interaction getInteraction() {
		return getResolvedInteraction();
	}

	protected Interaction getResolvedInteraction() {
		// A proxy interaction is resolved on access, and the result replaces the stored proxy.
		// Type 9 is EMF's RESOLVE notification, sent only when resolution yields a different
		// object.
		if ((this.interaction != null) && (this.interaction.eIsProxy())) {
			InternalEObject oldInteraction = (InternalEObject) this.interaction;
			this.interaction = ((Interaction) eResolveProxy(oldInteraction));
			if ((this.interaction != oldInteraction) && (eNotificationRequired())) {
				eNotify(new ENotificationImpl(this, 9, 19, oldInteraction,
						this.interaction));
			}
		}
		return this.interaction;
	}

	/**
	 * Returns the stored value as is, which may still be an unresolved proxy.
	 */
	public Interaction basicGetInteraction() {
		return this.interaction;
	}

	@Override
	public void setInteraction(Interaction newInteraction) {
		basicSetInteraction(newInteraction);
	}

	/**
	 * The interaction is a plain reference with no inverse bookkeeping. A SET notification for
	 * feature 19 goes out even when the value is unchanged.
	 */
	protected void basicSetInteraction(Interaction newInteraction) {
		Interaction oldInteraction = this.interaction;
		this.interaction = newInteraction;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 19, oldInteraction,
					this.interaction));
		}
	}

	@Override
	public void setMessageIndexVisible(boolean newMessageIndexVisible) {
		basicSetMessageIndexVisible(newMessageIndexVisible);
	}

	/**
	 * Feature 20. Like the other flag setters, this notifies even when the value is the same.
	 */
	protected void basicSetMessageIndexVisible(boolean newMessageIndexVisible) {
		boolean oldMessageIndexVisible = this.messageIndexVisible;
		this.messageIndexVisible = newMessageIndexVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 20, oldMessageIndexVisible,
					this.messageIndexVisible));
		}
	}

	@Override
	public boolean isMessageIndexVisible() {
		return basicIsMessageIndexVisible();
	}

	protected boolean basicIsMessageIndexVisible() {
		return this.messageIndexVisible;
	}

	@Override
	public void setFlatMessageIndex(boolean newFlatMessageIndex) {
		basicSetFlatMessageIndex(newFlatMessageIndex);
	}

	/**
	 * Feature 21.
	 */
	protected void basicSetFlatMessageIndex(boolean newFlatMessageIndex) {
		boolean oldFlatMessageIndex = this.flatMessageIndex;
		this.flatMessageIndex = newFlatMessageIndex;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 21, oldFlatMessageIndex,
					this.flatMessageIndex));
		}
	}

	@Override
	public boolean isFlatMessageIndex() {
		return basicIsFlatMessageIndex();
	}

	protected boolean basicIsFlatMessageIndex() {
		return this.flatMessageIndex;
	}

	@Override
	public void setMessageParamVisible(boolean newMessageParamVisible) {
		basicSetMessageParamVisible(newMessageParamVisible);
	}

	/**
	 * Feature 22, also reached through setMessageSignatureVisible.
	 */
	protected void basicSetMessageParamVisible(boolean newMessageParamVisible) {
		boolean oldMessageParamVisible = this.messageParamVisible;
		this.messageParamVisible = newMessageParamVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 22,
					oldMessageParamVisible, this.messageParamVisible));
		}
	}

	@Override
	public void setMessageParamTypeVisible(boolean newMessageParamTypeVisible) {
		basicSetMessageParamTypeVisible(newMessageParamTypeVisible);
	}

	protected void basicSetMessageParamTypeVisible(
			boolean newMessageParamTypeVisible) {
		// Feature 23.
		boolean oldMessageParamTypeVisible = this.messageParamTypeVisible;
		this.messageParamTypeVisible = newMessageParamTypeVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 23,
					oldMessageParamTypeVisible, this.messageParamTypeVisible));
		}
	}

	@Override
	public boolean isMessageParamVisible() {
		return basicIsMessageParamVisible();
	}

	protected boolean basicIsMessageParamVisible() {
		return this.messageParamVisible;
	}

	@Override
	public boolean isMessageParamTypeVisible() {
		return basicIsMessageParamTypeVisible();
	}

	protected boolean basicIsMessageParamTypeVisible() {
		return this.messageParamTypeVisible;
	}

	@Override
	public String getPrefixValue(){
		// Fixed prefix, independent of the interaction.
		return "sd"; //$NON-NLS-1$
	}

	/** 
	 * Returns the argument text of the interaction.
	 */
	@Override
	public String getArgumentValue(){
		// Passes the resolved interaction, and passes null when no
		// interaction is set.
		return InteractionUtil.getArgument(getInteraction());
	}

	/** 
	 * Sets the argument text of the interaction.
	 */
	@Override
	public void setArgument(String value)
	{
		// The resolved interaction is passed, so a stored proxy is resolved before the argument is
		// written.
		InteractionUtil.setArgument(getInteraction(), value);
	}

	@Override
	public void setMessageParamDirectionKindVisible(boolean newMessageParamDirectionKindVisible) {
		basicSetMessageParamDirectionKindVisible(newMessageParamDirectionKindVisible);
	}

	protected void basicSetMessageParamDirectionKindVisible(
			boolean newMessageParamDirectionKindVisible) {
		// Feature 24. Its default is false, unlike the parameter and parameter type flags.
		boolean oldMessageParamDirectionKindVisible = this.messageParamDirectionKindVisible;
		this.messageParamDirectionKindVisible = newMessageParamDirectionKindVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 24,
					oldMessageParamDirectionKindVisible,
					this.messageParamDirectionKindVisible));
		}
	}

	@Override
	public boolean isMessageParamDirectionKindVisible() {
		return basicIsMessageParamDirectionKindVisible();
	}

	protected boolean basicIsMessageParamDirectionKindVisible() {
		return this.messageParamDirectionKindVisible;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 19:
			// Callers that pass resolve false get the stored, possibly proxy, interaction without
			// triggering resolution.
			if (resolve) {
				return getResolvedInteraction();
			}
			return basicGetInteraction();
		case 20:
			return basicIsMessageIndexVisible();
		case 21:
			return basicIsFlatMessageIndex();
		case 22:
			return basicIsMessageParamVisible();
		case 23:
			return basicIsMessageParamTypeVisible();
		case 24:
			return basicIsMessageParamDirectionKindVisible();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 19:
			basicSetInteraction((Interaction) newValue);
			return;
		case 20:
			// The value must be a Boolean; unboxing a null value throws NullPointerException.
			basicSetMessageIndexVisible(((Boolean) newValue).booleanValue());
			return;
		case 21:
			basicSetFlatMessageIndex(((Boolean) newValue).booleanValue());
			return;
		case 22:
			basicSetMessageParamVisible(((Boolean) newValue).booleanValue());
			return;
		case 23:
			basicSetMessageParamTypeVisible(((Boolean) newValue).booleanValue());
			return;
		case 24:
			basicSetMessageParamDirectionKindVisible(((Boolean) newValue)
					.booleanValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 19:
			// Unsetting stores null through the same path as setting, so one SET notification goes
			// out.
			basicSetInteraction((Interaction) null);
			return;
		case 20:
			// Each flag returns to its default, so eIsSet reports it as not set afterwards.
			basicSetMessageIndexVisible(messageIndexVisibleDefault);
			return;
		case 21:
			basicSetFlatMessageIndex(flatMessageIndexDefault);
			return;
		case 22:
			basicSetMessageParamVisible(messageParamVisibleDefault);
			return;
		case 23:
			basicSetMessageParamTypeVisible(messageParamTypeVisibleDefault);
			return;
		case 24:
			basicSetMessageParamDirectionKindVisible(messageParamDirectionKindVisibleDefault);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 19:
			// The interaction counts as set whenever the field is non-null, proxy or not.
			return this.interaction != null;
		case 20:
			// A flag counts as set only while it differs from its default. Explicitly setting a
			// flag to its default therefore leaves it reported as not set.
			return this.messageIndexVisible != messageIndexVisibleDefault;
		case 21:
			return this.flatMessageIndex != flatMessageIndexDefault;
		case 22:
			return this.messageParamVisible != messageParamVisibleDefault;
		case 23:
			return this.messageParamTypeVisible != messageParamTypeVisibleDefault;
		case 24:
			return this.messageParamDirectionKindVisible != messageParamDirectionKindVisibleDefault;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		// Operation 19 takes the argument text as the first list element and returns null.
		case 19:
			setArgument((String)arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, without the flags.
		if (eIsProxy()) {
			return super.toString();
		}

		// With all defaults this appends " (messageIndexVisible: true, flatMessageIndex: false,
		// messageParamVisible: true, messageParamTypeVisible: true,
		// messageParamDirectionKindVisible: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (messageIndexVisible: "); //$NON-NLS-1$
		result.append(this.messageIndexVisible);
		result.append(", flatMessageIndex: "); //$NON-NLS-1$
		result.append(this.flatMessageIndex);
		result.append(", messageParamVisible: "); //$NON-NLS-1$
		result.append(this.messageParamVisible);
		result.append(", messageParamTypeVisible: "); //$NON-NLS-1$
		result.append(this.messageParamTypeVisible);
		result.append(", messageParamDirectionKindVisible: "); //$NON-NLS-1$
		result.append(this.messageParamDirectionKindVisible);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean isReturnMessageVisible() {
		return returnMessageVisible;
	}

	/**
	 * Defaults to true. None of the reflective switches here handle this flag, and its setter
	 * sends no notification. The same holds for activationVisible and guardVisible.
	 */
	protected boolean returnMessageVisible = true;

	@Override
	public void setReturnMessageVisible(boolean visible) {
		returnMessageVisible = visible;
	}

	@Override
	public boolean isActivationVisible() {
		return activationVisible;
	}

	/**
	 * Defaults to true, like the other two plain flags.
	 */
	protected boolean activationVisible = true;

	@Override
	public void setActivationVisible(boolean visible) {
		activationVisible = visible;
	}

	@Override
	public boolean isMessageSignatureVisible() {
		// Message signature visibility is the same stored value as message parameter visibility,
		// feature 22.
		return isMessageParamVisible();
	}

	@Override
	public void setMessageSignatureVisible(boolean visible) {
		setMessageParamVisible(visible);
	}

	@Override
	public boolean isGuardVisible() {
		return guardVisible;
	}

	/**
	 * Defaults to true.
	 */
	protected boolean guardVisible = true;

	@Override
	public void setGuardVisible(boolean visible) {
		guardVisible = visible;
	}
} //InteractionDiagramImpl
