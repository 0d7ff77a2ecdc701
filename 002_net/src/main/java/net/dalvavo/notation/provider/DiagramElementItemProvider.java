package net.dalvavo.notation.provider;

import app.diagram.commands.AbstractLayout;
import app.diagram.commands.ElementKinds;
import app.diagram.commands.LayoutLookup;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.uml2.common.edit.command.SubsetSupersetReplaceCommand;
import org.eclipse.uml2.common.edit.command.SubsetSupersetSetCommand;
import org.eclipse.uml2.common.edit.command.SupersetRemoveCommand;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.DiagramElement} object.
 */
public class DiagramElementItemProvider extends net.dalvavo.dd.di.provider.DiagramElementItemProvider
		implements LayoutLookup, ElementKinds {

	/**
	 * This constructs an instance from a factory.
	 */
	public DiagramElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in itemPropertyDescriptors. The superclass fills
		// the list first, so the reference style descriptor always comes after the inherited ones
		// and is added only on the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReferenceStyleDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Reference Style feature.
	 */
	protected void addReferenceStyleDescriptor(Object object) {
		// The flags after the feature are settable true, multi-line false and sort choices true,
		// with no static image, category or filter flags.
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_DiagramElement_referenceStyle_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_DiagramElement_referenceStyle_feature", "_UI_DiagramElement_type"),
								NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE,
								true,
								false,
								true,
								null,
								null,
								null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_DiagramElement_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passes the notification on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The cached children are updated before the superclass handles the notification, so any
		// refresh it triggers sees the current children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// An owned element is offered as a new child under the owned element feature, alongside
		// whatever the superclass offers.
		newChildDescriptors.add
				(createChildParameter
						(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
								NotationFactory.INSTANCE.createDiagramElement()));
	}

	/**
	 * This returns the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return NotationEditPlugin.INSTANCE;
	}

	/**
	 * This creates a superset-aware command to remove a value from a many-valued feature of an object.
	 */
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		// Removing values from reference style also removes them from referenced elements, its
		// superset. Every other feature gets the default remove command.
		return
				feature == NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE
						? new SupersetRemoveCommand
						(domain,
								owner,
								feature,
								new EStructuralFeature[] {DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE},
								(Collection<EObject>)collection)
						: super.createRemoveCommand(domain, owner, feature, collection);
	}

	/**
	 * This creates a subset/superset-aware command to replace a value of a many-valued feature of an object.
	 */
	@Override
	protected Command createReplaceCommand(
			EditingDomain domain,
			EObject owner,
			EStructuralFeature feature,
			Object value,
			Collection<?> collection) {
		// Replacing in reference style passes no subsets and referenced elements as the superset,
		// so the superset stays consistent with the new value.
		return
				feature == NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE
						? new SubsetSupersetReplaceCommand
						(domain,
								owner,
								feature,
								(EStructuralFeature[])null,
								new EStructuralFeature[] {DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE},
								value,
								(Collection<EObject>)collection)
						: super.createReplaceCommand(domain, owner, feature, value, collection);
	}

	/**
	 * This creates a subset/superset-aware command to set a single-valued feature of an object.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// Referenced elements is the superset of reference style. Setting either one goes through
		// a subset/superset-aware command so the two stay in step; other features use the default
		// set command.
		return
				feature == DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE
						? new SubsetSupersetSetCommand
						(domain,
								owner,
								feature,
								new EStructuralFeature[] {NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE},
								null,
								value)
						: feature == NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE
						? new SubsetSupersetSetCommand
						(domain,
								owner,
								feature,
								null,
								new EStructuralFeature[] {DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE},
								value)
						: super.createSetCommand(domain, owner, feature, value);
	}

	protected Object getSourceValue(Object object) {
		return DiagramElementStyles.INSTANCE.isSizeUnset(this, (DiagramElement) object);
	}

	protected Object getTargetValue(Object object) {
		return DiagramElementStyles.INSTANCE.getFillUri((DiagramElement) object);
	}

	protected Object getLabelValue(Object object) {
		return DiagramElementStyles.INSTANCE.getStrokeWidth((DiagramElement) object);
	}

	protected Object getStyleValue(Object object) {
		return DiagramElementStyles.INSTANCE.getStrokeUri((DiagramElement) object);
	}

	protected Object getAnchorValue(Object object) {
		return DiagramElementStyles.INSTANCE.getDashArray((DiagramElement) object);
	}

	protected Object getLayoutValue(Object object) {
		return DiagramElementStyles.INSTANCE.getShadowUri((DiagramElement) object);
	}

	protected Object getBoundsValue(Object object) {
		return DiagramElementStyles.INSTANCE.getFontUri((DiagramElement) object);
	}

	protected Command createDeleteCommand(EditingDomain editingDomain, Object owner, EObject feature, Object value) {
		return StyleCommandProvider.instance.createFlagCommand(this, editingDomain, owner, feature, value);
	}

	protected Command createPasteCommand(EditingDomain editingDomain, Object owner, EObject feature, Object value) {
		return StyleCommandProvider.instance.createFillColorCommand(editingDomain, owner, feature, value);
	}

	protected Command createMoveCommand(EditingDomain editingDomain, Object owner, EObject feature, Object value) {
		return StyleCommandProvider.instance.createStrokeColorCommand(editingDomain, owner, feature, value);
	}

	protected Command createResizeCommand(EditingDomain editingDomain, Object owner, EObject feature, Object value) {
		return StyleCommandProvider.instance.createTextColorCommand(editingDomain, owner, feature, value);
	}

	protected Command createRotateCommand(
			EditingDomain editingDomain,
			Object owner,
			EObject feature,
			Object value) {
		return StyleCommandProvider.instance.createFontCommand(editingDomain, owner, feature, value);
	}

	@Override
	public AbstractLayout findLayout(Object owner) {
		// This provider supplies no layout and always returns null.
		return null;
	}

}
