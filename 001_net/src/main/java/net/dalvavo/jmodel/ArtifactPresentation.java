/*
 * Declares sizing, nesting and behavior-name display for an artifact shape.
 */
package net.dalvavo.jmodel;

public interface ArtifactPresentation extends ClassifierPresentation {


    void setBehaviorNameShown(boolean newBehaviorNameShown);

    double getHeight2();

    void resizeToFit();

    boolean canBeNestedIn(JomtPresentation presentation);
}
