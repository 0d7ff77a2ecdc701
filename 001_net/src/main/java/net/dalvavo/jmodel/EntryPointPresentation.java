/*
 * Declares the diagram view of an entry point pseudostate: label access, relocation from two
 * rectangles, a Box-based bounds setter, default width and height queries, and validation.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Box;

public interface EntryPointPresentation extends PseudoStatePresentation {

    public static final double DEFAULT_SIZE = 20;

    public abstract LabelPresentation getLabel3();

    public abstract void setLabel2(LabelPresentation labelPresentation);

    public abstract void relocate(GeomRectangle position, GeomRectangle size);

    /**
     * Takes an EMF DiagnosticChain and a context map, the argument pair EMF validators use to
     * collect problems.
     */
    public abstract boolean validateEntryPoint(DiagnosticChain diagnostics,
            Map<Object, Object> context);


    void setBounds(Box newBounds);

    double getDefaultWidth();

    double getDefaultHeight();
}
