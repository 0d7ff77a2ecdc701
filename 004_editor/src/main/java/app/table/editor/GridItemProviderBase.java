/*
 * Gives the table editor's providers the default EMF item provider behaviour and declares the five
 * interfaces that GridAdapterFactory lists in SUPPORTED_TYPES. Because of this, the instance check
 * in GridAdapterFactory.adapt accepts a GridItemProvider for each of those types.
 */
package app.table.editor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Base of the table editor's item providers.
 */
public class GridItemProviderBase extends ItemProviderAdapter implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

    public GridItemProviderBase(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }
}
