/*
 * Drives how a label presentation appears and behaves in the editor: its property sheet, tree
 * children, icon, text and refresh on change. getPropertyDescriptors builds a cached list of 24
 * entries on top of the inherited ones, and only five of them can be edited. collectChildren and
 * getDisplayedChildren adjust the tree around constraints: a label under a time or duration
 * constraint presentation lists that presentation's model element, while a label whose own model
 * element is a Constraint displays no children. notifyChanged turns a fixed range of feature IDs
 * into label-only viewer updates, and collectRelatedObjects and isFeatureAlwaysSet narrow
 * inherited editing-domain behaviour for labels.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.DurationConstraintPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.TimeConstraintPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Constraint;

public class LabelPresentationItemProvider extends RectPresentationItemProvider {

    public LabelPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }
    
    @Override
    public void collectChildren(EditingDomain editingDomain, Object obj, Collection<Object> children) {
    	// The cast means this provider must only be asked about LabelPresentation objects; any
    	// other type throws ClassCastException.
    	LabelPresentation labelPresentation = (LabelPresentation)obj;
		Presentation presentation = labelPresentation.getParentPresentation();
		// A null parent fails both instanceof tests, so nothing extra is added. For a time or
		// duration constraint parent, the parent's model element is added before the inherited
		// children, so it is listed first.
		if (presentation instanceof TimeConstraintPresentation || presentation instanceof DurationConstraintPresentation) {
			children.add(presentation.getModelElement());
		}    	
        super.collectChildren(editingDomain, obj, children);
    }


	@Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is cached on the provider: it is filled on the first call only, using whatever
        // object that call passes, and every later call returns the same list. Calling super first
        // puts the inherited descriptors ahead of these 24 and populates the shared list the add
        // calls append to. The order of the add calls below is the order the entries take in the
        // list.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addDefaultWidthDescriptor(object);
            addDefaultHeightDescriptor(object);
            addVisibilityDescriptor(object);
            addAllowedMultiLineLabelDescriptor(object);
            addFontDescriptor(object);
            addLabelDescriptor(object);
            addDoAutoResizeDescriptor(object);
            addMaxResizeRightWidthDescriptor(object);
            addMaxResizeDownHeightDescriptor(object);
            addMaxResizeLeftWidthDescriptor(object);
            addMaxResizeUpHeightDescriptor(object);
            addMinResizeLeftWidthDescriptor(object);
            addMinResizeUpHeightDescriptor(object);
            addMinResizeRightWidthDescriptor(object);
            addMinResizeDownHeightDescriptor(object);
            addIDWidthDescriptor(object);
            addIDHeightDescriptor(object);
            addStereotypesHeightDescriptor(object);
            addStereotypesWidthDescriptor(object);
            addStereotypeAttributesHeightDescriptor(object);
            addStereotypeAttributesWidthDescriptor(object);
            addDefaultLabelHeightDescriptor(object);
            addLabelHeightDescriptor(object);
            addLabelWidthDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * Each builder passes, in order: the root adapter factory, the resource locator, a display
     * name, a description built from the feature and type keys, the feature, then the settable,
     * multi-line and sort-choices flags, the static image, and null category and filter flags.
     * Here the settable flag is false, so the entry is read-only.
     */
    protected void addDefaultWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_defaultWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_defaultWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.DEFAULT_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addDefaultHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_defaultHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_defaultHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.DEFAULT_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * Settable, with the boolean image; it is one of five editable entries in this list, together
     * with multi-line label, label, auto-resize and label height.
     */
    protected void addVisibilityDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_visibility_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_visibility_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.VISIBILITY, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * Settable boolean; the descriptor's own multi-line flag stays false, since that flag only
     * controls how the value is edited.
     */
    protected void addAllowedMultiLineLabelDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_allowedMultiLineLabel_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_allowedMultiLineLabel_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.ALLOWED_MULTI_LINE_LABEL, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * Read-only, and shown with the generic image rather than a boolean or real-number one.
     */
    protected void addFontDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_font_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_font_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.FONT, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * Settable text entry; its multi-line flag is false, so it is edited as a single line.
     */
    protected void addLabelDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_label_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_label_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.LABEL, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * Settable boolean; the resize bounds that follow are all read-only, so this switch is the
     * only resize-related entry a user can change.
     */
    protected void addDoAutoResizeDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_doAutoResize_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_doAutoResize_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.DO_AUTO_RESIZE, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This and the next seven builders cover the max and min resize bounds in each direction; all
     * eight are read-only real values.
     */
    protected void addMaxResizeRightWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_maxResizeRightWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_maxResizeRightWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MAX_RESIZE_RIGHT_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMaxResizeDownHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_maxResizeDownHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_maxResizeDownHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MAX_RESIZE_DOWN_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMaxResizeLeftWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_maxResizeLeftWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_maxResizeLeftWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MAX_RESIZE_LEFT_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMaxResizeUpHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_maxResizeUpHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_maxResizeUpHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MAX_RESIZE_UP_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMinResizeLeftWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_minResizeLeftWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_minResizeLeftWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MIN_RESIZE_LEFT_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMinResizeUpHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_minResizeUpHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_minResizeUpHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MIN_RESIZE_UP_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMinResizeRightWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_minResizeRightWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_minResizeRightWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MIN_RESIZE_RIGHT_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMinResizeDownHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_minResizeDownHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_minResizeDownHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.MIN_RESIZE_DOWN_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * The ID, stereotype and stereotype attribute sizes, like the default sizes above, are all
     * read-only real values.
     */
    protected void addIDWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_iDWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_iDWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.ID_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addIDHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_iDHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_iDHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.ID_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addStereotypesHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_stereotypesHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_stereotypesHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.STEREOTYPES_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addStereotypesWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_stereotypesWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_stereotypesWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.STEREOTYPES_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addStereotypeAttributesHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_stereotypeAttributesHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_stereotypeAttributesHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.STEREOTYPE_ATTRIBUTES_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addStereotypeAttributesWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_stereotypeAttributesWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_stereotypeAttributesWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.STEREOTYPE_ATTRIBUTES_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * Default label height is read-only, unlike the label height entry that follows.
     */
    protected void addDefaultLabelHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_defaultLabelHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_defaultLabelHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.DEFAULT_LABEL_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * Label height is settable, while the label width entry that follows is read-only, so the two
     * label sizes are not edited alike.
     */
    protected void addLabelHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_labelHeight_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_labelHeight_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.LABEL_HEIGHT, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addLabelWidthDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_LabelPresentation_labelWidth_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_LabelPresentation_labelWidth_feature", "_UI_LabelPresentation_type"),
                JmodelPackage.FeatureIds.LABEL_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This returns LabelPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        // Loads the icon through the provider's resource locator and lets overlayImage add any
        // overlay for the given object.
        return overlayImage(object, getImage("dalvavo/LabelPresentation.png"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // A null or empty name gives only the type string; a name such as Title gives the type
        // string, a space, then Title.
        String label = ((LabelPresentation)object).getName();
        return label == null || label.length() == 0 ?
                getString("_UI_LabelPresentation_type") :
                    getString("_UI_LabelPresentation_type") + " " + label;
    }


    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are brought up to date before any viewer notification is fired, so a
        // refresh sees the current children.
        updateChildren(notification);

        // Feature IDs are resolved relative to LabelPresentation, so the case values are positions
        // within that class.
        switch (notification.getFeatureID(LabelPresentation.class)) {
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
                // Each of the 24 IDs from 67 through 90 fires a notification with content refresh
                // off and label update on, so the viewer redraws only this item's label. The early
                // return keeps these changes away from super.notifyChanged; any other ID falls
                // through to the inherited handling.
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
        // Adds no child kinds of its own; the new children offered are exactly the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

	@Override
	protected boolean collectRelatedObjects(EditingDomain domain, Object value, Set<Object> relatedObjects) {
		LabelPresentation labelPresentation = (LabelPresentation) value;
		
		// Starts false, so the flag records only whether this override itself removed something
		// from the set.
		boolean removed = false;
		// Only objects whose EClass equals this constant are checked; an object with another
		// EClass keeps the inherited result unchanged.
		if (labelPresentation.eClass().equals(JmodelPackage.FeatureIds.LABEL_PRESENTATION)) {
			// A label contained directly by a Diagram stays in the set, and one held anywhere else
			// is removed. For example, a label owned by another presentation is dropped, and the
			// method then reports true even if super reports false.
			if (!(labelPresentation.eContainer() instanceof Diagram)) {
				removed |= relatedObjects.remove(labelPresentation);
			}
		}
		// super runs after the removal and receives the already reduced set; the result is true
		// when either super or the removal changed something.
		return super.collectRelatedObjects(domain, value, relatedObjects) || removed;

	}	
	@Override
	public Collection<?> getDisplayedChildren(Object object) {
		LabelPresentation presentation = (LabelPresentation) object;
		// A null model element fails the instanceof test and falls through to the inherited
		// children.
		Object model = presentation.getModelElement();
		if (model instanceof Constraint) {
			// Labels of constraints show no children in the tree. The returned set is empty and
			// immutable, so callers must not add to it.
			return Collections.emptySet();
		}

		return super.getDisplayedChildren(object);
	}
	
	@Override
	protected boolean isFeatureAlwaysSet(EditingDomain domain, EObject value, EStructuralFeature feature, Object propertyValue, Collection<?> affectedValues) {
		LabelPresentation labelPresentation = (LabelPresentation)value;
		// For the presentation feature, a label that already has a parent presentation reports
		// false. In every other case, including a label with no parent, the inherited answer is
		// used.
		if (feature == JmodelPackage.FeatureIds.PRESENTATION && labelPresentation.getParentPresentation() != null) {
			return false;
		}
		return super.isFeatureAlwaysSet(domain, value, feature, propertyValue, affectedValues);
	}

}
