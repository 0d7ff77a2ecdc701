/*
 * Creates and caches the EMF.Edit item providers for notation model classes and makes them
 * reachable through adapter lookup. Each create method builds its provider on the first call and
 * returns that same instance afterwards; dispose releases whichever ones were built. When a
 * notifier is adapted, the factory itself is used as the lookup key. The result is returned only
 * when it implements the requested interface. Change notifications go to this factory's listeners
 * first and then to the parent composed factory, if setParentAdapterFactory attached one.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.EdgeLayoutProvider;
import app.diagram.commands.ElementKinds;
import app.diagram.commands.ItemLayoutProvider;
import app.diagram.commands.LineLayout;
import app.diagram.commands.NotationAdapterFactoryBase;
import common.TypeTextProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class NotationAdapterFactory extends NotationAdapterFactoryBase implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

    /**
     * Set by setParentAdapterFactory; while it is null this factory is its own root and
     * notifications stop here.
     */
    protected ComposedAdapterFactory parentFactory;

    /**
     * This keeps track of all the supported types checked by {@link #isFactoryForType isFactoryForType}.
     */
    protected Collection<Object> supportedTypes = new ArrayList<>();

    /**
     * Notifies the registered listeners of changes.
     */
    protected IChangeNotifier changeNotifier = new ChangeNotifier();

    /**
     * This constructs an instance.
     */
    public NotationAdapterFactory() {
        // Each entry makes isFactoryForType true for that interface; a type missing here and not
        // accepted by the superclass makes adapt(Object, Object) return null.
        supportedTypes.add(IEditingDomainItemProvider.class);
        supportedTypes.add(IStructuredItemContentProvider.class);
        supportedTypes.add(ITreeItemContentProvider.class);
        supportedTypes.add(IItemLabelProvider.class);
        supportedTypes.add(IItemPropertySource.class);
        supportedTypes.add(IItemColorProvider.class);
        supportedTypes.add(IItemFontProvider.class);
        // These application interfaces are accepted by adapt as well; a provider that does not
        // implement the requested one still yields null there.
        supportedTypes.add(ItemLayoutProvider.class);
        supportedTypes.add(EdgeLayoutProvider.class);
        supportedTypes.add(LineLayout.class);
        supportedTypes.add(ElementKinds.class);
        supportedTypes.add(TypeTextProvider.class);
    }

    /**
     * Stays null until createDiagramElementAdapter runs, which is how dispose knows to skip a
     * provider that was never built.
     */
    protected DiagramElementItemProvider diagramElementItemProvider;

    /**
     * Builds the provider with this factory as its adapter factory on the first call only; every
     * later call returns the same object, so repeated calls never create a second provider.
     */
    public Adapter createDiagramElementAdapter() {
        if (diagramElementItemProvider == null) {
            diagramElementItemProvider = new DiagramElementItemProvider(this);
        }

        return diagramElementItemProvider;
    }

    protected ShapeItemProvider shapeItemProvider;

    /**
     * Same build-once pattern, cached in shapeItemProvider and disposed with the others.
     */
    public Adapter createShapeAdapter() {
        if (shapeItemProvider == null) {
            shapeItemProvider = new ShapeItemProvider(this);
        }

        return shapeItemProvider;
    }

    protected EdgeItemProvider edgeItemProvider;

    /**
     * Build-once; the cached edge provider is reused for every later request.
     */
    public Adapter createEdgeAdapter() {
        if (edgeItemProvider == null) {
            edgeItemProvider = new EdgeItemProvider(this);
        }

        return edgeItemProvider;
    }

    protected DiagramItemProvider diagramItemProvider;

    /**
     * Build-once; the diagram provider is created with this factory so it can report changes
     * through fireNotifyChanged.
     */
    public Adapter createDiagramAdapter() {
        if (diagramItemProvider == null) {
            diagramItemProvider = new DiagramItemProvider(this);
        }

        return diagramItemProvider;
    }

    protected NotationStyleItemProvider notationStyleItemProvider;

    /**
     * Build-once, like the other create methods; dispose checks notationStyleItemProvider for null
     * before releasing it.
     */
    public Adapter createNotationStyleAdapter() {
        if (notationStyleItemProvider == null) {
            notationStyleItemProvider = new NotationStyleItemProvider(this);
        }

        return notationStyleItemProvider;
    }

    protected LocationConstraintItemProvider locationConstraintItemProvider;

    public Adapter createLocationConstraintAdapter() {
        if (locationConstraintItemProvider == null) {
            locationConstraintItemProvider = new LocationConstraintItemProvider(this);
        }

        return locationConstraintItemProvider;
    }

    protected SizeConstraintItemProvider sizeConstraintItemProvider;

    public Adapter createSizeConstraintAdapter() {
        if (sizeConstraintItemProvider == null) {
            sizeConstraintItemProvider = new SizeConstraintItemProvider(this);
        }

        return sizeConstraintItemProvider;
    }

    protected AnchorConstraintItemProvider anchorConstraintItemProvider;

    /**
     * Build-once; the cached anchor constraint provider is disposed only if this method ran at
     * least once.
     */
    public Adapter createAnchorConstraintAdapter() {
        if (anchorConstraintItemProvider == null) {
            anchorConstraintItemProvider = new AnchorConstraintItemProvider(this);
        }

        return anchorConstraintItemProvider;
    }

    protected LineConstraintItemProvider lineConstraintItemProvider;

    public Adapter createLineConstraintAdapter() {
        if (lineConstraintItemProvider == null) {
            lineConstraintItemProvider = new LineConstraintItemProvider(this);
        }

        return lineConstraintItemProvider;
    }

    protected ImageShapeItemProvider imageShapeItemProvider;

    public Adapter createImageShapeAdapter() {
        if (imageShapeItemProvider == null) {
            imageShapeItemProvider = new ImageShapeItemProvider(this);
        }

        return imageShapeItemProvider;
    }

    protected GraphicalShapeItemProvider graphicalShapeItemProvider;

    public Adapter createGraphicalShapeAdapter() {
        if (graphicalShapeItemProvider == null) {
            graphicalShapeItemProvider = new GraphicalShapeItemProvider(this);
        }

        return graphicalShapeItemProvider;
    }

    protected VectorItemProvider vectorItemProvider;

    /**
     * Build-once; vectorItemProvider keeps the single instance for later calls.
     */
    public Adapter createVectorAdapter() {
        if (vectorItemProvider == null) {
            vectorItemProvider = new VectorItemProvider(this);
        }

        return vectorItemProvider;
    }

    protected LocationItemProvider locationItemProvider;

    public Adapter createLocationAdapter() {
        if (locationItemProvider == null) {
            locationItemProvider = new LocationItemProvider(this);
        }

        return locationItemProvider;
    }

    protected SizeItemProvider sizeItemProvider;

    public Adapter createSizeAdapter() {
        if (sizeItemProvider == null) {
            sizeItemProvider = new SizeItemProvider(this);
        }

        return sizeItemProvider;
    }

    protected RatioAnchorItemProvider ratioAnchorItemProvider;

    /**
     * Build-once; the ratio anchor provider is created lazily and then reused.
     */
    public Adapter createRatioAnchorAdapter() {
        if (ratioAnchorItemProvider == null) {
            ratioAnchorItemProvider = new RatioAnchorItemProvider(this);
        }

        return ratioAnchorItemProvider;
    }

    protected LineItemProvider lineItemProvider;

    public Adapter createLineAdapter() {
        if (lineItemProvider == null) {
            lineItemProvider = new LineItemProvider(this);
        }

        return lineItemProvider;
    }

    protected RightAngleLineItemProvider rightAngleLineItemProvider;

    public Adapter createRightAngleLineAdapter() {
        if (rightAngleLineItemProvider == null) {
            rightAngleLineItemProvider = new RightAngleLineItemProvider(this);
        }

        return rightAngleLineItemProvider;
    }

    protected CurveItemProvider curveItemProvider;

    public Adapter createCurveAdapter() {
        if (curveItemProvider == null) {
            curveItemProvider = new CurveItemProvider(this);
        }

        return curveItemProvider;
    }

    protected RightAngleCurveItemProvider rightAngleCurveItemProvider;

    public Adapter createRightAngleCurveAdapter() {
        if (rightAngleCurveItemProvider == null) {
            rightAngleCurveItemProvider = new RightAngleCurveItemProvider(this);
        }

        return rightAngleCurveItemProvider;
    }

    protected DirectedRightAngleLineItemProvider directedRightAngleLineItemProvider;

    public Adapter createDirectedRightAngleLineAdapter() {
        if (directedRightAngleLineItemProvider == null) {
            directedRightAngleLineItemProvider = new DirectedRightAngleLineItemProvider(this);
        }

        return directedRightAngleLineItemProvider;
    }

    protected SideAnchorItemProvider sideAnchorItemProvider;

    /**
     * Build-once; sideAnchorItemProvider is among the providers released by dispose.
     */
    public Adapter createSideAnchorAdapter() {
        if (sideAnchorItemProvider == null) {
            sideAnchorItemProvider = new SideAnchorItemProvider(this);
        }

        return sideAnchorItemProvider;
    }

    /**
     * This returns the root adapter factory that contains this factory.
     */
    @Override
    public ComposeableAdapterFactory getRootAdapterFactory() {
        // Walks up through parent factories until one has no parent. For example, with this
        // factory inside composed factory A, which sits inside composed factory B, the result is
        // whatever B reports as its root.
        return parentFactory == null ? this : parentFactory.getRootAdapterFactory();
    }

    /**
     * This sets the composed adapter factory that contains this factory.
     */
    @Override
    public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
        // Only stores the reference and does not register this factory with the parent; passing
        // null detaches it, so getRootAdapterFactory returns this again.
        this.parentFactory = parentAdapterFactory;
    }

    @Override
    public boolean isFactoryForType(Object type) {
        // Checks the local list first, then falls back to the superclass, so types the base
        // accepts remain supported.
        return supportedTypes.contains(type) || super.isFactoryForType(type);
    }

    /**
     * This implementation substitutes the factory itself as the key for the adapter type.
     */
    @Override
    public Adapter adapt(Notifier notifier, Object type) {
        // With this factory as the type, the requested interface plays no part in finding or
        // creating the adapter; the interface check is made afterwards in adapt(Object, Object).
        return super.adapt(notifier, this);
    }

    /**
     * Returns the adapter only when it is an instance of the requested type.
     */
    @Override
    public Object adapt(Object object, Object type) {
        // Unsupported types are rejected up front and get null.
        if (isFactoryForType(type)) {
            Object adapter = super.adapt(object, type);
            // A type key that is not a Class is returned unchecked. For a Class key, an adapter
            // that is not an instance of it, including a null adapter, gives null. For example,
            // asking for LineLayout from a provider that does not implement it yields null rather
            // than a wrongly typed object.
            if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
                return adapter;
            }
        }

        return null;
    }

    /**
     * This adds a listener.
     */
    @Override
    public void addListener(INotifyChangedListener notifyChangedListener) {
        // Listeners are held in changeNotifier and reached by fireNotifyChanged on this factory.
        changeNotifier.addListener(notifyChangedListener);
    }

    /**
     * This removes a listener.
     */
    @Override
    public void removeListener(INotifyChangedListener notifyChangedListener) {
        changeNotifier.removeListener(notifyChangedListener);
    }

    /**
     * This delegates to {@link #changeNotifier} and to {@link #parentFactory}.
     */
    @Override
    public void fireNotifyChanged(Notification notification) {
        // Local listeners are told first, then the parent, so listeners on the composed factory
        // also see changes to objects adapted here.
        changeNotifier.fireNotifyChanged(notification);

        if (parentFactory != null) {
            parentFactory.fireNotifyChanged(notification);
        }
    }

    /**
     * This disposes all of the item providers created by this factory.
     */
    @Override
    public void dispose() {
        // Each provider is disposed only if its create method ran. The fields are not reset to
        // null, so a create call after dispose returns the already disposed instance.
        if (notationStyleItemProvider != null) {
            notationStyleItemProvider.dispose();
        }
        if (locationConstraintItemProvider != null) {
            locationConstraintItemProvider.dispose();
        }
        if (sizeConstraintItemProvider != null) {
            sizeConstraintItemProvider.dispose();
        }
        if (anchorConstraintItemProvider != null) {
            anchorConstraintItemProvider.dispose();
        }
        if (lineConstraintItemProvider != null) {
            lineConstraintItemProvider.dispose();
        }
        if (imageShapeItemProvider != null) {
            imageShapeItemProvider.dispose();
        }
        if (graphicalShapeItemProvider != null) {
            graphicalShapeItemProvider.dispose();
        }
        if (vectorItemProvider != null) {
            vectorItemProvider.dispose();
        }
        if (locationItemProvider != null) {
            locationItemProvider.dispose();
        }
        if (sizeItemProvider != null) {
            sizeItemProvider.dispose();
        }
        if (ratioAnchorItemProvider != null) {
            ratioAnchorItemProvider.dispose();
        }
        if (sideAnchorItemProvider != null) {
            sideAnchorItemProvider.dispose();
        }
        if (lineItemProvider != null) {
            lineItemProvider.dispose();
        }
        if (rightAngleLineItemProvider != null) {
            rightAngleLineItemProvider.dispose();
        }
        if (curveItemProvider != null) {
            curveItemProvider.dispose();
        }
        if (rightAngleCurveItemProvider != null) {
            rightAngleCurveItemProvider.dispose();
        }
        if (directedRightAngleLineItemProvider != null) {
            directedRightAngleLineItemProvider.dispose();
        }
        if (diagramElementItemProvider != null) {
            diagramElementItemProvider.dispose();
        }
        if (shapeItemProvider != null) {
            shapeItemProvider.dispose();
        }
        if (edgeItemProvider != null) {
            edgeItemProvider.dispose();
        }
        if (diagramItemProvider != null) {
            diagramItemProvider.dispose();
        }
    }

}
