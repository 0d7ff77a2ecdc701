/*
 * Presents a UML FlowFinalNode as a fixed 10 by 10 control node with measured label metrics.
 * getWidth4 and getHeight4 are derived features, 94 and 95, recomputed on every call from the
 * label text and font rather than stored. A shared static StereotypeLabelSizer takes over whenever
 * it reports itself applicable to this presentation. Otherwise FontUtils measures the text against
 * the node's font.
 */
package net.dalvavo.jmodel.impl;

import validation.LabelProvider;
import validation.StringUtils2;

import com.google.common.base.Strings;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.FlowFinalNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelGeometry;
import net.dalvavo.jmodel.StereotypeLabelSizer;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.FlowFinalNode;
import org.eclipse.uml2.uml.Image;

/**
 * An implementation of the model object '<em><b>Flow Final Node Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.FlowFinalNodePresentationImpl#getWidth4 <em>Width3</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.FlowFinalNodePresentationImpl#getHeight4 <em>Height3</em>}</li>
 * </ul>
 */
public class FlowFinalNodePresentationImpl extends ControlNodePresentationImpl
		implements FlowFinalNodePresentation {
	/**
	 * The default value of the '{@link FlowFinalNodePresentationImpl#getWidth4() <em>Width3</em>}' attribute.
	 */
	protected static final double DEFAULT_WIDTH10 = 0.0;

	/**
	 * The default value of the '{@link FlowFinalNodePresentationImpl#getHeight4() <em>Height3</em>}' attribute.
	 */
	protected static final double DEFAULT_HEIGHT9 = 0.0;

	/**
	 * One sizer instance is shared by all instances of this class.
	 */
	private static LabelGeometry textMetrics = new StereotypeLabelSizer();

	protected FlowFinalNodePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.FLOW_FINAL_NODE_PRESENTATION;
	}

	@Override
	public double getWidth4() {
		return calculateLabelWidth();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 94 :
				// Feature 94 returns calculateLabelWidth and 95 returns calculateLabelHeight, both
				// recomputed on each read.
				return calculateLabelWidth();
			case 95 :
				return calculateLabelHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 94 :
				// A derived feature counts as set whenever its computed value is non-zero.
				return getWidth4() != DEFAULT_WIDTH10;
			case 95 :
				return getHeight4() != DEFAULT_HEIGHT9;
		}
		return super.eIsSet(featureID);
	}

	@Override
	protected double getWidthValue() {
		// Returns the stored fields directly, bypassing any derived sizing done in the superclass.
		return width;
	}
	
	@Override
	protected double getHeightValue() {
		return height;
	}

	private double calculateLabelWidth() {
		if (textMetrics != null && textMetrics.isApplicable(this)) {
			// When the sizer applies, its getLabelY result is returned and no font measurement
			// runs.
			return textMetrics.getLabelY(this);
		}
		// A null label is treated as empty text.
		String label = Strings.nullToEmpty(getLabel());
		if (!isAutoResize() && (basicGetNotationType() != 2
				|| !isStereotypeApplied())) {
			// Wrapped measurement is used when auto-resize is off, unless the notation type is 2
			// with a stereotype applied. The text is wrapped to the node width minus the padding
			// on both sides.
			double maxWidth = getWidth() - 2 * getPadding();
			return FontUtils.measureWrappedHeight(getLabelFont3(), label,
					maxWidth, 0);
		} else {
			double lineGap = 1;
			double mHeight = FontUtils.measureTextHeight(getLabelFont3(), "m");
			String[] lines = StringUtils2.splitLines(label);
			if (lines.length == 1) {
				// A single line always returns 16, whatever the font.
				return 16;
			}
			// Lines are stacked with a gap of 1 between them: with an "m" height of 12 and 3
			// lines, (12 + 1) * 3 - 1 = 38.
			return (mHeight + lineGap) * lines.length - lineGap;
		}
	}
	
	@Override
	public double getHeight4() {
		return calculateLabelHeight();
	}

	public double calculateLabelHeight() {
		if (textMetrics != null && textMetrics.isApplicable(this)) {
			// When the sizer applies, its getLabelX result is used instead of measuring the text.
			return textMetrics.getLabelX(this);
		}
		// LabelProvider decides whether any label exists, but the text measured is getLabel();
		// with no model element or no provided label the result is 0.
		if (getModelElement() != null
				&& LabelProvider.getLabel(getModelElement()) != null) {
			return FontUtils.measureTextWidth(getLabelFont3(), getLabel());
		}
		return 0;
	}
	
	private double getPadding() {
		// Padding is the interface's DEFAULT_HORIZONTAL_OFFSET, applied on each side in
		// calculateLabelWidth.
		return FlowFinalNodePresentation.DEFAULT_HORIZONTAL_OFFSET;
	}

	private Font getLabelFont3() {
		// The label font is simply the presentation's font.
		return getDefaultLabelFont();
	}

	@Override
	public double getMinWidth() {
		return 10;
	}

	@Override
	public double getMinHeight() {
		return 10;
	}

	@Override
	public double getPreferredWidth() {
		return 10;
	}

	@Override
	public double getPreferredHeight() {
		return 10;
	}

	private Font getDefaultLabelFont() {
		return getFont();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		if (object instanceof FlowFinalNode && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	@Override
	public void setDefaultAppearance() {
		// do nothing
	}

	@Override
	public boolean isSupportedStyleKey(String style) {
		// Four style keys are supported; anything else returns false.
		if (style.equals("fill.color")
				|| style.equals("line.type")
				|| style.equals("font")
				|| style.equals("font.color")) {
			return true;
		}
		return false;
	}

	@Override
	public List<Image> getImages() {
		// Returns a new empty list on each call.
		return new ArrayList<Image>();
	}

} // FlowFinalNodePresentationImpl
