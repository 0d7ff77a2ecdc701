package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Abstract superinterface for UML element presentation.
 * Provides information of UML element presentation such as position, size.
 */
public interface JomtPresentation extends Presentation {
    /** Default state.
     */
    int STATE_NORMAL = 0;

    /** Selected state.
     */
    int STATE_SELECTED = 1;

    /** Hovered state.
     */
    int STATE_HOVERED = 2;

    /** Disabled state.
     */
    int STATE_DISABLED = 3;

    /** Focused state.
     */
    int STATE_FOCUSED = 4;


    /** Default width of presentation.
     */
    double DEFAULT_WIDTH = 48.0;

    /** Default height of presentation.
     */
    double DEFAULT_HEIGHT = 48.0;

    /**
     * Label offset.
     */
    double LABEL_OFFSET = 12.5;

    /**
     * Margin.
     */
    double MARGIN = 10.0;

    /**
     * Padding.
     */
    double PADDING = 10.0;

    /** Zero offset.
     */
    double ZERO_OFFSET = 0.0;

    /**
     * Minimum size, a third of the 48.0 default width and height.
     */
    double MIN_SIZE = 16.0;

    Long getChangeId();

    void setChangeId(Long newChangeId);

    /**
     * Returns the presentation this presentation stands for.
     *
     * @return the presentation
     */
    Presentation getParentPresentation();

    /**
     * Returns the container of this presentation.
     * @return the container
     */
    PresentationContainer getContainer();

    /**
     * Changes which container reports this presentation. getContainer returns the value set here.
     */
    void setContainer(PresentationContainer container);

    Point2 getLocation2();
    void setLocation2(Point2 point2);

    Box getLocalMovement();
    void setLocalMovement(Box box);

    Point2 getAbsoluteLocation();

    /**
     * Gets the zorder.
     *
     * @return depth
     */
    int getDepth();

    /**
     * Sets the zorder.
     *
     * @param depth zorder
     */
    void setDepth(int depth);

    String getDisplayName();

    String getStereotypeLabel();

    /**
     * @return stereotype text
     */
    String getStereotype();

    Stereotype getStereotypeElement();

    boolean isResizable();

    boolean hasComposite();

    String getLabel6();

    String getSubtitle();

    String getFirstConstraintText();

    Constraint getFirstConstraint();

    /**
     * Bounds as a GeomRectangle, alongside the Box returned by getBox.
     */
    GeomRectangle getBounds();
    boolean isFilled();

    boolean isDisplayed();

    CompositeJomtPresentation getComposite();
    void setComposite(CompositeJomtPresentation newComposite);

    /**
     * Relations are split by direction, so a self-relation may appear in both lists.
     */
    List<BinaryRelationPresentation> getTargetRelations();
    List<BinaryRelationPresentation> getSourceRelations();


    String getText();

    String getFirstConstraintName();

    int getNotationType();
    void setStyleIndex(int index);

    void setDepthDirect(int d);

    boolean isConstraintVisible();

    /**
     * @return associated image
     */
    Image getImage();
    void setImage(Image image);

    void setMinimumBox(Box boxOf1);

    void moveBy(Box movement);
    void setMaximumBox(Box boxOf2);

    void translateLocation(Box movement);

    void setIndex(int i);

    void setNotationType(int newNotationType);
    String getConstraintText(int index);

    Constraint getConstraint(int index);


    boolean isContainedBy(JomtPresentation parent);

    boolean canNest(JomtPresentation pres);

    boolean validateSelf(DiagnosticChain diagnostics, Map<Object, Object> context);

    /**
     * Returns the contained presentation as a {@link
     * net.dalvavo.golf.model.Presentation2}.
     *
     * @return the contained presentation
     */
    default net.dalvavo.golf.model.Presentation2 getPresentation2() {
        // This relies on Presentation being a subtype of Presentation2, so it returns the same
        // object as getPresentation, including null.
        return getParentPresentation();
    }

    JomtPresentation getRootPresentation();

    void setConstraintVisibility(boolean visible);

    void refreshContainerLabel();

    boolean isHidden();

    void setHidden(boolean hidden);

    void refresh();

    List<String> getLabelLines();
}
