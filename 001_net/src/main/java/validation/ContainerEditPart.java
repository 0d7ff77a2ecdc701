package validation;

/**
 * An edit part that contains other edit parts.
 */
public interface ContainerEditPart extends ModelEditPart {
}
