/*
 * Supplies the EMF edit-layer behaviour for classifier presentations on a diagram: property-sheet
 * descriptors, label text and icon, viewer refresh on model change, child and removable-child
 * collection, command creation and a removal check for interfaces. getPropertyDescriptors fills
 * the inherited itemPropertyDescriptors list once through the add...PropertyDescriptor helpers,
 * each of which appends one descriptor, so the helpers depend on that list already existing.
 * notifyChanged turns changes to a fixed set of feature IDs into label-only viewer updates and
 * hands every other change to the superclass. The removal methods combine PresentationUtils2
 * relation lookups with DependencyUtil dependency lookups to decide when an interface and its
 * connected relations may be removed together.
 */
package net.dalvavo.jmodel.provider;

import app.editing.ClassifierCommandFactory;
import validation.DependencyUtil;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.UsagePresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Interface;

/**
 * Extends the label presentation provider. Every override below that casts its object argument, or
 * the command owner, expects a ClassifierPresentation and throws ClassCastException for any other
 * type.
 */
public class ClassifierPresentationItemProvider
	extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ClassifierPresentationItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory as adapterFactory. Every descriptor helper casts it to
		// ComposeableAdapterFactory, so a factory of any other kind fails with ClassCastException
		// when the first descriptor is built.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only while the field is still null and is then reused on every later
		// call. Because of this, the object passed on later calls has no effect on which
		// descriptors are returned.
		if (itemPropertyDescriptors == null) {
			// The inherited setup runs first so that the inherited descriptors lead the list and
			// the shared list exists before the helpers below append to it. If it were left null,
			// the first add would throw NullPointerException.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order in which the descriptors follow the inherited
			// ones in the returned list. A new feature needs both a helper method and a call
			// placed here.
			addParameterVisibilityPropertyDescriptor(object);
			addParameterTypeVisibilityPropertyDescriptor(object);
			addParameterDirectionKindVisibilityPropertyDescriptor(object);
			addPathVisibilityPropertyDescriptor(object);
			addReturnTypeVisibilityPropertyDescriptor(object);
			addAttributeStereotypeVisibilityPropertyDescriptor(object);
			addOperationStereotypeVisibilityPropertyDescriptor(object);
			addAttributeConstraintVisibilityPropertyDescriptor(object);
			addOperationConstraintVisibilityPropertyDescriptor(object);
			addSubElementsPropertyDescriptor(object);
			addNameFontPropertyDescriptor(object);
			addIsClassNameItalicPropertyDescriptor(object);
			addLabelForDBTestPropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addAttributeBlockHeightPropertyDescriptor(object);
			addAttributeMaxWidthPropertyDescriptor(object);
			addMethodMaxWidthPropertyDescriptor(object);
			addAttributesPropertyDescriptor(object);
			addNumOfStaticAttributePropertyDescriptor(object);
			addNumOfStaticOperationPropertyDescriptor(object);
			addNumOfAttributePropertyDescriptor(object);
			addNumOfMethodPropertyDescriptor(object);
			addInvisibleFeaturesPropertyDescriptor(object);
			addAllAttributeVisibilityPropertyDescriptor(object);
			addAllOperationVisibilityPropertyDescriptor(object);
			addVisibilityKindVisibilityPropertyDescriptor(object);
			addAttributeTypeVisibilityPropertyDescriptor(object);
			addAttributeInitValueVisibilityPropertyDescriptor(object);
			addPrivateAttributeVisibilityPropertyDescriptor(object);
			addPrivateOperationVisibilityPropertyDescriptor(object);
			addProtectedAttributeVisibilityPropertyDescriptor(object);
			addProtectedOperationVisibilityPropertyDescriptor(object);
			addPublicAttributeVisibilityPropertyDescriptor(object);
			addPublicOperationVisibilityPropertyDescriptor(object);
			addPackageAttributeVisibilityPropertyDescriptor(object);
			addPackageOperationVisibilityPropertyDescriptor(object);
			addNameWidthPropertyDescriptor(object);
			addNameHeightPropertyDescriptor(object);
			addClassNameItalicPropertyDescriptor(object);
			addHeightAsIconWithLabelPropertyDescriptor(object);
			addClassTypePropertyDescriptor(object);
			addPartnerPropertyDescriptor(object);
			addFirstDependencyPropertyDescriptor(object);
			addFirstUsagePropertyDescriptor(object);
			addInterfaceTypePropertyDescriptor(object);
			addCenterPartnerPropertyDescriptor(object);
			addCenterPartnerCountPropertyDescriptor(object);
			addNameVisibilityPropertyDescriptor(object);
			addHideNamePropertyDescriptor(object);
			addIconNotationPropertyDescriptor(object);
			addCombinedInterfaceBoundPropertyDescriptor(object);
			addInterfaceAndInIconStatusPropertyDescriptor(object);
			addSpecialClassPropertyDescriptor(object);
			addFeatureOwnHyperlinkAndVisblePropertyDescriptor(object);
			addTemplateParameterMultilinePropertyDescriptor(object);
			addTemplateParameterVisibilityPropertyDescriptor(object);
			addBoundClassTemplateParameterVisibilityPropertyDescriptor(object);
			addBoundClassTemplateParameterNameVisibilityPropertyDescriptor(object);
			addTemplateParameterRectPropertyDescriptor(object);
			addBoundsRectWithParameterPropertyDescriptor(object);
			addInterfaceNameVisibilityPropertyDescriptor(object);
			addPrimaryKeyVisibilityPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Parameter Visibility feature.
	 */
	protected void addParameterVisibilityPropertyDescriptor(Object object) {
		// Every helper follows the same createItemPropertyDescriptor pattern: root adapter
		// factory, resource locator, display name, description, feature, then the settable,
		// multi-line and sort-choices flags, a static image, a category and filter flags. The
		// description fills the generic description pattern with the localized feature name and
		// type name. The root factory is passed so that item providers for the property's values
		// are found across the whole composed factory.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.Literals.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Type Visibility feature.
	 */
	protected void addParameterTypeVisibilityPropertyDescriptor(Object object) {
		// The feature and its keys belong to the parameter-visibility type rather than to the
		// classifier presentation, so both the display name and the description use that type's
		// resource keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterTypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterTypeVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.Literals.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_TYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Direction Kind Visibility feature.
	 */
	protected void addParameterDirectionKindVisibilityPropertyDescriptor(Object object) {
		// This is an editable boolean flag, shown with the boolean value image and listed without
		// a category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterDirectionKindVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterDirectionKindVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.Literals.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_DIRECTION_KIND_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Path Visibility feature.
	 */
	protected void addPathVisibilityPropertyDescriptor(Object object) {
		// This is the only feature from the path-visibility type. It uses the integral value image
		// rather than the boolean one, so its value is numeric, and it is still editable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PathVisibilityChangeable_pathVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PathVisibilityChangeable_pathVisibility_feature", "_UI_PathVisibilityChangeable_type"),
				 JmodelPackage.Literals.PATH_VISIBILITY_CHANGEABLE__PATH_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Type Visibility feature.
	 */
	protected void addReturnTypeVisibilityPropertyDescriptor(Object object) {
		// The keys here come from the return-type visibility type, which matches where the feature
		// is declared.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ReturnTypeVisibilityChangeable_returnTypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ReturnTypeVisibilityChangeable_returnTypeVisibility_feature", "_UI_ReturnTypeVisibilityChangeable_type"),
				 JmodelPackage.Literals.RETURN_TYPE_VISIBILITY_CHANGEABLE__RETURN_TYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attribute Stereotype Visibility feature.
	 */
	protected void addAttributeStereotypeVisibilityPropertyDescriptor(Object object) {
		// The stereotype and constraint visibility flags are built in this helper and the next
		// three. Each takes its keys from its own declaring type and is editable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AttributeStereotypeChangeable_attributeStereotypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AttributeStereotypeChangeable_attributeStereotypeVisibility_feature", "_UI_AttributeStereotypeChangeable_type"),
				 JmodelPackage.Literals.ATTRIBUTE_STEREOTYPE_CHANGEABLE__ATTRIBUTE_STEREOTYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Operation Stereotype Visibility feature.
	 */
	protected void addOperationStereotypeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_OperationStereotypeChangeable_operationStereotypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_OperationStereotypeChangeable_operationStereotypeVisibility_feature", "_UI_OperationStereotypeChangeable_type"),
				 JmodelPackage.Literals.OPERATION_STEREOTYPE_CHANGEABLE__OPERATION_STEREOTYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attribute Constraint Visibility feature.
	 */
	protected void addAttributeConstraintVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AttributeConstraintChangeable_attributeConstraintVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AttributeConstraintChangeable_attributeConstraintVisibility_feature", "_UI_AttributeConstraintChangeable_type"),
				 JmodelPackage.Literals.ATTRIBUTE_CONSTRAINT_CHANGEABLE__ATTRIBUTE_CONSTRAINT_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Operation Constraint Visibility feature.
	 */
	protected void addOperationConstraintVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_OperationConstraintChangeable_operationConstraintVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_OperationConstraintChangeable_operationConstraintVisibility_feature", "_UI_OperationConstraintChangeable_type"),
				 JmodelPackage.Literals.OPERATION_CONSTRAINT_CHANGEABLE__OPERATION_CONSTRAINT_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub Elements feature.
	 */
	protected void addSubElementsPropertyDescriptor(Object object) {
		// The sub-elements descriptor is the only one in this class with sortChoices set to true,
		// so its value choices are offered in sorted order. It has no static image because the
		// value is a reference rather than a primitive.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
	 * This adds a property descriptor for the Name Font feature.
	 */
	protected void addNameFontPropertyDescriptor(Object object) {
		// The settable flag is false, so the property sheet shows the name font read-only. The
		// generic value image is used because the value is not a boolean, a whole number or a real
		// number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_nameFont_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_nameFont_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NAME_FONT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Is Class Name Italic feature.
	 */
	protected void addIsClassNameItalicPropertyDescriptor(Object object) {
		// Unlike the class-name-italic feature added further down, which is read-only, this italic
		// flag can be edited.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_isClassNameItalic_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_isClassNameItalic_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__IS_CLASS_NAME_ITALIC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label For DB Test feature.
	 */
	protected void addLabelForDBTestPropertyDescriptor(Object object) {
		// This property is read-only and shown with the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_labelForDBTest_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_labelForDBTest_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__LABEL_FOR_DB_TEST,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Active feature.
	 */
	protected void addActivePropertyDescriptor(Object object) {
		// The active flag is one of the editable boolean properties.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_active_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_active_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ACTIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attribute Block Height feature.
	 */
	protected void addAttributeBlockHeightPropertyDescriptor(Object object) {
		// The feature name is spelled "attrbute" both in the resource keys and in the package
		// literal. Renaming one without the other breaks the lookup. The value is real-valued and
		// read-only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_attrbuteBlockHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_attrbuteBlockHeight_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ATTRBUTE_BLOCK_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attr Max Width feature.
	 */
	protected void addAttributeMaxWidthPropertyDescriptor(Object object) {
		// The maximum widths for the attribute and method compartments, here and in the next
		// helper, are read-only real values.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_attrMaxWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_attrMaxWidth_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ATTR_MAX_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Method Max Width feature.
	 */
	protected void addMethodMaxWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_methodMaxWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_methodMaxWidth_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__METHOD_MAX_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attributes feature.
	 */
	protected void addAttributesPropertyDescriptor(Object object) {
		// The attributes reference is shown read-only and without a static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_attributes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_attributes_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ATTRIBUTES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Num Of Static Attr feature.
	 */
	protected void addNumOfStaticAttributePropertyDescriptor(Object object) {
		// The counts of static attributes, static operations, attributes and methods, here and in
		// the next three helpers, are read-only whole numbers shown with the integral value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_numOfStaticAttr_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_numOfStaticAttr_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NUM_OF_STATIC_ATTR,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Num Of Static Op feature.
	 */
	protected void addNumOfStaticOperationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_numOfStaticOp_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_numOfStaticOp_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NUM_OF_STATIC_OP,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Num Of Attribute feature.
	 */
	protected void addNumOfAttributePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_numOfAttribute_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_numOfAttribute_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NUM_OF_ATTRIBUTE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Num Of Method feature.
	 */
	protected void addNumOfMethodPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_numOfMethod_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_numOfMethod_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NUM_OF_METHOD,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Invisible Features feature.
	 */
	protected void addInvisibleFeaturesPropertyDescriptor(Object object) {
		// The invisible-features reference is read-only and has no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_invisibleFeatures_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_invisibleFeatures_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__INVISIBLE_FEATURES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Attribute Visibility feature.
	 */
	protected void addAllAttributeVisibilityPropertyDescriptor(Object object) {
		// The visibility flags from here down to the attribute init value are editable booleans
		// that control which parts of the compartments are shown.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_allAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_allAttributeVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ALL_ATTRIBUTE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Operation Visibility feature.
	 */
	protected void addAllOperationVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_allOperationVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_allOperationVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ALL_OPERATION_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Visibility Kind Visibility feature.
	 */
	protected void addVisibilityKindVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_visibilityKindVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_visibilityKindVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__VISIBILITY_KIND_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attribute Type Visibility feature.
	 */
	protected void addAttributeTypeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_attributeTypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_attributeTypeVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ATTRIBUTE_TYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Attribute Init Value Visibility feature.
	 */
	protected void addAttributeInitValueVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_attributeInitValueVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_attributeInitValueVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ATTRIBUTE_INIT_VALUE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Private Attribute Visibility feature.
	 */
	protected void addPrivateAttributeVisibilityPropertyDescriptor(Object object) {
		// The per-visibility-kind flags (private, protected, public and package, each for
		// attributes and operations) in this helper and the next seven are all read-only booleans.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_privateAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_privateAttributeVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PRIVATE_ATTRIBUTE_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Private Operation Visibility feature.
	 */
	protected void addPrivateOperationVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_privateOperationVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_privateOperationVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PRIVATE_OPERATION_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Protected Attribute Visibility feature.
	 */
	protected void addProtectedAttributeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_protectedAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_protectedAttributeVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PROTECTED_ATTRIBUTE_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Protected Operation Visibility feature.
	 */
	protected void addProtectedOperationVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_protectedOperationVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_protectedOperationVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PROTECTED_OPERATION_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Public Attribute Visibility feature.
	 */
	protected void addPublicAttributeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_publicAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_publicAttributeVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PUBLIC_ATTRIBUTE_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Public Operation Visibility feature.
	 */
	protected void addPublicOperationVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_publicOperationVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_publicOperationVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PUBLIC_OPERATION_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Package Attribute Visibility feature.
	 */
	protected void addPackageAttributeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_packageAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_packageAttributeVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PACKAGE_ATTRIBUTE_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Package Operation Visibility feature.
	 */
	protected void addPackageOperationVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_packageOperationVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_packageOperationVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PACKAGE_OPERATION_VISIBILITY,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Width feature.
	 */
	protected void addNameWidthPropertyDescriptor(Object object) {
		// The name width and name height, here and in the next helper, are read-only real values.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_nameWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_nameWidth_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NAME_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Height feature.
	 */
	protected void addNameHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_nameHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_nameHeight_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NAME_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Class Name Italic feature.
	 */
	protected void addClassNameItalicPropertyDescriptor(Object object) {
		// This flag is separate from the editable is-class-name-italic feature and is exposed
		// read-only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_classNameItalic_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_classNameItalic_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__CLASS_NAME_ITALIC,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Height As Icon With Label feature.
	 */
	protected void addHeightAsIconWithLabelPropertyDescriptor(Object object) {
		// The value is read-only and real-valued.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_heightAsIconWithLabel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_heightAsIconWithLabel_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__HEIGHT_AS_ICON_WITH_LABEL,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Class Type feature.
	 */
	protected void addClassTypePropertyDescriptor(Object object) {
		// The class type is an editable whole number shown with the integral value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_classType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_classType_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__CLASS_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Partner feature.
	 */
	protected void addPartnerPropertyDescriptor(Object object) {
		// The partner, first dependency, first usage and center partner references are all
		// read-only and have no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_partner_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_partner_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PARTNER,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the First Dependency feature.
	 */
	protected void addFirstDependencyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_firstDependency_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_firstDependency_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__FIRST_DEPENDENCY,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the First Usage feature.
	 */
	protected void addFirstUsagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_firstUsage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_firstUsage_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__FIRST_USAGE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Interface Type feature.
	 */
	protected void addInterfaceTypePropertyDescriptor(Object object) {
		// Like the class type, the interface type is an editable whole number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_interfaceType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_interfaceType_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__INTERFACE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Center Partner feature.
	 */
	protected void addCenterPartnerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_centerPartner_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_centerPartner_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__CENTER_PARTNER,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Center Partner Count feature.
	 */
	protected void addCenterPartnerCountPropertyDescriptor(Object object) {
		// The center partner count is a read-only whole number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_centerPartnerCount_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_centerPartnerCount_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__CENTER_PARTNER_COUNT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Visibility feature.
	 */
	protected void addNameVisibilityPropertyDescriptor(Object object) {
		// The name visibility and hide-name flags, here and in the next helper, are both editable
		// booleans.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_nameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_nameVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Hide Name feature.
	 */
	protected void addHideNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_hideName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_hideName_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__HIDE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Icon Notation feature.
	 */
	protected void addIconNotationPropertyDescriptor(Object object) {
		// The icon notation flag can be edited.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_iconNotation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_iconNotation_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ICON_NOTATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Combined Interface Bound feature.
	 */
	protected void addCombinedInterfaceBoundPropertyDescriptor(Object object) {
		// The combined interface bound is a read-only non-primitive value, so it uses the generic
		// image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_combinedInterfaceBound_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_combinedInterfaceBound_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__COMBINED_INTERFACE_BOUND,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Interface And In Icon Status feature.
	 */
	protected void addInterfaceAndInIconStatusPropertyDescriptor(Object object) {
		// The interface-and-in-icon status, special class and feature-own-hyperlink flags, here
		// and in the next two helpers, are read-only booleans.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_interfaceAndInIconStatus_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_interfaceAndInIconStatus_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__INTERFACE_AND_IN_ICON_STATUS,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Special Class feature.
	 */
	protected void addSpecialClassPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_specialClass_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_specialClass_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__SPECIAL_CLASS,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Feature Own Hyperlink And Visble feature.
	 */
	protected void addFeatureOwnHyperlinkAndVisblePropertyDescriptor(Object object) {
		// The feature name is spelled "Visble" in the keys and the literal alike. They must stay
		// spelled the same way for the lookup to work.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_featureOwnHyperlinkAndVisble_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_featureOwnHyperlinkAndVisble_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__FEATURE_OWN_HYPERLINK_AND_VISBLE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Template Parameter Multiline feature.
	 */
	protected void addTemplateParameterMultilinePropertyDescriptor(Object object) {
		// The four template-parameter display flags, here and in the next three helpers, are
		// editable booleans.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_templateParameterMultiline_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_templateParameterMultiline_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__TEMPLATE_PARAMETER_MULTILINE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Template Parameter Visibility feature.
	 */
	protected void addTemplateParameterVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_templateParameterVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_templateParameterVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__TEMPLATE_PARAMETER_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Bound Class Template Parameter Visibility feature.
	 */
	protected void addBoundClassTemplateParameterVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_boundClassTemplateParameterVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_boundClassTemplateParameterVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__BOUND_CLASS_TEMPLATE_PARAMETER_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Bound Class Template Parameter Name Visibility feature.
	 */
	protected void addBoundClassTemplateParameterNameVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_boundClassTemplateParameterNameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_boundClassTemplateParameterNameVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__BOUND_CLASS_TEMPLATE_PARAMETER_NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Template Parameter Rect feature.
	 */
	protected void addTemplateParameterRectPropertyDescriptor(Object object) {
		// The template-parameter rectangle and the bounds rectangle with parameters are read-only
		// and shown with the generic image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_templateParameterRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_templateParameterRect_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__TEMPLATE_PARAMETER_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Bounds Rect With Parameter feature.
	 */
	protected void addBoundsRectWithParameterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_boundsRectWithParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_boundsRectWithParameter_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__BOUNDS_RECT_WITH_PARAMETER,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Interface Name Visibility feature.
	 */
	protected void addInterfaceNameVisibilityPropertyDescriptor(Object object) {
		// The interface name visibility is an editable boolean.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_interfaceNameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_interfaceNameVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__INTERFACE_NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Primary Key Visibility feature.
	 */
	protected void addPrimaryKeyVisibilityPropertyDescriptor(Object object) {
		// This is the last descriptor in the list and an editable boolean flag.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ClassifierPresentation_primaryKeyVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ClassifierPresentation_primaryKeyVisibility_feature", "_UI_ClassifierPresentation_type"),
				 JmodelPackage.Literals.CLASSIFIER_PRESENTATION__PRIMARY_KEY_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the image for the adapted class, chosen by the kind of its model element.
	 */
	@Override
	public Object getImage(Object object) {
		// The cast makes a non-classifier argument fail here before any image is chosen.
		ClassifierPresentation cp = (ClassifierPresentation) object;
		// The model element is not checked for null. A null element fails both instanceof tests
		// and receives the class image.
		EObject model = cp.getModelElement();
		Object image = null;
		// Interface is tested before Actor, and anything matching neither gets the class image.
		// For example, an actor element yields the actor image.
		if (model instanceof Interface) {
			image = getImage("dalvavo/InterfaceClassifierPresentation.png");
		} else if (model instanceof Actor) {
			image = getImage("dalvavo/ActorClassifierPresentation.png");
		} else {
			image = getImage("dalvavo/ClassClassifierPresentation.png");
		}
		// The chosen base image is passed through the inherited overlayImage, so any overlay the
		// superclass applies is kept.
		return overlayImage(object, image);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null name and an empty name are treated alike.
		String label = ((ClassifierPresentation)object).getName();
		// The result is the localized type label, followed by a space and the name when one is
		// present. For example, a presentation named "Order" gives the type label followed by "
		// Order", and an unnamed one gives only the type label.
		return label == null || label.length() == 0 ?
			getString("_UI_ClassifierPresentation_type") :
			getString("_UI_ClassifierPresentation_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the switch so that they are refreshed even when a
		// handled feature makes the method return early.
		updateChildren(notification);

		// Feature IDs are resolved relative to ClassifierPresentation, so the case values below
		// are the IDs as numbered for that class.
		switch (notification.getFeatureID(ClassifierPresentation.class)) {
			// The listed IDs skip some values, including 100, 108, 113, 132 to 134 and 136. Those
			// IDs, and any ID outside 91 to 152, fall through to the superclass handling.
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 109:
			case 110:
			case 111:
			case 112:
			case 114:
			case 115:
			case 116:
			case 117:
			case 118:
			case 119:
			case 120:
			case 121:
			case 122:
			case 123:
			case 124:
			case 125:
			case 126:
			case 127:
			case 128:
			case 129:
			case 130:
			case 131:
			case 135:
			case 137:
			case 138:
			case 139:
			case 140:
			case 141:
			case 142:
			case 143:
			case 144:
			case 145:
			case 146:
			case 147:
			case 148:
			case 149:
			case 150:
			case 151:
			case 152:
				// The ViewerNotification is built with contentRefresh false and labelUpdate true,
				// so viewers update only the label of this element and do not rebuild its
				// children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here keeps the superclass from handling the same notification a second
				// time.
				return;
		}
		// Feature IDs not listed above, including those inherited from supertypes outside this
		// list, are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The override only delegates, so the child descriptors offered are exactly those of the
		// superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * The result receives the child presentations, then those direct children that are ports, and
	 * then whatever the superclass collects. The order in which they are added matches those
	 * steps.
	 */
	@Override
	public void collectChildren(EditingDomain domain, Object object,
			Collection<Object> result) {
		ClassifierPresentation classifier = (ClassifierPresentation) object;
		result.addAll(classifier.getChildPresentations());
		// Collections2.filter yields a view, so the port check runs while addAll iterates it, and
		// children that are not ports never reach the result.
		result.addAll(Collections2.filter(classifier.getChildren(),
				new Predicate<Presentation>() {

			@Override
			public boolean apply(Presentation input) {
				// This predicate keeps only port presentations from the general children list.
				return input instanceof PortPresentation;
			}
		}));
		// The superclass runs last and adds to the same collection. Whether that produces
		// duplicates depends on the collection type the caller passes.
		super.collectChildren(domain, object, result);
	}

	@Override
	protected Command createCommand(EditingDomain domain, Object command,
			CommandParameter commandParam) {

		// The command is built first by ClassifierCommandFactory against the owner's model element
		// rather than the presentation, with null as the fourth argument and the parameter's
		// collection. The owner must be a ClassifierPresentation for the cast to succeed.
		Command ret = ClassifierCommandFactory.createCommand(domain, command, ((ClassifierPresentation) commandParam.getEOwner()).getModelElement(), null, commandParam.getCollection());
		// The factory's command is used only when it can execute.
		if (ret.canExecute()) {
			return ret;
		}
		// The rejected command is disposed before falling back, so anything it holds is released
		// rather than left behind.
		ret.dispose();
		// When the factory's command cannot execute, the usual command for the presentation itself
		// is built instead.
		return super.createCommand(domain, command, commandParam);
	}

	@Override
	protected boolean collectRemovableChildren(EditingDomain domain, Object object, Set<Object> removableChildren) {
		// The cast requires the object to be a ClassifierPresentation.
		ClassifierPresentation classifier = (ClassifierPresentation) object;

		// The flag records whether the set grew. addAll returns true only if at least one child
		// presentation was not already present.
		boolean childrenAdded = removableChildren.addAll(classifier.getChildPresentations());
		// Iterables.filter both narrows and casts, so the loop sees only port presentations from
		// the children.
		for (PortPresentation port : Iterables.filter(classifier.getChildren(), PortPresentation.class)) {
			// Attached ports are added as well. A port already in the set leaves it as it is and
			// returns false.
			childrenAdded |= removableChildren.add(port);
		}

		// The superclass call sits on the left of the OR so that it always runs. With the operands
		// swapped, a true childrenAdded would skip the inherited collection. The result is true if
		// either step added something.
		return super.collectRemovableChildren(domain, object, removableChildren) || childrenAdded;
	}

	@Override
	protected boolean removeIfAncestorInSet(EditingDomain domain, Object object, Set<Object> collection) {
		// The cast requires the object to be a ClassifierPresentation.
		ClassifierPresentation cp = (ClassifierPresentation) object;

		boolean removed = false;
		// Only a presentation that passes isInterfaceWithLinks is removed from the set here, and
		// it removes only itself, never its children.
		if (isInterfaceWithLinks(cp)) {
			// Set.remove returns false when the presentation was not present, so removed stays
			// accurate.
			removed |= collection.remove(cp);
		}

		// The superclass runs first in the expression and always executes. The method reports true
		// if either step removed something.
		return super.removeIfAncestorInSet(domain, object, collection) || removed;
	}

	private boolean isInterfaceWithLinks(ClassifierPresentation cp) {
		// All three conditions must hold: the model element is an Interface, the presentation has
		// at least one child, and its notation type equals 3. A null model element fails the first
		// test.
		return cp.getModelElement() instanceof Interface && !cp.getChildren().isEmpty() && cp.getNotationType() == 3;
	}

	@Override
	public boolean canRemoveChildren(EditingDomain domain, Object object, Map<EStructuralFeature, Object> featureToValue, Collection<?> children) {
		ClassifierPresentation classifier = (ClassifierPresentation) object;
		// The special rule applies only to an interface presentation with at least one realization
		// or usage that has linked dependencies. Any other case is decided by the superclass.
		if (!(classifier.getModelElement() instanceof Interface) || !hasDependencyRelation(classifier)) {
			return super.canRemoveChildren(domain, object, featureToValue, children);
		}
		// The list holds the classifier's own relations plus those of the first linked
		// dependency's source, as built by collectRelatedRelations.
		List<BinaryRelationPresentation> relations = collectRelatedRelations(classifier);
		// If every related relation is being removed, removal is allowed only when the notation
		// type equals 1. For example, with own relations R1 and R2 and linked relation R3,
		// removing R1, R2 and R3 depends only on the notation type.
		if (children.containsAll(relations)) {
			return classifier.getNotationType() == 1;
		}
		// If none of the related relations is among the children, removal is refused. For example,
		// removing only an unrelated X returns false.
		if (retainCommon(relations, children).isEmpty()) {
			return false;
		}
		// Otherwise removal is allowed only when all of the classifier's own relations are being
		// removed. With own relations R1 and R2, removing both returns true, while removing only
		// R1 gives a count of 1 against 2 and returns false.
		List<BinaryRelationPresentation> om = PresentationUtils2.getBinaryRelations(classifier);
		// The size comparison relies on retainCommon keeping one entry for each element of om.
		// Duplicate entries in om are each kept only if they are present in children.
		return retainCommon(om, children).size() == om.size();
	}

	private boolean hasDependencyRelation(ClassifierPresentation classifier) {
		// Only realizations and usages are checked, and each is cast to DependencyPresentation.
		// anyMatch stops at the first one with dependencies, and an empty relation list yields
		// false.
		return PresentationUtils2.getBinaryRelations(classifier).stream()
			.filter(r -> r instanceof RealizationPresentation || r instanceof UsagePresentation)
			.anyMatch(r -> DependencyUtil.hasDependencies((DependencyPresentation) r));
	}

	// Collects the classifier's relations plus those of the first linked dependency's source.
	private List<BinaryRelationPresentation> collectRelatedRelations(ClassifierPresentation classifier) {
		// A new list is built so that the relation list returned by PresentationUtils2 is never
		// modified.
		List<BinaryRelationPresentation> list = new ArrayList<>();
		List<BinaryRelationPresentation> relations = PresentationUtils2.getBinaryRelations(classifier);
		// The classifier's own relations always come first. If the source added later shares any
		// of them, the list may contain duplicates.
		list.addAll(relations);
		// Realizations and usages are examined in order. The loop breaks at the first one that
		// has linked dependencies.
		for (BinaryRelationPresentation r : relations) {
			if (r instanceof RealizationPresentation || r instanceof UsagePresentation) {
				// The realization or usage is cast to DependencyPresentation to look up its linked
				// dependencies.
				List<DependencyPresentation> ps = DependencyUtil.getDependencies((DependencyPresentation) r);
				if (!ps.isEmpty()) {
					// Only the first dependency's source presentation contributes its relations.
					// Any other dependencies of that relation, and any later realizations or
					// usages, are ignored.
					list.addAll(PresentationUtils2.getBinaryRelations(ps.get(0).getSourcePresentation()));
					break;
				}
			}
		}
		// If no realization or usage has dependencies, the result equals the classifier's own
		// relations.
		return list;
	}

	/**
	 * The method returns the elements of in that are also contained in out, keeping their order
	 * and duplicates. Both arguments are left unchanged.
	 */
	private List<BinaryRelationPresentation> retainCommon(List<BinaryRelationPresentation> in, Collection<?> out) {
		// Copying first means retainAll works on the copy, so the caller's list is not changed.
		List<BinaryRelationPresentation> result = new ArrayList<>(in);
		// Membership is tested with out.contains, so the equality rules of out's type decide which
		// elements are kept.
		result.retainAll(out);
		return result;
	}

}
