package validation;

/**
 * An adapter that describes the properties of the object it adapts.
 */
public interface DescriptorProvider {
}
