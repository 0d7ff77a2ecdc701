/*
 * Wraps a diagram and the holder that shows it, plus selection and visibility flags. The displayed
 * name and type text are delegated to AliasResolver and LabelProvider. It implements
 * StateEditable, but both state methods are empty, so undo records nothing for it.
 */
package net.dalvavo.jmodel;

import validation.AliasResolver;
import validation.LabelProvider;

import java.io.Serializable;
import java.util.Hashtable;

import javax.swing.undo.StateEditable;

import net.dalvavo.dd.di.Diagram;

public class DiagramState implements Serializable, StateEditable {

    static final long SERIAL_VERSION = 2349766621791766452L;

    private Diagram diagram = null;
    private DiagramHolder owner = null;
    private boolean selected;
    /**
     * A new state starts visible and not selected.
     */
    private boolean visible = true; // Visibility of diagram

    public DiagramState(Diagram diagram, DiagramHolder owner) {
        this.diagram = diagram;
        this.owner = owner;
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public DiagramHolder getOwner() {
        return owner;
    }

    public String getDiagramName() {
        return AliasResolver.resolveName(diagram);
    }

    public String getTypeText() {
        return LabelProvider.getTypeText(diagram);
    }

    @Override
    public void restoreState(Hashtable<?, ?> arg0) {
    }

    @Override
    public void storeState(Hashtable<Object, Object> arg0) {
    }

    @Override
    public String toString() {
        // Delegates to the diagram, so the diagram must be non-null.
        return diagram.toString();
    }

    /**
     * @param owner The owner to set.
     */
    public void setOwner(DiagramHolder owner) {
        this.owner = owner;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean b) {
        this.selected = b;
    }

    /**
     * @return Returns the visibility.
     */
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * @param visibility The visibility to set.
     */
    public void setVisible(boolean visibility) {
        this.visible = visibility;
    }
}
