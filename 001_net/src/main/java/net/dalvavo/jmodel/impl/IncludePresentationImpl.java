/*
 * Implements the EMF model object for a use-case include link drawn between two use-case
 * presentations. The including and included use cases have no fields here. They are the inherited
 * source and target presentations, cast to UseCasePresentation and resolved from proxies on
 * demand. Reflective features 84 and 85 map onto that source and target. isObjectValid accepts
 * only Include model elements that also pass the inherited checks.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.IncludePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.UseCasePresentation;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Include;

/**
 * An implementation of the model object '<em><b>Include Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.IncludePresentationImpl#getIncludingUseCase <em>Including Use Case</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.IncludePresentationImpl#getIncludedUseCase <em>Included Use Case</em>}</li>
 * </ul>
 */
public class IncludePresentationImpl extends BinaryRelationPresentationImpl implements IncludePresentation {
protected IncludePresentationImpl() {}

    @Override
    public boolean isObjectValid(EObject obj) {
    	if(!(obj instanceof Include) || !super.isObjectValid(obj))
    		return false;
    	
    	return true;
    }

@Override
protected EClass eStaticClass() {
    return  JmodelPackage.ClassRegistry.INCLUDE_PRESENTATION;
}

@Override
public UseCasePresentation getIncludingUseCase() {
    return resolveSource();
}

/**
 * The resolved object is returned but never written back, and no notification is sent. Each call
 * on a proxy source therefore resolves it again.
 */
protected UseCasePresentation resolveSource() {
    UseCasePresentation result=getSourceField();
    if(result != null && result.eIsProxy()) {
        InternalEObject oldOne = (InternalEObject) result;
        result = (UseCasePresentation) eResolveProxy(oldOne);
    }
    return result;
}

/**
 * The source of this link.
 */
  @Override
  public void setIncludingUseCase(UseCasePresentation newSource) {
    setSource(newSource);
}

/**
 * Casts the inherited source presentation. A source that is not a UseCasePresentation throws
 * ClassCastException here and in every getter built on this method.
 */
public UseCasePresentation getSourceField() {
    return (UseCasePresentation)getSourcePresentation();
}

/**
 * The source of this link.
 */
private void setSource(UseCasePresentation newSource) {
    setSourcePresentation((JomtPresentation)newSource);
}

@Override
public UseCasePresentation getIncludedUseCase() {
    return resolveTarget();
}

/**
 * Same as resolveSource, for the target side.
 */
protected UseCasePresentation resolveTarget() {
    UseCasePresentation result=getTargetField();
    if(result != null && result.eIsProxy()) {
        InternalEObject oldOne = (InternalEObject) result;
        result = (UseCasePresentation) eResolveProxy(oldOne);
    }
    return result;
}

/**
 * The target of this link.
 */
  @Override
  public void setIncludedUseCase(UseCasePresentation newTarget) {
    setTarget(newTarget);
}

public UseCasePresentation getTargetField() {
    return (UseCasePresentation)getTargetPresentation();
}


/**
 * Returns "<<include>>"
 */
@Override
public String getStereotypeLabel() {
    // Wraps the word in the guillemet characters U+00AB and U+00BB, while getStereotype returns
    // the bare word.
    return "\u00abinclude\u00bb";
}

@Override
public String getStereotype() {
    return "include";
}

@Override
public void handleNotification(Notifier notifier, Object objField) {
	if (isValid()) {
		super.handleNotification(notifier, null);
	}
}


/**
 * Returns debugging string. The format is [Include,&lt;string of the super class&gt;].
 */
    @Override
public String toString()
{
    StringBuilder buf=new StringBuilder();
    buf.append("[Include,");
    buf.append(super.toString());
    buf.append("]");
    return buf.toString();
}

/**
 * The target of this link.
 */
    private void setTarget(UseCasePresentation newTarget) {
        setTargetPresentation((JomtPresentation)newTarget);
    }
    
@Override
public Object eGet(int featureID, boolean resolve, boolean coreType)
{
    switch (featureID)
    {
        // With resolve false, the raw source is returned, which may still be a proxy; with resolve
        // true, it goes through resolveSource.
        case 84:
            if (resolve) return resolveSource();
            return getSourceField();
        case 85:
            if (resolve) return resolveTarget();
            return getTargetField();
    }
    return super.eGet(featureID, resolve, coreType);
}

@Override
public void eSet(int featureID, Object newValue)
{
    switch (featureID)
    {
        case 84:
            setSource((UseCasePresentation)newValue);
            return;
        case 85:
            setTarget((UseCasePresentation)newValue);
            return;
    }
    super.eSet(featureID, newValue);
}

@Override
public void eUnset(int featureID)
{
    switch (featureID)
    {
        case 84:
            setSource((UseCasePresentation)null);
            return;
        case 85:
            setTarget((UseCasePresentation)null);
            return;
    }
    super.eUnset(featureID);
}

@Override
public boolean eIsSet(int featureID)
{
    switch (featureID)
    {
        // A source or target counts as set whenever one exists, proxies included.
        case 84:
            return getSourceField() != null;
        case 85:
            return getTargetField() != null;
    }
    return super.eIsSet(featureID);
}

} //IncludePresentationImpl
