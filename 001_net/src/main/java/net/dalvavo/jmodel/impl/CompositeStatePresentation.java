/*
 * Presents a UML composite state on a diagram, on top of EMF. Size, position and region layout are
 * mostly recomputed from the model State and from the presentations of its subvertices rather than
 * stored. Regions are stored only as two offset lists measured from the state's top or left edge:
 * horizontal offsets for stacked rows and vertical offsets for side-by-side columns. A direction
 * with n offsets has n+1 regions, and getRegionBoundsAt turns the offsets into rectangles.
 * relayout first pushes offsets out so each region encloses its vertices, then applies the
 * computed bounds and moves entry and exit points; setDepth passes depth down to nested vertices,
 * transitions and note anchors.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;
import validation.StateValidator;
import validation.TransitionUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.StateVertexPresentation;
import net.dalvavo.jmodel.TransitionPresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.ConnectionPointReference;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.TransitionKind;
import org.eclipse.uml2.uml.Vertex;

public class CompositeStatePresentation extends StateVertexPresentationImpl
		implements StatePresentation {
	/**
	 * The cached value of the '{@link #getSubPresentations() <em>Sub Presentations</em>}' reference list.
	 */
	protected EList<JomtPresentation> subPresentations;

	/**
	 * The default value of the '{@link #isAllActionVisibility() <em>All Action Visibility</em>}' attribute.
	 */
	protected static final boolean defaultVisible3 = true;

	/**
	 * The flag representing the value of the '{@link #isAllActionVisibility() <em>All Action Visibility</em>}' attribute.
	 */
	protected boolean allActionVisibility = defaultVisible3;

	/**
	 * The default value of the '{@link #getMaxLabelWidth() <em>Max Label Width</em>}' attribute.
	 */
	protected static final double defaultLabelMargin = 0.0;

	/**
	 * The default value of the '{@link #getPosition() <em>Position</em>}' attribute.
	 */
	protected static final Point2 position = null;

	/**
	 * The cached value of the '{@link #getHorizontalRegionOffsets() <em>Horizontal Region Offsets</em>}' attribute list.
	 */
	protected EList<Double> horizontalRegionOffsets;

	/**
	 * The default value of the '{@link #getHorizontalRegionCount() <em>Horizontal Region Count</em>}' attribute.
	 */
	protected static final int defaultRegionCount = 0;

	/**
	 * The default value of the '{@link #getRegionBounds() <em>Region Bounds</em>}' attribute.
	 */
	protected static final GeomRectangle regionBounds = null;

	/**
	 * The default value of the '{@link #getActionCount() <em>Action Count</em>}' attribute.
	 */
	protected static final int defaultDepthStep = 0;

	/**
	 * The default value of the '{@link #getBoundsHeight() <em>Bounds Height</em>}' attribute.
	 */
	protected static final double defaultRegionGap = 0.0;

	/**
	 * The default value of the '{@link #getBounds3() <em>Bounds</em>}' attribute.
	 */
	protected static final GeomRectangle bounds2 = null;

	/**
	 * The default value of the '{@link #getBoundsWidth() <em>Bounds Width</em>}' attribute.
	 */
	protected static final double defaultOffset = 0.0;

	/**
	 * The cached value of the '{@link #getVerticalRegionOffsets() <em>Vertical Region Offsets</em>}' attribute list.
	 */
	protected EList<Double> verticalRegionOffsets;

	/**
	 * The default value of the '{@link #getVerticalRegionCount() <em>Vertical Region Count</em>}' attribute.
	 */
	protected static final int defaultIndex2 = 0;

	/**
	 * The default value of the '{@link #isDepthBeingSet() <em>Depth Being Set</em>}' attribute.
	 */
	protected static final boolean defaultSettingDepth = false;

	/**
	 * The flag representing the value of the '{@link #isDepthBeingSet() <em>Depth Being Set</em>}' attribute.
	 */
	protected boolean settingDepth = defaultSettingDepth;
	/**
	 * Added once below the last action line in computeActionsHeight.
	 */
	public static final double textMargin = 10.0;

	protected CompositeStatePresentation() {
		super();
	}

	@Override
	public String getLabel() {
		return getName();
	}

	@Override
	public boolean isAllActionVisibility() {
		return getAllActionVisibility();
	}

	protected boolean getAllActionVisibility() {
		return allActionVisibility;
	}

	@Override
	public void setAllActionVisibility(boolean newAllActionVisibility) {
		setAllActionVisibilityAndNotify(newAllActionVisibility);
	}

	/**
	 * Equal only if the other object is of this class and has the same action flag and the same
	 * offsets in both directions, compared element by element, before the inherited properties are
	 * compared. The getters create empty lists on demand, so unset lists compare as empty.
	 */
	@Override
	public boolean isSameAs(Presentation anotherPresentaion) {
		if (!(anotherPresentaion instanceof CompositeStatePresentation)) {
			return false;
		}
		CompositeStatePresentation pre = (CompositeStatePresentation) anotherPresentaion;
		if (pre.getAllActionVisibility() != getAllActionVisibility()) {
			return false;
		}
		if (!Arrays.deepEquals(pre.getHorizontalRegionOffsets().toArray(),
				getHorizontalRegionOffsets().toArray())) {
			return false;
		}
		if (!Arrays.deepEquals(pre.getVerticalRegionOffsets().toArray(),
				getVerticalRegionOffsets().toArray())) {
			return false;
		}
		return super.isSameAs(pre);
	}

	/**
	 * The notification uses feature id 94, the same id that eGet, eSet and eUnset map to this
	 * flag. It is built only when adapters are listening.
	 */
	protected void setAllActionVisibilityAndNotify(boolean newAllActionVisibility) {
		boolean oldAllActionVisibility = allActionVisibility;
		allActionVisibility = newAllActionVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 94,
					oldAllActionVisibility, allActionVisibility));
	}

	/**
	 * Appends one triple of trigger, guard and effect for each defined entry, do and exit
	 * behaviour, in that order; the keyword takes the trigger slot and the guard stays null.
	 */
	private static void collectStateActions(State state, List<String[]> labels) {
		if (state.getEntry() != null) {
			String[] label = { "entry", null, TextUtil.getText(state.getEntry()) };
			labels.add(label);
		}
		if (state.getDoActivity() != null) {
			String[] label = { "do", null, TextUtil.getText(state.getDoActivity()) };
			labels.add(label);
		}
		if (state.getExit() != null) {
			String[] label = { "exit", null, TextUtil.getText(state.getExit()) };
			labels.add(label);
		}
	}

	/**
	 * Joins a triple as trigger, then " [guard]", then " / effect", leaving out a null or empty
	 * guard or effect. For example {"ev","x>0","f()"} gives "ev [x>0] / f()" and
	 * {"entry",null,"init()"} gives "entry / init()".
	 */
	public static String formatActionLabel(String[] label) {
		String trigger = label[0];
		String guard = label[1];
		String effect = label[2];
		StringBuilder sb = new StringBuilder();
		if (trigger != null) {
			sb.append(trigger);
		}
		if (guard != null && !guard.equals("")) {
			sb.append(" [");
			sb.append(guard);
			sb.append("]");
		}
		if (effect != null && !effect.equals("")) {
			sb.append(" / ");
			sb.append(effect);
		}
		return sb.toString();
	}

	/**
	 * Returns the width of the widest formatted label in the current font, or 0.0 when the state
	 * has no actions or transitions. The labels are rebuilt on every call.
	 */
	private double computeMaxLabelWidth() {
		double actionWidth = 0.0;
		List<String[]> label = getActionLabels();
		for (int i = 0; i < label.size(); ++i) {
			String action = formatActionLabel(label.get(i));
			double width = FontUtils.measureMaxLineWidth(getFont(), action);
			if (width > actionWidth) {
				actionWidth = width;
			}
		}
		return actionWidth;
	}

	/**
	 * Builds the entry/do/exit triples and then one triple per transition from TransitionUtils.
	 * Only the first trigger's label is used, and the guard text comes from its specification.
	 * Needs a non-null state; the returned list cannot be modified.
	 */
	private List<String[]> collectActionLabels() {
		State state = getState();
		List<String[]> labels = new ArrayList<String[]>(1);
		collectStateActions(state, labels);

		List<Transition> transitions = TransitionUtils.getTransitionsOf(state);
		for (int i = 0; i < transitions.size(); ++i) {
			String[] label = new String[3];
			Transition transition = transitions.get(i);
			if (!transition.getTriggers().isEmpty()) {
				label[0] = transition.getTriggers().get(0).getLabel();
			}
			if (transition.getGuard() != null) {
				label[1] = transition.getGuard().getSpecification().stringValue();
			}
			if (transition.getEffect() != null) {
				label[2] = TextUtil.getText(transition.getEffect());
			}
			labels.add(label);
		}
		return Collections.unmodifiableList(labels);
	}

	/**
	 * The top-left corner of computeBounds, so relayout moves the state up or left when its
	 * vertices extend past its current corner.
	 */
	private Point2 computePosition() {
		Point2 point = new Point2();
		point.setLocation(getBounds3().getX(), getBounds3().getY());
		return point;
	}

	protected List<Double> getHorizontalRegionOffsets() {
		if (horizontalRegionOffsets == null) {
			horizontalRegionOffsets = new EDataTypeEList<Double>(Double.class, this, 98);
		}
		return horizontalRegionOffsets;
	}

	/**
	 * Offsets plus one; for example [80.0, 107.0] gives 3 rows and an empty list gives 1.
	 */
	private int computeHorizontalRegionCount() {
		return getHorizontalOffsets().size() + 1;
	}

	/**
	 * Starts from the padded bounds of all direct subvertices except connection point references,
	 * then unions in the bounds of each region's subvertices. A zero-size result means no placed
	 * vertex was found.
	 */
	private GeomRectangle computeRegionBounds() {
		List<Vertex> allVertices = collectVertices(getState(), false);
		GeomRectangle baseRegionBounds = computeVertexBounds(allVertices);

		for (Iterator iterator = getState().getRegions().iterator(); iterator.hasNext();) {
			Region region = (Region) iterator.next();
			List verticeBounds = region.getSubvertices();

			GeomRectangle regionBounds = computeVertexBounds(verticeBounds);
			unionBounds(baseRegionBounds, regionBounds);
		}
		return baseRegionBounds;
	}

	/**
	 * Counts each defined entry, exit and do behaviour plus every incoming transition of internal
	 * kind.
	 */
	private int countActionsAndInternalTransitions() {
		State state = getState();
		int actions = 0;
		if (state.getEntry() != null) {
			actions++;
		}
		if (state.getExit() != null) {
			actions++;
		}
		if (state.getDoActivity() != null) {
			actions++;
		}
		List<Transition> transitions = state.getIncomings();
		for (Iterator<Transition> iter = transitions.iterator(); iter.hasNext();) {
			Transition transition = (Transition) iter.next();
			if (transition.getKind() == TransitionKind.INTERNAL_LITERAL) {
				actions++;
			}
		}
		return actions;
	}

	private double computeBoundsHeight() {
		return getBounds3().getHeight();
	}

	/**
	 * Combines the preferred or current size with the area the regions need. For notation type 2
	 * with a stereotype applied, the computed minimum height is replaced by the current height.
	 */
	private GeomRectangle computeBounds() {
		GeomRectangle bounds = getRegionBounds();
		Point2 pt = getLocation2();
		double w = isAutoResize() ? getPreferredWidth() : getWidth();
		double minHeight = Math.max(computeMinHeight(), getHeight());

		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			minHeight = getHeight();
		}
		double h = isAutoResize() ? getPreferredHeight() : minHeight;

		// With columns, the width grows until the last column is at least 50 wide, measured from
		// the right edge of the region before it.
		int regionCount = getVerticalRegionCount();
		if (regionCount > 1) {
			double lastRegionMaxX = getRegionBoundsAt(regionCount - 2).getMaxX();
			w = Math.max(w, lastRegionMaxX + 50.0 - getLeft());
		}
		// With no placed vertices, the result is just the current location with size w by h.
		if (bounds.getWidth() == 0) {
			bounds.setRect(pt.x, pt.y, w, h);
			return bounds;
		}

		// Otherwise it is the union of the current rectangle and the vertex bounds, but never
		// smaller than w by h. For example, location (100,100), size 200x150 and bounds
		// (80,120,300,100) give x0=80, y0=100, xmax=380, ymax=250, so the result is
		// (80,100,max(300,w),max(150,h)).
		double x0 = Math.min(pt.x, bounds.getX());
		double y0 = Math.min(pt.y, bounds.getY());

		double xmax = Math.max(pt.x + getWidth(), bounds.getX() + bounds.getWidth());
		double ymax = Math.max(pt.y + getHeight(), bounds.getY() + bounds.getHeight());

		bounds.setRect(x0, y0, Math.max(xmax - x0, w), Math.max(ymax - y0, h));
		return bounds;
	}

	private double computeBoundsWidth() {
		return getBounds3().getWidth();
	}

	/**
	 * Resolves a proxy State through EMF, so a state held in another resource is loaded. Returns
	 * null when there is no model element.
	 */
	protected State getResolvedState() {
		State state = getStateChecked();
		if (state != null && state.eIsProxy()) {
			return (State) eResolveProxy((InternalEObject) state);
		}
		return state;
	}

	protected List<Double> getVerticalRegionOffsets() {
		if (verticalRegionOffsets == null) {
			verticalRegionOffsets = new EDataTypeEList<Double>(Double.class, this, 106);
		}
		return verticalRegionOffsets;
	}

	private int computeVerticalRegionCount() {
		return getVerticalRegionOffsets().size() + 1;
	}

	protected boolean isSettingDepth() {
		return settingDepth;
	}

	/**
	 * Replaces the whole list by clearing and then adding, so adapters see a clear followed by an
	 * add.
	 */
	protected void setHorizontalOffsets(Double[] newOffsets) {
		getHorizontalRegionOffsets().clear();
		getHorizontalRegionOffsets().addAll(Arrays.asList(newOffsets));
	}

	/**
	 * Fires under id 108, the id that eGet, eSet and eUnset use for this flag.
	 */
	protected void setSettingDepthField(boolean newSettingDepth) {
		boolean oldSettingDepth = settingDepth;
		settingDepth = newSettingDepth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 108, oldSettingDepth,
					settingDepth));
	}

	protected void setVerticalOffsets(Double[] newOffsets) {
		getVerticalRegionOffsets().clear();
		getVerticalRegionOffsets().addAll(Arrays.asList(newOffsets));
	}

	/**
	 * Only adds a row boundary; no model Region is created. The first boundary goes below the
	 * placed vertices, at their padded bottom minus the state's top, or at 50 when none are
	 * placed; each later one goes 27 below the current last one. For example, top 100 and vertices
	 * ending at 190 give [90.0], and the next call gives [90.0, 117.0].
	 */
	@Override
	public void addHorizontalRegion() {
		Double[] formerOffsets = getHorizontalOffsets().toArray(new Double[0]);
		int formerLen = formerOffsets.length;
		Double newOffset = 0.0;
		Double[] newOffsets = new Double[formerLen + 1];

		if (formerLen == 0) {
			List<Vertex> allVertices = collectVertices(getState(), false);
			GeomRectangle baseRegionBounds = computeVertexBounds(allVertices);

			if (baseRegionBounds.getWidth() == 0 || baseRegionBounds.getHeight() == 0) {
				newOffset = 50.0 + defaultLabelMargin;
			} else {
				newOffset = baseRegionBounds.getMaxY() - getTop();
			}

			newOffsets[0] = newOffset;
		} else {
			System.arraycopy(formerOffsets, 0, newOffsets, 0, formerLen);
			newOffsets[formerLen] = formerOffsets[formerLen - 1] + 27.0;
		}

		setHorizontalOffsets(newOffsets);
	}

	/**
	 * Adds a column boundary in the same way, measured from the left edge. The first goes past the
	 * vertices' padded right side, or at 50 when there are none, and each later one goes 50 past
	 * the last.
	 */
	@Override
	public void addVerticalRegion() {
		Double[] formerOffsets = getVerticalOffsets().toArray(new Double[0]);
		int formerLen = formerOffsets.length;
		Double newOffset = 0.0;
		Double[] newOffsets = new Double[formerLen + 1];

		if (formerLen == 0) {
			List<Vertex> allVertices = collectVertices(getState(), false);
			GeomRectangle baseRegionBounds = computeVertexBounds(allVertices);

			if (baseRegionBounds.getWidth() == 0 || baseRegionBounds.getHeight() == 0) {
				newOffset = 50.0;
			} else {
				newOffset = baseRegionBounds.getMaxX() - getLeft();
			}

			newOffsets[0] = newOffset;
		} else {
			System.arraycopy(formerOffsets, 0, newOffsets, 0, formerLen);
			newOffsets[formerLen] = formerOffsets[formerLen - 1] + 50.0;
		}

		setVerticalOffsets(newOffsets);
	}

	/**
	 * Needs the bounds from before the change. It adjusts the inherited bounds first, then
	 * relocates entry points and resets exit points from the old to the new rectangle. Other child
	 * presentations are left untouched.
	 */
	@Override
	public void updateEntryExitPoints(GeomRectangle old, GeomRectangle newBounds) {
		super.adjustBounds(old, newBounds);
		for (Presentation pre : getChildPresentations()) {
			if (pre instanceof EntryPointPresentation) {
				EntryPointPresentation ep = (EntryPointPresentation) pre;
				ep.relocate(old, newBounds);
			} else if (pre instanceof ExitPointPresentation) {
				ExitPointPresentation exitPoint = (ExitPointPresentation) pre;
				exitPoint.setBounds(old, newBounds);
			}
		}
	}

	/**
	 * For each boundary whose region's vertices reach past it, moves that boundary and all later
	 * ones by the overflow. It also moves the vertices of the following regions by the same
	 * amount, so they keep their place inside their own regions. Expects at least as many model
	 * regions as there are regions from offsets.
	 */
	private void adjustRegionOffsets() {
		// This container is not orthogonal
		if (!getState().isOrthogonal()) {
			return;
		}

		List regions = getState().getRegions();

		// handle horizontal regions
		Double[] horizontalOffsets = getHorizontalOffsets().toArray(new Double[0]);
		// Example: top 100, offsets [80,107], row 0 vertices ending at y=200 give
		// dy=200-100-80=20, so the offsets become [100,127] and the vertices of rows 1 and 2 move
		// down 20.
		if (horizontalOffsets.length > 0) {

			Double[] newHorizontalOffsets = new Double[horizontalOffsets.length];
			System.arraycopy(horizontalOffsets, 0, newHorizontalOffsets, 0,
					horizontalOffsets.length);

			for (int idx = 0; idx < horizontalOffsets.length; ++idx) {
				GeomRectangle r = computeVertexBounds(((Region) regions.get(idx)).getSubvertices());
				if (r.getHeight() > 0) {
					// Reads the live offset, which earlier iterations may already have moved, so
					// each overflow is measured against the boundary as already shifted.
					double dy = r.getMaxY() - getTop() - getHorizontalOffsets().get(idx);
					if (dy > 0) {
						for (int j = idx; j < horizontalOffsets.length; ++j) {
							newHorizontalOffsets[j] += dy;
						}
						setHorizontalOffsets(newHorizontalOffsets);

						// Translate succeding regions
						for (int j = idx + 1; j < getHorizontalRegionCount(); ++j) {
							translateRegionPresentations(new Box(0, dy), (Region) regions.get(j));
						}
					}
				}
			}
		}

		// Columns are handled the same way, with widths and x instead of heights and y.
		Double[] verticalOffsets = getVerticalOffsets().toArray(new Double[0]);
		if (verticalOffsets.length > 0) {

			Double[] newVerticalOffsets = new Double[verticalOffsets.length];
			System.arraycopy(verticalOffsets, 0, newVerticalOffsets, 0, verticalOffsets.length);

			for (int idx = 0; idx < verticalOffsets.length; ++idx) {
				GeomRectangle r = computeVertexBounds(((Region) regions.get(idx)).getSubvertices());
				if (r.getWidth() > 0) {
					double dx = r.getMaxX() - getLeft() - getVerticalOffsets().get(idx);
					if (dx > 0) {
						for (int j = idx; j < verticalOffsets.length; ++j) {
							newVerticalOffsets[j] += dx;
						}
						setVerticalOffsets(newVerticalOffsets);

						// Translate succeding regions
						for (int j = idx + 1; j < getVerticalRegionCount(); ++j) {
							translateRegionPresentations(new Box(dx, 0), (Region) regions.get(j));
						}
					}
				}
			}
		}
	}

	/**
	 * A plain cast of the model element, with no proxy resolution.
	 */
	public State getStateDirect() {
		return (State) getModelElement();
	}

	/**
	 * @return stateの内容
	 */
	public State getStateChecked() {
		return State.class.cast(getModelElement());
	}

	/**
	 * Maps EMF feature ids to values. Stored features return their fields or lists, while derived
	 * ones such as bounds, labels and counts are recomputed on every call. For id 105 the proxy is
	 * resolved only when resolve is true.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 93:
			return getSubPresentations();
		case 94:
			return getAllActionVisibility();
		case 95:
			return computeMaxLabelWidth();
		case 96:
			return collectActionLabels();
		case 97:
			return computePosition();
		case 98:
			return getHorizontalRegionOffsets();
		case 99:
			return computeHorizontalRegionCount();
		case 100:
			return computeRegionBounds();
		case 101:
			return countActionsAndInternalTransitions();
		case 102:
			return computeBoundsHeight();
		case 103:
			return computeBounds();
		case 104:
			return computeBoundsWidth();
		case 105:
			if (resolve)
				return getResolvedState();
			return getStateChecked();
		case 106:
			return getVerticalRegionOffsets();
		case 107:
			return computeVerticalRegionCount();
		case 108:
			return isSettingDepth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Maps EMF operation ids to methods. The arguments are cast without checks, so an argument of
	 * the wrong type raises ClassCastException.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 72:
			return getPresentations();
		case 73:
			addHorizontalRegion();
			return null;
		case 74:
			addVerticalRegion();
			return null;
		case 75:
			return getRegionMinY((Integer) arguments.get(0));
		case 76:
			return getRegionMaxY((Integer) arguments.get(0));
		case 77:
			return getRegionBoundsAt((Integer) arguments.get(0));
		case 78:
			return getRegionLeftX((Integer) arguments.get(0));
		case 79:
			return getRegionRightX((Integer) arguments.get(0));
		case 80:
			removeHorizontalOffset((Integer) arguments.get(0));
			return null;
		case 81:
			removeVerticalOffset((Integer) arguments.get(0));
			return null;
		case 82:
			updateTransitionDepths((Integer) arguments.get(0), (List<Transition>) arguments.get(1));
			return null;
		case 83:
			updateIncidentTransitionDepths((Vertex) arguments.get(0));
			return null;
		case 84:
			return validate((DiagnosticChain) arguments.get(0),
					(Map<Object, Object>) arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Lists count as set when non-empty, and derived values when they differ from their static
	 * default. The two region counts are offsets plus one, so they never equal their default of 0.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 93:
			return subPresentations != null && !subPresentations.isEmpty();
		case 94:
			return allActionVisibility != defaultVisible3;
		case 95:
			return getMaxLabelWidth() != 0.0d;
		case 96:
			return !getActionLabels().isEmpty();
		case 97:
			return position == null ? getPosition() != null : !position.equals(getPosition());
		case 98:
			return horizontalRegionOffsets != null && !horizontalRegionOffsets.isEmpty();
		case 99:
			return getHorizontalRegionCount() != defaultRegionCount;
		case 100:
			return regionBounds == null ? getRegionBounds() != null
					: !regionBounds.equals(getRegionBounds());
		case 101:
			return getActionCount() != 0;
		case 102:
			return getBoundsHeight() != 0.0d;
		case 103:
			return bounds2 == null ? getBounds3() != null
					: !bounds2.equals(getBounds3());
		case 104:
			return getBoundsWidth() != 0.0d;
		case 105:
			return getStateChecked() != null;
		case 106:
			return verticalRegionOffsets != null && !verticalRegionOffsets.isEmpty();
		case 107:
			return getVerticalRegionCount() != defaultIndex2;
		case 108:
			return settingDepth != defaultSettingDepth;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature 93 to feature 67 of PresentationContainer and any other id to -1;
	 * eDerivedStructuralFeatureID does the reverse.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == PresentationContainer.class) {
			switch (derivedFeatureID) {
			case 93:
				return 67;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == PresentationContainer.class) {
			switch (baseFeatureID) {
			case 67:
				return 93;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Maps PresentationContainer's operation 63 to this class's operation 72.
	 */
	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		if (baseClass == PresentationContainer.class) {
			switch (baseOperationID) {
			case 63:
				return 72;
			default:
				return -1;
			}
		}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	/**
	 * Only the stored features can be set here; a list value replaces the whole list. Derived ids
	 * fall through to the superclass.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 93:
			getSubPresentations().clear();
			getSubPresentations().addAll((Collection<? extends JomtPresentation>) newValue);
			return;
		case 94:
			setAllActionVisibilityAndNotify((Boolean) newValue);
			return;
		case 98:
			getHorizontalRegionOffsets().clear();
			getHorizontalRegionOffsets().addAll((Collection<? extends Double>) newValue);
			return;
		case 106:
			getVerticalRegionOffsets().clear();
			getVerticalRegionOffsets().addAll((Collection<? extends Double>) newValue);
			return;
		case 108:
			setSettingDepthField((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.compositeStateClass;
	}

	@Override
	public List<JomtPresentation> getChildPresentations() {
		return getSubPresentations();
	}

	/**
	 * The EMF list is given feature 93 here and inverse feature 32 on the child.
	 */
	protected List<JomtPresentation> getSubPresentations() {
		if (subPresentations == null) {
			subPresentations = new EObjectWithInverseEList<JomtPresentation>(
					JomtPresentation.class, this, 93, 32);
		}
		return subPresentations;
	}

	/**
	 * Restores the static defaults; the lists become empty but stay allocated.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 93:
			getSubPresentations().clear();
			return;
		case 94:
			setAllActionVisibilityAndNotify(defaultVisible3);
			return;
		case 98:
			getHorizontalRegionOffsets().clear();
			return;
		case 106:
			getVerticalRegionOffsets().clear();
			return;
		case 108:
			setSettingDepthField(defaultSettingDepth);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Returns 0 when actions are hidden; otherwise 3, plus the height of each formatted label,
	 * plus textMargin. For example, two labels 12 high give 3+24+10=37.
	 */
	protected double computeActionsHeight() {
		double h = 0;
		if (getAllActionVisibility()) {
			h += 3.0;
			List<String[]> label = getActionLabels();
			for (int i = 0; i < label.size(); ++i) {
				String action = formatActionLabel(label.get(i));
				h += FontUtils.measureTextHeight(getFont(), action);
				if (i != label.size() - 1) {
					h += 0.0;
				}
			}
			h += textMargin;
		}
		return h;
	}

	@Override
	public double getMaxLabelWidth() {
		return computeMaxLabelWidth();
	}

	@Override
	public List<String[]> getActionLabels() {
		return collectActionLabels();
	}

	/**
	 * Depth first through all regions: a nested state's own descendants are added before the
	 * nested state itself. Connection point references are included.
	 */
	protected List<Vertex> collectAllVertices(State container) {
		List<Vertex> subvetices = new ArrayList<Vertex>();
		for (Iterator iterator = container.getRegions().iterator(); iterator.hasNext();) {
			Region type = (Region) iterator.next();
			for (Iterator iterator2 = type.getSubvertices().iterator(); iterator2.hasNext();) {
				Vertex vertex = (Vertex) iterator2.next();
				if (vertex instanceof State) {
					subvetices.addAll(collectAllVertices((State) State.class.cast(vertex)));
				}
				subvetices.add(vertex);
			}
		}
		return subvetices;
	}

	/**
	 * Height of the header, the name, the visible actions and the label margin,
	 * at least the region bounds and the minimum height.
	 */
	@Override
	public double getPreferredHeight() {
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumHeight();
		}
		double h = 5.0;
		h += FontUtils.measureTextHeight(getFont(), getName());
		h += 3;
		if (getAllActionVisibility()) {
			h += computeActionsHeight();
		}
		h += defaultLabelMargin;
		h = Math.max(h, getRegionBounds().getHeight());

		int regionCount = getHorizontalRegionCount();
		if (regionCount > 1) {
			double lastRegionMaxY = getRegionBoundsAt(regionCount - 2).getMaxY();
			h = Math.max(h, lastRegionMaxY + 27.0 - getTop());
		}
		return Math.max(h, getMinHeight());
	}

	@Override
	public Point2 getPosition() {
		return computePosition();
	}

	/**
	 * Width of the name or, if visible, the widest action label, at least the
	 * region bounds and the minimum width.
	 */
	@Override
	public double getPreferredWidth() {
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumWidth();
		}
		double w = 0.0;
		double labelWidth = FontUtils.measureMaxLineWidth(getFont(), getName());
		labelWidth = Math.max(labelWidth, STATE_MIN_WIDTH);
		w = labelWidth;
		if (getAllActionVisibility()) {
			double maxLabelWidth = getMaxLabelWidth();
			w = Math.max(maxLabelWidth, labelWidth);
		}
		w = Math.max(10.0 + w + 10.0, getRegionBounds().getWidth());

		int regionCount = getVerticalRegionCount();
		if (regionCount > 1) {
			double lastRegionMaxX = getRegionBoundsAt(regionCount - 2).getMaxX();
			w = Math.max(w, lastRegionMaxX + 50.0 - getLeft());
		}
		return Math.max(w, getMinWidth());
	}

	/**
	 * Uses the region below boundary regionIndex and returns the top of its padded vertices. With
	 * no placed vertex it returns 27 above the state's bottom for the last boundary, otherwise 27
	 * above the bottom of that region's rectangle.
	 */
	@Override
	public double getRegionMinY(int regionIndex) {
		Region region = (Region) getState().getRegions().get(regionIndex + 1);
		GeomRectangle bounds = computeVertexBounds(region.getSubvertices());
		if (bounds.getHeight() == 0) {
			if (regionIndex == getHorizontalOffsets().size() - 1) {
				return getBottom() - 27.0;
			}
			return getRegionBoundsAt(regionIndex + 1).getMaxY() - 27.0;
		}
		return bounds.getMinY();
	}

	/**
	 * Uses the region above boundary regionIndex and returns the bottom of its padded vertices.
	 * With no placed vertex it returns top+50 for the first region, otherwise 27 below the
	 * previous region's rectangle.
	 */
	@Override
	public double getRegionMaxY(int regionIndex) {
		Region region = (Region) getState().getRegions().get(regionIndex);
		GeomRectangle bounds = computeVertexBounds(region.getSubvertices());
		if (bounds.getHeight() == 0) {
			if (regionIndex == 0) {
				return getTop() + 50.0;
			}
			return getRegionBoundsAt(regionIndex - 1).getMaxY() + 27.0;
		}
		return bounds.getMaxY();
	}

	@Override
	public List<Double> getHorizontalOffsets() {
		return getHorizontalRegionOffsets();
	}

	@Override
	public int getHorizontalRegionCount() {
		return computeHorizontalRegionCount();
	}

	@Override
	public GeomRectangle getRegionBounds() {
		return computeVertexBoundsOfRegions();
	}

	private GeomRectangle computeVertexBoundsOfRegions() {
		return computeRegionBounds();
	}

	/**
	 * Ignores connection point references and uses the first presentation of each remaining
	 * vertex. If any vertex has no presentation, it returns the empty rectangle at once. For
	 * example, vertices at (50,60) 100x40 and (200,80) 60x30 give (40,50,230,70) after 10 of
	 * padding on every side.
	 */
	private GeomRectangle computeVertexBounds(List<Vertex> vertices) {
		GeomRectangle regionRect = new GeomRectangle();
		List<Vertex> list = filterConnectionPoints(vertices);
		if (!list.isEmpty()) {
			double xmin, xmax, ymin, ymax;
			xmin = ymin = Double.POSITIVE_INFINITY;
			xmax = ymax = Double.NEGATIVE_INFINITY;
			for (Vertex v : list) {
				List presentations = PresentationUtils2.getPresentations(v);
				if (presentations == null || presentations.size() == 0)
					return regionRect;
				StateVertexPresentation subPre = (StateVertexPresentation) presentations.get(0);
				Point2 p = subPre.getLocation2();
				if (p.x < xmin) {
					xmin = p.x;
				}
				if (p.x + subPre.getWidth() > xmax) {
					xmax = p.x + subPre.getWidth();
				}
				if (p.y < ymin) {
					ymin = p.y;
				}
				if (p.y + subPre.getHeight() > ymax) {
					ymax = p.y + subPre.getHeight();
				}
			}
			xmin -= 10.0;
			ymin -= 10.0;
			double width = xmax + 10.0 - xmin;
			double height = ymax + 10.0 - ymin;
			regionRect.setRect(xmin, ymin, width, height);
		}
		return regionRect;
	}

	@Override
	public double getMinHeight() {
		return 30.0;
	}

	/**
	 * Preferred height, extended down to the bottom of the last row's vertices when there are
	 * rows, otherwise to the bottom of all region bounds.
	 */
	@Override
	public double getMaximumHeight() {
		double h = getPreferredHeight();
		int count = getHorizontalRegionCount();
		if (count > 1) {
			List regions = getState().getRegions();
			Region region = (Region) regions.get(regions.size() - 1);
			GeomRectangle lastRegionBounds = computeVertexBounds(region.getSubvertices());
			if (lastRegionBounds.getHeight() > 0) {
				return Math.max(h, lastRegionBounds.getMaxY() - getTop());
			}
		} else {
			GeomRectangle regionBounds = getRegionBounds();
			if (regionBounds.getHeight() > 0) {
				return Math.max(h, regionBounds.getMaxY() - getTop());
			}
		}
		return h;
	}

	/**
	 * With columns, this is the distance from the right edge to the left of the first column's
	 * vertices, or to 50 before the first column's right edge when that column is empty. Without
	 * columns it is measured to the left of the region bounds. It is never below getMinWidth.
	 */
	@Override
	public double getMinimumWidth2() {
		double minimumWidth = getMinWidth(); // at least minWidth
		int verticalRegionCount = getVerticalRegionCount();
		if (verticalRegionCount > 1) {
			Region region = (Region) getState().getRegions().get(0);
			GeomRectangle firstRegionSubVertexBounds = computeVertexBounds(region.getSubvertices());
			if (firstRegionSubVertexBounds.getWidth() > 0) {
				return Math.max(minimumWidth,
						getRight() - firstRegionSubVertexBounds.getX());
			} else {
				return Math.max(minimumWidth,
						getRight() - (getRegionBoundsAt(0).getMaxX() - 50.0));
			}
		}
		GeomRectangle regionBounds = getRegionBounds();
		if (regionBounds.getWidth() > 0) {
			return Math.max(minimumWidth, getRight() - regionBounds.getX());
		}
		return minimumWidth;
	}

	/**
	 * Distance from the state's left edge to the right of the region bounds, at least getMinWidth;
	 * getMinWidth alone when the state has no subvertices.
	 */
	@Override
	public double getMaximumWidth() {
		double minimumWidth = getMinWidth();
		List<Vertex> allVertices = collectVertices(getState(), false);
		if (allVertices.isEmpty()) {
			return minimumWidth;
		}
		GeomRectangle regionBounds = getRegionBounds();
		if (regionBounds.getWidth() > 0) {
			return Math.max(minimumWidth, regionBounds.getX() + regionBounds.getWidth()
					- getLocation2().x);
		}
		return minimumWidth;
	}

	/**
	 * Same as getMinimumWidth2, measured upward from the bottom edge with rows instead of columns,
	 * and never below the preferred height.
	 */
	@Override
	public double getMinimumHeight2() {
		double preferredHeight = getPreferredHeight();
		int rowRegionCount = getHorizontalRegionCount();
		if (rowRegionCount > 1) {
			Region region = (Region) getState().getRegions().get(0);
			GeomRectangle firstRegionSubVertexBounds = computeVertexBounds(region.getSubvertices());
			if (firstRegionSubVertexBounds.getHeight() > 0) {
				return Math.max(preferredHeight,
						getBottom() - firstRegionSubVertexBounds.getY());
			} else {
				return Math.max(preferredHeight,
						getBottom() - (getRegionBoundsAt(0).getMaxY() - 50.0));
			}
		}

		GeomRectangle regionBounds = getRegionBounds();
		if (regionBounds.getHeight() > 0) {
			return Math.max(preferredHeight, getBottom() - regionBounds.getY());
		}
		return preferredHeight;
	}

	@Override
	public double getMinWidth() {
		return 40.0;
	}

	/**
	 * Height of the header, the name, the actions and the label margin, at
	 * least the region bounds and the minimum height.
	 */
	protected double computeMinHeight() {
		double minHeight = 5.0;

		minHeight += FontUtils.measureTextHeight(getFont(), getName());
		minHeight += 3;
		minHeight += computeActionsHeight();
		minHeight += defaultLabelMargin; // label margin
		minHeight = Math.max(minHeight, getRegionBounds().getHeight());

		int count = getHorizontalRegionCount();
		if (count > 1) {
			double lastRegionMaxY = getRegionBoundsAt(count - 2).getMaxY();
			minHeight = Math.max(minHeight, lastRegionMaxY + 27.0 - getTop());
		}
		return Math.max(minHeight, getMinHeight());
	}

	@Override
	public int getActionCount() {
		return countActionsAndInternalTransitions();
	}

	/**
	 * Writes each value followed by a comma, so [80.0,107.0] becomes "80.0,107.0,".
	 */
	private String formatOffsets(double[] offsets) {
		StringBuilder sb = new StringBuilder();
		for (double k : offsets) {
			sb.append(String.valueOf(k));
			sb.append(",");
		}
		return sb.toString();
	}

	/**
	 * String.split drops trailing empty strings, so "80.0,107.0," reads back as [80.0,107.0]. A
	 * blank string gives an empty array, and a non-numeric part throws NumberFormatException.
	 */
	private double[] parseOffsets(String offsets) {
		if (offsets.trim().equals("")) {
			return new double[0];
		}
		String[] texts = offsets.split(",");
		double[] values = new double[texts.length];
		for (int i = 0; i < texts.length; ++i) {
			values[i] = Double.valueOf(texts[i]);
		}
		return values;
	}

	private List<RectPresentation> getEntryExitPoints() {
		List<RectPresentation> entryExits = new ArrayList<RectPresentation>();
		for (Object pre : getChildPresentations()) {
			if (pre instanceof EntryPointPresentation || pre instanceof ExitPointPresentation) {
				entryExits.add(RectPresentation.class.cast(pre));
			}
		}
		return entryExits;
	}

	/**
	 * Rows take precedence over columns. Past the last region, or for a negative index, the result
	 * is null. Example: left 20, top 100, size 200x150, offsets [80,107] give (20,100,200,80),
	 * (20,180,200,27), (20,207,200,43), and null for index 3.
	 */
	@Override
	public GeomRectangle getRegionBoundsAt(int index) {
		if (index < 0) {
			return null;
		}

		GeomRectangle pb = getBounds();

		if (getHorizontalRegionCount() > 1) {
			Double[] offsets = getHorizontalOffsets().toArray(new Double[0]);
			if (index == 0) {
				return new GeomRectangle(pb.x, pb.y, getWidth(), offsets[index]);
			}
			if (index > 0 && index < offsets.length) {
				double y = getTop() + offsets[index - 1];
				return new GeomRectangle(pb.x, y, getWidth(), offsets[index] - offsets[index - 1]);
			}
			if (index == offsets.length) {
				double y = getTop() + offsets[index - 1];
				return new GeomRectangle(pb.x, y, getWidth(), getHeight() - offsets[index - 1]);
			}
			return null;
		}
		if (getVerticalRegionCount() > 1) {
			Double[] offsets = getVerticalOffsets().toArray(new Double[0]);
			double y = pb.y;
			double h = getBottom() - y;
			if (index == 0) {
				return new GeomRectangle(pb.x, y, offsets[index], h);
			}
			if (index > 0 && index < offsets.length) {
				double x = getLeft() + offsets[index - 1];
				return new GeomRectangle(x, y, offsets[index] - offsets[index - 1], h);
			}
			if (index == offsets.length) {
				double x = getLeft() + offsets[index - 1];
				return new GeomRectangle(x, y, getWidth() - offsets[index - 1], h);
			}
			return null;
		}
		// Without regions in either direction, the only region is the whole state.
		return (index == 0) ? pb : null;
	}

	@Override
	public double getBoundsHeight() {
		return computeBoundsHeight();
	}

	@Override
	public GeomRectangle getBounds3() {
		return computeBounds();
	}

	@Override
	public double getBoundsWidth() {
		return computeBoundsWidth();
	}

	/**
	 * Keeps entry and exit points whose centre x equals the left or right edge exactly.
	 */
	private List<RectPresentation> getBoundaryEntryExitPoints() {
		List<RectPresentation> result = new ArrayList<RectPresentation>();
		for (RectPresentation point : getEntryExitPoints()) {
			if (point.getCenterX2() == getLeft() || point.getCenterX2() == getRight()) {
				result.add(point);
			}
		}
		return result;
	}

	@Override
	public State getState() {
		return getResolvedState();
	}

	/**
	 * Returns a new list, leaving the input list unchanged.
	 */
	protected List<Vertex> filterConnectionPoints(List<Vertex> vertices) {
		List<Vertex> list = new ArrayList<Vertex>();
		for (Vertex v : vertices) {
			if (v instanceof ConnectionPointReference) {
				continue;
			}
			list.add(v);
		}
		return list;
	}

	/**
	 * Returns the direct subvertices of every region, connection point references included.
	 */
	protected List<Vertex> getAllVertices(State container) {
		List<Vertex> subvetices = new ArrayList<Vertex>();
		for (Iterator iterator = container.getRegions().iterator(); iterator.hasNext();) {
			Region type = (Region) iterator.next();
			subvetices.addAll(type.getSubvertices());
		}
		return collectVertices(container, true);
	}

	/**
	 * Only direct subvertices, in region order; nested states are not entered. When isAll is
	 * false, connection point references are skipped.
	 */
	protected List<Vertex> collectVertices(State container, boolean isAll) {
		List<Vertex> subvetices = new ArrayList<Vertex>();
		for (Iterator iterator = container.getRegions().iterator(); iterator.hasNext();) {
			Region type = (Region) iterator.next();
			for (Iterator iterator2 = type.getSubvertices().iterator(); iterator2.hasNext();) {
				Vertex vertex = (Vertex) iterator2.next();
				if (!isAll) {
					if (vertex instanceof ConnectionPointReference) {
						continue;
					}
				}
				subvetices.add(vertex);
			}
		}
		return subvetices;
	}

	/**
	 * Column version of getRegionMinY, with 50 as the fallback spacing; an empty region is
	 * detected by a zero height.
	 */
	@Override
	public double getRegionLeftX(int regionIndex) {
		Region region = (Region) getState().getRegions().get(regionIndex + 1);
		GeomRectangle bounds = computeVertexBounds(region.getSubvertices());
		if (bounds.getHeight() == 0) {
			if (regionIndex == getVerticalOffsets().size() - 1) {
				return getRight() - 50.0;
			}
			return getRegionBoundsAt(regionIndex + 1).getMaxX() - 50.0;
		}
		return bounds.getMinX();
	}

	/**
	 * Column version of getRegionMaxY, with 50 as the fallback spacing.
	 */
	@Override
	public double getRegionRightX(int regionIndex) {
		Region region = (Region) getState().getRegions().get(regionIndex);
		GeomRectangle bounds = computeVertexBounds(region.getSubvertices());
		if (bounds.getHeight() == 0) {
			if (regionIndex == 0) {
				return getLeft() + 50.0;
			}
			return getRegionBoundsAt(regionIndex - 1).getMaxX() + 50.0;
		}
		return bounds.getMaxX();
	}

	@Override
	public List<Double> getVerticalOffsets() {
		return getVerticalRegionOffsets();
	}

	@Override
	public int getRegionCount() {
		// Counts model regions, or returns 0 when the model element is not a State.
		return getModelElement() instanceof State ? ((State) getModelElement()).getRegions().size() : 0;
	}

	@Override
	public int getVerticalRegionCount() {
		return computeVerticalRegionCount();
	}

	/**
	 * Whether depths are being set or not.
	 */
	@Override
	public boolean isDepthBeingSet() {
		return isSettingDepth();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Only States are accepted, and only if the superclass check also passes.
		return object instanceof State ? super.isObjectValid(object) ? true : false : false;
	}

	/**
	 * Translates the state and the vertices of all its regions.
	 */
	@Override
	public void translateLocation(Box distance) {
		GeomRectangle former = getBounds();
		super.translateLocation(distance);
		updateEntryExitPoints(former, getBounds());
		for (Iterator iterator = ((State) State.class.cast(getModelElement())).getRegions()
				.iterator(); iterator.hasNext();) {
			Region r = (Region) iterator.next();
			translateRegionPresentations(distance, r);
		}
	}

	/**
	 * Vertices without a presentation are skipped, and only the first presentation is moved.
	 */
	private void translateRegionPresentations(Box distance, Region r) {
		for (Iterator iterator2 = r.getSubvertices().iterator(); iterator2.hasNext();) {
			Vertex vertex = (Vertex) iterator2.next();
			List vertexPres = PresentationUtils2.getPresentations(vertex);
			if (!vertexPres.isEmpty()) {
				JomtPresentation pre = ((JomtPresentation) vertexPres.get(0));
				pre.translateLocation(distance);
			}
		}
	}

	/**
	 * The index is clamped into range, and an empty list is left as it is. For example,
	 * [80,107,140] with index 1 becomes [80,140], and index 9 removes 140.
	 */
	@Override
	public void removeHorizontalOffset(int index) {
		Double[] former = getHorizontalOffsets().toArray(new Double[0]);
		if (former.length == 0) {
			return;
		}
		if (index < 0) {
			index = 0;
		}
		if (index >= former.length) {
			index = former.length - 1;
		}
		Double[] newOffsets = new Double[former.length - 1];
		System.arraycopy(former, 0, newOffsets, 0, index);
		System.arraycopy(former, index + 1, newOffsets, index, newOffsets.length - index);
		setHorizontalOffsets(newOffsets);
	}

	@Override
	public void removeVerticalOffset(int index) {
		Double[] former = getVerticalOffsets().toArray(new Double[0]);
		if (former.length == 0) {
			return;
		}
		if (index < 0) {
			index = 0;
		}
		if (index >= former.length) {
			index = former.length - 1;
		}
		Double[] newOffsets = new Double[former.length - 1];
		System.arraycopy(former, 0, newOffsets, 0, index);
		System.arraycopy(former, index + 1, newOffsets, index, newOffsets.length - index);
		setVerticalOffsets(newOffsets);
	}

	/**
	 * Nothing happens when the inherited defaultFlag is set or when there is no model element.
	 */
	@Override
	public void relayout() {
		if (defaultFlag) {
			return;
		}

		// Orphan
		if (getModelElement() == null) {
			return;
		}

		// Old bounds are captured first for the entry/exit update. Offsets are adjusted before
		// sizing because computeBounds reads the regions. Width, height and position each
		// recompute computeBounds, so each one sees the values set before it.
		GeomRectangle old = getBounds();
		adjustRegionOffsets();
		setWidth(getBoundsWidth());
		setHeight(getBoundsHeight());
		setLocation2(getPosition());
		updateEntryExitPoints(old, getBounds());
		refreshContainerLabel();
	}

	/**
	 * Sets the depth and passes it on to the sub-vertices, their transitions and
	 * their note anchors.
	 */
	@Override
	public void setDepth(int depth) {
		super.setDepth(depth);
		setSettingDepthField(true);
		setSettingDepthField(false);
		State state = getState();
		if (state == null) {
			return;
		}
		updateIncidentTransitionDepths(state); // update self
		updateNoteAnchorDepths((Element) state);
		for (Vertex v : collectAllVertices(state)) {
			List vplist = PresentationUtils2.getPresentations(v);
			if (!vplist.isEmpty()) {
				StateVertexPresentation vp = (StateVertexPresentation) vplist.get(0);
				vp.setDepth(getDepth() - 1);
				// Transitions and note anchors of nested states are left to that state's own
				// setDepth.
				if (!(v instanceof State)) {
					updateIncidentTransitionDepths(v);
					updateNoteAnchorDepths(v);
				}
			}
		}
	}

	/**
	 * Sets only the inherited depth, without toggling the flag or reaching nested vertices.
	 */
	public void setDepthOnly(int depth) {
		super.setDepth(depth);
	}

	/**
	 * Depth is only ever lowered. A transition at depth 5 becomes 3 when given 3 and stays 5 when
	 * given 7. Only the first presentation of each transition is updated.
	 */
	@Override
	public void updateTransitionDepths(int depth, List<Transition> trns) {
		if (trns.isEmpty()) {
			return;
		}
		Object[] objects = trns.toArray();
		for (int i = 0; i < objects.length; ++i) {
			Transition trn = (Transition) objects[i];
			List tps = PresentationUtils2.getPresentations(trn);
			if (tps.isEmpty()) {
				continue;
			}
			TransitionPresentation tp = (TransitionPresentation) (tps.get(0));
			tp.setDepth(Math.min(tp.getDepth(), depth));
		}
	}

	/**
	 * Scans every presentation of the vertex's diagram and gives note anchors whose target
	 * presents this exact element the vertex presentation's depth.
	 */
	private void updateNoteAnchorDepths(Element vertex) {
		if (PresentationUtils2.getPresentations(vertex).isEmpty()) {
			return;
		}
		StateVertexPresentation vp = (StateVertexPresentation) PresentationUtils2
				.getPresentations(vertex).get(0);
		int depth = vp.getDepth();

		List objects = vp.getDiagram().getPresentations();
		for (Object object : objects) {
			if (object instanceof NoteAnchorPresentation) {
				NoteAnchorPresentation note = (NoteAnchorPresentation) object;
				if (note.getTargetPresentation() != null
						&& note.getTargetPresentation().getModelElement() == vertex) {
					note.setDepth(depth);
				}
			}
		}
	}

	@Override
	public void setSettingDepth(boolean isSettingDepth) {
		setSettingDepthField(isSettingDepth);
	}

	/**
	 * Uses the depth of the vertex's first presentation for both its outgoing and its incoming
	 * transitions; does nothing when the vertex has no presentation.
	 */
	@Override
	public void updateIncidentTransitionDepths(Vertex vertex) {
		if (PresentationUtils2.getPresentations(vertex).isEmpty()) {
			return;
		}
		int depth = ((StateVertexPresentation) PresentationUtils2.getPresentations(vertex).get(0))
				.getDepth();
		updateTransitionDepths(depth, vertex.getOutgoings());
		updateTransitionDepths(depth, vertex.getIncomings());
	}

	@Override
	public boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return StateValidator.validate(this, diagnostics, context);
	}

	@Override
	public Collection<JomtPresentation> getPresentations() {
		throw new UnsupportedOperationException();
	}

	/**
	 * basicAdd inserts without firing the inverse update again, because the other end is already
	 * adding itself.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 93:
			return ((InternalEList<InternalEObject>) ((InternalEList<?>) getChildPresentations()))
					.basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 93:
			return ((InternalEList<?>) getChildPresentations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Only the stored features are printed; a list that was never read prints as null.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (allActionVisibility: ");
		result.append(allActionVisibility);
		result.append(", horizontalRegionOffsets: ");
		result.append(horizontalRegionOffsets);
		result.append(", verticalRegionOffsets: ");
		result.append(verticalRegionOffsets);
		result.append(", settingDepth: ");
		result.append(settingDepth);
		result.append(')');
		return result.toString();
	}

	/**
	 * Grows first to cover second, in place. If first is empty it takes second's values even when
	 * second is empty too; an empty second leaves first unchanged. For example, (0,0,10,10) with
	 * (5,5,10,10) gives (0,0,15,15).
	 */
	private void unionBounds(GeomRectangle first, GeomRectangle second) {
		if (first.getWidth() == 0 || first.getHeight() == 0) {
			first.setRect(second.getX(), second.getY(), second.getWidth(), second.getHeight());
			return;
		}
		if (!(second.getWidth() > 0 && second.getHeight() > 0)) {
			return;
		}
		double x0 = Math.min(first.getX(), second.getX());
		double y0 = Math.min(first.getY(), second.getY());
		double xmax = Math.max(first.getX() + first.getWidth(), second.getX() + second.getWidth());
		double ymax = Math.max(first.getY() + first.getHeight(),
				second.getY() + second.getHeight());
		first.setRect(x0, y0, xmax - x0, ymax - y0);
	}

	@Override
	public void handleNotification(Notifier notifier, Object notification) {
		// Passes on to the superclass only while isValid holds, and passes null instead of the
		// received notification.
		if (isValid()) {
			super.handleNotification(notifier, null);
		}
	}

	/**
	 * Validate internal data
	 * <p>
	 * <strong>Orthogonal:</strong> Can NOT have both vertical and horizontal
	 * regions.<br>
	 * <strong>Non Orthogonal:</strong> Must NOT have regions.<br>
	 * 
	 * @param access
	 */
	@Override
	public void validate(ProjectModelAccess access) {
		super.validate(access);
		validateRegions();
	}

	/**
	 * Orthogonal states must have regions in exactly one direction, and non-orthogonal states must
	 * have none. Each break is reported through reportError rather than thrown. Needs a resolved
	 * State.
	 */
	private void validateRegions() {
		if (getState().isOrthogonal()) {
			if (getHorizontalRegionCount() > 1) {
				if (getVerticalRegionCount() > 1) {
					reportError(
							this,
							"Orthogonal Composite State presentation can NOT have both horizontal and vertical regions");
				}
			} else {
				if (getVerticalRegionCount() <= 1) {
					reportError(this,
							"Orthogonal Composite State presentation should have horizontal or vertical regions");
				}
			}
		} else {
			if (getHorizontalRegionCount() != 1 || getVerticalRegionCount() != 1) {
				reportError(this,
						"Non Orthogonal Composite State presentation should NOT have regions");
			}
		}
	}

	@Override
	public boolean isRegionVisible() {
		// True when either offset list holds at least one boundary.
		return getHorizontalRegionCount() > 1 || getVerticalRegionCount() > 1;
	}

	@Override
	public void setRegionVisible(boolean visible) {
		// Showing adds one row boundary only when no regions are shown yet; hiding clears both
		// directions.
		if (visible && !isRegionVisible()) {
			addHorizontalRegion();
		} else if (!visible) {
			setHorizontalOffsets(new Double[0]);
			setVerticalOffsets(new Double[0]);
		}
	}

	@Override
	public double getNameHeight() {
		return STATE_NAME_HEIGHT;
	}

	@Override
	public Point2 getNamePosition() {
		// Centres the label across the width. For example, left 20, width 200 and text 60 wide
		// give x=90, and y sits STATE_NAME_MARGIN below the top.
		return new Point2(getLeft() + (getWidth() - textWidthOf(getLabel())) / 2.0, getTop() + STATE_NAME_MARGIN);
	}

	@Override
	public double getRegionX(int index) {
		return getRegionBoundsAt(index).getX();
	}

	@Override
	public double getRegionY(int index) {
		return getRegionBoundsAt(index).getY();
	}

	@Override
	public List<Double> getRegionWidths() {
		List<Double> widths = new ArrayList<Double>();
		// Stops at the first index where getRegionBoundsAt returns null, which is one past the
		// last region.
		for (int i = 0; getRegionBoundsAt(i) != null; i++) {
			widths.add(getRegionWidth(i));
		}
		return widths;
	}

	@Override
	public GeomRectangle getInternalBounds() {
		// The area below the name band; its height is clamped at zero for states shorter than the
		// band.
		return new GeomRectangle(getLeft(), getTop() + getNameHeight(), getWidth(), Math.max(0.0, getHeight() - getNameHeight()));
	}

	@Override
	public double getInternalWidth() {
		return getInternalBounds().getWidth();
	}

	@Override
	public double getInternalHeight() {
		return getInternalBounds().getHeight();
	}

	@Override
	public double getRegionHeight(int index) {
		return getRegionBoundsAt(index).getHeight();
	}

	@Override
	public double getRegionWidth(int index) {
		return getRegionBoundsAt(index).getWidth();
	}

	@Override
	public List<Double> getRegionHeights() {
		List<Double> heights = new ArrayList<Double>();
		for (int i = 0; getRegionBoundsAt(i) != null; i++) {
			heights.add(getRegionHeight(i));
		}
		return heights;
	}

	@Override
	public boolean isComposite() {
		return getState() != null && getState().isComposite();
	}

	@Override
	public void addRegion(int index) {
		// Adds a column when columns already exist, otherwise a row.
		if (getVerticalRegionCount() > 1) {
			addVerticalRegion();
		} else {
			addHorizontalRegion();
		}
	}

	@Override
	public void removeRegion(int index) {
		// Removes from whichever direction currently has regions; the remove methods clamp the
		// index.
		if (getVerticalRegionCount() > 1) {
			removeVerticalOffset(index);
		} else {
			removeHorizontalOffset(index);
		}
	}

	@Override
	public void setInternalActionsVisible(boolean visible) {
		setAllActionVisibility(visible);
	}

	@Override
	public void addSubvertex(Vertex vertex) {
		// New vertices go into the first region only; nothing happens without a state or regions.
		if (getState() != null && !getState().getRegions().isEmpty()) {
			getState().getRegions().get(0).getSubvertices().add(vertex);
		}
	}

	@Override
	public void layoutRegions() {
		relayout();
	}

	@Override
	public void updateRegions() {
		// Removes trailing boundaries until the shown region count no longer exceeds the model's.
		// For example, 3 model regions and 4 row offsets lose the last two. A single region is
		// never removed.
		while (getHorizontalRegionCount() > 1 && getHorizontalRegionCount() > getRegionCount()) {
			removeHorizontalOffset(getHorizontalOffsets().size() - 1);
		}
		while (getVerticalRegionCount() > 1 && getVerticalRegionCount() > getRegionCount()) {
			removeVerticalOffset(getVerticalOffsets().size() - 1);
		}
	}

	@Override
	public GeomRectangle getNameBounds() {
		// The top band of name height; getInternalBounds covers the area below it.
		return new GeomRectangle(getLeft(), getTop(), getWidth(), getNameHeight());
	}
}
