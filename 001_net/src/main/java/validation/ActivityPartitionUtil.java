/*
 * Reads and lays out the activity partitions (swimlanes) of an activity diagram together with
 * their presentations. Partitions form trees through getSubpartitions and getSuperPartition, and a
 * partition's presentation is the first one PresentationUtils2 lists for it. The root partition
 * for an orientation is the first top-level partition whose presentation has that isHorizontal
 * flag. Query methods walk those trees, sort by coordinate or by level (steps up to a top-level
 * partition) and hit-test points. Layout methods change sizes through setWidth2, move roots
 * through layoutWithin and translate nodes, edges and free figures by matching offsets, with no
 * state kept between calls.
 */
package validation;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.ForkNodePresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JoinNodePresentation;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LinePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.PathPresentation;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.PolyLinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.project.Facet;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only static members; the two size constants and the logger are the only fields, so each call
 * works solely on the diagram and presentations it is given.
 */
public class ActivityPartitionUtil {

    private static final double minPartitionSize = 15.0d;
    public static final double defaultPartitionSize = 25.0d;

    private static final Logger log = LoggerFactory.getLogger(ActivityPartitionUtil.class);

    /**
     * Builds a UML partition and its presentation, places the presentation outside the origin on
     * the cross axis, and registers the partition as a top-level partition of the activity. It
     * then attaches the presentation to the diagram. The returned partition is the model side; its
     * presentation can be reached through getPresentation.
     */
    public static ActivityPartition createPartition(UMLActivityDiagram diagram, boolean isHorizontal) {
        // Creates a new partition and adds to diagram
        // Position horizontal partitions at left
        // Position vertical partitions at top

        ActivityPartition partition = UMLFactory.eINSTANCE.createActivityPartition();
        ActivityPartitionPresentation p = JmodelFactory.INSTANCE.createActivityPartitionPresentation();
        p.setHorizontal(isHorizontal);
        if (isHorizontal) {
            // p has no model element yet, so getPartitionSize cannot match it against the deepest
            // presentations and ends with p.getLabelWidth(). With a label width of 25, a
            // horizontal partition starts at x = -50 and a vertical one at y = -50.
            p.setLocation(0d - 2 * getPartitionSize(diagram, p), 0d);
        } else {
            p.setLocation(0d, 0d - 2 * getPartitionSize(diagram, p));

        }

        // Adding the partition to the activity makes it top-level, so it joins the lists scanned
        // by getRootPartitions and getRootPartition.
        diagram.getActivity().getPartitions().add(partition);

        // The name is set only when a facet is found; otherwise the partition keeps no name. The
        // localized lookup receives both the resource key and its resolved string.
        Facet facet = ProjectUtil.getFacet(partition);
        if (facet != null) {
            String defaultName = "uml.dimension.label";
            String name = DalvavoEnvironment.getResources().getString(
                    defaultName);
            partition.setName(ProjectUtil.getLocalizedName(partition, facet.getSymbolicName(), defaultName, name, UMLPackage.Literals.NAMED_ELEMENT__NAME));
        }
        // Marks the new top-level partition as a dimension in the UML model.
        partition.setIsDimension(true);
        p.setDoAutoResize(false);

        // Connect partition and presentation
        p.setModel(partition);

        // Add presentation to diagram
        diagram.addPresentation(p);

        // Reposition
        ActivityPartitionPresentation partPres = p;
        // Bounds are updated only after the presentation has both its model element and its
        // diagram.
        partPres.updateBounds();
        return partition;
    }

    /**
     * Returns presentations of every partition below the top-level ones, in both orientations,
     * ordered by left edge. Top-level presentations are left out because getPartitionPresentations
     * only adds subpartitions.
     */
    public static List<ActivityPartitionPresentation> getAllPresentationsSorted(UMLActivityDiagram diagram) {
        List<ActivityPartitionPresentation> partitions = getPartitionPresentations(diagram);
        sortByCoordinate(partitions, false);
        return partitions;
    }

    /**
     * Returns descendants of the root for the given orientation, ordered by top edge when
     * horizontal and by left edge when vertical. The list is empty when no root of that
     * orientation exists.
     */
    public static List<ActivityPartitionPresentation> getSortedOrientedPresentations(UMLActivityDiagram diagram, boolean isHorizontal) {
        List<ActivityPartitionPresentation> partitions = getPresentations(diagram, isHorizontal);
        sortByCoordinate(partitions, isHorizontal);
        return partitions;
    }

    /**
     * The root comes first, followed by its descendants in depth-first order. isHorizontal selects
     * the root, and collectSubpartitionsByOrientation passes it along without testing it, so
     * descendants are included whatever their own presentation's orientation. The result is empty
     * when no root matches.
     */
    public static List<ActivityPartition> getOrientationPartitions(UMLActivityDiagram diagram, boolean isHorizontal) {
        // Returns partitions with the given orientation
        List<ActivityPartition> partitions = new ArrayList<ActivityPartition>();
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal);

        if (root != null) {
            partitions.add(root);
            partitions = collectSubpartitionsByOrientation(partitions, root, isHorizontal);
        }
        return partitions;
    }

    /**
     * Walks depth-first, parent before children, in subpartition order. The contains check keeps
     * each partition once, and the same list instance is filled and returned at every level.
     */
    private static List<ActivityPartition> collectSubpartitionsByOrientation(List<ActivityPartition> partitions,
                                                                             ActivityPartition partition, boolean isHorizontal) {
        // Collects all nested subpartitions of partition
        List<ActivityPartition> partitions2 = partition.getSubpartitions();
        for (int i = 0; i < partitions2.size(); i++) {
            ActivityPartition orientationPartition = partitions2.get(i);
            if (!partitions.contains(orientationPartition)) {
                partitions.add(orientationPartition);
            }
            partitions = collectSubpartitionsByOrientation(partitions, orientationPartition, isHorizontal);
        }
        return partitions;
    }

    /**
     * Each top-level partition is followed by all its descendants, so the result holds every
     * partition of the activity in depth-first order. No presentation check is made.
     */
    public static List<ActivityPartition> getAllPartitions(UMLActivityDiagram diagram) {
        // Gets all x and y partitions
        List<ActivityPartition> partitions = new ArrayList<ActivityPartition>();
        List<ActivityPartition> root = getRootPartitions(diagram);
        for (int i = 0; i < root.size(); i++) {
            ActivityPartition partition2 = root.get(i);
            partitions.add(partition2);
            partitions = addSubpartitions(partitions, partition2);
        }
        return partitions;
    }

    private static List<ActivityPartition> addSubpartitions(List<ActivityPartition> partitions,
                                                            ActivityPartition partition) {
        // Adds all nested subpartitions of partition
        List<ActivityPartition> partitions2 = partition.getSubpartitions();
        for (int i = 0; i < partitions2.size(); i++) {
            ActivityPartition orientationPartition = partitions2.get(i);
            if (!partitions.contains(orientationPartition)) {
                partitions.add(orientationPartition);
            }
            partitions = addSubpartitions(partitions, orientationPartition);
        }
        return partitions;
    }

    /**
     * Returns all top-level partitions of the activity, regardless of orientation or presentation.
     */
    public static List<ActivityPartition> getRootPartitions(UMLActivityDiagram diagram) {
        // Gets the top-level partitions of the diagram's activity
        return diagram.getActivity().getPartitions();
    }

    /**
     * Returns the first top-level partition, in the activity's order, whose presentation has the
     * requested orientation. Partitions without a presentation are skipped, so a non-null result
     * always has one; getHorizontalRoot and getVerticalRoot rely on this when they read get(0). A
     * null diagram or activity gives null.
     */
    public static ActivityPartition getRootPartition(UMLActivityDiagram diagram, boolean isHorizontal) {
        // Get first partition with given orientation
        if (diagram == null) {
            return null;
        }
        Activity activity = diagram.getActivity();
        if (activity != null) {
            List<ActivityPartition> partitions = activity.getPartitions();
            for (int i = 0; i < partitions.size(); i++) {
                ActivityPartition partition = partitions.get(i);
                ActivityPartitionPresentation pres = getPresentation(partition);
                if (pres != null && pres.isHorizontal() == isHorizontal) {
                    return partition;
                }
            }
        }
        return null;
    }

    /**
     * Walks every top-level partition but adds only the presentations of its descendants, so the
     * top-level presentations themselves are not in the result. Order is depth-first, parent
     * before children.
     */
    public static List<ActivityPartitionPresentation> getPartitionPresentations(UMLActivityDiagram diagram) {
        // Gets all partition presentations
        List<ActivityPartition> partitions = getRootPartitions(diagram);
        List<ActivityPartitionPresentation> collector = new ArrayList<ActivityPartitionPresentation>();
        for (ActivityPartition partition : partitions) {
            collector = ActivityPartitionUtil.collectSubpartitionPresentations(collector, partition);
        }
        return collector;
    }

    /**
     * Adds the first presentation of each subpartition, then recurses into it. A subpartition
     * without a presentation is passed over, but its children are still visited.
     */
    public static List<ActivityPartitionPresentation> collectSubpartitionPresentations(
            List<ActivityPartitionPresentation> collector, ActivityPartition partition) {
        // Collects subpartitions from top level
        List<ActivityPartition> partitions2 = partition.getSubpartitions();
        for (int i = 0; i < partitions2.size(); i++) {
            ActivityPartition partition2 = partitions2.get(i);
            List<Presentation> presentations = PresentationUtils2.getPresentations(partition2);
            if (presentations.size() > 0) {
                // The partition's first presentation is cast, so it must be an
                // ActivityPartitionPresentation.
                ActivityPartitionPresentation pres = (ActivityPartitionPresentation) presentations.get(0);
                if (!collector.contains(pres)) {
                    collector.add(pres);
                }
            }
            collector = collectSubpartitionPresentations(collector, partition2);
        }
        return collector;
    }

    /**
     * Returns descendants of the orientation's root, not the root itself. The root is chosen by
     * orientation; below it, only direct children are filtered by orientation (see
     * collectPresentations).
     */
    public static List<ActivityPartitionPresentation> getPresentations(UMLActivityDiagram diagram,
                                                                       boolean isHorizontal) {
        // Gets all top level partition presentations with given orientation
        ArrayList<ActivityPartitionPresentation> collector = new ArrayList<ActivityPartitionPresentation>();
        ActivityPartition partition = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal);
        if (partition == null) {
            return collector;
        }
        return collectPresentations(collector, partition, isHorizontal);
    }

    /**
     * Orientation is tested only for the direct subpartitions of partition. Deeper levels are
     * added by collectSubpartitionPresentations, which takes every presentation it finds. A child
     * of the wrong orientation is left out, yet its own descendants are still collected.
     */
    private static List<ActivityPartitionPresentation> collectPresentations(
            List<ActivityPartitionPresentation> collector, ActivityPartition partition, boolean isHorizontal) {
        // Collects top level partition presentations with given orientation
        List<ActivityPartition> partitions2 = partition.getSubpartitions();
        for (int i = 0; i < partitions2.size(); i++) {
            ActivityPartition partition2 = partitions2.get(i);
            List<Presentation> presentations = PresentationUtils2.getPresentations(partition2);
            if (presentations.size() > 0) {
                ActivityPartitionPresentation p = (ActivityPartitionPresentation) presentations.get(0);
                if (!collector.contains(p) && p.isHorizontal() == isHorizontal) {
                    collector.add(p);
                }
            }
            collector = collectSubpartitionPresentations(collector, partition2);
        }
        return collector;
    }

    /**
     * Counts the descendants found by collectPresentations plus one for the root itself. A
     * horizontal root with three leaf subpartitions gives 3 + 1 = 4; no root gives 0.
     */
    public static int countPresentations(UMLActivityDiagram diagram, boolean isHorizontal) {
        // Gets number of top level partition presentations with given orientation
        ArrayList<ActivityPartitionPresentation> collector = new ArrayList<ActivityPartitionPresentation>();
        ActivityPartition partition = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal);
        if (partition == null) {
            return 0;
        }
        return collectPresentations(collector, partition, isHorizontal).size() + 1;
    }

    /**
     * Sorts in place by getLevel, lowest level first. Collections.sort is stable, so presentations
     * on the same level keep their previous order. Each comparison recomputes both levels by
     * walking up the super partitions.
     */
    public static void sortByDepthAscending(List<ActivityPartitionPresentation> partitions) {
        Collections.sort(partitions, new Comparator<ActivityPartitionPresentation>() {
            public int compareLevels(ActivityPartitionPresentation presentation1,
                                     ActivityPartitionPresentation presentation2) {
                // Sort in ascending order -> top-most partition first
                double level1 = ActivityPartitionUtil.getLevel((ActivityPartition) presentation1.getModelElement());
                double level2 = ActivityPartitionUtil.getLevel((ActivityPartition) presentation2.getModelElement());
                if (level1 < level2) {
                    return -1;
                } else if (level1 > level2) {
                    return 1;
                }
                return 0;
            }

            @Override
            public int compare(ActivityPartitionPresentation p1, ActivityPartitionPresentation p2) {
                return this.compareLevels((ActivityPartitionPresentation) p1, (ActivityPartitionPresentation) p2);
            }
        });
    }

    /**
     * Works like sortByDepthAscending with the order reversed: deepest partitions come first, and
     * ties keep their previous order.
     */
    public static void sortByDepthDescending(List<ActivityPartitionPresentation> partitions) {
        Collections.sort(partitions, new Comparator<ActivityPartitionPresentation>() {

            public int compareLevels(ActivityPartitionPresentation presentation1,
                                     ActivityPartitionPresentation presentation2) {

                // Sort in descending order
                double level1 = ActivityPartitionUtil.getLevel((ActivityPartition) presentation1.getModelElement());
                double level2 = ActivityPartitionUtil.getLevel((ActivityPartition) presentation2.getModelElement());
                if (level1 > level2) {
                    return -1;
                } else if (level1 < level2) {
                    return 1;
                }
                return 0;
            }

            @Override
            public int compare(ActivityPartitionPresentation p1, ActivityPartitionPresentation p2) {
                return this.compareLevels((ActivityPartitionPresentation) p1, (ActivityPartitionPresentation) p2);
            }
        });
    }

    /**
     * Sorts in place, ascending: horizontal partitions by getTop and vertical ones by getLeft,
     * which is the order they are stacked in. Equal coordinates keep their previous order because
     * the sort is stable.
     */
    public static void sortByCoordinate(List<ActivityPartitionPresentation> partitions, boolean isHorizontal) {
        Comparator<ActivityPartitionPresentation> comparator = null;
        if (isHorizontal) {
            comparator = new Comparator<ActivityPartitionPresentation>() {
                public int compareTop(ActivityPartitionPresentation presentation1,
                                      ActivityPartitionPresentation presentation2) {
                    double top1 = presentation1.getTop();
                    double top2 = presentation2.getTop();
                    if (top1 < top2) {
                        return -1;
                    } else if (top1 > top2) {
                        return 1;
                    }
                    return 0;
                }

                @Override
                public int compare(ActivityPartitionPresentation p1, ActivityPartitionPresentation p2) {
                    return this.compareTop(p1, p2);
                }
            };
        } else {
            comparator = new Comparator<ActivityPartitionPresentation>() {
                public int compareLeft(ActivityPartitionPresentation presentation1,
                                       ActivityPartitionPresentation presentation2) {
                    double top1 = presentation1.getLeft();
                    double top2 = presentation2.getLeft();
                    if (top1 < top2) {
                        return -1;
                    } else if (top1 > top2) {
                        return 1;
                    }
                    return 0;
                }

                @Override
                public int compare(ActivityPartitionPresentation p1, ActivityPartitionPresentation p2) {
                    return this.compareLeft(p1, p2);
                }
            };
        }
        Collections.sort(partitions, comparator);
    }

    /**
     * Finds the partition presentation under p among the root's subpartitions for one orientation,
     * working on the main axis (y for horizontal, x for vertical). A point before the first
     * subpartition goes to findDeepestPresentation. A point past the last one is pulled back onto
     * the last one's far edge, and any other point is searched directly. The result is null when
     * there is no root, no subpartition presentation, or no match.
     */
    public static ActivityPartitionPresentation findPresentationAt(UMLActivityDiagram diagram, Point2 p,
                                                                   boolean isHorizontal) {

        // Returns partition presentation at given point in given diagram

        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal);
        if (root == null) {
            return null;
        }
        // Only direct subpartitions are considered here; deeper ones are reached through the
        // search helpers.
        List<ActivityPartition> partitions = root.getSubpartitions();
        List<ActivityPartitionPresentation> pres = toPresentations(partitions);
        sortByCoordinate(pres, isHorizontal);

        if (pres.size() > 0) {
            ActivityPartitionPresentation pres1 = pres.get(0);
            ActivityPartitionPresentation pres2 = pres.get(pres.size() - 1);
            boolean above = false;
            boolean below = false;
            // above and below compare p with the first and last presentations after sorting. For
            // horizontal subpartitions spanning y 100 to 400, p.y 50 is above, p.y 450 is below
            // and p.y 250 is neither.
            if (isHorizontal) {
                above = p.y < pres1.getTop() ? true : false;
                below = p.y > pres2.getBottom() ? true : false;
            } else {
                above = p.x < pres1.getLeft() ? true : false;
                below = p.x > pres2.getRight() ? true : false;
            }

            if (above) {
                // p is above top partitions in diagram
                return findDeepestPresentation(pres1, p, isHorizontal);
            } else if (below) {
                // p is below top-most partitions
                Point2 bottom = new Point2(p);
                // The clamped point lies exactly on the last presentation's bottom or right edge,
                // which findPresentationIn counts as inside because its upper bound is inclusive
                // (<=). With the last bottom at 400, p.y 450 becomes 400 and matches the last
                // presentation.
                if (isHorizontal) {
                    // dummy point below bottom-most horizontal partition
                    bottom.setLocation(p.x,
                            pres2.getBottom());
                } else {
                    // dummy point to right of right-most vertical partition
                    bottom.setLocation(pres2.getRight(), p.y);
                }
                return findPresentationIn(diagram, pres, bottom, isHorizontal);
            } else {
                return findPresentationIn(diagram, pres, p, isHorizontal);
            }
        }
        return null;
    }

    /**
     * Descends from parent along its first subpartition in coordinate order. It stops at a
     * partition with no subpartition presentations, or at one whose position lies just ahead of p
     * on the cross axis. It is used for points lying before the first subpartition.
     */
    private static ActivityPartitionPresentation findDeepestPresentation(ActivityPartitionPresentation parent, Point2 p,
                                                                         boolean isHorizontal) {
        // Finds deepest partition presentation above/left of top presentations

        List<ActivityPartition> subPartitions = ((ActivityPartition) parent.getModelElement()).getSubpartitions();
        // No subpartitions, or none with a presentation, makes parent itself the result.
        if (subPartitions.size() == 0) {
            return parent;
        }
        List<ActivityPartitionPresentation> pres = toPresentations(subPartitions);
        sortByCoordinate(pres, isHorizontal);
        if (pres.size() == 0) {
            return parent;
        }

        // sameLevel holds when the presentation's cross-axis coordinate lies strictly between p
        // and p plus parent's label width. With location.x 100 and label width 25, p.x 80 stops
        // here (105 > 100), while p.x 60 descends further (85 is not above 100).
        Point2 location = parent.getLocation2();
        boolean sameLevel = false;
        if (isHorizontal) {
            if (p.x < location.x && p.x + parent.getLabelWidth() > location.x) {
                sameLevel = true;
            } else {
                sameLevel = false;
            }
        } else {
            if (p.y < location.y && p.y + parent.getLabelWidth() > location.y) {
                sameLevel = true;
            } else {
                sameLevel = false;
            }
        }

        if (sameLevel) {
            return parent;
        } else {
            return ActivityPartitionUtil.findDeepestPresentation(pres.get(0), p, isHorizontal);
        }
    }

    public static List<ActivityPartitionPresentation> toPresentations(List<ActivityPartition> partitions) {
        List<ActivityPartitionPresentation> pres = new ArrayList<ActivityPartitionPresentation>();
        for (int i = 0; i < partitions.size(); i++) {
            List<Presentation> presentations = PresentationUtils2.getPresentations(partitions.get(i));
            if (presentations.size() > 0) {
                pres.add((ActivityPartitionPresentation) presentations.get(0));
            }
        }
        return pres;
    }

    /**
     * Walks pres in coordinate order and returns the first presentation whose main-axis span holds
     * p: p.y in (top, bottom] for horizontal, p.x in (left, right] for vertical. A point inside
     * that span and within the header band (from the left or top edge out to getPartitionSize)
     * selects that presentation itself. Otherwise the search continues in its subpartitions. The
     * caller's list is sorted in place.
     */
    private static ActivityPartitionPresentation findPresentationIn(UMLActivityDiagram diagram,
                                                                    List<ActivityPartitionPresentation> pres, Point2 p, boolean isHorizontal) {
        // Finds a partition presentation inside another
        sortByCoordinate(pres, isHorizontal);
        if (pres.size() > 0) {
            for (ActivityPartitionPresentation presentation : pres) {
                boolean sameLevel = false;
                boolean within = false;

                // Take a horizontal presentation with top 100, bottom 200, left 0 and partition
                // size 25. p (10, 150) lies in both the span and the header band, so it is
                // returned. p (60, 150) is in the span but past the header, so its subpartitions
                // are searched.
                if (isHorizontal) {
                    sameLevel = p.y > presentation.getTop() && p.y <= presentation.getBottom() ? true : false;
                    within = p.x > presentation.getLeft() && p.x < presentation.getLeft()
                            + ActivityPartitionUtil.getPartitionSize(diagram, presentation) ? true : false;
                } else {
                    sameLevel = p.x > presentation.getLeft() && p.x <= presentation.getRight() ? true : false;
                    within = p.y > presentation.getTop() && p.y < presentation.getTop()
                            + ActivityPartitionUtil.getPartitionSize(diagram, presentation) ? true : false;
                }
                if (sameLevel) {
                    if (within) {
                        return presentation;
                    }
                    // A leaf, or a partition whose children have no presentations, is returned for
                    // any point in its span. Otherwise the nested result is returned as is, so a
                    // point in the parent's span that misses every child gives null.
                    List<ActivityPartition> subPartitions = ((ActivityPartition) presentation.getModelElement())
                            .getSubpartitions();
                    if (subPartitions.size() > 0) {
                        List<ActivityPartitionPresentation> subPress = toPresentations(subPartitions);
                        if (subPress.size() > 0) {
                            return findPresentationIn(diagram, subPress, p, isHorizontal);
                        }
                        return presentation;
                    }
                    return presentation;
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the diagram has no partition presentations below the top level, or when p
     * hits a partition of at least one orientation through findPresentationAtPoint. It is false
     * only when partitions exist and both lookups return null.
     */
    public static boolean isInsidePartitions(Point2 p, UMLActivityDiagram diagram) {
        // Returns true if p is inside any partition or if there are no partitions

        List<ActivityPartitionPresentation> pres = getPartitionPresentations(diagram);
        if (pres != null && pres.size() != 0) {
            ActivityPartitionPresentation vertPres = findPresentationAtPoint(diagram, p, false);
            ActivityPartitionPresentation horzPres = findPresentationAtPoint(diagram, p, true);
            if (vertPres == null && horzPres == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds a leaf partition of the given orientation that contains the node, judged by
     * node.getInPartitions. Anything that is not an ActivityNode, null included, gives null.
     */
    public static ActivityPartition findLeafPartitionOfNode(UMLActivityDiagram diagram, EObject element,
                                                            boolean isHorizontal) {

        if (!(element instanceof ActivityNode)) {
            return null;
        }
        ActivityNode node = (ActivityNode) element;

        // Keeps partitions that have a presentation of the wanted orientation and no
        // subpartitions; the first one in getInPartitions order wins. A node listed only in
        // non-leaf partitions gives null.
        Optional<ActivityPartition> partition = node.getInPartitions().stream() //
                .filter(p -> getPresentation(p) != null && (getPresentation(p).isHorizontal() == isHorizontal)
                        && p.getSubpartitions().isEmpty())
                .findFirst();
        if (partition.isPresent()) {
            return partition.get();
        }
        return null;
    }

    /**
     * The totals come from getTotalSubpartitionSize. verticalSize sums the vertical root's direct
     * children and is applied to the horizontal descendants; horizontalSize works the other way
     * round. Each affected presentation gets its getWidth3 minus the difference through setWidth2,
     * so width 400 with verticalSize 350 takes 50 off each horizontal descendant. A zero total
     * skips that orientation.
     */
    public static void adjustPartitionSizes(UMLActivityDiagram diagram, double width, double height) {
        // Shrinks nested partitions by the difference between the given and the current total sizes
        double verticalSize = getTotalSubpartitionSize(diagram, false);
        double horizontalSize = getTotalSubpartitionSize(diagram, true);
        if (width != verticalSize && verticalSize != 0d) {
            for (ActivityPartitionPresentation pres : getPresentations(diagram, true)) {
                if (getLevel((ActivityPartition) pres.getModelElement()) == 0) {
                    break;
                }
                pres.setWidth2(pres.getWidth3() - (width - verticalSize));
            }
        }
        if (height != horizontalSize && horizontalSize != 0d) {
            for (ActivityPartitionPresentation pres : getPresentations(diagram, false)) {
                if (getLevel((ActivityPartition) pres.getModelElement()) == 0) {
                    return;
                }
                pres.setWidth2(pres.getWidth3() - (height - horizontalSize));
            }
        }
    }

    /**
     * Compares the requested level counts with the diagram's getRightLevel and getLeftLevel. When
     * width exceeds getRightLevel, each vertical descendant shrinks by the excess times the
     * vertical root's label width. When height exceeds getLeftLevel, each horizontal descendant
     * shrinks in the same way. For example, width 4, getRightLevel 2 and a root label width of 25
     * take 50 off each vertical descendant.
     */
    public static void resizeForLevels(UMLActivityDiagram diagram, int width, int height) {
        // Adjusts partition sizes when the number of levels exceeds the diagram's maximum
        int maxHorz = diagram.getRightLevel();
        int maxVert = diagram.getLeftLevel();
        if (width > maxHorz) {
            // reset vertical partitions
            List<ActivityPartitionPresentation> pres = getPresentations(diagram, false);
            for (ActivityPartitionPresentation pres2 : pres) {
                ActivityPartition part2 = (ActivityPartition) pres2.getModelElement();
                double level2 = ActivityPartitionUtil.getLevel(part2);
                if (level2 == 0) {
                    break;
                }
                // The root lookup repeats on each pass. A non-empty descendant list implies a
                // root, and getRootPartition only returns partitions with a presentation, so
                // get(0) finds one.
                List<Presentation> pres3 = PresentationUtils2
                        .getPresentations(ActivityPartitionUtil.getRootPartition(diagram, false));
                ActivityPartitionPresentation root = (ActivityPartitionPresentation) pres3.get(0);
                double size = (double) (width - maxHorz) * root.getLabelWidth();
                pres2.setWidth2(pres2.getWidth3() - size);
            }
        }
        if (height > maxVert) {
            // reset horizontal partitions
            List<ActivityPartitionPresentation> pres = getPresentations(diagram, true);
            for (ActivityPartitionPresentation pres2 : pres) {
                ActivityPartition part2 = (ActivityPartition) pres2.getModelElement();
                double level2 = ActivityPartitionUtil.getLevel(part2);
                if (level2 == 0) {
                    break;
                }
                List<Presentation> pres3 = PresentationUtils2
                        .getPresentations(ActivityPartitionUtil.getRootPartition(diagram, true));
                ActivityPartitionPresentation root = (ActivityPartitionPresentation) pres3.get(0);
                double size = (double) (height - maxVert) * root.getLabelWidth();
                pres2.setWidth2(pres2.getWidth3() - size);
            }
        }
    }

    /**
     * Uses partPres as the reference and updates every other non-top-level partition presentation.
     * One of the same orientation and level gets partPres's getWidth3 and its cross-axis position,
     * and its nodes follow. All others get a size built from the opposite root's total
     * subpartition size plus a number of label widths.
     */
    public static void alignPartitions(UMLActivityDiagram diagram, ActivityPartitionPresentation partPres) {
        // Aligns partitions with the same orientation and level as partPres and resizes the others

        ActivityPartition partition1 = (ActivityPartition) partPres.getModelElement();

        int level1 = ActivityPartitionUtil.getLevel(partition1);
        List<ActivityPartitionPresentation> pres = ActivityPartitionUtil.getPartitionPresentations(diagram);
        double x = partPres.getLocation2().x;
        double y = partPres.getLocation2().y;

        for (ActivityPartitionPresentation pres2 : pres) {
            ActivityPartition partition2 = (ActivityPartition) pres2.getModelElement();
            int level2 = ActivityPartitionUtil.getLevel(partition2);
            // A top-level reference (level 0) ends the loop on its first pass, so no presentation
            // changes.
            if (level1 == 0) {
                break;
            }
            if (partition2 == partition1) {
                continue;
            }

            if (pres2.isHorizontal() == partPres.isHorizontal()) {
                if (level1 == level2) {
                    pres2.setWidth2(partPres.getWidth3());
                    // Vertical presentations take partPres's y and keep their x; horizontal ones
                    // take its x and keep their y. moveContents shifts nodes along x for
                    // horizontal partitions and along y for vertical ones, which is the only axis
                    // that changes here.
                    if (!pres2.isHorizontal()) {
                        Point2 newPos = new Point2(pres2.getLocation2().x, y);
                        Point2 oldPos = pres2.getLocation2();
                        pres2.setLocation(newPos.x, newPos.y);
                        double dx = newPos.x - oldPos.x;
                        double dy = newPos.y - oldPos.y;
                        moveContents(pres2, dx, dy);
                    } else {
                        Point2 newPos = new Point2(x, pres2.getLocation2().y);
                        Point2 oldPos = pres2.getLocation2();
                        pres2.setLocation(newPos.x, newPos.y);
                        double dx = newPos.x - oldPos.x;
                        double dy = newPos.y - oldPos.y;
                        moveContents(pres2, dx, dy);
                    }
                } else {
                    // For the same orientation at a different level, the base is the summed size
                    // of the opposite-orientation root's subpartitions. When that total is zero,
                    // partPres's getWidth3 minus its label width is used instead.
                    double patitionSize = ActivityPartitionUtil.getTotalSubpartitionSize(diagram,
                            !pres2.isHorizontal());
                    if (patitionSize == 0d) {
                        patitionSize = partPres.getWidth3() - partPres.getLabelWidth();
                    }
                    // One label width is added for each level between the two, plus one. With a
                    // base of 300, level1 2, level2 1 and label width 25, the new size is 300 + (2
                    // - 1 + 1) * 25 = 350.
                    pres2.setWidth2(patitionSize + ((double) level1 - (double) level2 + 1d) * pres2.getLabelWidth());
                    log.debug("[A]{} {} partitionLevel={}", pres2, partPres, level2);
                }
            } else {
                // Orientations differ
                double patitionSize = 0d;
                int maxLevel = -1;
                // Opposite orientations use the other root's total and the diagram's level limit:
                // getLeftLevel for a horizontal pres2 and getRightLevel for a vertical one, the
                // same pairing as getMaxLevel. With total 300, maxLevel 2, level2 1 and label
                // width 25, the size is 300 + 2 * 25 = 350.
                if (pres2.isHorizontal()) {
                    patitionSize = ActivityPartitionUtil.getTotalSubpartitionSize(diagram, false);
                    maxLevel = diagram.getLeftLevel();
                } else {
                    patitionSize = ActivityPartitionUtil.getTotalSubpartitionSize(diagram, true);
                    maxLevel = diagram.getRightLevel();
                }
                pres2.setWidth2(patitionSize + ((double) maxLevel - (double) level2 + 1d) * pres2.getLabelWidth());
                log.debug("[B]{} {} dgmMaxLevel={} partitionLevel={}", pres2, partPres, maxLevel, level2);
            }
        }
    }

    /**
     * Checks horizontal leaves first; vertical leaves are checked only when the horizontal test is
     * false.
     */
    public static boolean spansAnyPartitions(List<JomtPresentation> nodes, UMLActivityDiagram diagram) {
        // Returns true if the nodes lie in different leaf partitions of either orientation
        return ActivityPartitionUtil.spansPartitions(nodes, diagram, true) || ActivityPartitionUtil
                .spansPartitions(nodes, diagram, false);
    }

    /**
     * Reads only ActivityNodePresentation entries and compares their leaf partitions of one
     * orientation. The first node that has a leaf partition sets the reference, because
     * groupPartition stays null while nodes have none. Later nodes without a leaf are ignored.
     * Nodes in leaves A, A, B return true at the third node; a single node, or nodes all in one
     * leaf, return false.
     */
    public static boolean spansPartitions(List<JomtPresentation> presList, UMLActivityDiagram diagram, boolean x) {
        // Returns true if the nodes lie in different leaf partitions of the given orientation
        ActivityPartition groupPartition = null;
        boolean other = false;
        for (int i = 0; i < presList.size(); i++) {
            Object pres = presList.get(i);
            if (pres instanceof ActivityNodePresentation) {
                EObject node = ((ActivityNodePresentation) pres).getModelElement();
                ActivityPartition partition = ActivityPartitionUtil.findLeafPartitionOfNode(diagram, node, x);
                if (groupPartition == null) {
                    groupPartition = partition;
                } else {
                    if (partition != null && partition != groupPartition) {
                        other = true;
                        break;
                    }
                }
            }
        }
        return other;
    }

    /**
     * yLevel and xLevel hold the diagram's current getRightLevel and getLeftLevel. When newX
     * exceeds getRightLevel and getLeftLevel is not -1, the horizontal root moves by minus the
     * excess times its label width. The vertical root is handled the same way with newY and
     * getLeftLevel. For example, getRightLevel 1, newX 3 and label width 25 move the horizontal
     * root by -50.
     */
    public static void updateLevelOffsets(UMLActivityDiagram diagram, int newX, int newY) {
        // Adjust top partition in diagram if levels increased in either orientation

        int yLevel = diagram.getRightLevel();
        int xLevel = diagram.getLeftLevel();
        double offset = 0d;
        if (newX > yLevel && xLevel != -1) {
            offset = newX - yLevel;
            // When the current level is -1, the excess is reduced by two: newX 1 gives 1 - (-1) -
            // 2 = 0, so no shift.
            if (yLevel == -1) {
                offset = offset - 2;
            }
            ActivityPartition topPartition = ActivityPartitionUtil.getRootPartition(diagram, true);
            if (topPartition != null) {
                ActivityPartitionPresentation pres = ActivityPartitionUtil.getPresentation(topPartition);
                if (pres != null) {
                    ActivityPartitionUtil.moveRootPartition(diagram, -(offset * pres.getLabelWidth()), true, true);
                }
            }
        }

        if (newY > xLevel && yLevel != -1) {
            offset = newY - xLevel;
            if (xLevel == -1) {
                offset = offset - 2;
            }
            ActivityPartition topPartition = ActivityPartitionUtil.getRootPartition(diagram, false);
            if (topPartition != null) {
                ActivityPartitionPresentation pres = ActivityPartitionUtil.getPresentation(topPartition);
                if (pres != null) {
                    ActivityPartitionUtil.moveRootPartition(diagram, -(offset * pres.getLabelWidth()), false, true);
                }
            }
        }
    }

    /**
     * Shifts the first presentation of each node the partition owns, along x only for horizontal
     * partitions and along y only for vertical ones. Control points of each owned edge's path move
     * by the full (dx, dy). A null presentation or model element leaves everything in place.
     */
    private static void moveContents(ActivityPartitionPresentation partPres, double dx, double dy) {
        // offsets partition contents by dx/dy
        if (partPres == null) {
            return;
        }
        ActivityPartition partition = (ActivityPartition) partPres.getModelElement();
        if (partition == null) {
            return;
        }

        for (ActivityNode node : partition.getNodes()) {
            List<Presentation> pres = PresentationUtils2.getPresentations(node);
            if (!pres.isEmpty()) {
                JomtPresentation nodePres = (JomtPresentation) pres.get(0);
                if (partPres.isHorizontal()) {
                    nodePres.setLocation2(new Point2(nodePres.getLocation2().x + dx, nodePres.getLocation2().y));
                } else {
                    nodePres.setLocation2(new Point2(nodePres.getLocation2().x, nodePres.getLocation2().y + dy));
                }
            }
        }
        Point2 delta = new Point2(dx, dy);
        // Only the first PathPresentation found for an edge is moved; edges without one are
        // skipped.
        for (ActivityEdge edge : partition.getEdges()) {
            PathPresentation path = (PathPresentation) Iterables.getFirst(
                    ElementReferenceFinder.findPresentations(edge, PathPresentation.class), null);
            if (path != null) {
                path.getControlPoints().forEach(cp -> ((Point2) cp).translate(delta));
            }
        }
    }

    /**
     * Falls back to 35 when no presentation is given; otherwise delegates to getPresentationSize.
     */
    public static double getPartitionSize(UMLActivityDiagram diagram, ActivityPartitionPresentation partP) {
        double size = 35d;

        if (partP != null) {
            size = getPresentationSize(diagram, partP);
        }
        return size;
    }

    /**
     * Returns the largest level among the descendants of the orientation's root, read from
     * getTopLevelPresentations, which keeps the deepest ones. It is -1 when the root is missing or
     * has no descendant presentations.
     */
    public static int getTopPartitionLevel(UMLActivityDiagram diagram, boolean isHorizontal) {
        // Returns level of top-most horizontal or vertical partitions
        List<ActivityPartitionPresentation> topPresentations = getTopLevelPresentations(diagram, isHorizontal);
        if (topPresentations.size() > 0) {
            return ActivityPartitionUtil.getLevel((ActivityPartition) topPresentations.get(0).getModelElement());
        }
        return -1;
    }

    /**
     * Keeps the presentations at the greatest level among the root's descendants. After the
     * ascending sort the scan runs from the end, so the deepest are met first. For levels [1, 2,
     * 3, 3], only the two level-3 presentations are returned, in reverse of their sorted order.
     * The result is empty when there are no descendants.
     */
    public static List<ActivityPartitionPresentation> getTopLevelPresentations(UMLActivityDiagram diagram,
                                                                               boolean isHorizontal) {
        List<ActivityPartitionPresentation> topPresentations = new ArrayList<ActivityPartitionPresentation>();
        List<ActivityPartitionPresentation> vPartitions = getPresentations(diagram, isHorizontal);
        sortByDepthAscending(vPartitions);
        int topLevel = 0;
        for (int i = vPartitions.size() - 1; i > -1; i--) {
            ActivityPartitionPresentation pres = vPartitions.get(i);
            ActivityPartition topPartition = (ActivityPartition) pres.getModelElement();
            int level = ActivityPartitionUtil.getLevel(topPartition);
            if (topLevel < level) {
                topPresentations.clear();
                topPresentations.add(pres);
                topLevel = level;
            } else if (topLevel == level) {
                topPresentations.add(pres);
                topLevel = level;
            }
        }
        return topPresentations;
    }

    /**
     * Climbs from oppositePartition's partition until its level equals child's, then returns that
     * partition's first presentation. With child at level 1 and the other at level 3, two steps up
     * reach the level-1 ancestor. If the other partition is not deeper than child, it is returned
     * unchanged. A top-level child or a missing model element gives null.
     */
    private static ActivityPartitionPresentation findAncestorPresentation(ActivityPartitionPresentation child,
                                                                          ActivityPartitionPresentation oppositePartition) {
        // Finds ancestor of oppositePartition at the same level as child

        ActivityPartition childPartition = (ActivityPartition) child.getModelElement();
        if (childPartition == null) {
            return null;
        }
        ActivityPartition parentPartition = (ActivityPartition) oppositePartition.getModelElement();
        if (parentPartition == null) {
            return null;
        }
        int childLevel = ActivityPartitionUtil.getLevel(childPartition);
        if (childLevel == 0) {
            // child partition is root, return null
            return null;
        }
        int parentLevel = ActivityPartitionUtil.getLevel(parentPartition);
        int level = parentLevel - childLevel;
        if (level > 0) {
            while (level != 0) {
                parentPartition = parentPartition.getSuperPartition();
                level--;
            }
        }
        return (ActivityPartitionPresentation) PresentationUtils2.getPresentations(parentPartition).get(0);
    }

    /**
     * Returns true when both are equal, or when parent's partition appears among the super
     * partitions of child's. The walk passes a super partition only if that partition has a
     * presentation. One without a presentation ends the search with false, unless it is parent's
     * partition itself.
     */
    private static boolean isAncestorOf(ActivityPartitionPresentation parent, ActivityPartitionPresentation child) {
        // return true if parent is an ancestor of child

        if (parent.equals(child)) {
            return true;
        }

        ActivityPartition parentPartition = (ActivityPartition) parent.getModelElement();
        ActivityPartition childPartition = (ActivityPartition) child.getModelElement();
        ActivityPartition superPartition = childPartition.getSuperPartition();
        ActivityPartitionPresentation pres = null;
        if (superPartition != null) {
            if (superPartition.equals(parentPartition)) {
                return true;
            }
            List<Presentation> superPresentations = PresentationUtils2.getPresentations(superPartition);
            if (superPresentations.size() > 0) {
                pres = (ActivityPartitionPresentation) superPresentations.get(0);
                return isAncestorOf(parent, pres);
            }
            return false;

        }
        return false;
    }

    /**
     * If parent is, or is an ancestor of, one of the deepest presentations, or if it is not a
     * leaf, the result is parent's label width. For a leaf outside every deepest chain, the last
     * deepest presentation is taken and its ancestor at parent's level is found. The span from
     * that ancestor down to it is returned; with label widths of 25, an ancestor at level 1 and a
     * deepest presentation at level 3 give 75.
     */
    public static double getPresentationSize(UMLActivityDiagram diagram, ActivityPartitionPresentation parent) {
        // Return the total width/height of partition and descendants
        // If partition is not a root and has no subpartitions, then return length from child back to parent

        List<ActivityPartitionPresentation> topPresentations = getTopLevelPresentations(diagram,
                parent.isHorizontal());
        if (topPresentations.size() > 0) {

            ActivityPartitionPresentation root = null;
            for (int i = 0; i < topPresentations.size(); i++) {
                ActivityPartitionPresentation pres = topPresentations.get(i);
                if (isAncestorOf(parent, pres)) {
                    root = pres;
                    break;
                }
            }
            if (root == null) {
                ActivityPartitionPresentation parentPres = parent;
                ActivityPartition parentPart = (ActivityPartition) parentPres.getModelElement();
                int childCount = parentPart == null ? -1 : parentPart.getSubpartitions().size();
                if (childCount == 0) {
                    ActivityPartitionPresentation pres = topPresentations.get(topPresentations.size() - 1);
                    ActivityPartitionPresentation ancestor = findAncestorPresentation(parentPres, pres);
                    if (ancestor != null) {
                        return getDepthSpan(ancestor, pres);
                    }
                }
            }
        }
        return parent.getLabelWidth();
    }

    /**
     * Starts with parentPres's label width and adds one label width for each step from childPres
     * up to parentPres's partition, using the width of the presentation being left. parentPres's
     * partition must lie on childPres's chain of super partitions, and every partition on the way
     * needs a presentation. Going from level 3 to level 1 adds two widths.
     */
    private static double getDepthSpan(ActivityPartitionPresentation parentPres,
                                       ActivityPartitionPresentation childPres) {
        double span = parentPres.getLabelWidth();
        ActivityPartition parent = (ActivityPartition) parentPres.getModelElement();
        ActivityPartition child = (ActivityPartition) childPres.getModelElement();
        while (!parent.equals(child)) {
            span = span + childPres.getLabelWidth();
            child = child.getSuperPartition();
            childPres = (ActivityPartitionPresentation) PresentationUtils2.getPresentations(child).get(0);
        }
        return span;
    }

    /**
     * Sums getHeight3 of the root's direct subpartitions that have a presentation; deeper levels
     * are not added, and the children's orientation is not rechecked. Children of 100 and 150 give
     * 250; no root or no children give 0.
     */
    public static double getTotalSubpartitionSize(UMLActivityDiagram diagram, boolean isHorizontal) {
        // Gets summed size of the root's direct subpartitions with given orientation

        double size = 0d;
        ActivityPartition topPartition = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal);
        if (topPartition != null) {
            List<ActivityPartition> siblings = topPartition.getSubpartitions();
            for (int i = 0; i < siblings.size(); i++) {
                ActivityPartition sibling = (ActivityPartition) siblings.get(i);
                List<Presentation> siblingPres = PresentationUtils2.getPresentations(sibling);
                if (siblingPres.size() > 0) {
                    ActivityPartitionPresentation siblingPartition = (ActivityPartitionPresentation) siblingPres.get(0);
                    size = size + siblingPartition.getHeight3();
                }
            }
        }
        return size;
    }

    /**
     * For a horizontal request, the result is the largest getHeight3 along the whole chain of
     * super partitions; otherwise only the direct super partition's getHeight3 is used. With a
     * parent of 200 and a grandparent of 300, horizontal gives 300 and vertical gives 200. A
     * top-level partition, or a parent without a presentation, gives 0.
     */
    public static double getParentExtent(ActivityPartitionPresentation child, boolean isHorizontal) {
        // Gets the maximum vertical or horizontal extent for parents with children in the same direction
        ActivityPartition partition = (ActivityPartition) child.getModelElement();
        ActivityPartition parent = partition.getSuperPartition();
        if (parent != null) {
            ActivityPartitionPresentation parentPart = ActivityPartitionUtil.getPresentation(parent);
            if (parentPart != null) {
                if (isHorizontal) {
                    double size = getParentExtent(parentPart, isHorizontal);
                    return Math.max(parentPart.getHeight3(), size);
                }
                return parentPart.getHeight3();
            }
        }
        return 0d;
    }

    /**
     * Sums getHeight3 of the direct subpartitions that have a presentation; a leaf gives 0.
     */
    public static double getSubpartitionsExtent(ActivityPartitionPresentation parent) {
        double size = 0d;
        List<ActivityPartition> subpartitions = ((ActivityPartition) parent.getModelElement()).getSubpartitions();
        for (int i = 0; i < subpartitions.size(); i++) {
            ActivityPartition subpartition = subpartitions.get(i);
            ActivityPartitionPresentation subpartitionPres = getPresentation(subpartition);
            if (subpartitionPres != null) {
                size = size + subpartitionPres.getHeight3();
            }
        }
        return size;
    }

    /**
     * Calls resetLayout2 on each leaf among the descendants of the opposite orientation's root.
     * Partitions with subpartitions are left alone.
     */
    public static void updateLeafPartitions(UMLActivityDiagram diagram, ActivityPartitionPresentation partPres) {
        // Relayout any leaf partitions in opposite orientation

        List<ActivityPartitionPresentation> pres = getPresentations(diagram, !partPres.isHorizontal());
        for (ActivityPartitionPresentation p : pres) {
            ActivityPartition partition = p.getActivityPartition();
            if (partition.getSubpartitions().size() == 0) {
                p.resetLayout2();
            }
        }
    }

    /**
     * Takes the first opposite-orientation presentation found by getPartitionPresentations, climbs
     * to its outermost parent presentation, and sizes that one to reach partPres's far edge. With
     * partPres's bottom at 500 and the root's top at 40, a horizontal match gets 460. Only one
     * presentation is resized; with no opposite presentation, nothing changes.
     */
    public static void adjustOppositePartition(UMLActivityDiagram diagram, ActivityPartitionPresentation partPres) {
        // Resize one opposite partition to fit within dimensions of partPres

        List<ActivityPartitionPresentation> presList = getPartitionPresentations(diagram);

        for (ActivityPartitionPresentation pres : presList) {
            if (pres.isHorizontal() == partPres.isHorizontal()) {
                continue;
            }
            ActivityPartitionPresentation root = ActivityPartitionUtil.getRootPresentation(pres);
            double size = 100d;
            if (pres.isHorizontal()) {
                size = partPres.getBottom() - root.getTop();
            } else {
                size = partPres.getRight() - root.getLeft();
            }

            root.setWidth2(size);
            break;
        }
    }

    /**
     * Climbs getParentPresentation links, which follow the presentation hierarchy rather than the
     * model, and returns the last presentation reached. child itself is returned when it has no
     * parent. Each parent must be an ActivityPartitionPresentation for the cast to hold.
     */
    public static ActivityPartitionPresentation getRootPresentation(ActivityPartitionPresentation child) {
        // Follows parent presentations up to the outermost one

        ActivityPartitionPresentation root = child;
        ActivityPartitionPresentation parent = (ActivityPartitionPresentation) root.getParentPresentation();
        while (parent != null) {
            root = parent;
            parent = (ActivityPartitionPresentation) root.getParentPresentation();
        }
        return root;
    }

    /**
     * Compares every non-top-level partition presentation with the first one and reports whether
     * any orientation differs. The list must not be empty, since get(0) is read before the loop.
     */
    public static boolean hasMixedOrientation(UMLActivityDiagram diagram) {
        List<ActivityPartitionPresentation> pres = getPartitionPresentations(diagram);
        boolean horizontal = pres.get(0).isHorizontal();
        int i = 1;
        boolean mixed = false;
        while (i < pres.size()) {
            if (horizontal != pres.get(i).isHorizontal()) {
                mixed = true;
                break;
            }
            i++;
        }
        return mixed;
    }

    /**
     * Returns true when child is the only direct subpartition of its orientation's root, and also
     * when no root of that orientation exists. A deeper child gives false whenever a root exists.
     */
    public static boolean isOnlySubpartition(ActivityPartitionPresentation child) {
        // Returns true if child is the only partition of given orientation

        boolean horizontal = child.isHorizontal();
        ActivityPartition root = ActivityPartitionUtil.getRootPartition((UMLActivityDiagram) child.getDiagram(), horizontal);
        if (root != null) {
            List<ActivityPartition> subPartitions = root.getSubpartitions();
            if (subPartitions.size() == 1 && subPartitions.get(0) == child.getModelElement()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Scans the top-level partitions and returns true at the first whose presentation has
     * partPres's orientation. This includes partPres itself when it is top-level.
     */
    public static boolean hasSameOrientationPartition(UMLActivityDiagram diagram,
                                                      ActivityPartitionPresentation partPres) {
        // Returns true if a top-level partition of the same orientation exists
        boolean horizontal = partPres.isHorizontal();
        Activity activity = diagram.getActivity();
        List<ActivityPartition> partitions = activity.getPartitions();
        for (int i = 0; i < partitions.size(); i++) {
            List<Presentation> pres = PresentationUtils2.getPresentations(partitions.get(i));
            // Every top-level partition is expected to have a presentation, since get(0) is read
            // without a check.
            ActivityPartitionPresentation partP = (ActivityPartitionPresentation) pres.get(0);
            if (partP.isHorizontal() == horizontal) {
                return true;
            }
        }
        return false;
    }

    /**
     * getRootPartition only returns partitions with a presentation, so get(0) finds one; the
     * result is null when there is no horizontal root.
     */
    public static ActivityPartitionPresentation getHorizontalRoot(UMLActivityDiagram diagram) {
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, true);
        if (root != null) {
            List<Presentation> pres = PresentationUtils2.getPresentations(root);
            return (ActivityPartitionPresentation) pres.get(0);
        }
        return null;
    }

    /**
     * Works like getHorizontalRoot for the vertical root.
     */
    public static ActivityPartitionPresentation getVerticalRoot(UMLActivityDiagram diagram) {
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, false);
        if (root != null) {
            List<Presentation> pres = PresentationUtils2.getPresentations(root);
            return (ActivityPartitionPresentation) pres.get(0);
        }
        return null;
    }

    /**
     * Descends from partitionPres through its subpartition presentations in coordinate order and
     * returns the first presentation that has none below it. At each level, the first presentation
     * with no parent presentation is chosen; if every one has a parent, the last in coordinate
     * order is used. partitionPres itself is returned when it has no subpartition presentations.
     */
    public static ActivityPartitionPresentation getLeafPresentation(ActivityPartitionPresentation partitionPres) {
        List<ActivityPartitionPresentation> pres = toPresentations(
                ((ActivityPartition) partitionPres.getModelElement()).getSubpartitions());
        sortByCoordinate(pres, partitionPres.isHorizontal());
        if (pres.size() > 0) {
            ActivityPartitionPresentation leaf = null;
            for (int i = 0; i < pres.size(); i++) {
                leaf = pres.get(i);
                if (leaf.getParentPresentation() == null) {
                    break;
                }
            }
            return getLeafPresentation(leaf);
        }
        return partitionPres;
    }

    /**
     * Lists the presentations of all subpartitions of the super partition, the given one included,
     * in model order. A sibling without a presentation appears as null. The partition must have a
     * super partition.
     */
    public static List<ActivityPartitionPresentation> getSiblingPresentations(
            ActivityPartitionPresentation partitionPres) {
        return ((ActivityPartition) partitionPres.getModelElement()).getSuperPartition().getSubpartitions().stream() //
                .map(p -> ActivityPartitionUtil.getPresentation(p)).collect(Collectors.toList());
    }

    /**
     * Makes the same choice as one step of getLeafPresentation: the first subpartition
     * presentation in coordinate order without a parent presentation, or else the last one. The
     * result is null for a null argument, a missing model element or no subpartition
     * presentations.
     */
    public static ActivityPartitionPresentation getFirstChildPresentation(
            ActivityPartitionPresentation partitionPres) {
        if (partitionPres == null || partitionPres.getModelElement() == null) {
            return null;
        }
        List<ActivityPartitionPresentation> pres = toPresentations(
                ((ActivityPartition) partitionPres.getModelElement()).getSubpartitions());
        sortByCoordinate(pres, partitionPres.isHorizontal());
        if (pres.size() > 0) {
            ActivityPartitionPresentation leaf = null;
            for (int i = 0; i < pres.size(); i++) {
                leaf = pres.get(i);
                if (leaf.getParentPresentation() == null) {
                    break;
                }
            }
            return leaf;
        }
        return null;
    }

    /**
     * Resets the layout of every leaf among the root's descendants for one orientation. The root
     * is never a candidate, even without subpartitions, since getPresentations excludes it. Leaves
     * are collected first and reset afterwards.
     */
    public static void resetLeafPresentations(UMLActivityDiagram diagram, boolean isHorizontal) {
        List<ActivityPartitionPresentation> pres = getPresentations(diagram, isHorizontal);
        List<ActivityPartitionPresentation> leaves = new ArrayList<ActivityPartitionPresentation>();

        for (int i = 0; i < pres.size(); i++) {
            ActivityPartitionPresentation presentation = pres.get(i);
            ActivityPartition partition = (ActivityPartition) presentation.getModelElement();
            if (partition != null && partition.getSubpartitions().size() == 0) {
                leaves.add(presentation);
            }
        }
        ActivityPartitionUtil.resetEach(leaves);
    }

    /**
     * Horizontal leaves are reset before vertical ones.
     */
    public static void resetAllLeaves(UMLActivityDiagram diagram) {
        ActivityPartitionUtil.resetLeafPresentations(diagram, true);
        ActivityPartitionUtil.resetLeafPresentations(diagram, false);
    }

    private static void resetEach(List<ActivityPartitionPresentation> presentations) {
        int i = 0;
        while (i < presentations.size()) {
            presentations.get(i).resetLayout2();
            i++;
        }
    }

    /**
     * Adds partition itself when it has no subpartitions; otherwise it recurses into each child in
     * model order, so only leaves are added, left to right. Nothing checks collector for
     * duplicates.
     */
    public static void collectLeaves(ActivityPartition partition, List<ActivityPartition> collector) {
        List<ActivityPartition> subpartitions = partition.getSubpartitions();
        if (subpartitions.size() == 0) {
            collector.add(partition);
        } else {
            for (int i = 0; i < subpartitions.size(); i++) {
                collectLeaves(subpartitions.get(i), collector);
            }
        }
    }

    /**
     * Adds every descendant in depth-first order, parent before its children; partition itself is
     * not added.
     */
    public static void collectDescendantsInto(ActivityPartition partition, List<ActivityPartition> collector) {
        List<ActivityPartition> subpartitions = partition.getSubpartitions();
        for (int i = 0; i < subpartitions.size(); i++) {
            ActivityPartition subpartition = subpartitions.get(i);
            collector.add(subpartition);
            collectDescendantsInto(subpartition, collector);
        }
    }

    /**
     * Gathers the same descendants as collectDescendantsInto into a new HashSet, so order is lost
     * and partition itself is excluded.
     */
    public static Set<ActivityPartition> getDescendants(ActivityPartition partition) {
        // Gets all subpartitions of partition
        Set<ActivityPartition> collector = new HashSet<ActivityPartition>();
        for (Iterator<ActivityPartition> iterator = partition.getSubpartitions().iterator(); iterator.hasNext();) {
            ActivityPartition subpartition = (ActivityPartition) iterator.next();
            collector.add(subpartition);
            collector.addAll(getDescendants(subpartition));
        }
        return collector;
    }

    public static boolean isLeaf(ActivityPartition partition) {
        List<ActivityPartition> subpartitions = partition.getSubpartitions();
        if (subpartitions.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first presentation listed for the partition, or null when it has none.
     */
    public static ActivityPartitionPresentation getPresentation(ActivityPartition childPartition) {
        List<Presentation> pres = PresentationUtils2.getPresentations(childPartition);
        ActivityPartitionPresentation p = null;
        if (pres.size() > 0) {
            p = (ActivityPartitionPresentation) pres.get(0);
        }

        return p;
    }

    /**
     * Gives the same result as toPresentations, built with getPresentation; partitions without a
     * presentation are dropped.
     */
    public static List<ActivityPartitionPresentation> toPresentationList(List<ActivityPartition> subpartitions) {
        List<ActivityPartitionPresentation> pres = new ArrayList<ActivityPartitionPresentation>();
        for (ActivityPartition activityPartition : subpartitions) {
            ActivityPartitionPresentation p = ActivityPartitionUtil.getPresentation(activityPartition);
            if (p != null) {
                pres.add(p);
            }
        }
        return pres;
    }

    /**
     * The change goes into the Box's second component for a horizontal root and its first
     * component for a vertical root, and layoutWithin receives shiftNested as its third argument.
     * Nothing happens when the root or its presentation is missing.
     */
    public static void moveRootPartition(UMLActivityDiagram diagram, double change, boolean isHorizontal,
                                         boolean shiftNested) {
        // Moves root partition with given orientation by "change" amount
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal);
        if (root != null) {
            ActivityPartitionPresentation rootP = ActivityPartitionUtil.getPresentation(root);
            if (rootP != null) {
                Box delta = null;
                if (isHorizontal) {
                    delta = new Box(0, change);
                } else {
                    delta = new Box(change, 0);
                }
                rootP.layoutWithin(delta, false, shiftNested, false);
            }
        }
    }

    /**
     * Collects, once each, the first presentation of every node and every presentation of every
     * edge owned by the orientation's root descendants, and translates them by shift. Pins and
     * entries that are not JomtPresentation are skipped. Then every diagram presentation accepted
     * by isShiftable is translated by the same vector.
     */
    public static void shiftPartitionContents(UMLActivityDiagram diagram, double shift, boolean horizontal) {
        // Moves partition contents

        List<ActivityPartitionPresentation> presList = getSortedOrientedPresentations(diagram, horizontal);
        List<Presentation> moved = new ArrayList<Presentation>();
        for (int i = 0; i < presList.size(); i++) {
            ActivityPartitionPresentation partPres = presList.get(i);
            ActivityPartition p = (ActivityPartition) partPres.getModelElement();

            List<ActivityNode> nodes = p.getNodes();
            for (int j = 0; j < nodes.size(); j++) {
                List<Presentation> pres = PresentationUtils2.getPresentations(nodes.get(j));
                if (pres.size() > 0) {
                    // The first presentation of a node must be an ActivityNodePresentation for
                    // this cast.
                    ActivityNodePresentation nodePres = (ActivityNodePresentation) pres.get(0);
                    if (!moved.contains(nodePres)) {
                        moved.add(nodePres);
                    }
                }
            }

            // Every presentation found for an edge is collected, not only the first as for nodes.
            for (ActivityEdge flow : p.getEdges()) {
                List<Presentation> edgePresentations = ElementReferenceFinder.findPresentations(flow, Presentation.class);
                for (Presentation pres : edgePresentations) {
                    if (!moved.contains(pres)) {
                        moved.add(pres);
                    }
                }
            }
        }

        // Move node and paths
        Box vector = null;
        // For horizontal partitions the shift goes into the Box's first component; for vertical
        // ones it goes into the second.
        if (horizontal) {
            vector = new Box(shift, 0d);
        } else {
            vector = new Box(0d, shift);
        }

        for (Presentation pres : moved) {
            // Pin presentations stay in place here even when they were collected.
            if (pres instanceof PinPresentation) {
                continue;
            }
            if (pres instanceof JomtPresentation) {
                JomtPresentation geom = (JomtPresentation) pres;
                geom.translateLocation(vector);
            }
        }

        // Move shiftable presentations not associated with any flow or node
        List<Presentation> pres = diagram.getPresentations();
        List<Presentation> unvisitedPres = new ArrayList<Presentation>();
        // This pass filters by isShiftable alone, without checking positions, so each such figure
        // anywhere in the diagram moves by the vector.
        for (int i = 0; i < pres.size(); i++) {
            Object current = pres.get(i);
            if (!isShiftable((Presentation) current)) {
                continue;
            } else {
                unvisitedPres.add((Presentation) current);
            }
        }

        for (int i = 0; i < unvisitedPres.size(); i++) {
            ((JomtPresentation) unvisitedPres.get(i)).translateLocation(vector);
        }
    }

    /**
     * Accepts text, notes, note anchors, dependencies, lines, and any RectPresentation that is not
     * a partition, a frame or an activity node.
     */
    public static boolean isShiftable(Presentation pres) {
        return (pres instanceof TextPresentation || pres instanceof NotePresentation
                || pres instanceof NoteAnchorPresentation || pres instanceof TextPresentation
                || pres instanceof DependencyPresentation || ((pres instanceof RectPresentation)
                && !(pres instanceof ActivityPartitionPresentation) && !(pres instanceof FramePresentation)
                && !(pres instanceof ActivityNodePresentation)) || pres instanceof LinePresentation);
    }

    /**
     * Uses the same test as isShiftable, except that activity node presentations that are
     * RectPresentations are accepted too.
     */
    public static boolean isShiftableWithPartitions(Presentation pres) {
        return pres instanceof TextPresentation || pres instanceof NotePresentation
                || pres instanceof NoteAnchorPresentation || pres instanceof TextPresentation
                || pres instanceof DependencyPresentation || ((pres instanceof RectPresentation)
                && !(pres instanceof ActivityPartitionPresentation) && !(pres instanceof FramePresentation))
                || pres instanceof LinePresentation;
    }

    /**
     * Builds a rectangle anchored at the vertical root's location. Its width runs from the left
     * edge of the first vertical descendant, by left coordinate, to the right edge of the last
     * one; its height is twice the last one's label width. A first left of 100, a last right edge
     * of 600 and label width 25 give 500 by 50. The result is null without a vertical root or
     * descendants.
     */
    public static GeomRectangle getPartitionBounds(UMLActivityDiagram diagram2) {
        ActivityPartitionPresentation root = ActivityPartitionUtil.getVerticalRoot(diagram2);
        if (root == null) {
            return null;
        }
        Point2 rootPoint = root.getLocation2();
        List<ActivityPartitionPresentation> parts = ActivityPartitionUtil.getSortedOrientedPresentations(diagram2,
                false);
        if (parts.size() == 0) {
            return null;
        }
        ActivityPartitionPresentation part1 = parts.get(0);
        ActivityPartitionPresentation part2 = parts.get(parts.size() - 1);
        return new GeomRectangle(rootPoint.x, rootPoint.y, part2.getRight() - part1.getLeft(), part2.getLabelWidth() * 2);
    }

    /**
     * For each presentation whose location lies strictly inside groupBounds, measures the distance
     * from its y to the bounds' bottom edge and keeps the largest. Bounds at y 0 with height 50
     * and positions at y 10 and 30 give Box(0, 40). A location on an edge does not count as
     * inside; with no location inside, the result is null.
     */
    public static Box computeOverlapShift(GeomRectangle groupBounds, List<JomtPresentation> presList) {
        double maxDistance = 0d;
        for (int i = 0; i < presList.size(); i++) {
            Point2 pos = presList.get(i).getLocation2();

            // Track the largest vertical distance to the bottom edge for positions inside the bounds
            if (groupBounds.x < pos.x && groupBounds.y < pos.y && groupBounds.x + groupBounds.width > pos.x
                    && groupBounds.y + groupBounds.height > pos.y) {
                double delta = Math.abs(pos.y - (groupBounds.y + groupBounds.height));
                if (delta > maxDistance) {
                    maxDistance = delta;
                }
            }
        }

        if (maxDistance > 0) {
            return new Box(0d, maxDistance);
        }
        return null;
    }

    /**
     * The corner comes from getBottomRightCorner, and p must be at or beyond it on both axes. For
     * a corner at (75, 60), p (80, 50) gives null and p (80, 70) is passed to findPresentationAt.
     */
    public static ActivityPartitionPresentation findPresentationAtPoint(UMLActivityDiagram diagram2, Point2 p,
                                                                        boolean orientation) {
        // Returns null if p lies left of or above the corner of the partition headers,
        // otherwise the partition presentation at p

        Point2 bottomRight = ActivityPartitionUtil.getBottomRightCorner(diagram2);
        if (p.x < bottomRight.x) {
            return null;
        }
        if (p.y < bottomRight.y) {
            return null;
        }
        return ActivityPartitionUtil.findPresentationAt(diagram2, p, orientation);
    }

    /**
     * Takes the leaf reached from the vertical root by getLeafPresentation and returns its top
     * plus its label width. Without a vertical root the result is negative infinity, so any
     * coordinate compares above it.
     */
    public static double getBottomEdge(UMLActivityDiagram diagram) {
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, false);
        if (root == null) {
            return Double.NEGATIVE_INFINITY;
        }
        ActivityPartitionPresentation rootPres = ActivityPartitionUtil.getPresentation(root);
        ActivityPartitionPresentation leaf = ActivityPartitionUtil.getLeafPresentation(rootPres);

        return leaf.getTop() + leaf.getLabelWidth();
    }

    /**
     * Mirrors getBottomEdge for the horizontal root: the leaf's left plus its label width.
     */
    public static double getRightEdge(UMLActivityDiagram diagram) {
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, true);
        if (root == null) {
            return Double.NEGATIVE_INFINITY;
        }
        ActivityPartitionPresentation rootPres = ActivityPartitionUtil.getPresentation(root);
        ActivityPartitionPresentation leaf = ActivityPartitionUtil.getLeafPresentation(rootPres);

        return leaf.getLeft() + leaf.getLabelWidth();
    }

    /**
     * Combines the right and bottom edges computed as in getRightEdge and getBottomEdge, except
     * that a missing root yields 0 for that coordinate instead of negative infinity. A horizontal
     * leaf at left 50 with label width 25 and a vertical leaf at top 40 with label width 20 give
     * (75, 60).
     */
    public static Point2 getBottomRightCorner(UMLActivityDiagram diagram) {
        // Find farthest partition presentation leaves in the diagram

        double right = 0d;
        ActivityPartition root = ActivityPartitionUtil.getRootPartition(diagram, true);
        if (root == null) {
            right = 0d;
        } else {
            ActivityPartitionPresentation rootPres = ActivityPartitionUtil.getPresentation(root);
            ActivityPartitionPresentation leaf = ActivityPartitionUtil.getLeafPresentation(rootPres);
            double pMargin = leaf.getLabelWidth();
            right = leaf.getLeft() + pMargin;
        }

        double bottom = 0d;
        root = ActivityPartitionUtil.getRootPartition(diagram, false);
        if (root == null) {
            bottom = 0;
        } else {
            ActivityPartitionPresentation rootPres = ActivityPartitionUtil.getPresentation(root);
            ActivityPartitionPresentation leaf = ActivityPartitionUtil.getLeafPresentation(rootPres);
            double pMargin = leaf.getLabelWidth();
            bottom = leaf.getTop() + pMargin;
        }
        return new Point2(right, bottom);
    }

    /**
     * Maps each non-top-level partition presentation to the presentations of its direct
     * subpartitions found in the same orientation list, in coordinate order. Top-level
     * presentations are never keys because they are in neither list. Vertical pairs are built
     * first, then horizontal ones. Each pass compares every pair, so the cost grows with the
     * square of the list size.
     */
    public static Map<ActivityPartitionPresentation, List<ActivityPartitionPresentation>> getParentChildMap(
            UMLActivityDiagram diagram) {

        Map<ActivityPartitionPresentation, List<ActivityPartitionPresentation>> map = new HashMap<ActivityPartitionPresentation, List<ActivityPartitionPresentation>>();

        // Store parent and children presentations
        List<ActivityPartitionPresentation> pres = getSortedOrientedPresentations(diagram, false);
        for (int i = 0; i < pres.size(); i++) {
            List<ActivityPartitionPresentation> subPresentations = new ArrayList<ActivityPartitionPresentation>();
            ActivityPartitionPresentation parentPres = pres.get(i);
            ActivityPartition parent = (ActivityPartition) parentPres.getModelElement();
            for (int j = 0; j < pres.size(); j++) {
                ActivityPartitionPresentation pres2 = pres.get(j);
                ActivityPartition part2 = (ActivityPartition) pres2.getModelElement();
                if (part2 == null) {
                    continue;
                }
                ActivityPartition super2 = part2.getSuperPartition();
                if (super2 == null) {
                    continue;
                } else if (super2.equals(parent)) {
                    subPresentations.add(pres2);
                }
            }
            // Presentations without children get no entry.
            if (subPresentations.size() > 0) {
                map.put(parentPres, subPresentations);
            }
        }

        // Store parent and children presentations
        List<ActivityPartitionPresentation> pres2 = getSortedOrientedPresentations(diagram, true);
        for (int i = 0; i < pres2.size(); i++) {
            List<ActivityPartitionPresentation> subPresentations = new ArrayList<ActivityPartitionPresentation>();
            ActivityPartitionPresentation parentPres = pres2.get(i);
            ActivityPartition parent = (ActivityPartition) parentPres.getModelElement();
            for (int j = 0; j < pres2.size(); j++) {
                ActivityPartitionPresentation pres3 = pres2.get(j);
                ActivityPartition part2 = (ActivityPartition) pres3.getModelElement();
                if (part2 == null) {
                    continue;
                }
                ActivityPartition super2 = part2.getSuperPartition();
                if (super2 == null) {
                    continue;
                } else if (super2.equals(parent)) {
                    subPresentations.add(pres3);
                }
            }
            if (subPresentations.size() > 0) {
                map.put(parentPres, subPresentations);
            }
        }

        return map;
    }

    /**
     * Skips entries that are not partition presentations or that have the other orientation,
     * groups the rest by getLevel, and sorts each group by coordinate. The map is a HashMap, so
     * its keys come back in no fixed order.
     */
    public static Map<Integer, List<ActivityPartitionPresentation>> groupByLevel(Presentation[] presentations,
                                                                                 boolean isHorizontal) {

        // Group object parameters by level

        Map<Integer, List<ActivityPartitionPresentation>> groupMap = new HashMap<Integer, List<ActivityPartitionPresentation>>();
        for (int i = 0; i < presentations.length; i++) {
            if (!(presentations[i] instanceof ActivityPartitionPresentation)) {
                continue;
            }
            ActivityPartitionPresentation partitionPres = (ActivityPartitionPresentation) presentations[i];
            if (isHorizontal != partitionPres.isHorizontal()) {
                continue;
            }
            int level = ActivityPartitionUtil.getLevel((ActivityPartition) partitionPres.getModelElement());
            Integer key = new Integer(level);
            List<ActivityPartitionPresentation> list = groupMap.get(key);
            if (list == null) {
                list = new ArrayList<ActivityPartitionPresentation>();
            }
            list.add(partitionPres);
            groupMap.put(key, list);
        }

        // Sort based on bounds coordinates depending on orientation

        Set<Integer> keys = groupMap.keySet();
        Iterator<Integer> iterator = keys.iterator();
        while (iterator.hasNext()) {
            Integer level = (Integer) iterator.next();
            List<ActivityPartitionPresentation> children = (List<ActivityPartitionPresentation>) groupMap.get(level);
            if (children.size() > 0) {
                sortByCoordinate(children, children.get(0).isHorizontal());
            }

        }
        return groupMap;
    }

    /**
     * Searches the opposite orientation's descendants in coordinate order, skipping
     * childPartition, and returns the first partition whose getContainedNodes includes node. The
     * result is null when childPartition has no presentation or no partition matches.
     */
    public static ActivityPartition findOtherPartitionContaining(UMLActivityDiagram diagram, ActivityNode node,
                                                                 ActivityPartition childPartition) {
        // Finds a partition of the opposite orientation, other than childPartition, that contains node

        ActivityPartitionPresentation childPartitionPres = ActivityPartitionUtil.getPresentation(childPartition);
        if (childPartitionPres == null) {
            return null;
        }

        List<ActivityPartitionPresentation> presentations = getSortedOrientedPresentations(diagram,
                !childPartitionPres.isHorizontal());
        for (int i = 0; i < presentations.size(); i++) {
            ActivityPartitionPresentation presentation = presentations.get(i);
            ActivityPartition partition = (ActivityPartition) presentation.getModelElement();
            if (childPartition.equals(partition)) {
                continue;
            }
            List<ActivityNode> nodes = partition.getContainedNodes();
            for (int j = 0; j < nodes.size(); j++) {
                ActivityNode partitionNode = nodes.get(j);
                if (partitionNode.equals(node)) {
                    return partition;
                }
            }
        }
        return null;
    }

    /**
     * Returns the root presentation first, when present, followed by all its descendants as
     * returned by getPresentations.
     */
    public static List<ActivityPartitionPresentation> getPartitionAndSiblings(UMLActivityDiagram diagram,
                                                                              boolean isHorizontal) {
        List<ActivityPartitionPresentation> presentations = new ArrayList<ActivityPartitionPresentation>();
        ActivityPartition root = getRootPartition(diagram, isHorizontal);
        if (root == null) {
            return presentations;
        }

        ActivityPartitionPresentation rootPresentation = ActivityPartitionUtil.getPresentation(root);
        if (rootPresentation != null) {
            presentations.add(rootPresentation);
        }

        presentations.addAll(getPresentations(diagram, isHorizontal));
        return presentations;
    }

    /**
     * Walks the deepest presentations from the greatest coordinate down and aligns everything to
     * the first one not listed in resizedPartitions. If every one was resized, the one with the
     * greatest coordinate is used anyway. With no deepest presentations, nothing happens.
     */
    public static void alignToPresentations(UMLActivityDiagram diagram, ActivityPartitionPresentation parent,
                                            List<ActivityPartitionPresentation> resizedPartitions) {
        // Adjust partitions with maximum level in diagram
        // which were not previously resized
        List<ActivityPartitionPresentation> topPresentations = getTopLevelPresentations(diagram,
                parent.isHorizontal());
        sortByCoordinate(topPresentations, parent.isHorizontal());
        if (topPresentations.size() > 0) {
            int i = topPresentations.size() - 1;
            // Choose rightmost top-level partition first for horizontal parent
            // bottom-to-top for vertical
            while (i > -1) {
                ActivityPartitionPresentation topPresentation = topPresentations.get(i);
                boolean include = true;
                for (int j = 0; j < resizedPartitions.size(); j++) {
                    if (resizedPartitions.get(j).equals(topPresentation)) {
                        include = false;
                        break;
                    }
                }
                if (include) {
                    ActivityPartitionUtil.alignPartitions(diagram, topPresentation);
                    return;
                }
                i--;
            }
            ActivityPartitionUtil.alignPartitions(diagram,
                    topPresentations.get(topPresentations.size() - 1));
        }
    }

    /**
     * The diagram must be a UMLActivityDiagram; vertical partitions are aligned before horizontal
     * ones.
     */
    public static void layoutDiagram(UMLDiagram diagram) {
        UMLActivityDiagram pd = (UMLActivityDiagram) diagram;

        // Vertical partitions
        layoutLevel(pd, false);

        // Horizontal partitions
        layoutLevel(pd, true);
    }

    /**
     * Aligns all partitions to the deepest presentation with the greatest coordinate in this
     * orientation. Nothing happens when the orientation has no descendant presentations.
     */
    public static void layoutLevel(UMLActivityDiagram pd, boolean isHorizontal) {
        List<ActivityPartitionPresentation> topPresentations = getTopLevelPresentations(pd, isHorizontal);
        sortByCoordinate(topPresentations, isHorizontal);
        if (topPresentations.size() > 0) {
            int i = topPresentations.size() - 1;
            // Choose rightmost top-level partition first for horizontal parent
            // bottom-to-top for vertical
            if (i > -1) {
                ActivityPartitionPresentation topPresentation = topPresentations.get(i);
                ActivityPartitionUtil.alignPartitions(pd, topPresentation);
            } else {
                ActivityPartitionPresentation topPresentation = topPresentations.get(topPresentations.size() - 1);
                ActivityPartitionUtil.alignPartitions(pd, topPresentation);
            }
        }
    }

    /**
     * Moves free figures (texts, notes, relations, polylines, lines and plain rectangles) by one
     * of two offsets, chosen by position. A figure inside the resized partition's bounds gets
     * delta; otherwise, one inside the rectangle from root's location to opp's right and bottom
     * edges gets oppDelta. A figure in both uses delta, and one in neither stays put.
     */
    public static void moveEnclosedPresentations(ActivityPartitionPresentation resized, Box delta,
                                                 ActivityPartitionPresentation root, ActivityPartitionPresentation opp, Box oppDelta) {
        // Moves presentations within the resized partition's bounds using delta,
        // and presentations within the area from root to opp using oppDelta
        if (delta.x == 0d && delta.y == 0d) {
            // A zero delta ends the call even when oppDelta is non-zero.
            return;
        }

        Point2 min = resized.getLocation2();
        Point2 oppMin = root.getLocation2();
        GeomRectangle resizeRect = new GeomRectangle(min.x, min.y, resized.getWidth(), resized.getHeight());
        // oppRect spans from root's top-left corner to opp's right and bottom edges. With root at
        // (0, 0) and opp's right and bottom at (600, 400), it is 600 by 400.
        GeomRectangle oppRect = new GeomRectangle(oppMin.x, oppMin.y, opp.getRight() - root.getLeft(), opp.getBottom() - root.getTop());
        UMLDiagram diagram = resized.getDiagram();
        List<Presentation> presList = diagram.getPresentations();

        // The branches are tested in order, so a figure matching several types is handled by the
        // first matching branch.
        for (int i = 0; i < presList.size(); i++) {
            Object object = presList.get(i);
            if (object instanceof TextPresentation) {
                TextPresentation text = (TextPresentation) object;
                Point2 textMin = text.getLocation2();
                if (resizeRect.contains(textMin)) {
                    text.translateLocation(delta);
                } else if (oppRect.contains(textMin)) {
                    text.translateLocation(oppDelta);
                }
            } else if (object instanceof NotePresentation) {
                NotePresentation note = (NotePresentation) object;
                Point2 noteMin = note.getLocation2();
                if (resizeRect.contains(noteMin)) {
                    note.translateLocation(delta);
                } else if (oppRect.contains(noteMin)) {
                    note.translateLocation(oppDelta);
                }

            } else if (object instanceof BinaryRelationPresentation) {
                // Relations and polylines are judged by all their points rather than by one
                // location; see moveByPoints.
                BinaryRelationPresentation association = (BinaryRelationPresentation) object;
                Point2[] segments = association.getSegments().toArray(new Point2[0]);
                moveByPoints(delta, oppDelta, resizeRect, oppRect, association, segments);
            } else if (object instanceof PolyLinePresentation) {
                PolyLinePresentation polyLine = (PolyLinePresentation) object;
                Point2[] points = polyLine.getPoints().toArray(new Point2[0]);
                moveByPoints(delta, oppDelta, resizeRect, oppRect, polyLine, points);
            } else if (object instanceof LinePresentation) {
                LinePresentation line = (LinePresentation) object;
                Point2 lineMin = line.getLocation2();
                if (resizeRect.contains(lineMin)) {
                    line.translateLocation(delta);
                } else if (oppRect.contains(lineMin)) {
                    line.translateLocation(oppDelta);
                }
            } else if (object instanceof RectPresentation && !(object instanceof ActivityPartitionPresentation)
                    && !(object instanceof FramePresentation) && !(object instanceof ActivityNodePresentation)) {
                RectPresentation rect = (RectPresentation) object;
                Point2 rectMin = rect.getLocation2();
                if (resizeRect.contains(rectMin)) {
                    rect.translateLocation(delta);
                    // Rectangles moved by delta also get updateLayout; those moved by oppDelta do
                    // not.
                    rect.updateLayout();
                } else if (oppRect.contains(rectMin)) {
                    rect.translateLocation(oppDelta);
                }
            }
        }
    }

    /**
     * Moves the whole presentation by delta if any point lies in resizeRect, otherwise by oppDelta
     * if any point lies in oppRect; otherwise it stays in place. An empty point array moves
     * nothing.
     */
    private static void moveByPoints(Box delta, Box oppDelta, GeomRectangle resizeRect, GeomRectangle oppRect,
                                     JomtPresentation containedPresentation, Point2[] points) {

        boolean withinFirst = false;
        for (int i = 0; i < points.length; i++) {
            Point2 current = points[i];
            if (resizeRect.contains(current)) {
                withinFirst = true;
                break;
            }
        }

        boolean withinSecond = false;
        for (int i = 0; i < points.length; i++) {
            Point2 current = points[i];
            if (oppRect.contains(current)) {
                withinSecond = true;
                break;
            }
        }
        if (withinFirst) {
            containedPresentation.translateLocation(delta);
        } else if (withinSecond) {
            containedPresentation.translateLocation(oppDelta);
        }
    }

    /**
     * Moves only figures whose location lies inside pres's bounds (moveEnclosed with all set to
     * false).
     */
    public static void movePresentation(ActivityPartitionPresentation pres, Box delta) {
        moveEnclosed(pres, delta, false);
    }

    /**
     * Translates free figures whose location lies in pres's bounds by delta. With all set, figures
     * outside the bounds also move when they lie at or beyond the partition's near edge: x at or
     * right of its left for vertical partitions, y at or below its top for horizontal ones. For a
     * vertical partition at x 100 with all set, a note at x 300 outside the bounds moves too. A
     * zero delta or no diagram does nothing.
     */
    public static void moveEnclosed(ActivityPartitionPresentation pres, Box delta, boolean all) {
        // Moves presentations within object's bounds using delta
        // If "all" is true, then nested presentations will move to the right (horizontal)
        // or lower (vertical)
        if (delta.x == 0d && delta.y == 0d) {
            return;
        }

        Point2 min = pres.getLocation2();
        GeomRectangle rect = new GeomRectangle(min.x, min.y, pres.getWidth(), pres.getHeight());
        UMLDiagram diagram = pres.getDiagram();
        if (diagram == null) {
            return;
        }
        List<Presentation> presList = diagram.getPresentations();

        for (int i = 0; i < presList.size(); i++) {
            Object object = presList.get(i);
            if (object instanceof TextPresentation) {
                TextPresentation text = (TextPresentation) object;
                Point2 textMin = text.getLocation2();

                if (rect.contains(textMin)) {
                    text.translateLocation(delta);
                } else if (all) {
                    if (!pres.isHorizontal() && rect.x <= textMin.x) {
                        text.translateLocation(delta);
                    } else if (all && pres.isHorizontal() && rect.y <= textMin.y) {
                        text.translateLocation(delta);
                    }
                }
            } else if (object instanceof NotePresentation) {
                NotePresentation note = (NotePresentation) object;
                Point2 noteMin = note.getLocation2();
                if (rect.contains(noteMin)) {
                    note.translateLocation(delta);
                } else if (all) {
                    if (!pres.isHorizontal() && rect.x <= noteMin.x) {
                        note.translateLocation(delta);
                    } else if (all && pres.isHorizontal() && rect.y <= noteMin.y) {
                        note.translateLocation(delta);
                    }
                }
            } else if (object instanceof NoteAnchorPresentation) {
                NoteAnchorPresentation anchor = (NoteAnchorPresentation) object;
                Point2[] segments = anchor.getSegments().toArray(new Point2[0]);
                // A note anchor counts as inside when any of its points is. It is compared with
                // the near edge through its largest x and y, which start at 0.
                boolean contains = false;
                double maxX = 0d;
                double maxY = 0d;
                for (int j = 0; j < segments.length; j++) {
                    Point2 current = segments[j];
                    if (rect.contains(current)) {
                        contains = true;
                    }
                    if (current.x > maxX) {
                        maxX = current.x;
                    }
                    if (current.y > maxY) {
                        maxY = current.y;
                    }

                }

                if (contains) {
                    anchor.translateLocation(delta);
                } else if (all) {
                    if (!pres.isHorizontal() && rect.x <= maxX) {
                        anchor.translateLocation(delta);
                    } else if (all && pres.isHorizontal() && rect.y <= maxY) {
                        anchor.translateLocation(delta);
                    }
                }
            } else if (object instanceof TextPresentation) {
                TextPresentation text = (TextPresentation) object;
                Point2 textMin = text.getLocation2();
                if (rect.contains(textMin)) {
                    text.translateLocation(delta);
                } else if (all) {
                    if (!pres.isHorizontal() && rect.x <= textMin.x) {
                        text.translateLocation(delta);
                    } else if (all && pres.isHorizontal() && rect.y <= textMin.y) {
                        text.translateLocation(delta);
                    }
                }
            } else if (object instanceof LinePresentation) {
                LinePresentation line = (LinePresentation) object;
                Point2 lineMin = line.getLocation2();
                if (rect.contains(lineMin)) {
                    line.translateLocation(delta);
                } else if (all) {
                    if (!pres.isHorizontal() && rect.x <= lineMin.x) {
                        line.translateLocation(delta);
                    } else if (all && pres.isHorizontal() && rect.y <= lineMin.y) {
                        line.translateLocation(delta);
                    }
                }
            } else if (object instanceof ForkNodePresentation) {
                ForkNodePresentation fork = (ForkNodePresentation) object;
                Point2 forkMin = fork.getLocation2();
                // Swimlane-independent forks and joins stay in place, even inside the bounds.
                if (!fork.isSwimlaneIndependent()) {
                    if (rect.contains(forkMin)) {
                        fork.translateLocation(delta);
                    } else if (all) {
                        if (!pres.isHorizontal() && rect.x <= forkMin.x) {
                            fork.translateLocation(delta);
                        } else if (all && pres.isHorizontal() && rect.y <= forkMin.y) {
                            fork.translateLocation(delta);
                        }
                    }
                }
            } else if (object instanceof JoinNodePresentation) {
                // Joins follow the same rule as forks: a swimlane-independent join never moves.
                JoinNodePresentation join = (JoinNodePresentation) object;
                Point2 joinMin = join.getLocation2();
                if (!join.isSwimlaneIndependent()) {
                    if (rect.contains(joinMin)) {
                        join.translateLocation(delta);
                    } else if (all) {
                        if (!pres.isHorizontal() && rect.x <= joinMin.x) {
                            join.translateLocation(delta);
                        } else if (all && pres.isHorizontal() && rect.y <= joinMin.y) {
                            join.translateLocation(delta);
                        }
                    }
                }
            } else if (object instanceof RectPresentation && !(object instanceof ActivityPartitionPresentation)
                    && !(object instanceof FramePresentation) && !(object instanceof ActivityNodePresentation)) {
                // Plain rectangles exclude partitions, frames and activity nodes, matching
                // isShiftable.
                RectPresentation rect2 = (RectPresentation) object;
                Point2 rectMin2 = rect2.getLocation2();
                if (rect.contains(rectMin2)) {
                    rect2.translateLocation(delta);
                } else if (all) {
                    if (!pres.isHorizontal() && rect.x <= rectMin2.x) {
                        rect2.translateLocation(delta);
                    } else if (all && pres.isHorizontal() && rect.y <= rectMin2.y) {
                        rect2.translateLocation(delta);
                    }
                }
            }
        }
    }

    /**
     * Places a child partition right after its super partition's header. For a horizontal child, x
     * becomes the super's x plus its label width; for a vertical child, y changes the same way.
     * The child's nodes move by the same offset: with the super at x 0, label width 25 and the
     * child at x 10, the child moves to 25 and its nodes by 15. Nothing happens for a top-level
     * partition, a super without a presentation, or a child already in place.
     */
    public static void snapToSuperPartition(ActivityPartition childPartition) {
        // Aligns child to position of super partition
        ActivityPartition superPartition = childPartition.getSuperPartition();
        if (superPartition == null) {
            return; // snapping only if superpartition exists
        }
        List<Presentation> pres = PresentationUtils2.getPresentations(superPartition);
        if (pres.isEmpty()) {
            return;
        }
        ActivityPartitionPresentation superPartitionPres = ActivityPartitionUtil.getPresentation(superPartition);
        ActivityPartitionPresentation childPartitionPres = getPresentation(childPartition);
        double height = superPartitionPres.getLabelWidth();
        Point2 oldPos = childPartitionPres.getLocation2();
        if (childPartitionPres.isHorizontal()) {
            if (oldPos.x != superPartitionPres.getLocation2().x + height) {
                Point2 newPos = new Point2(superPartitionPres.getLocation2().x + height,
                        childPartitionPres.getLocation2().y);
                childPartitionPres.setLocation(newPos.x, newPos.y);
                moveContents(childPartitionPres, newPos.x - oldPos.x, newPos.y - oldPos.y);
            }
        } else {
            if (oldPos.y != superPartitionPres.getLocation2().y + height) {
                Point2 newPos = new Point2(childPartitionPres.getLocation2().x,
                        superPartitionPres.getLocation2().y + height);
                childPartitionPres.setLocation(newPos.x, newPos.y);
                moveContents(childPartitionPres, newPos.x - oldPos.x, newPos.y - oldPos.y);
            }
        }
    }

    /**
     * Acts only when partition is the root of its orientation, both roots exist, and getRightLevel
     * and getLeftLevel are both at least 0. The root first takes its frame's position on one axis
     * (y for horizontal, x for vertical), and its contents follow. Then moveRootPartition moves it
     * to the other root's coordinate plus the reserved header space.
     */
    public static void resizeDiagramForPartition(ActivityPartitionPresentation partition) {
        UMLActivityDiagram dgm = (UMLActivityDiagram) partition.getDiagram();
        int maxHorzPartitionLevel = dgm.getRightLevel() + 1;
        int maxVertPartitionLevel = dgm.getLeftLevel() + 1;
        ActivityPartition root = getRootPartition(dgm, partition.isHorizontal());
        if (root != partition.getActivityPartition() || maxHorzPartitionLevel <= 0 || maxVertPartitionLevel <= 0) {
            return;
        }
        ActivityPartition horizRoot = getRootPartition(dgm, true);
        ActivityPartition vertRoot = getRootPartition(dgm, false);
        if (horizRoot == null || vertRoot == null) {
            return;
        }
        ActivityPartitionPresentation horizPartitionRoot = ActivityPartitionUtil.getPresentation(horizRoot);
        ActivityPartitionPresentation vertPartitionRoot = ActivityPartitionUtil.getPresentation(vertRoot);
        Point2 horizRootP = horizPartitionRoot.getLocation2();
        Point2 vertRootP = vertPartitionRoot.getLocation2();
        // reservedYSpace is (getLeftLevel + 1) times the horizontal root's label width, and
        // reservedXSpace is (getRightLevel + 1) times the vertical root's. For example,
        // getLeftLevel 1 with label width 20 gives 40.
        double reservedYSpace = maxVertPartitionLevel * horizPartitionRoot.getLabelWidth();
        double reservedXSpace = maxHorzPartitionLevel * vertPartitionRoot.getLabelWidth();
        if (partition.isHorizontal()) {
            if (horizPartitionRoot.getFrame().getLocation2().y != horizRootP.y) {
                Point2 oldHorzRootP = horizPartitionRoot.getLocation2();
                Point2 newHorzRootP = new Point2(horizRootP.x, horizPartitionRoot.getFrame().getLocation2().y);
                horizPartitionRoot.setLocation(newHorzRootP.x, newHorzRootP.y);
                moveContents(partition, newHorzRootP.x - oldHorzRootP.x, newHorzRootP.y - oldHorzRootP.y);
            }
            // Places the horizontal root so that it starts reservedXSpace past the vertical root.
            // With the vertical root at y 0, getRightLevel() 2 and header 25, the reserved
            // space is 3 * 25 = 75. A horizontal root at y 40 then moves by 35.
            ActivityPartitionUtil.moveRootPartition(dgm, vertRootP.y + reservedXSpace - horizRootP.y, true, false);
        } else {
            if (vertPartitionRoot.getFrame().getLocation2().x != vertRootP.x) {
                Point2 oldVertRootP = vertPartitionRoot.getLocation2();
                Point2 newVertRootP = new Point2(vertPartitionRoot.getFrame().getLocation2().x, vertRootP.y);
                vertPartitionRoot.setLocation(newVertRootP.x, newVertRootP.y);
                moveContents(partition, newVertRootP.x - oldVertRootP.x, newVertRootP.y - oldVertRootP.y);
            }
            // Mirrors the horizontal case on x: with the horizontal root at x 0, reservedYSpace 40
            // and the vertical root at x 30, the vertical root moves by 10.
            ActivityPartitionUtil.moveRootPartition(dgm, horizRootP.x + reservedYSpace - vertRootP.x, false, false);
        }
    }

    /**
     * Returns getHeight3 minus getCrossExtent: 200 and 150 give 50, and the result is negative
     * when the extent is larger.
     */
    public static double getFreeSpace(ActivityPartitionPresentation partition) {
        return partition.getHeight3() - partition.getCrossExtent();
    }

    /**
     * Returns zero for mixed orientations. Horizontal partitions are compared by x and vertical
     * ones by y, so x 40 and 15 give 25; the sign follows partition1 minus partition2.
     */
    public static double getOffsetDifference(ActivityPartitionPresentation partition1,
                                             ActivityPartitionPresentation partition2) {
        double x = 0d;
        if (partition1.isHorizontal() != partition2.isHorizontal()) {
            return 0d;
        }
        if (partition1.isHorizontal()) {
            x = partition1.getLocation2().getX() - partition2.getLocation2().getX();
        } else {
            x = partition1.getLocation2().getY() - partition2.getLocation2().getY();
        }
        return x;
    }

    /**
     * Returns the presentation on partitionPres's chain, itself included, whose super partition is
     * top-level, which is its level-1 ancestor. A level-3 partition recurses through level 2 to
     * that ancestor; a level-1 partition returns itself, and a top-level one gives null. Each
     * super partition on the way needs a presentation for the recursion.
     */
    public static ActivityPartitionPresentation getTopmostPresentation(ActivityPartitionPresentation partitionPres) {
        ActivityPartition partition = (ActivityPartition) partitionPres.getModelElement();
        ActivityPartition superPartition = partition.getSuperPartition();
        ActivityPartitionPresentation superPartitionPres = getPresentation(superPartition);

        if (superPartition != null) {
            ActivityPartition superSuperPartition = superPartition.getSuperPartition();
            if (superSuperPartition == null) {
                return partitionPres;
            } else {
                return getTopmostPresentation(superPartitionPres);
            }
        }
        return null;
    }

    /**
     * True for partitions with no super partition, which getLevel counts as level 0.
     */
    public static boolean isRoot(ActivityPartition partition) {
        return partition.getSuperPartition() == null;
    }

    /**
     * Horizontal partitions are limited by getLeftLevel and vertical ones by getRightLevel, the
     * same pairing alignPartitions uses.
     */
    public static int getMaxLevel(UMLActivityDiagram diagram, boolean horizontalPartition) {
        int maxLevel;
        if (horizontalPartition) {
            maxLevel = diagram.getLeftLevel();
        } else {
            maxLevel = diagram.getRightLevel();
        }
        return maxLevel;
    }

    /**
     * Returns (x, y). y is the header end of the first vertical leaf at the deepest vertical
     * level, its location y plus its label width; x is found the same way from horizontal leaves.
     * A coordinate stays 0 when no leaf sits at that level. A vertical leaf at y 50 with label
     * width 25 gives y = 75.
     */
    public static Point2 getLayoutOrigin(UMLActivityDiagram diagram) {
        // Gets offsets of diagram leaves

        // Start with top-level vertical partitions in diagram
        int level = getTopPartitionLevel(diagram, false);
        ActivityPartition topPartition = getRootPartition(diagram, false);
        List<ActivityPartition> leaves = new ArrayList<ActivityPartition>();
        if (topPartition != null) {
            collectLeaves(topPartition, leaves);
        }

        // Keep only leaves at top level
        List<ActivityPartitionPresentation> presList = new ArrayList<ActivityPartitionPresentation>();
        for (ActivityPartition leaf : leaves) {
            int leafLevel = getLevel(leaf);
            // Leaves above the deepest level are dropped. A root without children collects itself
            // at level 0, which getTopPartitionLevel never returns, so it is dropped too.
            if (leafLevel == level) {
                presList.add(ActivityPartitionUtil.getPresentation(leaf));
            }
        }
        double y = 0d;
        if (presList.size() > 0) {
            sortByCoordinate(presList, false);
            ActivityPartitionPresentation pres1 = presList.get(0);
            Point2 pos = pres1.getLocation2();
            double topMargin = pres1.getLabelWidth();
            y = pos.getY() + topMargin;
        }

        // Do the same thing for horizontal partitions
        level = getTopPartitionLevel(diagram, true);
        ActivityPartition leftPartition = getRootPartition(diagram, true);
        leaves = new ArrayList<ActivityPartition>();
        if (leftPartition != null) {
            collectLeaves(leftPartition, leaves);
        }

        // Keep only leaves at top level
        presList = new ArrayList<ActivityPartitionPresentation>();
        for (ActivityPartition leaf : leaves) {
            int leafLevel = getLevel(leaf);
            if (leafLevel == level) {
                presList.add((ActivityPartitionPresentation) ActivityPartitionUtil.getPresentation(leaf));
            }
        }
        double x = 0d;
        if (presList.size() > 0) {
            sortByCoordinate(presList, true);
            ActivityPartitionPresentation pres1 = presList.get(0);
            Point2 pos = pres1.getLocation2();
            double leftMargin = pres1.getLabelWidth();
            x = pos.getX() + leftMargin;
        }

        Point2 point = new Point2(x, y);
        return point;
    }

    /**
     * Counts steps up through getSuperPartition: a top-level partition is 0, its subpartitions 1,
     * and theirs 2.
     */
    public static int getLevel(ActivityPartition p) {
        return computeLevel(p, 0);
    }

    /**
     * Recurses once per ancestor, adding one at each step until a partition without a super
     * partition is reached.
     */
    private static int computeLevel(ActivityPartition p, int level) {
        ActivityPartition parent = p.getSuperPartition();
        if (parent == null) {
            return level;
        }
        level++;
        return computeLevel(parent, level);
    }

    /**
     * Returns node and all its super partitions; a null node gives an empty set.
     */
    public static Set<ActivityPartition> getAncestors(ActivityPartition node) {
        Set<ActivityPartition> ancestors = new HashSet<>();
        ActivityPartition current = node;
        while (current != null) {
            ancestors.add(current);
            current = current.getSuperPartition();
        }

        return ancestors;
    }
}
