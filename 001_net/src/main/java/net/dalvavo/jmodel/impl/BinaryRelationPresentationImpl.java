package net.dalvavo.jmodel.impl;

import validation.BinaryRelationValidator;
import validation.DiagnosticFactory;
import validation.DiagramElementFlags;
import validation.RelationMatcher;
import validation.SegmentSideFinder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Geom2DFactory;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ConnectorRouting;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.StereotypeSupport;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Binary Relation Presentation</b></em>'.
 */
public class BinaryRelationPresentationImpl extends PathPresentationImpl implements
        BinaryRelationPresentation {

    private static final Logger LOGGER = LoggerFactory.getLogger(BinaryRelationPresentationImpl.class);

    /**
     * @see #getSourcePresentation()
     * @see #setSourcePresentation(JomtPresentation)
     */
    protected JomtPresentation source;

    /**
     * @see #getTargetPresentation()
     * @see #setTargetPresentation(JomtPresentation)
     */
    protected JomtPresentation target;

    /**
     * The default value of the '{@link #getSourceEndValue() <em>Source End</em>}' attribute.
     * 
     * @see #getSourceEndValue()
     */
    protected static final Point2 DEFAULT_SOURCE_END = (Point2) Geom2DFactory.INSTANCE
            .createFromString(Geom2DPackage.eINSTANCE.getPnt2dType(), "0.5,0.5");

    /**
     * The cached value of the '{@link #getSourceEndValue() <em>Source End</em>}' attribute.
     * 
     * @see #getSourceEndValue()
     */
    protected Point2 sourceEnd = DEFAULT_SOURCE_END;

    /**
     * @see #getTargetEndValue()
     */
    protected static final Point2 DEFAULT_TARGET_END = (Point2) Geom2DFactory.INSTANCE
            .createFromString(Geom2DPackage.eINSTANCE.getPnt2dType(), "0.5,0.5");

    /**
     * @see #getTargetEndValue()
     */
    protected Point2 targetEnd = DEFAULT_TARGET_END;

    /**
     * Half the size of the 1x1 anchor rect built around a point on another relation. It also
     * equals the default relative end coordinate.
     */
    protected static final double ANCHOR_X = 0.5;

    protected static final double ANCHOR_Y = 0.5;

    protected static final double ANCHOR_WIDTH = 0.5;

    protected static final double ANCHOR_HEIGHT = 0.5;

    /**
     * Static, so a single setting applies to every relation presentation until it is reset.
     */
    private static boolean sSkipLayout = false;

    /**
     * The default value of the '{@link #isOrthogonal() <em>Orthogonal</em>}' attribute.
     */
    protected static final boolean DEFAULT_ORTHOGONAL = false;

    protected static final Point2 DEFAULT_SOURCE_POINT = null;

    protected static final Point2 DEFAULT_TARGET_POINT = null;

    protected static final GeomRectangle DEFAULT_SOURCE_BOUNDS = null;

    protected static final GeomRectangle DEFAULT_TARGET_BOUNDS = null;

    /**
     * The default value of the right angle attribute.
     * 
     * @see #isSourceLocked()
     */
    protected static final boolean DEFAULT_RIGHT_ANGLE = false;

    /**
     * The default value of the visibility attribute.
     * 
     * @see #isVisible()
     */
    protected static final boolean DEFAULT_VISIBLE = true;

    /**
     * Whether this relation is visible.
     */
    protected boolean visible = true;

    /**
     * The default value of the '{@link #isAutoRouted() <em>Auto Routed</em>}' attribute.
     * 
     * @see #isAutoRouted()
     */
    protected static final boolean DEFAULT_AUTO_ROUTED = false;

    protected BinaryRelationPresentationImpl() {
        super();
    }

    @Override
    public DiagramElement basicSourceElement() {
        return getSourcePresentation();
    }

    @Override
    protected void basicSetSourceElement(DiagramElement newSourceElement) {
        // The new element must be a JomtPresentation, or the cast fails. Going through the Gen
        // setter keeps the inverse references in step.
        setSourcePresentationGen((JomtPresentation) newSourceElement);
    }

    @Override
    public DiagramElement basicTargetElement() {
        return getTargetPresentation();
    }

    @Override
    protected void basicSetTargetElement(DiagramElement newTargetElement) {
        setTargetPresentationGen((JomtPresentation) newTargetElement);
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.Literals.BINARY_RELATION_PRESENTATION;
    }

    @Override
    public JomtPresentation getSourcePresentation() {
        return getSourcePresentationGen();
    }

    /**
     * Returns the cached source presentation.
     */
    protected JomtPresentation getSourcePresentationGen() {
        return source;
    }

    @Override
    public JomtPresentation getTargetPresentation() {
        return getTargetPresentationGen();
    }

    /**
     * Returns the cached target presentation.
     */
    protected JomtPresentation getTargetPresentationGen() {
        return target;
    }

    /**
     * Returns <code>sourceEnd.x</code>.
     * 
     * @see #getSourceEndValue()
     */
    private double getSourceX() {
        return getSourceEndValue().x;
    }

    /**
     * Returns <code>sourceEnd.y</code>.
     * 
     * @see #getSourceEndValue()
     */
    private double getSourceY() {
        return getSourceEndValue().y;
    }

    /**
     * Returns <code>targetEnd.x</code>.
     * 
     * @see #getTargetEndValue()
     */
    private double getTargetX() {
        return getTargetEndValue().x;
    }

    /**
     * Returns <code>targetEnd.y</code>.
     * 
     * @see #getTargetEndValue()
     */
    private double getTargetY() {
        return getTargetEndValue().y;
    }

    /**
     * <p>
     * If this binary relation presentation is a self-loop, its both source and target element
     * presentations are the same object. In that case, this returns <code>true</code>. Otherwise,
     * return <code>false</code>.
     * </p>
     * 
     * @return <code>true</code> if this binary relation presentation is a self-loop.
     */
    private boolean isSelfLoop() {
        // A relation with no source is never a self-loop, even if the target is also null.
        if (getSourcePresentation() != null
                && getSourcePresentation() == getTargetPresentation()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the source end converted into a point within the source bounds.
     * 
     * @return the source anchor point, or <code>null</code> if there are no source bounds.
     */
    private Point2 getSourcePoint() {
        return pointInBounds(getSourceBounds(), getSourceX(), getSourceY());
    }

    /**
     * Returns the target end converted into a point within the target bounds.
     * 
     * @return the target anchor point, or <code>null</code> if there are no target bounds.
     */
    private Point2 getTargetPoint() {
        return pointInBounds(getTargetBounds(), getTargetX(), getTargetY());
    }

    /**
     * <p>
     * If {@link #getSourcePresentation() <em>Source Presentation</em>} is a
     * <code>LabelPresentation</code> or a <code>SequenceMessageEndPresentation</code>, the source
     * bounds is its location rect. If it is a binary relation presentation, it is a 1x1 rect
     * around that relation's mid point.
     * </p>
     * 
     * @return the source element's bounds.
     */
    private GeomRectangle getSourceBounds2() {
        JomtPresentation source = getSourcePresentation();
        if (source != null) {
            if (source instanceof LabelPresentation) {
                return ((LabelPresentation) source).getLocation();
            } else if (source instanceof SequenceMessageEndPresentation) {
                return ((SequenceMessageEndPresentation) source).getLocation();
            } else if (source instanceof BinaryRelationPresentation) {
                Point2 point = ((BinaryRelationPresentation) source).getMidPoint();
                if (point != null) {
                    // A 1x1 rect centered on the mid point. For a mid point of (40, 40), the rect
                    // is (39.5, 39.5, 1, 1), so a relative end of 0.5, 0.5 maps back to (40, 40).
                    return new GeomRectangle(point.x - ANCHOR_X, point.y - ANCHOR_Y, 1, 1);
                }
            }
        }
        return null;
    }

    /**
     * <p>
     * If {@link #getTargetPresentation() <em>Target Presentation</em>} is a
     * <code>LabelPresentation</code>, a <code>SequenceMessageEndPresentation</code> or a
     * <code>SequenceDestructionPresentation</code>, the target bounds is its location rect. If it
     * is a binary relation presentation, it is a 1x1 rect around that relation's point at the
     * target offset x.
     * </p>
     * 
     * @return the target element's bounds.
     */
    private GeomRectangle getTargetBounds2() {
        JomtPresentation target = getTargetPresentation();
        if (target != null) {
            if (target instanceof LabelPresentation) {
                return ((LabelPresentation) target).getLocation();
            } else if (target instanceof SequenceMessageEndPresentation) {
                SequenceMessageEndPresentation end = (SequenceMessageEndPresentation) target;
                // For a nested message end, the outer end's location is used only when the message
                // goes to the outer end and not to the inner end. In every other case, this end's
                // own location is used.
                if (end.getOuterEnd() != null && this instanceof SequenceMessagePresentation) {
                    if (((SequenceMessagePresentation) this).isToInnerEnd()) {
                        return end.getLocation();
                    } else if (((SequenceMessagePresentation) this).isToOuterEnd()) {
                        return end.getOuterEnd().getLocation();
                    } else {
                        return end.getLocation();
                    }
                } else {
                    return end.getLocation();
                }
            } else if (target instanceof BinaryRelationPresentation) {
                // When the target is another relation, this line attaches at that relation's point
                // for this line's target x offset, used as the curve or path parameter.
                Point2 point = ((BinaryRelationPresentation) target).pointAt(getTargetOffsetX());
                if (point != null) {
                    return new GeomRectangle(point.x - ANCHOR_X, point.y - ANCHOR_Y, 1, 1);
                }
            } else if (target instanceof SequenceDestructionPresentation) {
                return ((RectPresentation) target).getLocation();
            }
        }
        return null;
    }

    private boolean isRightAngleLine() {
        String key = "line.shape";
        String shape = getStyleMapFromKey(key);
        // Both the straight and the curved right-angle shapes count as right-angle.
        if (("line_right_angle".equals(shape) || "curve_right_angle".equals(shape))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the visibility flag.
     * 
     * @return <code>true</code> if this is visible.
     */
    protected boolean isVisible() {
        return visible;
    }

    /**
     * Sets the visibility flag.
     * 
     * @param newVisible the new value of the '{@link #isVisible() <em>Visible</em>}' attribute.
     */
    protected void setVisible(boolean newVisible) {
        boolean oldVisible = visible;
        visible = newVisible;
        // The notification uses the same feature ID that eGet maps to isVisible().
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 82, oldVisible,
                    visible));
    }

    private boolean isCurveLine() {
        String key = "line.shape";
        String shape = getStyleMapFromKey(key);
        // Both "curve" and "curve_right_angle" count as curves, so a curved right-angle line is
        // both right-angle and curve.
        if (("curve".equals(shape) || "curve_right_angle".equals(shape))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the source presentation without inverse updates and returns the notification chain.
     */
    public NotificationChain basicSetSource(JomtPresentation newSource, NotificationChain msgs) {
        // The notification is added to the chain, not sent, so the caller decides when it is
        // dispatched.
        Object oldSource = source;
        source = newSource;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    68, oldSource, newSource);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setSourcePresentation(JomtPresentation newSourcePresentation) {
        setSourcePresentationGen(newSourcePresentation);
    }

    /**
     * Sets the source presentation, updating the inverse references.
     */
    protected void setSourcePresentationGen(JomtPresentation newSourcePresentation) {
        // The old source drops this relation before the new source adds it. All notifications,
        // including this object's own, are then dispatched together. Setting the same source again
        // sends only a SET notification with equal old and new values.
        if (newSourcePresentation != source) {
            NotificationChain msgs = null;
            if (source != null)
                msgs = ((InternalEObject) source).eInverseRemove(this,
                        47,
                        JomtPresentation.class, msgs);
            if (newSourcePresentation != null)
                msgs = ((InternalEObject) newSourcePresentation).eInverseAdd(this,
                        47,
                        JomtPresentation.class, msgs);
            msgs = basicSetSource(newSourcePresentation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    68, newSourcePresentation,
                    newSourcePresentation));
    }

    /**
     * Sets the target presentation without inverse updates and returns the notification chain.
     */
    public NotificationChain basicSetTarget(JomtPresentation newTarget, NotificationChain msgs) {
        Object oldTarget = target;
        target = newTarget;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    69, oldTarget, newTarget);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setTargetPresentation(JomtPresentation newTargetPresentation) {
        setTargetPresentationGen(newTargetPresentation);
    }

    /**
     * Sets the target presentation, updating the inverse references.
     */
    protected void setTargetPresentationGen(JomtPresentation newTargetPresentation) {
        // Same order as for the source: remove from the old target, add to the new one, then
        // dispatch.
        if (newTargetPresentation != target) {
            NotificationChain msgs = null;
            if (target != null)
                msgs = ((InternalEObject) target).eInverseRemove(this,
                        48,
                        JomtPresentation.class, msgs);
            if (newTargetPresentation != null)
                msgs = ((InternalEObject) newTargetPresentation).eInverseAdd(this,
                        48,
                        JomtPresentation.class, msgs);
            msgs = basicSetTarget(newTargetPresentation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    69, newTargetPresentation,
                    newTargetPresentation));
    }

    /**
     * Returns the source end.
     */
    @Override
    public Point2 getLabelPoint() {
        return getSourceEndValue();
    }

    /**
     * Returns the cached source end, relative to the source bounds.
     */
    protected Point2 getSourceEndValue() {
        return sourceEnd;
    }

    @Override
    public boolean isValid() {
        if (!super.isValid())
            return false;

        if (!isSelectable()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isSelectable() {
        if (getSourcePresentation() == null)
            return false;
        if (getTargetPresentation() == null)
            return false;
        return true;
    }

    /**
     * <p>
     * Sets the source end, relative to the source bounds, from the given position. Each
     * coordinate is clamped to the range 0.01 to 0.99. Then calls {@link #reroute()}.
     * </p>
     * 
     * @param x the relative x position.
     * @param y the relative y position.
     */
    @Override
    public void setSourceAnchorXY(final double x, final double y) {
        // The comparison uses the raw arguments before clamping. A call with 0 while the stored x
        // is 0.01 therefore still stores 0.01 again and reroutes.
        if (getSourceX() == x && getSourceY() == y) {
            return;
        }
        final double ancrX;
        // Each coordinate is kept within 0.01 to 0.99. For example, (-0.2, 0.5) becomes (0.01,
        // 0.5), and 1.0 becomes 0.99.
        if (x <= 0.01) {
            ancrX = 0.01;
        } else if (x >= 0.99) {
            ancrX = 0.99;
        } else {
            ancrX = x;
        }
        final double ancrY;
        if (y <= 0.01) {
            ancrY = 0.01;
        } else if (y >= 0.99) {
            ancrY = 0.99;
        } else {
            ancrY = y;
        }

        Point2 sourceEnd = new Point2(ancrX, ancrY);
        setSourceEnd(sourceEnd);

        reroute();
    }

    @Override
    public void setSourceAnchorPoint(Point2 sourceAnchorPoint) {
        setSourceAnchorXY(sourceAnchorPoint.x, sourceAnchorPoint.y);
    }

    /**
     * <p>
     * This is always in the {@link #getSourceBounds() source element presentation} coordinates,
     * <i>not</i> absolute locations.
     * </p>
     * 
     * @param newSourceEnd the source bounds' coordinates.
     */
    protected void setSourceEnd(Point2 newSourceEnd) {
        Point2 oldSourceEnd = sourceEnd;
        sourceEnd = newSourceEnd;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    70, oldSourceEnd,
                    sourceEnd));
        }
    }

    /**
     * Returns the target end.
     */
    @Override
    public Point2 getLastPoint() {
        return getTargetEndValue();
    }

    /**
     * Returns the cached target end, relative to the target bounds.
     */
    protected Point2 getTargetEndValue() {
        return targetEnd;
    }

    /**
     * <p>
     * Sets the target end, relative to the target bounds, from the given position. Each
     * coordinate is clamped to the range 0.01 to 0.99. Then calls {@link #reroute()}.
     * </p>
     */
    @Override
    public void setTargetAnchorXY(final double x, final double y) {
        // As for the source, the comparison is made before clamping.
        if (getTargetX() == x && getTargetY() == y) {
            return;
        }
        final double ancrX;
        if (x <= 0.01) {
            ancrX = 0.01;
        } else if (x >= 0.99) {
            ancrX = 0.99;
        } else {
            ancrX = x;
        }
        final double ancrY;
        if (y <= 0.01) {
            ancrY = 0.01;
        } else if (y >= 0.99) {
            ancrY = 0.99;
        } else {
            ancrY = y;
        }

        Point2 targetEnd = new Point2(ancrX, ancrY);
        setTargetEnd(targetEnd);

        reroute();
    }

    /**
     * @param targetAnchorPoint the relative position.
     * @see #setTargetAnchorXY(double, double)
     */
    @Override
    public void setTargetAnchorPoint(Point2 targetAnchorPoint) {
        setTargetAnchorXY(targetAnchorPoint.x, targetAnchorPoint.y);
    }

    /**
     * <p>
     * This is always in the {@link #getTargetBounds() target element presentation} coordinates,
     * <i>not</i> absolute locations.
     * </p>
     * 
     * @param newTargetEnd the target bounds' coordinates.
     */
    protected void setTargetEnd(Point2 newTargetEnd) {
        Point2 oldTargetEnd = targetEnd;
        targetEnd = newTargetEnd;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    71, oldTargetEnd,
                    targetEnd));
        }
    }

    @Override
    public double getSourceOffsetX() {
        return getSourceX();
    }

    @Override
    public double getSourceOffsetY() {
        return getSourceY();
    }

    @Override
    public double getTargetOffsetX() {
        return getTargetX();
    }

    @Override
    public double getTargetOffsetY() {
        return getTargetY();
    }

    /**
     * While the line has a right-angle shape and the notifier is a visible diagram element, the
     * notifier is marked hidden only for the duration of the superclass handling. The flag adapter
     * is removed afterwards. An element that was already hidden is left untouched.
     */
    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        DiagramElement visibleSource = null;
        if (isSourceLocked() && notifier instanceof DiagramElement) {
            if (!DiagramElementFlags.isHidden((DiagramElement) notifier)) {
                visibleSource = (DiagramElement) notifier;
                DiagramElementFlags.setHidden(visibleSource, true);
            }
        }
        super.handleNotification(notifier, feature);
        if (visibleSource != null) {
            DiagramElementFlags.removeFlagAdapter(visibleSource);
        }

        // check consistency where the source and target both exist.
        if (getSourcePresentation() != null && getTargetPresentation() != null) {
            if (!validateGeometry(null, null)) {
                executeCommandFor(this);
            }
        }
    }

    /**
     * <p>
     * Reroutes this line unless layout is skipped: a right-angle line is routed by
     * {@link #reroute2()}, a curve is reduced by {@link #updateServerPoints()}.
     * </p>
     * 
     * @see #reroute2()
     */
    @Override
    public void reroute() {

        // While layout is skipped, no routing happens here, but super.reroute() still runs.
        if (!isSkipLayout()) {
            // a self-loop whose control points all lie in the source becomes a right-angle line
            if (isOrthogonal() && isSourceLocked() == false) {
                GeomRectangle rect = getSourceBounds();
                if (getControlPoints().stream().allMatch(point -> rect.contains(point))) {
                    setAutoRouted(true);
                    return;
                }
            }

            // The right-angle check comes first. A "curve_right_angle" shape is both right-angle
            // and curve, so it is routed by reroute2() and never reduced by updateServerPoints().
            if (isSourceLocked()) {
                reroute2();
            } else if (isAutoRouted()) {
                updateServerPoints();
            }
        }
        super.reroute();
    }

    /**
     * Reduces the control points to a line with two points, the first and the last one.
     */
    private void updateServerPoints() {
        // Two or fewer points are left as they are. With four points p0..p3, the result is [p0,
        // p3].
        Point2[] values = getControlPoints().toArray(new Point2[0]);
        if (values == null || values.length < 3) {
            return;
        }
        Point2[] newValue = new Point2[2];
        newValue[0] = values[0];
        newValue[1] = values[values.length - 1];
        setPoints(Arrays.asList(newValue));
    }

    @Override
    public boolean isOrthogonal() {
        // This is orthogonal if this is a self-loop.
        return isSelfLoop();
    }

    /**
     * <p>
     * Routes this line between the source and target bounds with right angles, taking hidden
     * and collapsed ends into account, and updates the source and target ends.
     * </p>
     * 
     * @see #reroute()
     */
    @Override
    public void reroute2() {
        // The start points are empty unless both anchors are known, and then there is nothing to
        // route.
        Point2[] ps = createStartPoints().toArray(new Point2[0]);
        if (ps.length == 0) {
            return;
        }

        // Arrays.asList is backed by the trimmed array, so "points" sees the same Point2 objects
        // as "ps".
        ps = trimPoints(ps);
        List<Point2> points = Arrays.asList(ps);
        GeomRectangle sourceBounds = getSourceBounds();
        GeomRectangle targetBounds = getTargetBounds();
        List<GeomRectangle> obstacles = ConnectorRouting.obstaclesBetween(this.getSourcePresentation(), this.getTargetPresentation());
        boolean sourceHidden = false;
        boolean targetHidden = false;

        if (getSource() != null) {
            sourceHidden = DiagramElementFlags.isHidden(getSource());
        }
        if (getTarget() != null) {
            targetHidden = DiagramElementFlags.isHidden(getTarget());
        }

        // A hidden source takes precedence over a hidden target. Only one hidden end is
        // considered.
        DiagramElement hidden = null;
        if (sourceHidden) {
            hidden = getSource();
        } else if (targetHidden) {
            hidden = getTarget();
        }

        if (hidden != null) {
            if (DiagramElementFlags.isCollapsed(hidden)) {
                // When the router returns a path, only the source and target ends are updated from
                // its first and last points; the control points are left unchanged. When it
                // returns null, the line falls back to the general route.
                List<Point2> points2 = ConnectorRouting.routeForElement(sourceBounds, targetBounds, points, hidden, this);
                if (points2 != null) {
                    if (points2.size() >= 2) {
                        setSourceEnd(ConnectorRouting.clampToRect(points2.get(0), sourceBounds));
                        setTargetEnd(ConnectorRouting.clampToRect(points2.get(points2.size() - 1), targetBounds));
                    }
                } else {
                    List<Point2> pathPoints = ConnectorRouting.computeRoute(sourceBounds, targetBounds, points, obstacles);
                    setPoints(pathPoints);
                }
            } else {
                // The router gets copies of the points, so the points that back the fallback route
                // below are not changed by it.
                Point2[] newPoints2 = ConnectorRouting.routeWithObstacles(
                        Arrays.stream(ps).map((p1) -> new Point2(p1)).toArray((size) -> new Point2[size]),
                        sourceBounds, targetBounds, sourceHidden, obstacles);
                if (newPoints2.length != 0) {
                    setPoints(Arrays.asList(newPoints2));
                    if (newPoints2.length >= 2) {
                        setSourceEnd(ConnectorRouting.clampToRect(newPoints2[0], sourceBounds));
                        setTargetEnd(ConnectorRouting.clampToRect(newPoints2[newPoints2.length - 1], targetBounds));
                    }
                } else {
                    List<Point2> pathPoints = ConnectorRouting.computeRoute(sourceBounds, targetBounds, points, obstacles);
                    setPoints(pathPoints);
                    // With no route computed, the ends are derived from the current two segment
                    // points. A horizontal segment keeps the source y for both ends, and a
                    // vertical one keeps the source x.
                    if (pathPoints.isEmpty()) {
                        // compute source end/target end
                        List<Point2> segments = getSegments();
                        if (segments.size() == 2) {
                            if (ConnectorRouting.isHorizontalSegment(segments.get(0), segments.get(1))) {
                                Point2 sourceEnd = new Point2(segments.get(0).x, segments.get(0).y);
                                Point2 targetEnd = new Point2(segments.get(1).x, segments.get(0).y);
                                setSourceEnd(ConnectorRouting.clampToRect(sourceEnd, sourceBounds));
                                setTargetEnd(ConnectorRouting.clampToRect(targetEnd, targetBounds));
                            }
                            if (ConnectorRouting.isVerticalSegment(segments.get(0), segments.get(1))) {
                                Point2 sourceEnd = new Point2(segments.get(0).x, segments.get(0).y);
                                Point2 targetEnd = new Point2(segments.get(0).x, segments.get(1).y);
                                setSourceEnd(ConnectorRouting.clampToRect(sourceEnd, sourceBounds));
                                setTargetEnd(ConnectorRouting.clampToRect(targetEnd, targetBounds));
                            }
                        }
                    }
                }
            }
        } else {
            List<Point2> pathPoints = ConnectorRouting.computeRoute(sourceBounds, targetBounds, points, obstacles);
            setPoints(pathPoints);
        }

        // A self-loop that ends with no points gets the short default line above its source.
        if (ensurePoints().size() == 0 && getSourcePresentation() == getTargetPresentation()) {
            setDefaultPoints();
        }

    }

    @Override
    public boolean validateRelation(DiagnosticChain diagnostics, Map<Object, Object> context) {
        return BinaryRelationValidator.validateSameDiagram(this, diagnostics, context);
    }

    @Override
    public boolean validateGeometry(DiagnosticChain diagnostics, Map<Object, Object> context) {
        // The relation is consistent when the matcher accepts the model element. A diagnostic is
        // added only when a chain is given.
        boolean matched = new RelationMatcher(this).doSwitch(getModelElement());
        if (!matched) {
            if (diagnostics != null) {
                diagnostics.add(DiagnosticFactory.createDiagnostic(Diagnostic.ERROR,
                        "net.dalvavo.jmodel", 4,
                        EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic",
                                new Object[] { "validateSourceAndTargetAreConsistent",
                                        EObjectValidator.getObjectLabel(this, context) }),
                        new Object[] { this }, context));
            }
            return false;
        }

        return true;
    }

    /**
     * Requires at least one point and non-null source and target bounds. For example, with ps =
     * [s, a, b, t] where a lies inside the source, the result is [s, b, t]. If every point after
     * the first lies inside the source, the result is [s, last]. At the target end, the
     * second-to-last point is removed while it lies inside the target and more than two points
     * remain.
     */
    protected Point2[] trimPoints(Point2[] ps) {
        // The first point is a source anchor. Add it.
        List<Point2> list = new ArrayList<Point2>();
        list.add(ps[0]);
        int i = 1;
        // Skip the following points enclosed by the source.
        GeomRectangle source = getSourceBounds();
        while (i < ps.length && source.contains(ps[i])) {
            i++;
        }
        for (; i < ps.length; i++) {
            list.add(ps[i]);
        }
        // Assure there are at least two points in ends.
        // Make it a straight line.
        if (list.size() == 1) {
            list.add(ps[ps.length - 1]);
        }

        // Do the same thing for the target.
        GeomRectangle target = getTargetBounds();
        while (list.size() > 2 && target.contains(list.get(list.size() - 2))) {
            list.remove(list.size() - 2);
        }

        return list.toArray(new Point2[list.size()]);
    }

    /**
     * Places a short line above the source bounds, used for an empty self-loop.
     */
    protected void setDefaultPoints() {
        GeomRectangle bounds = getSourceBounds();

        Point2[] points = new Point2[2];
        // Both points sit 20 above the top edge of the source, 20 apart horizontally.
        points[0] = new Point2(bounds.getCenterX() - 10, bounds.getMinY() - 20);
        points[1] = new Point2(bounds.getCenterX() + 10, bounds.getMinY() - 20);

        setPoints(Arrays.asList(points));

        // Ends are relative to the source bounds. For a width of 100, the source end x is (50 -
        // 10) / 100 = 0.4 and the target end x is 0.6, which matches the points at center - 10 and
        // center + 10.
        double sourceEndX = (bounds.getWidth() / 2 - 10) / bounds.getWidth();
        double sourceEndY = 0.5;
        double targetEndX = (bounds.getWidth() / 2 + 10) / bounds.getWidth();
        double targetEndY = 0.5;

        setSourceEnd(new Point2(sourceEndX, sourceEndY));
        setTargetEnd(new Point2(targetEndX, targetEndY));
    }

    /**
     * <p>
     * Adds the source anchor, the control points and the target anchor, in this order, when both
     * anchors are known.
     * </p>
     * 
     * @see #createEndPoints()
     */
    @Override
    protected List<Point2> createStartPoints() {
        Point2 sa = getSourceAnchorPoint();
        Point2 ta = getTargetAnchorPoint();

        List<Point2> list = super.createStartPoints();

        // The anchors and control points are appended only when both anchors are known. Otherwise,
        // the superclass list is returned unchanged.
        if (sa != null && ta != null) {
            list.add(sa);
            list.addAll(getControlPoints());
            list.add(ta);
        }
        return list;
    }

    /**
     * <p>
     * Computes the outer points of the segments against the source and target bounds, and moves
     * the ends onto the outlines of classifiers where applicable.
     * </p>
     * 
     * @see #createStartPoints()
     */
    @Override
    protected List<Point2> createEndPoints() {
        // The end presentations are read only when outer points exist. Without outer points, only
        // the superclass end points are returned.
        Point2[] outerPoints = SegmentSideFinder.findOuterPoints(getSourceBounds(),
                getTargetBounds(), getSegments().toArray(new Point2[0]));
        List<Point2> points = super.createEndPoints();

        if (outerPoints == null) {
            LOGGER.debug("updateOuterPoints : outerPoints = null");
        } else {

            JomtPresentation source = getSourcePresentation();
            JomtPresentation target = getTargetPresentation();

            // The source end is moved to where the segment from the second outer point toward the
            // first crosses the classifier outline. It is kept unchanged when the segment does not
            // cross the outline.
            if (source instanceof ClassifierPresentation
                    && ((ClassifierPresentation) source).hasOutline() && isOuterAnchored((ClassifierPresentation) source)) {
                Point2 point1 = ((ClassifierPresentation) source).getOutline()
                        .crossPoint(outerPoints[1].x,
                        outerPoints[1].y, outerPoints[0].x, outerPoints[0].y);

                if (point1 != null) {
                    outerPoints[0] = point1;
                }
            }

            if (target instanceof ClassifierPresentation
                    && ((ClassifierPresentation) target).hasOutline() && isOuterAnchored((ClassifierPresentation) target)) {
                // The target end uses the segment from the second-to-last outer point to the last
                // one, so at least two outer points are expected.
                int i = outerPoints.length - 1;
                Point2 point2 = ((ClassifierPresentation) target).getOutline()
                        .crossPoint(outerPoints[i - 1].x, outerPoints[i - 1].y,
                        outerPoints[i].x, outerPoints[i].y);

                if (point2 != null) {
                    outerPoints[i] = point2;
                }
            }

            points.addAll(Arrays.asList(outerPoints));
        }
        return points;
    }

    /**
     * Certain notation types are not anchored on the outline: notation types 1 and 3 when the
     * model element is an actor or interface, and notation type 2 when a stereotype is applied.
     */
    protected boolean isOuterAnchored(LabelPresentation label) {
        if (label.getNotationType() == 1
                || label.getNotationType() == 3) {
            if (StereotypeSupport.isActorOrInterface((Element) label.getModelElement())) {
                return false;
            }
        } else if (label.getNotationType() == 2) {
            if (isStereotypeApplied() == true) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Point2 getSourceAnchorPoint() {
        return getSourcePoint();
    }

    @Override
    public Point2 getTargetAnchorPoint() {
        return getTargetPoint();
    }

    /**
     * The actual source location.
     * 
     * @see #getSourceAnchorPoint()
     */
    @Override
    public GeomRectangle getSourceBounds() {
        return getSourceBounds2();
    }

    @Override
    public Point2 getMidPoint() {
        // Other relations that start at this one attach at this mid point, so for a curve the
        // point lies on the Bezier curve rather than on the polyline.
        if (isAutoRouted()) {
            return getCurveMidPoint(); // for curve line
        }
        return super.getMidPoint();
    }

    /**
     * Returns the point in the middle of the curve.
     */
    private Point2 getCurveMidPoint() {
        return getCurvePoint(0.5);
    }

    @Override
    public Point2 pointAt(double t) {
        if (isAutoRouted()) {
            return getCurvePoint(t);
        }
        return super.pointAt(t);
    }

    /**
     * A cubic Bezier curve built from the first, second, second-to-last and last segment points.
     * With only two points, the inner control points coincide with the ends. t = 0 gives the first
     * point and t = 1 the last.
     */
    private Point2 getCurvePoint(double t) {
        Point2[] points = getSegmentPoints();
        // Without segment points, there is no curve point, and the mid point and pointAt return
        // null.
        if (points == null) {
            return null;
        }
        // curve line(Bezier curve)
        double x = points[0].x * (Math.pow(1 - t, 3)) + 3 * points[1].x * t * (Math.pow(1 - t, 2))
                + 3 * points[points.length - 2].x * Math.pow(t, 2) * (1 - t)
                + points[points.length - 1].x * Math.pow(t, 3);
        double y = points[0].y * (Math.pow(1 - t, 3)) + 3 * points[1].y * t * (Math.pow(1 - t, 2))
                + 3 * points[points.length - 2].y * Math.pow(t, 2) * (1 - t)
                + points[points.length - 1].y * Math.pow(t, 3);
        return new Point2(x, y);
    }

    /**
     * The actual target location.
     * 
     * @see #getTargetAnchorPoint()
     */
    @Override
    public GeomRectangle getTargetBounds() {
        return getTargetBounds2();
    }

    /**
     * Calculates the point in the given bounds, with the multiplier position: 0.5 is center.
     * 
     * @param bounds the bounds to calculate the point.
     * @param x the position in the x direction.
     * @param y the position in the y direction.
     * @return the point in the given bounds with the position(x, y)
     */
    public static Point2 pointInBounds(GeomRectangle bounds, double x, double y) {
        if (bounds == null) {
            return null;
        }
        // The relative position is scaled by the bounds. For bounds (10, 20, 100, 40) and position
        // (0.5, 0.25), the result is (60, 30).
        double doubleX = bounds.x + bounds.width * x;
        double doubleY = bounds.y + bounds.height * y;
        return new Point2(doubleX, doubleY);
    }

    @Override
    public void setAutoRouted(boolean newAutoRouted) {
        setRightAngle(newAutoRouted);
    }

    /**
     * Sets the line shape to its right-angle or plain form, keeping it curved or straight, then
     * reroutes.
     */
    public void setRightAngle(boolean newRightAngle) {
        // Only the right-angle part of the shape changes. A curve stays a curve and a straight
        // line stays straight: "curve" becomes "curve_right_angle", and "line" becomes
        // "line_right_angle".
        if (isAutoRouted()) {
            if (newRightAngle) {
                addStyleMap("line.shape", "curve_right_angle");
            } else {
                addStyleMap("line.shape", "curve");
            }
        } else {
            if (newRightAngle) {
                addStyleMap("line.shape", "line_right_angle");
            } else {
                addStyleMap("line.shape", "line");
            }
        }

        // Every change of the shape reroutes, including the change made through eSet and eUnset.
        reroute();
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            // When the other end attaches itself as source, this relation first detaches from the
            // current source so that it is referenced by only one source.
            case 68:
                if (source != null)
                    msgs = ((InternalEObject) source).eInverseRemove(this,
                            47,
                            JomtPresentation.class, msgs);
                return basicSetSource((JomtPresentation) otherEnd, msgs);
            case 69:
                if (target != null)
                    msgs = ((InternalEObject) target).eInverseRemove(this,
                            48,
                            JomtPresentation.class, msgs);
                return basicSetTarget((JomtPresentation) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 68:
                // The opposite end has already removed this relation, so only the field is
                // cleared, with no call back.
                return basicSetSource((JomtPresentation) null, msgs);
            case 69:
                return basicSetTarget((JomtPresentation) null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Returns whether the line shape is a right-angle one.
     */
    @Override
    public boolean isSourceLocked() {
        return isRightAngleLine();
    }

    /**
     * Returns whether the line shape is a curve.
     */
    @Override
    public boolean isAutoRouted() {
        return isCurveLine();
    }

    /**
     * Returns whether layout is skipped on {@link #reroute()}.
     * 
     * @see #setSkipLayout(boolean)
     */
    public static boolean isSkipLayout() {
        return sSkipLayout;
    }

    /**
     * Sets whether layout is skipped on {@link #reroute()}.
     * 
     * @param newSkipLayout the new value.
     * @see #isSkipLayout()
     */
    public static void setSkipLayout(boolean newSkipLayout) {
        sSkipLayout = newSkipLayout;
    }

    @Override
    protected void validateServers(ProjectModelAccess repository) {
        List<Presentation> links = getLinkedPresentations();
        // Fewer than two linked presentations is reported, but the superclass checks still run.
        if (links.size() < 2) {
            reportSmallSize(links, "servers");
        }
        super.validateServers(repository);
    }

    @Override
    public boolean isSameAs(Presentation other) {
        // Only another binary relation presentation can be the same as this one. The remaining
        // comparison is left to the superclass.
        if (!(other instanceof BinaryRelationPresentation)) {
            return false;
        }
        BinaryRelationPresentation imple = (BinaryRelationPresentation) other;
        return super.isSameAs(imple);
    }

    @Override
    public void copyFrom(Presentation another) {
        super.copyFrom(another);
        if (!(another instanceof BinaryRelationPresentation)) {
            return;
        }
    }

    /**
     * Returns the visibility flag.
     * 
     * @see #isVisible()
     */
    @Override
    public boolean isTargetLocked() {
        return isVisible();
    }

    /**
     * Sets the visibility flag.
     * 
     * @see #setVisible(boolean)
     */
    @Override
    public void setSourceLocked(boolean newSourceLocked) {
        // Writes the visibility flag, which isTargetLocked reads back. isSourceLocked reads the
        // line shape instead.
        setVisible(newSourceLocked);
    }

    @Override
    public boolean isSupportedStyleKey(String key) {
        if (key.equals("line.color")) {
            return true;
        }
        if (key.equals("line.shape")) {
            return true;
        }
        return super.isSupportedStyleKey(key);
    }

    @Override
    public String getDefaultStyleFromSystem(String key) {
        String value = null;
        if (key.equals("line.color")) {
            // Lines default to black unless a style says otherwise.
            value = "#000000";
        } else {
            value = super.getDefaultStyleFromSystem(key);
        }
        return value;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 68:
                return getSourcePresentationGen();
            case 69:
                return getTargetPresentationGen();
            case 70:
                return getSourceEndValue();
            case 71:
                return getTargetEndValue();
            case 72:
                return getSourceX();
            case 73:
                return getSourceY();
            case 74:
                return getTargetX();
            case 75:
                return getTargetY();
            case 76:
                return isSelfLoop();
            case 77:
                return getSourcePoint();
            case 78:
                return getTargetPoint();
            case 79:
                return getSourceBounds2();
            case 80:
                return getTargetBounds2();
            case 81:
                return isRightAngleLine();
            case 82:
                return isVisible();
            case 83:
                return isCurveLine();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 68:
                setSourcePresentationGen((JomtPresentation) newValue);
                return;
            case 69:
                setTargetPresentationGen((JomtPresentation) newValue);
                return;
            case 70:
                setSourceEnd((Point2) newValue);
                return;
            case 71:
                setTargetEnd((Point2) newValue);
                return;
            case 81:
                setRightAngle((Boolean) newValue);
                return;
            case 82:
                setVisible((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 68:
                setSourcePresentationGen((JomtPresentation) null);
                return;
            case 69:
                setTargetPresentationGen((JomtPresentation) null);
                return;
            case 70:
                setSourceEnd(DEFAULT_SOURCE_END);
                return;
            case 71:
                setTargetEnd(DEFAULT_TARGET_END);
                return;
            case 81:
                setRightAngle(false);
                return;
            case 82:
                setVisible(true);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 68:
                return source != null;
            case 69:
                return target != null;
            case 70:
                // The default end is non-null, so a value counts as set whenever it differs from
                // (0.5, 0.5) by equals.
                return DEFAULT_SOURCE_END == null ? sourceEnd != null : !DEFAULT_SOURCE_END
                        .equals(sourceEnd);
            case 71:
                return DEFAULT_TARGET_END == null ? targetEnd != null : !DEFAULT_TARGET_END
                        .equals(targetEnd);
            case 72:
                // The offsets count as set when they differ from 0.5, the coordinate of the
                // default end.
                return this.getSourceOffsetX() != ANCHOR_X;
            case 73:
                return this.getSourceOffsetY() != ANCHOR_Y;
            case 74:
                return this.getTargetOffsetX() != ANCHOR_X;
            case 75:
                return this.getTargetOffsetY() != ANCHOR_Y;
            case 76:
                return isOrthogonal() != DEFAULT_ORTHOGONAL;
            case 77:
                return DEFAULT_SOURCE_POINT == null ? getSourceAnchorPoint() != null
                        : !DEFAULT_SOURCE_POINT.equals(getSourceAnchorPoint());
            case 78:
                return DEFAULT_TARGET_POINT == null ? getTargetAnchorPoint() != null
                        : !DEFAULT_TARGET_POINT.equals(getTargetAnchorPoint());
            case 79:
                return DEFAULT_SOURCE_BOUNDS == null ? getSourceBounds() != null
                        : !DEFAULT_SOURCE_BOUNDS.equals(getSourceBounds());
            case 80:
                return DEFAULT_TARGET_BOUNDS == null ? getTargetBounds() != null
                        : !DEFAULT_TARGET_BOUNDS.equals(getTargetBounds());
            case 81:
                return isSourceLocked() != DEFAULT_RIGHT_ANGLE;
            case 82:
                return visible != true;
            case 83:
                return isAutoRouted() != DEFAULT_AUTO_ROUTED;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 67:
                setSourceAnchorXY(((Double) arguments.get(0)).doubleValue(),
                        ((Double) arguments.get(1)).doubleValue());
                return null;
            case 68:
                setTargetAnchorXY(((Double) arguments.get(0)).doubleValue(),
                        ((Double) arguments.get(1)).doubleValue());
                return null;
            case 69:
                reroute2();
                return null;
            case 70:
                return validateRelation((DiagnosticChain) arguments.get(0),
                        (Map<Object, Object>) arguments.get(1));
            case 71:
                return validateGeometry((DiagnosticChain) arguments.get(0),
                        (Map<Object, Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // A proxy has no resolved state, so only the superclass text is printed.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sourceEnd: ");
        result.append(sourceEnd);
        result.append(", targetEnd: ");
        result.append(targetEnd);
        result.append(", visibility: ");
        result.append(visible);
        result.append(')');
        return result.toString();
    }

    /**
     * The presentation's own servers and the source and target presentations are the servers of
     * this relation.
     */
    private static final EStructuralFeature[] FEATURES = { JmodelPackage.ClassRegistry.SECONDARY_FEATURE_1,
            JmodelPackage.ClassRegistry.SECONDARY_FEATURE_2,
            JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_PRESENTATION,
            JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_PRESENTATION, };

    @Override
    protected EStructuralFeature[] getServerFeatures() {
        return FEATURES;
    }

}
