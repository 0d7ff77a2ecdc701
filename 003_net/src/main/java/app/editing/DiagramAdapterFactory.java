package app.editing;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Serves item providers for the interfaces registered in the constructor. Change notifications go
 * to its own listeners and then up to the parent factory.
 */
public class DiagramAdapterFactory extends AbstractAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier {

    protected ComposedAdapterFactory parentFactory;
    protected IChangeNotifier listeners = new ChangeNotifier();
    protected Collection<Object> supportedTypes = new ArrayList<Object>();

    /**
     * Register the item provider types this factory supports.
     */
    public DiagramAdapterFactory() {
        supportedTypes.add(IEditingDomainItemProvider.class);
        supportedTypes.add(IStructuredItemContentProvider.class);
        supportedTypes.add(ITreeItemContentProvider.class);
        supportedTypes.add(IItemLabelProvider.class);
        supportedTypes.add(IItemPropertySource.class);
        supportedTypes.add(IItemColorProvider.class);
        supportedTypes.add(IItemFontProvider.class);
    }

    /**
     * Return the top {@link ComposedAdapterFactory}.
     */
    public ComposeableAdapterFactory getRootAdapterFactory() {
        // Walks up through the parents; a factory without a parent is its own root.
        return parentFactory == null ? this : parentFactory.getRootAdapterFactory();
    }

    /**
     * Set its parent {@link ComposedAdapterFactory}.
     */
    public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
        this.parentFactory = parentAdapterFactory;
    }

    /**
     * Return true if it supported the type.
     */
    @Override
    public boolean isFactoryForType(Object type) {
        // Types not in the list fall back to the superclass check.
        return supportedTypes.contains(type) || super.isFactoryForType(type);
    }

    /**
     * Adapt with this factory as the type.
     */
    @Override
    public Adapter adapt(Notifier notifier, Object type) {
       // The requested type is replaced by this factory, so the superclass sees the same key for a
       // notifier whichever supported interface was asked for.
       return super.adapt(notifier, this);
    }

    /**
     * Return the adapter only if it is an instance of the requested type, otherwise null.
     */
    @Override
    public Object adapt(Object object, Object type) {
        // Returns null for an unsupported type, and for a Class type the adapter does not
        // implement. Type keys that are not classes get the adapter unchecked.
        if (isFactoryForType(type)) {
            Object adapter = super.adapt(object, type);
            if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
                return adapter;
            }
        }
        return null;
    }

    @Override
    public void addListener(INotifyChangedListener notifyChangedListener) {
        listeners.addListener(notifyChangedListener);
    }

    @Override
    public void removeListener(INotifyChangedListener notifyChangedListener) {
        listeners.removeListener(notifyChangedListener);
    }

    @Override
    public void fireNotifyChanged(Notification notification) {
        listeners.fireNotifyChanged(notification);
        // Local listeners are notified first. Forwarding lets listeners of the composed parent see
        // changes from this factory too.
        if (parentFactory != null) {
            parentFactory.fireNotifyChanged(notification);
        }
    }
}
