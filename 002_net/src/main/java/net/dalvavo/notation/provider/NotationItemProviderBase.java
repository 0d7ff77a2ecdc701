/*
 * Common base for notation item providers that only need plain EMF edit behaviour. It offers the
 * standard content, label and property interfaces, and takes its strings and images from
 * NotationEditPlugin.
 */
package net.dalvavo.notation.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The base of the notation item providers that need no diagram element behaviour.
 */
public class NotationItemProviderBase extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public NotationItemProviderBase(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// NotationEditPlugin passes the DI and DC edit plugins as delegates, so keys it lacks are
		// looked up there.
		return NotationEditPlugin.INSTANCE;
	}
}
