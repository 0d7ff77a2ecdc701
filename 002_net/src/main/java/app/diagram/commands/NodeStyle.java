/*
 * Holds an EClass with a numeric weight and a text label for package-internal readers; getHeight
 * returns the weight and getText returns the label.
 */
package app.diagram.commands;

import org.eclipse.emf.ecore.EClass;

public class NodeStyle {
    private EClass eClass;
    private double weight;
    private String label;
    public NodeStyle(EClass eClass, double weight, String label) {
        this.eClass = eClass;
        this.weight = weight;
        this.label = label;
    }

    EClass getEClass() {
        return eClass;
    }

    double getHeight() {
        return weight;
    }

    String getText() {
        return label;
    }
}
