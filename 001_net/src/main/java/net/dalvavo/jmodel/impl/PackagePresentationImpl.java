/*
 * Represents a UML package on a diagram as an EMF object that holds its nested child presentations
 * and works out its own label, size and stacking depth from them. Children live in an inverse
 * list, so adding one also updates the child's reverse reference. Bounds are never cached:
 * computeChildBounds unions the children's rectangles with a margin, computeTotalBounds merges
 * that with the package's own rectangle, and updateBounds writes the result back as size and
 * location. A model notification first reconciles containment relations and then recomputes
 * bounds. The eGet, eSet, eUnset and eIsSet switches expose the package-specific fields and
 * derived values under feature IDs 91 to 100.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ApplicationSettings;
import validation.ModelElements;
import validation.PresentationCollections;
import validation.TextUtil;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ContainmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.PathVisibilityChangeable;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UseCasePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A package presentation that nests other presentations. canNest accepts only other package
 * presentations, and the per-element layout values (width, height, bounds) are derived values
 * recomputed on every read.
 */
public class PackagePresentationImpl extends LabelPresentationImpl implements
        PackagePresentation {
    /**
     * Path visibility 0 is the default and shows the bare name. getLabel treats 1 as
     * parent-qualified and 2 as fully qualified; any other value also shows the bare name.
     */
    protected static final int DEFAULT_PATH_VISIBILITY = 0;
    protected int pathVisibility = 0;
    /**
     * Created lazily by getSubElements and only reached through it, because the field is null
     * until first use; eIsSet for feature 92 reads the field directly so that it does not force
     * the list into existence.
     */
    protected EList<JomtPresentation> subElements;
    protected static final String DEFAULT_LABEL_FOR_DB_TEST = null;
    /**
     * Returned unchanged by getLabelText and getPackageName. This class only reads it apart from
     * its initializer, so it stays null unless a subclass or reflective access assigns it.
     */
    protected String labelForDBTest = DEFAULT_LABEL_FOR_DB_TEST;
    protected static final double DEFAULT_WIDTH = 0.0;
    protected static final double DEFAULT_HEIGHT = 0.0;
    protected static final double DEFAULT_LEFT = 0.0;
    protected static final double DEFAULT_TOP = 0.0;
    /**
     * Null defaults mean eIsSet reports features 98 and 99 as set whenever a rectangle is returned
     * at all.
     */
    protected static final GeomRectangle DEFAULT_BOUNDS = null;
    protected static final GeomRectangle DEFAULT_CHILD_BOUNDS = null;
    protected static final boolean DEFAULT_WITHIN_BODY_NAME = true;
    /**
     * When true, the children's bounding box gets the plain 15-unit margin at the top. When false,
     * the box reserves the full preferred label height above the highest child, and the
     * minimum-size methods apply their extra growth steps.
     */
    protected boolean withinBodyName = DEFAULT_WITHIN_BODY_NAME;
    private static final Logger log = LoggerFactory
            .getLogger(PackagePresentationImpl.class);

    protected PackagePresentationImpl() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject targetObject) {
        // Only UML packages may back this presentation; anything else is rejected before the
        // inherited checks run.
        if (!(targetObject instanceof org.eclipse.uml2.uml.Package)) {
            return false;
        }
        return super.isObjectValid(targetObject);
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.PACKAGE_PRESENTATION;
    }

    protected int getPathVisibility() {
        return pathVisibility;
    }

    /**
     * Fires a SET notification for feature 91 but does not resize. setVisibility is the entry
     * point that also calls updateBounds, since a longer path label changes the minimum width.
     */
    protected void setPathVisibility(int newPathVisibility) {
        int oldPathVisibility = pathVisibility;
        pathVisibility = newPathVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    91, oldPathVisibility, pathVisibility));
    }

    @Override
    public List<JomtPresentation> getChildPresentations() {
        return getSubElements();
    }

    /**
     * Feature 92 is this list's own feature ID and 32 is the inverse feature on the child side.
     * Because of that inverse, every add or remove through this list also updates the child's
     * reference back to this package.
     */
    protected List<JomtPresentation> getSubElements() {
        if (subElements == null) {
            subElements = new EObjectWithInverseEList<JomtPresentation>(
                    JomtPresentation.class, this, 92, 32);
        }
        return subElements;
    }

    protected String getLabelText() {
        return labelForDBTest;
    }

    /**
     * Adds 10 on each side of the widest of the stereotype label, the constraint label and the
     * package name text. For example, a name 60 wide with a stereotype 80 wide and no constraint
     * gives 10 + 80 + 10 = 100. Child presentations are not considered here.
     */
    private double computeMinWidth() {
        double minWidth = 0.0;
        minWidth += 10.0;
        double stereotypeLabelWidth = getStereotypeLabelMaxWidth();
        double constraintLabelWidth = getConstraintLabelMaxWidth();
        double minWidthLabel = FontUtils.measureTextWidth(getLabelFont(), getLabel());
        double labelAreaWidth = Math.max(
                Math.max(stereotypeLabelWidth, constraintLabelWidth), minWidthLabel);
        minWidth += labelAreaWidth;
        minWidth += 10.0;
        return minWidth;
    }

    /**
     * Stacks three values with no padding: getStereotypeLabelWidth(), getConstraintLabelWidth()
     * and the measured name height. For example, 14 + 0 + 16 gives 30. This is the label band that
     * computeChildBounds reserves above the children when withinBodyName is false.
     */
    private double computeMinHeight() {
        double minHeight = 0.0;
        double stereotypeLabelHeight = getStereotypeLabelWidth();
        double minHeightLabel = FontUtils.measureTextHeight(getLabelFont(), getLabel());
        minHeight += 0.0;
        minHeight += stereotypeLabelHeight;
        minHeight += getConstraintLabelWidth();
        minHeight += minHeightLabel;
        return minHeight;
    }

    /**
     * Each call rebuilds the total bounds, and with them the child bounds, so reading width and
     * then height walks the child list twice.
     */
    private double getBoundsWidth() {
        return getTotalBounds().getWidth();
    }

    private double getBoundsHeight() {
        return getTotalBounds().getHeight();
    }

    /**
     * Takes the freshly built child rectangle and overwrites it in place. A zero child width is
     * read as no children: the rectangle then sits at the current location, sized to the larger of
     * the minimum bounds and the current width and height.
     */
    private GeomRectangle computeTotalBounds() {
        GeomRectangle childBounds = getChildBounds();
        Point2 location = getLocation2();
        double x = 0.0;
        double y = 0.0;
        double width = 0.0;
        double height = 0.0;
        if (childBounds.getWidth() == 0.0) {
            width = Math.max(getMinBoundsWidth(), this.width);
            height = Math.max(getMinBoundsHeight(), this.height);
            x = location.x;
            y = location.y;
            childBounds.setRect(x, y, width, height);
        } else {
            // With children, the result is the union of the package's own rectangle and the child
            // box, with each side raised to the minimum bounds. For example, location (100,50) of
            // size 120x80 and a child box (90,40,200,150) give xx=90, yy=40, ww=max(220,290)=290
            // and hh=max(130,190)=190, which is the rectangle (90,40,200,150).
            double xx = Math.min(location.x, childBounds.getX());
            double yy = Math.min(location.y, childBounds.getY());
            double ww = Math.max(location.x + this.width, childBounds.getX()
                    + childBounds.getWidth());
            double hh = Math.max(location.y + this.height, childBounds.getY()
                    + childBounds.getHeight());
            childBounds.setRect(xx, yy, Math.max(ww - xx, getMinBoundsWidth()),
                    Math.max(hh - yy, getMinBoundsHeight()));
        }
        return childBounds;
    }

    /**
     * Returns an empty new rectangle when there are no children, which is what computeTotalBounds
     * relies on to take its no-children branch.
     */
    private GeomRectangle computeChildBounds() {
        GeomRectangle bounds = new GeomRectangle();
        if (this.getSubElements().isEmpty()) {
            return bounds;
        }
        // The extents start at +infinity for the minimum and -infinity for the maximum, in the
        // order minX, minY, maxX, maxY, so the first child always replaces all four.
        double[] bounds0 = { java.lang.Double.POSITIVE_INFINITY,
                java.lang.Double.POSITIVE_INFINITY,
                java.lang.Double.NEGATIVE_INFINITY,
                java.lang.Double.NEGATIVE_INFINITY };
        for (JomtPresentation jomtPresentation : this.getSubElements()) {
            // Every child is cast to RectPresentation, so a child of any other kind causes a
            // ClassCastException here.
            RectPresentation subElement = (RectPresentation) jomtPresentation;
            bounds0 = expandBounds(subElement, bounds0);
        }
        double x1 = bounds0[0];
        double y1 = bounds0[1];
        double x2 = bounds0[2];
        double y2 = bounds0[3];
        double childBoundsMargin = 15.0;
        // A margin of 15 is added on the left, right and bottom. For example, children spanning x
        // 100..250 and y 80..160, with withinBodyName set, give (85,65,180,110). With
        // withinBodyName off and a preferred height of 30, yy becomes 50 and the height becomes
        // 125.
        double xx = x1 - childBoundsMargin;
        double yy = 0.0;
        if (isWithinBodyName()) {
            yy = y1 - childBoundsMargin;
        } else {
            yy = y1 - getPreferredHeight();
        }
        bounds.setRect(xx, yy, x2 + childBoundsMargin - xx, y2
                + childBoundsMargin - yy);
        return bounds;
    }

    protected boolean isWithinBodyName() {
        return withinBodyName;
    }

    /**
     * Notifies feature 100 only. The bounds that depend on this flag are picked up the next time
     * updateBounds runs.
     */
    protected void setWithinBodyName(boolean newWithinBodyName) {
        boolean oldWithinBodyName = withinBodyName;
        withinBodyName = newWithinBodyName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    100, oldWithinBodyName, withinBodyName));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        // The child side is setting its reference to this package. basicAdd inserts the child
        // without calling back into the inverse, so the two ends do not keep re-updating each
        // other.
        case 92:
            return ((InternalEList<InternalEObject>) (List) getChildPresentations())
                    .basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 92:
            return ((InternalEList<?>) getChildPresentations()).basicRemove(
                    otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public String getLabel() {
        // The label stays empty when no model element is attached. Names go through AliasResolver,
        // so an alias can replace the model name.
        String label = "";
        if (getModelElement() != null) {
            label = AliasResolver.resolveName(getModelElement());
            if (getPathVisibility() != DEFAULT_PATH_VISIBILITY) {
                // Mode 1 prefixes only the direct container's name, and skips it when the
                // container is absent or ModelElements.isRoot accepts it. For example, package
                // util inside core shows as core::util, while a package directly under the root
                // shows as util.
                if (getPathVisibility() == 1) {
                    EObject parent = getModelElement().eContainer();
                    if (parent != null && !ModelElements.isRoot(parent)) {
                        String parentName = AliasResolver.resolveName(parent);
                        label = parentName + "::" + label;
                    }
                } else if (getPathVisibility() == 2) {
                    label = AliasResolver.getQualifiedName(getModelElement());
                }
            }
        }
        return label;
    }

    @Override
    public String getPackageName() {
        return this.getLabelText();
    }

    @Override
    public int getVisibility() {
        return this.getPathVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        // The visibility is stored first so that updateBounds measures the new label text.
        setPathVisibility(visibility);
        updateBounds();
    }

    public void setVisibilityModeText(String text) {
        // Text that is not a decimal integer makes Integer.parseInt throw NumberFormatException,
        // and nothing is stored in that case.
        setVisibility(Integer.parseInt(text));
    }

    @Override
    public double getMinWidth() {
        // A fixed floor of 30 that getMinBoundsWidth applies both to the label body and to the
        // final width.
        return 30.0;
    }

    @Override
    public double getMinHeight() {
        // A fixed floor of 40 that getMinBoundsHeight applies both to the label body and to the
        // final height.
        return 40.0;
    }

    @Override
    public double getMinBoundsWidth() {
        // With notation type 2 and a stereotype applied, the text-based sizing below is skipped
        // and getMinimumHeight() is returned as the width.
        if (basicGetNotationType() == 2 && this.isStereotypeApplied()) {
            return getMinimumHeight();
        }
        double ret = 0.0;
        ret += 10.0;
        double minWidth = getMinWidth();
        double centerLabelWidth1 = getStereotypeLabelMaxWidth();
        double centerLabelWidth2 = getConstraintLabelMaxWidth();
        Font labelFont = getLabelFont();
        double maxLabelWidth = FontUtils.measureTextWidth(labelFont, getLabel());
        // The body width is 10 + widest label + 10, floored at getMinWidth(). The outer width adds
        // 20 more and is then floored by the child box width and by 30. For example, a name 60
        // wide gives a body of 80 and an outer width of 100, and a child box 180 wide raises that
        // to 180.
        ret += Math.max(maxLabelWidth, Math.max(centerLabelWidth1,
                centerLabelWidth2));
        double bodyMinWidth = ret;
        bodyMinWidth += 10.0;
        bodyMinWidth = Math.max(bodyMinWidth, minWidth);
        GeomRectangle bounds = getChildBounds();
        double childBodyMinWidth = bodyMinWidth;
        childBodyMinWidth += 10.0;
        childBodyMinWidth += 10.0;
        childBodyMinWidth = Math.max(childBodyMinWidth, bounds.getWidth());
        childBodyMinWidth = Math.max(childBodyMinWidth, minWidth);
        if (!isWithinBodyName()) {
            childBodyMinWidth = ensureMinWidth(childBodyMinWidth,
                    bodyMinWidth);
            return childBodyMinWidth;
        }
        return childBodyMinWidth;
    }

    private Font getLabelFont() {
        Font labelFont = super.getFont();
        // With no message bundle the inherited font is used as it is. Otherwise the setting
        // chooses bold or plain, and all text measuring in this class goes through this font, so
        // changing the setting changes the computed sizes.
        if (ApplicationSettings.MessageBundle != null) {
            if (ApplicationSettings.MessageBundle
                    .getBoolean("basic.class.set_font_bold")) {
                labelFont = labelFont.deriveFont(Font.BOLD);
            } else {
                labelFont = labelFont.deriveFont(Font.PLAIN);
            }
        }
        return labelFont;
    }

    // widens in steps of 2 until the width exceeds the body width by at least 5
    private double ensureMinWidth(double currentWidth, double bodyMinWidth) {
        double newWidth = currentWidth;
        // Each step recurses once, so the call depth grows with half the gap. For example, a width
        // of 70 against a body of 80 steps 72, 74 and so on up to 86, where 86 - 5 = 81 is no
        // longer below 80.
        if (currentWidth - 5.0 < bodyMinWidth) {
            newWidth = ensureMinWidth(currentWidth + 2.0, bodyMinWidth);
        }
        return newWidth;
    }

    @Override
    public double getPreferredWidth() {
        // Only the label area is counted here; the children's extent enters through
        // getMinBoundsWidth and the total bounds instead.
        return computeMinWidth();
    }

    public double getLabelTextWidth() {
        Font labelFont = getLabelFont();
        double maxLabelWidth = FontUtils.measureTextWidth(labelFont, getLabel());
        return maxLabelWidth;
    }

    @Override
    public double getPreferredHeight() {
        return computeMinHeight();
    }

    @Override
    public double getMinBoundsHeight() {
        // With notation type 2 and a stereotype applied, the result is getMinimumWidth() plus the
        // name height, which mirrors the swapped dimension used in getMinBoundsWidth.
        if (basicGetNotationType() == 2 && this.isStereotypeApplied()) {
            return getMinimumWidth() + calculateLabelHeight();
        }
        double ret = 0.0;
        double centerLabelHeight1;
        // With no stereotypes, the height of an empty string is measured so that one text line is
        // still reserved. Otherwise getStereotypeLabelWidth() supplies the stereotype band.
        if (getStereotypes().isEmpty()) {
            Font labelFont = getLabelFont();
            centerLabelHeight1 = FontUtils.measureTextHeight(labelFont, "");
        } else {
            centerLabelHeight1 = getStereotypeLabelWidth();
        }
        double centerLabelHeight2 = getConstraintLabelWidth();
        ret += centerLabelHeight1;
        ret += centerLabelHeight2;
        Font labelFont = getLabelFont();
        double maxLabelHeight = FontUtils.measureTextHeight(labelFont, getLabel());
        ret += maxLabelHeight;
        double bodyMinHeight = ret;
        // The body adds 20 above and 20 below the three text bands and is floored at 40. For
        // example, bands of 16 + 0 + 16 give 72. The child box height and the 40 floor then apply
        // to the outer height.
        bodyMinHeight += 20.0;
        bodyMinHeight += 20.0;
        bodyMinHeight = Math.max(bodyMinHeight, getMinHeight());
        GeomRectangle bounds = getChildBounds();
        double childBodyMinHeight = bodyMinHeight;
        childBodyMinHeight = Math.max(childBodyMinHeight,
                bounds.getHeight());
        childBodyMinHeight = Math.max(childBodyMinHeight,
                getMinHeight());
        if (!isWithinBodyName()) {
            // The target is the stereotype, constraint and name heights plus 4 on each side. For
            // example, a height of 72 against 4 + 0 + 0 + 16 + 4 = 24 stays 72, since 72 / 3 is
            // not below 24. Against a target of 30 it grows to 90.
            childBodyMinHeight = ensureMinHeight(childBodyMinHeight,
                    4.0 + getStereotypeLabelWidth() + centerLabelHeight2
                            + maxLabelHeight + 4.0);
            return childBodyMinHeight;
        }
        return childBodyMinHeight;
    }

    // grows in steps of 2 until a third of the height reaches the label height
    private double ensureMinHeight(double currentHeight, double bodyMinHeight) {
        double newHeight = currentHeight;
        // With two or more stereotypes applied, the height is returned unchanged and no growth
        // happens.
        if (getStereotypes().size() <= 1 && currentHeight / 3.0 < bodyMinHeight) {
            newHeight = ensureMinHeight(currentHeight + 2.0, bodyMinHeight);
        }
        return newHeight;
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Invalid presentations ignore notifications. Containments are reconciled before bounds
        // are recomputed, and the feature passed on to the superclass is always null.
        if (isValid()) {
            updateContainedElements();
            updateBounds();
            super.handleNotification(notifier, null);
        }
    }

    /**
     * Picks out the containment relations drawn from this package whose target's model element is
     * not among the package's owned elements, and hands that list to executeCommand. The list can
     * be empty.
     */
    private void updateContainedElements() {
        List<ContainmentPresentation> cmds = new ArrayList<ContainmentPresentation>();
        Collection<BinaryRelationPresentation> srcPresentations = this
                .getSourceRelations();
        // Source relations that are not containments are skipped.
        for (BinaryRelationPresentation srcPres : srcPresentations) {
            if (!(srcPres instanceof ContainmentPresentation)) {
                continue;
            }
            ContainmentPresentation containPres = (ContainmentPresentation) srcPres;
            // The relation's second end is cast to PresentationContainer and the model element is
            // cast to a UML Package; a mismatch of either kind throws ClassCastException.
            PresentationContainer child = (PresentationContainer) containPres
                    .getSecondPresentation();
            EObject childModel = child.getModelElement();
            EObject parentModel = this.getModelElement();
            org.eclipse.uml2.uml.Package umlPackage = (org.eclipse.uml2.uml.Package) parentModel;
            List<Element> elements = umlPackage.getOwnedElements();
            if (!elements.contains(childModel)) {
                cmds.add(containPres);
            }
        }
        executeCommand(cmds);
    }

    @Override
    public void updateBounds() {
        // Nothing is recomputed while defaultFlag is set or before a model element is attached,
        // since the label sizing depends on the model element.
        if (defaultFlag) {
            return;
        }

        if (getModelElement() == null) {
            return;
        }

        GeomRectangle bounds = getTotalBounds();
        // Returns early when the new bounds equal what getLocation() reports, so neither the size
        // nor the container label is touched in that case.
        if (bounds.equals(this.getLocation())) {
            return;
        }

        // setSize takes the width and height; the origin goes through setLocation2.
        setSize(bounds.getWidth(), bounds.getHeight());
        setLocation2(new Point2(bounds.getX(), bounds.getY()));
        // The container's label is refreshed after the geometry change.
        refreshContainerLabel();
    }

    @Override
    public double getWidthValue() {
        return getBoundsWidth();
    }

    @Override
    public double getHeightValue() {
        return getBoundsHeight();
    }

    @Override
    public GeomRectangle getTotalBounds() {
        return computeTotalBounds();
    }

    @Override
    public GeomRectangle getChildBounds() {
        return computeChildBounds();
    }

    /**
     * Widens the shared array [minX, minY, maxX, maxY] in place and returns that same array. For
     * classifiers with notation 0, the width, height and top come from getUnionBounds, and the
     * left side also does so only for use case presentations that are not fixed. For example, with
     * bounds {100,80,250,160}, a child at (60,90) of size 50x100 makes it {60,80,250,190}.
     */
    private double[] expandBounds(RectPresentation other, double[] entireBounds) {
        Point2 otherLoc = other.getLocation2();
        double x1 = entireBounds[0];
        double y1 = entireBounds[1];
        double x2 = entireBounds[2];
        double y2 = entireBounds[3];
        double w2 = other.getWidth();
        double h2 = other.getHeight();
        double xx = otherLoc.x;
        double yy = otherLoc.y;
        if (other instanceof ClassifierPresentation) {
            int notationType = other.getNotationType();
            if (notationType == 0) {
                GeomRectangle alternativeBounds = ((ClassifierPresentation) other)
                        .getUnionBounds();
                w2 = alternativeBounds.getWidth();
                h2 = alternativeBounds.getHeight();
                yy = alternativeBounds.getY();
                if (other instanceof UseCasePresentation) {
                    if (!((UseCasePresentation) other).isFixed()) {
                        xx = alternativeBounds.getX();
                    }
                }
            }
        }
        if (xx < x1) {
            entireBounds[0] = xx;
        }
        if (xx + w2 > x2) {
            entireBounds[2] = xx + w2;
        }
        if (yy < y1) {
            entireBounds[1] = yy;
        }
        if (yy + h2 > y2) {
            entireBounds[3] = yy + h2;
        }
        return entireBounds;
    }

    @Override
    public double getLeftLimit() {
        // With no container the limit is Double.MAX_VALUE. Otherwise it is the distance from this
        // package's left edge to the container's right edge, less a 15 margin. For example, a
        // container at 0 that is 400 wide and a package left of 100 give 285.
        double ret = java.lang.Double.MAX_VALUE;
        final double margin = 15;
        if (resolveContainer() != null) {
            double containerRight = resolveContainer().getLeft()
                    + resolveContainer().getWidth();

            double meLeft = this.getLeft();
            ret = containerRight - meLeft - margin;
        }
        return ret;
    }

    @Override
    public double getTopLimit() {
        // The vertical counterpart of getLeftLimit: the container's bottom edge minus this
        // package's top edge minus 15, or Double.MAX_VALUE when there is no container.
        double ret = java.lang.Double.MAX_VALUE;
        final double margin = 15;
        if (resolveContainer() != null) {
            double containerBottom = resolveContainer().getLocation2().getY()
                    + resolveContainer().getHeight();

            double meLeft = this.getLocation2().getY();
            ret = containerBottom - meLeft - margin;
        }
        return ret;
    }

    @Override
    public double getRightLimit() {
        // This package's right edge minus the container's left edge minus 15. For example, a
        // package at 100 that is 120 wide, inside a container at 0, gives 205.
        double ret = java.lang.Double.MAX_VALUE;
        final double margin = 15;
        if (resolveContainer() != null) {
            double containerRight = resolveContainer().getLeft();

            double meRight = this.getLeft() + this.getWidth();
            ret = meRight - containerRight - margin;
        }
        return ret;
    }

    @Override
    public double getBottomLimit() {
        // This package's bottom edge minus the container's top edge minus 15, or Double.MAX_VALUE
        // when there is no container.
        double ret = java.lang.Double.MAX_VALUE;
        final double margin = 15;
        if (resolveContainer() != null) {
            double containerTop = resolveContainer().getTop();

            double meBottom = this.getTop() + this.getHeight();
            ret = meBottom - containerTop - margin;
        }
        return ret;
    }

    @Override
    public double getMinContainerWidth() {
        // With children, the width runs from the child box's left edge to this package's current
        // right edge and is floored at getMinBoundsWidth(). Without children, the result is
        // getMinBoundsWidth().
        double ret = 0.0D;
        if (!this.getSubElements().isEmpty()) {
            GeomRectangle bounds1 = getChildBounds();
            double rightSide = this.getLocation2().x + this.getWidth();
            double subElementsTotalWidth = rightSide - bounds1.getX();
            subElementsTotalWidth = Math.max(getMinBoundsWidth(),
                    subElementsTotalWidth);
            return subElementsTotalWidth;
        }
        if ((this.getStereotypes().isEmpty()) && (this.isWithinBodyName())) {
            double bodyContainerWidth = Math.max(this.getMinWidth(),
                    this.getLabelTextWidth());
        } else {
            double bodyContainerWidth = getMinBoundsWidth();
        }
        ret = getMinBoundsWidth();
        return ret;
    }

    @Override
    public double getMinContainerHeight() {
        // With children, the height runs from the child box's top edge to this package's current
        // bottom edge and is floored at getMinBoundsHeight(). Without children, the result is
        // getMinBoundsHeight().
        double ret = 0.0D;
        if (!this.getSubElements().isEmpty()) {
            GeomRectangle bounds1 = getChildBounds();
            double bottomSide = this.getLocation2().y + this.getHeight();
            double subElementsTotalHeight = bottomSide - bounds1.getY();
            subElementsTotalHeight = Math.max(getMinBoundsHeight(),
                    subElementsTotalHeight);
            return subElementsTotalHeight;
        }
        if (this.getStereotypes().isEmpty()) {
            double bodyContainerHeight = this.getMinHeight();
        } else {
            double bodyContainerHeight = Math.max(
                    20.0 + this.getPreferredHeight() + 5.0,
                    this.getMinHeight());
        }
        ret = getMinBoundsHeight();
        return ret;
    }

    @Override
    public double getMaxContainerWidth() {
        // Measured from this package's left edge to the child box's right edge, which is the
        // reverse anchor of getMinContainerWidth. It is floored at getMinBoundsWidth(), and that
        // value alone is returned when there are no children.
        double ret = 0;
        if (!this.getSubElements().isEmpty()) {
            GeomRectangle bounds1 = getChildBounds();
            double subElementsTotalWidth = bounds1.getX() + bounds1.getWidth()
                    - this.getLocation2().x;

            subElementsTotalWidth = Math.max(getMinBoundsWidth(),
                    subElementsTotalWidth);
            return subElementsTotalWidth;
        }
        if ((this.getStereotypes().isEmpty()) && (this.isWithinBodyName())) {
            double bodyContainerWidth = Math.max(this.getMinWidth(),
                    this.getLabelTextWidth());
        } else {
            double bodyContainerWidth = getMinBoundsWidth();
        }
        ret = getMinBoundsWidth();
        return ret;
    }

    private EList<Stereotype> getStereotypes() {
        // The stereotypes are read from the model element on each call, so their count can change
        // between calls without any notification reaching this class.
        return TextUtil.getAppliedStereotypes(getModelElement());
    }

    @Override
    public double getMaxContainerHeight() {
        // Measured from this package's top edge to the child box's bottom edge and floored at
        // getMinBoundsHeight(); that value alone is returned when there are no children.
        double ret = 0;
        if (!this.getSubElements().isEmpty()) {
            GeomRectangle bounds1 = getChildBounds();
            double subElementsTotalHeight = bounds1.getY() + bounds1.getHeight()
                    - this.getLocation2().y;
            subElementsTotalHeight = Math.max(getMinBoundsHeight(),
                    subElementsTotalHeight);
            return subElementsTotalHeight;
        }
        if (this.getStereotypes().isEmpty()) {
            double bodyContainerHeight = this.getMinHeight();
        } else {
            double bodyContainerHeight = Math.max(
                    20.0 + this.getPreferredHeight() + 5.0,
                    this.getMinHeight());
        }
        ret = getMinBoundsHeight();
        return ret;
    }

    @Override
    public void setDepth(int depth) {
        // Auto resizing is switched off through a static flag shared by all frames while depths
        // change, and the saved value is put back at the end.
        boolean autoResizeEnabled = FramePresentationImpl.autoResizeEnabled;
        FramePresentationImpl.autoResizeEnabled = false;
        super.setDepth(depth);
        PresentationUtils2.updateDepth(this);
        updateNoteDepths(this);
        // Children are ordered deepest first. Child i, counting from 1, gets this depth minus i
        // unless it already sits exactly one below. For example, at depth 10, children at 7 and 3
        // become 9 and 8.
        List<JomtPresentation> childPresentations = sortByDepth();
        if (!childPresentations.isEmpty()) {
            for (int i = 1; i <= childPresentations.size(); i++) {
                JomtPresentation childPresentation = childPresentations
                        .get(i - 1);

                if (getDepth() - 1 != childPresentation.getDepth()) {
                    childPresentation.setDepth(getDepth() - i);
                    // Nested packages skip the extra depth and note updates here. When a nested
                    // package is of this class, its own setDepth override already performs both
                    // steps.
                    if (!(childPresentation instanceof PackagePresentation)) {
                        PresentationUtils2.updateDepth(childPresentation);
                        updateNoteDepths(childPresentation);
                    }
                }
            }
        }
        FramePresentationImpl.autoResizeEnabled = autoResizeEnabled;
    }

    private List<JomtPresentation> sortByDepth() {
        // The children are copied into an array and bubble-sorted by descending depth. Because
        // swaps happen only on a strict less-than, children of equal depth keep their list order,
        // and the returned list is detached from subElements.
        JomtPresentation[] childPresentations = this.getSubElements().toArray(
                new JomtPresentation[0]);
        for (int i = 0; i < childPresentations.length; i++) {
            for (int j = 0; j < childPresentations.length - i - 1; j++) {
                if (childPresentations[j].getDepth() < childPresentations[j + 1]
                        .getDepth()) {
                    JomtPresentation tmp = childPresentations[j];
                    childPresentations[j] = childPresentations[j + 1];
                    childPresentations[j + 1] = tmp;
                }
            }
        }
        return new ArrayList<>(Arrays.asList(childPresentations));
    }

    /**
     * Gives the depth of sameDepthEl to each note anchor that targets it, among the presentations
     * gathered from the package's owned elements. The target is cast to PresentationContainer, so
     * a target of another kind throws ClassCastException.
     */
    private void updateNoteDepths(JomtPresentation sameDepthEl) {
        EObject packageModel = getModelElement();
        if (packageModel == null) {
            return;
        }
        Iterator<Presentation> it = collectOwnedPresentations(
                packageModel).iterator();
        while (it.hasNext()) {
            Object presentation = it.next();
            if (!(presentation instanceof NoteAnchorPresentation)) {
                continue;
            }
            NoteAnchorPresentation noteA = (NoteAnchorPresentation) presentation;
            PresentationContainer target = (PresentationContainer) noteA.getTargetPresentation();
            if (target != null && target == sameDepthEl) {
                noteA.setDepth(sameDepthEl.getDepth());
            }
        }
    }

    /**
     * Works in two levels. It first gathers the presentations of each element the UML package
     * owns, then returns only their getChildren() lists, not those presentations themselves.
     */
    private List<Presentation> collectOwnedPresentations(EObject modelObject) {
        org.eclipse.uml2.uml.Package umlPackage = (org.eclipse.uml2.uml.Package) modelObject;
        List<Element> ownedElements = umlPackage.getOwnedElements();
        List<Presentation> baseList = new ArrayList<>();
        for (int i = 0; i < ownedElements.size(); i++) {
            baseList.addAll(PresentationUtils2.getPresentations(ownedElements.get(i)));
        }
        List<Presentation> collected = new ArrayList<>();
        for (int i = 0; i < baseList.size(); i++) {
            JomtPresentation jPres = (JomtPresentation) baseList.get(i);
            List<Presentation> children = jPres.getChildren();
            collected.addAll(children);
        }
        return collected;
    }

    @Override
    public void arrange(int depth, List<Presentation> presentations) {
        // Depths are only ever lowered, to at most the given value. For example, with depth 5, an
        // item at 8 becomes 5 and an item at 3 stays 3. Entries that are not JomtPresentation are
        // ignored.
        if (presentations.isEmpty()) {
            return;
        }
        Object[] objArray = presentations.toArray();
        for (int i = 0; i < objArray.length; i++) {
            if (objArray[i] instanceof JomtPresentation) {
                JomtPresentation jp = (JomtPresentation) objArray[i];
                int d = Math.min(jp.getDepth(), depth);
                jp.setDepth(d);
            }
        }
    }

    @Override
    public void translateLocation(Box delta) {
        // The package moves first and then each child by the same delta. The bound presentations
        // of a classifier that has been moved are recorded so that, if they appear later in the
        // list, they are not moved a second time.
        super.translateLocation(delta);
        List<Object> unhandleDummies = new ArrayList<Object>();
        List<JomtPresentation> childPresentations = getChildPresentations();
        for (JomtPresentation childPresentation : childPresentations) {
            // dummies of an already moved classifier are skipped
            if (unhandleDummies.contains(childPresentation)) {
                continue;
            }
            childPresentation.translateLocation(delta);
            if (childPresentation instanceof ClassifierPresentation) {
                unhandleDummies.addAll(((ClassifierPresentation) childPresentation)
                        .getBoundClassifierPresentations());
            }
        }
    }

    @Override
    public Collection<JomtPresentation> getPresentations() {
        return PresentationCollections.getPresentations(this);
    }

    @Override
    public boolean canNest(JomtPresentation jp) {
        // Only another package presentation can be nested inside a package.
        if (jp instanceof PackagePresentation) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isWithinBody() {
        return isWithinBodyName();
    }

    @Override
    public void setWithinBody(boolean newWithinBody) {
        setWithinBodyName(newWithinBody);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Features 94 to 99 are derived, so each read recomputes the widths, heights or rectangles
        // from the current children.
        switch (featureID) {
        case 91:
            return getPathVisibility();
        case 92:
            return getSubElements();
        case 93:
            return getLabelText();
        case 94:
            return computeMinWidth();
        case 95:
            return computeMinHeight();
        case 96:
            return getBoundsWidth();
        case 97:
            return getBoundsHeight();
        case 98:
            return computeTotalBounds();
        case 99:
            return computeChildBounds();
        case 100:
            return isWithinBodyName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 91:
            setPathVisibility((Integer) newValue);
            return;
        // Clearing first removes the old children through the inverse list, which updates their
        // back references, and then the new collection is added. A value of the wrong type throws
        // ClassCastException.
        case 92:
            getSubElements().clear();
            getSubElements().addAll((Collection<? extends JomtPresentation>) newValue);
            return;
        case 100:
            setWithinBodyName((Boolean) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Resets each handled feature to its default through the setters so that notifications
        // fire. Feature 92 is emptied rather than nulled.
        switch (featureID) {
        case 91:
            setPathVisibility(DEFAULT_PATH_VISIBILITY);
            return;
        case 92:
            getSubElements().clear();
            return;
        case 100:
            setWithinBodyName(DEFAULT_WITHIN_BODY_NAME);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 91:
            // Plain fields are compared with their defaults. Derived features count as set when
            // the computed value differs from the zero or null default, so a package with nonzero
            // size reports features 94 to 97 as set.
            return pathVisibility != DEFAULT_PATH_VISIBILITY;
        case 92:
            return subElements != null && !subElements.isEmpty();
        case 93:
            return DEFAULT_LABEL_FOR_DB_TEST == null ? labelForDBTest != null
                    : !DEFAULT_LABEL_FOR_DB_TEST.equals(labelForDBTest);
        case 94:
            return getPreferredWidth() != DEFAULT_WIDTH;
        case 95:
            return getPreferredHeight() != DEFAULT_HEIGHT;
        case 96:
            return getWidthValue() != DEFAULT_WIDTH;
        case 97:
            return getHeightValue() != DEFAULT_HEIGHT;
        case 98:
            return DEFAULT_BOUNDS == null ? getTotalBounds() != null : !DEFAULT_BOUNDS
                    .equals(getTotalBounds());
        case 99:
            return DEFAULT_CHILD_BOUNDS == null ? getChildBounds() != null
                    : !DEFAULT_CHILD_BOUNDS.equals(getChildBounds());
        case 100:
            return withinBodyName != DEFAULT_WITHIN_BODY_NAME;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps feature 91 to feature 0 of PathVisibilityChangeable and feature 92 to feature 67 of
        // PresentationContainer. Any other ID under those interfaces maps to -1.
        if (baseClass == PathVisibilityChangeable.class) {
            switch (derivedFeatureID) {
            case 91:
                return 0;
            default:
                return -1;
            }
        }
        if (baseClass == PresentationContainer.class) {
            switch (derivedFeatureID) {
            case 92:
                return 67;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // The inverse of eBaseStructuralFeatureID: feature 0 of PathVisibilityChangeable maps to
        // 91 and feature 67 of PresentationContainer maps to 92.
        if (baseClass == PathVisibilityChangeable.class) {
            switch (baseFeatureID) {
            case 0:
                return 91;
            default:
                return -1;
            }
        }
        if (baseClass == PresentationContainer.class) {
            switch (baseFeatureID) {
            case 67:
                return 92;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
        // PathVisibilityChangeable has no operations to map here. Operation 63 of
        // PresentationContainer maps to 70, which eInvoke answers with getPresentations.
        if (baseClass == PathVisibilityChangeable.class) {
            switch (baseOperationID) {
            default:
                return -1;
            }
        }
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

    @Override
    @SuppressWarnings("unchecked")
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        // Operation 71 expects an Integer depth followed by a list of presentations, in that
        // order; arguments of other types throw ClassCastException.
        switch (operationID) {
        case 70:
            return getPresentations();
        case 71:
            arrange((java.lang.Integer) arguments.get(0),
                    (java.util.List<Presentation>) arguments.get(1));
            return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // For a proxy, only the inherited description is returned, without reading the fields of
        // this class.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (pathVisibility: ");
        result.append(pathVisibility);
        result.append(", labelForDBTest: ");
        result.append(labelForDBTest);
        result.append(", withinBodyName: ");
        result.append(withinBodyName);
        result.append(')');
        return result.toString();
    }

    @Override
    public void validate(ProjectModelAccess modelAccess) {
        // Checks run in order: the diagram link first, then each child, then the inherited checks.
        validateDiagram(modelAccess);

        checkSubElements(modelAccess);
        super.validate(modelAccess);
    }

    private void validateDiagram(ProjectModelAccess modelAccess) {
        UMLDiagram diagram = this.getDiagram();
        if (diagram != null) {
            // Two things are reported separately: a diagram that modelAccess does not know, and a
            // diagram whose presentation list does not hold this package. A package with no
            // diagram is not checked.
            if (!modelAccess.contains(
                    diagram)) {
                reportMissingEntity(this, "diagram");
            }
            if (!diagram.getPresentations().contains(this)) {
                reportNotInverse(this, "diagram");
            }
        }
    }

    private void checkSubElements(ProjectModelAccess modelAccess) {
        List<JomtPresentation> subElements = getChildPresentations();
        log.debug("this = {},{}", this,
                Arrays.toString(this.getSubElements().toArray()));
        // One report is made for each failing child, so several bad children give several reports
        // with the same label. A child whose container is not this package breaks the inverse link
        // that subElements is meant to keep.
        for (JomtPresentation subElement : subElements) {
            if (!modelAccess.contains(subElement)) {
                reportMissingEntity(this, "subElement");
            }
            PresentationContainer packagePresentation = subElement
                    .getContainer();
            if (packagePresentation != this) {
                log.debug(
                        "***subElement.getContainer() = {},packagePresentation = {}",
                        subElement.getContainer(), packagePresentation);
                reportNotInverse(this, "subElement");
            }
        }
    }

    @Override
    public boolean isSameAs(Presentation jp) {
        if (!(jp instanceof PackagePresentationImpl)) {
            return false;
        }
        PackagePresentationImpl pp = (PackagePresentationImpl) jp;
        // Only path visibility and the within-body flag are compared here; the remaining state is
        // compared by the superclass.
        if (getPathVisibility() != pp.getPathVisibility()
                || isWithinBodyName() != pp.isWithinBodyName()) {
            return false;
        }
        return super.isSameAs(pp);
    }

    @Override
    public void copyFrom(Presentation orig) {
        super.copyFrom(orig);
        // The inherited state is always copied. The two package fields are copied only from
        // another PackagePresentationImpl, and their setters fire notifications.
        if (!(orig instanceof PackagePresentationImpl)) {
            return;
        }
        PackagePresentationImpl pp = (PackagePresentationImpl) orig;
        this.setPathVisibility(pp.getPathVisibility());
        this.setWithinBodyName(pp.isWithinBodyName());
    }

    @Override
    public boolean isSupportedStyleKey(String styleKey) {
        // Any key that begins with font.color.stereotype is accepted as a family. A null key
        // throws NullPointerException.
        if (styleKey.equals("fill.color") || styleKey.equals("font")
                || styleKey.equals("font.color")
                || styleKey.startsWith("font.color.stereotype")) {
            return true;
        }
        return false;
    }

    @Override
    public GeomRectangle getBoundsRect() {
        double rightWidth = 0.0;
        double bottomHeight = 0.0;

        // Only draggable presentations widen and heighten the rectangle by the stereotype label
        // size.
        if (isDraggable()) {
            rightWidth = getStereotypeLabelMaxWidth();
            bottomHeight = getStereotypeLabelWidth();
        }
        // The name is measured with getFont() and not with the bold or plain label font, so this
        // width can differ from the one used in the minimum-size methods.
        double labelWidth = FontUtils.measureTextWidth(getFont(), getLabel());
        if (rightWidth > labelWidth) {
            labelWidth = rightWidth;
        }

        // The rectangle is centred horizontally on getCenterX2() and starts at the top edge. For
        // example, a centre of 200 and a label 60 wide give columns 170 to 230.
        double col1 = getCenterX2() - labelWidth / 2.0;
        double width = labelWidth;
        double col2 = col1 + width;

        double nameHeight = calculateLabelHeight();
        double row1 = getTop();

        double row2 = row1 + nameHeight + bottomHeight;
        double height = row2 - row1;
        return new GeomRectangle(col1, row1, col2 - col1, height);

    }

    @Override
    public double getTabWidth() {
        // The tab is the name width with TAB_PADDING on both sides, while its height gets
        // TAB_PADDING only once.
        return textWidthOf(getLabel()) + 2 * TAB_PADDING;
    }

    @Override
    public double getTabHeight() {
        return calculateLabelHeight() + TAB_PADDING;
    }

    @Override
    public double getContentWidth() {
        return getBodyBounds().getWidth();
    }

    @Override
    public double getContentHeight() {
        return getBodyBounds().getHeight();
    }

    @Override
    public GeomRectangle getTabBounds() {
        return new GeomRectangle(getLeft(), getTop(), getTabWidth(), getTabHeight());
    }

    @Override
    public GeomRectangle getBodyBounds() {
        // The body sits below the tab, and its height is clamped at zero. For example, a height of
        // 100 with a tab of 20 gives a body starting at top + 20 that is 80 high.
        return new GeomRectangle(getLeft(), getTop() + getTabHeight(), getWidth(), Math.max(0.0, getHeight() - getTabHeight()));
    }

    @Override
    public boolean isContainerChildVisible() {
        return containerChildVisible;
    }

    /**
     * Starts true and changes only through setContainerChildVisible; the eGet, eSet and eIsSet
     * switches do not expose it as a feature.
     */
    protected boolean containerChildVisible = true;

    @Override
    public void setContainerChildVisible(boolean containerChildVisible) {
        this.containerChildVisible = containerChildVisible;
    }
}
