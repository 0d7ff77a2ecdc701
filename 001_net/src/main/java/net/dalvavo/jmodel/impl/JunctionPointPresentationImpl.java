/*
 * Presents a UML junction pseudostate as a square diagram symbol. isObjectValid accepts only
 * pseudostates of kind JUNCTION, and both size setters make width and height equal. Symbol size is
 * fixed at the default of 15 by 15, with a minimum of 10 by 10. The pseudostate is read from the
 * inherited model element and resolved as a proxy on demand; here it is feature 95, and any other
 * feature id goes to the superclass.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JunctionPointPresentation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

public class JunctionPointPresentationImpl extends PseudoStatePresentationImpl implements JunctionPointPresentation {

  protected JunctionPointPresentationImpl() {
    super();
  }

  @Override
  public boolean isObjectValid(EObject eObject) {
    // Other objects, and pseudostates of any other kind, are rejected before the superclass check
    // runs.
    if (eObject instanceof Pseudostate && ((Pseudostate) eObject).getKind() == PseudostateKind.JUNCTION_LITERAL && super.isObjectValid(eObject)) {
      return true;
    }
    return false;
  }

  // The junction point is kept square: setting one side sets both.
  @Override
  public void setWidth(double width) {
    super.setWidth(width);
    super.setHeight(width);
  }
  
  @Override
  public void setHeight(double height) {
    // Calling the super setters, not this class's overrides, stops each override from calling the
    // other without end; setHeight(20) gives 20 by 20.
    super.setWidth(height);
    super.setHeight(height);
  }

  @Override
  public double getMinWidth() {
    return 10.0;
  }

  @Override
  public double getMinHeight() {
    return getMinWidth();
  }

  @Override
  public double getDefaultSymbolWidth() {
    return 15.0;
  }

  @Override
  public double getDefaultSymbolHeight() {
    return getDefaultSymbolWidth();
  }

  @Override
  public double getSymbolWidth() {
    return getDefaultSymbolWidth();
  }

  @Override
  public double getSymbolHeight() {
    // Height reuses the width default, so the symbol stays 15 by 15.
    return getDefaultSymbolWidth();
  }

  @Override
  protected EClass eStaticClass() {
    return JmodelPackage.Literals.JUNCTION_POINT_PRESENTATION;
  }
  
  @Override
  public Pseudostate getPseudostate() {
    return resolvePseudostate();
  }

  protected Pseudostate resolvePseudostate() {
    Pseudostate pseudostate = getRawPseudostate();
    if (pseudostate != null && pseudostate.eIsProxy()) {
      // A proxy is resolved through EMF; a non-proxy or null value is returned unchanged.
      return (Pseudostate)eResolveProxy((InternalEObject)pseudostate);
    }
    return pseudostate;
  }

  public Pseudostate getRawPseudostate() {
    // The cast throws ClassCastException if the model element is not a Pseudostate.
    return Pseudostate.class.cast(getModelElement());
  }
  
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 95: // pseudostate
        if (resolve) return resolvePseudostate();
        return getRawPseudostate();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 95:
        // The pseudostate counts as set whenever a model element exists.
        return getRawPseudostate() != null;
    }
    return super.eIsSet(featureID);
  }

} //JunctionPointPresentationImpl
