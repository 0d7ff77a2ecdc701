/*
 * Sizes and labels the presentation of a UML artifact. The label is the name, or empty when the
 * name is hidden, and the width and height come from measuring it in the current font plus fixed
 * margins and the attribute and section sizes, with floors of 40 wide and 30 high. For a
 * stereotyped presentation in notation type 2, each minimum dimension is taken from the other one.
 * Artifacts may be nested only in component or package presentations.
 */
package net.dalvavo.jmodel.impl;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.ArtifactPresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Image;

/**
 * An implementation of the model object '<em><b>Artifact</b></em>'.
 */
public class ArtifactImpl extends ClassifierPresentationImpl implements ArtifactPresentation {

    /**
     * Margins used in computeMinimumHeight; the width formula uses its own literal 10 on each
     * side.
     */
    public static final double MARGIN_LEFT = 4d;
    public static final double MARGIN_RIGHT = 4d;
    public static final double MARGIN_TOP = 4d;

    public static final double MARGIN_BOTTOM = 4d;
    public static final double DEFAULT_OFFSET = 0d;


    protected ArtifactImpl() {
        super();
    }


    @Override
    public boolean isObjectValid(EObject moe) {
        if (moe instanceof Artifact && super.isObjectValid(moe)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getLabel() {
        String label = "";
        if (isNameVisible()) {
            label = this.getName();
        }
        return label;
    }

    @Override
    public void setBehaviorNameShown(boolean newBehaviorNameShown) {
        // The behavior-name flag is stored as the ordinary name-shown flag.
        super.setNameShown(newBehaviorNameShown);
    }

    @Override
    public double getHeight2() {
        // Returns the label's measured text width.
        return FontUtils.measureTextWidth(getFont(), getLabel());
    }

    @Override
    public double getMinWidth() {
        return 40;
    }

    /**
     * minimum height
     */
    @Override
    public double getMinHeight() {
        return 30.0d;
    }

    @Override
    public double computeMinimumWidth() {
        // In this case the minimum width is taken from the minimum height.
        if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
            return getMinimumHeight();
        }

        double labelWidth = FontUtils.measureTextWidth(getFont(), getLabel());
        // Example: a label 50 wide and sections 30 wide give 10 + 50 + 10 = 70, larger than the
        // floor of 40.
        double frameWidth = 10
                + Math.max(computeMaxSectionWidth(), labelWidth)
                + 10;
        return Math.max(frameWidth, getMinWidth());
    }

    @Override
    public double computeMinimumHeight() {
        double labelHeight = FontUtils.measureTextHeight(getFont(), getLabel());
        if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
            // The stereotyped height is the label height plus the minimum width.
            return labelHeight + getMinimumWidth();
        }

        // Example: label height 12 with no attributes gives 4 + 12 + 0 + 4 = 20, raised to the
        // floor of 30.
        return Math.max(ArtifactImpl.MARGIN_TOP
                + labelHeight
                + getAttributeHeight()
                + ArtifactImpl.MARGIN_BOTTOM,
                getMinHeight());
    }


    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Notifications are dropped while the presentation is invalid.
        if (!isValid()) {
            return;
        }
        super.handleNotification(notifier, null);
    }

    public void resetLayout4() {
        // do nothing
    }

    @Override
    public void resizeToFit() {
        // Default presentations keep their bounds; all others take them from updateBounds.
        if (defaultFlag) {
            return;
        }
        super.updateBounds();
    }

    @Override
    public boolean canBeNestedIn(JomtPresentation presentation) {
        // Any container other than a component or package presentation is refused.
        if (!(presentation instanceof ComponentPresentation)
                && !(presentation instanceof PackagePresentation)) {
            return false;
        }
        return true;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ARTIFACT_PRESENTATION;
    }

    @Override
    public List<Image> getImages() {
        return new ArrayList<>();
    }
}
