/*
 * Holds the sequence-diagram display settings: three boolean flags for message return values,
 * return value variables and execution specifications, each defaulting to true. Every typed setter
 * and the reflective eSet and eUnset go through the matching update method, which stores the value
 * and then sends an EMF SET notification carrying the old and new values, so listeners see the
 * same event whichever path was used. The reflective methods key the flags by feature IDs 25, 26
 * and 27, and eInvoke maps operation 20 to validate, which hands the whole diagram to
 * SequenceDiagramValidator. Several short accessors are aliases that forward to these flags or to
 * inherited ones.
 */
package net.dalvavo.jmodel.impl;

import validation.SequenceDiagramValidator;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Element;

public class SequenceDiagramImpl extends InteractionDiagramImpl implements
		UMLSequenceDiagram {

	/**メッセージ戻り値の可視化*/
	protected static final boolean messageReturnValueVisibleDefault = true;
	/**
	 * Each flag starts at its default, so a new diagram shows return values, return value
	 * variables and execution specifications until a setter turns them off.
	 */
	protected boolean           messageReturnValueVisible = messageReturnValueVisibleDefault;
	/**メッセージ戻り値変数の可視化*/
	protected static final boolean messageReturnValueVariableVisibleDefault = true;
	protected boolean           messageReturnValueVariableVisible = messageReturnValueVariableVisibleDefault;
	/**実行時処理の表示設定*/
	protected static final boolean executionSpecificationVisibleDefault = true;
	protected boolean           executionSpecificationVisible = executionSpecificationVisibleDefault;

	/**
	 * Initializes an instance of this class.
	 */
	protected SequenceDiagramImpl() {
		super();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.UML_SEQUENCE_DIAGRAM;
	}

	@Override
	public void setMessageReturnValueVisible(boolean newMessageReturnValueVisible) {
		updateMessageReturnValueVisible(newMessageReturnValueVisible);
	}

	/**
	 * The field is written before the notification is built, so a listener that reads the diagram
	 * during eNotify already sees the new value; eNotificationRequired skips building the
	 * notification when nobody listens. Feature ID 25 must stay the same here and in eGet, eSet,
	 * eUnset and eIsSet.
	 */
	protected void updateMessageReturnValueVisible(boolean newMessageReturnValueVisible) {
		boolean oldMessageReturnValueVisible = messageReturnValueVisible;
		messageReturnValueVisible = newMessageReturnValueVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldMessageReturnValueVisible, messageReturnValueVisible));
	}

	@Override
	public boolean isMessageReturnValueVisible() {
		return getMessageReturnValueVisibleValue();
	}

	protected boolean getMessageReturnValueVisibleValue() {
		return messageReturnValueVisible;
	}

	@Override
	public void setMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible) {
		updateMessageReturnValueVariableVisible(newMessageReturnValueVariableVisible);
	}

	protected void updateMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible) {
		boolean oldMessageReturnValueVariableVisible = messageReturnValueVariableVisible;
		messageReturnValueVariableVisible = newMessageReturnValueVariableVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldMessageReturnValueVariableVisible, messageReturnValueVariableVisible));
	}

	@Override
	public boolean isMessageReturnValueVariableVisible() {
		return getMessageReturnValueVariableVisibleValue();
	}

	protected boolean getMessageReturnValueVariableVisibleValue() {
		return messageReturnValueVariableVisible;
	}

	/**
	 * Gives the same result as isExecutionSpecificationVisible and isActivationVisible; all three
	 * read the one executionSpecificationVisible field.
	 */
	public boolean isExecutionSpecificationShown() {
		return isExecutionSpecificationVisible();
	}

	@Override
	public boolean isExecutionSpecificationVisible() {
		return getExecutionSpecificationVisibleValue();
	}

	protected boolean getExecutionSpecificationVisibleValue() {
		return executionSpecificationVisible;
	}

	@Override
	public void setExecutionSpecificationVisible(boolean newExecutionSpecificationVisible) {
		updateExecutionSpecificationVisible(newExecutionSpecificationVisible);
	}

	protected void updateExecutionSpecificationVisible(boolean newExecutionSpecificationVisible) {
		boolean oldExecutionSpecificationVisible = executionSpecificationVisible;
		executionSpecificationVisible = newExecutionSpecificationVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldExecutionSpecificationVisible, executionSpecificationVisible));
	}

	@Override
	public boolean validate(final DiagnosticChain diagnostics, final Map<Object, Object> context) {
		// Returns whatever SequenceDiagramValidator.validateLifelineMessages reports; diagnostics
		// and context are passed on unchanged and nothing else is checked here.
		return SequenceDiagramValidator.validateLifelineMessages(this, diagnostics, context);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Each flag is returned boxed as a Boolean; any other ID goes to the superclass, so
		// inherited features keep working.
		switch (featureID) {
		case 25:
			return getMessageReturnValueVisibleValue();
		case 26:
			return getMessageReturnValueVariableVisibleValue();
		case 27:
			return getExecutionSpecificationVisibleValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// newValue must be a non-null Boolean, since the cast and unboxing throw
		// ClassCastException or NullPointerException otherwise. Going through the update methods
		// makes reflective writes notify just like the typed setters.
		switch (featureID) {
		case 25:
			updateMessageReturnValueVisible((Boolean)newValue);
			return;
		case 26:
			updateMessageReturnValueVariableVisible((Boolean)newValue);
			return;
		case 27:
			updateExecutionSpecificationVisible((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Unsetting writes the default back through the update method, so a listener receives a
		// SET event from the current value to true.
		switch (featureID) {
		case 25:
			updateMessageReturnValueVisible(messageReturnValueVisibleDefault);
			return;
		case 26:
			updateMessageReturnValueVariableVisible(messageReturnValueVariableVisibleDefault);
			return;
		case 27:
			updateExecutionSpecificationVisible(executionSpecificationVisibleDefault);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// A flag counts as set only when it differs from its default; since every default is true,
		// eIsSet is true exactly when the flag is false, e.g. after
		// setExecutionSpecificationVisible(false).
		switch (featureID) {
		case 25:
			return messageReturnValueVisible != messageReturnValueVisibleDefault;
		case 26:
			return messageReturnValueVariableVisible != messageReturnValueVariableVisibleDefault;
		case 27:
			return executionSpecificationVisible != executionSpecificationVisibleDefault;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments)
			throws InvocationTargetException {
		// Operation 20 expects the arguments list to hold a DiagnosticChain at index 0 and a Map
		// at index 1; the result is the boxed return value of validate.
		switch (operationID) {
		case 20:
			return validate((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass text, without the three flags.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (messageReturnValueVisible: ");
		result.append(messageReturnValueVisible);
		result.append(", messageReturnValueVariableVisible: ");
		result.append(messageReturnValueVariableVisible);
		result.append(", executionSpecificationVisible: ");
		result.append(executionSpecificationVisible);
		result.append(')');
		return result.toString();
	}

	@Override
	public Element getContextElement() {
		// The interaction from the inherited getInteraction serves as the context element.
		return this.getInteraction();
	}

	/**
	 * Activation is another name for execution specification here: this getter and setter read and
	 * write the same field and fire the same notification with ID 27.
	 */
	@Override
	public boolean isActivationVisible() {
		return isExecutionSpecificationVisible();
	}

	@Override
	public void setActivationVisible(boolean visible) {
		setExecutionSpecificationVisible(visible);
	}

	/**
	 * Message numbers map onto the inherited message index flag.
	 */
	@Override
	public boolean isMessageNumberVisible() {
		return isMessageIndexVisible();
	}

	@Override
	public void setMessageNumberVisible(boolean visible) {
		setMessageIndexVisible(visible);
	}

	/**
	 * Return value visibility maps onto messageReturnValueVisible, feature 25.
	 */
	@Override
	public boolean isReturnValueVisible() {
		return isMessageReturnValueVisible();
	}

	@Override
	public void setReturnValueVisible(boolean visible) {
		setMessageReturnValueVisible(visible);
	}

	@Override
	public boolean isSizeFixed() {
		return sizeFixed;
	}

	/**
	 * Plain field with default false; setSizeFixed sends no notification, and the flag is not
	 * reachable through eGet or eSet here.
	 */
	protected boolean sizeFixed;

	@Override
	public void setSizeFixed(boolean fixed) {
		sizeFixed = fixed;
	}
} //SequenceDiagramImpl
