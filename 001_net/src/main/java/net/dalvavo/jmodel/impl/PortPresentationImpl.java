/*
 * Draws a UML port as a 14 by 14 square that owns one name label and a containment list of extra
 * labels. Attaching, resizing or moving the port recomputes the extra labels and then the name
 * label. The extra labels number one per element-map entry and take their text from the
 * reference-map keys. The name label's text is built from the port's name, type and multiplicity
 * and is centred below the port. Three visibility flags decide which parts appear, and they are
 * exposed with both label references through EMF feature ids 91 to 95. Depths come from the
 * container: the port sits one below it, the name label two below, and referencing relations one
 * below the port.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ElementReferenceFinder;
import validation.MultiplicityUtil;
import validation.PortPresentationValidator;

import com.google.common.collect.Iterables;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UsagePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortPresentationImpl extends LabelPresentationImpl implements PortPresentation {
	/**
	 * Name label, reflective feature 91. It is replaced through changeLabelPresentation so the
	 * inverse reference on the label stays in step.
	 */
	protected LabelPresentation labelPresentation;

	protected static final boolean DEFAULT_TYPE_VISIBLE = true;
	/**
	 * The three visibility flags default to true and are features 92, 93 and 94. eIsSet reports
	 * them only when they differ from these defaults.
	 */
	protected boolean typeVisible =  DEFAULT_TYPE_VISIBLE;
	protected static final boolean DEFAULT_NAME_VISIBLE = true;
	protected boolean nameVisible =  DEFAULT_NAME_VISIBLE;
	protected static final boolean DEFAULT_MULTIPLICITY_VISIBLE = true;
	protected boolean multiplicityVisible =  DEFAULT_MULTIPLICITY_VISIBLE;

	/**
	 * Extra labels, feature 95. The list is created lazily by getLabelList, so the field itself
	 * may be null.
	 */
	protected EList<LabelPresentation> labelPresentations;

  private static final Logger LOG = LoggerFactory.getLogger(PortPresentationImpl.class);

	@Override
  public void attach(Notifier project, Object targetProject) {
	  if (getContainer() != null) {
	    // Puts the port one depth level below its container. setDepth also moves every relation
	    // that references the port.
	    setDepth(getContainer().getDepth() - 1);
	  }
	  super.handleNotification(project, null);
	  // Labels are refreshed only after the inherited notification handling has run.
	  updateLabels();
	  layoutNameLabel();
	}

	@Override
  public void setDefaultSize() {
		setSize(14.0, 14.0);
	}

	@Override
  public void resize(Box child) {
		// The box's x and y are used as the new width and height.
		super.setSize(child.x, child.y);
		updateLabels();
		layoutNameLabel();
	}

	private List<BinaryRelationPresentation> getRelations() {
		List<BinaryRelationPresentation> relations = new ArrayList<BinaryRelationPresentation>(getSourceRelations());
		relations.addAll(getTargetRelations());
		return relations;
	}

	/**
	 * Collects realization and usage relations whose source element is an Interface and whose
	 * source presentation reports itself related to this port. Each matching relation and its
	 * source are added once, in the order first met, so a shared interface appears only once.
	 */
	public List<Presentation> getInterfaceRelations() {
		List<Presentation> list = new ArrayList<Presentation>();
		for (BinaryRelationPresentation p : getRelations()) {
			if (!(p instanceof RealizationPresentation || p instanceof UsagePresentation)) {
				continue;
			}
			Presentation source = p.getSourcePresentation();
			if (source != null
			    && source.getModelElement() instanceof Classifier
			    && ((ClassifierPresentationImpl)source).isRelatedTo(this)
			    && source.getModelElement() instanceof Interface) {
				if (!(list.contains(p))) {
					list.add(p);
				}
				if (!(list.contains(source))) {
					list.add(source);
				}
			}
		}
		return list;
	}

	@Override
	public String getLabel() {
		StringBuilder labelBuilder = new StringBuilder();
		// isBehavior reads nameVisible. The resolved name is written first, and the type and
		// multiplicity parts are appended after it.
		if (isBehavior()) {
			labelBuilder.append(AliasResolver.resolveName(getModelElement()));
		}
		// The model element must be a Port or null, otherwise the cast fails.
		Port port = (Port)getModelElement();
		if (port != null) {
			Type type = port.getType();
			// isConjugated reads typeVisible. The "~" prefix is chosen by the Port's own
			// conjugation, not by this flag. Example: a resolved name p, type T, multiplicity text
			// 0..1, all flags set and a non-conjugated port give "p : T", then the type modifier,
			// then "[0..1]".
			if (type != null && isConjugated()) {
				if (!port.isConjugated()) {
					labelBuilder.append(" : " + AliasResolver.resolveName(type) + getTypeModifier());
				} else {
					labelBuilder.append(" : ~" + AliasResolver.resolveName(type) + getTypeModifier());
				}
			}
		}

		// isService reads multiplicityVisible. The bracket part is skipped when the formatted
		// multiplicity has no text.
		if (isService() && port != null) {
			if (!getMultiplicity().equals("")) {
				labelBuilder.append("[" + getMultiplicity() + "]");
			}
		}

		return labelBuilder.toString();
	}

  /**
   * Needs a Port model element, because a null element fails here. getLabel calls it only after
   * its null check.
   */
  private String getMultiplicity() {
    Port port = (Port)getModelElement();
    return MultiplicityUtil.formatMultiplicity(port.getLowerValue(), port.getUpperValue());
  }


	protected PortPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.PORT_PRESENTATION;
	}

	@Override
	public LabelPresentation getNameLabel() {
		return getLabelInstance();
	}

	protected LabelPresentation getLabelInstance() {
		return labelPresentation;
	}

	/**
	 * Sets the field without touching the label's inverse reference. A SET notification for
	 * feature 91 is queued on msgs, which is created when null, and the caller must dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetLabelPresentation(LabelPresentation newLabelPresentation, NotificationChain msgs) {
		LabelPresentation oldLabelPresentation = labelPresentation;
		labelPresentation = newLabelPresentation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 91, oldLabelPresentation, newLabelPresentation);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setNameLabel(LabelPresentation newNameLabel) {
		changeLabelPresentation(newNameLabel);
	}

	/**
	 * Creates a name label on first use, sets its text (empty when there is no model element) and
	 * centres it under the port. Example: a bottom-centre x of 50 and a label width of 30 put the
	 * label's x at 35.
	 */
	public void layoutNameLabel() {
		if (getLabelInstance() == null) {
			changeLabelPresentation(JmodelFactory.eINSTANCE
					.createLabelPresentation());
		}

		if (getModelElement() == null) {
			getLabelInstance().setLabel("");
		} else {
			getLabelInstance().setLabel(
					getLabel());
		}
		// The bounds must be updated before the width is read for centring.
		getLabelInstance().updateBounds();
		// getPosition returns a new point each call, so mutating it here does not move the port.
		Point2 point = getPosition();
		if (point != null) {
			point.setLocation(point.x - getLabelInstance().getWidth() / 2.0, point.y);
			getLabelInstance().setLocation2(point);
		}
		if (getContainer() != null) {
			// The name label goes two levels below the container, one below the port itself.
			getLabelInstance().setDepth(getContainer().getDepth() - 2);
		}
		if (getLabelInstance().getName() != null && !getLabelInstance().getName().equals("")) {
			return;
		}
	}

	public Point2 getPosition() {
		return new Point2(getCenterX2(), getBottom());
	}

	@Override
  public double getMinimumWidth6() {
		// The minimum and preferred sizes all equal the fixed 14 by 14 default, so the port does
		// not grow with its labels.
		return getDefaultWidth();
	}

	@Override
  public double getMinimumHeight5() {
		return getDefaultHeight();
	}

	@Override
  public double getPreferredWidth() {
		return getDefaultWidth();
	}

	@Override
  public double getPreferredHeight() {
		return getDefaultHeight();
	}

	@Override
  public double getDefaultHeight() {
		return 14.0;
	}

	@Override
  public double getDefaultWidth() {
		return 14.0;
	}

	/**
	 * Detaches the label from the old value and attaches it to the new one. All notifications are
	 * then sent in a single dispatch. Setting the same label again sends a SET notification whose
	 * old and new values are equal.
	 */
	protected void changeLabelPresentation(LabelPresentation newLabelPresentation) {
		if (newLabelPresentation != labelPresentation) {
			NotificationChain msgs = null;
			// -92 is the inverse feature id of the label presentation reference (91)
			if (labelPresentation != null) {
				msgs = ((InternalEObject) labelPresentation)
						.eInverseRemove(
								this,
								-92,
								null, msgs);
			}
			if (newLabelPresentation != null) {
				msgs = ((InternalEObject) newLabelPresentation)
						.eInverseAdd(
								this,
								-92,
								null, msgs);
			}
			msgs = basicSetLabelPresentation(newLabelPresentation, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					91,
					newLabelPresentation, newLabelPresentation));
		}
	}

	/**
	 * isConjugated and setConjugated read and write typeVisible through the protected accessors.
	 * isBehavior maps to nameVisible and isService to multiplicityVisible in the same way.
	 */
	@Override
	public boolean isConjugated() {
		return getTypeVisibility();
	}

	protected boolean getTypeVisibility() {
		return typeVisible;
	}

	@Override
	public void setConjugated(boolean newTypeVisibility) {
		setTypeVisibility(newTypeVisibility);
	}

	protected void setTypeVisibility(boolean newTypeVisibility) {
		boolean oldTypeVisibility = typeVisible;
		typeVisible = newTypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 92, oldTypeVisibility, typeVisible));
	}

	@Override
	public boolean isBehavior() {
		return getNameVisibility();
	}

	protected boolean getNameVisibility() {
		return nameVisible;
	}

	@Override
	public void setBehavior(boolean newNameVisibility) {
		setNameVisibility(newNameVisibility);
	}

	protected void setNameVisibility(boolean newNameVisibility) {
		boolean oldNameVisibility = nameVisible;
		nameVisible = newNameVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 93, oldNameVisibility, nameVisible));
	}

	@Override
	public boolean isService() {
		return getMultiplicityVisibility();
	}

	protected boolean getMultiplicityVisibility() {
		return multiplicityVisible;
	}

	@Override
	public void setService(boolean newMultiplicityVisibility) {
		setMultiplicityVisibility(newMultiplicityVisibility);
	}

	@Override
	public void verify(ProjectModelAccess model) {
		// The position check runs only when the container check passes, so one port reports at
		// most one of the two problems. The inherited validation always runs.
		if (!validateLabels(null, null)) {
			reportNull(this, "port's container is null");
		} else {
    		if (!validatePorts(null, null)) {
    			reportInvalid(this, "port position");
    		}
		}
		super.validate(model);
	}

	@Override
	public void setSelectedRecursively(boolean value) {
		// Connector children get the same draggable value. A connector's source end is unlocked
		// unless both of its end presentations exist and are locked.
		super.setDraggable(value);
		List<Presentation> relations = new ArrayList<Presentation>();
		for (Presentation child : getChildren()) {
			if (child instanceof ConnectorPresentation) {
				ConnectorPresentation relationPresentation = ((ConnectorPresentation) child);
				relationPresentation.setDraggable(value);
				JomtPresentation sourcePresentation = relationPresentation
						.getSourcePresentation();
				JomtPresentation targetPresentation = relationPresentation
						.getTargetPresentation();
				if (sourcePresentation != null
						&& ((LabelPresentation) sourcePresentation).isLocked()
						&& targetPresentation != null
						&& ((LabelPresentation) targetPresentation).isLocked()) {
					continue;
				}
				relationPresentation.setSourceLocked(false);
			} else if (child instanceof UsagePresentation
					|| child instanceof RealizationPresentation) {
				if (!value) {
					relations.add(child);
				}
			} else if (child instanceof BinaryRelationPresentation) {
				if (!value) {
					BinaryRelationPresentation p = (BinaryRelationPresentation) child;
					((BinaryRelationPresentation) p).setSourceLocked(false);
				}
			}
		}

		// The collected relations are deleted only after the loop has finished walking the
		// children. The list is empty when value is true.
		PresentationUtils2.deleteAll(relations);
	}

	protected void setMultiplicityVisibility(boolean newMultiplicityVisibility) {
		boolean oldMultiplicityVisibility = multiplicityVisible;
		multiplicityVisible = newMultiplicityVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 94, oldMultiplicityVisibility, multiplicityVisible));
	}

	@Override
	public List<LabelPresentation> getLabels() {
		return getLabelList();
	}

	@Override
	public void setBounds(GeomRectangle oldBounds, GeomRectangle newBounds) {
		PresentationUtils.relocatePresentation(this, oldBounds, newBounds);
		updateLabels();
		layoutNameLabel();
	}

	@Override
  public boolean isSameAs(Presentation target) {
		if (!(target instanceof PortPresentationImpl)) {
			return false;
		}
		PortPresentationImpl another = (PortPresentationImpl) target;

		// Ports are equal only when all three flags match and their name labels are both absent or
		// compare the same. The inherited comparison decides the rest.
		if (another.getTypeVisibility() != getTypeVisibility()
				|| another.getNameVisibility() != getNameVisibility()
				|| another.getMultiplicityVisibility() != getMultiplicityVisibility()) {
			return false;
		}

		LabelPresentationImpl name = (LabelPresentationImpl) getNameLabel();
		LabelPresentationImpl targetName = (LabelPresentationImpl) another.getNameLabel();

		if (name != null || targetName != null) {
			if (name == null || !name.isSameAs(targetName)) {
				return false;
			}
		}
		return super.isSameAs(another);
	}

	@Override
	public void copyFrom(Presentation source) {
		// Non-port sources receive only the inherited copy. The name label is copied only when
		// both ports already have one, and none is created here.
		super.copyFrom(source);
		if (!(source instanceof PortPresentationImpl)) {
			return;
		}
		PortPresentationImpl port = (PortPresentationImpl) source;
		setTypeVisibility(port.getTypeVisibility());
		setNameVisibility(port.getNameVisibility());
		setMultiplicityVisibility(port.getMultiplicityVisibility());

		LabelPresentationImpl name = (LabelPresentationImpl) getNameLabel();
		LabelPresentationImpl other = (LabelPresentationImpl) port.getNameLabel();
		if (name != null && other != null) {
			name.copyFrom(other);
		}
	}

  @Override
  public void setDepth(int depth) {
    super.setDepth(depth);
    // Every binary relation that references this port is placed one level below it.
    Iterable<BinaryRelationPresentation> dependencies = Iterables.filter(
      ElementReferenceFinder.findReferences(this),
      BinaryRelationPresentation.class);
    for (BinaryRelationPresentation r : dependencies) {
      r.setDepth(depth - 1);
    }
  }

	@Override
  public boolean isSupportedStyleKey(String styleKey) {
		// Accepts "fill.color", "font.color" and any key that starts with "font.color.stereotype".
		if (styleKey.equals("fill.color")
			|| styleKey.equals("font.color")
			|| styleKey.startsWith("font.color.stereotype")) {
			return true;
		}
		return false;
	}

	@Override
	public GeomRectangle getBounds() {
		GeomRectangle bounds = super.getBounds();
		// The name label's bounds are merged only when the label text is not empty. An empty
		// starting rectangle is replaced rather than unioned, so its origin does not stretch the
		// result.
		if (!getLabel().isEmpty()) {
			if (getNameLabel() != null) {
				if (bounds.isEmpty()) {
					bounds.setRect(getNameLabel().getBounds());
				} else {
					bounds.add(getNameLabel().getBounds());
				}
			}
		}

		if (getLabelList() == null) {
			return bounds;
		}
		// While draggable, label i is paired with the i-th reference-map key. The loop stops at
		// the shorter of the two, and keys that are empty or equal "Unspecified" (ignoring case)
		// leave their label out of the bounds.
		if (isDraggable()) {
			Iterator<String> itr = getReferenceMap().keySet().iterator();
			for (int i = 0; i < getLabelList().size() && itr.hasNext(); i++) {
				LabelPresentation label = getLabelList().get(i);
				if (isSpecifiedValue(itr.next())) {
					bounds.add(label.getBounds());
				}
			}
		}

		return bounds;
	}

	private boolean isSpecifiedValue(String value) {
		if (value.isEmpty()) {
			return false;
		}
		return !getUnspecifiedLabel().equalsIgnoreCase(value);
	}

	private String getUnspecifiedLabel() {
		return "Unspecified";
	}

	public void addLabelPresentation(LabelPresentation labelPresentation) {
		getLabels().add(labelPresentation);
	}

	@Override
  public LabelPresentation getLabel5(int index) {
		// Asking for the index one past the end first rebuilds the labels, which can grow the list
		// to the expected count. Any other out-of-range index still fails in the list's get.
		if (getLabelList().size() == index) {
			// refresh when index==LabelCount
			updateLabels();
		}
		return getLabelList().get(index);
	}

	@Override
  public void setLabels(List<LabelPresentation> labels) {
		// Replaces the contents of the containment list, so the given labels become owned by this
		// port.
		getLabelList().clear();
		getLabelList().addAll(labels);
	}

	@Override
	public boolean validateLabels(DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return PortPresentationValidator.validateMustHaveContainer(this, diagnostics, context);
	}

	@Override
	public boolean validatePorts(DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return PortPresentationValidator.validateAttachedToFrame(this, diagnostics, context);
	}

	protected List<LabelPresentation> getLabelList() {
		if (labelPresentations == null) {
			// The containment list makes this port the container of each added label and answers
			// to feature 95.
			labelPresentations = new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this, 95);
		}
		return labelPresentations;
	}

	public void setLabelAt(int i, LabelPresentation lp) {
		// Replaces an existing slot or appends at exactly the end. Any other index only logs, and
		// the list is unchanged.
		if (i >= 0 && i < getLabelList().size()) {
			getLabelList().set(i, lp);
		} else if (i == getLabelList().size()) {
			getLabelList().add(lp);
		} else {
			LOG.error("impossible action. maybe a bug.");
		}
	}

	public void updateLabel(int i) {
		if (i >= 0 && i < getLabelList().size()) {
			LabelPresentation label = getLabelList().get(i);
			// The text comes from the i-th reference-map key. When the map has no such key the
			// label is left untouched.
			List<String> names = new ArrayList<String>(getReferenceMap().keySet());
			
			if (names.size() <= i) {
			  return;
			}
			label.setLabel(formatName(names.get(i)));
			label.updateBounds();
			Point2 p = getLabelPosition();
			if (p != null) {
				double h = FontUtils.measureTextHeight(label.getFont(), label.getLabel());
				// Labels are stacked upwards from the label position, with lower indices higher.
				// Example: with 3 expected labels, a text height of 12 and a label height of 12,
				// label 0 sits 36 above the point and label 2 sits 12 above. Without a model
				// element every label uses an offset of 0.
				double offset = getModelElement() == null ? 0.0 : (getExpectedLabelCount() - i - 1) * h;
				p.setLocation(p.x, p.y - label.getHeight() - offset);
				label.setLocation2(p);
			}
		}
	}

	private void updateLabels() {
		// The list size is fixed first so that every index updated below exists.
		adjustLabelCount();
		for (int i = 0; i < getLabelList().size(); i++) {
			updateLabel(i);
		}
	}

	/**
	 * Returns null when there is no container. The label moves 10 right of centre when the centre is
	 * right of the container's left edge, else 70 left. Example: left 0 and centre x 100 give x
	 * 110. Vertically it moves one port height, with the sign set by comparing against the
	 * container's bottom.
	 */
	public Point2 getLabelPosition() {
		Point2 center = new Point2(getCenterX2(), getCenterY());

		RectPresentation owner = getContainer();
		if (owner == null) {
			return null;
		}
		Point2 ownerBLCorner = new Point2(owner.getLeft(), owner.getBottom());
		Point2 labelTLCorner = new Point2(getCenterX2(), getCenterY());
		if (ownerBLCorner.x < center.x) {
			labelTLCorner.x += 10.0;
		} else {
			labelTLCorner.x -= 70.0;
		}
		if (ownerBLCorner.y <= center.y) {
			labelTLCorner.y += getHeight();
		} else {
			labelTLCorner.y -= getHeight();
		}
		return labelTLCorner;
	}

	/**
	 * Removes surplus labels from the end and then appends new ones until the size matches.
	 * Example: 5 labels with 3 expected removes index 4 and then index 3.
	 */
	protected void adjustLabelCount() {
		int expectedLabelCount = getExpectedLabelCount();
		int currentLabelCount = getLabelList().size();
		if (expectedLabelCount < currentLabelCount) {
			for (int i = 0; i < currentLabelCount - expectedLabelCount; i++) {
				getLabelList().remove(currentLabelCount - 1 - i);
			}
		}
		while (getLabelList().size() < expectedLabelCount) {
			addLabelPresentation(JmodelFactory.eINSTANCE.createLabelPresentation());
		}
	}

	private int getExpectedLabelCount() {
    // One label is expected per element-map entry.
    return getElementMap().size();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 91:
			// The label end is already handling its side, so only the field is cleared here, with
			// no inverse call back.
			return basicSetLabelPresentation(null, msgs);
		case 95:
			return ((InternalEList<?>) getLabels()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature ids 91 to 95 map to the name label, the three flags and the label list. Other
		// ids go to the superclass.
		switch (featureID) {
		case 91:
			return getLabelInstance();
		case 92:
			return getTypeVisibility();
		case 93:
			return getNameVisibility();
		case 94:
			return getMultiplicityVisibility();
		case 95:
			return getLabelList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 91:
			changeLabelPresentation((LabelPresentation)newValue);
			return;
		case 92:
			setTypeVisibility((Boolean)newValue);
			return;
		case 93:
			setNameVisibility((Boolean)newValue);
			return;
		case 94:
			setMultiplicityVisibility((Boolean)newValue);
			return;
		case 95:
			// Setting feature 95 replaces the whole list rather than merging into it.
			getLabelList().clear();
			getLabelList().addAll((Collection<? extends LabelPresentation>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 91:
			changeLabelPresentation((LabelPresentation)null);
			return;
		case 92:
			// Unsetting a flag restores its default of true, and unsetting 91 detaches the name
			// label.
			setTypeVisibility(DEFAULT_TYPE_VISIBLE);
			return;
		case 93:
			setNameVisibility(DEFAULT_NAME_VISIBLE);
			return;
		case 94:
			setMultiplicityVisibility(DEFAULT_MULTIPLICITY_VISIBLE);
			return;
		case 95:
			getLabelList().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			return labelPresentation != null;
		case 92:
			return typeVisible != DEFAULT_TYPE_VISIBLE;
		case 93:
			return nameVisible != DEFAULT_NAME_VISIBLE;
		case 94:
			return multiplicityVisible != DEFAULT_MULTIPLICITY_VISIBLE;
		case 95:
			// The label list counts as set only when it exists and is non-empty.
			return labelPresentations != null && !labelPresentations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		// Operation ids 70 to 74 take their arguments by position from the list. Other ids go to
		// the superclass.
		switch (operationID) {
		case 70:
			setBounds((GeomRectangle)arguments.get(0), (GeomRectangle)arguments.get(1));
			return null;
		case 71:
			return getLabel5((Integer)arguments.get(0));
		case 72:
			setLabels((List<LabelPresentation>)arguments.get(0));
			return null;
		case 73:
			return validateLabels((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		case 74:
			return validatePorts((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text, without the flag values.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeVisibility: ");//$NON-NLS-1$
		result.append(typeVisible);
		result.append(", nameVisibility: ");//$NON-NLS-1$
		result.append(nameVisible);
		result.append(", multiplicityVisibility: ");//$NON-NLS-1$
		result.append(multiplicityVisible);
		result.append(')');
		return result.toString();
	}

	@Override
	public List<Image> getImages() {
		// Returns a new empty list on every call, so adding to it changes nothing.
		return new ArrayList<Image>();
	}

} //PortPresentationImpl
