package net.dalvavo.jmodel.provider;

import net.dalvavo.dd.di.provider.PropertyKey;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.FramePresentation} object.
 */
public class FramePresentationItemProvider
	extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public FramePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns true only when the value was in the set and has now been removed. The domain is not
	 * used.
	 */
	@Override
    protected boolean removeFromSet( EditingDomain domain, Object value, Set<Object> set )
    {
        if( set.remove( value ) )
            return true;
        return false;
    }

    /**
     * Puts nothing into the set. It only removes the owner and returns whether the owner was
     * present.
     */
    @Override
    protected boolean addChildPresentations( EditingDomain domain, Object owner, Set<Object> set )
    {
        return set.remove( owner );
    }

    /**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Six descriptors are appended after the superclass ones, in this order, on the first call
		// only. The cached list is returned afterwards.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSubElementsDescriptor(object);
			addResizeWidthDescriptor(object);
			addResizeHeightDescriptor(object);
			addAbbreviateTypeDescriptor(object);
			addAbbreviateTypeWidthDescriptor(object);
			addAbbreviateTypeHeightDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Sub Elements feature.
	 */
	protected void addSubElementsDescriptor(Object object) {
		// Settable and single line, with sortChoices true so the offered choices are sorted. It
		// has no static image, category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PresentationContainer_subElements_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PresentationContainer_subElements_feature", "_UI_PresentationContainer_type"),
				 JmodelPackage.FeatureIds.SUB_ELEMENTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Resize Width feature.
	 */
	protected void addResizeWidthDescriptor(Object object) {
		// This and the following resize and abbreviate-type properties are all read-only: not
		// settable, single line, unsorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FramePresentation_resizeWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FramePresentation_resizeWidth_feature", "_UI_FramePresentation_type"),
				 JmodelPackage.FeatureIds.RESIZE_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Resize Height feature.
	 */
	protected void addResizeHeightDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FramePresentation_resizeHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FramePresentation_resizeHeight_feature", "_UI_FramePresentation_type"),
				 JmodelPackage.FeatureIds.RESIZE_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Abbreviate Type feature.
	 */
	protected void addAbbreviateTypeDescriptor(Object object) {
		// Uses the generic value image, unlike the real-valued width and height entries around it.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FramePresentation_abbreviateType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FramePresentation_abbreviateType_feature", "_UI_FramePresentation_type"),
				 JmodelPackage.FeatureIds.ABBREVIATE_TYPE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Abbreviate Type Width feature.
	 */
	protected void addAbbreviateTypeWidthDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FramePresentation_abbreviateTypeWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FramePresentation_abbreviateTypeWidth_feature", "_UI_FramePresentation_type"),
				 JmodelPackage.FeatureIds.ABBREVIATE_TYPE_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Abbreviate Type Height feature.
	 */
	protected void addAbbreviateTypeHeightDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FramePresentation_abbreviateTypeHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FramePresentation_abbreviateTypeHeight_feature", "_UI_FramePresentation_type"),
				 JmodelPackage.FeatureIds.ABBREVIATE_TYPE_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns FramePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/FramePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast requires a FramePresentation; any other object throws ClassCastException.
		String name = ((FramePresentation)object).getName();
		// A null or empty name yields only the type label. Otherwise the name follows after one
		// space.
		return name == null || name.length() == 0 ?
			getString("_UI_FramePresentation_type") :
			getString("_UI_FramePresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(FramePresentation.class)) {
			// These five class-relative feature IDs get a label-only refresh and return early. All
			// other IDs go to the superclass.
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
	
/* Start of user code Extension*/	
    protected EStructuralFeature getExtensionFeature()
    {
        // Subclasses may override this. A null result makes getPropertyValue fall back to the
        // superclass.
        return JmodelPackage.FeatureIds.EXTENSION;
    }
    
	@Override
	public String getPropertyValue( Object object, Object propertyKey )
    {
        // Only PropertyKey keys are read from the extension. Keys of any other type go straight to
        // the superclass.
        if( propertyKey instanceof PropertyKey )
        {
            // The cast throws ClassCastException if the returned feature is not an EAttribute.
            EAttribute extension = (EAttribute) getExtensionFeature();
            if (extension != null) {
                // Reads the value stored under the key's string in this object's extension
                // attribute.
                return net.dalvavo.model.extension.ExtensionUtil.getValue( (EObject) object,
                        extension, ((PropertyKey) propertyKey )
                                .getKey() );
            }
        }
        return super.getPropertyValue( object, propertyKey );
    }
/* End of user code Extension*/

	/**
	 * Hides the descriptor on interaction, state chart and activity diagrams.
	 */
	@Override
    protected IItemPropertyDescriptor filterPropertyDescriptor( Object object, IItemPropertyDescriptor idp, PropertyKey propertyKey )
    {
        // Every descriptor is hidden, whatever its key, on those three diagram kinds. A null
        // diagram matches none of the instanceof checks and falls through to the superclass.
        final UMLDiagram diagram = ((FramePresentation)object).getDiagram(); 
        if (diagram instanceof UMLInteractionDiagram ||
            diagram instanceof UMLStateChartDiagram ||
            diagram instanceof UMLActivityDiagram) return null;
        
        return super.filterPropertyDescriptor( object, idp, propertyKey );
    }

}
