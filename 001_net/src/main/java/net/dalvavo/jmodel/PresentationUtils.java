package net.dalvavo.jmodel;

import validation.Check;
import validation.ConstraintUtil;
import validation.TextUtil;
import validation.StereotypeSupport;
import validation.ActivityPartitionUtil;
import validation.ApplicationSettings;
import validation.FrameUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import lombok.SneakyThrows;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.DiagramModel;
import net.dalvavo.jomt.jutil.VectorIcon;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.mindmap.MMDiagramElement;
import net.dalvavo.notation.mindmap.MMGraphicalShape;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.VisibilityKind;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A collection of static methods dealing with Presentations
 */
public class PresentationUtils {

  /**
   * The tagged value names which are reserved for internal use.
   */
  private static final String[] reservedKeys = new String[] { "create_description", "load-policy", "alias",
      "derive", "biz_flow_chart", "uuid", "jude.hyperlink" };

  private static final Logger logger = LoggerFactory.getLogger(PresentationUtils.class);

  /**
   * Clones presentations and relinks the clones to each other.
   *
   * @param orgPs
   *          The original presentations to clone.
   * @param toplevelOnly
   *          Not used.
   * @return clones Array of cloned presentations, at the same indices as in
   *         orgPs[]. Entries whose original is null or could not be cloned
   *         are null.
   */
  @SneakyThrows
  public static Presentation[] clonePresentations(Presentation[] orgPs, boolean toplevelOnly) {

    Presentation[] clones = new Presentation[orgPs.length];
    for (int i = 0; i < orgPs.length; i++) {
      Presentation orgPs0 = orgPs[i];
      if (orgPs0 == null) {
        logger.debug("orgPs==null  {}", i);
        continue;
      }
      try {
        // Only RuntimeException is caught here. Such a failure is logged and leaves this slot
        // null. A checked exception from clone() is not caught; @SneakyThrows lets it propagate
        // without being declared.
        clones[i] = (Presentation) orgPs0.clone();
      } catch (RuntimeException e) {
        logger.error("error has occurred.", e);
      }
    }

    // Parent, child, topic, edge and boundary links must be rewired before the replacement loop
    // below. The relink helpers look up originals by index in orgPs, so they need the clones still
    // pointing at the originals.
    linkClones(orgPs, clones);

    // Make every clone refer to the clones instead of the originals
    for (int i = 0; i < clones.length; i++) {
      for (int j = 0; j < clones.length; j++) {
        if ((clones[i] != null) && (clones[j] != null) && (orgPs[j] != null)) {
          clones[i].replacePresentation(orgPs[j], clones[j]);
        }
      }
    }

    return clones;
  }

  /*
   * Iterates over all the presentations and relinks the clones to their cloned
   * parents, children and related mind map presentations.
   */
  private static void linkClones(Presentation[] originals, Presentation[] clones) {

    List<Presentation> orig = new ArrayList<>(Arrays.asList(originals));
    for (int i = 0; i < orig.size(); i++) {

      // Every entry must be null or a JomtPresentation, or this cast throws. A null entry matches
      // no branch and is skipped.
      JomtPresentation p = (JomtPresentation) orig.get(i);
      if (p instanceof PackagePresentation) {
        relinkPackageChildren(clones, orig, i);
      } else if (p instanceof ComponentPresentation || p instanceof NodePresentation
              || p instanceof NodeInstancePresentation || p instanceof ComponentInstancePresentation
              || p instanceof ClassifierPresentation || p instanceof PartPresentation) {
        relinkContainer(clones, orig, i);
      } else if (p instanceof MMTopicPresentation) {
        relinkTopic(clones, orig, i);
      } else if (p instanceof MMEdgePresentation) {
        relinkEdge(clones, orig, i);
      } else if (p instanceof MMBoundaryPresentation) {
        relinkBoundary(clones, orig, i);
      } else if (p instanceof HeaderCellPresentation) {
        relinkHeaderCell(clones, orig, i);
      }
    }
  }

  /**
   * Relinks MMBoundaryPresentation topics
   */
  private static void relinkBoundary(Presentation[] clones, List<Presentation> orig, int i) {
    // This is the clone, which still refers to the original topic. That original is looked up in
    // the original array, and the clone at the same index replaces it; if it is not found, the
    // link is cleared.
    MMBoundaryPresentation orgBoundary = (MMBoundaryPresentation) clones[i];
    MMTopicPresentation topic = orgBoundary.getTopic();
    int index = orig.indexOf(topic);
    if ((index >= 0) && (index < clones.length)) {
      orgBoundary.setTopic((MMTopicPresentation) clones[index]);
    } else {
      orgBoundary.setTopic(null);
    }
  }

  private static void relinkTopic(Presentation[] clones, List<Presentation> orig, int i) {
    MMTopicPresentation orgTopic = (MMTopicPresentation) clones[i];

    MMTopicPresentation parentFront = orgTopic.getParentTopic();
    int index = orig.indexOf(parentFront);
    if ((index >= 0) && (index < clones.length)) {
      orgTopic.setParentTopic((MMTopicPresentation) clones[index]);
    } else {
      orgTopic.setParentTopic(null);
    }
    MMEdgePresentation edgeFront = orgTopic.getEdge();
    index = orig.indexOf(edgeFront);
    if ((index >= 0) && (index < clones.length)) {
      orgTopic.setEdge((MMEdgePresentation) clones[index]);
    } else {
      // reset link
      orgTopic.setEdge(null);
    }
    // The boundary is remapped only when one is set. Edge and parent are always either remapped or
    // cleared.
    if (orgTopic.getBoundary() != null) {
      MMBoundaryPresentation orgBoundary = orgTopic.getBoundary();

      index = orig.indexOf(orgBoundary);
      if ((index >= 0) && (index < clones.length)) {
        orgTopic.setBoundary((MMBoundaryPresentation) clones[index]);
      } else {
        // reset link
        orgTopic.setBoundary(null);
      }
    }
    // The child list is rebuilt from the children found among the originals. Children outside the
    // cloned set are dropped, not kept as links to originals.
    List<MMTopicPresentation> childs = new ArrayList<>();
    for (MMTopicPresentation child : orgTopic.getChildTopics()) {
      index = orig.indexOf(child);
      if ((index >= 0) && (index < clones.length)) {
        childs.add((MMTopicPresentation) clones[index]);
      }
    }
    orgTopic.setChildTopics(childs);
  }

  private static void relinkEdge(Presentation[] clones, List<Presentation> orig, int i) {
    MMEdgePresentation orgEdge = (MMEdgePresentation) clones[i];

    MMTopicPresentation from = orgEdge.getSourceTopic();
    int index = orig.indexOf(from);
    if ((index >= 0) && (index < clones.length)) {
      if (orgEdge.getTarget() != null) {
        orgEdge.setSourceTopic((MMTopicPresentation) clones[index]);
      } else {
        orgEdge.setSourceTopic((MMTopicPresentation) clones[index]);
      }
    } else {
      orgEdge.setSourceTopic(null);
    }
  }

  private static void relinkPackageChildren(Presentation[] clones, List<Presentation> orig, int i) {
    PackagePresentation orgPack = (PackagePresentation) orig.get(i);
    PackagePresentation clonePackage = (PackagePresentation) clones[i];
    // Children are read from the original, and only the parent of each child's clone is set. The
    // cloned package's own child list is not touched here.
    List<JomtPresentation> childrens = orgPack.getChildPresentations();
    for (int j = 0; j < childrens.size(); j++) {
      int index = orig.indexOf(childrens.get(j));
      if ((index != -1) && (index <= clones.length - 1)) {
        ((JomtPresentation) clones[index]).setContainer(clonePackage);
      }
    }
  }

  private static void relinkHeaderCell(Presentation[] clones, List<Presentation> orig, int i) {
    HeaderCellPresentation orgHeaderCell = (HeaderCellPresentation) orig.get(i);
    HeaderCellPresentation cloneHeaderCell = (HeaderCellPresentation) clones[i];
    // Children are read from the original header cell. Unlike packages and containers, each child
    // clone gets its parent set and is also appended to the cloned header's child list.
    List<HeaderCellPresentation> childrens = (List) orgHeaderCell.getChildPresentations();
    for (int j = 0; j < childrens.size(); j++) {
      int index = orig.indexOf(childrens.get(j));
      if ((index != -1) && (index <= clones.length - 1)) {
        HeaderCellPresentation childcloneHeaderCell = (HeaderCellPresentation) clones[index];
        childcloneHeaderCell.setParent(cloneHeaderCell);
        cloneHeaderCell.getChildPresentations().add(childcloneHeaderCell);
      }
    }
  }

  private static void relinkContainer(Presentation[] clones, List<Presentation> orig, int i) {
    PresentationContainer orgContainer = (PresentationContainer) orig.get(i);
    PresentationContainer cloneContainer = (PresentationContainer) clones[i];
    List<JomtPresentation> childrens = orgContainer.getChildPresentations();
    for (int j = 0; j < childrens.size(); j++) {
      int index = orig.indexOf(childrens.get(j));
      if ((index != -1) && (index <= clones.length - 1)) {
        ((JomtPresentation) clones[index]).setContainer(cloneContainer);
      }
    }
  }

  /**
   * Links the cloned message ends to the cloned sequence destructions and
   * aligns the cloned messages afterwards.
   *
   * @param list
   *          The original presentations.
   * @param clones
   *          The clones, at the same indices as in <tt>list</tt>.
   */
  public static void linkSequenceDestructions(List<Presentation> list, List<Presentation> clones) {
    for (int i = 0; i < list.size(); i++) {
      Presentation element = (Presentation) list.get(i);
      SequenceMessageEndPresentation sequenceMessage;
      if (!(element instanceof SequenceMessageEndPresentation)) {
        continue;
      }
      sequenceMessage = (SequenceMessageEndPresentation) clones.get(i);

      // Follow the linked ends until the chain ends or the next end is part of the list
      SequenceMessageEndPresentation p = (SequenceMessageEndPresentation) element;
      boolean done = false;
      while (!done) {
        List<SequenceMessageEndPresentation> startP = p.getLifelineEnds();
        if (startP.size() > 0) {
          SequenceMessageEndPresentation end = (SequenceMessageEndPresentation) startP.get(0);
          if (list.contains(end)) {
            done = true;
            continue;
          }
          p = end;
          continue;
        }
        done = true;
      }

      SequenceDestructionPresentation destruction = p.getDestruction();
      if ((destruction != null)) {
        // Only a destruction that is also being copied is linked. The link is set on both sides,
        // so the cloned message end and the cloned destruction refer to each other. list and
        // clones must be index-aligned.
        if (list.contains(destruction)) {
          SequenceDestructionPresentation sequenceClone = (SequenceDestructionPresentation) clones
                  .get(list.indexOf(destruction));
          sequenceMessage.setDestruction(sequenceClone);
          sequenceClone.setMessageEnd(sequenceMessage);
        }
      }
    }
    alignSequenceMessages(clones);
  }

  /**
   * Moves the first linked end of each sequence message end horizontally
   * relative to the position of the message end.
   *
   * @param collected
   *          the list of sequence messages to align
   */
  public static void alignSequenceMessages(List<Presentation> collected) {
    for (int i = 0; i < collected.size(); i++) {
      Object o = collected.get(i);
      if (o instanceof SequenceMessageEndPresentation) {
        SequenceMessageEndPresentation parent = (SequenceMessageEndPresentation) o;
        List<SequenceMessageEndPresentation> endList = parent.getLifelineEnds();
        SequenceMessageEndPresentation child;
        if (endList.size() > 0) {
          child = (SequenceMessageEndPresentation) endList.get(0);
          // The offset passed to move is applied to the child, so its anchor x lines up with the
          // parent's x. Example: parent x 120 and child anchor x 100 give a shift of 20 to the
          // right, with no vertical movement.
          double x = parent.getLocation2().x - child.getLocation2().x;
          double y = 0;
          // alignment
          child.translateLocation(new Box(x, y));
        }
      }
    }
  }

  public static Presentation[] withRelatedTopics(Presentation[] ps) {
    Set<Presentation> basket = new HashSet<>();
    basket.addAll(Arrays.asList(ps));

    for (int i = 0; i < ps.length; i++) {
      if (ps[i] instanceof MMTopicPresentation) {
        Set<Presentation> relations = new HashSet<>();
        basket.addAll(collectTopicRelations((MMTopicPresentation) ps[i], relations));
      }
    }

    // The input order comes first, without duplicates. Related presentations follow in HashSet
    // order, which is unspecified.
    List<Presentation> ret = new ArrayList<>();
    // remove duplicated elements
    for (int i = 0; i < ps.length; i++) {
      if (!ret.contains(ps[i])) {
        ret.add(ps[i]);
      }
    }
    for (Presentation presentation : basket) {
      if (!ret.contains(presentation)) {
        ret.add(presentation);
      }
    }
    return ret.toArray(new Presentation[0]);
  }

  public static Collection<Presentation> collectTopicRelations(MMTopicPresentation t,
          Set<Presentation> relations) {
    // Depth first over child topics. Everything is accumulated in the given set, which is also the
    // return value.
    relations.add(t);
    if (t.getEdge() != null) {
      relations.add(t.getEdge());
    }
    if (t.getBoundary() != null) {
      relations.add(t.getBoundary());
    }
    for (MMTopicPresentation sub : t.getChildTopics()) {
      collectTopicRelations(sub, relations);
    }
    return relations;
  }

  /**
   * @param p
   *          The presentation to check for stand aloneness.
   * @return True if the Presentation is capable of being an independant
   *         selectable Object. False for element that is dependent to others.
   *         (e.g. Port for Class or ComponenetShape, etc..)
   */
  public static boolean isStandalone(Presentation p) {
    // Ports and binary relations count as dependent, except note anchors, which are always
    // standalone.
    return (!(p instanceof PortPresentation) && !(p instanceof BinaryRelationPresentation))
            || (p instanceof NoteAnchorPresentation);
  }

  /**
   * Checks the remaining elements of the iterator for association class
   * anchors.
   *
   * @param i
   *          The list iterator.
   * @return True if the iterator does not have any more AssociationClassAnchor.
   */
  public static boolean hasNoAssociationClassAnchor(ListIterator<Presentation> i) {
    // This consumes the iterator. After it returns, the iterator stands just past the first anchor
    // found, or at the end.
    while (i.hasNext()) {
      if (i.next() instanceof AssociationClassAnchorPresentation) {
        return false;
      }
    }
    return true;
  }

  /**
   * A method to convert from a model to a ps[].
   *
   * @param m
   *          The model.
   * @return An empty array if model is null; or the Presentations of the model.
   */
  public static Presentation[] toPresentations(DiagramModel m) {

    List<Presentation> ret = new ArrayList<>();
    if (m != null) {
      for (Iterator<?> i = m.elements(); i.hasNext(); ) {
        Object obj = i.next();
        if (obj instanceof Presentation) {
          ret.add((Presentation) obj);
        }
      }
    }

    return ret.toArray(new Presentation[ret.size()]);
  }

  /**
   * Applies PresentationDepthUtils.getMinDepth to the presentations of the
   * diagram.
   *
   * @param diagram
   * @return The result for the presentations of the <tt>diagram</tt>.
   */
  public static int countElements(final Diagram diagram) {
    List allChildren = Lists.newArrayList();

    // For any diagram that is not a UMLDiagram, an empty list is passed on.
    if (diagram instanceof UMLDiagram) {
      allChildren.addAll(((UMLDiagram) diagram).getPresentations());
    }

    return PresentationDepthUtils.getMinDepth(allChildren);
  }

  /**
   * Applies PresentationDepthUtils.getMaxDepth to the owned elements of the
   * diagram.
   *
   * @param diagram
   * @return The result for the owned elements of the <tt>diagram</tt>.
   */
  public static int countUmlElements(final UMLDiagram diagram) {
    return PresentationDepthUtils.getMaxDepth(diagram.getOwnedElements());
  }

  /**
   * Method to identify and remove all dangling AssociationPathPresentations
   * and AssociationClassPresentations from a set of DiagramElements; and
   * return the result as a separate array.
   *
   * @param selected
   *          the DiagramElements to remove the AssociationPathElements from.
   * @return A new array of only real DiagramElements.
   * @see #addAssociationClassParts(DiagramElement[])
   */
  public static DiagramElement[] excludeDanglingPaths(DiagramElement[] selected) {

    DiagramElement[] ret = null;
    List<Presentation> toRemove = findDanglingPaths(selected);

    // Remove any AssociationPathPresentations who do not have
    // both ends connected or Dangling links.
    if (toRemove.size() > 0) {
      // When something is removed, the result is a Presentation[], so every remaining element must
      // be a Presentation. When nothing is removed, the same array instance is returned.
      List<DiagramElement> goodgies = new ArrayList<>(Arrays.asList(selected));
      for (int i = 0; i < toRemove.size(); i++) {
        goodgies.remove(toRemove.get(i));
      }
      ret = goodgies.toArray(new Presentation[0]);
    } else {
      ret = selected;
    }
    return ret;
  }

  /**
   * Method to identify dangling paths and association classes in a list of
   * DiagramElements.
   *
   * @param selected
   *          the list of selected DiagramElements to scan.
   * @return A list of dangling paths or empty list.
   */
  private static List<Presentation> findDanglingPaths(DiagramElement[] selected) {
    List<DiagramElement> s = Arrays.asList(selected);
    List<Presentation> toRemove = new ArrayList<>();
    // Scanning for paths and Association Class Parts.
    for (int i = 0; i < s.size(); i++) {
      if (selected[i] instanceof AssociationPathPresentation) {
        AssociationPathPresentation path = (AssociationPathPresentation)
                selected[i];
        JomtPresentation source = path.getSourcePresentation();
        JomtPresentation target = path.getTargetPresentation();
        // A path is dangling when either end is null or not in the selection.
        if ((source == null) || (target == null) || !s.contains(source)
                || !s.contains(target)) {
          if (!toRemove.contains(path)) {
            toRemove.add(path);
          }
        }
      } else if (selected[i] instanceof AssociationClassPresentation) {
        AssociationClassPresentation acPres = (AssociationClassPresentation) selected[i];
        List<AssociationClassAnchorPresentation> pathst = acPres.getAnchorPresentations();
        // there must be a path group.
        if ((pathst != null) && (pathst.size() > 0)) {
          // An association class is dangling only when none of its anchors' associations has both
          // ends in the selection.
          boolean danglingAssociationClass = true;
          // if any of them are connected, then dont remove
          for (int j = 0; j < pathst.size(); j++) {
            // one of them are connected, cannot be dangling
            AssociationPathPresentation path = (AssociationPathPresentation) pathst
                    .get(j).getAssociation();
            JomtPresentation source = path.getSourcePresentation();
            JomtPresentation target = path.getTargetPresentation();
            if ((source != null) && (target != null) && s.contains(source)
                    && s.contains(target)) {
              danglingAssociationClass = false;
              break;
            }
          }
          if (danglingAssociationClass) {
            if (!toRemove.contains(acPres)) {
              toRemove.add(acPres);
            }
          }
        } else {
          if (!toRemove.contains(acPres)) {
            toRemove.add(acPres);
          }
        }
      }
    }
    return toRemove;
  }

  /**
   * Method to identify AssociationClass and Association parts of selected
   * items.
   *
   * @param selected
   *          the list of selected array.
   * @return A new array with the parts added, or the original array if no
   *         parts found.
   */
  public static DiagramElement[] addAssociationClassParts(DiagramElement[] selected) {

    DiagramElement[] ret = null;
    List<Presentation> parts = findAssociationClassParts(selected);

    // Add AssociationClass parts and any other parts.
    if (parts.size() > 0) {
      // The parts are appended after the selected elements, whose order is kept. The result is a
      // Presentation[], so the selected elements must be Presentations. Without parts, the same
      // array instance is returned.
      ret = new Presentation[selected.length + parts.size()];
      System.arraycopy(selected, 0, ret, 0, selected.length);
      for (int i = 0; i < parts.size(); i++) {
        ret[i + selected.length] = (Presentation) parts.get(i);
      }
    } else {
      ret = selected;
    }

    return ret;
  }

  /**
   * Helper Method to identify and add AssociationClass parts to the list.
   *
   * @param ds
   *          the list of selected DiagramElements.
   * @return A new list that contains the parts of an association.
   */
  private static List<Presentation> findAssociationClassParts(DiagramElement[] ds) {
    List<DiagramElement> s = Arrays.asList(ds);
    List<Presentation> parts = new ArrayList<>();
    List<AssociationClassAnchorPresentation> pathst;
    for (int i = 0; i < s.size(); i++) {
      if (ds[i] instanceof AssociationPathPresentation) {
        AssociationPathPresentation path = (AssociationPathPresentation) ds[i];
        pathst = path.getAnchorPresentations();
        if ((pathst == null) || (pathst.size() <= 0)) {
          continue;
        }
        for (int j = 0; j < pathst.size(); j++) {
          ClassifierPresentation acp = ((AssociationClassAnchorPresentation) pathst
                  .get(j)).getClassifier();
          // A part is added only if it is neither selected nor already collected, so each appears
          // once.
          if (!s.contains(pathst.get(j)) && !parts.contains(pathst.get(j))) {
            parts.add((Presentation) pathst.get(j));
          }
          if (!s.contains(acp) && !parts.contains(acp)) {
            parts.add(acp);
          }
        }
      } else if (ds[i] instanceof AssociationClassPresentation) {
        AssociationClassPresentation acPres = (AssociationClassPresentation) ds[i];
        pathst = acPres.getAnchorPresentations();
        if ((pathst == null) || (pathst.size() <= 0)) {
          continue;
        }
        for (int j = 0; j < pathst.size(); j++) {
          AssociationPresentation p = ((AssociationClassAnchorPresentation) pathst.get(j)).getAssociation();
          if (!s.contains(pathst.get(j))
                  && !parts.contains(pathst.get(j))) {
            parts.add((Presentation) pathst.get(j));
          }
          if (!s.contains(p) && !parts.contains(p)) {
            parts.add(p);
          }
        }
      }
    }
    return parts;
  }

  /**
   * Method to identify and add Generalization groups from a ps[].
   *
   * @param selected
   *          the DiagramElements.
   * @return A new array that contains the found Generalization Groups.
   */
  public static DiagramElement[] addGeneralizationGroups(DiagramElement[] selected) {
    DiagramElement[] ret = null;
    List<CompositeJomtPresentation> parts = findGeneralizationGroups(selected);

    // Add Generalization Groups.
    if (parts.size() > 0) {
      ret = new Presentation[
              selected.length + parts.size()];
      System.arraycopy(selected, 0, ret, 0, selected.length);
      for (int i = 0; i < parts.size(); i++) {
        ret[i + selected.length] = parts.get(i);
      }
    } else {
      ret = selected;
    }
    return ret;
  }

  /**
   * Helper Method to find the Generalization and Containment Group Elements in
   * a list.
   *
   * @param selected
   *          The array of DiagramElements.
   * @return A list of elements to be included.
   */
  public static List<CompositeJomtPresentation> findGeneralizationGroups(DiagramElement[] selected) {
    GeneralizationPresentation gPres;
    GeneralizationGroupPresentation gGrp;

    List<CompositeJomtPresentation> parts = new ArrayList<>();
    // Scan for Generalization Groups.
    for (int i = 0; i < selected.length; i++) {
      if (selected[i] instanceof GeneralizationPresentation) {
        gPres = (GeneralizationPresentation) selected[i];
        // Only inverted generalizations and containments contribute their group. Each group is
        // added once.
        if (gPres.isInverted()) {
          gGrp = gPres.getGroup();
          if (!parts.contains(gGrp)) {
            parts.add(gGrp);
          }
        }
      } else if (selected[i] instanceof ContainmentPresentation) {
        ContainmentPresentation cPres = (ContainmentPresentation) selected[i];
        if (cPres.isContained()) {
          ContainmentGroupPresentation cGrp = cPres.getContainmentGroup();
          if (!parts.contains(cGrp)) {
            parts.add(cGrp);
          }
        }
      }
    }
    return parts;
  }

  /**
   * @param a
   *          DiagramElements
   * @param topDiagContext
   *          Passed on to {@link #unionBounds(Iterable, boolean)}.
   * @return a rect
   */
  public static Rectangle2D boundsOf(DiagramElement[] a, boolean topDiagContext) {
    List<DiagramElement> list = Arrays.asList(a);
    return unionBounds(list, topDiagContext);
  }

  public static Path2D toPath(Presentation p) {

    // The first matching type wins. For a presentation matching several branches, this order
    // decides which point source is used.
    if (p instanceof TimeConstraintPresentation) {
      TimeConstraintPresentation tc = (TimeConstraintPresentation) p;
      List<Point2> polyPoints = tc.getPoints();
      Point2[] points = polyPoints.toArray(new Point2[0]);

      if ((points == null) || (points.length < 2)) {
        return null;
      }

      Path2D arc = new Path2D.Double();
      arc.moveTo(points[0].x, points[0].y);

      for (int i = 1; i < points.length; i++) {
        arc.lineTo(points[i].x, points[i].y);
      }
      return arc;
    } else if ((p instanceof PolyLinePresentation)) {
      PolyLinePresentation polyLine = (PolyLinePresentation) p;
      List<Point2> polyPoints = polyLine.getPoints();
      Point2[] points = polyPoints.toArray(new Point2[0]);

      if ((points == null) || (points.length < 2)) {
        return null;
      }

      Path2D arc = new Path2D.Double();
      arc.moveTo(points[0].x, points[0].y);

      for (int i = 1; i < points.length; i++) {
        arc.lineTo(points[i].x, points[i].y);
      }
      return arc;
    } else if ((p instanceof BinaryRelationPresentation)) {
      BinaryRelationPresentation br = (BinaryRelationPresentation) p;
      // The points are taken from the first non-empty source: bend points, then segments, then
      // control points. Fewer than two points yields null.
      List<Point2> polyPoints = br.getBendPoints();
      Point2[] points = polyPoints.toArray(new Point2[0]);
      if ((points == null) || (points.length == 0)) {
        polyPoints = br.getSegments();
        points = polyPoints.toArray(new Point2[0]);
      }
      if ((points == null) || (points.length == 0)) {
        polyPoints = br.getControlPoints();
        points = polyPoints.toArray(new Point2[0]);
      }
      if ((points == null) || (points.length < 2)) {
        return null;
      }
      // A relation with only a start point and an end point is treated as a
      // straight line, not a curve.
      if ((br.isAutoRouted() || (p instanceof MMLinkPresentation)) && (points.length != 2)) {
        // Cubic curve from the first to the last point, using the second and
        // the second-to-last points as control points.
        Point2 firstPoint = points[0];
        Point2 intermediatePoint = points[1];
        Point2 endPoint = points[points.length - 2];
        Point2 lastPoint = points[points.length - 1];

        Path2D arc = new Path2D.Double();
        arc.moveTo(firstPoint.x, firstPoint.y);
        arc.curveTo(intermediatePoint.x, intermediatePoint.y, endPoint.x,
                endPoint.y, lastPoint.x, lastPoint.y);
        return arc;
      } else {
        Path2D arc = new Path2D.Double();
        arc.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
          arc.lineTo(points[i].x, points[i].y);
        }
        return arc;
      }
    } else if ((p instanceof PathPresentation)) {
      PathPresentation path = (PathPresentation) p;
      List<Point2> polyPoints = null;
      polyPoints = path.getBendPoints();
      Point2[] points = polyPoints.toArray(new Point2[0]);

      if ((points == null) || (points.length == 0)) {
        polyPoints = path.getSegments();
        points = polyPoints.toArray(new Point2[0]);
      }
      if ((points == null) || (points.length < 2)) {
        return null;
      }
      Path2D arc = new Path2D.Double();
      arc.moveTo(points[0].x, points[0].y);

      for (int i = 1; i < points.length; i++) {
        arc.lineTo(points[i].x, points[i].y);
      }
      return arc;
    } else if (p instanceof LinePresentation) {
      Path2D arc = new Path2D.Double();
      arc.moveTo(((LinePresentation) p).getStartPoint().x, ((LinePresentation) p).getStartPoint().y);
      arc.lineTo(((LinePresentation) p).getEndPoint().x, ((LinePresentation) p).getEndPoint().y);
      return arc;
    } else {
      return null;
    }
  }

  /**
   * Returns the unioned bounds. <br>
   * Only works on Presentations. FramePresentations that are not
   * TargetElementLocked will be skipped. ActivityPartitionPresentations who are
   * NOT dimension and are expandable will be skipped.
   *
   * @param list
   *          The DiagramElements
   * @param topDiagContext
   *          Not used.
   * @return The union of the list of rects or empty rect.
   */
  public static net.dalvavo.golf.geom2D.GeomRectangle unionBounds(Iterable<? extends DiagramElement> list,
          boolean topDiagContext) {
    // the first non-empty rectangle initializes the union
    boolean firstrect = true;
    final net.dalvavo.golf.geom2D.GeomRectangle union = new net.dalvavo.golf.geom2D.GeomRectangle();
    for (DiagramElement element : list) {
      if (((element instanceof FramePresentation) && (!((FramePresentation) element).isLocked()))
              || ((element instanceof ActivityPartitionPresentation)
              && (((ActivityPartitionPresentation) element).isExpandable())
              && (!((ActivityPartition) ((ActivityPartitionPresentation) element).getModelElement())
              .isDimension()))) {
        // FramePresentation need to be targetelement locked to be part of the union.
        // ActivityPartitionPresentation only dimension can be part of the union.
        continue;
      }

      net.dalvavo.golf.geom2D.GeomRectangle rect = null;

      // ClassifierPresentation is tested before JomtPresentation so that classifiers contribute
      // their full rect. Any other element type is ignored.
      if (element instanceof ClassifierPresentation) {
        rect = ((ClassifierPresentation) element).getFinalBounds();
      } else if (element instanceof JomtPresentation) {
        rect = ((JomtPresentation) element).getBounds();
      } else {
        continue;
      }

      if (rect.isEmpty()) {
        continue;
      }
      // This mutates rect in place to take in label locations before the union is taken.
      expandBoundsForLabels(element, rect);

      // The first contributing rectangle replaces the initial empty union instead of being added
      // to it. If nothing contributes, the empty rectangle is returned.
      if (firstrect) {
        union.setRect(rect);
        firstrect = false;
      } else {
        union.add(rect);
      }
    }

    return union;
  }

  /**
   * Returns the unioned bounds. <br>
   * Only works on DiagramElements. FramePresentations that are not
   * TargetElementLocked will be skipped. ActivityPartitionPresentations who
   * are NOT dimension and are expandable will be skipped.
   *
   * @return The union of the list of rects or empty rect.
   */
  public static net.dalvavo.golf.geom2D.GeomRectangle unionElementBounds(DiagramElement[] elements) {
    // the first non-empty rectangle initializes the union
    boolean firstrect = true;
    final net.dalvavo.golf.geom2D.GeomRectangle union = new net.dalvavo.golf.geom2D.GeomRectangle();
    for (DiagramElement element : elements) {
      // Report element types that are not expected here.
      if (!((element instanceof JomtPresentation) || (element instanceof MMDiagramElement)
              || (element instanceof net.dalvavo.notation.Shape))) {
        // Unexpected types are only reported, and processing continues; they still reach the
        // checks below.
        Check.report("unexpected element type: " + element.getClass().getName());
      }
      if (((element instanceof FramePresentation) && (!((FramePresentation) element).isLocked()))
              || ((element instanceof ActivityPartitionPresentation)
              && (((ActivityPartitionPresentation) element).isExpandable())
              && (!((ActivityPartition) ((ActivityPartitionPresentation) element).getModelElement())
              .isDimension()))) {
        // FramePresentation need to be targetelement locked to be part of the union.
        // ActivityPartitionPresentation only dimension can be part of the union.
        continue;
      }

      net.dalvavo.golf.geom2D.GeomRectangle rect = null;

      if (element instanceof ClassifierPresentation) {
        rect = ((ClassifierPresentation) element).getFinalBounds();
      } else if (element instanceof JomtPresentation) {
        rect = ((JomtPresentation) element).getBounds();
      } else if (element instanceof MMGraphicalShape) {
        GraphicalElement graphicalElement = ((MMGraphicalShape) element).getGraphicalElement();
        if (graphicalElement instanceof Group) {
          Group group = (Group) graphicalElement;
          // A group contributes the bounds of its first Rectangle member. Without one, rect stays
          // null and the element is skipped.
          net.dalvavo.dd.dg.Rectangle rs = Iterables
                  .getFirst(Iterables.filter(group.getMembers(), net.dalvavo.dd.dg.Rectangle.class), null);
          if (rs != null) {
            Bounds b = rs.getBounds();
            rect = new net.dalvavo.golf.geom2D.GeomRectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());
          }
        } else if (graphicalElement instanceof Image) {
          Image image = (Image) graphicalElement;
          Bounds bounds = image.getBounds();
          rect = new net.dalvavo.golf.geom2D.GeomRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        }
      } else if (element instanceof MMDiagramElement) {
        MMDiagramElement mmDiagramElement = (MMDiagramElement) element;
        Bounds b = mmDiagramElement.getElementBounds();
        rect = new net.dalvavo.golf.geom2D.GeomRectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());
      } else if (element instanceof Shape) {
        Shape shape = (Shape) element;
        Bounds b = shape.getShapeBounds();
        rect = new net.dalvavo.golf.geom2D.GeomRectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());
      }

      if (rect == null || rect.isEmpty()) {
        continue;
      }
      if (element instanceof JomtPresentation) {
        expandBoundsForLabels((JomtPresentation) element, rect);
      }

      if (firstrect) {
        union.setRect(rect);
        firstrect = false;
      } else {
        union.add(rect);
      }
    }

    return union;
  }

  /**
   * @param elements
   * @return The most top and left location of the given list of elements,
   *         but not greater than (0, 0).
   */
  public static Point2 minCorner(List<Presentation> elements) {
    // Starting from (0,0) means the result never has a positive coordinate. Example: positions
    // (5,8) and (-3,12) give (-3,0). Non-Jomt elements are ignored.
    Point2 p = new Point2(0, 0);
    for (int i = 0; i < elements.size(); i++) {
      if (!(elements.get(i) instanceof JomtPresentation)) {
        continue;
      }
      Point2 p1 = ((JomtPresentation) elements.get(i)).getLocation2();
      if (p1.getX() < p.getX()) {
        p.x = p1.getX();
      }
      if (p1.getY() < p.getY()) {
        p.y = p1.getY();
      }
    }

    return p;
  }

  /**
   * Method to add the relations attached to the children of the given
   * elements (and to the children of their pins) whose both ends are covered
   * by the elements.
   *
   * @param elements
   *          The list of elements to scan.
   * @return The elements followed by the additional relations.
   */
  public static List<DiagramElement> withAttachedElements(Collection<? extends DiagramElement> elements) {
    // The LinkedHashSet keeps the input order, drops duplicates, and places added relations after
    // the inputs.
    Set<DiagramElement> related = new LinkedHashSet<>(elements);

    // This iterates the input, not the growing set, so added relations are not scanned for their
    // own children. Relations added earlier still count as covered ends for later checks.
    for (DiagramElement element : elements) {
      if (element instanceof RectPresentation) {
        for (Presentation child : ((RectPresentation) element).getChildren()) {
          if (canAddRelation(child, related)) {
            related.add(child);
          }
        }
      }

      if (element instanceof PresentationContainer) {
        for (JomtPresentation child : ((PresentationContainer) element).getChildPresentations()) {
          if (child instanceof PinPresentation) {
            for (Presentation pinPresentations : child.getChildren()) {
              if (canAddRelation(pinPresentations, related)) {
                related.add(pinPresentations);
              }
            }
          }
        }
      }
    }

    return new ArrayList<>(related);
  }

  private static boolean canAddRelation(Presentation element, Collection<? extends DiagramElement> alreadyCopied) {
    if (element instanceof BinaryRelationPresentation) {
      BinaryRelationPresentation relation = (BinaryRelationPresentation) element;
      if (alreadyCopied.contains(relation)) {
        return false;
      }

      if (isCoveredBy(relation.getSourcePresentation(), alreadyCopied)
              && isCoveredBy(relation.getTargetPresentation(), alreadyCopied)) {
        return true;
      }
    }
    return false;
  }

  private static boolean isCoveredBy(Presentation what, Collection<? extends DiagramElement> where) {
    if (where.contains(what)) {
      return true;
    }

    // A pin counts as covered when its parent is in the collection. A sequence message counts as
    // covered only when all of its dependent ends are covered; one with no dependent ends counts
    // as covered.
    if (what instanceof PinPresentation) {
      if (where.contains(((PinPresentation) what).getContainer())) {
        return true;
      }
    } else if (what instanceof SequenceMessagePresentation) {
      SequenceMessagePresentation sequenceMessage = (SequenceMessagePresentation) what;
      for (SequenceMessageEndPresentation end : (List<SequenceMessageEndPresentation>) (List) sequenceMessage
              .getDependentPresentations()) {
        if (!isEndCovered(end, where)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /*
   * If the end belongs to an interaction use, all presentations of its covered
   * lifelines must be in the collection; an end of a frame is always covered;
   * any other end must be in the collection itself.
   */
  private static boolean isEndCovered(SequenceMessageEndPresentation end, Collection<? extends DiagramElement> where) {
    LabelPresentation source = end.getLabel();
    if (source instanceof InteractionUsePresentation) {
      for (Iterator<?> iter = ((InteractionUsePresentation) source).getInteractionUse().getCovereds().iterator(); iter
              .hasNext(); ) {
        Lifeline lifeline = (Lifeline) iter.next();
        if (!where.containsAll(PresentationUtils2.getPresentations(lifeline))) {
          return false;
        }
      }
      return true;
    } else if (source instanceof FramePresentation) {
      return true;
    } else {
      return where.contains(end);
    }
  }

  /**
   * Removes any relations that would be dangling, i.e. relations whose source
   * or target is not covered by the list. DurationConstraintPresentations are
   * kept.
   *
   * @param elements
   */
  public static List<DiagramElement> removeDanglingRelations(Collection<? extends DiagramElement> elements) {
    List<DiagramElement> filteredElements = new ArrayList<>();
    filteredElements.addAll(elements);
    for (DiagramElement element : elements) {
      if (element instanceof BinaryRelationPresentation) {
        BinaryRelationPresentation relation = (BinaryRelationPresentation) element;

        // Coverage is checked against the list as it is being filtered. A relation removed earlier
        // therefore no longer covers later relations attached to it, and the result depends on
        // input order. Duration constraints are always kept.
        if (!(relation instanceof DurationConstraintPresentation) &&
                (!isCoveredBy(relation.getSourcePresentation(), filteredElements)
                        || !isCoveredBy(relation.getTargetPresentation(), filteredElements))) {
          filteredElements.remove(element);
        }
      }
    }
    return filteredElements;
  }

  /**
   * Method to lookup and return visibility symbol string.
   *
   * @param visibility
   *          Need to get symbol for.
   * @return Symbol string.
   */
  public static String toVisibilitySymbol(VisibilityKind visibility) {
    String visibilityStr = "";

    // A null or unlisted visibility yields the empty string.
    if (visibility != null) {
      if (visibility.equals(VisibilityKind.PACKAGE_LITERAL)) {
        visibilityStr = "~";
      } else if (visibility.equals(VisibilityKind.PRIVATE_LITERAL)) {
        visibilityStr = "-";
      } else if (visibility.equals(VisibilityKind.PROTECTED_LITERAL)) {
        visibilityStr = "#";
      } else if (visibility.equals(VisibilityKind.PUBLIC_LITERAL)) {
        visibilityStr = "+";
      }
    }

    return visibilityStr;
  }

  /**
   * @param namedElement
   * @return The concatenated texts of the applied stereotypes. Returns an empty
   *         string if none is shown.
   */
  protected static String getStereotypeText(Element namedElement) {
    String ret = "";
    // The texts are concatenated with no separator between stereotypes.
    for (Stereotype stereo : namedElement.getAppliedStereotypes()) {
      EObject sa = namedElement.getStereotypeApplication(stereo);
      if (!StereotypeSupport.isApplicable(sa)) {
        ret += TextUtil.formatStereotype(stereo.getName());
      }
    }
    return ret;
  }

  protected static String formatConstraints(List<Constraint> constraints) {
    String ret = "";
    for (Iterator<Constraint> iterator = constraints.iterator(); iterator.hasNext(); ) {
      Constraint constraint = iterator.next();
      // Each constraint is wrapped in braces with no separator between them. Example:
      // "{PRECONDITION:x > 0}{y}".
      ret += "{" + PresentationUtils.escapeNewlines(describeConstraint(constraint)) + "}";
    }
    return ret;
  }

  private static String describeConstraint(Constraint constraint) {
    String constraintText = ConstraintUtil.getText(constraint);
    if (constraint.getContext() instanceof Operation) {
      Operation o = (Operation) constraint.getContext();
      // Preconditions are tested first, so a constraint listed as both precondition and
      // postcondition is labelled PRECONDITION.
      if (o.getPreconditions().contains(constraint)) {
        return "PRECONDITION:" + constraintText;
      } else if (o.getPostconditions().contains(constraint)) {
        return "POSTCONDITION:" + constraintText;
      } else if (constraint.equals(o.getBodyCondition())) {
        return "BODYCONDITION:" + constraintText;
      }
    }
    return constraintText;
  }

  /**
   * Method to replace every embedded newline in a text string by a backslash
   * followed by 'n'.
   *
   * @param text
   *          A text string.
   * @return A text string that contains escaped newlines.
   */
  public static String escapeNewlines(String text) {
    StringBuilder result = new StringBuilder();
    // Only "\n" is replaced; "\r" is left as is. Example: "a\nb" becomes "a\\nb".
    String[] split = text.split("\n", -1);

    for (int i = 0; i < split.length - 1; i++) {
      result.append(split[i] + "\\n");
    }
    result.append(split[split.length - 1]);
    return result.toString();
  }

  public static DiagramElement[] toElementArray(List<? extends DiagramElement> elements) {
    return elements.toArray(new DiagramElement[elements.size()]);
  }

  public static DiagramElement[] excludeOwnedElements(DiagramElement[] orig) {
    List<DiagramElement> goodgies = new ArrayList<>(Arrays.asList(orig));
    List<JomtPresentation> bads = new ArrayList<>();
    Iterator<DiagramElement> iter = goodgies.iterator();
    while (iter.hasNext()) {
      DiagramElement next = iter.next();
      if (next instanceof Presentation) {
        Presentation p = (Presentation) next;
        // Every element with a non-null owner is dropped, and removeAll removes all of its
        // occurrences.
        if ((p instanceof JomtPresentation) && (((JomtPresentation) p).getContainer() != null)) {
          bads.add((JomtPresentation) p);
        }
      }
    }
    goodgies.removeAll(bads);
    return toElementArray(goodgies);
  }

  /**
   * Utility method to exclude all FramePresentations from a list of
   * DiagramElements.
   *
   * @param orig
   *          The array to manipulate.
   * @return A new array consisting of elements that are not FramePresentations.
   */
  public static DiagramElement[] excludeFrames(DiagramElement[] orig) {
    List<DiagramElement> goodgies = new ArrayList<>(Arrays.asList(orig));
    // remove the instances of FramePresentation objects
    for (int i = 0; i < orig.length; i++) {
      if (orig[i] instanceof FramePresentation) {
        goodgies.remove(orig[i]);
      }
    }
    return toElementArray(goodgies);
  }

  /**
   * Utility method to exclude the presentations of the diagram's root
   * partitions from a list of elements.
   *
   * @param elements
   *          The list to manipulate.
   * @return A new array consisting of the DiagramElements stripped of any
   *         Presentations of the root partitions of the <tt>diagram</tt>.
   */
  public static DiagramElement[] excludeDiagramFrames(DiagramElement[] elements, UMLActivityDiagram diagram) {
    List<DiagramElement> goodgies = new ArrayList<>(Arrays.asList(elements));

    for (int i = 0; i < elements.length; i++) {
      if ((elements[i] instanceof Presentation)) {
        EObject o = ((Presentation) elements[i]).getModelElement();
        if (o != null) {
          // Elements are compared by identity with both root partitions, the one for true and the
          // one for false.
          if ((ActivityPartitionUtil.getRootPartition(diagram, true) == o) || (
                  (ActivityPartitionUtil.getRootPartition(diagram, false) == o))) {
            goodgies.remove(elements[i]);
          }
        }
      }
    }

    return toElementArray(goodgies);
  }

  /**
   * Finds the topmost LifelinePresentation at the x, y location.
   *
   * @param elements
   *          The list presentations to search.
   * @param point
   *          The point at which to search for the Lifeline.
   * @return A LifelinePresentation located at x, y or null if not found.
   */
  public static LifelinePresentation findLifelineAt(List<JomtPresentation> elements, Point2 point) {
    List<LifelinePresentation> found = new ArrayList<>();
    Iterator<JomtPresentation> iter = elements.iterator();
    while (iter.hasNext()) {
      JomtPresentation cand = iter.next();
      // Among lifelines whose rect contains the point, the one with the smallest depth is
      // returned.
      if ((cand instanceof LifelinePresentation)
              && (cand.getBounds().contains(point))) {
        found.add((LifelinePresentation) cand);
      }
    }
    if (findShallowest(found) != null) {
      return (LifelinePresentation) findShallowest(found);
    }
    return null;
  }

  /**
   * @param elements
   * @return The shallowest presentation in the given collection.
   */
  public static JomtPresentation findShallowest(Collection<? extends JomtPresentation> elements) {
    Iterator<? extends JomtPresentation> iter = elements.iterator();
    // An empty collection gives null. On equal depth, the earliest candidate in iteration order
    // wins.
    JomtPresentation shallowest = null;
    while (iter.hasNext()) {
      JomtPresentation candidate = iter.next();
      if (shallowest == null) {
        shallowest = candidate;
      } else {
        if (candidate.getDepth() < shallowest.getDepth()) {
          shallowest = candidate;
        }
      }
    }
    return shallowest;
  }

  /**
   * Returns the system settings as a number. It range from 0 to 20.
   *
   * @param key
   * @return the system setting as number, or 10 if the key is not found.
   * @throws IllegalStateException
   *           if the value is not a number. e.g. "some_key=xyz".
   */
  public static double getNumericSetting(String key) {
    double r = 10.0;
    String transferZoomSize = ApplicationSettings.MessageBundle.getString(key);
    try {
      if (transferZoomSize == null) {
        return r;
      }
      r = Double.parseDouble(transferZoomSize);
      // The value is clamped to 0..20. Example: "25" gives 20, "-3" gives 0, and a missing key
      // gives 10.
      if (r < 0) {
        r = 0;
      } else if (r > 20.0) {
        r = 20.0;
      }
    } catch (NumberFormatException nfex) {
      // A non-numeric value is logged and then rethrown as IllegalStateException, not returned as
      // the default.
      logger.error("The key '{}' isn't number. Please set number format", key);
      throw new IllegalStateException("The key '" + key + "' isn't number. Please set number format.");
    }
    return r;
  }

  /**
   * @return true if the tagged value feature is show.
   */
  public static boolean isTaggedValueShown() {
    return ApplicationSettings.MessageBundle.getBoolean("ui.editor.show_tagged_value_function");
  }

  /**
   * @param key The key is about Tagged Value feature,
   * @return true if reserved key. e.g "create_description".
   */
  public static boolean isReservedKey(String key) {
    // The exact-name check is case-sensitive, while the prefix checks are not. Example: "JUDE.x"
    // is reserved, but "Alias" is not.
    String lower = key.toLowerCase();
    return (Arrays.asList(reservedKeys).contains(key)) || (lower.startsWith("jude.")) ||
            (lower.startsWith("create_description")) || (key.equals("_jude.profiles_obfuscated"));
  }

  /**
   * @param pres
   * @return true if the pres can draw to diagram.
   */
  public static boolean isDrawable(JomtPresentation pres) {
    if (((pres.getNotationType() == 1) && net.dalvavo.jmodel.StereotypeSupport
            .isActorOrInterfaceLifeline((Lifeline) pres.getModelElement()))
            || (pres.getNotationType() == 2)) {
      // doesn't draw if self pseudo.
      return false;
    }
    return true;
  }

  /**
   * @param target
   * @return true if the target has a label.
   */
  private static boolean hasLabel(LabelPresentation target) {
    // A null label text counts as a label, since only the empty string is rejected.
    return (target != null) && (!"".equals(target.getLabel()));
  }

  public static void expandBoundsForLabels(DiagramElement element, net.dalvavo.golf.geom2D.GeomRectangle rect) {
    // detect shape action for expand rectangle height
    if (element instanceof ActionPresentation) {
      ActionPresentation actionPresentation = (ActionPresentation) element;
      VectorIcon icon = VectorIcon.getIcon(actionPresentation.getStereotype());
      if (icon != null && !icon.isNameInside()) {
        double iconSize = actionPresentation.getHeight2();
        if (iconSize > actionPresentation.getWidth()) {
          // When the icon height exceeds the width, the rect is re-centered horizontally on the
          // icon. Example: center x 50 and icon size 40 give x 30 and width 40. Either way the
          // height grows by getWidth2().
          rect.setRect(actionPresentation.getCenterX2() - iconSize / 2, rect.y, iconSize,
                  rect.height + actionPresentation.getWidth2());
        } else {
          rect.setRect(rect.x, rect.y, rect.width, rect.height + actionPresentation.getWidth2());
        }
      }
    } else if ((element instanceof ObjectNodePresentation)) {
      ObjectNodePresentation onode = (ObjectNodePresentation) element;
      boolean isPartof = onode.isBaseVisibility();
      if (isPartof) {
        if (hasLabel(onode.getStateLabel())) {
          // rect.add takes only the label's location point, so the label's own extent beyond that
          // point is not included.
          rect.add(onode.getStateLabel().getLocation());
        }
        if (hasLabel(onode.getOrderingLabelPresentation())) {
          rect.add(onode.getOrderingLabelPresentation().getLocation());
        }
        if (hasLabel(onode.getUpperBoundLabelPresentation())) {
          rect.add(onode.getUpperBoundLabelPresentation().getLocation());
        }
      }
      if (onode instanceof ActivityParameterNodePresentation) {
        ActivityParameterNodePresentation node = (ActivityParameterNodePresentation) onode;
        // The parameter node's rectangle is added only when its height is above 1.
        if ((node.getRectangle() != null)
                && (node.getRectangle().getHeight() > 1d)) {
          rect.add(node.getRectangle().getLocation());
        }
        if (isPartof) {
          if (hasLabel(node.getNameLabel())) {
            rect.add(node.getNameLabel().getLocation());
          }
          if (hasLabel(node.getTypeLabel())) {
            rect.add(node.getTypeLabel().getLocation());
          }
        }
      } else if (onode instanceof PinPresentation) {
        // Pin labels are added whether or not areLabelsVisible() is true.
        PinPresentation pinPresentation = (PinPresentation) onode;
        if (hasLabel(pinPresentation.getMultiplicityLabel())) {
          rect.add(pinPresentation.getMultiplicityLabel().getLocation());
        }
        if (hasLabel(pinPresentation.getNameLabel())) {
          rect.add(pinPresentation.getNameLabel().getLocation());
        }
      }
    }
  }

  /**
   * Relayouts frame.
   */
  public static void relayoutFrame(UMLDiagram diag) {
    FramePresentation framePres = findFrame(diag);
    if (framePres != null) {
      framePres.updateBounds2();
    }
  }

  private static FramePresentation findFrame(UMLDiagram diag) {
    List<?> presentations = diag.getPresentations();
    // Only the first frame found is used.
    for (Object obj : presentations) {
      if (obj instanceof FramePresentation) {
        return (FramePresentation) obj;
      }
    }
    return null;
  }

  public static FramePresentation createFrame() {
    return JmodelFactory.INSTANCE.createFramePresentation();
  }

  public static boolean isFrameAnchored(Presentation what) {
    return (what instanceof JomtPresentation)
            && (((JomtPresentation) what).getContainer() instanceof FramePresentation);
  }

  /**
   * @param classifier
   * @param type
   * @return List of Attribute
   */
  public static List<Property> getAttributesOfType(Classifier classifier, Element type) {
    List<Property> attrs = new ArrayList<>();
    for (Iterator<Property> it = classifier.getAllAttributes().iterator(); it.hasNext(); ) {
      Property attr = it.next();
      if (type.equals(attr.getType())) {
        attrs.add(attr);
      }
    }
    return attrs;
  }

  /**
   * @param classifier
   * @param type
   * @return List of composite attributes.
   */
  public static List<Property> getCompositeAttributesOfType(Classifier classifier,
          Element type) {
    List<Property> compositeAttrs = new ArrayList<>();
    for (Iterator<Property> it = getAttributesOfType(classifier, type).iterator(); it.hasNext(); ) {
      Property attr = it.next();
      if (attr.isComposite()) {
        compositeAttrs.add(attr);
      }
    }
    return compositeAttrs;
  }

  /**
   * @param classifier
   * @param type
   * @return List of NonComposite attributes.
   */
  public static List<Property> getNonCompositeAttributesOfType(Classifier classifier,
          Element type) {
    List<Property> nonCompositeAttrs = new ArrayList<>();
    for (Iterator<Property> it = getAttributesOfType(classifier, type).iterator(); it.hasNext(); ) {
      Property attr = it.next();
      if (!attr.isComposite()) {
        nonCompositeAttrs.add(attr);
      }
    }
    return nonCompositeAttrs;
  }

  /**
   * Readjusts the <tt>rect</tt>'s position to stay in the same relative
   * position in the new container
   */
  public static void relocatePresentation(RectPresentation rect, net.dalvavo.golf.geom2D.GeomRectangle oldContainer,
          net.dalvavo.golf.geom2D.GeomRectangle newContainer) {
    Point2 newCenter = null;
    // Ports and frame-anchored presentations are placed by their relative position in the old
    // container. Everything else is scaled proportionally and then clamped.
    if (rect instanceof PortPresentation) {
      // PortPresentation only locks to the corners.
      String position = FrameUtils.computeRelativePosition(oldContainer, rect.getLocation());
      newCenter = clampToAnchor(new Point2(rect.getCenterX2(), rect.getCenterY()), rect.getLocation(),
              newContainer, position);
    } else if (isFrameAnchored(rect)) {
      // readjust to stay within the realm of the frame
      String position = FrameUtils.computeRelativePosition(oldContainer, rect.getLocation());
      newCenter = FrameUtils.snapToContainer(new Point2(rect.getCenterX2(), rect.getCenterY()),
              rect.getLocation(), newContainer, position);
    } else {
      // Proportional placement of the center. Example: old container x 0, width 100, new container
      // x 0, width 200, center x 30 gives a new center x of 60.
      double widthRatio = newContainer.getWidth() / oldContainer.getWidth();
      double heightRatio = newContainer.getHeight() / oldContainer.getHeight();
      double xOffset = rect.getCenterX2() - oldContainer.x;
      double yOffset = rect.getCenterY() - oldContainer.y;
      Point2 newXY = new Point2(newContainer.x + (xOffset * widthRatio), newContainer.y
              + (yOffset * heightRatio));
      String oldRelPosition = FrameUtils.computeRelativePosition(oldContainer, rect.getLocation());
      newCenter = clampToAnchor(newXY, rect.getLocation(), newContainer, oldRelPosition);

    }

    // The new center is turned into a top-left corner and then into an offset from the current
    // position, because move takes a displacement. Example: center (60,40), size 20x10 and current
    // position (20,35) give a move of (30,0).
    Point2 newXY = new Point2(newCenter.getX() - (rect.getWidth() / 2), newCenter.getY()
            - (rect.getHeight() / 2));
    newXY.subtract(rect.getLocation2());
    rect.translateLocation(new Box(newXY));
  }

  private static Point2 clampToAnchor(Point2 pt, net.dalvavo.golf.geom2D.GeomRectangle oldContainer,
          net.dalvavo.golf.geom2D.GeomRectangle newContainer, String anchor) {
    double min_x = newContainer.getMinX();
    double min_y = newContainer.getMinY();
    double max_x = newContainer.getMaxX();
    double max_y = newContainer.getMaxY();
    // Objects.toString turns a null anchor into "" only for the switch, because switching on a
    // null String throws NullPointerException. The default branch still receives the original,
    // possibly null, anchor.
    switch (Objects.toString(anchor, "")) {
      // The four corner anchors all clamp the point into the new container's bounds. Any other
      // anchor is handed to snapToContainer.
      case "north.west":
        return new Point2(Math.min(Math.max(pt.x, min_x), max_x), Math.min(Math.max(pt.y, min_y), max_y));
      case "north.east":
        return new Point2(Math.min(Math.max(pt.x, min_x), max_x), Math.min(Math.max(pt.y, min_y), max_y));
      case "south.west":
        return new Point2(Math.min(Math.max(pt.x, min_x), max_x), Math.min(Math.max(pt.y, min_y), max_y));
      case "south.east":
        return new Point2(Math.min(Math.max(pt.x, min_x), max_x), Math.min(Math.max(pt.y, min_y), max_y));
      default:
        return FrameUtils.snapToContainer(pt, oldContainer, newContainer, anchor);

    }
  }

  /**
   * Sets the source lock of the note anchors attached to the presentation
   * from the presentation's target lock.
   */
  public static void syncNoteAnchor(BinaryRelationPresentation pres) {
    for (BinaryRelationPresentation anchor : pres.getTargetRelations()) {
      // Only note anchors whose source is a NotePresentation take the target lock as their source
      // lock.
      JomtPresentation src = anchor.getSourcePresentation();
      if ((anchor instanceof NoteAnchorPresentation) && (src instanceof NotePresentation)) {
        anchor.setSourceLocked(pres.isTargetLocked());
      }
    }
  }

}
