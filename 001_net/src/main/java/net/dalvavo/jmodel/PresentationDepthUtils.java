/*
 * Computes and adjusts the depth values of diagram presentations. normalizeDepths moves a selected
 * set below every other presentation, using the minimum depth of the rest and the maximum of the
 * selection. The min and max helpers skip non-JomtPresentation entries. The variants skip notes or
 * text and return Integer.MAX_VALUE when nothing is counted. collectPresentations drops activity
 * header cells and expanded, unfolded partitions before comparing.
 */
package net.dalvavo.jmodel;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.di.DiagramElement;

public class PresentationDepthUtils {

    public static void normalizeDepths( UMLDiagram diagram, Presentation[] selectedPresentations) {
        // Despite the name, this list wraps the selected array, and removeAll below takes those
        // elements out of the diagram's presentations.
        List unselectedPresentations = Arrays.asList(selectedPresentations);
        List<Presentation> presentations = collectPresentations(diagram);

        presentations.removeAll(unselectedPresentations);

        final int unselectedMinDepth= getMinDepth(presentations);
        final int selectedMaximumDepth = getMaxDepth(unselectedPresentations);

        // When the selection reaches at or above the rest, every selected depth is lowered by the
        // gap, so the selection's maximum becomes one less than the rest's minimum. For example,
        // rest minimum 5 and selected depths 7 and 6 give gap 3, and the depths become 4 and 3.
        final int gap = selectedMaximumDepth - unselectedMinDepth + 1;
        // normalize depth of selected ones
        if (gap > 0) {
            for (int i = 0; i < selectedPresentations.length; ++i) {
                // Each selected entry must be a JomtPresentation, or the cast throws.
                JomtPresentation p = (JomtPresentation) selectedPresentations[i];
                p.setDepth(p.getDepth() - gap);
            }
        }    
    }

    public static int getMinDepth(Collection<Presentation> presentations) {
        // With no counted presentations the result is MAX_VALUE - 10. The gap then stays
        // non-positive for any selected maximum up to MAX_VALUE - 11, so nothing moves.
        int min = Integer.MAX_VALUE - 10;
        for (Object o : presentations) {
            if (!(o instanceof JomtPresentation)) {
                continue;
            }
            JomtPresentation p = (JomtPresentation) o;
            // Presentations at Integer.MIN_VALUE are left out of the minimum.
            if (p.getDepth() == Integer.MIN_VALUE) {
                continue;
            }
            min = Math.min(min, p.getDepth());
        }
        return min;
    }

    public static int  getMaxDepth(List<DiagramElement> diagElems) {
        int max = Integer.MIN_VALUE;
        // Only JomtPresentation entries count. An empty input gives Integer.MIN_VALUE.
        for (JomtPresentation p : Iterables.filter(diagElems, JomtPresentation.class)) {
            max = Math.max(max, p.getDepth());
        }
        return max;
    }

    /**
     * 模型要素が1つ以上なければ Integer.MAX_VALUE を返す。
     * @param selectedPresentations プレゼンテーションリスト
     * @return Depth最小値
     */
    public static int getMinDepthExcludingNotes(List<Presentation> selectedPresentations) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < selectedPresentations.size(); ++i) {
            Object obj = selectedPresentations.get(i);
            if (!(obj instanceof JomtPresentation)) {
                // Notes and note anchors are left out as well as non-JomtPresentation entries.
                continue;
            } else if ((obj instanceof NotePresentation) || (obj instanceof NoteAnchorPresentation)) {
                // note の Depth は無視
                continue;    
            } else {
                JomtPresentation pre = (JomtPresentation) obj;
                min = Math.min(min, pre.getDepth());
            }
        }
        return min;
    }

    /**
     * JomtPresentation要素が1つ以上なければ Integer.MAX_VALUE を返す。
     * Text要素は無視
     * @param selectedPresentations プレゼンテーションリスト
     * @return Depth最小値
     */
    public static int getMinDepthExcludingText(List<Presentation> selectedPresentations) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < selectedPresentations.size(); ++i) {
            Object obj = selectedPresentations.get(i);
            if (!(obj instanceof JomtPresentation)) {
                continue;
            } else if (obj instanceof TextPresentation) {
                // text の Depth は無視
                continue;    
            } else {
                JomtPresentation pre = (JomtPresentation) obj;
                min = Math.min(min, pre.getDepth());
            }
        }
        return min;
    }

    private static List<Presentation> collectPresentations(UMLDiagram diagram) {
        List<Presentation> presentations = new ArrayList<Presentation>();
        // Partitions are kept unless they are expandable and not folded. Header cells are dropped,
        // and everything else is kept.
        for (Presentation p : diagram.getPresentations()) {
            if (p instanceof ActivityPartitionPresentation) {
                ActivityPartitionPresentation actPPre = (ActivityPartitionPresentation) p;
                // skip partitions that are expandable but not folded
                if (!(actPPre.isExpandable() && !actPPre.isFolded())) {
                    presentations.add(actPPre);
                }
            } else if (!(p instanceof HeaderCellPresentation)) {
                // アクティビティのヘッダーセルは除く
                presentations.add(p);
            }
        }
        return presentations;
    }

}
