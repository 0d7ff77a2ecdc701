package net.dalvavo.jmodel.provider;

import app.diagram.commands.CommandFactory;
import app.editing.ItemCopyProvider;
import app.editing.PresentationCopyCommand;
import app.editing.PresentationSwitch;
import app.editing.TextKeys;
import app.editing.TypeTextUtil;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Style;
import net.dalvavo.dd.di.provider.DiagramElementItemProvider;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.RectPresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link Presentation} object.
 */
@SuppressWarnings("unchecked")
public class PresentationItemProvider extends DiagramElementItemProvider
	implements ItemCopyProvider {

	public PresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * For a RectPresentation the resize result is cast to Box and adjusted in place. Every
	 * other model is passed to the superclass untouched.
	 */
	@Override
	public Object adjustResizeResult(EditingDomain domain, Object part, Object model,
									 Object resizeResult, boolean keepAspectRatio) {
		if (model instanceof RectPresentation) {
			Box result = (Box) resizeResult;

			RectPresentation presentation = (RectPresentation) model;
			// Clamping to the minimum width and height happens before the aspect-ratio step. With
			// positive current sizes that step only ever enlarges one side, so the final size
			// still respects both minimums.
			result.setSize(Math.max(result.getX(), presentation.getMinWidth()),
				Math.max(result.getY(), presentation.getMinHeight()));
			if (keepAspectRatio) {
				return keepAspectRatio(presentation, result);
			}

			return result;
		}
		return super.adjustResizeResult(domain, part, model, resizeResult, keepAspectRatio);
	}

	/**
	 * Scales up whichever dimension lags, so both sides match the larger of the two growth ratios
	 * against the current size. For example, a 100 x 50 shape dragged to 150 x 60 gives ratios 1.5
	 * and 1.2, so the height becomes 50 * 1.5 = 75 and the result is 150 x 75. Equal ratios leave
	 * the size unchanged, and so does a larger ratio that is not positive. The passed Box is
	 * modified in place and returned.
	 */
	protected Box keepAspectRatio(RectPresentation presentation, Box resizeResult) {
		double widthPercent = resizeResult.getX() / presentation.getWidth();
		double heightPercent = resizeResult.getY() / presentation.getHeight();
		if (widthPercent < heightPercent && heightPercent > 0) {
			resizeResult.setSize(presentation.getWidth() * heightPercent,
						   resizeResult.getY());
		} else if (widthPercent > heightPercent && widthPercent > 0) {
			resizeResult.setSize(resizeResult.getX(),
						   presentation.getHeight() * widthPercent);
		}
		return resizeResult;
	}

	/**
	 * The presentation's model element is added ahead of the inherited children, and only when
	 * isResolvable allows it.
	 */
	@Override
	public void collectChildren(EditingDomain domain, Object object, Collection<Object> children) {
		if (isResolvable(object)) {
			addChild(children, ((Presentation)object).getModelElement());
		}
		super.collectChildren(domain, object, children);
	}

	/**
	 * The model reference is always reported as set, whatever its current value, and so is a
	 * reference to one of the presentation's servers, which it is drawn on (a message end's lifeline,
	 * a message's ends): the presentation goes with them. Other features
	 * follow the superclass.
	 */
	@Override
	protected boolean isFeatureAlwaysSet(EditingDomain domain, EObject object, EStructuralFeature feature,
										 Object owner, Collection<?> collection) {
		if (feature == JmodelPackage.FeatureIds.PRESENTATION__MODEL) {
			return true;
		}
		if (object instanceof Presentation && ((Presentation)object).getLinkedPresentations().contains(owner)) {
			return true;
		}
		return super.isFeatureAlwaysSet(domain, object, feature, owner, collection);
	}

	/**
	 * Only an explicit FALSE from PresentationSwitch makes an object unresolvable. A null result,
	 * or an object that is not an EObject, counts as resolvable.
	 */
	protected boolean isResolvable(Object object) {
		Boolean result = null;
		if (object instanceof EObject) {
			result = (Boolean)PresentationSwitch.INSTANCE.doSwitch((EObject)object);
		}
		return result == null || result;
	}

	/**
	 * Copies go through PresentationCopyCommand, which receives the domain's optimize-copy
	 * setting.
	 */
	protected Command createCopyCommand(EditingDomain domain, Object object, EObject eObject, CopyCommand.Helper helper) {
		return new PresentationCopyCommand(domain, object, eObject, helper, domain.getOptimizeCopy());
	}

	/**
	 * Only the reference accepted by isModelReference produces a real command. Any other feature
	 * gets IdentityCommand, which executes without changing anything. When isSettingAllowed
	 * refuses, the command comes from CommandFactory instead, using the owner that resolveOwner
	 * takes from the parameter rather than the owner argument.
	 */
	@Override
	protected Command createSetCommand2(Object owner, EditingDomain domain, CommandParameter commandParameter) {
		if (isModelReference(commandParameter.getEReference())) {
			if (isSettingAllowed(owner, domain)) {
				return super.createSetCommand2(owner, domain, commandParameter);
			} else {
				return CommandFactory.create(domain, null, (EObject) resolveOwner(commandParameter), commandParameter.getValue());
			}
		}
		return IdentityCommand.INSTANCE;
	}

	/**
	 * The owner of the set command: the object the parameter names as owner.
	 */
	protected Object resolveOwner(CommandParameter commandParameter) {
		return commandParameter.getEOwner();
	}

	/**
	 * Subclass may want to override this method.
	 * */
	protected boolean isModelReference(EReference eReference) {
		return eReference == JmodelPackage.FeatureIds.PRESENTATION__MODEL;
	}

	/**
	 * Always true here, so the CommandFactory branch in createSetCommand2 is reached only through
	 * an override.
	 */
	protected boolean isSettingAllowed(Object owner, EditingDomain domain) {
		return true;
	}

	public String getName2(Object object) {
		return ((Presentation)object).getName();
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and cached, so every later call returns the same descriptors. The
		// superclass runs first, so inherited descriptors come before these, and the order of the
		// calls below is the order of the descriptors.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addStyleMapPropertyDescriptor(object);
			addBindedByUMLNotationPropertyDescriptor(object);
			addAllStylesWithAutoPropertyDescriptor(object);
			addUnsolvedFlagPropertyDescriptor(object);
			addValidPropertyDescriptor(object);
			addModelPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addAllClientsPropertyDescriptor(object);
			addAllServersPropertyDescriptor(object);
			addClientsPropertyDescriptor(object);
			addServersPropertyDescriptor(object);
			addServerNumPropertyDescriptor(object);
			addValidPReferencePropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
			addStereotypeVisibilityPropertyDescriptor(object);
			addShowStereotypePropertyDescriptor(object);
			addStereotypeAttributeVisibilityPropertyDescriptor(object);
			addHyperlinksPropertyDescriptor(object);
			addInvisibleStereotypeIdsPropertyDescriptor(object);
			addTypeModifierPropertyDescriptor(object);
			addFontColorSubItemsPropertyDescriptor(object);
			addMiniIconsPropertyDescriptor(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Style Map feature.
	 */
	protected void addStyleMapPropertyDescriptor(Object object) {
		// The three booleans are, in order, settable, multi-line and sort-choices. Reference
		// features such as model and the client and server lists pass no image and sort their
		// choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_IStyleMapOwner_styleMap_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_IStyleMapOwner_styleMap_feature", "_UI_IStyleMapOwner_type"),
			  ModelPackage.CachedMetaObjects.STYLE_MAP_ATTRIBUTE,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Binded By UML Notation feature.
	 */
	protected void addBindedByUMLNotationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_IStyleMapOwner_bindedByUMLNotation_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_IStyleMapOwner_bindedByUMLNotation_feature", "_UI_IStyleMapOwner_type"),
			  ModelPackage.CachedMetaObjects.BINDED_BY_UML_ATTRIBUTE,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the All Styles With Auto feature.
	 */
	protected void addAllStylesWithAutoPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_IStyleMapOwner_allStylesWithAuto_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_IStyleMapOwner_allStylesWithAuto_feature", "_UI_IStyleMapOwner_type"),
			  ModelPackage.CachedMetaObjects.ALL_STYLES_ATTRIBUTE,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Unsolved Flag feature.
	 */
	protected void addUnsolvedFlagPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_unsolvedFlag_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_unsolvedFlag_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__UNSOLVED_FLAG,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Valid feature.
	 */
	protected void addValidPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_valid_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_valid_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__VALID,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Model feature.
	 */
	protected void addModelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_model_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_model_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__MODEL,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_name_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_name_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__NAME,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the All Clients feature.
	 */
	protected void addAllClientsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_allClients_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_allClients_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__ALL_CLIENTS,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the All Servers feature.
	 */
	protected void addAllServersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_allServers_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_allServers_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__ALL_SERVERS,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Clients feature.
	 */
	protected void addClientsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_clients_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_clients_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__CLIENTS,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Servers feature.
	 */
	protected void addServersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_servers_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_servers_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__SERVERS,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Server Num feature.
	 */
	protected void addServerNumPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_serverNum_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_serverNum_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__SERVER_NUM,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Valid PReference feature.
	 */
	protected void addValidPReferencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_validPReference_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_validPReference_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__VALID_PREFERENCE,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Version feature.
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_version_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_version_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__VERSION,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Stereotype Visibility feature.
	 */
	protected void addStereotypeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_stereotypeVisibility_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_stereotypeVisibility_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__STEREOTYPE_VISIBILITY,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Show Stereotype feature.
	 */
	protected void addShowStereotypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_showStereotype_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_showStereotype_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__SHOW_STEREOTYPE,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Stereotype Attribute Visibility feature.
	 */
	protected void addStereotypeAttributeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_stereotypeAttributeVisibility_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_stereotypeAttributeVisibility_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__STEREOTYPE_ATTRIBUTE_VISIBILITY,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Hyperlinks feature.
	 */
	protected void addHyperlinksPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_hyperlinks_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_hyperlinks_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__HYPERLINKS,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Invisible Stereotype Ids feature.
	 */
	protected void addInvisibleStereotypeIdsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_invisibleStereotypeIds_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_invisibleStereotypeIds_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__INVISIBLE_STEREOTYPE_IDS,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Type Modifier feature.
	 */
	protected void addTypeModifierPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_typeModifier_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_typeModifier_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__TYPE_MODIFIER,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Font Color Sub Items feature.
	 */
	protected void addFontColorSubItemsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_fontColorSubItems_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_fontColorSubItems_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__FONT_COLOR_SUB_ITEMS,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Mini Icons feature.
	 */
	protected void addMiniIconsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_Presentation_miniIcons_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_Presentation_miniIcons_feature", "_UI_Presentation_type"),
			  JmodelPackage.FeatureIds.PRESENTATION__MINI_ICONS,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
		// Built once and cached. The inherited children features come first, then owned elements.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.FeatureIds.PRESENTATION__OWNED_ELEMENTS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns Presentation.png.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/Presentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name yields just the type label. Otherwise the name follows the type
		// label after a space.
		String label = ((Presentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Presentation_type") :
			getString("_UI_Presentation_type") + " " + label;
	}

	/**
	 * Never returns null: an object that is not a Presentation, or one without a model element,
	 * gives an empty string.
	 */
	public String getIdentifier(Object object) {
		if (object instanceof Presentation) {
			EObject modelElement = ((Presentation)object).getModelElement();
			if (modelElement != null) {
				return TypeTextUtil.textOf(modelElement, TextKeys.TYPE);
			}
		}
		return "";
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so viewers
		// refreshing on it see the current children.
		updateChildren(notification);

		// feature IDs of Presentation
		switch (notification.getFeatureID(Presentation.class)) {
		// These features fire a label update only, with no content refresh. The return keeps the
		// superclass from firing a second notification for the same change.
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 13:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 25:
		case 26:
		case 27:
		case 29:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// This feature fires a content refresh without a label update.
		case 24:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		// Any other feature, including ones Presentation inherits, is left to the superclass.
		default:
			super.notifyChanged(notification);
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited descriptors come first. After them come an owned item under the diagram
		// element's owned items and an owned element under the presentation's owned elements.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
			 (DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE,
			  JmodelFactory.INSTANCE.createPresentation()));

		newChildDescriptors.add
			(createChildParameter
			 (JmodelPackage.FeatureIds.PRESENTATION__OWNED_ELEMENTS,
			  JmodelFactory.INSTANCE.create(JmodelPackage.FeatureIds.OWNED_ELEMENT)));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images for this provider are looked up through PresentationEditPlugin.
		return PresentationEditPlugin.INSTANCE;
	}

	/**
	 * No default style is supplied for a plain presentation.
	 */
	@Override
	public Style getDefaultStyle(Object object) {
		return null;
	}
}
