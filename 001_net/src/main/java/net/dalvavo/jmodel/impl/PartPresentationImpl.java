/*
 * Shows a UML Property as a part box on a diagram and keeps the box in step with that property. It
 * is an EMF model object holding five visibility flags (name, multiplicity, internal part, type,
 * initial value), each of which sends a change notification when set. It also holds a list of
 * nested sub-element presentations kept two-way with each child's container reference. From the
 * property's name, type, multiplicity, default value, constraints and stereotypes it builds the
 * label text. It sizes itself from that text, its attribute list and the nested rectangles, and
 * moves its ports whenever relayout changes its bounds. When the model changes, handleNotification
 * updates the internal-part flag and removes ports owned elsewhere, and the part deletes itself if
 * an identical part already sits in the same classifier; the reflective eGet, eSet, eUnset, eIsSet
 * and eInvoke methods route numeric feature and operation IDs to the same accessors.
 */
package net.dalvavo.jmodel.impl;

import org.eclipse.emf.edit.command.DeleteCommand;
import validation.PartPresentationValidator;
import validation.MultiplicityUtil;
import validation.ConstraintUtil;
import validation.TextUtil;
import validation.CommandExecutor;
import validation.LabelProvider;
import validation.AliasResolver;
import validation.PresentationCollections;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StereotypeSupport;
import net.dalvavo.jmodel.UsagePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.StructuralFeature;
import org.eclipse.uml2.uml.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Part Presentation</b></em>'.
 */
public class PartPresentationImpl extends LabelPresentationImpl implements
        PartPresentation {
    /**
     * The cached value of the '{@link #getSubElements() <em>Sub Elements</em>}'
     * reference list.
     * 
     * @see #getSubElements()
     */
    protected EList<JomtPresentation> subElements;

    /**
     * The default value of the '{@link #isNameVisible() <em>Name Visible</em>}'
     * attribute.
     * 
     * @see #isNameVisible()
     */
    protected static final boolean defaultNameVisibility = true;

    /**
     * The cached value of the '{@link #isNameVisible() <em>Name Visible</em>}'
     * attribute.
     * 
     * @see #isNameVisible()
     */
    protected boolean nameVisibility = defaultNameVisibility;

    /**
     * The default value of the '
     * {@link #isMultiplicityVisible() <em>Multiplicity Visible</em>}'
     * attribute.
     * 
     * @see #isMultiplicityVisible()
     */
    protected static final boolean defaultMultiplicityVisibility = true;

    /**
     * The cached value of the '
     * {@link #isMultiplicityVisible() <em>Multiplicity Visible</em>}'
     * attribute.
     * 
     * @see #isMultiplicityVisible()
     */
    protected boolean multiplicityVisibility = defaultMultiplicityVisibility;

    /**
     * Only executeCommand writes to this logger, when the self-delete command is interrupted or
     * rolled back.
     */
    private static final Logger log = LoggerFactory.getLogger(PartPresentationImpl.class);

    /**
     * Zero serves as the starting value of the attribute width and height sums, as the indent
     * passed to wrapped-text measuring, and as the text width used when the box does not
     * auto-resize.
     */
    public static final double zeroOffset = 0.0;

    /**
     * The default value of the '{@link #isInternalPart() <em>Internal Part</em>}
     * ' attribute.
     * 
     * @see #isInternalPart()
     */
    protected static final boolean defaultInternalPart = true;

    /**
     * The cached value of the '{@link #isInternalPart() <em>Internal Part</em>}
     * ' attribute.
     * 
     * @see #isInternalPart()
     */
    protected boolean internalPart = defaultInternalPart;

    /**
     * The default value of the '
     * {@link #isTypeVisible() <em>Type Visible</em>}' attribute.
     * 
     * @see #isTypeVisible()
     */
    protected static final boolean defaultTypeVisibility = true;

    /**
     * The cached value of the '{@link #isTypeVisible() <em>Type Visible</em>}'
     * attribute.
     * 
     * @see #isTypeVisible()
     */
    protected boolean typeVisibility = defaultTypeVisibility;

    /**
     * The default value of the '{@link #getTypeName() <em>Type Name</em>}'
     * attribute.
     * 
     * @see #getTypeName()
     */
    protected static final String defaultName = null;

    /**
     * The default value of the '{@link #getMultiplicity()}' attribute.
     * 
     * @see #getMultiplicity()
     */
    protected static final String defaultText = null;

    /**
     * The default value of the '
     * {@link #isInitialValueVisible() <em>Initial Value Visible</em>}'
     * attribute.
     * 
     * @see #isInitialValueVisible()
     */
    protected static final boolean defaultInitialValueVisibility = false;

    /**
     * The cached value of the '
     * {@link #isInitialValueVisible() <em>Initial Value Visible</em>}'
     * attribute.
     * 
     * @see #isInitialValueVisible()
     */
    protected boolean initialValueVisibility = defaultInitialValueVisibility;

    /**
     * Protected, so only this package and subclasses can create instances; every flag starts at
     * its declared default.
     */
    protected PartPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EMF uses this EClass for reflective lookups; the numeric feature IDs in eGet and eSet
        // belong to it.
        return JmodelPackage.ClassRegistry.PART_PRESENTATION;
    }

    /**
     * The list is created on first access, so a part that never had children carries no list;
     * eIsSet reads the field directly so that it does not force the list into being.
     */
    protected List<JomtPresentation> getSubElements() {
        if (subElements == null) {
            // An inverse list: adding a child here makes EMF set the child's opposite feature (the
            // last argument), and the child's side calls back into eInverseAdd and eInverseRemove
            // with this list's feature ID.
            subElements =
                    new EObjectWithInverseEList<JomtPresentation>(
                            JomtPresentation.class,
                            this,
                            91,
                            32);
        }
        return subElements;
    }

    @Override
    public Property getProperty() {
        // The public accessor always resolves proxies, so callers get a loaded Property whenever
        // resolution succeeds.
        return getResolvedProperty();
    }

    protected Property getResolvedProperty() {
        Property property = getRawProperty();
        // A proxy stands for a reference to an object that has not been loaded yet; eResolveProxy
        // looks it up through the resource set before it is returned.
        if (property != null && property.eIsProxy()) {
            return (Property) eResolveProxy((InternalEObject) property);
        }
        return property;
    }

    /**
     * Returns the value of the '<em><b>Property</b></em>' reference.
     *
     * @return the value of the '<em>Property</em>' reference.
     * @see #getProperty()
     */
    public Property getRawProperty() {
        // Property.class.cast passes null through and throws ClassCastException when the model
        // element is anything other than a Property, so a part without an element yields null
        // here.
        return (Property) Property.class.cast(getModelElement());
    }

    protected boolean isNameVisibleValue() {
        return nameVisibility;
    }

    /**
     * Every flag setter follows the same pattern: keep the old value, store the new one, and
     * notify only when adapters are listening, using event kind 1 (EMF's Notification.SET) and the
     * feature ID that eGet maps to this flag.
     */
    protected void setNameVisibleValue(boolean newNameVisibility) {
        boolean oldNameVisibility = nameVisibility;
        nameVisibility = newNameVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1,
                    93,
                    oldNameVisibility, nameVisibility));
    }

    protected boolean isMultiplicityVisibleValue() {
        return multiplicityVisibility;
    }

    protected void setMultiplicityVisibleValue(boolean newMultiplicityVisibility) {
        boolean oldMultiplicityVisibility = multiplicityVisibility;
        multiplicityVisibility = newMultiplicityVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1,
                    94,
                    oldMultiplicityVisibility, multiplicityVisibility));
    }

    @Override
    public boolean isInternalPart() {
        return isInternalPartValue();
    }

    protected boolean isInternalPartValue() {
        return internalPart;
    }

    @Override
    public void setInternalPart(boolean newInternalPart) {
        setInternalPartValue(newInternalPart);
    }

    /**
     * Only Properties are accepted, and only when the inherited check also passes; for anything
     * else the short circuit skips the inherited check.
     */
    @Override
    public boolean isObjectValid(EObject aObject) {
        if (aObject instanceof Property && super.isObjectValid(aObject)) {
            return true;
        }
        return false;
    }

    @Override
    public String getLabel() {
        return computeLabel();
    }

    /**
     * Joins up to five segments, each empty unless its visibility flag and data allow it. With the
     * name "engine", type Engine and a multiplicity formatted as "1", the result is "engine :
     * Engine[1]", plus whatever getTypeModifier appends after the type name.
     */
    protected String computeLabel() {
        String elementName = "";
        String typeName = "";
        String multiplicity = "";
        String initialValue = "";
        String constraintText = "";
        
        // The name goes through AliasResolver, the same resolver used for the type name below,
        // whereas buildText uses LabelProvider, so the two texts can differ.
        if (isNameVisible()) {
            elementName = getElementName();
        }
        if (getProperty() != null && getProperty().getType() != null
                && isTypeVisible()) {
            typeName = " : " + AliasResolver.resolveName(getProperty().getType()) + getTypeModifier();
        }
        // The property null check matters because getMultiplicityText casts the model element
        // without checking it.
        if (getProperty() != null) {
            if (isMultiplicityVisible() && !getMultiplicityText().equals("")) {
                multiplicity = "[" + getMultiplicityText() + "]";
            }
        }
        // A null or empty default value leaves the segment out, even when initial values are set
        // to be shown.
        if (getProperty() != null && isInitialValueVisible()
                && !Strings.isNullOrEmpty(getInitialValue())) {
            initialValue = " = " + getInitialValue();
        }
        if (getProperty() != null && !"".equals(ConstraintUtil.getConstraints(getProperty()))
                && isConstraintVisible()) {
            // The braces around each constraint come from getConstraintText.
            constraintText = getConstraintText();
        }
        return elementName + typeName + multiplicity + initialValue
                + constraintText;
    }

    /**
     * Resolves the model element's display name through AliasResolver; computeLabel uses it only
     * while the name is visible.
     */
    protected String getElementName() {
        return AliasResolver.resolveName(getModelElement());
    }

    protected void setInternalPartValue(boolean newInternalPart) {
        boolean oldInternalPart = internalPart;
        internalPart = newInternalPart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1,
                    95,
                    oldInternalPart, internalPart));
    }

    protected boolean isTypeVisibleValue() {
        return typeVisibility;
    }

    protected void setTypeVisibleValue(boolean newTypeVisibility) {
        boolean oldTypeVisibility = typeVisibility;
        typeVisibility = newTypeVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1,
                    96,
                    oldTypeVisibility, typeVisibility));
    }

    /**
     * Builds the derived type-name text in the form label, colon, type name, space, constraints,
     * with no space around the colon. For example, label "wheel" and type Wheel with no
     * constraints give "wheel:Wheel " with a trailing space. A null label or type name turns into
     * an empty string; without a type the bare label is returned, which may be null. getProperty
     * is called without a null check, so a Property element is required.
     */
    private String buildPartName() {
        Property part = getProperty();
        if (part.getType() != null) {
            return Objects.toString(LabelProvider.getLabel(part), "") + ":"
                    + Objects.toString(part.getType().getName(), "") + " "
                    + getConstraintText();
        }
        return LabelProvider.getLabel(part);
    }

    @Override
    public String getMultiplicity() {
        // Returns the full composed text from buildText, not just the bounds; eGet for the same
        // feature goes through buildText as well.
        return buildText();
    }

    @Override
    public String getName() {
        // Returns null when there is no model element, which keeps buildPartName from being called
        // on a missing Property; getNameHeight measures this string.
        if ( getModelElement() != null ) {
            return getTypeName();
        }
        return null;
    }
    
    /**
     * Requires the element to be a Property; MultiplicityUtil formats its lower and upper value
     * specifications, and callers treat "" as no multiplicity and leave out the brackets.
     */
    private String getMultiplicityText() {
        Property property = (Property) getModelElement();
        return MultiplicityUtil.formatMultiplicity(property.getLowerValue(), property.getUpperValue());
    }

    /**
     * Returns the Property's default value string, which may be null; computeLabel treats null as
     * empty.
     */
    private String getInitialValue() {
        return ((Property) getModelElement()).getDefault();
    }

    /**
     * Puts each constraint's specification string in braces and joins them in order. Constraints
     * "x>0" and "x<9" give "{x>0}{x<9}"; no constraints give "".
     */
    private String getConstraintText() {
        String constraintText = "";
        for (Object element : ConstraintUtil.getConstraints(getProperty())) {
            constraintText += "{" + ((Constraint) element).getSpecification().stringValue() + "}";
        }
        return constraintText;
    }

    /**
     * Formats each applied stereotype's name through TextUtil and joins the results in applied
     * order; buildText uses this only when the part is draggable.
     */
    protected String getStereotypeText() {
        String stereotypeText = "";
        for (Object stereotype : (List) getProperty().getAppliedStereotypes()) {
            stereotypeText += TextUtil.formatStereotype(((Stereotype) stereotype).getName());
        }
        return stereotypeText;
    }

    /**
     * Work runs in a fixed order: nothing happens on an invalid presentation, then the model sync,
     * then the inherited handling, and self-deletion comes last, after every update to this object
     * has been made.
     */
    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        if (!isValid()) {
            return;
        }
        if (getModelElement() != null) {
            Property property = (Property) getModelElement();
            Element owner = getOwnerElement();
            Object classifier = null;
            // The container's classifier is either the container's own Classifier element or, when
            // the container shows a structural feature such as an enclosing part, that feature's
            // type.
            if (resolveContainer() != null) {
                EObject container = resolveContainer().getModelElement();
                if (container instanceof Classifier) {
                    classifier = (Classifier) container;
                } else if (container instanceof StructuralFeature) {
                    classifier = ((StructuralFeature) container).getType();
                }
            }
            // If the property belongs to another element than that classifier, the internal-part
            // flag and the ports are left as they are.
            if (owner != null && classifier != null && owner.equals(classifier)) {
                syncInternalPart(property);
                removeMismatchedPorts();
            }
        }
        super.handleNotification(notifier, null);
        if (hasDuplicatePart()) {
            executeCommand();
        }
    }

    /**
     * Deletes this presentation through the editing domain that manages it. An interrupt or
     * rollback is logged and swallowed, and the presentation then stays on the diagram.
     */
    protected void executeCommand() {
        EditingDomain ed = AdapterFactoryEditingDomain.getEditingDomainFor(this);
        try {
            CommandExecutor.execute(ed, DeleteCommand.create(ed, this));
        } catch (InterruptedException | RollbackException e) {
            log.error("error has occurred.", e);
        }
    }

    /**
     * A composite property gives an internal part; a shared or non-aggregated one clears the flag.
     */
    protected void syncInternalPart(Property property) {
        setInternalPart(property.isComposite());
    }

    /**
     * Null-safe: returns null when there is no element instead of failing.
     */
    protected Element getOwnerElement() {
        Property property = (Property) getModelElement();
        return property != null ? property.getOwner() : null;
    }

    /**
     * Deletes every port presentation whose Port is owned by something other than this property's
     * type. The ports are collected first and deleted afterwards, because the child list being
     * walked is the live sub-element list. Objects.equals means that when the type is null, only
     * ports with a null owner are kept.
     */
    private void removeMismatchedPorts() {
        List<PortPresentation> portPresentations = new ArrayList<PortPresentation>();
        Type propertyOwner = ((Property) getModelElement()).getType();
        for (Presentation child : getChildPresentations()) {
            if (child instanceof PortPresentation && !Objects.equals(propertyOwner, ((Port) child.getModelElement()).getOwner())) {
                portPresentations.add((PortPresentation) child);
            }

        }
        portPresentations.forEach(PresentationUtils2::deleteFromDomain);
    }

    @Override
    public boolean isTypeVisible() {
        return isTypeVisibleValue();
    }

    @Override
    public void setTypeVisible(boolean newTypeVisibility) {
        setTypeVisibleValue(newTypeVisibility);
    }

    @Override
    public boolean isMultiplicityVisible() {
        return isMultiplicityVisibleValue();
    }

    @Override
    public void setMultiplicityVisible(boolean newMultiplicityVisibility) {
        setMultiplicityVisibleValue(newMultiplicityVisibility);
    }

    @Override
    public boolean isNameVisible() {
        return isNameVisibleValue();
    }

    @Override
    public void setNameVisible(boolean newNameVisibility) {
        setNameVisibleValue(newNameVisibility);
    }

    @Override
    public double getMinWidth() {
        // Fixed minimum width, used as a lower bound by getPreferredWidth and
        // getRightExtent/getLeftExtent.
        return 80.0;
    }

    @Override
    public double getMinHeight() {
        // Fixed minimum height, used as a lower bound by getPreferredHeight.
        return 20.0;
    }

    @Override
    public boolean hasTextArea() {
        return true;
    }

    @Override
    public double getTextWidth() {
        // hasTextArea always returns true here, so the label is measured only when auto-resize is
        // on; otherwise the width is 0 and the attributes, the minimum width and the content
        // decide the preferred width.
        if (isAutoResize() || !hasTextArea()) {
            return FontUtils.measureMaxLineWidth(getFont(), getLabel());
        }
        return zeroOffset;
    }

    @Override
    public double getPreferredWidth() {
        // Notation type 2 with a stereotype returns the inherited minimum height as the preferred
        // width; notation type 1 with an actor type uses the stereotype icon height instead.
        if (basicGetNotationType() == 2 && isStereotypeApplied()) {
            return getMinimumHeight();
        } else if (getNotationType() == 1 && StereotypeSupport.isActorObject(getPropertyType())) {
            return StereotypeSupport.getStereotypeIconHeight(getPropertyType());
        } else {
            // Default case: 10 of padding on each side of the wider of attributes and text, at
            // least the minimum width, and at least the nested content width. Attributes 50 wide
            // and text 30 wide give 70, which is raised to 80.
            return Math.max(
                    Math.max(
                            10.0 + Math.max(computeAttributesWidth(), getTextWidth()) + 10.0,
                            getMinWidth()),
                    getContentBounds().getWidth());
        }
    }

    /**
     * Ports are left out because only non-port children count toward content bounds, relayout
     * growth and the extents.
     */
    private List<JomtPresentation> getNonPortSubElements() {
        return getSubElements().stream()
                .filter(p -> !isPort(p))
                .collect(Collectors.toList());
    }

    /**
     * Overridable test for which sub-elements count as ports.
     */
    protected boolean isPort(JomtPresentation p) {
        return p instanceof PortPresentation;
    }

    /**
     * Takes the union of the nested rectangle children, pads it by 15 on every side and adds the
     * name height on top. A child at (100,50) of size 40×20 with a name height of 12 gives x=85,
     * y=50−12−15=23, width=140+15−85=70 and height=70+15−23=62. With no non-port children, an
     * unset rectangle is returned.
     */
    public GeomRectangle getContentBounds() {
        List<JomtPresentation> nonPortSubElements = getNonPortSubElements();
        GeomRectangle contentBounds = new GeomRectangle();
        if (nonPortSubElements.isEmpty()) {
            return contentBounds;
        }
        // The array holds minX, minY, maxX, maxY, seeded with infinities so that the first
        // rectangle sets all four.
        double[] d = new double[] { Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY,
                Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY };
        Iterable<RectPresentation> rects = Iterables.filter(nonPortSubElements,
                RectPresentation.class);
        for (RectPresentation rect : rects) {
            d = expandBounds(rect, d);
        }
        double minX = d[0];
        double minY = d[1];
        double maxX = d[2];
        double maxY = d[3];
        double x = minX - 15.0;
        double y = minY - getNameHeight() - 15.0;
        double width = maxX + 15.0 - x;
        double height = maxY + 15.0 - y;
        contentBounds.setRect(x, y, width, height);
        return contentBounds;
    }

    /**
     * Height of the getName text, which is the derived type-name text, in the current font; it
     * reserves the name area above the nested content.
     */
    public double getNameHeight() {
        return FontUtils.measureTextHeight(getFont(), getName());
    }

    /**
     * Changes the array in place and returns it. The four locals are read before any write, so
     * every comparison uses the incoming bounds.
     */
    private double[] expandBounds(RectPresentation subElement, double[] d) {
        Point2 location2 = subElement.getLocation2();
        double minX = d[0];
        double minY = d[1];
        double maxX = d[2];
        double maxY = d[3];
        if (location2.x < minX) {
            d[0] = location2.x;
        }
        if (location2.x + subElement.getWidth() > maxX) {
            d[2] = location2.x + subElement.getWidth();
        }
        if (location2.y < minY) {
            d[1] = location2.y;
        }
        if (location2.y + subElement.getHeight() > maxY) {
            d[3] = location2.y + subElement.getHeight();
        }
        return d;
    }
    
    @Override
    public double getPreferredHeight() {
        // Notation type 2 with a stereotype uses the inherited minimum width plus the attribute
        // height; notation type 1 with an actor type uses the actor icon width plus the name
        // height.
        if (basicGetNotationType() == 2 && isStereotypeApplied()) {
            return getMinimumWidth() + getAttributesHeight();
        } else if (getNotationType() == 1 && StereotypeSupport.isActorObject(getPropertyType())) {
            return StereotypeSupport.getActorIconWidth(getPropertyType()) + getNameHeight();
        } else {
            double attributesHeight = 0;
            double delta = zeroOffset;
            // Attribute rows add height only when the part is draggable, matching
            // computeAttributesHeight.
            if (isDraggable()) {
                attributesHeight = computeAttributesHeight();
                delta += attributesHeight;
            }
            // For notation type 3 with an actor type, delta is set to 12.5 and any attribute
            // height added above is discarded.
            if (getNotationType() == 3 && StereotypeSupport.isActorObject(getPropertyType())) {
                delta = 12.5;
            }
            // Attributes 30 high and a wrapped label 16 high give 10+30+16+10=66, well above the
            // minimum of 20, unless the nested content is taller.
            return Math.max(
                    Math.max(
                            10.0 + delta + measureText(getLabel())  + 10.0,
                            getMinHeight()),
                    getContentBounds().getHeight());
        }
    }

    /**
     * Public alias for computeAttributesHeight, used in the stereotype-notation branch of
     * getPreferredHeight.
     */
    public double getAttributesHeight() {
        return computeAttributesHeight();
    }

    /**
     * Prefers the property when it has a stereotype application, then its type when that has one,
     * and otherwise falls back to the property; the property is read without a null check.
     */
    @Override
    public Element getRepresentedElement() {
        Property p = getProperty();
        if (hasStereotypeApplication(p)) {
            return p;
        }
        Type t = p.getType();
        if (hasStereotypeApplication(t)) {
            return t;
        }
        return p;
    }

    /**
     * Builds the full text without looking at the visibility flags. Label "wheel", type Wheel and
     * multiplicity "4" give "wheel : Wheel[4]", followed by the type modifier and the constraints,
     * with stereotype text in front when draggable. With no Property the result is "", so this
     * never returns null.
     */
    private String buildText() {
        if (getProperty() == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (isDraggable()) {
            text.append(getStereotypeText());
        }
        text.append(Strings.nullToEmpty(LabelProvider.getLabel(getModelElement())));
        Type type = getProperty().getType();
        if (type != null) {
            text.append(String.format(" : %s%s", Objects.toString(type.getName(), ""), getTypeModifier()));
        }
        if (!getMultiplicityText().equals("")) {
            text.append(String.format("[%s]", getMultiplicityText()));
        }
        text.append(getConstraintText());
        return text.toString();
    }

    @Override
    public boolean isInitialValueVisible() {
        return isInitialValueVisibleValue();
    }

    protected boolean isInitialValueVisibleValue() {
        return initialValueVisibility;
    }

    @Override
    public void setInitialValueVisible(boolean newInitialValueVisibility) {
        setInitialValueVisibleValue(newInitialValueVisibility);
    }

    /**
     * The notification pattern is the same as the other flag setters, under this flag's feature
     * ID.
     */
    protected void setInitialValueVisibleValue(
            boolean newInitialValueVisibility) {
        boolean oldInitialValueVisibility = initialValueVisibility;
        initialValueVisibility = newInitialValueVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    1,
                    99,
                    oldInitialValueVisibility, initialValueVisibility));
    }

    @Override
    public double measureText(String text) {
        // preset margin to left and right side
        double width = getWidth() - 20.0;
        // The label wraps within the reduced width, and getPreferredHeight uses the wrapped height
        // as the text height.
        return FontUtils.measureWrappedHeight(getFont(), text, width, zeroOffset);
    }
   
    /**
     * Estimates the line count as the single-line width divided by the usable width, truncated,
     * plus one. Text 250 wide in a box 120 wide has 100 usable, and 2.5 becomes 2+1=3. Null or
     * empty text gives 0.
     */
    @Override
    public int getLineCount(String text) {
        if (text == null || text.equals("")) {
            return 0;
        }

        return (int) (FontUtils.measureTextWidth(getFont(), text) / (getWidth() - 20.0)) + 1;
    }

    /**
     * Null-safe type lookup, used for the actor and stereotype tests in the sizing code.
     */
    protected Type getPropertyType() {
        Property property = getProperty();
        if (property != null) {
            return property.getType();
        }
        return null;
    }

    /**
     * Intentionally empty; eInvoke routes operation 71 here.
     */
    @Override
    public void resetLayout3() {}

    /**
     * Does nothing while defaultFlag is set or when there is no model element. The old bounds are
     * taken before any change so that adjustPorts receives both the old and the new rectangle.
     */
    @Override
    public void relayout() {
        if (defaultFlag) {
            return;
        }

        if (getModelElement() == null) {
            return;
        }

        GeomRectangle oldBounds = getBounds();

        // Fixed-size boxes only grow to their preferred size and never shrink; auto-resizing boxes
        // and the stereotype-icon notation hand off to the inherited updateBounds.
        if (!isAutoResize() && !(basicGetNotationType() == 2 && isStereotypeApplied())) {
            double minWidth = getPreferredWidth();
            if (minWidth > getWidth()) {
                setWidth(minWidth);
            }

            double minHeight = getPreferredHeight();
            if (minHeight > getHeight()) {
                setHeight(minHeight);
            }
        } else {
            super.updateBounds();
        }

        // For every notation other than type 1, the box then grows to enclose its nested non-port
        // content.
        if (getNotationType() != 1 && !getNonPortSubElements().isEmpty()) {
            // sizing
            GeomRectangle contentBounds = getContentBounds();
            double right = Math.max(getRight(), contentBounds.getMaxX());
            double left = Math.min(getLeft(), contentBounds.getMinX());
            // Moving the left edge keeps the top; the width check below then covers the span from
            // the new left edge to the rightmost edge.
            if (left < getLeft()) {
                // left
                setLocation2(new Point2(left, getTop()));
            }
            if (right - left > getWidth()) {
                // width
                setWidth(right - left);
            }
            double bottom = Math.max(getBottom(), contentBounds.getMaxY());
            double top = Math.min(getTop(), contentBounds.getMinY());
            // When the top moves up, the height is not enlarged in the same pass, because the two
            // branches exclude each other.
            if (top < getTop()) {
                // top
                setLocation2(new Point2(getLeft(), top));
            } else if (bottom - top > getHeight()) {
                // height
                setHeight(bottom - top);
            }
        }

        // Ports are adjusted only after all resizing, so they see the final bounds.
        adjustPorts(oldBounds, getBounds());

        // refresh label of container
        refreshContainerLabel();
    }
    
    /**
     * Distance this part can move right: the container's right edge minus this part's left edge,
     * minus 15 of padding. A container at left 0 with width 300 and a part at left 200 give 85.
     * Without a container the move is unbounded.
     */
    @Override
    public double getMaxMoveRight() {
        double padding = 15.0;
        double moveRight = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            moveRight = (resolveContainer().getLeft() + resolveContainer().getWidth() - zeroOffset - getLeft())
                    - padding;
        }
        return moveRight;
    }

    /**
     * The container's bottom edge minus this part's top, minus 15; unbounded without a container.
     */
    @Override
    public double getMaxMoveDown() {
        double padding = 15.0;
        double moveDown = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            moveDown = (resolveContainer().getLocation2().getY() + resolveContainer().getHeight() - getLocation2().getY())
                    - padding;
        }
        return moveDown;
    }

    /**
     * This part's right edge minus the container's left edge, minus 15; unbounded without a
     * container.
     */
    @Override
    public double getMaxMoveLeft() {
        double padding = 15.0;
        double moveLeft = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            double containerLeft = resolveContainer().getLeft();
            moveLeft = (getRight() - containerLeft) - padding;
        }
        return moveLeft;
    }

    /**
     * Subtracts the container's name area as well, so a nested part cannot move into it. Only
     * classifier and part containers are limited; any other container leaves the move unbounded.
     * The part-container branch assumes that container is this implementation class.
     */
    @Override
    public double getMaxMoveUp() {
        double padding = 15.0;
        double moveUp = Double.MAX_VALUE;
        if (resolveContainer() instanceof ClassifierPresentation) {
            double containerTop = resolveContainer().getTop();
            double nameAreaHeight = ((ClassifierPresentation) resolveContainer()).getNameHeight();
            moveUp = getBottom() - containerTop - padding - nameAreaHeight;
        } else if (resolveContainer() instanceof PartPresentation) {
            double containerTop = resolveContainer().getTop();
            double nameHeight = ((PartPresentationImpl)resolveContainer()).getNameHeight();
            moveUp = getBottom() - containerTop - padding - nameHeight;
        }
        return moveUp;
    }

    /**
     * Returns a new mutable list, so callers can removeAll on it without touching the children.
     */
    private List<PortPresentation> getPortPresentations() {
        List<PortPresentation> result = new ArrayList<PortPresentation>();
        Iterables.filter(getChildPresentations(), PortPresentation.class).forEach((p) -> result.add(p));
        return result;
    }

    /**
     * A port counts as fixed to an edge only when its centre x equals the left or right edge
     * exactly, since doubles are compared with ==.
     */
    private List<PortPresentation> getEdgePorts() {
        List<PortPresentation> edgePorts = new ArrayList<PortPresentation>();
        List<PortPresentation> portPresentations = getPortPresentations();
        for (PortPresentation port : portPresentations) {
            if (port.getCenterX2() == getLeft() || port.getCenterX2() == getRight()) {
                edgePorts.add(port);
            }
        }
        return edgePorts;
    }

    /**
     * The distance from the right edge that must stay covered: at least the minimum width or the
     * attributes width plus 20, the span to the start of the nested content, and the span to the
     * rightmost displayed port that is not on the left or right edge.
     */
    @Override
    public double getRightExtent() {
        double extent = Math.max(getMinWidth(), computeAttributesWidth() + 20.0);
        if (!getNonPortSubElements().isEmpty()) {
            GeomRectangle contentBounds = getContentBounds();
            double gap = getLocation2().x + getWidth() - contentBounds.getX();
            extent = Math.max(extent, gap);
        }
        List<PortPresentation> portPresentations = getPortPresentations();
        portPresentations.removeAll(getEdgePorts()); // remove ports fixed to edge
        // Ports that are not displayed are skipped, so hidden ports place no limit.
        RectPresentation rightmost = findRightmost(Iterables.filter(portPresentations,(p -> ((LabelPresentation) p).isDisplayed())));  
        if (rightmost != null) {
            double gap = getRight() - rightmost.getCenterX2();
            extent = Math.max(extent, gap);
        }
        return extent;
    }

    @Override
    public double getBottomExtent() {
        // Starts at 20, then covers the span from the bottom edge to the top of the nested content
        // and to the lowest displayed edge port's centre.
        double extent = 20.0;
        if (!getNonPortSubElements().isEmpty()) {
            GeomRectangle contentBounds = getContentBounds();
            double gap = getLocation2().y + getHeight() - contentBounds.getY();
            extent = Math.max(extent, gap);
        }
        RectPresentation lowest = findBottommost(Iterables.filter(getEdgePorts(),(p -> ((LabelPresentation) p).isDisplayed())));
        if (lowest != null) {
            double gap = getBottom() - lowest.getCenterY();
            extent = Math.max(extent, gap);
        }
        return extent;
    }
    
    /**
     * Mirrors getRightExtent, measured from the left edge to the end of the nested content and to
     * the leftmost displayed interior port.
     */
    @Override
    public double getLeftExtent() {
        double extent = Math.max(getMinWidth(), computeAttributesWidth() + 20.0);
        if (!getNonPortSubElements().isEmpty()) {
            GeomRectangle contentBounds = getContentBounds();
            double gap = contentBounds.getX() + contentBounds.getWidth() - getLocation2().x;
            extent = Math.max(extent, gap);
        }
        List<PortPresentation> portPresentations = getPortPresentations();
        portPresentations.removeAll(getEdgePorts()); // remove ports fixed to edge
        RectPresentation leftmost = findLeftmost(Iterables.filter(portPresentations,(p -> ((LabelPresentation) p).isDisplayed())));  
        if (leftmost != null) {
            double gap = leftmost.getCenterX2() - getLeft();
            extent = Math.max(extent, gap);
        }
        return extent;
    }

    /**
     * Gives 0 unless the part is draggable; otherwise the width of the widest formatted
     * reference-map key. Keys are cast to String.
     */
    @Override
    public double computeAttributesWidth() {
        double width = zeroOffset;
        if (isDraggable()) {
            for (Map.Entry entry : getReferenceMap().entrySet()) {
                String text = formatName((String) entry.getKey());
                width = Math.max(width, FontUtils.measureTextWidth(getFont(), text));
            }
        }
        return width;
    }

    /**
     * Sums the height of each formatted reference-map key, one row per entry, again only when
     * draggable.
     */
    @Override
    public double computeAttributesHeight() {
        double height = zeroOffset;
        if (isDraggable()) {
            for (Map.Entry entry : getReferenceMap().entrySet()) {
                String text = formatName((String) entry.getKey());
                height += FontUtils.measureTextHeight(getFont(), text);
            }
        }
        return height;
    }
    
    @Override
    public double getTopExtent() {
        // Mirrors getBottomExtent, measured from the top edge down to the end of the nested
        // content and to the highest displayed edge port's centre.
        double extent = 20.0;
        if (!getNonPortSubElements().isEmpty()) {
            GeomRectangle contentBounds = getContentBounds();
            double gap = contentBounds.getY() + contentBounds.getHeight() - getLocation2().y;
            extent = Math.max(extent, gap);
        }
        RectPresentation highest = findTopmost(Iterables.filter(getEdgePorts(),(p -> ((LabelPresentation) p).isDisplayed())));
        if (highest != null) {
            double gap = highest.getCenterY() - getTop();
            extent = Math.max(extent, gap);
        }
        return extent;
    }

    /**
     * On a DiagramImpl the diagram alone decides. Elsewhere a component can always nest, a
     * classifier of class kind 1 only when it is this part's own container, and parts or anything
     * else never can.
     */
    @Override
    public boolean canNest(JomtPresentation child) {
        if (getDiagram() instanceof DiagramImpl) {
            return ((DiagramImpl)getDiagram()).isMatchingPresentation(this, child);
        } else if (child instanceof ClassifierPresentation) {
            if (child instanceof ComponentPresentation) {
                return true;
            } else if(1 == ((ClassifierPresentation)child).getClassKind() && getContainer().equals(child)) {
                return true;
            }
        } else if (child instanceof PartPresentation) {
            return false;
        } 

        return false;
    }

    @Override
    public String getTypeName() {
        // The derived type-name text, which eGet also returns for this feature and isSamePart
        // compares.
        return buildPartName();
    }

    /**
     * Checks run in order: container consistency first, then each sub-element, then the inherited
     * checks.
     */
    @Override
    public void validate(ProjectModelAccess projectModelAccess) {
        checkContainer(projectModelAccess);
        validateSubElements(projectModelAccess);
        super.validate(projectModelAccess);
    }

    /**
     * Each entry gets at most one report: null, missing from the project, or a child whose
     * container reference does not point back here.
     */
    private void validateSubElements(ProjectModelAccess projectModelAccess) {
        for (JomtPresentation presentation : getSubElements()) {
            if (presentation == null) {
                reportNull(this, "subElements");
            } else {
                if (!projectModelAccess.contains(presentation)) {
                    reportMissingEntity(presentation, "subElements");
                } else if (presentation.getContainer() != this) {
                    reportNotInverse(this, "subElements");
                }
            }
        }
    }

    /**
     * A classifier container must be the property's owner, and a part container's property type
     * must be the owner, which means a nested part. Both checks compare by identity, and both
     * finish with a check that the container lists this part among its children.
     */
    public void checkContainer(ProjectModelAccess projectModelAccess) {
        PresentationContainer c = getContainer();
        if (c == null) {
            reportNull(this, "partPresentation");
        } else if (c instanceof ClassifierPresentation) {
            if (((Property) getModelElement()).getOwner() != ((Presentation) c)
                    .getModelElement()) {
                reportError(this, " part's owner is incorrect");
            }
        } else if (c instanceof PartPresentation) {
            Property containerProperty = (Property) getModelElement();
            Property parentProperty = (Property) ((Presentation) c)
                    .getModelElement();
            if (containerProperty.getOwner() != parentProperty.getType()) {
                reportError(this, " part's owner is incorrect");
            }
        }
        if (c != null && !c.getChildPresentations().contains(this)) {
            reportNotInverse(this, "subElements");
        }
    }

    /**
     * Each connector's hidden flag takes the new visibility value, but is forced to false when
     * either end is missing or not displayed. Usage and realization presentations are deleted on
     * hide, binary relations are unlocked at their source, and ports are hidden. Showing again
     * touches neither the ports nor the relations.
     */
    @Override
    public void applyVisible(boolean isVisible) {
        super.setVisibility(isVisible);
        List<Presentation> deleteTarget = new ArrayList<Presentation>();
        for (Presentation child : getChildren()) {
            if (child instanceof ConnectorPresentation) {
                ConnectorPresentation connector = (ConnectorPresentation) child;
                connector.setHidden(isVisible);
                JomtPresentation source = connector.getSourcePresentation();
                JomtPresentation target = connector.getTargetPresentation();
                if ((source == null || !((LabelPresentation) source).isDisplayed()) || (target == null || !((LabelPresentation) target).isDisplayed())) {
                    connector.setHidden(false);
                    continue;
                }
            } else if (child instanceof UsagePresentation
                    || child instanceof RealizationPresentation) {
                if (!isVisible) {
                    deleteTarget.add(child);
                }
            } else if (child instanceof BinaryRelationPresentation) {
                if (!isVisible) {
                    ((BinaryRelationPresentation) child).setSourceLocked(false);
                }
            } else if (child instanceof PortPresentation) {
                if (!isVisible) {
                    ((PortPresentation) child).setVisibility(isVisible);
                }
            }
        }
        // Deletion waits until the loop ends, so the walk over the children is not changed while
        // it runs.
        PresentationUtils2.deleteAll(deleteTarget);
    }

    /**
     * Checks only inside a classifier container, and looks for any other part presentation there
     * that isSamePart accepts.
     */
    private boolean hasDuplicatePart() {
       if (getContainer() instanceof ClassifierPresentation) {
           ClassifierPresentation parent = (ClassifierPresentation) getContainer();
           for (JomtPresentation part : parent.getChildPresentations()) {
               if (part != this) {
                   if (part instanceof PartPresentation) {
                       if (isSamePart((PartPresentation) part)) {
                           return true;
                       }
                   }
               }
           }
       }
       return false;
    }

    /**
     * Two parts match when both the type-name text and the model element are equal; Objects.equals
     * lets nulls match nulls.
     */
    protected boolean isSamePart(PartPresentation part) {
        return Objects.equals(part.getTypeName(), getTypeName()) && Objects.equals(part.getModelElement(), getModelElement());
    }

    /**
     * Nested sub-elements, ports included, move by the same region, so they keep their offset
     * inside the part.
     */
    @Override
    public void translateLocation(Box region) {
        super.translateLocation(region);
        for (JomtPresentation subElement : getSubElements()) {
            subElement.translateLocation(region);
        }
    }

    /**
     * After the part takes its own depth, its children are sorted by current depth from highest to
     * lowest and given consecutive depths below it. With depth 10 and three children they become
     * 9, 8 and 7. The sort works on a copy so the live list keeps its order, and classifier
     * children skip updateDepth.
     */
    @Override
    public void setDepth(int depth) {
        super.setDepth(depth);
        PresentationUtils2.updateDepth(this);
        if (!getSubElements().isEmpty()) {
            List<JomtPresentation> pl = new ArrayList<JomtPresentation>(getChildPresentations());
            sortByDepth(pl);
            Object[] pa = pl.toArray();
            for (int j = 0; j < pa.length; j++) {
                JomtPresentation child = (JomtPresentation) pa[j];
                child.setDepth(getDepth() - 1 - j);
                if (!(child instanceof ClassifierPresentation)) {
                    PresentationUtils2.updateDepth(child);
                }
            }
        }
    }
    
    private void sortByDepth(List<JomtPresentation> sorts) {
        Collections.sort(sorts, Comparator.comparingInt(JomtPresentation::getDepth).reversed());
    }

    /**
     * Each port gets both rectangles and computes its own new position from them.
     */
    @Override
    public void adjustPorts(GeomRectangle oldBounds, GeomRectangle newBounds) {
        for (PortPresentation port : getPortPresentations()) {
            port.setBounds(oldBounds, newBounds);
        }
    }
    
    @Override
    public boolean isSameAs(Presentation presentation) {
        // Besides the inherited comparison, two presentations differ here if their auto-resize or
        // visible2 flags differ.
        if (!(presentation instanceof LabelPresentationImpl)) {
            return false;
        }
        LabelPresentationImpl label = (LabelPresentationImpl)presentation;
        if (label.isAutoResize() != this.isAutoResize()) {
            return false;
        }
        if (label.isVisible2() != this.isVisible2()) {
            return false;
        }
        return super.isSameAs(label);
    }
    
    @Override
    public void copyFrom(Presentation presentation) {
        // The inherited copy runs first; the two extra flags are copied only from label
        // presentations.
        super.copyFrom(presentation);

        if (!(presentation instanceof LabelPresentationImpl)) {
            return;
        }

        LabelPresentationImpl label = (LabelPresentationImpl) presentation;

        setAutoResize(label.isAutoResize());
        setVisible2(label.isVisible2());
    }
    
    @Override
    public boolean isSupportedStyleKey(String styleKey) {
        // Supports the exact keys fill.color, font and font.color plus any key starting with
        // font.color.stereotype; a null key throws NullPointerException.
        if (styleKey.equals("fill.color")
                || styleKey.equals("font")
                || styleKey.equals("font.color") 
                || styleKey.startsWith("font.color.stereotype")) {
            return true;
        }
        return false;
    }
    
    @Override
    public List<JomtPresentation> getChildPresentations() {
        // Returns the live inverse list, so adding or removing here also updates each child's
        // container reference.
        return getSubElements();
    }

    /**
     * When a child sets its container to this part, EMF calls here with the sub-element feature
     * ID; basicAdd adds without firing the inverse again, which stops the two sides from calling
     * each other endlessly.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 91:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildPresentations())
                    .basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 91:
            // basicRemove likewise removes without calling back into the child.
            return ((InternalEList<?>) getChildPresentations()).basicRemove(
                    otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Collection<JomtPresentation> getPresentations() {
        return PresentationCollections.getPresentations(this);
    }

    @Override
    public List<Property> getConnectorsOf(Element element) {
        // Both this and getPartsOf call the same helper on the property's class_, so they return
        // the same list for a given element.
        return PresentationUtils.getAttributesOfType(
                ((Property) this.getModelElement()).getClass_(), element);
    }

    @Override
    public boolean validateParts(DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        // Delegates to the validator's must-have-container rule.
        return PartPresentationValidator.validateMustHaveContainer(this,
                diagnostics, context);
    }

    @Override
    public boolean validateConnectors(DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        // Delegates to the validator's rule that the container must be suitable.
        return PartPresentationValidator.validateContainerIsSuitable(this,
                diagnostics, context);
    }

    @Override
    public List<Property> getPartsOf(Element element) {
        return PresentationUtils.getAttributesOfType(
                ((Property) this.getModelElement()).getClass_(), element);
    }

    @Override
    public List<Property> getPortsOf(Element element) {
        // Unlike getPartsOf, this uses the non-composite attributes of the given type.
        return PresentationUtils.getNonCompositeAttributesOfType(((Property) this.getModelElement()).getClass_(), element);
    }

    /**
     * The type-name and text features are recomputed on every call rather than cached; the
     * property is resolved only when resolve is true.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 91:
            return getSubElements();
        case 92:
            if (resolve)
                return getResolvedProperty();
            return getRawProperty();
        case 93:
            return isNameVisibleValue();
        case 94:
            return isMultiplicityVisibleValue();
        case 95:
            return isInternalPartValue();
        case 96:
            return isTypeVisibleValue();
        case 97:
            return buildPartName();
        case 98:
            return buildText();
        case 99:
            return isInitialValueVisibleValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        // Replacing the list clears it first and then adds the new items, and both steps go
        // through the inverse handling, so removed children lose their container link.
        case 91:
            getSubElements().clear();
            getSubElements().addAll(
                    (Collection<? extends JomtPresentation>) newValue);
            return;
        // Unboxing means a null value throws NullPointerException. The property and the two
        // derived text features have no case here and fall through to the inherited eSet.
        case 93:
            setNameVisibleValue(((Boolean) newValue).booleanValue());
            return;
        case 94:
            setMultiplicityVisibleValue(((Boolean) newValue).booleanValue());
            return;
        case 95:
            setInternalPartValue(((Boolean) newValue).booleanValue());
            return;
        case 96:
            setTypeVisibleValue(((Boolean) newValue).booleanValue());
            return;
        case 99:
            setInitialValueVisibleValue(((Boolean) newValue).booleanValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Defaults are restored through the setters, so listeners are told about the reset.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 91:
            getSubElements().clear();
            return;
        case 93:
            setNameVisibleValue(defaultNameVisibility);
            return;
        case 94:
            setMultiplicityVisibleValue(defaultMultiplicityVisibility);
            return;
        case 95:
            setInternalPartValue(defaultInternalPart);
            return;
        case 96:
            setTypeVisibleValue(defaultTypeVisibility);
            return;
        case 99:
            setInitialValueVisibleValue(defaultInitialValueVisibility);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Each flag counts as set when it differs from its default. Since buildText never returns
     * null, the text feature always reports set; the type-name feature reports set whenever
     * getTypeName is not null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 91:
            return subElements != null && !subElements.isEmpty();
        case 92:
            return getRawProperty() != null;
        case 93:
            return nameVisibility != defaultNameVisibility;
        case 94:
            return multiplicityVisibility != defaultMultiplicityVisibility;
        case 95:
            return internalPart != defaultInternalPart;
        case 96:
            return typeVisibility != defaultTypeVisibility;
        case 97:
            return defaultName == null ? getTypeName() != null : !defaultName
                    .equals(getTypeName());
        case 98:
            return defaultText == null ? getMultiplicity() != null
                    : !defaultText.equals(getMultiplicity());
        case 99:
            return initialValueVisibility != defaultInitialValueVisibility;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Maps the sub-element list to the container interface's feature ID, so code working through
     * PresentationContainer reaches the same list; that interface's other features have no mapping
     * here.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (derivedFeatureID) {
            case 91:
                return 67;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * The reverse of the mapping above.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (baseFeatureID) {
            case 67:
                return 91;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * The container's operation 63 maps to operation 70, which eInvoke routes to getPresentations.
     */
    @Override
    public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (baseOperationID) {
            case 63:
                return 70;
            default:
                return -1;
            }
        }
        return super.eDerivedOperationID(baseOperationID, baseClass);
    }

    /**
     * Arguments are cast by position, so a wrong argument type throws ClassCastException before
     * the target method runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
        case 70:
            return getPresentations();
        case 71:
            resetLayout3();
            return null;
        case 72:
            return getLineCount((String) arguments.get(0));
        case 73:
            return measureText((String) arguments.get(0));
        case 74:
            return getPartsOf((Element) arguments.get(0));
        case 75:
            return getPortsOf((Element) arguments.get(0));
        case 76:
            return getConnectorsOf((Element) arguments.get(0));
        case 77:
            return validateParts((DiagnosticChain) arguments.get(0),
                    (Map<Object, Object>) arguments.get(1));
        case 78:
            return validateConnectors((DiagnosticChain) arguments.get(0),
                    (Map<Object, Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited text, because its attributes are not loaded.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (nameVisibility: ");
        result.append(nameVisibility);
        result.append(", multiplicityVisibility: ");
        result.append(multiplicityVisibility);
        result.append(", internalPart: ");
        result.append(internalPart);
        result.append(", typeVisibility: ");
        result.append(typeVisibility);
        result.append(", initialValueVisibility: ");
        result.append(initialValueVisibility);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean isSlotsVisible() {
        // Slot visibility is stored in the initial-value flag.
        return isInitialValueVisible();
    }

    @Override
    public void setSlotsVisible(boolean showSlots) {
        setInitialValueVisible(showSlots);
    }

    @Override
    public boolean isPartPropertiesVisible() {
        // Part-property visibility is stored in the inherited stereotype visibility flag.
        return isStereotypeVisibility();
    }

    @Override
    public void setPartPropertiesVisible(boolean showProperties) {
        setStereotypeVisibilityFlag(showProperties);
    }

    @Override
    public boolean isPropertyTypeVisible() {
        // Property-type and class-name visibility both read and write the same type flag, so
        // changing one changes the other.
        return isTypeVisible();
    }

    @Override
    public void setPropertyTypeVisible(boolean showPropertyType) {
        setTypeVisible(showPropertyType);
    }

    @Override
    public boolean isClassNameVisible() {
        return isTypeVisible();
    }

    @Override
    public void setClassNameVisible(boolean showClassName) {
        setTypeVisible(showClassName);
    }
} // PartPresentationImpl
