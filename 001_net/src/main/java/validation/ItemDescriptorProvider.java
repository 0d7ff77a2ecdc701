package validation;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * A descriptor provider that names the property descriptor of the object itself.
 */
public interface ItemDescriptorProvider extends DescriptorProvider {
    IItemPropertyDescriptor getDescriptor(Object object);
}
