package validation;

/**
 * A part of a diagram view that shows a model object.
 */
public interface ModelEditPart {
    Object getModel();
}
