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
    Long getId();

    /**
     * Sets the id.
     * @param id
     */
    void setId(Long id);

    /**
     * Returns the presentation this presentation stands for.
     *
     * @return the presentation
     */
    Presentation getPresentation();

    /**
     * Returns the container of this presentation.
     * @return the container
     */
    PresentationContainer getContainer();

    /**
     * Changes which container reports this presentation. getContainer returns the value set here.
     */
    void setContainer(PresentationContainer container);

    Point2 getPosition();
    void setPosition(Point2 point2);

    Box getBox();
    void setBox(Box box);

    /**
     * Center point, derived from the position and box rather than set directly.
     */
    Point2 getCenter();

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
    String getTitle();

    /**
     * @return subtitle of this presentation
     */
    String getSubtitle();

    /**
     * @return constraint of this presentation
     */
    Constraint getConstraint();

    /**
     * Bounds as a GeomRectangle, alongside the Box returned by getBox.
     */
    GeomRectangle getBounds();
    boolean isResizable();

    /**
     * The composite parent is tracked separately from getContainer and getParentPresentation.
     */
    CompositeJomtPresentation getCompositeParent();
    void setCompositeParent(CompositeJomtPresentation compositeJomtPresentation);

    /**
     * Relations are split by direction, so a self-relation may appear in both lists.
     */
    List<BinaryRelationPresentation> getIncomingRelations();
    List<BinaryRelationPresentation> getOutgoingRelations();

    JomtPresentation getParentPresentation();

    String getText();

    /**
     * The style index is a plain int position, not a style object.
     */
    int getStyleIndex();
    void setStyleIndex(int index);

    boolean isFilled();

    /**
     * @return associated image
     */
    Image getImage();
    void setImage(Image image);

    /**
     * Minimum and maximum boxes are set separately from the current box in setBox.
     */
    void setMinimumBox(Box boxOf1);
    void setMaximumBox(Box boxOf2);

    /**
     * The index set here is separate from the int argument of getLabelAt and getConstraintAt.
     */
    void setIndex(int i);
    String getLabelAt(int i);

    Constraint getConstraintAt(int i);

    void refresh();

    boolean isContainedBy(JomtPresentation parent);

    List<String> getLabelLines();
    /**
     * @return {@code true} if this presentation is valid
     *         {@code false} otherwise
     */
    boolean validateJomt(final DiagnosticChain diagnostics, final Map<Object, Object> context);

    /**
     * Returns the contained presentation as a {@link
     * net.dalvavo.golf.model.Presentation2}.
     *
     * @return the contained presentation
     */
    default net.dalvavo.golf.model.Presentation2 getPresentation2() {
        // This relies on Presentation being a subtype of Presentation2, so it returns the same
        // object as getPresentation, including null.
        return getPresentation();
    }
}
