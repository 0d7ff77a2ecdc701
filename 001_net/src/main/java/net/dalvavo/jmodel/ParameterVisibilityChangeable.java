/*
 * Mixes into an EMF object boolean getters and setters that control how parameters are shown,
 * covering the parameter, type, direction and name flags.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface ParameterVisibilityChangeable extends EObject {

    boolean isParameterVisible();

    void setParameterVisible(boolean isChangeable);

    boolean isParameterTypeVisible();

    void setParameterTypeVisible(boolean isChangeable);

    boolean isNameChangeable();

    void setParameterDirectionVisible(boolean isChangeable);

}
