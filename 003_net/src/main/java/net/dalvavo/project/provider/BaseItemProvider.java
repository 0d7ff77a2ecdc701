package net.dalvavo.project.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Base of the item providers whose objects are not presentations, such as map entries.
 */
public class BaseItemProvider extends ItemProviderAdapter {

	public BaseItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
