/*
 * Declares the exit point pseudostate view: label access, a bounds setter taking position and size
 * rectangles, a reset to default appearance, and validation into an EMF diagnostic chain.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

import net.dalvavo.golf.geom2D.GeomRectangle;

public interface ExitPointPresentation extends PseudoStatePresentation {

    public static final double DEFAULT_SIZE = 20;

    public abstract LabelPresentation getLabel4();

    public abstract void setLabel3(LabelPresentation labelPresentation);

    public abstract void setBounds(GeomRectangle position, GeomRectangle size);

    public abstract boolean validateExitPoint(DiagnosticChain diagnostics,
            Map<Object, Object> context);


    void setDefaultAppearance();
}
