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

    /**
     * @return id in the data model for this element
     */
    Long getChangeId();

    /**
     * Sets the id.
     * @param id
     */
    void setChangeId(Long id);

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

    /**
     * @return stereotype text
     */
    String getStereotype();

    Stereotype getStereotypeElement();

    boolean isHidden();
    void setHidden(boolean hidden);

    /**
     * @return title of this presentation
     */
    String getLabel6();

    /**
     * @return subtitle of this presentation
     */
    String getSubtitle();

    /**
     * @return constraint of this presentation
     */
    Constraint getFirstConstraint();

    /**
     * Bounds as a GeomRectangle, alongside the Box returned by getBox.
     */
    GeomRectangle getBounds();
    boolean isResizable();

    /**
     * The composite parent is tracked separately from getContainer and getParentPresentation.
     */
    CompositeJomtPresentation getComposite();
    void setComposite(CompositeJomtPresentation compositeJomtPresentation);

    /**
     * Relations are split by direction, so a self-relation may appear in both lists.
     */
    List<BinaryRelationPresentation> getTargetRelations();
    List<BinaryRelationPresentation> getSourceRelations();

    String getText();

    /**
     * The style index is a plain int position, not a style object.
     */
    int getNotationType();
    void setStyleIndex(int index);

    boolean isFilled();

    /**
     * @return associated image
     */
    Image getImage();
    void setImage(Image image);

    void setMinimumBox(Box boxOf1);
    void setMaximumBox(Box boxOf2);

    void setIndex(int i);
    String getConstraintText(int index);

    Constraint getConstraint(int index);

    void refresh();

    boolean isContainedBy(JomtPresentation parent);

    List<String> getLabelLines();
    /**
     * @return {@code true} if this presentation is valid
     *         {@code false} otherwise
     */
    boolean validateSelf(final DiagnosticChain diagnostics, final Map<Object, Object> context);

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

    String getStereotypeLabel();

    boolean hasComposite();

    String getFirstConstraintText();

    boolean isDisplayed();

    String getFirstConstraintName();

    void setDepthDirect(int d);

    boolean isConstraintVisible();

    void moveBy(Box movement);

    void translateLocation(Box movement);

    void setNotationType(int newNotationType);

    boolean canNest(JomtPresentation pres);

    JomtPresentation getRootPresentation();

    void setConstraintVisibility(boolean visible);

    void refreshContainerLabel();
}
