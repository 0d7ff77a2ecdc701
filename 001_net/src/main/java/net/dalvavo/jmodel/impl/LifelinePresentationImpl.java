/*
 * Presents a UML lifeline in a sequence diagram as a head box with a vertical line of stored
 * length hanging from the head's bottom edge. Attached fragment presentations (message ends and
 * destruction marks) live in one bidirectional list. The derived message-end features are found by
 * scanning that list on every call, and the reflective eGet, eIsSet and eInvoke switches route
 * feature and operation IDs to those finders and to the layout methods. updateBounds resizes the
 * head, moves the message ends, re-lays every lifeline on the diagram and then stretches the
 * covered fragments. adjustLength and alignLifelines keep the line at least as long as
 * computeLifelineHeight requires. setModel keeps an observer on the lifeline's represented element
 * in step with the current model.
 */
package net.dalvavo.jmodel.impl;

import validation.ImageAdapter;

import com.google.common.collect.Iterables;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.BehaviorExecutionSpecification;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.DestructionOccurrenceSpecification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.StateInvariant;

/**
 * An implementation of the model object '<em><b>Lifeline Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getInteractionFragments <em>Interaction Fragments</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getPreferredHeight2 <em>Preferred Height2</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getPreferredWidth2 <em>Preferred Width2</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getDestructionPresentation <em>Destruction Presentation</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getMessageEndPresentation <em>Message End Presentation</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getStartMessageEnd <em>Start Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getFirstMessageEnd <em>First Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getLastMessageEnd <em>Last Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getTopMessageEnd <em>Top Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getBottomMessageEnd <em>Bottom Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getLowestMessageEnd <em>Lowest Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getLifelineLength <em>Lifeline Length</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getCenterX <em>Center X</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getTopY <em>Top Y</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getCenterPoint <em>Center Point</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#computeLifelineHeight <em>Compute Lifeline Height</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getBottomY <em>Bottom Y</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.LifelinePresentationImpl#getLowestY <em>Lowest Y</em>}</li>
 * </ul>
 */
public class LifelinePresentationImpl extends ObjectPresentationImpl implements
		LifelinePresentation {
	/**
	 * The cached value of the '{@link #getInteractionFragments() <em>Interaction Fragments</em>}' reference list.
	 * @see #getInteractionFragments()
	 */
	protected EList<InteractionFragmentPresentation> interactionFragments;

	/**
	 * The default value of the '{@link #getPreferredHeight2() <em>Preferred Height2</em>}' attribute.
	 * @see #getPreferredHeight2()
	 */
	protected static final double extraWidth = 0.0D;

	/**
	 * The default value of the '{@link #getPreferredWidth2() <em>Preferred Width2</em>}' attribute.
	 * @see #getPreferredWidth2()
	 */
	protected static final double extraHeight = 0.0D;

	/**
	 * The default value of the '{@link #getLifelineLength() <em>Lifeline Length</em>}' attribute.
	 * @see #getLifelineLength()
	 */
	protected static final double minLength = 0.0D;

	/**
	 * The cached value of the '{@link #getLifelineLength() <em>Lifeline Length</em>}' attribute.
	 * @see #getLifelineLength()
	 */
	protected double lifelineLength = minLength;

	/**
	 * The default value of the '{@link #getTopY() <em>Top Y</em>}' attribute.
	 * @see #getTopY()
	 */
	protected static final double topMargin = 0.0D;

	/**
	 * The default value of the '{@link #getBottomY() <em>Bottom Y</em>}' attribute.
	 * @see #getBottomY()
	 */
	protected static final double bottomMargin = 0.0D;

	/**
	 * The default value of the '{@link #getCenterPoint() <em>Center Point</em>}' attribute.
	 * @see #getCenterPoint()
	 */
	protected static final Point2 anchorPoint = null;

	/**
	 * The default value of the '{@link #getCenterX() <em>Center X</em>}' and
	 * '{@link #getLowestY() <em>Lowest Y</em>}' attributes.
	 * @see #getCenterX()
	 * @see #getLowestY()
	 */
	protected static final double leftMargin = 0.0D;

	/**
	 * The default value of the '{@link #computeLifelineHeight() <em>Compute Lifeline Height</em>}' attribute.
	 * @see #computeLifelineHeight()
	 */
	protected static final double rightMargin = 0.0D;

	protected static final double spacing = 0.0D;

	protected LifelinePresentationImpl() {
		super();
	}

	/**
	 * Fixed floor for the head width; updateBounds, getBoundingWidth and getMinimumWidth5 all take
	 * the larger of this and the name width.
	 */
	@Override
	public double getMinWidth() {
		return 90;
	}

	/**
	 * Fixed floor for the head height; it is also the value of computePreferredWidth and the
	 * bounding height used when the name is hidden.
	 */
	@Override
	public double getMinHeight() {
		return 30;
	}

	/**
	 * The observer must be removed from the old represented element before super replaces the
	 * model, or that element would keep notifying this presentation after the switch. Both the old
	 * and the new model are cast to Lifeline, so any other non-null model type throws
	 * ClassCastException.
	 */
	@Override
	public void setModel(Object newModel) {
		if(model != null) {
			ConnectableElement element = ((Lifeline) model).getRepresents();
			if(element != null) {
				ObserverSupport.remove(element, this);
			}
		}
		super.setModel(newModel);
		if(newModel != null) {
			ConnectableElement element = ((Lifeline) newModel).getRepresents();
			if(element != null) {
				ObserverSupport.add(element, this);
			}
		}
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.LIFELINE_PRESENTATION;
	}

	@Override
	public List<InteractionFragmentPresentation> getInteractionFragments() {
		return getInteractionFragmentList();
	}

	/**
	 * The list is created lazily on first access. It is an EMF many-to-many inverse list: 101 is
	 * this side's feature ID and 67 is the feature ID of the opposite end on the fragment, so
	 * adding a fragment here also updates that fragment's back reference.
	 */
	protected List<InteractionFragmentPresentation> getInteractionFragmentList() {
		if(interactionFragments == null) {
			interactionFragments = new EObjectWithInverseResolvingEList.ManyInverse<InteractionFragmentPresentation>(InteractionFragmentPresentation.class, this, 101, 67);
		}
		return interactionFragments;
	}

	@Override
	public double getPreferredHeight2() {
		return computePreferredHeight();
	}

	/**
	 * With an icon the icon width is used; without one the value is a fixed 90.
	 */
	protected double computePreferredHeight() {
		return hasIcon() ? computeIconWidth() : 90;
	}

	@Override
	public double getPreferredWidth2() {
		return computePreferredWidth();
	}

	/**
	 * The height starts at 60 and is raised to the icon height when there is an icon. For example,
	 * an 80-high icon gives 80, and a 40-high icon leaves 60.
	 */
	@Override
	protected double getMinimumHeight() {
		double height = 60;
		IconValue iconValue = ImageAdapter.getImageAdapter(getImage()).getImage();
		if (iconValue != null) {
			height = Math.max(height, iconValue.getHeight());
		}
		return height;
	}

	/**
	 * This is the width counterpart of getMinimumHeight: 60, or the icon width if that is larger.
	 */
	@Override
	public double getMinimumWidth() {
		double width = 60;
		IconValue iconValue = ImageAdapter.getImageAdapter(image).getImage();
		if (iconValue != null) {
			width = Math.max(width, iconValue.getWidth());
		}
		return width;
	}

	/**
	 * Only draggable lifelines are widened to fit the name plus 20 units of padding. For example,
	 * a super width of 70 and a name width of 100 give 120.
	 */
	@Override
	public double getPreferredWidth() {
		double width = super.getPreferredWidth();
		if (isDraggable()) {
			return Math.max(width, getNameWidth() + 20);
		} else {
			return width;
		}
	}

	@Override
	public double getLabelWidth() {
		return getTextHeight(getLabel());
	}

	/**
	 * Returns getMinHeight, so this derived width is always 30.
	 */
	protected double computePreferredWidth() {
		return getMinHeight();
	}

	@Override
	public SequenceDestructionPresentation getDestructionPresentation() {
		return resolveDestructionPresentation();
	}

	/**
	 * This method shows the pattern used by every resolve* method below: run the matching finder,
	 * and if the result is an EMF proxy, replace it with the resolved object. eGet calls the
	 * finder directly when resolve is false.
	 */
	protected SequenceDestructionPresentation resolveDestructionPresentation() {
		SequenceDestructionPresentation result = findDestructionPresentation();
		if (result != null && result.eIsProxy())
			result = (SequenceDestructionPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getMessageEndPresentation() {
		return resolveMessageEndPresentation();
	}

	/**
	 * Delegates to the first end in list order that has outgoing messages.
	 */
	protected SequenceMessageEndPresentation resolveMessageEndPresentation() {
		SequenceMessageEndPresentation result = findMessageEndWithOutgoing();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getStartMessageEnd() {
		return resolveStartMessageEnd();
	}

	/**
	 * Delegates to the first self end in list order.
	 */
	protected SequenceMessageEndPresentation resolveStartMessageEnd() {
		SequenceMessageEndPresentation result = findMessageEndWithSelf();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getFirstMessageEnd() {
		return resolveFirstMessageEnd();
	}

	/**
	 * Delegates to the connected, non-outgoing end with the smallest y.
	 */
	protected SequenceMessageEndPresentation resolveFirstMessageEnd() {
		SequenceMessageEndPresentation result = findHighestNonOutgoingEnd();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getLastMessageEnd() {
		return resolveLastMessageEnd();
	}

	/**
	 * Delegates to the first outgoing end, or to the topmost end when there is no outgoing one;
	 * see findFirstOutgoingEnd.
	 */
	protected SequenceMessageEndPresentation resolveLastMessageEnd() {
		SequenceMessageEndPresentation result = findFirstOutgoingEnd();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getTopMessageEnd() {
		return resolveTopMessageEnd();
	}

	/**
	 * Delegates to the connected end with the largest right coordinate.
	 */
	protected SequenceMessageEndPresentation resolveTopMessageEnd() {
		SequenceMessageEndPresentation result = findLowestEnd();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getBottomMessageEnd() {
		return resolveBottomMessageEnd();
	}

	/**
	 * Delegates to the first self end, or to the end with the greatest bottom; see
	 * findLowestSelfEnd.
	 */
	protected SequenceMessageEndPresentation resolveBottomMessageEnd() {
		SequenceMessageEndPresentation result = findLowestSelfEnd();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	@Override
	public SequenceMessageEndPresentation getLowestMessageEnd() {
		return resolveLowestMessageEnd();
	}

	/**
	 * Delegates to the connected non-self end with the greatest bottom.
	 */
	protected SequenceMessageEndPresentation resolveLowestMessageEnd() {
		SequenceMessageEndPresentation result = findLowestNonSelfEnd();
		if (result != null && result.eIsProxy())
			result = (SequenceMessageEndPresentation) eResolveProxy((InternalEObject)result);
		return result;
	}

	protected double getLifelineLength() {
		return lifelineLength;
	}

	/**
	 * The notification goes out only when adapters are listening. It uses feature ID 112 and
	 * carries both the old and the new value, and it is sent even when the value does not change.
	 */
	protected void setLifelineLength(double newLifelineLength) {
		double oldLifelineLength = lifelineLength;
		lifelineLength = newLifelineLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 112, oldLifelineLength, lifelineLength));
	}

	/**
	 * The horizontal center of the head box. For example, x 100 and width 90 give 145.
	 */
	protected double getCenterX() {
		return basicGetLocation().x + getWidthValue() / 2.0;
	}

	/**
	 * The line starts at the bottom edge of the head, not at its top. For example, y 30 and height
	 * 60 give 90.
	 */
	public double getTopY() {
		return basicGetLocation().y + getHeightValue();
	}

	protected Point2 getCenterPoint() {
		return new Point2(getCenterX(), getTopY());
	}

	/**
	 * Computes the minimum line length, starting from a 15-unit default. A self end sets the
	 * length to reach that end's bottom. Otherwise the bottom message end adds a 15-unit margin
	 * below its bottom, and failing that the outgoing end's height plus 15 is used. The result is
	 * then stretched past covered fragments, each time with a 15-unit margin. For example, top 90
	 * and a lowest end bottom of 300 give 225, and a covered fragment reaching 400 then raises the
	 * result to 325.
	 */
	protected double computeLifelineHeight() {
		double lifelineHeight = 15;

		if (getStartMessageEnd() != null) {
			lifelineHeight = getStartMessageEnd().getBottom() - getTopYValue();
		} else if (getBottomMessageEnd() != null) {
			lifelineHeight = getBottomMessageEnd().getBottom() - getTopYValue() + 15;
		} else if (getMessageEndPresentation() != null) {
			lifelineHeight = getMessageEndPresentation().getHeight() + 15;
		}

		if (lifelineHeight < computeCoveredBottom() - getTopYValue()) {
			lifelineHeight = computeCoveredBottom() - getTopYValue() + 15;
		}

		// When there is a destruction, only single-lifeline fragment labels are considered, and
		// the scan of diagram-level fragments below is skipped.
		if (hasDestruction()) {
			lifelineHeight = Math.max(lifelineHeight, computeCoveredHeight());
			return lifelineHeight;
		}

		UMLDiagram diagram = getDiagram();
		if (diagram == null) {
			return lifelineHeight;
		}

		// Only combined fragments and interaction uses are checked here. Each is cast to
		// LabelPresentation and its model element to InteractionFragment, so those presentations
		// must have that shape.
		for (Object element : diagram.getPresentations()) {
			if (!(element instanceof CombinedFragmentPresentation || element instanceof InteractionUsePresentation)) {
				continue;
			}

			LabelPresentation labelPresentation = (LabelPresentation) element;
			InteractionFragment fragment = (InteractionFragment) labelPresentation.getModelElement();

			if (!fragment.getCovereds().contains(getLifeline())) {
				continue;
			}

			if (lifelineHeight < (labelPresentation.getLocation2().y + labelPresentation.getHeight())
			        - getTopYValue()) {
				lifelineHeight = labelPresentation.getLocation2().y + labelPresentation.getHeight()
				        - getTopYValue() + 15;
			}
		}
		return lifelineHeight;
	}

	/**
	 * Only labels whose fragment covers at most one lifeline count. A CombinedFragment contributes
	 * its label's right coordinate, and other fragments contribute the label bottom. If no label
	 * qualifies, the value stays at negative infinity, so the caller's Math.max keeps its earlier
	 * height.
	 */
	private double computeCoveredHeight() {
		double valueHeight = Double.NEGATIVE_INFINITY;
		for (LabelPresentation label : getCoveringLabels()) {
			InteractionFragment fragment = (InteractionFragment) label.getModelElement();
			if (fragment.getCovereds().size() > 1) {
				continue;
			}

			if (fragment instanceof CombinedFragment) {
				valueHeight = Math.max(valueHeight, label.getRight());
			} else {
				valueHeight = Math.max(valueHeight, label.getBottom());
			}
		}
		valueHeight = valueHeight - getTopYValue() + 15;
		return valueHeight;
	}

	/**
	 * Gathers every LabelPresentation of every fragment that covers the model lifeline, in
	 * coveredBys order. Presentations of other types are ignored.
	 */
	List<LabelPresentation> getCoveringLabels() {

		List<InteractionFragment> covereds = ((Lifeline) model).getCoveredBys();

		List<LabelPresentation> labels = new ArrayList<LabelPresentation>();

		for (InteractionFragment fragment : covereds) {
			List presentations = PresentationUtils2.getPresentations(fragment);
			for (Object object : presentations) {
				if (object instanceof LabelPresentation) {
					labels.add((LabelPresentation) object);
				}
			}
		}
		return labels;
	}

	/**
	 * The line's lower end uses the stored length. For example, top 90 and length 200 give 290.
	 */
	public double getBottomY() {
		return getTopY() + getLifelineLength();
	}

	/**
	 * Unlike getBottomY, this uses the computed minimum length, not the stored one, and adds it to
	 * getBottom().
	 */
	protected double getLowestY() {
		return getBottom() + computeLifelineHeight();
	}

	/**
	 * A null text reports a fixed 30. The wrap width is the head width minus 20 units of padding
	 * for selectable lifelines, and the full width otherwise.
	 */
	@Override
	public double getTextHeight(String text) {
		if (text == null) {
			return 30;
		}
		double wrapRange = getWidth() - 20;
		if (!isSelectable2()) {
			wrapRange = getWidth();
		}
		return FontUtils.measureWrappedHeight(getFont(), text, wrapRange, 0);
	}


	/**
	 * Estimates how many wrapped lines the text needs, and returns 0 for null or empty text.
	 * Without an icon, 20 units of padding come off the width. For example, width 90 with no icon
	 * gives 70, and a text width of 150 gives (int)(150/70)+1 = 3.
	 */
	@Override
	public int indexOfState(String text) {
	    if (text == null || text.equals("")) {
	        return 0;
	    }
	    double wrapRange = getWidth();
		if (!hasIcon()) {
	    	wrapRange = getWidth() - 20;
		}
	    double textWidth = FontUtils.measureTextWidth(getFont(), text);
		return (int)(textWidth/wrapRange) + 1;
	}

	/**
	 * Stream.findAny does not specify which destruction is returned when more than one is
	 * attached.
	 */
	public SequenceDestructionPresentation findDestructionPresentation() {
		Optional<InteractionFragmentPresentation> destructionPresentation = getInteractionFragments()
		        .stream()
		        .filter(fragment -> fragment instanceof SequenceDestructionPresentation)
		        .findAny();

		if (destructionPresentation.isPresent()) {
			return (SequenceDestructionPresentation) destructionPresentation.get();
		}
		return null;
	}

	/**
	 * When defaultFlag is set, nothing is resized and no layout runs. Without auto-resize the
	 * width only grows: for example, a current width of 100 and a name width of 120 become 140,
	 * while a name width of 50 gives max(90, 70) = 90 and leaves 100 unchanged. The height is
	 * always reset to the preferred height.
	 */
	@Override
	public void updateBounds() {
		if (defaultFlag) {
			return;
		}
		if(isAutoResize()) {
			super.updateBounds();
		} else {
			//setSize only extend;
			GeomRectangle current = getLocation();
			double width = Math.max(getMinWidth(), getNameWidth() + 20);
			if (width>current.width) {
				setWidth(width);
			}
			setHeight(getPreferredHeight());
			//minimal = mm
			double minWidth = FontUtils.measureTextWidth(getFont() , "mm");
			if (getWidth()<minWidth) {
				setWidth(minWidth);
			}
			if (getWidth()<minWidth) {
				setWidth(minWidth);
			}
		}
		// Message ends are laid out against the new center and top before the whole diagram and
		// the covered fragments are laid out, because those later steps read the ends' positions.
		layoutMessageEnds();
		layoutSequenceDiagram();
		layoutCoveredFragments();
	}

	/**
	 * Centers the destruction mark on the line's lower end. For example, center x 145, bottom y
	 * 290 and a 20 by 20 mark give (135, 280).
	 */
	@Override
	public void layoutDestruction() {
		SequenceDestructionPresentation destruction = getDestructionPresentation();
		if (destruction != null) {
			double centerX = getCenterXValue();
			double bottomY = getBottomYValue();

			double x = centerX - destruction.getWidth() / 2;
			double y = bottomY - destruction.getHeight() / 2;

			destruction.setLocation2(new Point2(x, y));
		}
	}

	/**
	 * Execution specifications and destruction occurrences are left alone. State invariants are
	 * centered on the line and shifted down as a group, and every other covered fragment is
	 * stretched or moved to reach the center line.
	 */
	@Override
	public void layoutCoveredFragments() {
		Lifeline lifeline = (Lifeline) getModelElement();
		if (lifeline == null) {
			return;
		}

		List<InteractionFragment> coveredBys = lifeline.getCoveredBys();
		if (coveredBys.isEmpty()) {
			return;
		}

		// The topmost state invariant sets one shared downward shift, so all invariants keep their
		// relative spacing.
		LabelPresentation labelPresentation = findTopStateInvariant(coveredBys);
		double top = getTopYValue();
		double distance = computeOverlapGap(labelPresentation, top);

		double centerX = getCenterXValue();
		for (int coveredIdx = 0; coveredIdx < coveredBys.size(); ++coveredIdx) {
			InteractionFragment fragment = coveredBys.get(coveredIdx);
			if (fragment instanceof BehaviorExecutionSpecification
			        || fragment instanceof DestructionOccurrenceSpecification) {
				continue;
			}

			if (fragment instanceof StateInvariant) {
				StateInvariant invariant = (StateInvariant) fragment;
				moveFragment(distance, centerX, invariant);
			} else {
				stretchFragment(top, centerX, fragment);
			}
		}
	}

	/**
	 * Returns how far the invariant sits above the line's top, or 0 if it is at or below it or if
	 * there is none. For example, top 90 and invariant y 70 give 20.
	 */
	private double computeOverlapGap(LabelPresentation labelPresentation, double top) {
		if (labelPresentation != null) {
			double y = labelPresentation.getLocation2().y;
			if (y < top) {
				return top - y;
			}
		}
		return 0;
	}

	/**
	 * Expects the fragment's presentation to be a LabelPresentation. The label is centered on
	 * centerX and pushed down by distance.
	 */
	private void moveFragment(double distance, double centerX, InteractionFragment fragment) {
		LabelPresentation labelPresentation = (LabelPresentation) PresentationUtils2.getPresentation(fragment);
		Point2 location = labelPresentation.getLocation2();

		double moveToCenterX = centerX - labelPresentation.getWidth() / 2;
		double newDistance = location.y + distance;
		labelPresentation.setLocation2(new Point2(moveToCenterX, newDistance));
	}

	/**
	 * Picks the state-invariant label with the smallest y; on a tie the earlier one is kept.
	 * Returns null when no state invariant covers the lifeline.
	 */
	private LabelPresentation findTopStateInvariant(List<InteractionFragment> coveredBys) {
		LabelPresentation labelPresentation = null;
		double lowest = Double.MAX_VALUE;
		for (InteractionFragment fragment : coveredBys) {
			if (!(fragment instanceof StateInvariant)) {
				continue;
			}

			LabelPresentation presentation = (LabelPresentation) PresentationUtils2.getPresentation(fragment);
			double y = presentation.getLocation2().y;
			if (lowest > y) {
				lowest = y;
				labelPresentation = presentation;
			}
		}
		return labelPresentation;
	}

	/**
	 * Only the first presentation is used, and it is cast to RectPresentation. A rectangle
	 * entirely left of the center line is widened past it by the margin. One entirely right of it
	 * is moved so its left edge sits the margin left of center, with its width unchanged. A
	 * rectangle already crossing the line is left as is. For example, left 10, width 100, center
	 * 145 and a combined-fragment margin of 20 give width 155.
	 */
	private void stretchFragment(double top, double centerX, InteractionFragment fragment) {
		List presentations = PresentationUtils2.getPresentations(fragment);
		if (presentations.isEmpty()) {
			return;
		}

		RectPresentation presentation = (RectPresentation) presentations.get(0);
		Point2 location = presentation.getLocation2();

		double left = location.x;
		double right = left + presentation.getWidth();
		if (right <= centerX) {
			double extend = centerX - right;
			presentation.setWidth(presentation.getWidth() + extend + getFragmentMargin(fragment));
		} else if (left >= centerX) {
			presentation.setLocation2(new Point2(centerX - getFragmentMargin(fragment), location.y));
		}
	}

	/**
	 * Combined fragments get a 20-unit overhang past the line, and all other fragments get 10.
	 */
	private double getFragmentMargin(InteractionFragment fragment) {
		double margin = 0;
		if (fragment instanceof CombinedFragment) {
			margin = 20;
		} else {
			margin = 10;
		}
		return margin;
	}

	/**
	 * The highest connected end sets a shared offset. dx moves that end's center onto the line,
	 * and dy pushes it down so it is not above the line's top. Every end is then translated by
	 * that offset, except outgoing ends, which are placed absolutely. If there is no connected
	 * end, nothing moves, but the destruction mark is still re-placed.
	 */
	@Override
	public void layoutMessageEnds() {
		double middle = getCenterXValue();
		double top = getTopYValue();

		SequenceMessageEndPresentation end = findHighestMessageEnd();
		if (end != null) {
			double dy = 0;
			if (top > end.getLocation2().y) {
				dy = top - end.getLocation2().y;
			}
			double dx = middle - end.getLocation2().x - end.getWidth() / 2;
			Box offset = new Box(dx, dy);

			Iterable<SequenceMessageEndPresentation> ends = Iterables
			        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
			for (SequenceMessageEndPresentation sequenceMessageEnd : ends) {
				// An unconnected end whose label is this lifeline only moves sideways. The shared
				// offset's y is set again on every pass, so this does not leak into later ends.
				if (!sequenceMessageEnd.isConnected()
				        && sequenceMessageEnd.getLabel() == this) {
					offset.y = 0;
				} else {
					offset.y = dy;
				}
				// An outgoing end is set right under the head. Before that, if the source end of
				// the first outgoing message with a target belongs to a lifeline whose bottom is
				// below this head's center y, this head is moved so its center sits at that
				// bottom.
				if (sequenceMessageEnd.isOutgoing()) {
					SequenceMessagePresentation findFirstMessageWithTarget = findFirstMessageWithTarget();
					SequenceMessageEndPresentation target = findFirstMessageWithTarget == null ? null
					        : (SequenceMessageEndPresentation) (findFirstMessageWithTarget).getSourcePresentation();
					if (target != null && target.getLabel() != null
					        && target.getLabel() instanceof LifelinePresentation) {
						double fallbackX = target.getLabel().getBottom();
						if (fallbackX > getCenterY()) {
							setLocation2(new Point2(getLocation2().x, fallbackX - getHeight() / 2));
						}
					}
					Point2 nextLabelPoint = new Point2(middle - sequenceMessageEnd.getWidth() / 2,
					        getBottom());
					Point2 current = sequenceMessageEnd.getLocation2();
					sequenceMessageEnd.translateLocation(new Box(nextLabelPoint.x - current.x, nextLabelPoint.y - current.y));
					continue;
				}
				sequenceMessageEnd.translateLocation(offset);
			}
		}
		layoutDestruction();
	}

	/**
	 * Returns null unless the first attached fragment is an incoming message end. In that case it
	 * returns the target end of the message chosen by findLastMessageWithTarget.
	 */
	private SequenceMessageEndPresentation findStartMessage() {
		List<InteractionFragmentPresentation> fragments = getInteractionFragments();
		if (fragments.isEmpty()) {
			return null;
		}
		if (!(fragments.get(0) instanceof SequenceMessageEndPresentation)) {
			return null;
		}
		boolean incoming = ((SequenceMessageEndPresentation) fragments.get(0)).isIncoming();
		if (!incoming) {
			return null;
		}

		SequenceMessagePresentation lastEdge = findLastMessageWithTarget();
		if (lastEdge == null) {
			return null;
		}
		return (SequenceMessageEndPresentation) lastEdge.getTargetPresentation();
	}

	/**
	 * If the end has an activating message whose source end exists and is not fixed, that source
	 * end is moved instead. Otherwise the end is moved together with its children.
	 */
	private void shiftMessageEnd(SequenceMessageEndPresentation end, Box offset) {
		if (end.getActivatingMessage() != null) {
			SequenceMessageEndPresentation head = (SequenceMessageEndPresentation) end.getActivatingMessage()
			        .getSourcePresentation();
			if (head == null || head.isFixed()) {
				end.moveWithChildren(offset, true);
			} else {
				head.translateLocation(offset);
			}
		} else {
			end.moveWithChildren(offset, true);
		}
	}

	/**
	 * Takes the first message, in order, leaving the end from getMessageEndPresentation that has a
	 * target presentation; null if there is none.
	 */
	private SequenceMessagePresentation findFirstMessageWithTarget() {
		SequenceMessageEndPresentation end = getMessageEndPresentation();
		if (end != null) {
			for (SequenceMessagePresentation edge : end.getOutMessages()) {
				if (edge.getTargetPresentation() != null) {
					return edge;
				}
			}
		}
		return null;
	}

	/**
	 * Takes the first message, in order, into the first incoming end that has a target
	 * presentation; null if there is none.
	 */
	private SequenceMessagePresentation findLastMessageWithTarget() {
		SequenceMessageEndPresentation end = findMessageEndWithIncoming();
		if (end != null) {
			for (SequenceMessagePresentation edge : end.getInMessages()) {
				if (edge.getTargetPresentation() != null) {
					return edge;
				}
			}
		}
		return null;
	}

	/**
	 * Only connected ends count. The smallest y wins, ties keep the earlier end, and the result is
	 * null when no end is connected.
	 */
	private SequenceMessageEndPresentation findHighestMessageEnd() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double highestY = Double.MAX_VALUE;
		for (SequenceMessageEndPresentation end : ends) {
			if (end.isConnected() && end.getLocation2().y < highestY) {
				result = end;
				highestY = end.getLocation2().y;
			}
		}
		return result;
	}

	/**
	 * This and the next two finders return the first end in list order that meets their test, or
	 * null. Their results therefore depend on list order, not on position.
	 */
	public SequenceMessageEndPresentation findMessageEndWithOutgoing() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		for (SequenceMessageEndPresentation end : ends) {
			if (end.isOutgoing()) {
				return end;
			}
		}
		return null;
	}

	private SequenceMessageEndPresentation findMessageEndWithIncoming() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		for (SequenceMessageEndPresentation end : ends) {
			if (end.isIncoming()) {
				return end;
			}
		}
		return null;
	}

	public SequenceMessageEndPresentation findMessageEndWithSelf() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		for (SequenceMessageEndPresentation end : ends) {
			if (end.isSelf()) {
				return end;
			}
		}
		return null;
	}

	/**
	 * Only connected, non-outgoing ends count. The smallest y wins, and ties keep the earlier end.
	 */
	public SequenceMessageEndPresentation findHighestNonOutgoingEnd() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double highestY = Double.MAX_VALUE;

		for (SequenceMessageEndPresentation end : ends) {
			if (!end.isOutgoing() && end.isConnected() && end.getLocation2().y < highestY) {
				highestY = end.getLocation2().y;
				result = end;
			}
		}
		return result;
	}

	/**
	 * Same rule as findHighestNonOutgoingEnd, except that ends involved in any excluded message
	 * are skipped.
	 */
	@Override
	public SequenceMessageEndPresentation findNearestEndExcluding(List<SequenceMessagePresentation> excluded) {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation nearest = null;
		double highestY = Double.MAX_VALUE;
		for (SequenceMessageEndPresentation end : ends) {
			if (end.isInvolvedIn(excluded)) {
				continue;
			}
			if (!end.isOutgoing() && end.isConnected() && end.getLocation2().y < highestY) {
				highestY = end.getLocation2().y;
				nearest = end;
			}
		}
		return nearest;
	}

	/**
	 * The walk follows list order and stops at the first outgoing end, which is returned even if
	 * an earlier end is higher. Until then it tracks the highest end. For example, [y 50, y 20,
	 * outgoing] gives the outgoing end, and [y 50, y 20] gives the y 20 end.
	 */
	public SequenceMessageEndPresentation findFirstOutgoingEnd() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double highestY = Double.MAX_VALUE;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isOutgoing()) {
				result = end;
				break;
			}
			if (end.getLocation2().y < highestY) {
				highestY = end.getLocation2().y;
				result = end;
			}
		}
		return result;
	}

	@Override
	public SequenceMessageEndPresentation findFirstEndExcluding(List<SequenceMessagePresentation> excluding) {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double highestY = Double.MAX_VALUE;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isInvolvedIn(excluding)) {
				continue;
			}
			if (end.isOutgoing()) {
				result = end;
				break;
			}
			if (end.getLocation2().y < highestY) {
				highestY = end.getLocation2().y;
				result = end;
			}
		}
		return result;
	}

	/**
	 * An end counts only if it lies strictly above y and is not in the excluded list. Results keep
	 * list order.
	 */
	@Override
	public List<SequenceMessageEndPresentation> getEndsAbove(double y, List<SequenceMessageEndPresentation> excluded) {
		List<SequenceMessageEndPresentation> result = new ArrayList<SequenceMessageEndPresentation>();
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		for (SequenceMessageEndPresentation end : ends) {
			if (end.getLocation2().y < y && !excluded.contains(end)) {
				result.add(end);
			}
		}
		return result;
	}

	/**
	 * Because the threshold starts at 0, an end whose right coordinate is 0 or less is never
	 * chosen. Among connected ends the largest right wins, and ties keep the earlier end.
	 */
	public SequenceMessageEndPresentation findLowestEnd() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double lowestY = 0;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isConnected() && end.getRight() > lowestY) {
				lowestY = end.getRight();
				result = end;
			}
		}
		return result;
	}

	/**
	 * Same as findLowestEnd, except that ends involved in the excluded messages are skipped.
	 */
	@Override
	public SequenceMessageEndPresentation findLowestEndExcluding(List<SequenceMessagePresentation> excluded) {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double lowestY = 0;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isInvolvedIn(excluded)) {
				continue;
			}
			if (end.isConnected() && end.getRight() > lowestY) {
				lowestY = end.getRight();
				result = end;
			}
		}
		return result;
	}

	/**
	 * The first self end in list order is returned at once. Ends before it compete by bottom,
	 * greatest first, with the search starting above 0. With no self end, this gives the lowest
	 * end by bottom, whether connected or not.
	 */
	public SequenceMessageEndPresentation findLowestSelfEnd() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double lowestY = 0;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isSelf()) {
				result = end;
				break;
			}
			if (end.getBottom() > lowestY) {
				lowestY = end.getBottom();
				result = end;
			}
		}
		return result;
	}

	/**
	 * Same as findLowestSelfEnd, except that ends involved in the excluded messages are skipped
	 * first.
	 */
	@Override
	public SequenceMessageEndPresentation findLowestSelfEndExcluding(List<SequenceMessagePresentation> excluded) {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double lowestY = 0;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isInvolvedIn(excluded)) {
				continue;
			}
			if (end.isSelf()) {
				result = end;
				break;
			}
			if (end.getBottom() > lowestY) {
				lowestY = end.getBottom();
				result = end;
			}
		}
		return result;
	}

	/**
	 * Only connected non-self ends with a bottom above 0 count. The greatest bottom wins, and ties
	 * keep the earlier end.
	 */
	public SequenceMessageEndPresentation findLowestNonSelfEnd() {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double lowestY = 0;

		for (SequenceMessageEndPresentation end : ends) {
			if (!end.isSelf() && end.isConnected() && end.getBottom() > lowestY) {
				lowestY = end.getBottom();
				result = end;
			}
		}
		return result;
	}

	/**
	 * Same rule as findLowestNonSelfEnd, except that ends involved in the excluded messages are
	 * skipped.
	 */
	@Override
	public SequenceMessageEndPresentation findLowestEndBelow(List<SequenceMessagePresentation> excluded) {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);
		SequenceMessageEndPresentation result = null;
		double lowestY = 0;

		for (SequenceMessageEndPresentation end : ends) {
			if (end.isInvolvedIn(excluded)) {
				continue;
			}
			if (!end.isSelf() && end.isConnected() && end.getBottom() > lowestY) {
				lowestY = end.getBottom();
				result = end;
			}
		}
		return result;
	}

	@Override
	public void layoutAllMessageEnds() {
		layoutStartMessageEnd();
		layoutDestructionEnd();
	}

	/**
	 * The outgoing end is placed after the highest connected non-outgoing end. Nothing happens
	 * unless both exist.
	 */
	@Override
	public void layoutStartMessageEnd() {
		SequenceMessageEndPresentation messageEnd = getMessageEndPresentation();
		if (messageEnd != null) {
			SequenceMessageEndPresentation previous = getFirstMessageEnd();
			if (previous != null) {
				messageEnd.placeAfter(previous);
			}
		}
	}

	/**
	 * The destruction's own message end is placed after the lowest connected non-self end. Nothing
	 * happens if there is no destruction, no destruction end or no such end.
	 */
	@Override
	public void layoutDestructionEnd() {
		// layout destruction and lowest message end
		SequenceDestructionPresentation destruction = getDestructionPresentation();
		if (destruction == null) {
			return;
		}
		SequenceMessageEndPresentation destructionEnd = destruction.getMessageEnd();
		if (destructionEnd != null) {
			SequenceMessageEndPresentation next = getLowestMessageEnd();
			if (next != null) {
				destructionEnd.placeAfter(next);
			}
		}
	}

	/**
	 * Runs only on a UMLSequenceDiagram. Every lifeline on it, this one included, gets its ends
	 * and covered fragments laid out again, so resizing one lifeline re-lays all of them.
	 */
	@Override
	public void layoutSequenceDiagram() {
		UMLDiagram diagram = this.getDiagram();
		if (!(diagram instanceof UMLSequenceDiagram)) {
			return;
		}
		for (Object object : diagram.getPresentations()) {
			if (object instanceof LifelinePresentation) {
				LifelinePresentation lifeline = (LifelinePresentation) object;
				lifeline.layoutAllMessageEnds();
				lifeline.layoutCoveredFragments();
			}
		}
	}

	@Override
	public double getLifelineLengthValue() {
		return getLifelineLength();
	}

	@Override
	public void setLength(double length) {
		setLifelineLength(length);
	}

	/**
	 * Double.parseDouble throws NumberFormatException for text that is not a number and
	 * NullPointerException for null, so the length is then left unchanged.
	 */
	public void setLengthFromText(String text) {
		setLength(Double.parseDouble(text));
	}

	@Override
	public double getCenterXValue() {
		return getCenterX();
	}

	@Override
	public double getTopYValue() {
		return getTopY();
	}

	@Override
	public Point2 getCenterPointValue() {
		return getCenterPoint();
	}

	/**
	 * Nothing is forwarded while the presentation is not valid, and the feature argument is
	 * replaced by null.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		if (isValid()) {
			super.handleNotification(notifier, null);
		}
	}

	/**
	 * This computed minimum is the floor that adjustLength and alignLifelines apply.
	 */
	@Override
	public double getMinLengthValue() {
		return computeLifelineHeight();
	}

	/**
	 * With a destruction, this returns Double.MIN_VALUE, the smallest positive double, without
	 * scanning. Otherwise it takes the largest y plus height among covering fragments whose first
	 * presentation is a label. If there are none, the MIN_VALUE start is kept.
	 */
	double computeCoveredBottom() {
		double bottom = Double.MIN_VALUE;

		if (getDestructionPresentation() != null) {
			return bottom;
		}

		for (InteractionFragment fragment : ((Lifeline) getModelElement()).getCoveredBys()) {
			List presentations = PresentationUtils2.getPresentations(fragment);
			if (presentations.isEmpty()) {
				continue;
			}

			if (presentations.get(0) instanceof LabelPresentation) {
				LabelPresentation labelPresentation = (LabelPresentation) presentations.get(0);
				bottom = Math.max(bottom, labelPresentation.getLocation2().y
				        + labelPresentation.getHeight());
			}
		}

		return bottom;
	}

	// overriding to change depth of fragments
	@Override
	public void setDepth(int depth) {
		for (InteractionFragmentPresentation fragment : getInteractionFragments()) {
			fragment.setDepth(depth - 1);
		}
		if (getLifeline() != null && getLifeline().getCoveredBys() != null) {
			for (int i = 0; i < getLifeline().getCoveredBys().size(); i++) {
				JomtPresentation p = (JomtPresentation) PresentationUtils2
				        .getPresentation(getLifeline().getCoveredBys().get(i));
				if (p != null) {
					p.setDepth(depth - 1);
				}
			}
		}
		super.setDepth(depth);
	}

	/**
	 * Moves the head to y 30 and keeps its x.
	 */
	@Override
	public void resetTop() {
		setLocation2(new Point2(getLocation2().x, 30));
	}

	/**
	 * With a positive length, the bounds are grown to include the line's lower end at the center
	 * x. For example, top 90 and length 200 add the point (center x, 290).
	 */
	@Override
	public GeomRectangle getBounds() {
		GeomRectangle rect = super.getBounds();
		if (getLifelineLength() > 0) {
			Point2 p = getCenterPointValue();
			rect.add(p.x, p.y + getLifelineLength());
		}
		return rect;
	}

	@Override
	public boolean hasDestruction() {
		return getDestructionPresentation() != null;
	}

	public static double getDefaultOffset() {
		return 5;
	}

	@Override
	public double getBottomYValue() {
		return getBottomY();
	}

	@Override
	public double getLowestYValue() {
		return getLowestY();
	}

	/**
	 * With a self bottom end, or with a destruction while the bottom end lies below the line's
	 * current end, the length is set to reach that end's bottom exactly, which can shorten it.
	 * Otherwise the length is only raised to the computed minimum. For example, top 90 and a self
	 * end bottom of 250 give 160.
	 */
	@Override
	public void adjustLength() {
		SequenceMessageEndPresentation bottomMessageEnd = getBottomMessageEnd();
		SequenceDestructionPresentation destruction = getDestructionPresentation();

		if ((bottomMessageEnd != null && bottomMessageEnd.isSelf())
		        || (destruction != null && bottomMessageEnd != null && getBottomYValue() < bottomMessageEnd
		                .getBottom())) {
			setLength(bottomMessageEnd.getBottom() - getTopYValue());
		} else {
			if (getLifelineLengthValue() < getMinLengthValue()) {
				setLength(getMinLengthValue());
			}
		}

		// After the length changes, the destruction mark is re-placed so it stays at the line's
		// new end.
		if (destruction != null) {
			layoutDestruction();
		}
	}

	/**
	 * For every end with an activating message that comes from another message end, adds that
	 * source end's label if it is not already present, then lets the source end add its parent
	 * labels. The given list is changed and returned.
	 */
	@Override
	public List<LabelPresentation> collectLabels(List<LabelPresentation> labels) {
		Iterable<SequenceMessageEndPresentation> ends = Iterables
		        .filter(getInteractionFragments(), SequenceMessageEndPresentation.class);

		for (SequenceMessageEndPresentation end : ends) {
			SequenceMessagePresentation incomingMessage = end.getActivatingMessage();
			if (incomingMessage == null) {
				continue;
			}

			if (incomingMessage.getSourcePresentation() instanceof SequenceMessageEndPresentation) {
				SequenceMessageEndPresentation sourceMessageEnd = (SequenceMessageEndPresentation) incomingMessage
				        .getSourcePresentation();

				LabelPresentation label = sourceMessageEnd.getLabel();
				if (!labels.contains(label)) {
					labels.add(label);
				}

				sourceMessageEnd.collectParentLabels(labels);
			}
		}
		return labels;
	}

	/**
	 * In compact shape with an icon, the icon height is taken off. getContentHeight below uses the
	 * same rule.
	 */
	@Override
	public double getEffectiveHeight() {
		if (isCompactShape() && hasIcon()) {
			return getHeight() - getIconHeight();
		}

		return getHeight();
	}

	@Override
	public double getBoundingWidth() {
		return Math.max(getMinWidth(), getNameWidth());
	}

	@Override
	public double getMinimumWidth5() {
		return Math.max(getMinWidth(), getNameWidth());
	}

	@Override
	public double getContentHeight() {
		if (isCompactShape() && hasIcon()) {
			return getHeight() - getIconHeight();
		}

		return getHeight();
	}

	/**
	 * Uses the same compact-icon deduction, but applied to the preferred height instead of the
	 * current height.
	 */
	@Override
	public double getNameOffset() {
		if (isCompactShape() && hasIcon()) {
			return getPreferredHeight() - getIconHeight();
		}

		return getPreferredHeight();
	}

	/**
	 * When the name is hidden, the bounding height falls back to the fixed minimum of 30.
	 */
	@Override
	public double getBoundingHeight() {
		if (isNameVisible()) {
			if (isCompactShape() && hasIcon()) {
				return getPreferredHeight() - getIconHeight();
			}

			return getPreferredHeight();
		}
		return getMinHeight();
	}

	/**
	 * Returns false unless other is this implementation with the same stored length, compared as
	 * exact doubles. Only then is the comparison handed to super.
	 */
	@Override
	public boolean isSameAs(Presentation other) {
		if(other instanceof LifelinePresentationImpl) {
			LifelinePresentationImpl otherImpl = (LifelinePresentationImpl)other;
			if(otherImpl.getLifelineLength() != getLifelineLength()) {
				return false;
			}
		} else {
			return false;
		}
		return super.isSameAs(other);
	}

	/**
	 * Builds a box the width of the label text, centered on the line's x, running from the head
	 * top down by the label height. For example, text width 60 and center 145 span 115 to 175.
	 */
	@Override
	public GeomRectangle getBoundsRect() {
		double labelWidth = FontUtils.measureTextWidth(getFont(), getLabel());
		double left = getCenterXValue() - labelWidth / 2;
		double right = left + labelWidth;
		double top = getTop();
		double nameHeight = calculateLabelHeight();
		double bottom = top + nameHeight;
		return new GeomRectangle(left, top, right - left, bottom - top);
	}

	/**
	 * The list includes this lifeline, and alignLifelines skips it.
	 */
	@Override
	public void alignAllLifelines() {
		List<LifelinePresentation> lifelines = new ArrayList<LifelinePresentation>();

		UMLDiagram diagram = getDiagram();
		if (diagram == null) {
			return;
		}
		for (Object object : diagram.getPresentations()) {
			if (object instanceof LifelinePresentation) {
				lifelines.add(LifelinePresentation.class.cast(object));
			}
		}
		alignLifelines(lifelines);
	}

	/**
	 * Each other lifeline without a destruction gets a length that puts its lower end level with
	 * this one's: this length minus the difference in tops, but never below its own minimum. For
	 * example, this top 90 with length 300 and another top of 120 give 270. Nothing is changed
	 * when this lifeline has a destruction.
	 */
	@Override
	public void alignLifelines(List<LifelinePresentation> lifelines) {
		if (hasDestruction()) {
			return;
		}

		for (LifelinePresentation lifeline : lifelines) {
			if (lifeline.equals(this)) {
				continue;
			}
			LifelinePresentation adjustingLifeline = LifelinePresentation.class.cast(lifeline);
			if (adjustingLifeline.hasDestruction()) {
				continue;
			}
			double length = getLifelineLengthValue() - (adjustingLifeline.getTopYValue() - getTopYValue());
			if (length < adjustingLifeline.getMinLengthValue()) {
				length = adjustingLifeline.getMinLengthValue();
			}
			adjustingLifeline.setLength(length);
			adjustingLifeline.layoutDestruction();
			adjustingLifeline.adjustLength();
		}
	}

	/**
	 * Uses basicAdd so the opposite end, which already started this update, is not told again.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 101:
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getInteractionFragments()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Uses basicRemove for the same reason as eInverseAdd.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 101:
			return ((InternalEList<?>)getInteractionFragments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Maps each feature ID to its accessor. For the derived end references, resolve selects the
	 * proxy-resolving variant.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 101:
			return getInteractionFragmentList();
		case 102:
			return computePreferredHeight();
		case 103:
			return computePreferredWidth();
		case 104:
			if (resolve) return resolveDestructionPresentation();
			return findDestructionPresentation();
		case 105:
			if (resolve) return resolveMessageEndPresentation();
			return findMessageEndWithOutgoing();
		case 106:
			if (resolve) return resolveStartMessageEnd();
			return findMessageEndWithSelf();
		case 107:
			if (resolve) return resolveFirstMessageEnd();
			return findHighestNonOutgoingEnd();
		case 108:
			if (resolve) return resolveLastMessageEnd();
			return findFirstOutgoingEnd();
		case 109:
			if (resolve) return resolveTopMessageEnd();
			return findLowestEnd();
		case 110:
			if (resolve) return resolveBottomMessageEnd();
			return findLowestSelfEnd();
		case 111:
			if (resolve) return resolveLowestMessageEnd();
			return findLowestNonSelfEnd();
		case 112:
			return getLifelineLength();
		case 113:
			return getCenterX();
		case 114:
			return getTopY();
		case 115:
			return getCenterPoint();
		case 116:
			return computeLifelineHeight();
		case 117:
			return getBottomY();
		case 118:
			return getLowestY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only the fragment list and the length are set here. The list is cleared and refilled, so
	 * each removal and addition updates the inverse side. A null length fails when it is unboxed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 101:
			getInteractionFragmentList().clear();
			getInteractionFragmentList().addAll((Collection<? extends InteractionFragmentPresentation>)newValue);
			return;
		case 112:
			setLifelineLength((Double)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting the length restores minLength, which is 0.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 101:
			getInteractionFragmentList().clear();
			return;
		case 112:
			setLifelineLength(minLength);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Each derived case recomputes its value by scanning or measuring, and counts as set when the
	 * value differs from the matching default constant.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 101:
			return interactionFragments != null && !interactionFragments.isEmpty();
		case 102:
			return getPreferredHeight2() != extraWidth;
		case 103:
			return getPreferredWidth2() != extraHeight;
		case 104:
			return findDestructionPresentation() != null;
		case 105:
			return findMessageEndWithOutgoing() != null;
		case 106:
			return findMessageEndWithSelf() != null;
		case 107:
			return findHighestNonOutgoingEnd() != null;
		case 108:
			return findFirstOutgoingEnd() != null;
		case 109:
			return findLowestEnd() != null;
		case 110:
			return findLowestSelfEnd() != null;
		case 111:
			return findLowestNonSelfEnd() != null;
		case 112:
			return lifelineLength != minLength;
		case 113:
			return getCenterXValue() != leftMargin;
		case 114:
			return getTopYValue() != topMargin;
		case 115:
			return anchorPoint == null ? getCenterPointValue() != null : !anchorPoint.equals(getCenterPointValue());
		case 116:
			return getMinLengthValue() != rightMargin;
		case 117:
			return getBottomYValue() != bottomMargin;
		case 118:
			return getLowestYValue() != leftMargin;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Arguments are cast without checks, so callers must pass the types each operation expects.
	 * IDs not listed here go to super.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 72:
			return getTextHeight((String)arguments.get(0));
		case 74:
			layoutDestruction();
			return null;
		case 75:
			layoutMessageEnds();
			return null;
		case 76:
			return findNearestEndExcluding((List)arguments.get(0));
		case 77:
			return findFirstEndExcluding((List)arguments.get(0));
		case 78:
			return getEndsAbove((Double)arguments.get(0), (List)arguments.get(1));
		case 79:
			return findLowestEndExcluding((List)arguments.get(0));
		case 80:
			return findLowestSelfEndExcluding((List)arguments.get(0));
		case 81:
			return findLowestEndBelow((List)arguments.get(0));
		case 82:
			layoutAllMessageEnds();
			return null;
		case 83:
			layoutStartMessageEnd();
			return null;
		case 84:
			layoutDestructionEnd();
			return null;
		case 85:
			resetTop();
			return null;
		case 86:
			return hasDestruction();
		case 87:
			adjustLength();
			return null;
		case 88:
			return collectLabels((List)arguments.get(0));
		case 89:
			layoutCoveredFragments();
			return null;
		case 90:
			layoutSequenceDiagram();
			return null;
		case 91:
			alignAllLifelines();
			return null;
		case 92:
			alignLifelines((List)arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy reports only the super text, without the length.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lifelineLength: ");
		result.append(lifelineLength);
		result.append(')');
		return result.toString();
	}

	/**
	 * The array of client-displayed properties
	 */
	private static final org.eclipse.emf.ecore.EStructuralFeature[] clientFeatures = new org.eclipse.emf.ecore.EStructuralFeature[] {
		JmodelPackage.ClassRegistry.DISPLAYED_PRESENTATION_FEATURE,
		JmodelPackage.ClassRegistry.DISPLAYED_LABEL_FEATURE,
		JmodelPackage.ClassRegistry.DISPLAYED_LABEL_STYLE_FEATURE,
		JmodelPackage.ClassRegistry.DISPLAYED_LIFELINE_FEATURE,
	};

	/**
	 * Return features marked for client display
	 */
	@Override
	protected org.eclipse.emf.ecore.EStructuralFeature[] getClientFeatures() {
		// The same static array is returned on every call.
		return clientFeatures;
	}

	@Override
	public double getSymbolWidth() {
		return getWidth();
	}

	@Override
	public double getSymbolHeight() {
		return getHeight();
	}

	/**
	 * Picks the end with the smallest top.
	 */
	@Override
	public SequenceMessageEndPresentation getHeadEnd() {
		return pickEnd((a, b) -> Double.compare(a.getTop(), b.getTop()));
	}

	/**
	 * Keeps the first end that no later end beats under the comparator, so ties go to the earlier
	 * end in the list. Returns null when no message ends are attached.
	 */
	private SequenceMessageEndPresentation pickEnd(java.util.Comparator<SequenceMessageEndPresentation> order) {
		SequenceMessageEndPresentation result = null;
		for (SequenceMessageEndPresentation end : Iterables.filter(getInteractionFragments(), SequenceMessageEndPresentation.class)) {
			if (result == null || order.compare(end, result) < 0) {
				result = end;
			}
		}
		return result;
	}

	/**
	 * The topmost end on the lifeline, whichever way its messages go; null when it has none.
	 */
	@Override
	public SequenceMessageEndPresentation getFirstEnd() {
		return pickEnd((a, b) -> Double.compare(a.getLocation2().y, b.getLocation2().y));
	}

	@Override
	public SequenceMessageEndPresentation getTailEnd() {
		// The arguments are swapped in the comparison, so the greatest bottom wins.
		return pickEnd((a, b) -> Double.compare(b.getBottom(), a.getBottom()));
	}

	@Override
	public SequenceMessageEndPresentation getLeftEnd() {
		return pickEnd((a, b) -> Double.compare(a.getLeft(), b.getLeft()));
	}

	@Override
	public SequenceMessageEndPresentation getRightEnd() {
		// The arguments are swapped in the comparison, so the greatest right wins.
		return pickEnd((a, b) -> Double.compare(b.getRight(), a.getRight()));
	}

	/**
	 * Picks the end whose horizontal midpoint is closest to the line. For example, with center
	 * 145, an end spanning 130 to 150 (distance 5) beats one spanning 150 to 170 (distance 15).
	 */
	@Override
	public SequenceMessageEndPresentation getCenterEnd() {
		double x = getCenterXValue();
		return pickEnd((a, b) -> Double.compare(Math.abs((a.getLeft() + a.getRight()) / 2.0 - x), Math.abs((b.getLeft() + b.getRight()) / 2.0 - x)));
	}

	@Override
	public double getActivationTop() {
		return getTopYValue();
	}

	/**
	 * Sets the head height so that its bottom, which is where the line starts, lands at the given
	 * y. For example, head y 30 and a target of 100 give height 70.
	 */
	@Override
	public void setActivationTop(double height) {
		setHeight(height - getLocation2().y);
	}

	/**
	 * The center of the head box, unlike getCenterPoint, which lies on the head's bottom edge.
	 */
	@Override
	public Point2 getHeadCenter() {
		return new Point2(getCenterXValue(), getLocation2().y + getHeight() / 2.0);
	}

	@Override
	public double getBodyWidth() {
		return ACTIVATION_WIDTH;
	}

	@Override
	public double getBodyHeight() {
		return getLifelineLengthValue();
	}

	@Override
	public double getBodyX() {
		return getCenterXValue();
	}

	@Override
	public double getTextWidth(String text) {
		// A null text measures 0.
		return text == null ? 0.0 : textWidthOf(text);
	}

	@Override
	public void updateHead() {
		refreshLabel();
	}

	@Override
	public void updateBody() {
		adjustLength();
	}

	@Override
	public void layoutFragments() {
		layoutCoveredFragments();
	}

	@Override
	public void layoutMessages() {
		layoutMessageEnds();
	}

	@Override
	public void layoutActivations() {
		layoutAllMessageEnds();
	}

	@Override
	public void clearFragments() {
		getInteractionFragments().clear();
	}

	/**
	 * Sorts a copy by y. List.sort is stable, so ends at the same y keep their order.
	 * ECollections.setEList then reorders the live list to match the copy.
	 */
	@Override
	public void sortMessages() {
		List<InteractionFragmentPresentation> sorted = new ArrayList<>(getInteractionFragments());
		sorted.sort((a, b) -> Double.compare(a.getLocation2().y, b.getLocation2().y));
		org.eclipse.emf.common.util.ECollections.setEList((EList<InteractionFragmentPresentation>) getInteractionFragments(), sorted);
	}

	@Override
	public void refreshBounds() {
		adjustLength();
		refreshLabel();
	}

	@Override
	public SequenceMessageEndPresentation addFinishEnd(List<SequenceMessagePresentation> messageEnds) {
		return findLowestEndBelow(messageEnds);
	}

	/**
	 * Both bounds are inclusive. An end is selected when ly lies between its top and bottom.
	 */
	@Override
	public List<SequenceMessageEndPresentation> selectEnds(double ly, List<SequenceMessageEndPresentation> lincomings) {
		List<SequenceMessageEndPresentation> result = new ArrayList<>();
		for (SequenceMessageEndPresentation end : lincomings) {
			if (end.getTop() <= ly && ly <= end.getBottom()) {
				result.add(end);
			}
		}
		return result;
	}

	/**
	 * Ends not involved in the given messages rank ahead of involved ones, and within each group
	 * the smaller top wins. If every end is involved, the topmost involved end is returned.
	 */
	@Override
	public SequenceMessageEndPresentation addTopEnd(List<SequenceMessagePresentation> messageEnds) {
		return pickEnd((a, b) -> a.isInvolvedIn(messageEnds) != b.isInvolvedIn(messageEnds) ? (a.isInvolvedIn(messageEnds) ? 1 : -1) : Double.compare(a.getTop(), b.getTop()));
	}

	@Override
	public SequenceMessageEndPresentation addBottomEnd(List<SequenceMessagePresentation> messageEnds) {
		return findLowestEndExcluding(messageEnds);
	}

	/**
	 * Returns the first unconnected end, in list order, that is not involved in the given
	 * messages; null if there is none.
	 */
	@Override
	public SequenceMessageEndPresentation addOpenEnd(List<SequenceMessagePresentation> messageEnds) {
		for (SequenceMessageEndPresentation end : Iterables.filter(getInteractionFragments(), SequenceMessageEndPresentation.class)) {
			if (!end.isConnected() && !end.isInvolvedIn(messageEnds)) {
				return end;
			}
		}
		return null;
	}

	@Override
	public List<LabelPresentation> layoutLabels(List<LabelPresentation> labelList) {
		// Refreshes each label in place and returns the same list.
		for (LabelPresentation label : labelList) {
			label.refreshLabel();
		}
		return labelList;
	}
}
