/*
 * Declares an interaction use: a fragment that is also labelled and contains presentations. It
 * exposes its UML InteractionUse, header size, incoming, outgoing and return messages, start and
 * finish message ends and a combined fragment, along with default and minimum sizes, layout steps
 * and gaps on each side.
 */
package net.dalvavo.jmodel;

import java.util.List;

import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.emf.common.notify.Notifier;

public interface InteractionUsePresentation extends
        InteractionFragmentPresentation, LabelPresentation,
        PresentationContainer {

    public static final double DEFAULT_WIDTH5 = 80;
    public static final double DEFAULT_HEIGHT5 = 60;
    public static final double MARGIN_X = 5;
    public static final double MARGIN_Y = 5;

    public abstract InteractionUse getInteractionUse();

    public abstract double getHeight5();

    public abstract double getWidth6();

    public abstract double getHeaderWidth();

    public abstract double getHeaderHeight();

    public abstract List<SequenceMessagePresentation> getInMessages();

    public abstract SequenceMessageEndPresentation getStartEnd();

    public abstract SequenceMessageEndPresentation getFinishEnd();

    public abstract CombinedFragmentPresentation getCombinedFragment();

    public abstract List<SequenceMessagePresentation> getOutMessages();

    public abstract List<SequenceMessagePresentation> getReturnMessages();

    public abstract void setHeaderWidth(double headerWidth);

    public abstract void updateLayout3();


    double getDefaultMinWidth();

    double getDefaultMinHeight();

    double getMinHeight7();

    double getMinWidth7();

    /**
     * Receives an EMF Notifier together with the changed feature, the pair EMF change
     * notifications carry.
     */
    void notifyModelChanged(Notifier notifier, Object feature);

    void layoutChildren();

    /**
     * Gaps on the four sides, queried separately from the fixed MARGIN_X and MARGIN_Y constants.
     */
    double getRightGap();

    double getBottomGap();

    double getLeftGap();

    double getTopGap();
}
