/*
 * Implements the EMF model object for an image shown as a label presentation, adding a single
 * string attribute, the image file name, under feature id 91. getFileName and setFileName go
 * through readSource and writeSource. The reflective eGet, eSet, eUnset and eIsSet cases for 91
 * use the same two methods, and each write sends a SET notification when listeners are attached.
 * The constructor turns auto-resize off and setAutoResize ignores every request, so the flag stays
 * false.
 */
package net.dalvavo.jmodel.impl;

import validation.FontMetricsUtil;

import net.dalvavo.jmodel.ImagePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ImagePresentationImpl extends LabelPresentationImpl implements ImagePresentation {
    protected static final String DEFAULT_SOURCE = null;
    protected String source = DEFAULT_SOURCE;

    protected ImagePresentationImpl() {
	    autoResize = false;
    }

/**
 * Ignored; images keep auto-resize off.
 */
  @Override
  public void setAutoResize(boolean d) {

}

@Override
protected EClass eStaticClass() {
    return  JmodelPackage.ClassRegistry.IMAGE_PRESENTATION;
}

@Override
public String getFileName() {
    return readSource();
}

protected String readSource() {
    return this.source;
}

@Override
public void setFileName(String newSource) {
    writeSource(newSource);
}

/**
 * Notifies with feature id 91, the id used by the reflective cases below. The notification fires
 * even when the name is unchanged.
 */
protected void writeSource(String newSource) {
    String oldSource = source;
    source = newSource;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 91, oldSource, source));
}

@Override
public void validate(ProjectModelAccess model) {
	super.validate(model);
}

@Override
public boolean isSupportedStyleKey(String styleKey) {
	return false;
}

@Override
public boolean isSameAs(Presentation another) {
    if (!FontMetricsUtil.isInstanceOf(another, LabelPresentationImpl.class)) {
        return false;    
    }
    LabelPresentationImpl anotherSelf = (LabelPresentationImpl) another;
    if (anotherSelf.isAutoResize() != isAutoResize()) {
        return false;
    }
	return super.isSameAs(another);
}

@Override
public void copyFrom(Presentation another) {
	super.copyFrom(another);
	if (!(another instanceof ImagePresentationImpl)) {
		return;
	}
}

@Override
public Object eGet(int featureID, boolean resolve, boolean coreType)
{
    switch (featureID)
    {
        case 91:
            return readSource();
    }
    return super.eGet(featureID, resolve, coreType);
}

@Override
public void eSet(int featureID, Object newValue) {
    switch (featureID) {
        case 91:
            writeSource((String)newValue);
            return;
    }
    super.eSet(featureID, newValue);
}

@Override
public void eUnset(int featureID) {
    switch (featureID) {
        case 91:
            writeSource(DEFAULT_SOURCE);
            return;
    }
    super.eUnset(featureID);
}

@Override
public boolean eIsSet(int featureID)
{
    switch (featureID)
    {
        case 91:
            // The default is null, so the file name counts as set whenever it is non-null.
            return (DEFAULT_SOURCE == null) ? source != null : !DEFAULT_SOURCE.equals(source);
    }
    return super.eIsSet(featureID);
}

@Override
public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (");
    result.append("source: ");
    result.append(source);
    result.append(')');
    return result.toString();
}
} //ImagePresentationImpl
