/*
 * Acts as the EMF.Edit item provider for StatePresentation objects, adding state-specific
 * behaviour on top of the StateVertexPresentation provider it extends. It builds the
 * property-sheet descriptors once and caches them, appending sixteen of its own after the
 * inherited ones. It supplies the icon and label text, and turns changes to its own features into
 * label-only viewer refreshes while passing other changes up the hierarchy. It also widens the set
 * of related presentations to take in the presentations of every vertex inside the state's UML
 * regions and its entry and exit point child presentations, then lets the superclass add its own.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StatePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Vertex;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.StatePresentation} object.
 */
public class StatePresentationItemProvider
	extends StateVertexPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public StatePresentationItemProvider(AdapterFactory adapterFactory) {
		// Stores the factory in the superclass; the descriptor methods below later cast it to
		// ComposeableAdapterFactory, so the factory passed in must be of that kind.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built only on the first call and cached in
		// itemPropertyDescriptors, so later calls return the same list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			// Must run before the adds below: the superclass call creates the list and fills it
			// with the inherited descriptors, so these state descriptors follow them in list
			// order.
			super.getPropertyDescriptors(object);

			addSubElementsPropertyDescriptor(object);
			addAllActionVisibilityPropertyDescriptor(object);
			addActionMaxWidthPropertyDescriptor(object);
			addAllActionInfosPropertyDescriptor(object);
			addDefaultLocationPropertyDescriptor(object);
			addHorizontalRegionOffsetsPropertyDescriptor(object);
			addHorizontalRegionSizePropertyDescriptor(object);
			addInternalBodyBlockRectPropertyDescriptor(object);
			addNumOfActionPropertyDescriptor(object);
			addResizeHeightPropertyDescriptor(object);
			addResizeRectPropertyDescriptor(object);
			addResizeWidthPropertyDescriptor(object);
			addStatePropertyDescriptor(object);
			addVerticalRegionOffsetsPropertyDescriptor(object);
			addVerticalRegionSizePropertyDescriptor(object);
			addSettingDepthPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Sub Elements feature.
	 */
	protected void addSubElementsPropertyDescriptor(Object object) {
		// Uses the root of the composed factory so that values shown for this feature get item
		// providers from the whole factory chain. Its flags are settable true, multi-line false
		// and sort choices true, with no static image, category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_PresentationContainer_subElements_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PresentationContainer_subElements_feature", "_UI_PresentationContainer_type"),
			JmodelPackage.Literals.PRESENTATION_CONTAINER__SUB_ELEMENTS,
			true,
			false,
			true,
			null,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the All Action Visibility feature.
	 */
	protected void addAllActionVisibilityPropertyDescriptor(Object object) {
		// Settable, single-line boolean property shown with the boolean value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_allActionVisibility_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_allActionVisibility_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__ALL_ACTION_VISIBILITY,
			true,
			false,
			false,
			ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Action Max Width feature.
	 */
	protected void addActionMaxWidthPropertyDescriptor(Object object) {
		// Read-only real-valued property; the settable flag is false, so the property sheet shows
		// it without editing.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_actionMaxWidth_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_actionMaxWidth_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__ACTION_MAX_WIDTH,
			false,
			false,
			false,
			ItemPropertyDescriptor.REAL_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the All Action Infos feature.
	 */
	protected void addAllActionInfosPropertyDescriptor(Object object) {
		// Read-only property using the generic value image, since the feature's value is not a
		// plain boolean, integer or real.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_allActionInfos_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_allActionInfos_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__ALL_ACTION_INFOS,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Default Location feature.
	 */
	protected void addDefaultLocationPropertyDescriptor(Object object) {
		// Read-only generic-valued property, built the same way as the other non-editable
		// descriptors in this class.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_defaultLocation_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_defaultLocation_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__DEFAULT_LOCATION,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Horizontal Region Offsets feature.
	 */
	protected void addHorizontalRegionOffsetsPropertyDescriptor(Object object) {
		// Unlike the vertical and horizontal size descriptors, this offsets property is settable.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_horizontalRegionOffsets_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_horizontalRegionOffsets_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__HORIZONTAL_REGION_OFFSETS,
			true,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Horizontal Region Size feature.
	 */
	protected void addHorizontalRegionSizePropertyDescriptor(Object object) {
		// Read-only integer property, marked with the integral value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_horizontalRegionSize_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_horizontalRegionSize_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__HORIZONTAL_REGION_SIZE,
			false,
			false,
			false,
			ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Internal Body Block Rect feature.
	 */
	protected void addInternalBodyBlockRectPropertyDescriptor(Object object) {
		// Read-only generic-valued property; its display name and description come from the
		// resource locator keys shown.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_internalBodyBlockRect_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_internalBodyBlockRect_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__INTERNAL_BODY_BLOCK_RECT,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Num Of Action feature.
	 */
	protected void addNumOfActionPropertyDescriptor(Object object) {
		// Read-only integer property.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_numOfAction_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_numOfAction_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__NUM_OF_ACTION,
			false,
			false,
			false,
			ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Resize Height feature.
	 */
	protected void addResizeHeightPropertyDescriptor(Object object) {
		// Read-only real-valued property, as are the other two resize values.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_resizeHeight_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_resizeHeight_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__RESIZE_HEIGHT,
			false,
			false,
			false,
			ItemPropertyDescriptor.REAL_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Resize Rect feature.
	 */
	protected void addResizeRectPropertyDescriptor(Object object) {
		// Read-only generic-valued property.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_resizeRect_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_resizeRect_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__RESIZE_RECT,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Resize Width feature.
	 */
	protected void addResizeWidthPropertyDescriptor(Object object) {
		// Read-only real-valued property.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_resizeWidth_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_resizeWidth_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__RESIZE_WIDTH,
			false,
			false,
			false,
			ItemPropertyDescriptor.REAL_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the State feature.
	 */
	protected void addStatePropertyDescriptor(Object object) {
		// Read-only reference-style property with no static image, so the property sheet takes the
		// icon from the item provider of the referenced value.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_state_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_state_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__STATE,
			false,
			false,
			false,
			null,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Vertical Region Offsets feature.
	 */
	protected void addVerticalRegionOffsetsPropertyDescriptor(Object object) {
		// Settable generic-valued property, matching the horizontal offsets descriptor.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_verticalRegionOffsets_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_verticalRegionOffsets_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__VERTICAL_REGION_OFFSETS,
			true,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Vertical Region Size feature.
	 */
	protected void addVerticalRegionSizePropertyDescriptor(Object object) {
		// Read-only integer property.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_verticalRegionSize_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_verticalRegionSize_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__VERTICAL_REGION_SIZE,
			false,
			false,
			false,
			ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Setting Depth feature.
	 */
	protected void addSettingDepthPropertyDescriptor(Object object) {
		// Added last, so it appears at the end of the list; settable boolean property with the
		// boolean value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StatePresentation_settingDepth_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StatePresentation_settingDepth_feature", "_UI_StatePresentation_type"),
			JmodelPackage.Literals.STATE_PRESENTATION__SETTING_DEPTH,
			true,
			false,
			false,
			ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This returns StatePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// Passes the base icon through overlayImage so that any overlay EMF applies to the object
		// is drawn on top of it.
		return overlayImage(object, getImage("dalvavo/StatePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Assumes the object is a StatePresentation; any other type throws ClassCastException
		// here.
		String label = ((StatePresentation)object).getName();
		// A null or empty name gives only the localized type name; otherwise the name is appended
		// after one space, so a state named "Idle" shows as the type name followed by " Idle".
		return label == null || label.length() == 0 ?
			getString("_UI_StatePresentation_type") :
			getString("_UI_StatePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so that cached children are brought up to date before any viewer
		// is told about the change.
		updateChildren(notification);
		// Feature IDs are resolved relative to StatePresentation, so the numbers below are that
		// class's feature IDs and not the notifier's raw IDs.
		switch (notification.getFeatureID(StatePresentation.class)) {
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 106:
			case 107:
			case 108:
				// For the listed IDs the viewer only updates the label (content refresh false,
				// label update true). Returning here keeps the superclass from handling the same
				// notification again.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every feature ID not listed above, including inherited ones, is handled by the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no child descriptors of its own; the new-child choices are exactly those the
		// superclass collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

    /**
     * Fills relatedValues with presentations tied to this state and returns true when this call
     * added anything new, whether here or in the superclass.
     */
    @Override
    protected boolean collectRelatedPresentations(EditingDomain editingDomain, Object value,
            Set<Object> relatedValues) {

        // Assumes the value is a StatePresentation; any other type throws ClassCastException.
        StatePresentation p = (StatePresentation) value;
        boolean modified = false;

        // The region walk runs only when the model element is a UML State; a null element or any
        // other element type fails the instanceof check and skips it.
        EObject element = p.getModelElement();
        if (element instanceof State) {
            State s = (State) element;
            // Visits each subvertex of each region owned by the state, so nested states,
            // pseudostates and the like all contribute their presentations.
            for (Region region : s.getRegions()) {
                for (Vertex subvertex : region.getSubvertices()) {
                    Presentation pp = net.dalvavo.jmodel.PresentationUtils2.getPresentation(subvertex);
                    // Vertices for which PresentationUtils2 finds no presentation are skipped.
                    if (pp != null) {
                        // Set.add returns false for a presentation already in the set, so
                        // duplicates never set modified to true.
                        modified |= relatedValues.add(pp);
                    }
                }
            }
        }

        // Keeps only entry and exit point presentations among the child presentations, collected
        // into a set before being merged.
        Set<Presentation> epp = p.getChildPresentations().stream()
                .filter(e ->e instanceof EntryPointPresentation || e instanceof ExitPointPresentation)
                .collect(Collectors.toSet());
        // addAll is true if at least one of these presentations was new to relatedValues.
        modified |= relatedValues.addAll(epp);

        // The superclass call is placed before "|| modified" so that it always runs; with the
        // operands swapped, short-circuiting would skip the superclass collection whenever this
        // method had already added something.
        return super.collectRelatedPresentations(editingDomain, value, relatedValues) || modified;
    }
}
