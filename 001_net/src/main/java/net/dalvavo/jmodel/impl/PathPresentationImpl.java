/*
 * Models a diagram edge whose geometry is a polyline and whose text is laid out as separate label
 * presentations: one contained name label, a list of key labels and a list of constraint labels.
 * Control points are stored directly, while start, end, mid and label points are derived on each
 * call by walking the segment lists supplied through the two feature accessors. reroute() drives
 * layout in a fixed order: updateLabels() creates and places the name label, then key labels are
 * synced and stacked above the start point, then constraint labels are stacked below the name
 * label. The reflective eGet, eSet, eUnset, eIsSet and eInvoke methods dispatch on the numeric
 * feature and operation IDs to those same accessors.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.emf.common.ecore.FeatureAccessor;
import net.dalvavo.emf.common.ecore.ValueCacheFactory;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomPointBase;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PathPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Constraint;

/**
 * An implementation of the model object '<em><b>Path Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getSourceElement <em>Source Element</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getTargetElement <em>Target Element</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getWaypoints <em>Bend Point List</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getLabel2 <em>Label</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getStartPoint <em>Start Point</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getEndPoint <em>End Point</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getSegments <em>Segments</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getBendPoints <em>Bend Points</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getMidPoint <em>Mid Point</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getPointArray <em>Point Array</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getLabels <em>Labels</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getLabelPosition <em>Label Position</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.PathPresentationImpl#getAllLabels <em>All Labels</em>}</li>
 * </ul>
 */
public class PathPresentationImpl extends JomtPresentationImpl implements PathPresentation {

    /**
     * The cached value of the '{@link #getWaypoints() <em>Bend Point List</em>}' containment reference list.
     * @see #getWaypoints()
     */
    protected EList<Point> bendPoints;

    /**
     * The cached value of the '{@link #getControlPoints() <em>Points</em>}' attribute list.
     * @see #getControlPoints()
     */
    protected EList<Point2> points;

    /**
     * The cached value of the '{@link #getLabel2() <em>Name Presentation</em>}' containment reference.
     * @see #getLabel2()
     */
    protected LabelPresentation namePresentation;

    /**
     * The default value of the '{@link #getStartPoint() <em>Start Point</em>}' attribute.
     * @see #getStartPoint()
     */
    protected static final Point2 startPointDefault = null;

    /**
     * The default value of the '{@link #getEndPoint() <em>End Point</em>}' attribute.
     * @see #getEndPoint()
     */
    protected static final Point2 endPointDefault = null;

    protected static final double labelOffset = 4.5;

    /**
     * The default value of the '{@link #getMidPoint() <em>Mid Point</em>}' attribute.
     * @see #getMidPoint()
     */
    protected static final Point2 midPointDefault = null;

    /**
     * The default value of the '{@link #getPointArray() <em>Point Array</em>}' attribute.
     * @see #getPointArray()
     */
    protected static final Point2[] midSegmentsDefault = null;

    /**
     * The cached value of the '{@link #getLabelPresentations() <em>Label Presentations</em>}' containment reference list.
     * @see #getLabelPresentations()
     */
    protected EList<LabelPresentation> labelPresentations;

    /**
     * The default value of the '{@link #getLabelPosition() <em>Label Position</em>}' attribute.
     * @see #getLabelPosition()
     */
    protected static final Point2 labelPointDefault = null;

    /**
     * The cached value of the '{@link #getAllLabels() <em>All Labels</em>}' containment reference list.
     * @see #getAllLabels()
     */
    protected EList<LabelPresentation> stereotypePresentations;

    protected PathPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.PATH_PRESENTATION;
    }

    /**
     * Always goes through the proxy-resolving path, so callers get a resolved element rather than
     * a proxy.
     */
    @Override
    public DiagramElement getSource() {
        return resolveSourceElement();
    }

    /**
     * Takes the raw reference from basicSourceElement() and, if it is an unresolved proxy,
     * resolves it against this object's resource set; non-proxies and null pass through unchanged.
     */
    protected DiagramElement resolveSourceElement() {
        DiagramElement sourceElement = basicSourceElement();
        return sourceElement != null && sourceElement.eIsProxy() ? (DiagramElement) eResolveProxy((InternalEObject) sourceElement) : sourceElement;
    }

    /**
     * In this class the raw source reference is always null, so getSource() and eGet for feature
     * 54 both return null unless a subclass overrides this.
     */
    public DiagramElement basicSourceElement() {
        return null;
    }

    public void setSourceElement(DiagramElement newSourceElement) {
        basicSetSourceElement(newSourceElement);
    }

    /**
     * Reached from setSourceElement, eSet and eUnset for feature 54, so any reflective set or
     * unset of the source fails with UnsupportedOperationException here.
     */
    protected void basicSetSourceElement(DiagramElement newSourceElement) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DiagramElement getTarget() {
        return resolveTargetElement();
    }

    /**
     * Same proxy handling as resolveSourceElement, applied to the target reference.
     */
    protected DiagramElement resolveTargetElement() {
        DiagramElement targetElement = basicTargetElement();
        return targetElement != null && targetElement.eIsProxy() ? (DiagramElement) eResolveProxy((InternalEObject) targetElement) : targetElement;
    }

    public DiagramElement basicTargetElement() {
        return null;
    }

    public void setTargetElement(DiagramElement newTargetElement) {
        basicSetTargetElement(newTargetElement);
    }

    /**
     * Reached from setTargetElement, eSet and eUnset for feature 55, so those calls throw
     * UnsupportedOperationException in this class.
     */
    protected void basicSetTargetElement(DiagramElement newTargetElement) {
        throw new UnsupportedOperationException();
    }

    public EList<Point> getWaypoints() {
        return ensureBendPoints();
    }

    /**
     * Creates the waypoint list lazily as a containment list bound to feature 56, so adding a
     * Point makes this object its container and removing it clears that link.
     */
    protected EList<Point> ensureBendPoints() {
        if (bendPoints == null) {
            bendPoints =
                    new EObjectContainmentEList<Point>(Point.class, this, 56);
        }
        return bendPoints;
    }

    /**
     * Lazily creates the control point list as a data-type list for feature 57; values are held as
     * plain Point2 values rather than contained objects.
     */
    protected List<Point2> ensurePoints() {
        if (points == null) {
            points =
                    new EDataTypeEList<Point2>(Point2.class, this,
                            57);
        }
        return points;
    }

    /**
     * Leaves the list untouched when the new content is already equal, which avoids clear/add
     * notifications for a no-op; otherwise the whole content is replaced in order.
     */
    protected void setPoints(List<Point2> newPoints) {
        List<Point2> points = ensurePoints();
        if (!points.equals(newPoints)) {
            points.clear();
            points.addAll(newPoints);
        }
    }

    @Override
    public List<Point2> getControlPoints() {
        return ensurePoints();
    }

    /**
     * Moves the edge by the offset box: each stored control point is copied, the copy is
     * translated, and the full list is replaced before the path is rerouted so labels follow the
     * new geometry.
     */
    @Override
    public void translateLocation(Box p) {
        super.translateLocation(p);
        List<Point2> points = getControlPoints();
        // Arrays.asList gives a fixed-size list backed by the array, which is enough because
        // entries are only set by index, never added.
        List<Point2> newPoints = Arrays.asList(new Point2[points.size()]);
        for (int i = 0; i < newPoints.size(); i++) {
            // Translating a copy instead of the stored point keeps the old list intact, so the
            // equality test in setPoints sees the change and replaces the content.
            newPoints.set(i, new Point2((GeomPointBase) points.get(i)));
            newPoints.get(i).translate(p);
        }
        setPoints(newPoints);
        reroute();
    }

    /**
     * Builds the union box of the start-point list, the name label and all key and constraint
     * labels, starting from a fresh rectangle each call.
     */
    @Override
    public GeomRectangle getBounds() {
        GeomRectangle rect = new GeomRectangle();
        boolean isMinimum = true;
        // The first point seeds the rectangle as a zero-size box at that point; later points grow
        // it. For points (0,0) and (10,5) the result is x 0, y 0, width 10, height 5.
        if (getStartPoints() != null) {
            for (int i = 0; i < getStartPoints().size(); i++) {
                Point2 p = getStartPoints().get(i);
                if (isMinimum) {
                    rect.setRect(p.x, p.y, 0, 0);
                    isMinimum = false;
                } else {
                    rect.add(p);
                }
            }
        }
        // The name label only contributes when the start-point list is present; if no point seeded
        // the box, the label bounds become the starting rectangle instead of being added to an
        // empty one.
        if (getStartPoints() != null && getLabel2() != null) {
            if (isMinimum) {
                rect.setRect(getLabel2().getBounds());
            } else {
                rect.add(getLabel2().getBounds());
            }
        }
        // Key labels and constraint labels are always added to the current box, whether or not a
        // point or the name label has seeded it.
        for (int i = 0; i < getLabelPresentations().size(); i++) {
            rect.add(getLabelPresentations().get(i).getBounds());
        }
        if (getStereotypePresentations() != null) {
            for (int i = 0; i < getStereotypePresentations().size(); i++) {
                rect.add(getStereotypePresentations().get(i).getBounds());
            }
        }
        return rect;
    }

    protected LabelPresentation getNamePresentation() {
        return namePresentation;
    }

    /**
     * Swaps the name label field without touching the inverse side, and queues a SET notification
     * for feature 58 onto the given chain, starting a new chain when none is passed.
     */
    public NotificationChain basicSetNamePresentation(LabelPresentation newNamePresentation,
            NotificationChain msgs) {
        NotificationChain chain = msgs;
        LabelPresentation oldNamePresentation = namePresentation;
        namePresentation = newNamePresentation;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            58, oldNamePresentation,
                            newNamePresentation);
            if (chain == null) {
                chain = notification;
            } else {
                chain.add(notification);
            }
        }
        return chain;
    }

    /**
     * Handles containment bookkeeping for the name label: the old label is detached and the new
     * one attached through their inverse operations before the field changes, and every queued
     * notification is dispatched together at the end.
     */
    protected void setNamePresentation(LabelPresentation newNamePresentation) {
        if (newNamePresentation != namePresentation) {
            NotificationChain msgs = null;
            // The inverse feature ID is EOPPOSITE_FEATURE_BASE minus 58, the standard way EMF
            // addresses a container link that has no explicit opposite reference.
            if (namePresentation != null) {
                msgs =
                        ((InternalEObject) namePresentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                                - 58, null, msgs);
            }
            if (newNamePresentation != null) {
                msgs =
                        ((InternalEObject) newNamePresentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                                - 58, null, msgs);
            }
            msgs = basicSetNamePresentation(newNamePresentation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    58, newNamePresentation, newNamePresentation));
        }
    }

    @Override
    public Point2 getStartPoint() {
        return computeStartPoint();
    }

    @Override
    public LabelPresentation getLabel2() {
        return getNamePresentation();
    }

    @Override
    public void setLabel2(LabelPresentation l) {
        setNamePresentation(l);
    }

    /**
     * Takes the end point, which lies 9 units below the mid point, and moves it 9 units back up,
     * so the result has the mid point's coordinates. For a mid point (10,0) the end point is
     * (10,9) and the start point is (10,0).
     */
    private Point2 computeStartPoint() {
        Point2 middlePoint = getMidPoint2();
        if (middlePoint == null) {
            return null;
        }
        // Mutating the returned point is harmless because the mid-point computation builds a new
        // Point2 on each call.
        middlePoint.y = middlePoint.y - 9;
        return middlePoint;
    }

    /**
     * Returns the end point, not the mid point, so computeStartPoint works from the already
     * shifted end point.
     */
    protected Point2 getMidPoint2() {
        return getEndPoint();
    }

    /**
     * Returns the path's mid point moved 9 units down in y, or null when there are no segment
     * points.
     */
    private Point2 computeEndPoint() {
        Point2 middlePoint = getMidPoint();
        if (middlePoint == null) {
            return null;
        }
        middlePoint.y = middlePoint.y + 9;
        return middlePoint;
    }

    /**
     * Reads the segments feature through the shared accessor, whose computeValue calls
     * createStartPoints on this presentation.
     */
    protected List<Point2> getStartPoints() {
        return this.startPointsFeature.getValue(this);
    }

    /**
     * Accessor shared by all instances for the segments feature; the list it yields comes from
     * createStartPoints, so subclasses change the segment list by overriding that method.
     */
    protected static final FeatureAccessor<PathPresentationImpl, List<Point2>> startPointsFeature = new ValueCacheFactory<PathPresentationImpl, List<Point2>>(
            JmodelPackage.ClassRegistry.PATH_PRESENTATION__SEGMENTS) {

        protected List<Point2> getStartPointsOf(PathPresentationImpl presentation) {
            return presentation.createStartPoints();
        }

        @Override
        protected Object computeValue(EObject eObj) {
            return this.getStartPointsOf((PathPresentationImpl) eObj);
        }
    };

    protected List<Point2> getEndPoints() {
        return this.endPointsFeature.getValue(this);
    }

    /**
     * Accessor for the bend points feature; the list comes from createEndPoints, so
     * getBendPoints() reflects whatever that method builds.
     */
    protected static final FeatureAccessor<PathPresentationImpl, List<Point2>> endPointsFeature = new ValueCacheFactory<PathPresentationImpl, List<Point2>>(
            JmodelPackage.ClassRegistry.PATH_PRESENTATION__BEND_POINTS) {

        protected List<Point2> getEndPointsOf(PathPresentationImpl presentation) {
            return presentation.createEndPoints();
        }

        @Override
        protected Object computeValue(EObject eObj) {
            return this.getEndPointsOf((PathPresentationImpl) eObj);
        }
    };

    /**
     * Returns null for an empty path; otherwise the point halfway along the polyline given by
     * getSegmentPoints().
     */
    private Point2 computeMidPoint() {
        Point2[] array = getSegmentPoints();
        if (array == null || array.length == 0) {
            return null;
        } else {
            return computeMidPointOf(array);
        }
    }

    /**
     * Prefers the bend points list and falls back to the segments list; with the create methods of
     * this class both lists are empty, so null is returned. toArray never returns null, so only
     * the length checks matter here.
     */
    protected Point2[] getSegmentPoints() {
        Point2[] array = (Point2[]) (getBendPoints().toArray(new Point2[0]));
        if (array == null || array.length == 0) {
            array = (Point2[]) (getSegments().toArray(new Point2[0]));
        }
        if (array == null || array.length == 0) {
            return null;
        } else {
            return array;
        }
    }

    /**
     * Returns the two end points of the segment holding the halfway position, or null for an empty
     * path; getPointArray() and eGet for feature 64 both go through here.
     */
    private Point2[] splitSegments() {
        Point2[] array = getSegmentPoints();
        if (array == null || array.length == 0) {
            return null;
        } else {
            return offsetPoints(array, 0.5);
        }
    }

    /**
     * Lazily creates the key label list as a containment list for feature 65, so each label added
     * here gets this presentation as its container.
     */
    protected List<LabelPresentation> getLabelPresentations() {
        if (labelPresentations == null) {
            labelPresentations =
                    new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this,
                            65);
        }
        return labelPresentations;
    }

    /**
     * Starts at the end point and, when the path has a non-empty name, moves down by the name
     * label's height, which places the point just under the centred name label. The else branch
     * reads getLabel2(), so the name label must exist whenever the name is non-empty.
     */
    private Point2 computeNameLabelPoint() {
        Point2 middlePoint = getEndPoint();
        if (middlePoint == null) {
            return null;
        } else {
            if (getName() == null || getName().equals("")) {
            } else {
                middlePoint.y = middlePoint.y + getLabel2().getHeight();
            }
            return middlePoint;
        }
    }

    /**
     * Lazily creates the constraint label list as a containment list for feature 67;
     * getAllLabels() and the stereotype layout methods all share it.
     */
    protected List<LabelPresentation> getStereotypePresentations() {
        if (stereotypePresentations == null) {
            stereotypePresentations =
                    new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this,
                            67);
        }
        return stereotypePresentations;
    }

    /**
     * Ensures a name label exists, refreshes its text and size, then centres it on the end point;
     * moveLabel relies on this having run because it reads the name label without a null check.
     */
    @Override
    public void updateLabels() {
        if (getNamePresentation() == null) {
            LabelPresentation lp = JmodelFactory.INSTANCE.createLabelPresentation();
            setNamePresentation(lp);
        }
        // Without a model element the label is given an empty string rather than a null text.
        if (getModelElement() == null) {
            getNamePresentation().setLabel("");
        } else {
            getNamePresentation().setLabel(getLabelText());
        }
        // Bounds must be refreshed before layout, because layoutNamePresentation centres the label
        // using its width and height.
        getNamePresentation().updateBounds();
        layoutNamePresentation();
        if (getNamePresentation().getName() == null || getNamePresentation().getName().equals("")) {

        }
    }

    protected String getLabelText() {
        return getDefaultLabelText();
    }

    /**
     * Centres the name label on the end point; with an end point (10,9), width 20 and height 10,
     * the label's location becomes (0,4). When the path has no end point the label keeps its
     * previous location.
     */
    protected void layoutNamePresentation() {
        Point2 middlePoint = getEndPoint();
        if (middlePoint != null) {
            middlePoint.setLocation(middlePoint.x - getNamePresentation().getWidth() / 2,
                    middlePoint.y - getNamePresentation().getHeight() / 2);
            getNamePresentation().setLocation2(middlePoint);
        }
    }

    protected String getDefaultLabelText() {
        return getName();
    }

    /**
     * The display name comes from resolving the model element through AliasResolver, so the label
     * text can differ from the element's own name.
     */
    @Override
    public String getName() {
        return AliasResolver.resolveName(getModelElement());
    }

    @Override
    public Point2 getEndPoint() {
        return computeEndPoint();
    }

    /**
     * Segments and start points are the same list; both come from the segments feature accessor.
     */
    @Override
    public List<Point2> getSegments() {
        return getStartPoints();
    }

    /**
     * Bend points are the list yielded by the bend points feature accessor, which gets them from
     * createEndPoints.
     */
    @Override
    public List<Point2> getBendPoints() {
        return getEndPoints();
    }

    /**
     * In this class a new empty list is returned on each call; overriding this supplies the
     * segment geometry read by getSegmentPoints.
     */
    protected List<Point2> createStartPoints() {
        return new ArrayList<Point2>();
    }

    protected List<Point2> createEndPoints() {
        return new ArrayList<Point2>();
    }

    /**
     * Recomputes layout after geometry or model changes; when defaultFlag is set, all label layout
     * is skipped. The order matters: the name label must be placed first, because the constraint
     * labels are positioned relative to it.
     */
    @Override
    public void reroute() {
        createStartPoints();
        createEndPoints();
        // defaultFlag is inherited; when true, labels keep their current positions and text.
        if (defaultFlag) {
        } else {
            updateLabels();
            layoutLabelPresentations();
            stereotypeLayoutPass();
        }
    }

    /**
     * Returns the point at the given fraction of the path length, or null for an empty path.
     */
    @Override
    public Point2 pointAt(double offset) {
        Point2[] array = getSegmentPoints();
        if (array == null || array.length == 0) {
            return null;
        } else {
            return pointOnPath(array, offset);
        }
    }

    /**
     * Walks the polyline to the point at the given fraction of its total length. For
     * (0,0),(10,0),(10,10) and offset 0.25, the total is 20 and the target distance is 5; the
     * first segment holds it with k 0.5, giving (5,0).
     */
    @Override
    public Point2 pointOnPath(Point2[] InputArray, double offset) {
        Point2 point = new Point2();
        double Total = 0;
        // Only the first length minus one entries receive segment lengths; the last entry stays 0
        // and is never read.
        double[] diff = new double[InputArray.length];
        for (int i = 0; i < InputArray.length - 1; i++) {
            diff[i] = InputArray[i].distance(InputArray[i + 1]);
            Total = Total + diff[i];
        }
        // A path of near-zero length, including a single point, returns a copy of the first point,
        // which also avoids dividing by a zero segment length below.
        if (Total < 0.00001) {
            point.setLocation(InputArray[0]);
            return point;
        }
        // An offset above 1 leaves the distance larger than every segment, so no branch breaks and
        // the point keeps the value its no-argument constructor gave it.
        double distance = Total * offset;
        for (int i = 0; i < InputArray.length - 1; i++) {
            // The strict comparison puts a distance that equals a segment length at that segment's
            // end with k 1, not at the start of the next segment.
            if (distance > diff[i]) {
                distance = distance - diff[i];
            } else {
                double k = distance / diff[i];
                point.interpolate(InputArray[i], InputArray[i + 1], k);
                break;
            }
        }
        return point;
    }

    /**
     * The incoming message is not forwarded; super receives null, and the path is rerouted on
     * every notification whatever it carries.
     */
    @Override
    public void handleNotification(Notifier notifier, Object msg) {
        super.handleNotification(notifier, null);
        reroute();
    }

    /**
     * Links each constraint label to every other one in both directions; because both directions
     * are added at both i's and j's turn, each pair is added twice.
     */
    protected void linkStereotypePresentations() {
        if (getStereotypePresentations() == null) {
            return;
        }
        for (int i = 0; i < getStereotypePresentations().size(); i++) {
            LabelPresentation lp = getStereotypePresentations().get(i);
            for (int j = 0; j < getStereotypePresentations().size(); j++) {
                if (j != i) {
                    LabelPresentation otherlp = getStereotypePresentations().get(j);
                    lp.getAllLinkedPresentations().add(otherlp);
                    otherlp.getAllLinkedPresentations().add(lp);
                }
            }
        }
    }

    @Override
    public Point2 getMidPoint() {
        return computeMidPoint();
    }

    /**
     * Same walk as pointOnPath with the fraction fixed at one half. For (0,0),(10,0),(10,10), the
     * total is 20 and the target is 10; the first segment is exactly 10 long, so k is 1 and the
     * mid point is (10,0).
     */
    public static Point2 computeMidPointOf(Point2[] InputArray) {
        Point2 point = new Point2();
        double Total = 0;
        double[] diff = new double[InputArray.length];
        for (int i = 0; i < InputArray.length - 1; i++) {
            diff[i] = InputArray[i].distance(InputArray[i + 1]);
            Total = Total + diff[i];
        }
        if (Total < 0.00001) {
            point.setLocation(InputArray[0]);
            return point;
        }
        // Halving the total directly gives the same target as pointOnPath with offset 0.5.
        double distance = Total / 2;
        for (int i = 0; i < InputArray.length - 1; i++) {
            if (distance > diff[i]) {
                distance = distance - diff[i];
            } else {
                double k = distance / diff[i];
                point.interpolate(InputArray[i], InputArray[i + 1], k);
                break;
            }
        }
        return point;
    }

    @Override
    public Point2[] getPointArray() {
        return splitSegments();
    }

    /**
     * Returns the endpoints of the segment that contains the point at the given fraction, rather
     * than the point itself. For (0,0),(10,0),(10,10) at 0.5, the target 10 falls in the first
     * segment, giving (0,0) and (10,0).
     */
    @Override
    public Point2[] offsetPoints(Point2[] InputArray, double offset) {
        Point2[] array = new Point2[2];
        array[0] = new Point2();
        array[1] = new Point2();
        double Total = 0;
        double[] diff = new double[InputArray.length];
        for (int i = 0; i < InputArray.length - 1; i++) {
            diff[i] = InputArray[i].distance(InputArray[i + 1]);
            Total = Total + diff[i];
        }
        // For a path of near-zero length, the first two input points are returned as the segment.
        if (Total < 0.00001) {
            array[0].setLocation(InputArray[0]);
            array[1].setLocation(InputArray[1]);
            return array;
        }
        double distance = Total * offset;
        for (int i = 0; i < InputArray.length - 1; i++) {
            if (distance > diff[i]) {
                distance = distance - diff[i];
            } else {
                // setLocation copies coordinates into the two fresh points, so the caller's input
                // array is never aliased by the result.
                array[0].setLocation(InputArray[i]);
                array[1].setLocation(InputArray[i + 1]);
                break;
            }
        }
        return array;
    }

    /**
     * The key label list must match the key set before positioning, otherwise setLabelIndex would
     * skip or misplace labels.
     */
    protected void layoutLabelPresentations() {
        syncLabelPresentations();
        for (int labelNo = 0; labelNo < getLabelPresentations().size(); labelNo++) {
            setLabelIndex(labelNo);
        }
    }

    /**
     * Trims or grows the key label list to the number of keys in getElementMap(). For 5 labels and
     * 3 keys, indices 4 and then 3 are removed from the end, each unlinked from labels 0 to 2
     * first; for 1 label and 3 keys, two new labels are added.
     */
    protected void syncLabelPresentations() {
        List<?> startpoints = new ArrayList<>(getElementMap().keySet());
        int add = getLabelPresentations().size();
        int remove = 0;
        if (startpoints.size() < add) {
            remove = add - startpoints.size();
        } else {
            remove = 0;
        }
        if (remove != 0) {
            // Removal runs from the last index down, so the indices still to be removed stay valid
            // as the list shrinks.
            for (int i = add - 1; i >= startpoints.size(); i--) {
                LabelPresentation LP1 = getLabelPresentations().get(i);
                for (int j = 0; j < startpoints.size(); j++) {
                    LabelPresentation LP2 = getLabelPresentations().get(j);
                    LP2.getAllLinkedPresentations().remove(LP1);
                    LP1.getAllLinkedPresentations().remove(LP2);
                }
                getLabelPresentations().remove(i);
            }
        }
        // New labels come from the factory with no text; setLabelIndex later fills in their text
        // and position.
        while (getLabelPresentations().size() < startpoints.size()) {
            LabelPresentation LP = JmodelFactory.INSTANCE.createLabelPresentation();
            addLabelPresentation(LP);
        }
    }

    /**
     * Gives null for an index past the end instead of throwing, so callers can probe by index.
     */
    @Override
    public LabelPresentation getLabelAt(int i) {
        if (getLabelPresentations().size() <= i) {
            return null;
        } else {
            return getLabelPresentations().get(i);
        }
    }

    protected void addLabelPresentation(LabelPresentation l) {
        getLabelPresentations().add(l);
    }

    /**
     * Sets key label labelNo's text from the matching key of getReferenceMap(), formatted through
     * formatName, and stacks it above the start point. Out-of-range indices and indices with no
     * key are ignored.
     */
    @Override
    public void setLabelIndex(int labelNo) {
        if (labelNo >= 0 && labelNo < getLabelPresentations().size()) {
            LabelPresentation LP = getLabelPresentations().get(labelNo);
            List<?> startpoints = new ArrayList<>(getReferenceMap().keySet());
            // There are fewer keys than labels, so this label keeps its old text and position.
            if (startpoints.size() <= labelNo) {
            } else {
                LP.setLabel(formatName((String) startpoints.get(labelNo)));
                LP.updateBounds();
                Point2 middlePoint = getStartPoint();
                if (middlePoint != null) {
                    // Each stacking step is the rendered height of this label's text in its font.
                    double level = FontUtils.measureTextHeight(LP.getFont(), LP.getLabel());
                    int i;
                    if (getModelElement() == null) {
                        i = 0;
                    } else {
                        // Label 0 is raised the most: with 3 keys, label 0 gets i 2, label 2 gets
                        // i 0. Without a model element every label uses i 0 and all of them share
                        // one spot.
                        i = (startpoints.size() - labelNo - 1);
                    }
                    // The label is centred on the start point's x and sits above it. With start y
                    // 100, height 10, i 2 and level 12, the top is at 100 − 10 − 24 = 66.
                    middlePoint.setLocation(middlePoint.x - LP.getWidth() / 2, middlePoint.y
                            - LP.getHeight() - i * level);
                    LP.setLocation2(middlePoint);
                }
            }
        }
    }

    @Override
    public List<LabelPresentation> getLabels() {
        return getLabelPresentations();
    }

    /**
     * Runs the checks for this class before the inherited ones, so problems with the name label
     * and key labels are reported first.
     */
    @Override
    public void validate(ProjectModelAccess modelAccess) {
        checkNamePresentation();
        checkStereotypePresentations();
        checkBendPoints();
        checkStartPoints();
        checkEndPoints();
        super.validate(modelAccess);
    }

    /**
     * The name label must exist and must name this path as its parent; either failure is reported
     * under "namePresentation".
     */
    private void checkNamePresentation() {
        LabelPresentation label2 = getLabel2();
        if (label2 == null) {
            reportNull(this, "namePresentation");
        } else if (label2.getParentPresentation() != this) {
            reportNotInverse(this, "namePresentation");
        }
    }

    /**
     * Reports each label in the getLabels() list whose parent is not this path, under the key
     * "stereotypePs".
     */
    private void checkStereotypePresentations() {
        for (LabelPresentation label : getLabels()) {
            if (label.getParentPresentation() != this) {
                reportNotInverse(this, "stereotypePs");
            }
        }
    }

    private void checkBendPoints() {
    }

    private void checkStartPoints() {
    }

    private void checkEndPoints() {
    }

    /**
     * Two paths match when both are of this class, their control points are equal in order, their
     * name labels match and the inherited comparison passes.
     */
    @Override
    public boolean isSameAs(Presentation presentation) {
        if (!(presentation instanceof PathPresentationImpl)) {
            return false;
        }
        PathPresentationImpl another = (PathPresentationImpl) presentation;
        // deepEquals compares the points element by element, so the same points in another order
        // count as different.
        if (!Arrays.deepEquals(another.ensurePoints().toArray(), getControlPoints().toArray())) {
            return false;
        }
        if (!isSameLabel((LabelPresentationImpl) getLabel2(), (LabelPresentationImpl) another.getLabel2())) {
            return false;
        }
        return super.isSameAs(another);
    }

    /**
     * Two missing labels count as equal; a missing first label against a present second label is
     * not equal, and otherwise the comparison is delegated to the first label.
     */
    private boolean isSameLabel(LabelPresentationImpl l1, LabelPresentationImpl l2) {
        if (l1 == null) {
            return l2 == null;
        }
        return l1.isSameAs(l2);
    }

    /**
     * Copies the inherited state, then the control points and the name label's content. The label
     * is only copied into an existing one, never created, so a path without a name label stays
     * without one.
     */
    @Override
    public void copyFrom(Presentation original) {
        super.copyFrom(original);
        if (!(original instanceof PathPresentationImpl)) {
            return;
        }
        PathPresentationImpl copyPresentation = (PathPresentationImpl) original;
        setPoints(copyPresentation.getControlPoints());
        LabelPresentationImpl thisLabel = (LabelPresentationImpl) getLabel2();
        LabelPresentationImpl copyLabel = (LabelPresentationImpl) copyPresentation.getLabel2();
        // When either side lacks a name label, this path's current label is left unchanged.
        if (thisLabel != null && copyLabel != null) {
            thisLabel.copyFrom(copyLabel);
        }
    }

    /**
     * Syncs constraint labels to the model's constraints, then positions each one; without a model
     * element no sync happens and the existing labels are only repositioned.
     */
    protected void stereotypeLayoutPass() {
        if (getStereotypePresentations() == null) {
            return;
        }
        if (getModelElement() == null) {
        } else {
            syncStereotypePresentations();
        }
        for (int i = 0; i < getStereotypePresentations().size(); i++) {
            moveLabel(i);
        }
    }

    /**
     * Makes the constraint label count match getConstraintList(). For 4 labels and 2 constraints,
     * index 3 is removed after unlinking from labels 0 to 2, then index 2 after unlinking from
     * labels 0 and 1. Missing labels are then created with the constraint at their new index as
     * model.
     */
    protected void syncStereotypePresentations() {
        List<Constraint> startpointsOfConstraint = getConstraintList();
        int oldC = getStereotypePresentations().size();
        if (startpointsOfConstraint.size() < oldC) {
            // Each pass removes the current last label, so labels for constraints that remain keep
            // their positions in the list.
            for (int i = 0; i < oldC - startpointsOfConstraint.size(); i++) {
                LabelPresentation LP2 = getStereotypePresentations().get(oldC - 1 - i);
                for (int j = 0; j < oldC - 1 - i; j++) {
                    LabelPresentation LP22 = getStereotypePresentations().get(j);
                    LP22.getAllLinkedPresentations().remove(LP2);
                    LP2.getAllLinkedPresentations().remove(LP22);
                }
                getStereotypePresentations().remove(oldC - 1 - i);
            }
        }
        // The list size at each step is both the new label's index and the constraint it takes, so
        // constraints are matched to labels in order.
        while (getStereotypePresentations().size() < startpointsOfConstraint.size()) {
            LabelPresentation LP = JmodelFactory.INSTANCE.createLabelPresentation();
            LP.setModel(startpointsOfConstraint.get(getStereotypePresentations().size()));
            addStereotypePresentation(LP);
        }
    }

    /**
     * Positions constraint label labelIndex below the name label, or at the label position when
     * the name text is empty, then stacks it under the earlier labels. This needs a name label to
     * exist, which updateLabels guarantees when it runs first in reroute.
     */
    @Override
    public void moveLabel(int labelIndex) {
        if (labelIndex < 0 || labelIndex >= getStereotypePresentations().size()) {
        } else {
            LabelPresentation LP = getStereotypePresentations().get(labelIndex);
            LabelPresentation namePresentation = getLabel2();
            Point2 p;
            // An empty name label takes no space, so the anchor falls back to getLabelPosition(),
            // which is the end point in that case.
            if (namePresentation.getLabel() == null || namePresentation.getLabel().equals("")) {
                p = getLabelPosition();
            } else {
                Point2 o = namePresentation.getLocation2();
                double w = namePresentation.getWidth();
                double h = namePresentation.getHeight();
                // The anchor is the horizontal centre of the name label, 4 units below its bottom.
                // For a name label at (0,4) with width 20 and height 10, the anchor is (10,18).
                p = new Point2(o.x + w / 2, o.y + h + 4.0);
            }
            LP.setLabel(getConstraintText(labelIndex));
            LP.updateBounds();
            if (p != null) {
                // Auto-resized labels get height equal to line count times text height and width
                // equal to the widest line measured with its surrounding braces.
                if (LP.isDoAutoResize()) {
                    LP.setHeight(computeLabelHeight(LP));
                    LP.setWidth(computeMaxLabelWidth(LP));
                }
                double x = p.x - LP.getWidth() / 2;
                // The label's top is pushed down by the heights of all earlier constraint labels;
                // with an anchor y of 18 and two earlier labels of height 12, y becomes 42.
                double delta = computeStackOffset(getStereotypePresentations(), labelIndex);
                double y = p.y + delta;
                LP.setLocation2(new Point2(x, y));
            }
        }
    }

    /**
     * Adds up the heights of the labels before the first one equal to labels[labelIndex]; without
     * a model element the offset is 0, so all labels overlap at the anchor.
     */
    protected double computeStackOffset(List<LabelPresentation> labels, int labelIndex) {
        double delta = 0.0;
        if (getModelElement() == null) {
            return delta;
        }
        for (LabelPresentation label : labels) {
            // The loop matches with equals, so it stops at the first equal label, not necessarily
            // the one at labelIndex.
            if (label.equals(labels.get(labelIndex))) {
                break;
            }
            delta += label.getHeight();
        }
        return delta;
    }

    /**
     * Gives the bottom-centre of the last constraint label, or the label position when there are
     * none.
     */
    private Point2 computeLastStereotypePoint() {
        if (getStereotypePresentations().size() < 1) {
            return getLabelPosition();
        }
        // getAllLabels() returns the same constraint label list, so this index is its last
        // element.
        LabelPresentation LP2 = getStereotypePresentations().get(getAllLabels().size() - 1);
        double x = LP2.getLocation2().getX() + LP2.getWidth() / 2;
        double y = LP2.getLocation2().getY() + LP2.getHeight();
        return new Point2(x, y);
    }

    @Override
    public Point2 getLabelPosition() {
        return computeNameLabelPoint();
    }

    /**
     * Adds up the line counts of the formatted constraints with indices below the given count.
     */
    protected int getTotalLines(int oneMoreLabelNo) {
        int total = 0;
        for (int labelNo = 0; labelNo < oneMoreLabelNo; labelNo++) {
            String constraint = getFormattedConstraint(labelNo);
            total += countLines(constraint);
        }
        return total;
    }

    /**
     * The height grows with the number of lines; a two-line label whose text measures 12 high gets
     * 24.
     */
    protected double computeLabelHeight(LabelPresentation l) {
        return countLines(l.getLabel())
                * FontUtils.measureTextHeight(l.getFont(), l.getLabel());
    }

    /**
     * Counts newline characters plus one: "a\nb" gives 2, "" gives 1, and a trailing newline in
     * "a\n" still adds a line, giving 2.
     */
    protected int countLines(final String position) {
        int n = 1;
        int offset = 0;
        while (position.indexOf("\n", offset) != -1) {
            offset = position.indexOf("\n", offset) + 1;
            n++;
        }
        return n;
    }

    /**
     * Each line is measured wrapped in braces, so the width leaves room for the braces drawn
     * around constraint text. String.split drops trailing empty strings, so a trailing newline
     * does not add a zero-width line.
     */
    protected double computeMaxLabelWidth(LabelPresentation l) {
        String[] lines = l.getLabel().split("\n");
        double max = 0.0;
        for (int k = 0; k < lines.length; k++) {
            double w = measureTextWidth(l.getFont(), "{" + lines[k] + "}");
            if (w > max) {
                max = w;
            }
        }
        return max;
    }

    /**
     * Like computeMaxLabelWidth, but measures the given string's lines as they are, with no braces
     * added.
     */
    protected double measureMaxWidth(LabelPresentation l, String string) {
        String[] lines = string.split("\n");
        double max = 0.0;
        for (int k = 0; k < lines.length; k++) {
            double w = measureTextWidth(l.getFont(), lines[k]);
            if (w > max) {
                max = w;
            }
        }
        return max;
    }

    private double measureTextWidth(Font f, String s) {
        return FontUtils.measureTextWidth(f, s);
    }

    /**
     * Links the new label both ways with every existing constraint label before adding it, so
     * removal later must unlink it from the same set.
     */
    protected void addStereotypePresentation(LabelPresentation l) {
        for (int i = 0; i < getStereotypePresentations().size(); i++) {
            LabelPresentation otherlp = getStereotypePresentations().get(i);
            otherlp.getAllLinkedPresentations().add(l);
            l.getAllLinkedPresentations().add(otherlp);
            // The new label takes a copy of the first existing label's local movement, so it
            // starts shifted by the same user offset as its siblings.
            if (i == 0) {
                l.setLocalMovement(new Box(otherlp.getLocalMovement()));
            }
        }
        getStereotypePresentations().add(l);
    }

    /**
     * Adds the label with no linking and no copied movement, unlike addStereotypePresentation.
     */
    public void appendStereotypePresentation(LabelPresentation l) {
        getStereotypePresentations().add(l);
    }

    @Override
    public List<LabelPresentation> getAllLabels() {
        return getStereotypePresentations();
    }

    /**
     * Returns the constraint label at index without removing it. When index equals the current
     * size, a layout pass runs first, which can sync the labels to the constraints and make that
     * index exist.
     */
    @Override
    public LabelPresentation removeLabelAt(int index) {
        if (getStereotypePresentations().size() == index) {
            stereotypeLayoutPass();
        }
        return getStereotypePresentations().get(index);
    }

    /**
     * Accepts only the font key, the font colour key and keys starting with the stereotype font
     * colour prefix; any other key is rejected.
     */
    @Override
    public boolean isSupportedStyleKey(String styleKey) {
        if (styleKey.equals("font") || styleKey.equals("font.color")
                || styleKey.startsWith("font.color.stereotype")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Black is the default font colour; every other key falls back to the inherited default.
     */
    @Override
    public String getDefaultStyleFromSystem(String styleKey) {
        if (styleKey.equals("font.color")) {
            return "#000000";
        } else {
            return super.getDefaultStyleFromSystem(styleKey);
        }
    }

    protected boolean isCustomizable() {
        return true;
    }

    /**
     * Called when a contained child is moved elsewhere: list features remove the child without
     * inverse notifications, and the name label feature is simply cleared.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 56:
                return ((InternalEList<?>) getWaypoints()).basicRemove(otherEnd, msgs);
            case 58:
                return basicSetNamePresentation(null, msgs);
            case 65:
                return ((InternalEList<?>) getLabels()).basicRemove(otherEnd, msgs);
            case 67:
                return ((InternalEList<?>) getAllLabels()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Maps feature IDs to this class's accessors: 54 and 55 source and target, 56 waypoints, 57
     * control points, 58 name label, 59 to 64 the derived points and lists, 65 key labels, 66
     * label position, 67 constraint labels. Only 54 and 55 honour the resolve flag.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 54:
                if (resolve)
                    return resolveSourceElement();
                return basicSourceElement();
            case 55:
                if (resolve)
                    return resolveTargetElement();
                return basicTargetElement();
            case 56:
                return ensureBendPoints();
            case 57:
                return ensurePoints();
            case 58:
                return getNamePresentation();
            case 59:
                return computeStartPoint();
            case 60:
                return computeEndPoint();
            case 61:
                return this.getStartPoints();
            case 62:
                return this.getEndPoints();
            case 63:
                return computeMidPoint();
            case 64:
                return splitSegments();
            case 65:
                return getLabelPresentations();
            case 66:
                return computeNameLabelPoint();
            case 67:
                return getStereotypePresentations();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * List features are replaced wholesale by clearing, then adding the new collection; the
     * derived features 59 to 64 and 66 have no case here and go to the inherited eSet.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 54:
                basicSetSourceElement((DiagramElement) newValue);
                return;
            case 55:
                basicSetTargetElement((DiagramElement) newValue);
                return;
            // Calling the lazy getter twice is fine, because after the first call it returns the
            // same list.
            case 56:
                ensureBendPoints().clear();
                ensureBendPoints().addAll((Collection<? extends Point>) newValue);
                return;
            case 57:
                ensurePoints().clear();
                ensurePoints().addAll((Collection<? extends Point2>) newValue);
                return;
            case 58:
                setNamePresentation((LabelPresentation) newValue);
                return;
            case 65:
                getLabelPresentations().clear();
                getLabelPresentations().addAll((Collection<? extends LabelPresentation>) newValue);
                return;
            case 67:
                getStereotypePresentations().clear();
                getStereotypePresentations().addAll(
                        (Collection<? extends LabelPresentation>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting a list empties it rather than discarding it, and unsetting the name label goes
     * through setNamePresentation so containment is undone properly.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 54:
                basicSetSourceElement((DiagramElement) null);
                return;
            case 55:
                basicSetTargetElement((DiagramElement) null);
                return;
            case 56:
                ensureBendPoints().clear();
                return;
            case 57:
                ensurePoints().clear();
                return;
            case 58:
                setNamePresentation((LabelPresentation) null);
                return;
            case 65:
                getLabelPresentations().clear();
                return;
            case 67:
                getStereotypePresentations().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Stored lists count as set only when created and non-empty; derived points count as set
     * whenever they compute to non-null, because all their defaults are null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 54:
                return basicSourceElement() != null;
            case 55:
                return basicTargetElement() != null;
            case 56:
                return bendPoints != null && !bendPoints.isEmpty();
            case 57:
                return points != null && !points.isEmpty();
            case 58:
                return namePresentation != null;
            // With a null default, this reduces to whether the computed start point is non-null,
            // which holds whenever the path has segment points.
            case 59:
                return startPointDefault == null ? getStartPoint() != null : !startPointDefault.equals(getStartPoint());
            case 60:
                return endPointDefault == null ? getEndPoint() != null : !endPointDefault.equals(getEndPoint());
            case 61:
                return !getSegments().isEmpty();
            case 62:
                return !getBendPoints().isEmpty();
            case 63:
                return midPointDefault == null ? getMidPoint() != null : !midPointDefault.equals(getMidPoint());
            case 64:
                return midSegmentsDefault == null ? getPointArray() != null : !midSegmentsDefault.equals(getPointArray());
            case 65:
                return labelPresentations != null && !labelPresentations.isEmpty();
            case 66:
                return labelPointDefault == null ? getLabelPosition() != null : !labelPointDefault.equals(getLabelPosition());
            case 67:
                return stereotypePresentations != null && !stereotypePresentations.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates this class's source, target and waypoint feature IDs into Edge's own IDs 6, 7 and
     * 8, so code written against Edge reaches these features.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == Edge.class) {
            switch (derivedFeatureID) {
                case 54:
                    return 6;
                case 55:
                    return 7;
                case 56:
                    return 8;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * The inverse of eBaseStructuralFeatureID: Edge's IDs 6, 7 and 8 map back to 54, 55 and 56,
     * and any other Edge ID gives −1.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == Edge.class) {
            switch (baseFeatureID) {
                case 6:
                    return 54;
                case 7:
                    return 55;
                case 8:
                    return 56;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Dispatches reflective operation calls, unboxing arguments by position; the operation IDs are
     * independent of the feature IDs even where the numbers coincide.
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 58:
                updateLabels();
                return null;
            case 59:
                reroute();
                return null;
            case 60:
                return pointAt((Double) arguments.get(0));
            case 61:
                return pointOnPath((Point2[]) arguments.get(0), (Double) arguments.get(1));
            case 62:
                return getLabelAt((Integer) arguments.get(0));
            case 63:
                setLabelIndex((Integer) arguments.get(0));
                return null;
            case 64:
                return removeLabelAt((Integer) arguments.get(0));
            case 65:
                moveLabel((Integer) arguments.get(0));
                return null;
            case 66:
                return offsetPoints((Point2[]) arguments.get(0), (Double) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * Proxies print only the inherited form; otherwise the control point list is appended.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (points: ");
        result.append(points);
        result.append(')');
        return result.toString();
    }

} //PathPresentationImpl
