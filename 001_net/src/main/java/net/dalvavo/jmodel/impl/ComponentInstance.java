/*
 * Provides the diagram shape for a component instance as an EMF object that holds a lazily created
 * list of nested child presentations with back references. Its bounds are never stored: each call
 * of getBounds rebuilds them from its own location and size, the children's extent padded by 15 on
 * every side, and minimum sizes derived from label text metrics. Its location then follows the
 * computed bounds through updateSize. It also limits moves inside its container, pushes depth to
 * its children and their note anchors, and checks its diagram and child links during validation.
 * Features 93 to 99 and operations 70 and 71 are served through the reflective eGet, eSet, eIsSet
 * and eInvoke switches.
 */
package net.dalvavo.jmodel.impl;

import validation.ApplicationSettings;
import net.dalvavo.golf.geom2D.GeomRectangle;
import validation.PresentationCollections;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ComponentInstancePresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * モデル要素：ComponentInstance のプレゼンテーションクラスです。
 */
public class ComponentInstance extends InstancePresentationImpl implements ComponentInstancePresentation {
    
    /**
     * 展開プレゼンテーションのリストです。
     *
     * @see #getPresentations3()
     */
    protected EList<JomtPresentation> presentations;
    
    /** Label のデフォルト値です。
     * @see #getRawLabel3()
     */
    protected static final String defaultLabel = null;

    /** Label の値です。
     * @see #getRawLabel3()
     */
    protected String label = defaultLabel;

    /** TextWidth のデフォルト値です。
     * @see #getTextWidth3()
     */
    protected static final double defaultTextWidth = 0;

    /** BoundsWidth のデフォルト値です。
     * @see #getBoundsWidth()
     */
    protected static final double defaultBoundsWidth = 0;

    /** BoundsHeight のデフォルト値です。
     * @see #getBoundsHeight()
     */
    protected static final double defaultBoundsHeight = 0;

    /** Bounds のデフォルト値です。
     * @see #getBounds()
     */
    protected static final GeomRectangle defaultBounds = null;

    /** InnerBounds のデフォルト値です。
     * @see #getInnerBounds()
     */
    protected static final GeomRectangle defaultInnerBounds = null;

    /**
     * コンストラクタです。
     */
    protected ComponentInstance() {
    }
    
    @Override
    public boolean isObjectValid(EObject element) {
        return false;
    }
    
    @Override
    public String getLabel() {
        // Starts from an empty string, so the label is the name only while the classifier is
        // visible.
        String label = "";
        if (isClassifierVisible()) {
            label = getName();
        }
        if (isSlotVisible()) {
            
        }
        return label;
    }
    
    @Override
    protected EClass eStaticClass() {
        // Ties this implementation to the component instance class in the package registry, which
        // EMF uses for reflective feature lookup.
        return JmodelPackage.ClassRegistry.COMPONENT_INSTANCE_PRESENTATION;
    }
    
    /**
     * 展開プレゼンテーションのリストを返します。未生成の場合は生成します。
     */
    protected List<JomtPresentation> getPresentations3() {
        // Created on first access so empty instances carry no list. 93 is this list's feature id
        // and 32 the opposite feature on each child, so adding a child also sets that child's back
        // reference to this instance.
        if (presentations == null) {
            presentations = (EList) new EObjectWithInverseEList(JomtPresentation.class, this, 93, 32);
        }
        return presentations;
    }
    
    @Override
    public String getDisplayLabel() {
        // Returns the stored label field, whereas the text width and minimum sizes measure the
        // computed getLabel() result.
        return getRawLabel3();
    }
    
    protected String getRawLabel3() {
        return label;
    }
    
    @Override
    public double getTextWidth3() {
        // Measured on every call from the current font and getLabel(), so it follows name and
        // visibility changes without being stored.
        double result = measureLabelWidth();
        return result;
    }
    
    @Override
    public double getMinWidth() {
        return 80.0;
    }
    
    @Override
    public double getMinHeight() {
        return 45.0;
    }
    
    @Override
    public void handleNotification(Notifier source, Object notification) {
        // Notifications are forwarded to the superclass only while isValid() holds; otherwise they
        // are dropped.
        if (isValid()) {
            super.handleNotification(source, null);
        }
    }
    
    @Override
    public List<JomtPresentation> getChildPresentations() {
        return getPresentations3();
    }
    
    /**
     * ラベルのテキスト幅を返します。
     */
    private double measureLabelWidth() {
        // Uses the same label text as computeMinWidth, so the reported text width and the layout
        // width stay in step.
        double measureTextWidth = FontUtils.measureTextWidth(getFont(), getLabel());
        return measureTextWidth;
    }
    
    /**
     * このプレゼンテーションが作る Bounds の幅を返します。
     *
     * @return Bounds の幅
     */
    private double computeBoundsWidth() {
        // Builds the full bounds rectangle only to read its width, so each call repeats the child
        // scan.
        return getBounds().getWidth();
    }
    
    /**
     * このプレゼンテーションが作る Bounds の高さを返します。
     *
     * @return Bounds を構成する境界ボックスの高さ
     */
    private double computeBoundsHeight() {
        return getBounds().getHeight();
    }
    
    /**
     * このプレゼンテーションが作る Bounds を取得します。
     *
     * 内部要素の Bounds の幅が 0 の場合は自身の位置とサイズから、
     * そうでなければ内部要素を含む範囲から計算します。
     *
     * @return 計算した GeomRectangle
     */
    private GeomRectangle computeBounds() {
        // getInnerBounds returns a fresh rectangle each call, so reshaping it with setRect below
        // changes no shared state.
        GeomRectangle result = getInnerBounds();
        double width = 0;
        double height = 0;
        Point2 location = getLocation2();
        double x1 = 0;
        double y1 = 0;
        double x2 = 0;
        double y2 = 0;
        // A zero width means no children, so the shape is just its own location with a size raised
        // to the minimum.
        if (result.getWidth() == 0) {
            width = Math.max(computeMinWidth(), getWidth());
            height = Math.max(computeMinHeight(), getHeight());
            result.setRect(location.x, location.y, width, height);
        } else {
            // Takes the union of the own rectangle and the padded child rectangle. Example:
            // location (100,50) size 80x45 and children (90,60) 120x60 give x1=90, y1=50,
            // x2=max(180,210)=210, y2=max(95,120)=120, so 120x70 before the minimum checks.
            x1 = Math.min(location.x, result.getX());
            y1 = Math.min(location.y, result.getY());
            x2 = Math.max(location.x + getWidth(), result.getX() + result.getWidth());
            y2 = Math.max(location.y + getHeight(), result.getY() + result.getHeight());
            width = x2 - x1;
            height = y2 - y1;
            width = Math.max(width, computeMinWidth());
            height = Math.max(height, computeMinHeight());
            result.setRect(x1, y1, width, height);
        }
        return result;
    }
    
    /**
     * 内部要素の Bounds を取得します。
     */
    private GeomRectangle computeInnerBounds() {
        GeomRectangle bounds = new GeomRectangle();
        // 子要素を持たない場合は スケルトンBounds2を返す
        if (getPresentations3().isEmpty()) {
            return bounds;
        }
        // ◆ここから子要素がある場合の処理
        // 展開プレゼンテーションのリストを探索し、最大範囲のBounds2の矩形を生成する
        double[] pointValues = new double[] { Double.POSITIVE_INFINITY, // minX
                Double.POSITIVE_INFINITY, // minY
                Double.NEGATIVE_INFINITY, // maxX
                Double.NEGATIVE_INFINITY }; // maxY
        // 展開プレゼンテーションコレクションをループ
        for (JomtPresentation p : getPresentations3()) {
            // Each child must be a RectPresentation, otherwise this cast throws
            // ClassCastException.
            pointValues = expandBounds((RectPresentation) p, pointValues);
        }
        double minX = pointValues[0];
        double minY = pointValues[1];
        double maxX = pointValues[2];
        double maxY = pointValues[3];
        // 実際の生成処理
        double boundsWith = maxX + 15 - (minX - 15);
        double boundsHeight = maxY + 15 - (minY - 15);
        bounds.setRect(minX - 15, minY - 15, boundsWith, boundsHeight);
        return bounds;
    }
    
    @Override
    public Collection<JomtPresentation> getPresentations() {
        Collection<JomtPresentation> presentations = PresentationCollections.getPresentations(this);
        return presentations;
    }
    
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 93:
                // basicAdd inserts without firing the inverse update again, which avoids an
                // endless add loop between the two ends of the relation.
                return ((InternalEList) getChildPresentations()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }
    
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 93:
                // basicRemove mirrors basicAdd so removing a child from its side does not call
                // back into this list.
                return ((InternalEList) getChildPresentations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
    
    @Override
    public void updateSize() {
        // Both guards leave size and location untouched when the instance is flagged as default or
        // has no model element.
        if (defaultFlag) {
            return;
        }
        // モデル要素がない場合、処理をしない
        if (getModelElement() == null) {
            return;
        }
        // Bounds are computed before setSize because computeBounds reads the current width and
        // height, which the next line replaces.
        GeomRectangle bounds = getBounds();
        setSize(bounds.getWidth(), bounds.getHeight());
        setLocation2(new Point2(bounds.getX(), bounds.getY()));
        // Runs last so the container label is refreshed after the new size and location are in
        // place.
        refreshContainerLabel();
    }
    
    @Override
    public double getBoundsWidth() {
        return computeBoundsWidth();
    }
    
    @Override
    public double getBoundsHeight() {
        return computeBoundsHeight();
    }
    
    @Override
    public GeomRectangle getBounds() {
        return computeBounds();
    }
    
    @Override
    public GeomRectangle getInnerBounds() {
        return computeInnerBounds();
    }
    
    private double[] expandBounds(RectPresentation p, double[] bounds) {
        Point2 location2 = p.getLocation2();
        double minX = bounds[0]; // minX
        double minY = bounds[1]; // minY
        double maxX = bounds[2]; // maxX
        double maxY = bounds[3]; // maxY
        // Mutates the passed array in place and returns it, so the caller's array and the result
        // are the same object.
        if (location2.x < minX) {
            bounds[0] = location2.x;
        }
        if (location2.x + p.getWidth() > maxX) {
            bounds[2] = location2.x + p.getWidth();
        }
        if (location2.y < minY) {
            bounds[1] = location2.y;
        }
        if (location2.y + p.getHeight() > maxY) {
            bounds[3] = location2.y + p.getHeight();
        }
        return bounds;
    }
    
    @Override
    public double getMaxLeftMove() {
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            // Container right edge minus own left edge minus a 15 margin. Example: container left
            // 0 width 300 and own left 200 give 85. With no container the limit is unbounded.
            result = resolveContainer().getLeft() + resolveContainer().getWidth() - getLeft() - 15;
        }
        return result;
    }
    
    @Override
    public double getMaxUpMove() {
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            // Same rule on the vertical axis, using the container's bottom edge and this
            // instance's y.
            result = resolveContainer().getLocation2().getY() + resolveContainer().getHeight() - getLocation2().getY() - 15;
        }
        return result;
    }
    
    @Override
    public double getMaxRightMove() {
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            double maxRight = resolveContainer().getLeft();
            // Own right edge minus the container's left edge minus 15. Example: own left 100 width
            // 80 and container left 0 give 165.
            result = getLeft() + getWidth() - maxRight - 15;
        }
        return result;
    }
    
    @Override
    public double getMaxDownMove() {
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            double maxBottom = resolveContainer().getTop();
            // Own bottom edge minus the container's top edge minus 15, the vertical twin of
            // getMaxRightMove.
            result = getTop() + getHeight() - maxBottom - 15;
        }
        return result;
    }
    
    @Override
    public double getOverflowRight() {
        double result = 0;
        // 子要素を考慮
        if (!getPresentations3().isEmpty()) {
            GeomRectangle childBound = getInnerBounds();
            // Distance from the children's left edge to this instance's right edge, raised to at
            // least the minimum width. With no children only the minimum width is returned.
            result = getLocation2().x + getWidth() - childBound.getX();
            result = Math.max(computeMinWidth(), result);
        } else {
            result = computeMinWidth();
        }
        return result;
    }
    
    @Override
    public double getOverflowBottom() {
        double result = 0;
        if (!getPresentations3().isEmpty()) {
            GeomRectangle childBound = getInnerBounds(); // 子要素の、最大Bounds2を取得
            // Same rule vertically: this instance's bottom edge minus the children's top edge, at
            // least the minimum height.
            result = getLocation2().y + getHeight() - childBound.getY(); // この要素のY座標 + 高さ - Bounds2の左上Y座標
            result = Math.max(computeMinHeight(), result);
        } else {
            result = computeMinHeight();
        }
        return result;
    }
    
    @Override
    public double getOverflowLeft() {
        double result = 0;
        if (!getPresentations3().isEmpty()) {
            GeomRectangle childBound = getInnerBounds();
            // Children's right edge minus this instance's left edge, at least the minimum width.
            result = childBound.getX() + childBound.getWidth() - getLocation2().x;
            result = Math.max(computeMinWidth(), result);
        } else {
            result = computeMinWidth();
        }
        return result;
    }
    
    @Override
    public double getOverflowTop() {
        double result = 0;
        if (!getPresentations3().isEmpty()) {
            GeomRectangle childBound = getInnerBounds();
            // Children's bottom edge minus this instance's top edge, at least the minimum height.
            result = childBound.getY() + childBound.getHeight() - getLocation2().y;
            result = Math.max(computeMinHeight(), result);
        } else {
            result = computeMinHeight();
        }
        return result;
    }
    
    @Override
    public void setDepth(int depth) {
        // The superclass sets the depth first, since children below are given getDepth() - 1 from
        // the stored value.
        super.setDepth(depth);
        registerPresentation(this);
        updateNoteAnchors(this);
        if (!getPresentations3().isEmpty()) {
            for (JomtPresentation p : getPresentations3()) {
                p.setDepth(getDepth() - 1);
                // Only children that are not component instances are registered and have their
                // note anchors updated here.
                if (p instanceof ComponentInstancePresentation) {
                } else {
                    registerPresentation(p);
                    updateNoteAnchors(p);
                }
            }
        }
    }
    
    private void updateNoteAnchors(JomtPresentation p) {
        EObject me = getModelElement();
        // Without a model element no anchors are touched.
        if (me == null) {
            return;
        }
        List<BinaryRelationPresentation> ps = p.getTargetRelations();
        Iterator<BinaryRelationPresentation> iterator = ps.iterator();
        int depth = p.getDepth();
        while (iterator.hasNext()) {
            Object pp = iterator.next();
            if (pp instanceof NoteAnchorPresentation) {
                NoteAnchorPresentation jnap = (NoteAnchorPresentation) pp;
                // Only anchors that point at p itself take p's depth, so anchors attached
                // elsewhere keep their own.
                if (jnap.getTargetPresentation() != null && jnap.getTargetPresentation() == p) {
                    jnap.setDepth(depth);
                }
            }
        }
    }
    
    private List<Presentation> getRelatedPresentations(EObject me) {
        return incomingPresentations;
    }
    
    public void registerPresentation(JomtPresentation presentation) {
        // Depth registration is handed wholly to PresentationUtils2.
        PresentationUtils2.updateDepth(presentation);
    }
    
    @Override
    public void connectRelations(int depth, List<Presentation> relatedLines) {
        List<BinaryRelationPresentation> binaryRelations = new ArrayList<>();
        // Only binary relations are kept; other presentations in the list are ignored before the
        // depths are clamped.
        for (Presentation p : relatedLines) {
            if (p instanceof BinaryRelationPresentation) {
                binaryRelations.add((BinaryRelationPresentation) p);
            }
        }
        PresentationUtils2.clampDepths(depth, binaryRelations);
    }
    
    @Override
    public void translateLocation(Box delta) {
        // The instance moves first, then each direct child by the same delta, so a nested tree
        // moves as one unit.
        super.translateLocation(delta);
        for (JomtPresentation p : getChildPresentations()) {
            p.translateLocation(delta);
        }
    }
    
    @Override
    public double computeMinHeight() {
        // Height is 8 top padding, plus getConstraintLabelWidth(), plus the label text height,
        // plus 8 bottom padding. Example: text height 14 and 0 constraint give 30, which
        // getMinHeight raises to 45.
        double labelHeight = 8.0;
        labelHeight += getConstraintLabelWidth();
        labelHeight += 0;
        labelHeight += FontUtils.measureTextHeight(getFont(), getLabel());
        labelHeight += 8;
        double result = labelHeight;
        result = Math.max(result, getMinHeight());
        // Also at least as tall as the padded child rectangle, so children never stick out below
        // the minimum.
        result = Math.max(result, getInnerBounds().getHeight());
        result = Math.max(result, getMinHeight());
        return result;
    }
    
    @Override
    public double computeMinWidth() {
        // The wider of the constraint label and the base label sets the text width.
        double rosLabelWidth = getConstraintLabelMaxWidth();
        double result = 0.0;
        double baseLabel = FontUtils.measureTextWidth(getFont(), getLabel());
        Math.max(10 + Math.max(rosLabelWidth, baseLabel) + 10, getMinWidth());
        double labelWidth;
        // UML1.4 表記設定に応じた幅（左右の余白 10 を含む）
        if (!ApplicationSettings.MessageBundle.getBoolean("basic.show_with_uml14_notation")) {
            labelWidth = Math.max(10 + Math.max(rosLabelWidth, baseLabel) + 21.0 + 10, getMinWidth());
        } else {
            labelWidth = Math.max(10 + Math.max(rosLabelWidth, baseLabel) + 10, getMinWidth());
        }
        // 左右余白
        result = Math.max(10 + labelWidth + 10, getInnerBounds().getWidth());
        result = Math.max(result, getMinWidth());
        return result;
    }
    
    @Override
    public boolean canNest(JomtPresentation newChild) {
        // Only component, component instance, node and node instance presentations can be nested
        // inside.
        if (newChild instanceof ComponentPresentation || newChild instanceof ComponentInstancePresentation || newChild instanceof NodePresentation || newChild instanceof NodeInstancePresentation) {
            return true;
        }
        return false;
    }
    
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 93:
                // Features 94 to 99 are derived and recomputed on each read. Only 93 and 94 return
                // stored state.
                return getPresentations3();
            case 94:
                return getRawLabel3();
            case 95:
                return measureLabelWidth();
            case 96:
                return computeBoundsWidth();
            case 97:
                return computeBoundsHeight();
            case 98:
                return computeBounds();
            case 99:
                return computeInnerBounds();
        }
        return super.eGet(featureID, resolve, coreType);
    }
    
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 93:
                // Replacing the list clears it first, so each old child's inverse is removed
                // before the new children are added.
                getPresentations3().clear();
                getPresentations3().addAll((Collection<? extends JomtPresentation>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }
    
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 93:
                getPresentations3().clear();
                return;
        }
        super.eUnset(featureID);
    }
    
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 93:
                // An untouched, still null list counts as unset, the same as an empty one.
                return presentations != null && !presentations.isEmpty();
            case 94:
                // The default label is null, so any non-null label counts as set.
                return defaultLabel == null ? label != null : !defaultLabel.equals(label);
            case 95:
                return getTextWidth3() != defaultTextWidth;
            case 96:
                return getBoundsWidth() != defaultBoundsWidth;
            case 97:
                return getBoundsHeight() != defaultBoundsHeight;
            case 98:
                // Both defaults are null, so these features count as set whenever the computed
                // rectangle is non-null.
                return defaultBounds == null ? getBounds() != null : !defaultBounds.equals(getBounds());
            case 99:
                return defaultInnerBounds == null ? getInnerBounds() != null : !defaultInnerBounds.equals(getInnerBounds());
        }
        return super.eIsSet(featureID);
    }
    
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps this class's feature 93 onto feature 67 of PresentationContainer. Other features of
        // that interface have no match and yield -1.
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
        // Reverse of the mapping above: container feature 67 resolves to local feature 93.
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
    
    @Override
    public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
        // Container operation 63 resolves to local operation 70, which eInvoke answers with
        // getPresentations().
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
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 70:
                return getPresentations();
            case 71:
                // Operation 71 expects an Integer depth and a list of presentations as its two
                // arguments.
                connectRelations((Integer) arguments.get(0), (List<Presentation>) arguments.get(1));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }
    
    @Override
    public String toString() {
        // A proxy shows only the superclass text, because its label is not loaded.
        if (eIsProxy()) {
            return super.toString();
        }
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (labelForDBTest: ");
        result.append(label);
        result.append(')');
        return result.toString();
    }
    
    @Override
    public void validate(ProjectModelAccess access) {
        // Diagram and child checks run before the superclass checks.
        validateDiagram(access);
        checkSubElements(access);
        super.validate(access);
    }
    
    private void validateDiagram(ProjectModelAccess access) {
        UMLDiagram diag = getDiagram();
        if (diag != null) {
            // Two separate checks: the diagram must be known to the project model and must list
            // this instance among its presentations.
            if (!access.contains(diag)) {
                reportMissingEntity(this, "diagram");
            }
            if (!diag.getPresentations().contains(this)) {
                reportNotInverse(this, "diagram");
            }
        }
    }
    
    private void checkSubElements(ProjectModelAccess access) {
        for (JomtPresentation sub : getChildPresentations()) {
            // Each child must exist in the project model and point back to this instance as its
            // container. One child can raise both reports.
            if (!access.contains(sub)) {
                reportMissingEntity(this, "subElement");
            }
            if (sub.getContainer() != this) {
                reportNotInverse(this, "subElement");
            }
        }
    }

    @Override
    public double getPortWidth() {
        // Port size comes from the shared PortPresentation defaults, not from this instance's
        // size.
        return net.dalvavo.jmodel.PortPresentation.DEFAULT_PORT_WIDTH;
    }

    @Override
    public double getPortHeight() {
        return net.dalvavo.jmodel.PortPresentation.DEFAULT_PORT_HEIGHT;
    }

    @Override
    public GeomRectangle getLeftBounds() {
        // The left half of the body under the label band. The height is clamped at 0 when the
        // shape is shorter than LABEL_HEIGHT.
        return new GeomRectangle(getLeft(), getTop() + LABEL_HEIGHT, getWidth() / 2.0, Math.max(0.0, getHeight() - LABEL_HEIGHT));
    }

    @Override
    public GeomRectangle getRightBounds() {
        // The right half, starting at the horizontal midpoint, with the same label offset and
        // clamp as getLeftBounds.
        return new GeomRectangle(getLeft() + getWidth() / 2.0, getTop() + LABEL_HEIGHT, getWidth() / 2.0, Math.max(0.0, getHeight() - LABEL_HEIGHT));
    }
}
