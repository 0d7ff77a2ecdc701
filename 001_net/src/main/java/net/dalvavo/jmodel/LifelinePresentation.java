package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Abstract base interface for Lifeline presentation in Sequence diagram.
 *
 */
public interface LifelinePresentation extends ObjectPresentation {
    List<InteractionFragmentPresentation> getInteractionFragments();

    double getPreferredHeight2();

    double getPreferredWidth2();

    SequenceDestructionPresentation getDestructionPresentation();

    SequenceMessageEndPresentation getMessageEndPresentation();

    SequenceMessageEndPresentation getStartMessageEnd();

    SequenceMessageEndPresentation getFirstMessageEnd();

    SequenceMessageEndPresentation getLastMessageEnd();

    SequenceMessageEndPresentation getTopMessageEnd();

    SequenceMessageEndPresentation getBottomMessageEnd();

    SequenceMessageEndPresentation getLowestMessageEnd();

    double getLifelineLengthValue();
    void setLength(double length);

    double getBottomY();
    double getTopY();

    Point2 getCenterPointValue();

    double getCenterXValue();

    double getTopYValue();

    double getMinLengthValue();

    double getTextHeight(String text);

    /**
     * Redeclared from the supertype with the same signature.
     */
    @Override
    int indexOfState(String name);

    void layoutCoveredFragments();

    void layoutMessageEnds();

    void layoutAllMessageEnds();

    void layoutStartMessageEnd();

    void layoutDestruction();

    void layoutDestructionEnd();

    boolean hasDestruction();

    void layoutSequenceDiagram();

    void resetTop();

    void adjustLength();

    void alignAllLifelines();

    SequenceMessageEndPresentation findNearestEndExcluding(List<SequenceMessagePresentation> excluded);
    SequenceMessageEndPresentation findFirstEndExcluding(List<SequenceMessagePresentation> excluding);
    List<SequenceMessageEndPresentation> getEndsAbove(double y, List<SequenceMessageEndPresentation> excluded);

    SequenceMessageEndPresentation findLowestEndExcluding(List<SequenceMessagePresentation> excluded);
    SequenceMessageEndPresentation findLowestSelfEndExcluding(List<SequenceMessagePresentation> excluded);
    SequenceMessageEndPresentation findLowestEndBelow(List<SequenceMessagePresentation> excluded);

    List<LabelPresentation> collectLabels(List<LabelPresentation> labels);

    void alignLifelines(List<LifelinePresentation> lifelineSet);

    /** Default dimensions of lifeline presentation.
     */
    double HEAD_WIDTH = 30;
    /**
     * The head is half as tall as it is wide: 30 by 15.
     */
    double HEAD_HEIGHT = 15;

    /**
     * ACTIVATION_OFFSET is half of ACTIVATION_WIDTH (10 of 20).
     */
    double ACTIVATION_WIDTH = 20;
    double ACTIVATION_OFFSET = 10;
    double BODY_HEIGHT = 90;
    double MIN_HEIGHT = 30;
    /**
     * MIN_WIDTH equals LIFELINE_DEFAULT_WIDTH (60), so a default lifeline starts at its minimum
     * width.
     */
    double MIN_WIDTH = 60;
    double LIFELINE_DEFAULT_WIDTH = 60;


    double getBottomYValue();

    double getLowestYValue();

    double getEffectiveHeight();

    double getContentHeight();
}
