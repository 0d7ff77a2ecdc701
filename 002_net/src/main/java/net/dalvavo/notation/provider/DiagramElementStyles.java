package net.dalvavo.notation.provider;

import app.diagram.commands.FontStyleAccessor;

import java.util.List;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.provider.StyleSynchronizer;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Reads style values of a Diagram Element
 * and converts them to URIs.
 *
 * @see FontStyleAccessor
 */
public class DiagramElementStyles {

    /**
     * Shared instance; the class holds no state.
     */
    public final static DiagramElementStyles INSTANCE = new DiagramElementStyles();

    public EObject findElementByName(EObject aElementWithModel, String name) {
        var model = ProjectUtil.getProject(aElementWithModel);
        return model.getElementIndex().findByName(name);
    }

    public List<EObject> prependFoundElement(EObject aElementWithModel, String name, List<EObject> list) {
        EObject e = findElementByName(aElementWithModel, name);
        // Inserts at the front; the given list is modified and also returned.
        list.add(0, e);
        return list;
    }

    public List<EObject> prependFoundElements(EObject aElementWithModel, List<String> names, List<EObject> list) {
        // Each name is inserted at the front in turn, so the found elements end up in reverse
        // order of the names. Names [a, b] on list [x] give [b, a, x].
        names.forEach(name -> list.add(0, findElementByName(aElementWithModel, name)));
        return list;
    }

    /**
     * Determines whether a shape has no size constraint set.
     *
     * @param aAdapter an adapter for the diagram element
     * @param aDiagramElement a diagram element
     * @return true if the size constraint is unset, null if the element is not a shape
     */
    public Boolean isSizeUnset(net.dalvavo.dd.di.provider.DiagramElementItemProvider aAdapter, DiagramElement aDiagramElement) {
        // Three outcomes: true or false for shapes, null for any other element.
        if (NotationPackage.Literals.SHAPE.isInstance(aDiagramElement)) {
            return !aDiagramElement.eIsSet(NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT);
        }
        return null; // Not a shape
    }

    /**
     * Obtains the URI for a fill.
     * @param aDiagramElement a diagram element
     * @return computed uri
     */
    public URI getFillUri(DiagramElement aDiagramElement) {
        FontStyleAccessor styles = getStyleAccessor(aDiagramElement);
        Color fill = styles.getFillColor(aDiagramElement);
        // Without a fill colour there is no URI, and the opacity is not read.
        if (fill == null) {
            return null;
        }
        return StyleSynchronizer.createColorUri(fill, styles.getFillOpacity(aDiagramElement));
    }

    /**
     * Gets a <code>FontStyleAccessor</code> for a <code>DiagramElement</code>.
     *
     * @param aDiagramElement a diagram element
     * @return a style provider
     */
    protected FontStyleAccessor getStyleAccessor(DiagramElement aDiagramElement) {
        return FontStyleAccessor.of(aDiagramElement);
    }

    /**
     * Retrieves the stroke width of an element.
     *
     * @param aDiagramElement element to retrieve the width on
     * @return stroke width
     */
    public double getStrokeWidth(DiagramElement aDiagramElement) {
        return getStyleAccessor(aDiagramElement).getStrokeWidth(aDiagramElement);
    }

    /**
     * Obtains the URI of the stroke of an element.
     *
     * @param aDiagramElement a diagram element
     * @return computed uri
     */
    public URI getStrokeUri(DiagramElement aDiagramElement) {
        FontStyleAccessor styles = getStyleAccessor(aDiagramElement);
        Color stroke = styles.getStrokeColor(aDiagramElement);
        if (stroke == null) {
            return null;
        }
        // As with fill, the opacity is read only when a stroke colour is present.
        return StyleSynchronizer.createColorUri(stroke, styles.getStrokeOpacity(aDiagramElement));
    }

    public List<Double> getDashArray(DiagramElement aDiagramElement) {
        return getStyleAccessor(aDiagramElement).getDashArray(aDiagramElement);
    }

    /**
     * Obtains the URI of the shadow of an element.
     *
     * @param aDiagramElement a diagram element
     * @return computed uri
     */
    public URI getShadowUri(DiagramElement aDiagramElement) {
        FontStyleAccessor styles = getStyleAccessor(aDiagramElement);
        Color shadow = styles.getShadowColor(aDiagramElement);
        if (shadow == null) {
            return null;
        }
        return StyleSynchronizer.createColorUri(shadow, styles.getShadowOpacity(aDiagramElement));
    }

    /**
     * Obtains the URI of the font of an element.
     *
     * @param aDiagramElement a diagram element
     * @return computed uri, or null if no font name or a zero font size is set
     */
    public URI getFontUri(DiagramElement aDiagramElement) {
        FontStyleAccessor styles = getStyleAccessor(aDiagramElement);
        String fontName = styles.getFontName(aDiagramElement);
        double fontSize = styles.getFontSize(aDiagramElement);
        // A zero font size is treated the same as a missing font name.
        if (fontName == null || fontSize == 0.0) {
            return null;
        }
        return StyleSynchronizer.createFontUri(fontName, fontSize,
                styles.getFontStyle(aDiagramElement),
                styles.getFontColor(aDiagramElement));
    }
}
