/*
 * Sizes and lays out the presentation of a time-event action. In notation type 2 with a stereotype
 * applied, the minimum width and height come from the inherited getMinimumHeight and
 * getMinimumWidth, and updateSize resizes through a LabelSizer. Otherwise the minimum size is the
 * initial size of the "accept_time_event" vector icon, or the superclass value when no icon is
 * returned. The second-font label height is measured with a wrap width equal to the label's own
 * widest line.
 */
package net.dalvavo.jmodel.impl;

import validation.LabelProvider;

import com.google.common.base.Strings;

import net.dalvavo.jmodel.AcceptTimeEventActionPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.jomt.jutil.VectorIcon;

import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Time event presentation.
 */
public class AcceptTimeEventActionImpl extends ExecutableNodePresentationImpl implements AcceptTimeEventActionPresentation {

    private static final Logger LOGGER = LoggerFactory.getLogger(AcceptTimeEventActionImpl.class);
    /**
     * Each instance gets its own sizer, built with the class logger; in the shown code only
     * updateSize uses it, in the stereotyped notation-type-2 case.
     */
    private LabelSizer labelLayout = new LabelSizer(LOGGER);

    /**
     * Constructor.
     */
    protected AcceptTimeEventActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ACCEPT_TIME_EVENT_ACTION;
    }

    /**
     * Get minimum width.
     */
    @Override
    public double getMinWidth() {

        // In stereotyped notation type 2 the icon is ignored, and the inherited getMinimumHeight
        // value becomes the minimum width.
        if (basicGetNotationType() == 2 && isStereotypeApplied()) {
            return getMinimumHeight();
        }

        // The icon is looked up again on every call; when the lookup returns null, the inherited
        // minimum applies.
        VectorIcon icon = VectorIcon.getIcon("accept_time_event");
        if (icon != null) {
            return icon.getInitialSize().x;
        } else {
            return super.getMinWidth();
        }
    }

    /**
     * Get minimum height.
     */
    @Override
    public double getMinHeight() {

        // The mirror of getMinWidth: in stereotyped notation type 2 the minimum height is the
        // inherited getMinimumWidth value.
        if (basicGetNotationType() == 2 && isStereotypeApplied()) {
            return getMinimumWidth();
        }

        VectorIcon icon = VectorIcon.getIcon("accept_time_event");
        if (icon != null) {
            return icon.getInitialSize().y;
        } else {
            return super.getMinHeight();
        }
    }

    @Override
    protected double getLabelHeight2() {
        double wrapWidth = getWrappedLabelWidth();
        // A null label is measured as an empty string, so the measurement never receives null.
        return FontUtils.measureWrappedHeight(getFont2(), Strings.nullToEmpty(getLabel()), wrapWidth, 0);
    }

    @Override
    public double getWrappedLabelWidth() {
        // Returns 0 unless there is a model element and LabelProvider gives a non-null label for
        // it; the text measured is this presentation's getLabel, not the LabelProvider value.
        if ((getModelElement() != null) && (LabelProvider.getLabel(getModelElement()) != null)) {
            return FontUtils.measureMaxLineWidth(getFont2(), getLabel());
        } else {
            return 0.0;
        }
    }

    @Override
    public void updateSize() {
        // Stereotyped notation-type-2 shapes resize through the label sizer; all others recompute
        // their bounds in the superclass.
        if (getNotationType() == 2 && isStereotypeApplied()) {
            labelLayout.resize();
        } else {
            super.updateBounds();
        }
    }

}
