package net.dalvavo.jmodel;

/**
 * Exception of the model.
 */
public class ModelException extends Exception {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible when the class changes in
     * ways that keep its serialized form.
     */
    private static final long serialVersionUID = -6847538882692632952L;
}
