/*
 * Presents a UML state that references a submachine, adding an "include / name" line under the
 * state name. Default width and height come from the measured name, the include text and, when all
 * actions are visible, the action labels. Both are floored by the region bounds and the minimum
 * size. The submachine name and include text are derived on every read and exposed as reflective
 * features 109 and 110. The images list is always new and empty.
 */
package net.dalvavo.jmodel.impl;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SubmachineStatePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.State;

public class SubmachineStatePresentationImpl extends CompositeStatePresentation implements SubmachineStatePresentation {
    protected SubmachineStatePresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.submachineStateClass;
    }

    @Override
    public boolean isObjectValid(EObject obj) {
        // Any State passes the type test; whether a submachine is set is not checked here.
        if (!(obj instanceof State)) {
            return false;
        }
        if (!super.isObjectValid(obj)) {
            return false;
        }
        return true;
    }

    protected static final String defaultSubmachineName = null;

    @Override
    public String getSubmachineName() {
        return resolveSubmachineName();
    }

    private String resolveSubmachineName() {
        State state = getState();
        String submachineName = null;

        // A state with no submachine yields a null name, and then no include text is shown.
        if (state.getSubmachine() != null) {
            submachineName = state.getSubmachine().getName();
        }
        return submachineName;
    }

    protected static final String defaultIncludeText = null;

    @Override
    public String getIncludeText() {
        return buildIncludeText();
    }

    @Override
    public double getDefaultWidth() {
        double width = 0;
        // Width is the widest of the name lines, the include text and, when all actions are
        // visible, the action labels, plus 10 on each side. For example name 40 and include text
        // 70 give 90, before the region width and the 50 minimum are applied.
        width = FontUtils.measureMaxLineWidth(getFont(), getName());
        if (getIncludeText() != null) {
            width = Math.max(FontUtils.measureTextWidth(getFont(), getIncludeText()), width);
        }
        if (getAllActionVisibility()) {
            width = Math.max(getMaxLabelWidth(), width);
        }

        width = 10.0 + width + 10.0;
        width = Math.max(width, getRegionBounds().getWidth());
        return Math.max(width, getMinWidth());
    }

    @Override
    public double getDefaultHeight() {
        // 5 above and 3 below the name, and 3 above and 5 below the include text: with both 14
        // high that is 22 + 22 = 44, and action heights are added only when all actions are
        // visible.
        double height = 5.0 + FontUtils.measureTextHeight(getFont(), getName()) + 3.0;
        if (getIncludeText() != null) {
            height += 3.0 + FontUtils.measureTextHeight(getFont(), getIncludeText()) + 5.0;
        }
        if (getAllActionVisibility()) {
            height += computeActionsHeight();
        }
        height = Math.max(height, getRegionBounds().getHeight());
        return Math.max(height, getMinHeight());
    }

    @Override
    protected double computeMinHeight() {
        double height = 0;
        height += 5.0 + FontUtils.measureTextHeight(getFont(), getName()) + 3.0;

        if (getIncludeText() != null) {
            height += 3.0 + FontUtils.measureTextHeight(getFont(), getIncludeText()) + 5.0;
        }
        // Unlike getDefaultHeight, the minimum height always includes the actions, whether or not
        // they are visible.
        height += computeActionsHeight();

        height = Math.max(height, getRegionBounds().getHeight());
        return Math.max(height, getMinHeight());
    }

    @Override
    public GeomRectangle getRegionBounds() {
        GeomRectangle rect = new GeomRectangle();

        double minX = Double.POSITIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;

        // When filtering connection points leaves no vertices, the rectangle is returned exactly
        // as constructed.
        if (filterConnectionPoints(getAllVertices(getState())).isEmpty()) {
            return rect;
        }

        if (minX == Double.POSITIVE_INFINITY) {
            return rect;
        }

        minX -= 10.0;
        minY -= 10.0;
        maxX += 10.0;
        maxY += 10.0;

        rect.setRect(minX, minY, maxX - minX, maxY - minY);
        return rect;
    }

    @Override
    public void setDepth(int depth) {
        super.setDepth(depth);
        if (getState() == null) {
            return;
        }
    }

    @Override
    public double getMinWidth() {
        return 50;
    }

    private String buildIncludeText() {
        String includeText = getSubmachineName();
        if (includeText != null) {
            // For a submachine named Pay the text becomes "include / Pay".
            includeText = "include / " + includeText;
        }
        return includeText;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 109:
                return resolveSubmachineName();
            case 110:
                return buildIncludeText();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 109:
                // With a null default, each derived feature counts as set whenever its computed
                // value is non-null.
                return defaultSubmachineName == null
                    ? getSubmachineName() != null
                    : !defaultSubmachineName.equals(getSubmachineName());
            case 110:
                return defaultIncludeText == null
                    ? getIncludeText() != null
                    : !defaultIncludeText.equals(getIncludeText());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public List<Image> getImages() {
        // A new empty list on each call, so anything added to the result is not kept.
        return new ArrayList<Image>();
    }
}
