/*
 * Models the diagram presentation of a UML Association as an EMF object: a line between two
 * rectangle presentations, with role, multiplicity and constraint labels and a qualifier box at
 * each end. Member end index 1 is treated as the source (end 1) and member end index 0 as the
 * target (end 2), and every per-end list, label position and qualifier size follows that mapping.
 * reroute drives the layout: after the superclass reroute it refreshes the multiplicity, role and
 * constraint labels and then the qualifier boxes, positioning them from the segment and bend
 * points. When an end has qualifiers, getBendPoints cuts the route where it crosses that end's
 * qualifier rectangle, whose size comes from measuring the qualifier texts. The eGet, eSet,
 * eUnset, eIsSet and eInvoke switches expose attributes and operations by numeric IDs, and many of
 * those values are computed live from the association rather than stored.
 */
package net.dalvavo.jmodel.impl;

import validation.ConstraintUtil;
import validation.MultiplicityUtil;
import validation.PackageElementCollector;
import validation.AliasResolver;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.BinaryRelationNameDirectionPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.QualifierBoxPresentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Its own instance state is limited to the name-direction and visibility flags and four
 * containment lists. Aggregation, navigability, end points and qualifier sizes are recomputed from
 * the association and the route on every call.
 */
public class AssociationPresentationImpl extends BinaryRelationPresentationImpl implements AssociationPresentation {

    /** The default value of the 'Name Direction Visible' attribute. */
    protected static final boolean nameDirectionVisibleDefault = true;

    /** The cached value of the 'Name Direction Visible' attribute. */
    protected boolean nameDirectionVisible = nameDirectionVisibleDefault;

    /** The default value of the 'Name Direction Reverse' attribute. */
    protected static final int nameDirectionReverseDefault = 0;

    /** The cached value of the 'Name Direction Reverse' attribute. */
    protected int nameDirectionReverse = nameDirectionReverseDefault;

    /**
     * Shared by all instances and changeable through the static setters. It is the width used when
     * an end or its qualifier box is missing, and the lower bound of every measured qualifier
     * width.
     */
    private static double defaultQualifierWidth = 40;
    /**
     * Shared by all instances and changeable through the static setters. It is the height used
     * when no qualifier box is bound to an end, and the lower bound of every measured qualifier
     * height.
     */
    private static double defaultQualifierHeight = 30;

    /** The default value of the 'End1 Aggregation' attribute. */
    protected static final AggregationKind defaultEnd1Aggregation = AggregationKind.NONE_LITERAL;

    /** The default value of the 'End2 Aggregation' attribute. */
    protected static final AggregationKind defaultEnd2Aggregation = AggregationKind.NONE_LITERAL;

    /** The default value of the 'End1 Navigable' attribute. */
    protected static final boolean defaultEnd1Navigable = false;

    /** The default value of the 'End2 Navigable' attribute. */
    protected static final boolean defaultEnd2Navigable = false;

    /** The cached value of the 'Qualifier Box Ps' containment reference list. */
    protected EList<QualifierBoxPresentation> qualifierBoxes;

    /** The cached value of the 'Role Ps' containment reference list. */
    protected EList<LabelPresentation> roleLabels;

    /** The cached value of the 'Multiplicity Ps' containment reference list. */
    protected EList<LabelPresentation> multiplicityLabels;

    /** The default value of the 'End1 Point' attribute. */
    protected static final net.dalvavo.golf.geom2D.Point2 defaultEnd1Point = null;

    /** The default value of the 'End2 Point' attribute. */
    protected static final net.dalvavo.golf.geom2D.Point2 defaultEnd2Point = null;

    /** The default value of the 'End1 X' attribute. */
    protected static final double defaultEnd1X = 0.0;

    /** The default value of the 'End1 Y' attribute. */
    protected static final double defaultEnd1Y = 0.0;

    /** The default value of the 'End2 X' attribute. */
    protected static final double defaultEnd2X = 0.0;

    /** The default value of the 'End2 Y' attribute. */
    protected static final double defaultEnd2Y = 0.0;

    /** The cached value of the 'Constraint Ps' containment reference list. */
    protected EList<LabelPresentation> constraintLabels;

    /** The default value of the 'Multiplicity Visibility' attribute. */
    protected static final boolean defaultMultiplicityVisible = true;

    /** The cached value of the 'Multiplicity Visibility' attribute. */
    protected boolean multiplicityVisible = defaultMultiplicityVisible;

    /** The default value of the 'Role Name Visibility' attribute. */
    protected static final boolean defaultRoleNameVisible = true;

    /** The cached value of the 'Role Name Visibility' attribute. */
    protected boolean roleNameVisible = defaultRoleNameVisible;

    /** The default value of the visibility shown attribute. */
    protected static final boolean defaultVisibilityShown = false;

    private static final Logger logger = LoggerFactory.getLogger(AssociationPresentationImpl.class);

    protected AssociationPresentationImpl() {
        super();
    }

    /**
     * The Association check runs first, so the superclass validity check is only reached for
     * Association models.
     */
    @Override
    public boolean isObjectValid(EObject object) {
        if (!isAssociation(object)) {
            return false;
        }
        if (!super.isObjectValid(object)) {
            return false;
        }
        return true;
    }

    protected boolean isAssociation(EObject object) {
        return object instanceof Association;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.associationClass;
    }

    protected boolean getNameDirectionVisible() {
        return nameDirectionVisible;
    }

    /**
     * Stores the flag and, when listeners are attached, sends a SET notification with feature ID
     * 84, the same ID that eGet, eSet, eUnset and eIsSet map to this attribute. The notification
     * goes out even when the value is unchanged; setDirectionShown avoids that by comparing first.
     */
    protected void setNameDirectionVisible(boolean newNameDirectionVisible) {
        boolean oldNameDirectionVisible = nameDirectionVisible;
        nameDirectionVisible = newNameDirectionVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    84, oldNameDirectionVisible,
                    nameDirectionVisible));
    }

    protected int getNameDirectionReverse() {
        return nameDirectionReverse;
    }

    /**
     * Same pattern as setNameDirectionVisible, using feature ID 85. Any int is accepted and no
     * range is checked here.
     */
    protected void setNameDirectionReverse(int newNameDirectionReverse) {
        int oldNameDirectionReverse = nameDirectionReverse;
        nameDirectionReverse = newNameDirectionReverse;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    85, oldNameDirectionReverse,
                    nameDirectionReverse));
    }

    /**
     * Reads the aggregation of member end 1, so a null result means the source end was not found.
     * eIsSet then reports feature 86 as set, because null differs from NONE_LITERAL.
     */
    @Override
    public AggregationKind getSourceAggregation() {
        return getEnd1Aggregation();
    }

    /**
     * Returns the aggregation kind of the End1 property, or null if there is none.
     */
    private AggregationKind getEnd1Aggregation() {
        Property end = getSourceEnd();
        if (end == null) {
            return null;
        }
        return end.getAggregation();
    }

    @Override
    public AggregationKind getTargetAggregation() {
        return getEnd2Aggregation();
    }

    /**
     * Returns the aggregation kind of the End2 property, or null if there is none.
     */
    private AggregationKind getEnd2Aggregation() {
        Property end = getTargetEnd();
        if (end == null) {
            return null;
        }
        return end.getAggregation();
    }

    /**
     * Navigability comes from member end 1 and is false when that end cannot be found, which
     * matches the false default that eIsSet compares against.
     */
    @Override
    public boolean isSourceNavigable() {
        return isEnd1Navigable();
    }

    /**
     * Returns whether the End1 property is navigable.
     */
    private boolean isEnd1Navigable() {
        Property end = getSourceEnd();
        if (end == null) {
            return false;
        }
        return end.isNavigable();
    }

    @Override
    public boolean isTargetNavigable() {
        return isEnd2Navigable();
    }

    /**
     * Returns whether the End2 property is navigable.
     */
    private boolean isEnd2Navigable() {
        Property end = getTargetEnd();
        if (end == null) {
            return false;
        }
        return end.isNavigable();
    }

    /**
     * Throughout this class, source means member end index 1 and target means index 0. Labels,
     * qualifier boxes and qualifier sizes all follow this mapping.
     */
    @Override
    public Property getSourceEnd() {
        return getEnd1Property();
    }

    protected Property getEnd1Property() {
        return getMemberEnd(1);
    }

    /**
     * Looks the end up through PackageElementCollector.findMemberEnd on the current association
     * model, so each call follows the model as it is at that moment and nothing is cached here.
     */
    private Property getMemberEnd(int memberEndIndex) {
        return PackageElementCollector.findMemberEnd(getAssociation(), memberEndIndex);
    }

    @Override
    public Property getTargetEnd() {
        return getEnd2Property();
    }

    protected Property getEnd2Property() {
        return getMemberEnd(0);
    }

    @Override
    public List<LabelPresentation> getSourceLabels() {
        return getRoleLabels();
    }

    /**
     * The list is created on first access and owns its labels, tagged with feature ID 93, which
     * eGet, eSet and eInverseRemove use. Adding a label makes this presentation its container.
     */
    protected List<LabelPresentation> getRoleLabels() {
        if (roleLabels == null) {
            roleLabels = new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this,
                    93);
        }
        return roleLabels;
    }

    @Override
    public List<LabelPresentation> getTargetLabels() {
        return getMultiplicityLabels();
    }

    protected List<LabelPresentation> getMultiplicityLabels() {
        if (multiplicityLabels == null) {
            multiplicityLabels = new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this,
                    94);
        }
        return multiplicityLabels;
    }

    @Override
    public net.dalvavo.golf.geom2D.Point2 getSourceEndPoint() {
        return computeEnd1Point();
    }

    /**
     * Takes the first route vertex as the source anchor and turns it into the top-left point for
     * member end 1's qualifier box, using that end's qualifier width and height as margins.
     * Returns null when there is no route array or no source presentation. The source presentation
     * is cast to RectPresentation.
     */
    private net.dalvavo.golf.geom2D.Point2 computeEnd1Point() {
        net.dalvavo.golf.geom2D.Point2[] vertexes = getEndPoints2();
        if (vertexes == null) {
            return null;
        }
        net.dalvavo.golf.geom2D.Point2 linkPoint = new net.dalvavo.golf.geom2D.Point2();
        RectPresentation end1P = (RectPresentation) this.getSourcePresentation();
        if (end1P == null) {
            return null;
        }
        linkPoint = computeLinkPoint(end1P, vertexes[0], getSourceMarginX(), getTargetMarginX());
        return linkPoint;
    }

    @Override
    public net.dalvavo.golf.geom2D.Point2 getTargetEndPoint() {
        return computeEnd2Point();
    }

    /**
     * Mirror of computeEnd1Point for the target. It uses the last route vertex and member end 0's
     * qualifier width and height, which getSourceMarginY and getTargetMarginY return.
     */
    private net.dalvavo.golf.geom2D.Point2 computeEnd2Point() {
        net.dalvavo.golf.geom2D.Point2[] vertexes = getEndPoints2();
        if (vertexes == null) {
            return null;
        }
        int point2Length = vertexes.length;
        int end2Position = point2Length - 1;
        net.dalvavo.golf.geom2D.Point2 linkPoint = new net.dalvavo.golf.geom2D.Point2();
        RectPresentation end2P = (RectPresentation) this.getTargetPresentation();
        if (end2P == null) {
            return null;
        }
        linkPoint =
                computeLinkPoint(end2P, vertexes[end2Position], this.getSourceMarginY(), this.getTargetMarginY());

        return linkPoint;
    }

    /**
     * Returns member end 1's qualifier box width, never less than defaultQualifierWidth.
     * getTargetMarginX gives the matching height, and together they size the source qualifier
     * rectangle.
     */
    @Override
    public double getSourceMarginX() {
        return computeEnd1QualifierWidth();
    }

    private double computeEnd1QualifierWidth() {
        return computeQualifierWidth(1);
    }

    /**
     * Index 1 selects the source end and index 0 the target end. A missing end falls back to the
     * shared default width.
     */
    private double computeQualifierWidth(int feature) {
        Property qualifiedEnd = this.getMemberEnd(feature);
        if (qualifiedEnd == null) {
            return defaultQualifierWidth;
        }
        return computeQualifierBoxWidth(qualifiedEnd);
    }

    private double computeEnd2QualifierWidth() {
        return computeQualifierWidth(0);
    }

    /**
     * Returns member end 0's qualifier width. Together with getTargetMarginY it sizes the target
     * qualifier rectangle used by computeEnd2Point and getBendPoints.
     */
    @Override
    public double getSourceMarginY() {
        return computeEnd2QualifierWidth();
    }

    @Override
    public double getTargetMarginX() {
        return computeEnd1QualifierHeight();
    }

    /**
     * There is no null check here. A missing end finds no qualifier box in
     * computeQualifierBoxHeight and so yields defaultQualifierHeight.
     */
    private double computeEnd1QualifierHeight() {
        Property end = getMemberEnd(1);

        return computeQualifierBoxHeight(end);
    }

    private double computeEnd2QualifierHeight() {
        Property end = getMemberEnd(0);

        return computeQualifierBoxHeight(end);
    }

    @Override
    public double getTargetMarginY() {
        return computeEnd2QualifierHeight();
    }

    @Override
    public List<LabelPresentation> getCenterLabels() {
        return getConstraintLabels();
    }

    protected List<LabelPresentation> getConstraintLabels() {
        if (constraintLabels == null) {
            constraintLabels = new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this,
                    101);
        }
        return constraintLabels;
    }

    @Override
    public List<QualifierBoxPresentation> getQualifierBoxes() {
        return getQualifierBoxes2();
    }

    protected List<QualifierBoxPresentation> getQualifierBoxes2() {
        if (qualifierBoxes == null) {
            qualifierBoxes = new EObjectContainmentEList<QualifierBoxPresentation>(QualifierBoxPresentation.class,
                    this, 90);
        }
        return qualifierBoxes;
    }

    protected boolean isMultiplicityVisible() {
        return multiplicityVisible;
    }

    /**
     * Same notifying-setter pattern as setNameDirectionVisible, using feature ID 102.
     */
    protected void setMultiplicityVisible(boolean newMultiplicityVisible) {
        boolean oldMultiplicityVisible = multiplicityVisible;
        multiplicityVisible = newMultiplicityVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    102, oldMultiplicityVisible,
                    multiplicityVisible));
    }

    protected boolean isRoleNameVisible() {
        return roleNameVisible;
    }

    /**
     * Same notifying-setter pattern, using feature ID 103.
     */
    protected void setRoleNameVisible(boolean newRoleNameVisible) {
        boolean oldRoleNameVisible = roleNameVisible;
        roleNameVisible = newRoleNameVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    103, oldRoleNameVisible,
                    roleNameVisible));
    }

    /**
     * The flag is kept in the style map through StyleMapUtil instead of a field.
     * isPropertyFlippedUnused reads the same value.
     */
    private boolean isVisibilityShown() {
        return StyleMapUtil.isAssociationEndVisibilityKindVisible(this);
    }

    /**
     * Acts only when the value changes. It writes the style flag and then reroutes, which rebuilds
     * the role label texts so that updateLabel adds or drops the visibility symbol prefix.
     */
    private void setVisibilityShown(boolean isFlipped) {
        if (isPropertyFlippedUnused() != isFlipped) {
            StyleMapUtil.setAssociationEndVisibilityKindVisible(this, isFlipped);
            this.reroute();
        }
    }

    /**
     * Ensures there are at least two qualifier boxes, creating any that are missing. It binds box
     * 0 to member end 1 and box 1 to member end 0 and moves each box to its end's link point. When
     * a link point is null, the box keeps its old bounds and location.
     */
    private void updateQualifierBoxes() {
        for (int i = 0; i < 2; i++) {
            if (i >= getQualifierBoxes().size()) {
                QualifierBoxPresentation ps = JmodelFactory.eINSTANCE.createQualifierBoxPresentation();

                getQualifierBoxes().add(ps);
            }
            QualifierBoxPresentation ps = getQualifierBoxes().get(i);
            // The model is bound before the anchor point is computed, because the end point
            // depends on the qualifier size and findQualifierBox locates the box by this model.
            ps.setModel(getMemberEnd(i == 0 ? 1 : 0));
            net.dalvavo.golf.geom2D.Point2 point = getEndAnchorPoint(i);
            if (point != null) {
                ps.updateBounds();
                ps.setLocation2(point);
            }
        }
    }

    /**
     * Returns the member end at index 1 of the association, or null.
     */
    public Property getFirstEnd() {
        Association association = this.getAssociation();
        if (association == null) {
            return null;
        }
        EList<Property> ends = association.getMemberEnds();
        // Iterables.get with a default yields null instead of throwing when the association has
        // fewer than two member ends.
        return Iterables.get(ends, 1, null);
    }

    /**
     * Returns the member end at index 0 of the association, or null.
     */
    public Property getSecondEnd() {
        Association association = this.getAssociation();
        if (association == null) {
            return null;
        }
        EList<Property> ends = association.getMemberEnds();
        // Returns null instead of throwing when the member end list is empty.
        return Iterables.get(ends, 0, null);
    }

    /**
     * Keeps at least two role labels, rebuilds their text and centres each one on its end's role
     * position. For example, a position of (100, 60) and a 40 × 14 label give a top-left corner of
     * (80, 53).
     */
    private void updateRoleLabels() {
        for (int i = 0; i < 2; i++) {
            if (i >= getRoleLabels().size()) {
                LabelPresentation ps = JmodelFactory.eINSTANCE.createLabelPresentation();

                getRoleLabels().add(ps);
            }
            LabelPresentation ps = getRoleLabels().get(i);
            // label 0 shows member end 1, label 1 shows member end 0
            ps.setModel(getMemberEnd(i == 0 ? 1 : 0));
            updateLabel(ps);
            ps.updateBounds();
            net.dalvavo.golf.geom2D.Point2 point = getRoleLabelPosition(i);
            if (point != null) {
                point.setLocation(point.x - ps.getWidth() / 2, point.y - ps.getHeight() / 2);
                ps.setLocation2(point);
            }
        }
    }

    /**
     * Builds a role-name label for a Property model; any other model, null included, gives an
     * empty label. With a non-empty name, the text is the visibility symbol and a space when
     * visibility is shown, then "/ " for a derived property, then the name. So a derived end named
     * items, with visibility hidden, reads "/ items".
     */
    protected void updateLabel(LabelPresentation ps) {
        if (!(ps.getModelElement() instanceof Property)) {
            ps.setLabel("");
            return;
        }
        Property property = (Property) ps.getModelElement();
        String rolename = AliasResolver.resolveName(property);
        // An empty resolved name gets no prefixes, so an unnamed end shows neither a lone
        // visibility symbol nor a slash.
        if (!rolename.equals("")) {
            StringBuilder label = new StringBuilder("");
            if (isPropertyFlippedUnused()) {
                label.append(PresentationUtils.toVisibilitySymbol(property.getVisibility()));
                label.append(" ");
            }
            if (property.isDerived()) {
                label.append("/ ");
            }
            label.append(rolename);
            ps.setLabel(label.toString());
        }
        else {
            ps.setLabel(rolename);
        }
    }

    /**
     * Index 0 uses the source end and index 1 the target end. Both apply the same forward and
     * sideways offsets along the first or last segment.
     */
    private net.dalvavo.golf.geom2D.Point2 getRoleLabelPosition(int index) {
        if (index == 0) {
            return this.computeSourceEndPoint(27.0, 18.0);
        }
        else {
            return this.computeTargetEndPoint(27.0, 18.0);
        }
    }

    /**
     * Index 0 is placed at the source label point and index 1 at the target label point.
     * constraint anchors are also derived from these two positions.
     */
    private net.dalvavo.golf.geom2D.Point2 getMultiplicityLabelPosition(int index) {
        if (index == 0) {
            return this.computeSourceLabelPoint(18.0, 1.0);
        }
        else {
            return this.computeTargetLabelPoint(18.0, 1.0);
        }
    }

    /**
     * Same two-slot pattern as updateRoleLabels: label 0 shows the multiplicity of member end 1
     * and label 1 that of member end 0, with text from MultiplicityUtil, centred on its label
     * point.
     */
    private void updateMultiplicityLabels() {
        for (int i = 0; i < 2; i++) {
            if (i >= getTargetLabels().size()) {
                LabelPresentation ps = JmodelFactory.eINSTANCE.createLabelPresentation();

                getTargetLabels().add(ps);
            }
            LabelPresentation ps = getTargetLabels().get(i);
            Property memberEnd = getMemberEnd(i == 0 ? 1 : 0);
            ps.setModel(memberEnd);
            // A missing end keeps its slot with an empty text, so the label list stays aligned
            // with the two ends.
            if (memberEnd == null) {
                ps.setLabel("");
            }
            else {
                String label = MultiplicityUtil.getMultiplicity(memberEnd);
                ps.setLabel(label);
            }

            ps.updateBounds();
            net.dalvavo.golf.geom2D.Point2 point = getMultiplicityLabelPosition(i);
            if (point != null) {
                point.setLocation(point.x - ps.getWidth() / 2, point.y - ps.getHeight() / 2);
                ps.setLocation2(point);
            }
        }
    }

    /**
     * Matches by identity on the model element and returns the first bound box. It returns null
     * for a null property or when no box is bound to it, and the width and height computations
     * rely on that null to fall back to the defaults.
     */
    private QualifierBoxPresentation findQualifierBox(Property property) {
        if (property == null) {
            return null;
        }
        Optional<QualifierBoxPresentation> optionalQualifierBox =
                getQualifierBoxes().stream().filter(b -> b.getModelElement() == property).findFirst();
        if (optionalQualifierBox.isPresent()) {
            return optionalQualifierBox.get();
        }
        else {
            return null;
        }
    }

    /**
     * Runs the superclass reroute first and then refreshes the children in a fixed order, with the
     * qualifier boxes last. The first three helpers create any labels that are missing.
     */
    @Override
    public void reroute() {
        super.reroute();
        updateMultiplicityLabels();
        updateRoleLabels();
        updateConstraintLabels();
        updateQualifierBoxes();
    }

    /**
     * Ignores notifications while the presentation is invalid. Otherwise it passes null instead of
     * the feature, so the superclass never sees which feature changed.
     */
    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        if (!isValid()) {
            return;
        }
        super.handleNotification(notifier, null);
    }

    /**
     * Starts from the superclass bounds and passes the role, multiplicity and constraint label
     * lists in turn to accumulateBounds with the same rectangle, which is then returned.
     */
    @Override
    public net.dalvavo.golf.geom2D.GeomRectangle getBounds() {
        net.dalvavo.golf.geom2D.GeomRectangle r = super.getBounds();
        accumulateBounds(getSourceLabels(), r);
        accumulateBounds(getTargetLabels(), r);
        accumulateBounds(getCenterLabels(), r);
        return r;
    }

    /**
     * For the four containment lists, the child is removed through basicRemove, which updates the
     * list and extends the notification chain without calling back into the child. Other IDs go to
     * the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 90 :
                return ((InternalEList<?>) getQualifierBoxes()).basicRemove(otherEnd, msgs);
            case 93 :
                return ((InternalEList<?>) getSourceLabels()).basicRemove(otherEnd, msgs);
            case 94 :
                return ((InternalEList<?>) getTargetLabels()).basicRemove(otherEnd, msgs);
            case 101 :
                return ((InternalEList<?>) getCenterLabels()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID. IDs 84, 85, 102 and 103 read fields, the four list IDs return
     * the lazily created lists, and the rest are computed from the association, the route or the
     * style map on every call.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 84 :
                return getNameDirectionVisible();
            case 85 :
                return getNameDirectionReverse();
            case 86 :
                return getEnd1Aggregation();
            case 87 :
                return getEnd2Aggregation();
            case 88 :
                return isEnd1Navigable();
            case 89 :
                return isEnd2Navigable();
            case 90 :
                return getQualifierBoxes2();
            // With resolve set, the end comes through PackageElementCollector.findMemberEnd.
            // Otherwise it is read directly from the member end list at index 1, or is null.
            case 91 :
                if (resolve)
                    return getEnd1Property();
                return getFirstEnd();
            case 92 :
                if (resolve)
                    return getEnd2Property();
                return getSecondEnd();
            case 93 :
                return getRoleLabels();
            case 94 :
                return getMultiplicityLabels();
            case 95 :
                return computeEnd1Point();
            case 96 :
                return computeEnd2Point();
            case 97 :
                return computeEnd1QualifierWidth();
            case 98 :
                return computeEnd2QualifierWidth();
            case 99 :
                return computeEnd1QualifierHeight();
            case 100 :
                return computeEnd2QualifierHeight();
            case 101 :
                return getConstraintLabels();
            case 102 :
                return isMultiplicityVisible();
            case 103 :
                return isRoleNameVisible();
            case 104 :
                return isVisibilityShown();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Only stored attributes, the lists and the style flag 104 are handled here; computed IDs fall
     * through to super.eSet. Each list write clears the list and then adds all the given elements.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 84 :
                setNameDirectionVisible(((Boolean) newValue).booleanValue());
                return;
            case 85 :
                setNameDirectionReverse(((Integer) newValue).intValue());
                return;
            case 90 :
                getQualifierBoxes2().clear();
                getQualifierBoxes2().addAll((Collection<? extends QualifierBoxPresentation>) newValue);
                return;
            case 93 :
                getRoleLabels().clear();
                getRoleLabels().addAll((Collection<? extends LabelPresentation>) newValue);
                return;
            case 94 :
                getMultiplicityLabels().clear();
                getMultiplicityLabels().addAll((Collection<? extends LabelPresentation>) newValue);
                return;
            case 101 :
                getConstraintLabels().clear();
                getConstraintLabels().addAll((Collection<? extends LabelPresentation>) newValue);
                return;
            case 102 :
                setMultiplicityVisible(((Boolean) newValue).booleanValue());
                return;
            case 103 :
                setRoleNameVisible(((Boolean) newValue).booleanValue());
                return;
            // Writing feature 104 can reroute the whole association, because setVisibilityShown
            // reroutes on a change.
            case 104 :
                setVisibilityShown(((Boolean) newValue).booleanValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets stored attributes to their defaults and empties the lists. Unsetting 104 switches the
     * style flag off through setVisibilityShown, which reroutes only if the flag was on.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 84 :
                setNameDirectionVisible(nameDirectionVisibleDefault);
                return;
            case 85 :
                setNameDirectionReverse(nameDirectionReverseDefault);
                return;
            case 90 :
                getQualifierBoxes2().clear();
                return;
            case 93 :
                getRoleLabels().clear();
                return;
            case 94 :
                getMultiplicityLabels().clear();
                return;
            case 101 :
                getConstraintLabels().clear();
                return;
            case 102 :
                setMultiplicityVisible(defaultMultiplicityVisible);
                return;
            case 103 :
                setRoleNameVisible(defaultRoleNameVisible);
                return;
            case 104 :
                setVisibilityShown(defaultVisibilityShown);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Stored attributes count as set when they differ from their defaults, and lists when they are
     * non-empty. Computed ones are compared live, so feature 97 reads as set whenever
     * defaultQualifierWidth is above zero: the width never drops below that default, while the
     * compared default is 0.0.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 84 :
                return nameDirectionVisible != nameDirectionVisibleDefault;
            case 85 :
                return nameDirectionReverse != nameDirectionReverseDefault;
            case 86 :
                return getSourceAggregation() != defaultEnd1Aggregation;
            case 87 :
                return getTargetAggregation() != defaultEnd2Aggregation;
            case 88 :
                return isSourceNavigable() != defaultEnd1Navigable;
            case 89 :
                return isTargetNavigable() != defaultEnd2Navigable;
            case 90 :
                return qualifierBoxes != null && !qualifierBoxes.isEmpty();
            case 91 :
                return getFirstEnd() != null;
            case 92 :
                return getSecondEnd() != null;
            case 93 :
                return roleLabels != null && !roleLabels.isEmpty();
            case 94 :
                return multiplicityLabels != null && !multiplicityLabels.isEmpty();
            // Because the default is null, features 95 and 96 count as set whenever an end point
            // can be computed.
            case 95 :
                return defaultEnd1Point == null ? getSourceEndPoint() != null
                        : !defaultEnd1Point.equals(getSourceEndPoint());
            case 96 :
                return defaultEnd2Point == null ? getTargetEndPoint() != null
                        : !defaultEnd2Point.equals(getTargetEndPoint());
            case 97 :
                return getSourceMarginX() != defaultEnd1X;
            case 98 :
                return getSourceMarginY() != defaultEnd2X;
            case 99 :
                return getTargetMarginX() != defaultEnd1Y;
            case 100 :
                return getTargetMarginY() != defaultEnd2Y;
            case 101 :
                return constraintLabels != null && !constraintLabels.isEmpty();
            case 102 :
                return multiplicityVisible != defaultMultiplicityVisible;
            case 103 :
                return roleNameVisible != defaultRoleNameVisible;
            case 104 :
                return isPropertyFlippedUnused();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates this class's IDs to those of BinaryRelationNameDirectionPresentation: 84 becomes
     * 0, 85 becomes 1 and any other ID becomes -1. eDerivedStructuralFeatureID below is the exact
     * inverse.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == BinaryRelationNameDirectionPresentation.class) {
            switch (derivedFeatureID) {
                case 84 :
                    return 0;
                case 85 :
                    return 1;
                default :
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == BinaryRelationNameDirectionPresentation.class) {
            switch (baseFeatureID) {
                case 0 :
                    return 84;
                case 1 :
                    return 85;
                default :
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Dispatches operation IDs 72 to 77. The point operations unbox their two Double arguments, so
     * a null or non-Double argument fails with an exception.
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 72 :
                return isSourceFlipped();
            case 73 :
                return isTargetFlipped();
            case 74 :
                return computeSourceEndPoint((Double) arguments.get(0), (Double) arguments.get(1));
            case 75 :
                return computeTargetEndPoint((Double) arguments.get(0), (Double) arguments.get(1));
            case 76 :
                return computeSourceLabelPoint((Double) arguments.get(0), (Double) arguments.get(1));
            case 77 :
                return computeTargetLabelPoint((Double) arguments.get(0), (Double) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * Appends the four stored flags. A proxy prints only the superclass text.
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (nameDirectionVisible: "); //$NON-NLS-1$
        result.append(nameDirectionVisible);
        result.append(", nameDirectionReverse: "); //$NON-NLS-1$
        result.append(nameDirectionReverse);
        result.append(", multiplicityVisibility: "); //$NON-NLS-1$
        result.append(multiplicityVisible);
        result.append(", roleNameVisibility: "); //$NON-NLS-1$
        result.append(roleNameVisible);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean isDirectionShown() {
        return this.getNameDirectionVisible();
    }

    /**
     * Compares before setting, so an unchanged value sends no notification.
     */
    @Override
    public void setDirectionShown(boolean b) {
        if (this.getNameDirectionVisible() != b) {
            this.setNameDirectionVisible(b);
        }
    }

    @Override
    public int getDirection() {
        return this.getNameDirectionReverse();
    }

    @Override
    public void setDirection(int direction) {
        if (this.getDirection() != direction) {
            this.setNameDirectionReverse(direction);
        }
    }

    /**
     * Parses with Integer.parseInt, so "12" sets direction 12. A non-numeric or null string throws
     * NumberFormatException before anything changes.
     */
    public void setNameDirectionReverseText(String newReverseName) {
        int reverseInt = Integer.parseInt(newReverseName);

        this.setDirection(reverseInt);
    }

    /**
     * Index 0 is the source link point and 1 the target link point, matching the box order in
     * updateQualifierBoxes.
     */
    private net.dalvavo.golf.geom2D.Point2 getEndAnchorPoint(int i) {
        if (i == 0) {
            return this.getSourceEndPoint();
        }
        else {
            return this.getTargetEndPoint();
        }
    }

    /**
     * Calls super.getBendPoints instead of the override below, because that override computes end
     * points through this method and would otherwise recurse. When there are no bend points, the
     * segment points are used instead.
     */
    private net.dalvavo.golf.geom2D.Point2[] getEndPoints2() {
        net.dalvavo.golf.geom2D.Point2[] allPoints = super.getBendPoints().toArray(new net.dalvavo.golf.geom2D.Point2[0]);
        if ((allPoints == null) || (allPoints.length == 0)) {
            allPoints = getSegments().toArray(new net.dalvavo.golf.geom2D.Point2[0]);
        }
        return allPoints;
    }

    /**
     * The width is the widest qualifier text plus 20, floored at defaultQualifierWidth. For texts
     * measuring 15 and 30 the result is max(35, 50, 40) = 50. With no bound box or no qualifiers,
     * the result is the default.
     */
    private double computeQualifierBoxWidth(Property end) {
        QualifierBoxPresentation qualifierBoxPresentation = findQualifierBox(end);
        if (qualifierBoxPresentation == null) {
            return defaultQualifierWidth;
        }

        List<Property> qualifiers = end.getQualifiers();
        double qualifierWidth = 0.0;
        for (int i = 0; i < qualifiers.size(); i++) {
            String text = qualifierBoxPresentation.getQualifierValue(qualifiers.get(i));
            double w = FontUtils.measureTextWidth(this.getLabel2().getFont(), text);

            qualifierWidth = Math.max(w + 20.0, qualifierWidth);
        }

        qualifierWidth = Math.max(qualifierWidth, defaultQualifierWidth);
        return qualifierWidth;
    }

    /**
     * Every row is taken to be as tall as the first qualifier text plus 4, and the trailing gap of
     * 4 is dropped. Three rows of text height 12 give 16 × 3 − 4 = 44, while one row gives 12,
     * which is then raised to defaultQualifierHeight.
     */
    private double computeQualifierBoxHeight(Property end) {
        QualifierBoxPresentation qualifierBoxPresentation = findQualifierBox(end);
        if (qualifierBoxPresentation == null) {
            return defaultQualifierHeight;
        }

        List<Property> qualifiers = end.getQualifiers();
        double height = 0;
        if (!qualifiers.isEmpty()) {
            // the height of the first qualifier is used for every row
            String text = qualifierBoxPresentation.getQualifierValue(qualifiers.get(0));
            double h = FontUtils.measureTextHeight(this.getLabel2().getFont(), text)
                    + 4.0;

            height = h * qualifiers.size() - 4.0;
        }

        height = Math.max(height, defaultQualifierHeight);
        return height;
    }

    /**
     * An end counts as flipped when it has qualifiers. Source checks member end 1, isTargetFlipped
     * checks member end 0, and a missing end is never flipped.
     */
    @Override
    public boolean isSourceFlipped() {
        return hasEndQualifiers(1);
    }

    @Override
    public boolean isTargetFlipped() {
        return hasEndQualifiers(0);
    }

    private boolean hasEndQualifiers(int index) {
        Property end = this.getMemberEnd(index);
        if (end == null) {
            return false;
        }
        return this.hasQualifiers(end);
    }

    private boolean hasQualifiers(Property end) {
        return end == null ? false : (!(end.getQualifiers().isEmpty()));
    }

    /**
     * Returns the bend points, cut at the qualifier boxes of both ends if there are any.
     */
    @Override
    public List<net.dalvavo.golf.geom2D.Point2> getBendPoints() {
        // Each flipped end gets a rectangle at its link point, sized by its qualifier width and
        // height. The route is searched for the first segment crossing that rectangle, and
        // spliceEndPoints cuts the route there. An empty list is returned when the route is empty,
        // an end point is missing or no crossing is found.
        List<net.dalvavo.golf.geom2D.Point2> points = super.getBendPoints();
        if (!isSourceFlipped() && !isTargetFlipped()) {
            return points;
        }

        if ((points == null) || (points.isEmpty())) {
            return Lists.newArrayList();
        }

        net.dalvavo.golf.geom2D.Point2[] allPoints = points.toArray(new net.dalvavo.golf.geom2D.Point2[0]);
        int[] endVertex = new int[] { -1, -1 };
        net.dalvavo.golf.geom2D.Point2[] endPoint = new net.dalvavo.golf.geom2D.Point2[] { null, null };

        if (isSourceFlipped()) {
            net.dalvavo.golf.geom2D.Point2 sourceEndPoint = getSourceEndPoint();
            if (sourceEndPoint == null) {
                return Lists.newArrayList();
            }
            // The source rectangle starts at the source link point and uses member end 1's
            // qualifier width and height, the same placement computeLinkPoint chose for that box.
            net.dalvavo.golf.geom2D.GeomRectangle rect = new net.dalvavo.golf.geom2D.GeomRectangle(sourceEndPoint.x,
                    sourceEndPoint.y, this.getSourceMarginX(), this.getTargetMarginX());
            // only the first three segments from the source end are checked
            int maxA1 = 3;
            for (int i = 0; i < maxA1 && i < allPoints.length - 1; i++) {
                // Segment i runs from vertex i+1 back to vertex i. On the first hit, endVertex[0]
                // records i and endPoint[0] the crossing, so vertex i will later be replaced by
                // that crossing.
                endPoint[0] = rect.intersectSegment(allPoints[i + 1].x, allPoints[i + 1].y, allPoints[i].x, allPoints[i].y);
                if (endPoint[0] != null) {
                    endVertex[0] = i;
                    break;
                }
            }
        }
        if (isTargetFlipped()) {
            int length = allPoints.length;
            net.dalvavo.golf.geom2D.Point2 targetEndPoint = this.getTargetEndPoint();
            if (targetEndPoint == null) {
                return Lists.newArrayList();
            }
            net.dalvavo.golf.geom2D.GeomRectangle rect = new net.dalvavo.golf.geom2D.GeomRectangle(targetEndPoint.x,
                    targetEndPoint.y, this.getSourceMarginY(), this.getTargetMarginY());
            // only the last three segments from the target end are checked
            int maxA2 = 3;
            // Walks backwards from the last segment. The condition length - i - 1 > 0 keeps index
            // length - i - 2 in range, and a hit stores the later vertex of that segment in
            // endVertex[1].
            for (int i = 0; i < maxA2 && length - i - 1 > 0; i++) {
                endPoint[1] = rect.intersectSegment(allPoints[length - i - 2].x, allPoints[length - i - 2].y,
                        allPoints[length - i - 1].x, allPoints[length - i - 1].y);
                if (endPoint[1] != null) {
                    endVertex[1] = length - i - 1;
                    break;
                }
            }
        }
        net.dalvavo.golf.geom2D.Point2[] splicedPoints = spliceEndPoints(allPoints, endVertex, endPoint);
        points = splicedPoints != null
                ? Arrays.asList(splicedPoints) : Lists.newArrayList();
        return points;
    }

    /**
     * Cuts the route at the recorded vertexes and swaps in the crossing points. With five points
     * P0..P4, {1, 4} gives [S, P2, P3, T], {1, -1} gives [S, P2, P3, P4] and {-1, 3} gives [P0,
     * P1, P2, T]. Returns null when neither end was cut.
     */
    private net.dalvavo.golf.geom2D.Point2[] spliceEndPoints(net.dalvavo.golf.geom2D.Point2[] allPoints, int[] endVertex,
            net.dalvavo.golf.geom2D.Point2[] endPoint) {
        net.dalvavo.golf.geom2D.Point2[] points = null;

        int endVertex1 = endVertex[0];
        int endVertex2 = endVertex[1];
        net.dalvavo.golf.geom2D.Point2 sourceEndPoint = endPoint[0];
        net.dalvavo.golf.geom2D.Point2 targetEndPoint = endPoint[1];
        // If both vertexes are set but the target one is not after the source one, this test fails
        // and only the source cut is applied.
        if (endVertex1 >= 0 && endVertex2 >= 0 && endVertex2 > endVertex1) {
            // keep the points between both cut vertexes and replace both ends.
            int sz = endVertex2 + 1 - endVertex1;
            points = new net.dalvavo.golf.geom2D.Point2[sz];
            System.arraycopy(allPoints, endVertex1, points, 0, sz);
            points[0] = sourceEndPoint;
            points[endVertex2 - endVertex1] = targetEndPoint;
        }
        else if (endVertex1 >= 0) {
            int sz = allPoints.length - endVertex1;
            points = new net.dalvavo.golf.geom2D.Point2[sz];
            System.arraycopy(allPoints, endVertex1, points, 0, sz);
            // replace first one with computed point.
            points[0] = sourceEndPoint;
        }
        else if (endVertex2 >= 0) {
            int sz = endVertex2 + 1;
            points = new net.dalvavo.golf.geom2D.Point2[sz];
            System.arraycopy(allPoints, 0, points, 0, sz);
            // replace last one with computed point.
            points[endVertex2] = targetEndPoint;
        }
        return points;
    }

    /**
     * Compares by identity with the first two member ends and returns 0 when the property matches
     * neither. The association needs at least two member ends, since both indexes are read.
     */
    private int indexOfMemberEnd(Property end) {
        int index = 0;
        for (int i = 0; i < 2; i++) {
            if (getAssociation().getMemberEnds().get(i) == end) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static double getDefaultQualifierHeight() {
        return defaultQualifierHeight;
    }

    /**
     * Static, so the new value applies to every association presentation at its next size
     * computation.
     */
    public static void setDefaultQualifierHeight(double aDefaultQualifierHeight) {
        defaultQualifierHeight = aDefaultQualifierHeight;
    }

    public static double getDefaultQualifierWidth() {
        return defaultQualifierWidth;
    }

    public static void setDefaultQualifierWidth(double aDefaultQualifierWidth) {
        defaultQualifierWidth = aDefaultQualifierWidth;
    }

    /**
     * Runs this class's diagram and child checks before the superclass validation.
     */
    @Override
    public void validate(ProjectModelAccess project) {
        validateDiagram(project);
        checkRoleLabels();
        checkQualifierBoxes();
        checkMultiplicityLabels();

        super.validate(project);
    }

    /**
     * A presentation with no diagram is skipped. Otherwise the diagram must belong to the project
     * and must list this presentation among its presentations, and each failure is reported
     * separately.
     */
    private void validateDiagram(ProjectModelAccess project) {
        UMLDiagram diagram = getDiagram();
        if (diagram == null)
            return;
        if (!project.contains(diagram)) {
            reportMissingEntity(this, "diagram");
        }
        if (!diagram.getPresentations().contains(this)) {
            reportNotInverse(this, "diagram");
        }
    }

    /**
     * Null entries are reported and skipped. Every other role label must name this presentation as
     * its parent presentation.
     */
    private void checkRoleLabels() {
        for (LabelPresentation ps : this.getSourceLabels()) {
            if (ps == null) {
                reportNull(this, "rolePs");
                continue;
            }
            if (ps.getParentPresentation() != this)
                reportNotInverse(this, "rolePs");
        }
    }

    /**
     * Same rule as the role label check, applied to the qualifier boxes and reported under
     * qualifierBoxPs.
     */
    protected void checkQualifierBoxes() {
        for (QualifierBoxPresentation ps : this.getQualifierBoxes()) {
            if (ps == null) {
                reportNull(this, "qualifierBoxPs");
                continue;
            }
            if (ps.getParentPresentation() != this)
                reportNotInverse(this, "qualifierBoxPs");
        }
    }

    /**
     * Same rule applied to the multiplicity labels, reported under multiplicityPs.
     */
    private void checkMultiplicityLabels() {
        for (LabelPresentation ps : this.getTargetLabels()) {
            if (ps == null) {
                reportNull(this, "multiplicityPs");
                continue;
            }
            if (ps.getParentPresentation() != this)
                reportNotInverse(this, "multiplicityPs");
        }
    }

    /**
     * Returns the center labels that show a constraint of the given property.
     */
    private List<LabelPresentation> findConstraintLabels(Property property) {
        // Calls ConstraintUtil.getConstraints again for each center label and keeps a label when
        // its model is one of those constraints. The result keeps center-list order.
        return getCenterLabels().stream().filter(o -> ConstraintUtil.getConstraints(property).contains(
                o.getModelElement())).collect(Collectors.toList());
    }

    /**
     * Updates the constraint labels of both member ends and removes the labels whose constraint is gone.
     */
    private void updateConstraintLabels() {
        // Collects, creates and lays out the labels of every member end, then drops any center
        // label that was not collected. With no association model, every center label is removed.
        List<LabelPresentation> constraintLabels = new ArrayList<LabelPresentation>();
        Association association = this.getAssociation();
        if (association != null) {
            EList<Property> memberEnds = association.getMemberEnds();
            memberEnds.forEach(p -> constraintLabels.addAll(collectConstraintLabels(p)));
        }

        // removeIf on the containment list takes the stale labels out of this presentation.
        getCenterLabels().removeIf(ps -> !constraintLabels.contains(ps));
    }

    private List<LabelPresentation> collectConstraintLabels(final Property property) {
        List<LabelPresentation> constraintLabels = ensureConstraintLabels(property);
        for (int i = 0; i < constraintLabels.size(); i++) {
            layoutConstraintLabel(constraintLabels, i);
        }
        return constraintLabels;
    }

    /**
     * Pads the property's labels up to one per constraint, binds label i to constraint i, prunes
     * dependents outside any editing domain and links each label to all the others. With three
     * constraints and one existing label, two labels are created and each label ends up linked to
     * the other two.
     */
    private List<LabelPresentation> ensureConstraintLabels(final Property property) {
        List<Constraint> constraints = ConstraintUtil.getConstraints(property);
        List<LabelPresentation> result = findConstraintLabels(property);

        // new labels take over the local movement of the existing ones
        net.dalvavo.golf.geom2D.Box labelLocalMovement = result.isEmpty() ? null : result.get(0).getLocalMovement();

        while (result.size() < constraints.size()) {
            LabelPresentation ps = JmodelFactory.eINSTANCE.createLabelPresentation();

            // The width is measured from getFormattedConstraint for the position the new label
            // will take.
            double maxWidth = measureMaxWidth(ps, getFormattedConstraint(result.size()));
            ps.setWidth(maxWidth);
            if (labelLocalMovement != null) {
                // A new Box is built so the new label does not share the first label's movement
                // object.
                ps.setLocalMovement(new net.dalvavo.golf.geom2D.Box(labelLocalMovement));
            }

            result.add(ps);
            getCenterLabels().add(ps);
        }

        // bind presentations to model instances
        for (int i = 0; i < constraints.size(); i++) {
            // Labels are taken in center-list order, so binding by position can move an existing
            // label to a different constraint of the same property.
            result.get(i).setModel(constraints.get(i));
        }

        // clean up dependent presentations which are not contained in an editing domain
        result.forEach((LabelPresentation ps) -> {
            // A dependent for which getEditingDomainFor returns null belongs to no editing domain
            // and is removed.
            ps.getDependentPresentations().removeIf(
                    lp -> (AdapterFactoryEditingDomain.getEditingDomainFor(lp) == null));
        });

        // assign other ps to each ps
        for (final LabelPresentation ps : result) {
            // The linked list is rebuilt from scratch on every call, so it always holds exactly
            // the other labels of the same property.
            ps.getAllLinkedPresentations().clear();
            List<LabelPresentation> imp = new ArrayList<LabelPresentation>(result);
            imp.remove(ps);
            ps.getAllLinkedPresentations().addAll(imp);
        }

        return result;
    }

    /**
     * Takes the member end from the first constrained element of the label's constraint, so the
     * model must be a Constraint whose first constrained element is a Property. The text is the
     * braced constraint i of that end.
     */
    private void layoutConstraintLabel(List<LabelPresentation> constraintPsList, int i) {
        LabelPresentation psAtI = constraintPsList.get(i);

        Constraint constraint = (Constraint) psAtI.getModelElement();
        Property p = (Property) constraint.getConstrainedElements().get(0);
        int targetSideMemberEndIndex = this.indexOfMemberEnd(p);
        net.dalvavo.golf.geom2D.Point2 firstP = this.getConstraintAnchor(targetSideMemberEndIndex);
        String text = getConstraintText(targetSideMemberEndIndex, i);
        psAtI.setLabel(text);
        psAtI.updateBounds();
        // Auto-resizing labels are re-measured from the new text after updateBounds.
        if (psAtI.isDoAutoResize()) {
            psAtI.setHeight(computeLabelHeight(psAtI));
            psAtI.setWidth(measureMaxWidth(psAtI, text));
        }
        // Centres the label horizontally on the anchor and stacks it below the anchor by the
        // heights of the labels before it. A null anchor leaves the location unchanged.
        if (firstP != null) {
            double yOffset = computeConstraintOffset(constraintPsList, i);

            psAtI.setLocation2(new net.dalvavo.golf.geom2D.Point2(firstP.x - psAtI.getWidth() / 2, firstP.y
                    + yOffset));
        }
    }

    /**
     * Sums the heights of the labels before index i, found with equals. For heights 14 and 14, the
     * third label gets an offset of 28. Without a model the offset is 0.
     */
    private double computeConstraintOffset(List<LabelPresentation> constraintPsList, int i) {
        // sum of the heights of the preceding labels
        double yOffset = 0;
        if (getModelElement() == null) {
            return yOffset;
        }
        for (int j = 0; j < constraintPsList.size(); j++) {
            LabelPresentation psAtJ = constraintPsList.get(j);
            if (psAtJ.equals(constraintPsList.get(i))) {
                break;
            }
            yOffset += psAtJ.getHeight();
        }
        return yOffset;
    }

    /**
     * Member end 0 takes the target multiplicity position moved 13.5 left, and any other index
     * takes the source position moved 13.5 right; both then move 9 down. The point returned by
     * getMultiplicityLabelPosition is modified in place and returned.
     */
    public net.dalvavo.golf.geom2D.Point2 getConstraintAnchor(int memberEndIndex) {
        net.dalvavo.golf.geom2D.Point2 firstPoint = null;
        if (memberEndIndex == 0) {
            firstPoint = this.getMultiplicityLabelPosition(1);
            firstPoint.x = firstPoint.x - 13.5;
        }
        else {
            firstPoint = this.getMultiplicityLabelPosition(0);
            firstPoint.x = firstPoint.x + 13.5;
        }
        firstPoint.y = firstPoint.y + 9;
        return firstPoint;
    }

    /**
     * Returns the total height of the first constraint texts of the given member end.
     */
    protected int computeConstraintsHeight(int memberEndIndex, int displayedConstraintCount) {
        int height = 0;
        for (int i = 0; i < displayedConstraintCount; i++) {
            String text = getConstraintText(memberEndIndex, i);
            // The += adds a double to an int, so Java truncates after each step: heights 12.7 and
            // 12.7 total 24, not 25.
            height += FontUtils.measureTextHeight(this.getLabel2().getFont(), text);
        }
        return height;
    }

    /**
     * Wraps non-empty constraint text in braces, so ordered becomes {ordered}. A missing
     * constraint or empty text gives an empty string.
     */
    private String getConstraintText(int memberEndIndex, int i) {
        Constraint constraint = getConstraint(memberEndIndex, i);
        if (constraint != null) {
            String text = ConstraintUtil.getText(constraint);
            if (text.equals("")) {
                return text;
            }
            StringBuilder result = new StringBuilder();
            result.append("{");
            result.append(text);
            result.append("}");
            return result.toString();
        }
        else {
            return "";
        }
    }

    /**
     * Returns null when there is no model or when i is outside the end's constraint list.
     * memberEndIndex must be a valid index into the member end list.
     */
    private Constraint getConstraint(int memberEndIndex, int i) {
        if (getModelElement() == null) {
            return null;
        }
        Association association = getAssociation();
        EList<Property> memberEnds = association.getMemberEnds();
        Property memberEnd = memberEnds.get(memberEndIndex);

        List<Constraint> constraints = ConstraintUtil.getConstraints(memberEnd);
        // constraint not found
        if (memberEnd == null || constraints.size() <= i || i < 0) {
            return null;
        }
        return constraints.get(i);
    }

    /**
     * The center label switch is stored in the multiplicity visibility flag and the source label
     * switch in the role name flag. These interface pairs map onto those fields as they stand.
     */
    @Override
    public boolean isCenterLabelShown() {
        return this.isMultiplicityVisible();
    }

    @Override
    public void setCenterLabelShown(boolean isCenterLabelShown) {
        this.setMultiplicityVisible(isCenterLabelShown);
    }

    @Override
    public boolean isSourceLabelShown() {
        return this.isRoleNameVisible();
    }

    @Override
    public void setSourceLabelShown(boolean isSourceLabelShown) {
        this.setRoleNameVisible(isSourceLabelShown);
    }

    /**
     * Turns an anchor on the end's outline into the top-left corner of a qualifierW × qualifierH
     * box placed outside the side the anchor lies on. Right-edge tests use a tolerance of 2e-5 and
     * the others 2e-4. For an end at x 100 with width 80, an anchor at (180, 70) and a 40 × 30
     * box, the right-edge case gives (180, 55).
     */
    private net.dalvavo.golf.geom2D.Point2 computeLinkPoint(RectPresentation end, net.dalvavo.golf.geom2D.Point2 anchor, double qualifierW,
            double qualifierH) {
        net.dalvavo.golf.geom2D.Point2 linkPoint = new net.dalvavo.golf.geom2D.Point2();

        // The template parameter rectangle counts only when it is visible and isOuterAnchored
        // holds for the classifier. In that case its edges are tested before the end's own edges.
        net.dalvavo.golf.geom2D.GeomRectangle stereotypeRect2 = null;
        if (end instanceof ClassifierPresentation) {
            ClassifierPresentation classifierPs = (ClassifierPresentation) end;
            if (classifierPs.isTemplateParameterVisible() && isOuterAnchored(classifierPs)) {
                stereotypeRect2 = classifierPs.getTemplateParameterBounds();
            }
        }
        // entity's frame rect exists
        if (null != stereotypeRect2) {
            net.dalvavo.golf.geom2D.GeomRectangle stereotypeRect = stereotypeRect2;
            if (Math.abs(anchor.x - (stereotypeRect.x + stereotypeRect.getWidth())) < 2.e-5) {
                linkPoint.moveTo(anchor.x, anchor.y - qualifierH / 2.0);
            }
            else if (Math.abs(anchor.x - stereotypeRect.x) < 2.e-4) {
                // An anchor on the template rectangle's left edge puts the box to the left. If the
                // box then overlaps the end's location, it is lifted to sit just above the end.
                linkPoint.moveTo(anchor.x - qualifierW, anchor.y - qualifierH / 2.0);

                if (end.getLocation().intersects(linkPoint.x, linkPoint.y, qualifierW, qualifierH)) {
                    linkPoint.moveTo(anchor.x - qualifierW, end.getLocation2().y - qualifierH);
                }
            }
            else if (Math.abs(anchor.y - stereotypeRect.y) < 2.e-4) {
                linkPoint.moveTo(anchor.x - qualifierW / 2.0, anchor.y - qualifierH);
            }
            else if (Math.abs(anchor.x - (end.getLocation2().x + end.getWidth())) < 2.e-5) {
                linkPoint.moveTo(anchor.x, anchor.y - qualifierH / 2.0);
                if (stereotypeRect.intersects(linkPoint.x, linkPoint.y, qualifierW, qualifierH)) {
                    linkPoint.moveTo(anchor.x, stereotypeRect.y + stereotypeRect.getHeight());
                }
            }
            else if (Math.abs(anchor.x - end.getLocation2().x) < 2.e-4) {
                linkPoint.moveTo(anchor.x - qualifierW, anchor.y - qualifierH / 2.0);
            }
            else if (Math.abs(anchor.y - end.getLocation2().y) < 2.e-4) {
                linkPoint.moveTo(anchor.x - qualifierW / 2.0, anchor.y - qualifierH);
                if (stereotypeRect.intersects(linkPoint.x, linkPoint.y, qualifierW, qualifierH)) {
                    linkPoint.moveTo(stereotypeRect.x - qualifierW, anchor.y - qualifierH);
                }
            }
            else {
                // Any other anchor puts the box below it, centred horizontally.
                linkPoint.moveTo(anchor.x - qualifierW / 2.0, anchor.y);
            }
        }
        // entity's frame rect does not exist
        else {
            // Without a template rectangle, only the end's right, left and top edges are tested,
            // in that order. Any other anchor puts the box centred below it.
            if (Math.abs(anchor.x - (end.getLocation2().x + end.getWidth())) < 2.e-5) {
                linkPoint.moveTo(anchor.x, anchor.y - qualifierH / 2.0);
            }
            else if (Math.abs(anchor.x - end.getLocation2().x) < 2.e-4) {
                linkPoint.moveTo(anchor.x - qualifierW, anchor.y - qualifierH / 2.0);
            }
            else if (Math.abs(anchor.y - end.getLocation2().y) < 2.e-4) {
                linkPoint.moveTo(anchor.x - qualifierW / 2.0, anchor.y - qualifierH);
            }
            else {
                linkPoint.moveTo(anchor.x - qualifierW / 2.0, anchor.y);
            }
        }

        return linkPoint;
    }

    /**
     * Reads the visibility-shown style flag, which updateLabel uses for the visibility prefix and
     * eIsSet reports for feature 104.
     */
    @Override
    public boolean isPropertyFlippedUnused() {
        return this.isVisibilityShown();
    }

    @Override
    public void setVisibilityShownUnused(boolean isFlipped) {
        this.setVisibilityShown(isFlipped);
    }

    /**
     * Any key containing font.color.subitem is accepted here. Other keys go to
     * super.isSupportedStyleKey.
     */
    @Override
    public boolean isStyleKeySupported(String styleKey) {
        if (styleKey.indexOf("font.color.subitem") != -1) {
            return true;
        }
        return super.isSupportedStyleKey(styleKey);
    }

    /**
     * The old model is read before super.setModel replaces it, and notifyModelChanged is called
     * only when there was an old model.
     */
    @Override
    public void setModel(Object model) {
        EObject oldValue = getModelElement();
        super.setModel(model);
        if (oldValue != null) {
            notifyModelChanged((EObject) model, oldValue);
        }
    }

    private void notifyModelChanged(EObject newValue, EObject oldValue) {
    }

    /**
     * Keys containing font.color.subitem default to "#000000". The superclass handles every other
     * key.
     */
    @Override
    public String getDefaultStyleFromSystem(String key) {
        if (key.indexOf("font.color.subitem") != -1) {
            return "#000000";
        }
        return super.getDefaultStyleFromSystem(key);
    }

    /**
     * synonym to getElements
     * @return EList
     */
    public EList<? extends Element> getEndElements() {
        // With an association, the list holds the source end and then the target end as
        // getSourceEnd and getTargetEnd return them. Without one, the list is empty.
        EList<Element> result = new BasicEList();
        if (this.getAssociation() != null) {
            result.add(this.getSourceEnd());
            result.add(this.getTargetEnd());
        }
        return result;
    }

    /**
     * Return false if @param p does not match this
     */
    @Override
    public boolean isSameAs(Presentation p) {
        // Only another AssociationPresentationImpl can match. Role name visibility, name direction
        // visibility and direction must all agree before the superclass comparison runs.
        if (!(p instanceof AssociationPresentationImpl)) {
            return false;
        }
        AssociationPresentationImpl asp = (AssociationPresentationImpl) p;
        // Return false if role name visibility or name direction is different
        if (asp.isRoleNameVisible() != this.isRoleNameVisible()) {
            return false;
        }
        if (asp.getNameDirectionVisible() != this.getNameDirectionVisible()) {
            return false;
        }
        if (asp.getNameDirectionReverse() != this.getNameDirectionReverse()) {
            return false;
        }

        return super.isSameAs(p);
    }

    @Override
    public void copyFrom(Presentation fromP) {
        super.copyFrom(fromP);
        if (!(fromP instanceof AssociationPresentationImpl)) {
            return;
        }
        AssociationPresentationImpl asp = (AssociationPresentationImpl) fromP;
        this.setRoleNameVisible(asp.isRoleNameVisible());
        this.setNameDirectionReverse(asp.getNameDirectionReverse());
        this.setNameDirectionVisible(asp.getNameDirectionVisible());
        return;
    }

    /**
     * Starts at the first segment point and moves forwardOffsetX1 along the unit direction towards
     * the second point, then forwardOffsetY1 along the normal (y, −x) of that direction. When the
     * first two points are closer than the tolerance in squared distance, there is no direction,
     * so points[0] is returned without any offset. At least two points are needed.
     */
    @Override
    public net.dalvavo.golf.geom2D.Point2 computeSourceEndPoint(double forwardOffsetX1, double forwardOffsetY1) {
        net.dalvavo.golf.geom2D.Point2[] points = this.getSegmentPoints();
        if (points == null) {
            return null;
        }
        // hard-coded
        double TOLERANCE = 1.0e-5;
        if (points[0].distanceSq(points[1]) < TOLERANCE) {
            return points[0];
        }
        // out position = first point
        net.dalvavo.golf.geom2D.Point2 firstP = new net.dalvavo.golf.geom2D.Point2(points[0]);
        // (forward) toward the next
        // (line direction vector)
        net.dalvavo.golf.geom2D.Box norm1 = new net.dalvavo.golf.geom2D.Box(points[0], points[1]);

        norm1.normalize();
        // (normal) 2nd vector
        net.dalvavo.golf.geom2D.Box norm2 = new net.dalvavo.golf.geom2D.Box(norm1.y, -norm1.x);

        // The normal was built from the unit direction before scaling, so the sideways shift is
        // exactly forwardOffsetY1 long.
        norm1.scale(forwardOffsetX1);
        firstP.translateBy(norm1);
        norm2.scale(forwardOffsetY1);
        firstP.translateBy(norm2);
        return firstP;
    }

    /**
     * Mirror of computeSourceEndPoint at the last point, moving towards the next-to-last point and
     * along the normal (−y, x).
     */
    @Override
    public net.dalvavo.golf.geom2D.Point2 computeTargetEndPoint(double forwardOffsetX2, double forwardOffsetY2) {
        net.dalvavo.golf.geom2D.Point2[] points = this.getSegmentPoints();
        if (points == null) {
            return null;
        }

        int size = points.length;
        int sizeMinusOne = size - 1;
        // hard-coded
        double TOLERANCE = 1.0e-5;
        if (points[sizeMinusOne].distanceSq(points[sizeMinusOne - 1]) < TOLERANCE) {
            return points[sizeMinusOne];
        }
        // out position = last point
        net.dalvavo.golf.geom2D.Point2 firstP = new net.dalvavo.golf.geom2D.Point2(points[sizeMinusOne]);
        // (forward) toward the previous
        // (line direction vector)
        net.dalvavo.golf.geom2D.Box norm1 = new net.dalvavo.golf.geom2D.Box(points[sizeMinusOne], points[sizeMinusOne - 1]);

        norm1.normalize();
        // (normal) 2nd vector
        net.dalvavo.golf.geom2D.Box norm2 = new net.dalvavo.golf.geom2D.Box(-norm1.y, norm1.x);

        norm1.scale(forwardOffsetX2);
        firstP.translateBy(norm1);
        norm2.scale(forwardOffsetY2);
        firstP.translateBy(norm2);

        return firstP;
    }

    /**
     * Like computeSourceEndPoint, but the normal (−y, x) is built after the direction has been
     * scaled. The sideways shift is therefore forwardOffsetX1 × forwardOffsetY1 long: with 18 and
     * 1 from getMultiplicityLabelPosition, it is 18 units.
     */
    @Override
    public net.dalvavo.golf.geom2D.Point2 computeSourceLabelPoint(double forwardOffsetX1, double forwardOffsetY1) {
        net.dalvavo.golf.geom2D.Point2[] points = this.getSegmentPoints();
        if (points == null) {
            return null;
        }
        // hard-coded
        double TOLERANCE = 1.0e-5;
        if (points[0].distanceSq(points[1]) < TOLERANCE) {
            return points[0];
        }
        // out position = first point
        net.dalvavo.golf.geom2D.Point2 firstP = new net.dalvavo.golf.geom2D.Point2(points[0]);
        // (forward) toward the next
        // (line direction vector)
        net.dalvavo.golf.geom2D.Box norm1 = new net.dalvavo.golf.geom2D.Box(points[0], points[1]);

        norm1.normalize();
        norm1.scale(forwardOffsetX1);
        firstP.translateBy(norm1);
        // (normal) 2nd vector
        net.dalvavo.golf.geom2D.Box norm2 = new net.dalvavo.golf.geom2D.Box(-norm1.y, norm1.x);

        norm2.scale(forwardOffsetY1);
        firstP.translateBy(norm2);
        return firstP;
    }

    /**
     * Mirror of computeSourceLabelPoint at the last point, with the normal (y, −x), also built
     * from the already scaled direction.
     */
    @Override
    public net.dalvavo.golf.geom2D.Point2 computeTargetLabelPoint(double forwardOffsetX2, double forwardOffsetY2) {
        net.dalvavo.golf.geom2D.Point2[] points = this.getSegmentPoints();
        if (points == null) {
            return null;
        }

        int size = points.length;
        int sizeMinusOne = size - 1;
        // hard-coded
        double TOLERANCE = 1.0e-5;
        if (points[sizeMinusOne].distanceSq(points[sizeMinusOne - 1]) < TOLERANCE) {
            return points[sizeMinusOne];
        }
        // out position = last point
        net.dalvavo.golf.geom2D.Point2 firstP = new net.dalvavo.golf.geom2D.Point2(points[sizeMinusOne]);
        // (forward) toward the previous
        // (line direction vector)
        net.dalvavo.golf.geom2D.Box norm1 = new net.dalvavo.golf.geom2D.Box(points[sizeMinusOne], points[sizeMinusOne - 1]);

        norm1.normalize();
        norm1.scale(forwardOffsetX2);
        firstP.translateBy(norm1);
        // (normal) 2nd vector
        net.dalvavo.golf.geom2D.Box norm2 = new net.dalvavo.golf.geom2D.Box(norm1.y, -norm1.x);

        norm2.scale(forwardOffsetY2);
        firstP.translateBy(norm2);

        return firstP;
    }

    /**
     * Casts the model element, so a model that is not an Association raises ClassCastException.
     * isObjectValid rejects such models.
     */
    protected Association getAssociation() {
        return (Association) getModelElement();
    }

    @Override
    public List getElements() {
      // Returns the same two-end list as getEndElements.
      return getEndElements();
    }

    /**
     * True when any multiplicity label is visible. An empty list gives false.
     */
    @Override
    public boolean isTargetLabelShown() {
        for (LabelPresentation label : getTargetLabels()) {
            if (label.isVisibility()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same visibility to every multiplicity label currently in the list.
     */
    @Override
    public void setTargetLabelShown(boolean f) {
        for (LabelPresentation label : getTargetLabels()) {
            label.setVisibility(f);
        }
    }
}
