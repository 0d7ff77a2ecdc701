/*
 * Presents a UML join pseudostate as a diagram symbol and adds a boolean swimlane-independence
 * attribute to it. isObjectValid accepts only join pseudostates, and the pseudostate itself is
 * read from the inherited model element, with proxy resolution on demand. The attribute is kept in
 * a field and reached through the typed accessors, setIndependent and EMF's reflective
 * eGet/eSet/eUnset/eIsSet under feature id 95. Changes to it fire a SET notification when
 * listeners need one. Feature 96 exposes the pseudostate read-only.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JoinPresentation;
import net.dalvavo.jmodel.SwimlaneIndependable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

public class JoinPresentationImpl extends PseudoStatePresentationImpl
    implements JoinPresentation {
  /**
   * The default value of the '{@link #isSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
   * @see #isSwimlaneIndependent()
   */
  protected static final boolean swimlaneIndependentDefault = false;

  /**
   * The cached value of the '{@link #isSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
   * @see #isSwimlaneIndependent()
   */
  protected boolean swimlaneIndependent = swimlaneIndependentDefault;

  protected JoinPresentationImpl() {
    super();
  }

  @Override
  public boolean isObjectValid(EObject eObject) {
    // The kind check runs before the superclass check, so the superclass is consulted only for
    // join pseudostates; any other object or kind yields false.
    if (eObject instanceof Pseudostate && ((Pseudostate) eObject).getKind() == PseudostateKind.JOIN_LITERAL && super.isObjectValid(eObject)) {
      return true;
    }
    return false;
  }

  @Override
  protected EClass eStaticClass() {
    return JmodelPackage.Literals.JOIN_PRESENTATION;
  }

  protected boolean getSwimlaneIndependent() {
    return swimlaneIndependent;
  }

  public void setSwimlaneIndependent(boolean newSwimlaneIndependent) {
    // The old value is captured before assignment so the notification can carry both the old and
    // the new value.
    boolean oldSwimlaneIndependent = swimlaneIndependent;
    swimlaneIndependent = newSwimlaneIndependent;
    if (eNotificationRequired()) {
      // 95 is the feature id of swimlaneIndependent
      eNotify(new ENotificationImpl(this, Notification.SET, 95,
          oldSwimlaneIndependent, swimlaneIndependent));
    }
  }

  @Override
  public Pseudostate getPseudostate() {
    return resolvePseudostate();
  }

  protected Pseudostate resolvePseudostate() {
    // Class.cast passes null through but throws ClassCastException if the model element is some
    // other type.
    Pseudostate pseudostate = getRawPseudostate();
    if (pseudostate != null && pseudostate.eIsProxy()) {
      // The resolved object is returned, but this method does not write it back anywhere.
      return (Pseudostate)eResolveProxy((InternalEObject)pseudostate);
    }
    return pseudostate;
  }

  public Pseudostate getRawPseudostate() {
    return Pseudostate.class.cast(getModelElement());
  }

  @Override
  public void setWidth(double width) {
    super.setWidth(width);
  }

  @Override
  public void setHeight(double height) {
    super.setHeight(height);
  }

  @Override
  public double getSymbolWidth() {
    return getDefaultSymbolWidth();
  }

  @Override
  public double getSymbolHeight() {
    return getDefaultSymbolHeight();
  }

  @Override
  public double getMinWidth() {
    return 5;
  }

  @Override
  public double getMinHeight() {
    return 5;
  }

  @Override
  public double getDefaultSymbolWidth() {
    return 50;
  }

  @Override
  public double getDefaultSymbolHeight() {
    return 5;
  }

  @Override
  public double getWidth() {
    getPseudostate(); // resolves the model element proxy
    return super.getWidth();
  }
  
  @Override
  public double getHeight() {
    getPseudostate(); // resolves the model element proxy
    return super.getHeight();
  }
  
  @Override
  public boolean isSwimlaneIndependent() {
    return getSwimlaneIndependent();
  }

  @Override
  public void setIndependent(boolean independent) {
    setSwimlaneIndependent(independent);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 95: // swimlaneIndependent
        return getSwimlaneIndependent();
      // The resolve flag chooses between the proxy-resolving path and the raw model element.
      case 96: // pseudostate
        if (resolve) return resolvePseudostate();
        return getRawPseudostate();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 95:
        // The cast and unboxing require a non-null Boolean; null would throw a
        // NullPointerException.
        setSwimlaneIndependent((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 95:
        // Going through the setter means unsetting also fires a notification when one is required.
        setSwimlaneIndependent(swimlaneIndependentDefault);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 95:
        // The attribute counts as set only when it differs from the default, so true is set and
        // false is not.
        return swimlaneIndependent != swimlaneIndependentDefault;
      case 96:
        // The pseudostate counts as set whenever a model element is present.
        return getRawPseudostate() != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    // Maps this class's feature 95 to feature 0 of SwimlaneIndependable; any other id for that
    // interface gives -1.
    if (baseClass == SwimlaneIndependable.class)
    {
      switch (derivedFeatureID)
      {
        case 95: return 0;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == SwimlaneIndependable.class)
    {
      switch (baseFeatureID)
      {
        // This is the inverse of the mapping above: interface feature 0 becomes 95, and anything
        // else becomes -1.
        case 0: return 95;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString() {
    // A proxy prints only the base string; otherwise the output gains a suffix such as "
    // (swimlaneIndependent: true)".
    if (eIsProxy()) {
      return super.toString();
    }

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (swimlaneIndependent: ");
    result.append(swimlaneIndependent);
    result.append(')');
    return result.toString();
  }

} //JoinPresentationImpl
