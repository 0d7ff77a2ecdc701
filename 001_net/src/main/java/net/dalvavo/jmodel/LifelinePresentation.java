/*
 * Declares what a sequence-diagram lifeline shape offers on top of ObjectPresentation. It gives
 * access to the lifeline's message ends, destruction and interaction fragments, and to the
 * vertical extents of its head and body. It also declares a family of layout steps and searches
 * over message ends that skip given messages. Fixed default dimensions are declared here as
 * constants. The interface sets no call order among the layout methods.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Abstract base interface for Lifeline presentation in Sequence diagram.
 *
 */
public interface LifelinePresentation extends ObjectPresentation {
    List<InteractionFragmentPresentation> getInteractionFragments();

    double getSymbolWidth();

    double getPreferredHeight2();

    double getSymbolHeight();

    double getPreferredWidth2();

    /**
     * Destruction of the Lifeline.
     */
    SequenceDestructionPresentation getDestructionPresentation();

    SequenceMessageEndPresentation getHeadEnd();

    SequenceMessageEndPresentation getMessageEndPresentation();

    SequenceMessageEndPresentation getTailEnd();

    SequenceMessageEndPresentation getFirstEnd();

    SequenceMessageEndPresentation getStartMessageEnd();

    SequenceMessageEndPresentation getFirstMessageEnd();

    SequenceMessageEndPresentation getLastMessageEnd();

    SequenceMessageEndPresentation getLeftEnd();

    SequenceMessageEndPresentation getTopMessageEnd();

    SequenceMessageEndPresentation getRightEnd();

    SequenceMessageEndPresentation getBottomMessageEnd();

    SequenceMessageEndPresentation getCenterEnd();

    SequenceMessageEndPresentation getLowestMessageEnd();

    double getActivationTop();

    double getLifelineLengthValue();
    void setActivationTop(double height);

    void setLength(double length);

    double getBottomY();
    double getTopY();

    Point2 getHeadCenter();

    Point2 getCenterPointValue();

    double getBodyWidth();

    double getCenterXValue();

    double getBodyHeight();

    double getTopYValue();

    double getBodyX();

    double getMinLengthValue();

    double getTextWidth(String text);

    double getTextHeight(String text);

    @Override
    int indexOfState(String name);

    void updateHead();

    void layoutCoveredFragments();

    void updateBody();

    void layoutMessageEnds();

    void layoutFragments();

    void layoutAllMessageEnds();

    void layoutMessages();

    void layoutStartMessageEnd();

    void layoutDestruction();

    void layoutActivations();

    void layoutDestructionEnd();

    boolean hasDestruction();

    void clearFragments();

    void layoutSequenceDiagram();

    void sortMessages();

    void resetTop();

    void adjustLength();

    void refreshBounds();

    void alignAllLifelines();

    /**
     * These searches and add methods take lists of SequenceMessagePresentation, whole messages,
     * whereas selectEnds and getEndsAbove take lists of SequenceMessageEndPresentation. Because
     * the generic types differ, passing the wrong kind of list is a compile error.
     */
    SequenceMessageEndPresentation findNearestEndExcluding(List<SequenceMessagePresentation> excluded);
    SequenceMessageEndPresentation addFinishEnd(List<SequenceMessagePresentation> messageEnds);

    SequenceMessageEndPresentation findFirstEndExcluding(List<SequenceMessagePresentation> excluding);
    List<SequenceMessageEndPresentation> selectEnds(double ly, List<SequenceMessageEndPresentation> lincomings);

    List<SequenceMessageEndPresentation> getEndsAbove(double y, List<SequenceMessageEndPresentation> excluded);

    SequenceMessageEndPresentation addTopEnd(List<SequenceMessagePresentation> messageEnds);

    SequenceMessageEndPresentation findLowestEndExcluding(List<SequenceMessagePresentation> excluded);
    SequenceMessageEndPresentation addBottomEnd(List<SequenceMessagePresentation> messageEnds);

    SequenceMessageEndPresentation findLowestSelfEndExcluding(List<SequenceMessagePresentation> excluded);
    SequenceMessageEndPresentation addOpenEnd(List<SequenceMessagePresentation> messageEnds);

    SequenceMessageEndPresentation findLowestEndBelow(List<SequenceMessagePresentation> excluded);

    List<LabelPresentation> layoutLabels(List<LabelPresentation> labelList);

    List<LabelPresentation> collectLabels(List<LabelPresentation> labels);

    void alignLifelines(List<LifelinePresentation> lifelineSet);

    /** Default dimensions of lifeline presentation.
     */
    double HEAD_WIDTH = 30;
    /**
     * These are constant variables. Their integer literals widen to double, so HEAD_WIDTH above is
     * 30.0 and HEAD_HEIGHT is 15.0. Their values are inlined at compile time into every class that
     * reads them, so changing one means recompiling those classes. MIN_WIDTH and
     * LIFELINE_DEFAULT_WIDTH are both 60.0, and ACTIVATION_OFFSET (10.0) is half of
     * ACTIVATION_WIDTH (20.0).
     */
    double HEAD_HEIGHT = 15;

    double ACTIVATION_WIDTH = 20;
    double ACTIVATION_OFFSET = 10;
    double BODY_HEIGHT = 90;
    double MIN_HEIGHT = 30;
    double MIN_WIDTH = 60;
    double LIFELINE_DEFAULT_WIDTH = 60;


    double getBottomYValue();

    double getLowestYValue();

    double getEffectiveHeight();

    double getContentHeight();
}
