/*
 * A composite presentation whose bounds are set from a Box.
 */
package net.dalvavo.jmodel;
import net.dalvavo.golf.geom2D.Box;

public interface GroupPresentation extends CompositeJomtPresentation {


    void setBounds(Box rectangle);
}
