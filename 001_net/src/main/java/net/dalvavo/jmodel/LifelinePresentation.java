package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Abstract base interface for Lifeline presentation in Sequence diagram.
 *
 */
public interface LifelinePresentation extends ObjectPresentation {
    /**
     * Fragments on this lifeline; clearFragments and layoutFragments act on the same set.
     */
    List<InteractionFragmentPresentation> getFragments();

    double getSymbolWidth();

    double getSymbolHeight();

    /**
     * Destruction of the Lifeline.
     */
    SequenceDestructionPresentation getDestruction();

    SequenceMessageEndPresentation getHeadEnd();

    SequenceMessageEndPresentation getTailEnd();

    SequenceMessageEndPresentation getFirstEnd();

    SequenceMessageEndPresentation getLastEnd();

    SequenceMessageEndPresentation getLeftEnd();

    SequenceMessageEndPresentation getRightEnd();

    SequenceMessageEndPresentation getCenterEnd();

    double getActivationTop();
    void setActivationTop(double height);

    double getBottomY();
    double getTopY();

    Point2 getHeadCenter();

    double getBodyWidth();

    double getBodyHeight();

    double getBodyX();

    double getTextWidth(String text);

    /**
     * Redeclared from the supertype with the same signature.
     */
    @Override
    int indexOfState(String name);

    void updateHead();

    void updateBody();

    void layoutFragments();

    void layoutMessages();

    void layoutDestruction();

    void layoutActivations();

    boolean isDestroyed();

    void clearFragments();

    void sortMessages();

    void resetSize();

    void refreshBounds();

    /**
     * Each add method receives the messages whose ends are considered and returns the chosen end.
     */
    SequenceMessageEndPresentation addStartEnd(List<SequenceMessagePresentation> messageEnds);
    SequenceMessageEndPresentation addFinishEnd(List<SequenceMessagePresentation> messageEnds);
    /**
     * Selects ends by the y coordinate ly from the given list of incoming ends.
     */
    List<SequenceMessageEndPresentation> selectEnds(double ly, List<SequenceMessageEndPresentation> lincomings);

    SequenceMessageEndPresentation addTopEnd(List<SequenceMessagePresentation> messageEnds);
    SequenceMessageEndPresentation addBottomEnd(List<SequenceMessagePresentation> messageEnds);
    SequenceMessageEndPresentation addOpenEnd(List<SequenceMessagePresentation> messageEnds);

    List<LabelPresentation> layoutLabels(List<LabelPresentation> labelList);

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

}
