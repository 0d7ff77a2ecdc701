/*
 * Computes visibility, height and per-literal bounds for an enumeration presentation.
 * getPreferredHeight gives the bottom of the operation section, and getLiteralBounds stacks the
 * visible literals beneath it, one line height apart. Literal visibility is all-or-nothing: it
 * depends on the showing-literals flag and on hasHiddenStereotype, which treats a stereotype drawn
 * as an icon as hiding the literals.
 */
package net.dalvavo.jmodel;

import validation.AliasResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Operation;

public class EnumerationPresentationHelper extends ClassifierUtils {
    /**
     * The notation type is compared with this value in hasHiddenStereotype; any other value lets
     * stereotype icon mode hide the literals.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FULL = 1;

    /**
     * Builds one two-element array per owned literal, in owned order: the name ("" when null) and
     * AliasResolver's name for the literal. Hidden literals are included as well.
     */
    public static List<String[]> getLiteralNamesAndIcons(EnumerationPresentation enupre) {
        List<String[]> enumerationLiteralIconPaths = new ArrayList<>();
        Enumeration enumeration = (Enumeration) enupre.getModelElement();
        EList<EnumerationLiteral> literals = enumeration.getOwnedLiterals();
        for (int i = 0; i < literals.size(); i++) {
            EnumerationLiteral literal = literals.get(i);
            enumerationLiteralIconPaths.add(new String[] {Objects.toString(literal.getName(), ""), AliasResolver.resolveName(literal)});
        }
        return enumerationLiteralIconPaths;
    }

    /**
     * With operations shown, the height is section top + 4 + one line height per visible operation
     * + 4. For example, top 50, line height 16 and three operations give 50+4+48+4 = 106.
     * Otherwise the result is just the section top.
     */
    public static double getPreferredHeight(EnumerationPresentation enupre) {
        if (enupre.isAllOperationVisible()) {
            double y = getOperationSectionTop((ClassifierPresentation) enupre) + 4;
            double height = enupre.getLineHeight();
            for (Operation op : getVisibleOperations(enupre)) {
                y += height;
            }
            y += 4;
            return y;
        } else {
            return getOperationSectionTop((ClassifierPresentation) enupre);
        }
    }

    /**
     * The result does not depend on which literal is passed, only that it is non-null, while
     * literals are shown and not hidden by stereotype icon mode.
     */
    public static boolean isLiteralVisible(EnumerationPresentation presentation, EnumerationLiteral literal) {
        if (!hasHiddenStereotype(presentation) && literal != null && presentation.isShowingLiterals()) {
            return true;
        }
        return false;
    }

    private static boolean hasHiddenStereotype(EnumerationPresentation enupre) {
        return enupre.getNotationType() != MODE_NONE &&
            StereotypeSupport.canClassifierBeIcon(enupre.getStereotype());
    }

    /**
     * Starts 4 below getPreferredHeight and moves down one line height for each visible literal
     * before the match. x is inset by 8 from the location and the width is reduced by 16. For
     * example, preferred height 106, line height 16, x 100 and width 120 give the second visible
     * literal (108, 126, 104, 16). A literal that is not found or is hidden gets an empty
     * rectangle.
     */
    public static net.dalvavo.golf.geom2D.GeomRectangle getLiteralBounds(EnumerationPresentation enupre, EnumerationLiteral literal) {
        double enumliteralheight = enupre.getLineHeight();
        double y = getPreferredHeight(enupre) + 4;
        for (Iterator<EnumerationLiteral> iter =
                 ((Enumeration) enupre.getModelElement()).getOwnedLiterals().iterator(); iter.hasNext();) {
            EnumerationLiteral att = iter.next();
            if (!isLiteralVisible(enupre, att)) {
                continue;
            }
            if (att == literal) {
                double x = enupre.getLocation().x + 10 - 2;
                double width = enupre.getWidth() - 20 + 4;
                double height = enumliteralheight;
                return new net.dalvavo.golf.geom2D.GeomRectangle(x, y, width, height);
            }
            y += enumliteralheight;
        }
        return new net.dalvavo.golf.geom2D.GeomRectangle();
    }


    public static List<EnumerationLiteral> getVisibleLiterals(EnumerationPresentation enupre) {
        return filterVisibleLiterals(enupre, enupre.getLiterals());
    }

    public static EList<EnumerationLiteral> filterVisibleLiterals(EnumerationPresentation enupre, List<? extends EnumerationLiteral> list) {
        EList<EnumerationLiteral> visibleAttributes = new BasicEList<EnumerationLiteral>(list.size());
        // Both isShowLiterals and the stereotype icon mode are checked here. An empty list is
        // returned when literals are hidden.
        if (enupre.isShowingLiterals() && !hasHiddenStereotype(enupre)) {
            for (Iterator<? extends EnumerationLiteral> iter = list.iterator(); iter.hasNext();) {
                EnumerationLiteral att = iter.next();
                visibleAttributes.add(att);
            }
        }
        return visibleAttributes;
    }

}
