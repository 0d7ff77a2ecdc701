package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Three independent flags, one each for visibility, direction and name.
 */
public interface ParameterVisibilityChangeable extends EObject {

    boolean isVisibilityChangeable();

    void setVisibilityChangeable(boolean isChangeable);

    boolean isDirectionChangeable();

    void setDirectionChangeable(boolean isChangeable);

    boolean isNameChangeable();

    void setNameChangeable(boolean isChangeable);

}
