/*
 * Lays out a UML state invariant as a text label attached to a sequence-diagram lifeline. The
 * label text is the invariant's constraint converted to a string. In the non-1 notation, layout
 * centres the box on the lifeline and keeps it at or below the lifeline's top part. It then grows
 * the height to fit the wrapped text and finally asks the lifeline to adjust its length. A
 * bidirectional lifelines list (feature 91) mirrors InteractionFragmentPresentation's feature 67
 * and is kept in step through EMF inverse add/remove. The reflective eGet/eSet/eInvoke switches
 * route feature ids 91 to 93 and operation ids 70 and 71 to the matching methods.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;
import validation.InteractionFragmentValidator;

import com.google.common.base.Strings;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.StateInvariantPresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.StateInvariant;

public class StateInvariantPresentationImpl extends LabelPresentationImpl implements StateInvariantPresentation {
    /**
     * Created lazily by getLifelineList; eIsSet reads the field directly so that checking it never
     * creates an empty list.
     */
    protected EList<LifelinePresentation> lifelines;

    protected StateInvariantPresentationImpl() {
        super();
    }

    @Override
    public double getDefaultHeight() {
        double h = 0.0;
        // Content height plus 5, floored at the minimum height: text 32 high gives 37, but with a
        // min height of 40 the result is 40.
        double height = h + getContentHeight() + 5.0 + 0.0;
        return Math.max(height, getMinHeight());
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.stateInvariantClass;
    }

    @Override
    public List<LifelinePresentation> getLifelines() {
        return getLifelineList();
    }

    protected List<LifelinePresentation> getLifelineList() {
        if (lifelines == null) {
            // A ManyInverse list keeps both sides linked: adding a lifeline here makes EMF add
            // this object to that lifeline's feature 101, and the reverse add arrives through
            // eInverseAdd with feature 91.
            lifelines = new EObjectWithInverseEList.ManyInverse<>(LifelinePresentation.class, this,
                91,
                101);
        }
        return lifelines;
    }

    @Override
    public double getContentHeight() {
        return computeTextHeight();
    }

    protected static final double defaultOffset = 0.0;

    @Override
    public void layout() {
        // Layout is skipped for default-flagged or invalid presentations, so their bounds stay as
        // they are.
        if (defaultFlag || !isValid()) {
            return;
        }
        if (getNotationType() == 1) {
            super.updateBounds();
        } else {
            // The box is kept at least as wide as the text "mm" in the current font.
            double minWidth = FontUtils.measureTextWidth(getFont(), "mm");
            if (getWidth() < minWidth) {
                setWidth(minWidth);
            }
            if (getLifeline() != null) {
                // X places the box centre on the lifeline centre, and y never goes above the
                // lifeline's bottom, so the invariant cannot overlap the lifeline head.
                double centerX = getLifeline().getCenterX2() - getWidth() / 2;
                double y = getLocation2().y;
                y = Math.max(y, getLifeline().getBottom());
                setLocation2(new Point2(centerX, y));
            }
            // Height only grows here: the larger of the current height and the text-based default
            // is kept.
            setHeight(Math.max(getDefaultHeight(), getHeight()));

            if (getLifeline() != null) {
                // This runs after location and height are set, so the lifeline adjusts its length
                // to this invariant's final bounds.
                getLifeline().adjustLength();
            }
        }
    }

    protected double computeTextHeight() {
        if (getNotationType() == 1) {
            // Notation type 1 uses a fixed 16-unit text height instead of measuring.
            return 16;
        }
        // 10 units of margin on each side: a 60-wide box wraps the text into 40 units.
        final double horizontalMargin = (2 * 10);
        final double width = getWidth() - horizontalMargin;
        return FontUtils.measureWrappedHeight(getFont(),
            Strings.nullToEmpty(getName()), width, 0.0);
    }

    @Override
    public String getName() {
        StateInvariant invariant = (StateInvariant) getModelElement();
        // The label is built from the invariant's constraint specification and not from a stored
        // name, so a model element is required here.
        return TextUtil.valueToString(invariant.getInvariant());
    }

    @Override
    public LifelinePresentation getLifeline() {
        return getResolvedLifeline();
    }

    protected LifelinePresentation getResolvedLifeline() {
        LifelinePresentation lifeline = getRawLifeline();

        if (lifeline != null && lifeline.eIsProxy()) {
            return (LifelinePresentation) eResolveProxy((InternalEObject) lifeline);
        }
        return lifeline;
    }

    public LifelinePresentation getRawLifeline() {
        StateInvariant invariant = (StateInvariant) getModelElement();
        if (invariant == null) {
            return null;
        }

        if (invariant.getCovereds() == null || invariant.getCovereds().isEmpty()) {
            return null;
        }

        // Only the first covered lifeline is used, and only its first presentation.
        return (LifelinePresentation) PresentationUtils2.getPresentations(invariant.getCovereds().get(0)).get(0);
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public double getMinimumWidth() {
        // Minimum and maximum width are both 60, so width limits based on these fix the label at
        // 60 units.
        return 60;
    }

    @Override
    public double getMinimumHeight() {
        // Returning the current height means the minimum tracks the present size.
        return getHeight();
    }

    @Override
    public double getMaximumWidth() {
        return 60;
    }

    @Override
    public double getMaximumHeight() {
        double h = 0.0;
        h += getMinHeight();
        h += 5.0;
        return h;
    }

    @Override
    public double getBottomInset() {
        // Double.MAX_VALUE is returned when the lifeline has no first message end, meaning no
        // limit from that side.
        double MAX_DIST = Double.MAX_VALUE;
        SequenceMessageEndPresentation end = this.getLifeline().getFirstMessageEnd();
        if (end != null) {
            return end.getRight() - getRight();
        }
        return MAX_DIST;
    }

    @Override
    public double getTopInset() {
        double MAX_DIST = Double.MAX_VALUE;
        SequenceMessageEndPresentation end = this.getLifeline().getFirstMessageEnd();
        if (end != null) {
            return end.getRight() - getRight();
        }
        return MAX_DIST;
    }

    @Override
    public int countLines(String name) {
        int count = 0;
        // Null or empty text counts as zero lines.
        if (name == null || name.equals("")) {
            return count;
        }

        // The measured width is divided by the usable width (box width less 20), truncated and
        // then increased by one: text 90 wide in a 60 box gives 90/40 = 2.25, so 2 + 1 = 3 lines.
        count = (int) (FontUtils.measureTextWidth(getFont(), name) / (getWidth() - 2 * 10)) + 1;
        return count;
    }

    @Override
    public boolean validateFragment(DiagnosticChain diagnostics, Map<Object, Object> context) {
        return InteractionFragmentValidator.validateCoveredLifelinesConsistency(this, diagnostics, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 91:
                // basicAdd inserts without sending another inverse update, because the opposite
                // end has already recorded this object.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getLifelines()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 91:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getLifelines()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public void handleNotification(Notifier notifier, Object model) {
        // Notifications reaching an invalid presentation are ignored; valid ones go to the
        // superclass with the model argument passed as null.
        if (!isValid()) {
            return;
        }
        super.handleNotification(notifier, null);
    }

    @Override
    public boolean isSupportedStyleKey(String property) {
        // Only fill colour, font and font colour can be styled; other keys, line type included,
        // are rejected.
        if (property.equals("fill.color")
            || property.equals("font")
            || property.equals("font.color")) {
            return true;
        }
        return false;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 91:
                return getLifelineList();
            case 92:
                // Feature 92 is derived: it is recomputed from the text on every read and never
                // stored.
                return computeTextHeight();
            case 93:
                if (resolve) {
                    return getResolvedLifeline();
                }
                return getRawLifeline();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 91:
                // Replacing the list clears it first, and each removal and addition goes through
                // the inverse mechanism, so the lifelines' opposite lists update too.
                getLifelineList().clear();
                getLifelineList().addAll((Collection<? extends LifelinePresentation>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 91:
                getLifelineList().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 91:
                return lifelines != null && !lifelines.isEmpty();
            case 92:
                // The derived content height counts as set whenever it is non-zero.
                return getContentHeight() != 0.0;
            case 93:
                return getRawLifeline() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps this class's lifelines feature 91 onto feature 67 of
        // InteractionFragmentPresentation so that code working with that interface reaches the
        // same list; eDerivedStructuralFeatureID below does the reverse mapping.
        if (baseClass == InteractionFragmentPresentation.class) {
            switch (derivedFeatureID) {
                case 91:
                    return 67;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == InteractionFragmentPresentation.class) {
            switch (baseFeatureID) {
                case 67:
                    return 91;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
        if (baseClass == InteractionFragmentPresentation.class) {
            switch (baseOperationID) {
                // The interface's operation 63 is carried out here as operation 70, which eInvoke
                // sends to validateFragment.
                case 63:
                    return 70;
                default:
                    return -1;
            }
        }
        return super.eDerivedOperationID(baseOperationID, baseClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 70:
                // The two reflective arguments are cast to a DiagnosticChain and a context map in
                // that order; a wrong order or type throws ClassCastException.
                return validateFragment((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
            case 71:
                return countLines((String) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }
}
