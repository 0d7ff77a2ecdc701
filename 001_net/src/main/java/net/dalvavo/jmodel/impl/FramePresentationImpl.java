/*
 * Keeps a diagram-wide frame sized to enclose the other presentations on its diagram, and keeps
 * the gates, entry/exit points and parameter nodes on its edges in place as it resizes. Placing
 * the frame in a UMLDiagram through eBasicSetContainer registers it with the diagram, adds it as a
 * frame to every other presentation there, and installs containerAdapter on the diagram. That
 * adapter keeps frame membership in step as presentations are added or removed, and undoes it all
 * when the frame itself is removed. updateBounds2 gets a new rectangle from computeBounds, shifts
 * gates that sat on a moved vertical edge, then moves the edge-bound child points. Name and label
 * come from, in order, the alias, the stored label, then the diagram name or owning package, and
 * the diagram argument is appended to the label.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;

import com.google.common.collect.Iterables;

import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.GatePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PathPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.Package;

/**
 * An implementation of the model object 'Frame Presentation'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.FramePresentationImpl#getChildPresentations <em>Child Presentations</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.FramePresentationImpl#getMinimumWidth3 <em>Minimum Width3</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.FramePresentationImpl#getMinimumHeight3 <em>Minimum Height3</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.FramePresentationImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.FramePresentationImpl#getLabelWidth <em>Label Width</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.FramePresentationImpl#getLabelHeight <em>Label Height</em>}</li>
 * </ul>
 * </p>
 */
public class FramePresentationImpl extends LabelPresentationImpl implements FramePresentation
{
	/**
	 * The cached value of the '{@link #getChildPresentations() <em>Child Presentations</em>}' reference list.
	 * @see #getChildPresentations()
	 */
	protected EList<JomtPresentation> presentations;

	/**
	 * Static, so one switch is shared by every frame; while false, handleNotification returns
	 * before any resize for all instances.
	 */
	public static boolean autoResizeEnabled = true;

	/**
	 * Listens on the owning diagram, not on the frame; only changes to the diagram's presentations
	 * list are acted on, and MOVE or SET events on that list fall through the switch unhandled.
	 */
	private final Adapter containerAdapter = new AdapterImpl(){
		@Override
		public void notifyChanged(Notification notification) {
			if (notification.getFeature() == JmodelPackage.ClassRegistry.UML_DIAGRAM__PRESENTATIONS) {
				switch (notification.getEventType()) {
				case Notification.ADD:
					attachPresentation(notification, notification.getNewValue());
					break;
				case Notification.ADD_MANY:
					// ADD_MANY and REMOVE_MANY carry a collection rather than a single value, so
					// each element goes through the same path as a single ADD or REMOVE.
					for (Object next : (Collection<?>)notification.getNewValue()) {
						attachPresentation(notification, next);
					}
					break;
				case Notification.REMOVE:
					detachPresentation(notification, notification.getOldValue());
					break;
				case Notification.REMOVE_MANY:
					for (Object next : (Collection<?>)notification.getOldValue()) {
						detachPresentation(notification, next);
					}
					break;
				}
			}
		}

		// Skips non-presentations and the frame itself, so the frame is never recorded as its own
		// frame.
		void attachPresentation(Notification notification, Object object) {
			if (object instanceof Presentation && object != FramePresentationImpl.this) {
				Presentation presentation = (Presentation) object;
				presentation.addFrame(FramePresentationImpl.this);
			}
		}

		void detachPresentation(Notification notification, Object object) {
			// When the removed value is this frame, it unregisters from the diagram, leaves every
			// remaining presentation and detaches this adapter so later list changes no longer
			// reach it; the cast holds because the adapter is only added to UMLDiagram containers.
			if (object == FramePresentationImpl.this) {
				UMLDiagram diagram = (UMLDiagram) notification.getNotifier();
				detachFrom(diagram);
				diagram.eAdapters().remove(this);
			} else if (object instanceof Presentation) {
				Presentation presentation = (Presentation) object;
				presentation.removeFrame(FramePresentationImpl.this);
			}
		}

	};
	/**
	 * The default value of the title.
	 */
	protected static final String defaultLabel = null;

	protected static final double originX = 0.0;

	protected static final double originY = 0.0;

	/**
	 * Fixed floors (320 x 240) that getMinWidth4 and getMinHeight4 never go below.
	 */
	@Override
	public double getMinWidth() {
		return 320;
	}

	@Override
	public double getMinHeight() {
		return 240;
	}

	/**
	 * Width needed for the label: 10 px lead, display label, title tab and 20 px trailing. For
	 * example, label 100 and title tab 50 give 180, which is raised to the 320 floor.
	 */
	@Override
	public double getMinWidth4() {
		double nameWidth = FontUtils.measureTextWidth(getFont(), getLabel());
		return Math.max(10 + nameWidth + getLabelWidth() + 20, getMinWidth());
	}

	/**
	 * Only valid frames react, and the change is passed on to the superclass with a null feature
	 * instead of the one received.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		if (!autoResizeEnabled)
			return;

		if (isValid()) {
			super.handleNotification(notifier, null);
		}
	}

	@Override
	public void updateBounds2() {
		// While defaultFlag is set, bounds are left exactly as they are.
		if (defaultFlag)
			return;

		// Old location, position, width and bounds must be read before setSize and setLocation2,
		// because afterwards these getters report the new rectangle.
		Rectangle2D oldLoc = this.getLocation();
		Point2 oldPos = new net.dalvavo.golf.geom2D.Point2(this.getLocation2());
		double oldWidth = this.getWidth();
		net.dalvavo.golf.geom2D.GeomRectangle oldBound = this.getBounds();
		Rectangle2D bounds = computeBounds();

		this.setSize(bounds.getWidth(), bounds.getHeight());
		this.setLocation2(new net.dalvavo.golf.geom2D.Point2(bounds.getX(), bounds.getY()));

		// A moved left edge shifts gates by the left-edge delta; shiftGates only touches gates
		// whose x exactly equals the old edge.
		if (oldLoc.getX() != bounds.getX()) {
			shiftGates(bounds.getX() - oldLoc.getX());
		}

		// A moved right edge shifts gates by the right-edge delta, so a frame growing 40 px to the
		// right moves gates on the old right edge by +40.
		if (oldLoc.getMaxX() != bounds.getMaxX()) {
			shiftGates(bounds.getMaxX() - oldLoc.getMaxX());
		}

		// Covers a width change while the left x stays the same.
		if (oldPos.x == bounds.getX() && oldWidth != bounds.getWidth()) {
			shiftGates(bounds.getWidth() - oldWidth);
		}

		// Compares the captured old bounds with the freshly set ones so that entry/exit points and
		// parameter nodes can follow the edges.
		relocatePoints(oldBound, this.getBounds());
	}

	/**
	 * Only entry points, exit points and activity parameter nodes among the children are moved,
	 * each through its own method taking old and new bounds; every other child stays where it is.
	 */
	@Override
	public void relocatePoints(net.dalvavo.golf.geom2D.GeomRectangle oldBounds, net.dalvavo.golf.geom2D.GeomRectangle newBounds) {
		for (Presentation presentation : getChildPresentations()) {
			if (presentation instanceof EntryPointPresentation) {
				((EntryPointPresentation)presentation).relocate(oldBounds, newBounds);
			} else if (presentation instanceof ExitPointPresentation) {
				((ExitPointPresentation)presentation).setBounds(oldBounds, newBounds);
			} else if (presentation instanceof ActivityParameterNodePresentation) {
				((ActivityParameterNodePresentation)presentation).setCorners(oldBounds, newBounds);
			}
		}
	}

	/**
	 * A gate matches only if its x equals exactly where an edge was before a shift of diffX. For
	 * example, with the left edge moved from 100 to 80 (diffX -20), a gate at x 100 equals 80 -
	 * (-20) and is moved by -20 to 80.
	 */
	public void shiftGates(double diffX) {
		for (GatePresentation gate : Iterables.filter(getChildPresentations(), GatePresentation.class)) {
			SequenceMessageEndPresentation target = gate.getOppositeEnd();
			if (gate.getLocation2().x == this.getLocation2().x - diffX) {
				// If the gate's opposite message end lies past the new right edge, the gate is
				// snapped onto that edge instead of being translated.
				if (target.getLocation2().x > getLocation2().x + getWidth()) {
					gate.setLocation2(new Point2(getLocation2().x + getWidth(), gate.getLocation2().y));
				} else {
					gate.translateLocation(new Box(diffX, 0));
				}
			} else if (gate.getLocation2().x == this.getLocation2().x + getWidth() - diffX) {
				// Mirror case: an opposite end left of the frame pins the gate to the left edge.
				if (target.getLocation2().x < getLocation2().x) {
					gate.setLocation2(new Point2(getLocation2().x, gate.getLocation2().y));
				} else {
					gate.translateLocation(new Box(diffX, 0));
				}
			}
		}
	}

	protected static final double defaultSpacingX = 0.0;

	protected static final double defaultSpacingY = 0.0;

	protected FramePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.FRAME_PRESENTATION;
	}

	@Override
	public List<JomtPresentation> getChildPresentations() {
		return ensurePresentations();
	}

	/**
	 * Created lazily. Feature 91 is this side of the reference and 32 the inverse feature on each
	 * child, so adding or removing a child also updates the child's back-reference.
	 */
	protected List<JomtPresentation> ensurePresentations() {
		if (presentations == null) {
			presentations = new EObjectWithInverseEList<JomtPresentation>(JomtPresentation.class, this, 91, 32);
		}
		return presentations;
	}

	/**
	 * Derived: the whole bounds computation runs again on every call, with nothing cached.
	 */
	@Override
	public double getMinimumWidth3() {
		return calcWidth();
	}

	private double calcWidth() {
		return computeBounds().getWidth();
	}

	@Override
	public double getMinimumHeight3() {
		return calcHeight();
	}

	/**
	 * With nothing to enclose (zero-width union), the frame keeps its origin and takes the larger
	 * of its minimum and current size. Otherwise it is grown, never shrunk, to cover the union
	 * plus 15 px on each side, a label band (10 + label height + 10) above and 30 px below. For
	 * example, origin (0,0), size 400x300, content at x 10 gives x = min(0, -5) = -5.
	 */
	private Rectangle2D computeBounds() {
		Rectangle2D contained = PresentationUtils.unionBounds(collectContained(), false);
		Point2 origin = getLocation2();
		double boundsAdjust = 0;
		double margin = 0;

		if (contained.getWidth() == 0) {
			double w = Math.max(getMinWidth4(), getWidth());
			double h = Math.max(getMinHeight4(), getHeight());
			contained.setRect(origin.x + boundsAdjust, origin.y + boundsAdjust, w, h);
			return contained;
		}

		double x = Math.min(origin.x,
							contained.getX() - 15.0);
		double y = Math.min(origin.y,
							contained.getY() - (10.0 + getLabelHeight() + 10.0));
		double x2 = Math.max(origin.x + getWidth(),
							 contained.getX() + contained.getWidth() + 15.0);
		double y2 = Math.max(origin.y + getHeight(),
							 contained.getY() + contained.getHeight() + 30.0);

		// The minimum width and height still apply after the enclosure is computed.
		contained.setRect(x, y, Math.max(x2 - x, getMinWidth4()), Math.max(y2 - y, getMinHeight4()));
		return contained;
	}

	/**
	 * Returns the rendered height of the display text; getMinHeight4 adds 15 px on each side of
	 * it.
	 */
	@Override
	public double getNameWidth() {
		String text = getDisplayText();
		return FontUtils.measureTextHeight(getFont(), text);
	}


	/**
	 * Children of this frame (rect presentations in its child list) are left out, so edge-mounted
	 * items do not push its bounds. Paths count only when isUnattachedPath allows; any other
	 * presentation is always included.
	 */
	private List<DiagramElement> collectContained() {
		List<DiagramElement> presentations = new ArrayList<DiagramElement>();
		for (Presentation next : getDiagram().getPresentations()) {
			if (next == this) {
				continue;
			}

			if (next instanceof RectPresentation) {
				if (!isNotContained((RectPresentation) next)) {
					continue;
				}
			} else if (next instanceof PathPresentation) {
				if (!isUnattachedPath((PathPresentation) next)) {
					continue;
				}
			}
			presentations.add(next);
		}
		return presentations;
	}

	private boolean isNotContained(RectPresentation nested) {
		if (!getChildPresentations().contains(nested)) {
			return true;
		}
		return false;
	}

	/**
	 * A path is left out when it models a Gate, starts at a gate, ends at a formal gate, has a
	 * container, or is a gate message.
	 */
	private boolean isUnattachedPath(PathPresentation link) {
		if (link.getModelElement() instanceof Gate
				|| hasGateSender(link)
				|| hasFormalGateReceiver(link)) {
			return false;
		}

		if (!(link instanceof PathPresentation)) {
			return false;
		}

		if (link.getContainer() != null) {
			return false;
		}

		if (link instanceof SequenceMessagePresentation
			&& ((SequenceMessagePresentation)link).isGateMessage()) {
			return false;
		}

		// Also left out when any linked presentation is a child of this frame, or is a path whose
		// own linked presentations include a child; this checks one level of indirection.
		for (Presentation linkedFrom : link.getLinkedPresentations()) {
			if (getChildPresentations().contains(linkedFrom)) {
				return false;
			}

			if (linkedFrom instanceof PathPresentation
					&& ((PathPresentation)linkedFrom).getLinkedPresentations()
					.stream().anyMatch(p -> getChildPresentations().contains(p))) {
				return false;
			}
		}

		return true;
	}

	private boolean hasGateSender(Object source) {
		if (source instanceof SequenceMessagePresentation) {
			Message msg = ((SequenceMessagePresentation)source).getMessage();

			if (msg.getSendEvent() != null
				&& msg.getSendEvent() instanceof Gate) {
				return true;
			}
		}
		return false;
	}

	private boolean hasFormalGateReceiver(Object source) {
		if (source instanceof SequenceMessagePresentation) {
			Message msg = ((SequenceMessagePresentation)source).getMessage();

			// Only a formal receiving gate counts; a message to a non-formal gate can still be
			// enclosed.
			if (msg.getReceiveEvent() != null
				&& msg.getReceiveEvent() instanceof Gate
				&& ((Gate)msg.getReceiveEvent()).isFormal()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Class diagrams fall back to the owning package's name, all others to the diagram name; in
	 * both cases only when the stored label is the empty string.
	 */
	public String resolveDiagramName() {
		if (getDiagram() instanceof UMLClassDiagram) {
			return resolvePackageName();
		} else {
			return resolveUmlName();
		}

	}

	private String resolvePackageName() {
		if ("".equals(super.getLabel())) {
			org.eclipse.uml2.uml.Package p = findPackage(getDiagram());
			// A package with no namespace yields three spaces rather than its name, and a null
			// name yields "".
			if (p.getNamespace() == null) {
				return "   ";
			} else {
				return Objects.toString(p.getName(), "");
			}
		}
		return super.getLabel();
	}

	/**
	 * Uses the owner itself when it is a package, otherwise the owner element's nearest package;
	 * any other owner gives null.
	 */
	private Package findPackage(UMLDiagram umlDiagram) {
		EObject par = umlDiagram.getOwner();
		if (par instanceof Package) {
			return (Package) par;
		}
		if (par instanceof Element) {
			return ((Element) par).getNearestPackage();
		}
		return null;
	}

	private String resolveUmlName() {
		if ("".equals(super.getLabel())) {
			return Objects.toString(getDiagram().getName(), "");
		}
		return super.getLabel();
	}

	/**
	 * With a diagram, a non-empty alias wins over the derived diagram name; without one, the
	 * stored label is returned as is.
	 */
	@Override
	public String getName() {
		if (this.getDiagram() != null) {
			if ("".equals(AliasResolver.resolveName(this))) {
				return resolveDiagramName();
			} else {
				return AliasResolver.resolveName(this);
			}
		} else {
			return super.getLabel();
		}
	}

	/**
	 * Wraps a non-empty diagram argument in parentheses, e.g. "x" becomes "(x)"; a null or empty
	 * argument, or no diagram, gives "".
	 */
	public String getArgument() {
		UMLDiagram dia = getDiagram();
		if (dia != null) {
			String argument = dia.getArgument();
			if (argument != null && !argument.equals("")) {
				StringBuilder sb = new StringBuilder();
				sb.append("(");
				sb.append(dia.getArgument());
				sb.append(")");

				return sb.toString();
			}
		}
		return "";
	}


	private double calcHeight() {
		return computeBounds().getHeight();
	}

	/**
	 * The title is the padded diagram type, e.g. "sd" becomes "sd ", or a single space when there
	 * is no type.
	 */
	@Override
	public String getTitle() {
		return getPaddedLabelText();
	}

	/**
	 * Without a diagram the label is "". Otherwise the order is alias, then stored label, then
	 * computeDefaultLabel when the stored label is "", and the argument suffix is always appended.
	 */
	@Override
	public String getLabel() {
		if (getDiagram() == null) {
			return "";
		}

		String label = AliasResolver.resolveName(this);
		if ("".equals(label)) {
			label = super.getLabel().equals("") ? computeDefaultLabel() : super.getLabel();
		}
		return label + getArgument();
	}

	/**
	 * Diagrams that support renaming take the new name as well as storing it. For the others, a
	 * label equal to the computed default is stored as "" so getLabel keeps deriving it from the
	 * namespace.
	 */
	@Override
	public void setLabel(String label) {
		UMLDiagram diagram = getDiagram();
		if (diagram != null && supportsRename(diagram)) {
			diagram.setName(label);
		} else {
			if ((label != null) && label.equals(computeDefaultLabel())) {
				label = "";
			}
		}
		super.setLabel(label);
	}

	protected boolean supportsRename(UMLDiagram dia) {
		return (dia instanceof UMLStateChartDiagram) || (dia instanceof UMLInteractionDiagram);
	}

	/**
	 * DiagramImpl diagrams supply their own namespace text for the current style map. Others walk
	 * up from the owner to the first Package, giving a single space for a root package (no
	 * container) or when no package is found.
	 */
	protected String computeDefaultLabel() {
		UMLDiagram diagram = getDiagram();
		if (diagram instanceof DiagramImpl) {
			return ((DiagramImpl)diagram).getNamespaceText(getStyleMap());
		} else if (diagram != null) {
			EObject namespace = diagram.getOwner();
			while (namespace != null) {
				if (namespace instanceof Package) {
					if (namespace.eContainer() == null) {
						return " ";
					}
					return Objects.toString(((Package)namespace).getName(), "");
				}
				namespace = namespace.eContainer();
			}
		}
		return " ";
	}

	private String getPaddedLabelText() {
		String text = "";
		if (getDiagram() != null && getDiagram().getDiagramType() != null) {
			text = getDiagram().getDiagramType();
		}
		return text + " ";
	}

	@Override
	public double getLabelWidth() {
		return computeLabelTextWidth();
	}

	private double computeLabelTextWidth() {
		return FontUtils.measureTextWidth(getFont(), getTitle());
	}

	@Override
	public double getLabelHeight() {
		return computeLabelTextHeight();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Objects count as valid only while the frame sits on a diagram and the superclass also
		// accepts them.
		if (getDiagram() != null && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	@Override
	public NotificationChain eBasicSetContainer(InternalEObject newContainer, int newContainerFeatureID, NotificationChain msgs) {
		// The superclass call runs first so the container is in place before the frame registers
		// itself and hooks the adapter.
		NotificationChain basicSetContainer = super.eBasicSetContainer(newContainer, newContainerFeatureID, msgs);
		if (newContainer instanceof UMLDiagram) {
			UMLDiagram diagram = (UMLDiagram)newContainer;
			attachTo(diagram);
			newContainer.eAdapters().add(containerAdapter);
		}
		return basicSetContainer;
	}

	/**
	 * Registers the frame, then adds it to every presentation already on the diagram; later
	 * additions are covered by containerAdapter.
	 */
	private void attachTo(UMLDiagram diagram) {
		diagram.registerFrame(this);
		for (Presentation next : diagram.getPresentations()) {
			if (next != this) {
				next.addFrame(this);
			}
		}
	}

	private void detachFrom(UMLDiagram diagram) {
		diagram.unregisterFrame(this);
		for (Presentation next : diagram.getPresentations()) {
			if (next != this) {
				next.removeFrame(this);
			}
		}
	}

	private List<RectPresentation> getRectPresentations() {
		ArrayList<RectPresentation> presentations = new ArrayList<RectPresentation>();
		Iterables.filter(getChildPresentations(), RectPresentation.class).forEach(p -> presentations.add(p));
		return presentations;
	}

	/**
	 * Child rects whose horizontal centre lies exactly on the left or right edge x, i.e. items
	 * straddling a vertical edge; exact double comparison means an off-by-fraction item is not
	 * matched.
	 */
	private List<RectPresentation> getRectsOnVerticalEdges() {
		List<RectPresentation> rects = new ArrayList<RectPresentation>();
		for (RectPresentation p : getRectPresentations()) {
			double xCenter = p.getCenterX2();
			double xLeft = getLocation2().x;
			double xRight = getLocation2().x + getWidth();
			if (!(xCenter == xLeft || xCenter == xRight)) {
				continue;
			}
			rects.add(p);
		}
		return rects;
	}

	/**
	 * Same test vertically: centre y exactly on the top or bottom edge.
	 */
	private List<RectPresentation> getRectsOnHorizontalEdges() {
		List<RectPresentation> rects = new ArrayList<RectPresentation>();
		for (RectPresentation p : getRectPresentations()) {
			double yCenter = p.getCenterY();
			double yTop = getLocation2().y;
			double yBottom = getLocation2().y + getHeight();
			if (!(yCenter == yTop || yCenter == yBottom)) {
				continue;
			}
			rects.add(p);
		}
		return rects;
	}

	/**
	 * Height needed below the top edge: the largest of the minimum height, the padded content
	 * bottom plus 15, and the centre of the lowest child on a vertical edge (lowest by bottom y).
	 */
	@Override
	public double getBottomExtent() {
		double extent = getMinHeight4();

		Rectangle2D contentBounds = getContentBounds();
		if (contentBounds.getWidth() != 0) {
			extent = Math.max(extent,
					(contentBounds.getY() + contentBounds.getHeight()) - getLocation2().y + 15.0);
		}

		RectPresentation lowest = null;
		for (RectPresentation p : getRectsOnVerticalEdges()) {
			if (lowest == null || lowest.getLocation2().y + lowest.getHeight() < p.getLocation2().y + p.getHeight()) {
				lowest = p;
			}
		}

		if (lowest != null) {
			extent = Math.max(extent, lowest.getCenterY() - getLocation2().y);
		}
		return extent;
	}

	/**
	 * Width needed measured from the right edge back to the left: minimum width, content left plus
	 * 15, or the centre x of the leftmost child on a horizontal edge.
	 */
	@Override
	public double getLeftExtent() {
		double extent = getMinWidth4();

		Rectangle2D contentBounds = getContentBounds();
		if (contentBounds.getWidth() != 0) {
			extent = Math.max(extent,
					(getLocation2().x + getWidth()) - contentBounds.getX() + 15.0);
		}

		RectPresentation leftMost = null;
		for (RectPresentation p : getRectsOnHorizontalEdges()) {
			if (leftMost == null || leftMost.getLocation2().x > p.getLocation2().x) {
				leftMost = p;
			}
		}

		if (leftMost != null) {
			extent = Math.max(extent, getLocation2().x + getWidth() - leftMost.getCenterX2());
		}

		return extent;
	}


	/**
	 * Pads a non-empty union by 15 px on every side plus a tail margin above. For example, union
	 * (100,100,50,40) with label height 10 gives a margin of 20 and becomes (85,65,80,90); an
	 * empty union is returned unpadded.
	 */
	private Rectangle2D getContentBounds() {
		Rectangle2D contained = PresentationUtils.unionBounds(collectContained(), true);

		double tailMargin = 5.0 + getLabelHeight() + 5.0;
		if (contained.getWidth() > 0 && contained.getHeight() > 0) {
			contained.setRect(contained.getMinX() - 15.0,
					contained.getMinY() - 15.0 - tailMargin,
					contained.getWidth() + 30.0,
					contained.getHeight() + 30.0 + tailMargin);
		}
		return contained;
	}

	/**
	 * Unlike the left and bottom extents, no extra 15 px is added beyond the padded content right
	 * edge.
	 */
	@Override
	public double getRightExtent() {
		double extent = getMinWidth4();

		Rectangle2D contentBounds = getContentBounds();
		if (contentBounds.getWidth() != 0) {
			extent = Math.max(extent,
					(contentBounds.getX() + contentBounds.getWidth()) - getLocation2().x);
		}

		RectPresentation rightMost = null;
		for (RectPresentation p : getRectsOnHorizontalEdges()) {
			if (rightMost == null || rightMost.getLocation2().x + rightMost.getWidth() < p.getLocation2().x + p.getWidth()) {
				rightMost = p;
			}
		}

		if (rightMost != null) {
			extent = Math.max(extent, rightMost.getLocation().getCenterX() - getLocation2().x);
		}

		return extent;
	}

	/**
	 * Height needed measured from the bottom edge up: minimum height, padded content top, or
	 * centre y of the highest child on a vertical edge.
	 */
	@Override
	public double getTopExtent() {
		double extent = getMinHeight4();

		Rectangle2D contentBounds = getContentBounds();
		if (contentBounds.getWidth() != 0) {
			extent = Math.max(extent, getLocation2().y + getHeight() - contentBounds.getY());
		}

		RectPresentation highest = null;
		for (RectPresentation p : getRectsOnVerticalEdges()) {
			if (highest == null || highest.getLocation2().y > p.getLocation2().y) {
				highest = p;
			}
		}

		if (highest != null) {
			extent = Math.max(extent, getLocation2().y + getHeight() - highest.getCenterY());
		}
		return extent;
	}

	@Override
	public double getMinHeight4() {
		// For example, a text height of 14 gives 44, which is raised to the 240 floor.
		double minif = 15.0 + getNameWidth() + 15.0;
		return Math.max(minif, getMinHeight());
	}

	@Override
	public int getDepth() {
		// A fixed depth just below Integer.MAX_VALUE, whatever the nesting.
		return Integer.MAX_VALUE - 1;
	}

	private double computeLabelTextHeight() {
		return FontUtils.measureTextHeight(getFont(), getTitle());
	}

	@Override
	public Collection<JomtPresentation> getPresentations() {
		// Children are reached through getChildPresentations; this and the reflective operation 70
		// in eInvoke throw instead.
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Image> getImages() {
		// A fresh empty list on each call, so additions to it are not kept.
		return new ArrayList<Image>();
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 91:
				// basicAdd inserts without firing the inverse update again; it runs when a child
				// sets its side (feature 32) of the reference.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildPresentations()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 91:
				return ((InternalEList<?>)getChildPresentations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Features 92-96 are derived and recomputed on every access; 91 is the lazily created
		// child list.
		switch (featureID) {
			case 91:
				return ensurePresentations();
			case 92:
				return calcWidth();
			case 93:
				return calcHeight();
			case 94:
				return getPaddedLabelText();
			case 95:
				return computeLabelTextWidth();
			case 96:
				return computeLabelTextHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 91:
				// Replacing the children clears first, so every removal and addition goes through
				// the inverse list and updates each child's back-reference.
				ensurePresentations().clear();
				ensurePresentations().addAll((Collection<? extends JomtPresentation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 91:
				ensurePresentations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 91:
				// The child list counts as set only once it exists and is non-empty; the derived
				// features count when non-zero or, for the title, non-null.
				return presentations != null && !presentations.isEmpty();
			case 92:
				return getMinimumWidth3() != 0.0;
			case 93:
				return getMinimumHeight3() != 0.0;
			case 94:
				// As written here the padded title is never null, so with a null default this case
				// is always true.
				return defaultLabel == null ? getTitle() != null : !defaultLabel.equals(getTitle());
			case 95:
				return getLabelWidth() != 0.0;
			case 96:
				return getLabelHeight() != 0.0;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Links this class's feature 91 to feature 67 of PresentationContainer in both directions;
		// other features of that interface map to -1.
		if (baseClass == PresentationContainer.class) {
			switch (derivedFeatureID) {
				case 91: return 67;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == PresentationContainer.class) {
			switch (baseFeatureID) {
				case 67: return 91;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		if (baseClass == PresentationContainer.class) {
			switch (baseOperationID) {
				// Operation 63 of PresentationContainer is served here as 70, which eInvoke
				// answers by calling getPresentations.
				case 63: return 70;
				default: return -1;
			}
		}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 70:
				return getPresentations();
		}
		return super.eInvoke(operationID, arguments);
	}

} //FramePresentationImpl
