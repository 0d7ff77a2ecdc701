/*
 * Presents a send-signal action. One boolean, exposed as the sendSignal property but held in the
 * signalReverse field under feature id 97, is served through both the typed and the reflective
 * accessors. Preferred size comes from label and text size, while resize and insets are delegated
 * to a LabelSizer. Only SendSignalAction owners are accepted.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SendSignalActionPresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.SendSignalAction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendSignalActionPresentationImpl extends ExecutableNodePresentationImpl implements
    SendSignalActionPresentation {
  private static final Logger LOGGER = LoggerFactory
      .getLogger(SendSignalActionPresentationImpl.class);
  /**
   * Shares this class's logger; resize and the top and left insets are all answered by this
   * helper.
   */
  private LabelSizer sizeHelper = new LabelSizer(LOGGER);
  
  protected static final boolean defaultSignalReverse = false;

  protected boolean signalReverse = defaultSignalReverse;

  protected SendSignalActionPresentationImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return JmodelPackage.ClassRegistry.SEND_SIGNAL_ACTION_PRESENTATION;
  }

  @Override
  public boolean isSendSignal() {
    return getSignalReverse();
  }

  protected boolean getSignalReverse() {
    return this.signalReverse;
  }

  @Override
  public void setSendSignal(boolean newSendSignal) {
    this.setSignalReverse(newSendSignal);
  }

  /**
   * Notifies with id 97 on every call while listeners exist, even when the value does not change.
   */
  protected void setSignalReverse(boolean newSignalReverse) {
    boolean oldSignalReverse = this.signalReverse;
    this.signalReverse = newSignalReverse;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
          97, oldSignalReverse, this.signalReverse));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 97:
      return this.getSignalReverse();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 97:
      this.setSignalReverse(((Boolean) newValue).booleanValue());
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 97:
      this.setSignalReverse(defaultSignalReverse);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 97:
      return this.signalReverse != defaultSignalReverse;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (this.eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (signalReverse: ");
    result.append(this.signalReverse);
    result.append(')');
    return result.toString();
  }

  @Override
  protected double getPadding() {
    // The padding equals the horizontal signal offset that getPreferredWidth adds on each side.
    return SendSignalActionPresentation.DEFAULT_SIGNAL_HORIZONTAL_OFFSET;
  }

  @Override
  public double getPreferredHeight() {
    // With notation type 2 and auto-resize off, the stored height wins; otherwise the label height
    // plus 20 is used, but never less than the helper's minimum, e.g. label 30 and minimum 40 give
    // 50.
    if (getNotationType() == 2) {
      if (!isAutoResize()) {
        return getHeight();
      }
    }
    
    return Math.max(getLabelHeight2() + 20, sizeHelper.getMinHeight());
  }

  @Override
  public double getPreferredWidth() {
    // With orientation 2 and a custom size, the stored width is used. Otherwise the offset is
    // added on both sides of the content.
    if (getNotationType() == 2) {
      if (!isAutoResize()) {
        return getWidth();
      }
    }
    
    return getTextWidth() + DEFAULT_SIGNAL_HORIZONTAL_OFFSET * 2;
  }

  @Override
  public void resize() {
    sizeHelper.resize();
  }

  @Override
  public boolean isObjectValid(EObject owner) {
    // Requires a SendSignalAction and then the superclass's own checks; anything else is rejected.
    if (owner instanceof SendSignalAction && super.isObjectValid(owner)) {
        return true;
    }
    return false;
  }

  @Override
  public double getTopInset() {
    return sizeHelper.getTopInset();
  }

  @Override
  public double getLeftInset() {
    return sizeHelper.getLeftInset();
  }
}
