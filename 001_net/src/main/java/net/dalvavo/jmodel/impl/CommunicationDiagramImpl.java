/*
 * Keeps two boolean display flags for a communication diagram on top of the inherited
 * interaction-diagram state: whether message return values are shown, and whether their variables
 * are shown. The public setters and the reflective eSet both go through the update methods. Those
 * methods store the new value and then fire an EMF SET notification with feature ID 25 or 26 when
 * a listener needs it. The getters and eGet read the fields through small accessor methods. eUnset
 * puts each flag back to its default of true, and eIsSet reports a flag as set only when it
 * differs from that default.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CommunicationDiagramImpl extends InteractionDiagramImpl implements UMLCommunicationDiagram {

    /**
     * The default value of the '{@link #isMessageReturnValueVisible() <em>Message Return Value Visible</em>}' attribute.
     * @see #isMessageReturnValueVisible()
     */
    protected static final boolean messageReturnValueVisibleDefault = true;

    /**
     * The cached value of the '{@link #isMessageReturnValueVisible() <em>Message Return Value Visible</em>}' attribute.
     * @see #isMessageReturnValueVisible()
     */
    protected boolean messageReturnValueVisible = messageReturnValueVisibleDefault;

    /**
     * The default value of the '{@link #isMessageReturnValueVariableVisible() <em>Message Return Value Variable Visible</em>}' attribute.
     * @see #isMessageReturnValueVariableVisible()
     */
    protected static final boolean messageReturnValueVariableVisibleDefault = true;

    /**
     * The cached value of the '{@link #isMessageReturnValueVariableVisible() <em>Message Return Value Variable Visible</em>}' attribute.
     * @see #isMessageReturnValueVariableVisible()
     */
    protected boolean messageReturnValueVariableVisible = messageReturnValueVariableVisibleDefault;

    protected CommunicationDiagramImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EMF looks up this object's features through the EClass returned here, so it must be the
        // class registry entry for communication diagrams.
        return JmodelPackage.ClassRegistry.UML_COMMUNICATION_DIAGRAM;
    }

    @Override
    public void setMessageReturnValueVisible(boolean newMessageReturnValueVisible) {
        updateMessageReturnValueVisible(newMessageReturnValueVisible);
    }

    protected void updateMessageReturnValueVisible(boolean newMessageReturnValueVisible) {
        // The old value is captured before the assignment so the notification carries both states;
        // a SET event is fired even when the new value equals the old one, because no equality
        // check is made.
        boolean oldMessageReturnValueVisible = messageReturnValueVisible;
        messageReturnValueVisible = newMessageReturnValueVisible;
        // eNotificationRequired skips building a notification object when no adapter is listening.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldMessageReturnValueVisible, messageReturnValueVisible));
    }

    @Override
    public boolean isMessageReturnValueVisible() {
        return getMessageReturnValueVisibleField();
    }

    protected boolean getMessageReturnValueVisibleField() {
        return messageReturnValueVisible;
    }

    @Override
    public void setMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible) {
        updateMessageReturnValueVariableVisible(newMessageReturnValueVariableVisible);
    }

    protected void updateMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible) {
        // Same pattern as the return value flag, reported under feature 26.
        boolean oldMessageReturnValueVariableVisible = messageReturnValueVariableVisible;
        messageReturnValueVariableVisible = newMessageReturnValueVariableVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldMessageReturnValueVariableVisible, messageReturnValueVariableVisible));
    }

    @Override
    public boolean isMessageReturnValueVariableVisible() {
        return getMessageReturnValueVariableVisibleField();
    }

    protected boolean getMessageReturnValueVariableVisibleField() {
        return messageReturnValueVariableVisible;
    }

    // Feature 25: message return value visible, feature 26: message return value variable visible.
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case 25:
                return getMessageReturnValueVisibleField();
            case 26:
                return getMessageReturnValueVariableVisibleField();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case 25:
                // The cast unboxes a Boolean, so a null newValue throws a NullPointerException
                // here.
                updateMessageReturnValueVisible((Boolean) newValue);
                return;
            case 26:
                updateMessageReturnValueVariableVisible((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case 25:
                // Unsetting reuses the update method, so listeners receive a SET notification
                // whose new value is the default true.
                updateMessageReturnValueVisible(messageReturnValueVisibleDefault);
                return;
            case 26:
                updateMessageReturnValueVariableVisible(messageReturnValueVariableVisibleDefault);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case 25:
                // Both defaults are true, so a flag counts as set only after it has been turned
                // off; for example, after setMessageReturnValueVisible(false) this returns true,
                // and after eUnset(25) it returns false again.
                return messageReturnValueVisible != messageReturnValueVisibleDefault;
            case 26:
                return messageReturnValueVariableVisible != messageReturnValueVariableVisibleDefault;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For a proxy, only the inherited text is returned, without the flag values.
        if (eIsProxy())
            return super.toString();
        // The flags are appended to the inherited text, for example "...
        // (messageReturnValueVisible: true, messageReturnValueVariableVisible: false)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (messageReturnValueVisible: ");
        result.append(messageReturnValueVisible);
        result.append(", messageReturnValueVariableVisible: ");
        result.append(messageReturnValueVariableVisible);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean isMessageNumberVisible() {
        // Message number visibility is the inherited message index setting under another name, so
        // reading or writing either name affects one value.
        return isMessageIndexVisible();
    }

    @Override
    public void setMessageNumberVisible(boolean visible) {
        setMessageIndexVisible(visible);
    }

    @Override
    public boolean isReturnValueVisible() {
        // Return value visibility is another name for feature 25, so setting it fires that
        // feature's notification.
        return isMessageReturnValueVisible();
    }

    @Override
    public void setReturnValueVisible(boolean visible) {
        setMessageReturnValueVisible(visible);
    }
}
