package net.dalvavo.jmodel.provider;

import app.editing.MessageUtils;

import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LifelinePresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.MessageSort;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.LifelinePresentation} object.
 */
public class LifelinePresentationItemProvider extends ObjectPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public LifelinePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built only on the first call and then reused for every object
		// this adapter serves, so the argument of later calls has no effect.
		if (itemPropertyDescriptors == null) {
			// The superclass fills the list first, so inherited properties come before the
			// lifeline ones, and the calls below set the order in which they are shown.
			super.getPropertyDescriptors(object);

			addCoveredBysPropertyDescriptor(object);
			addInitialWidthPropertyDescriptor(object);
			addInitialHeightPropertyDescriptor(object);
			addTerminationPropertyDescriptor(object);
			addCreateActivationPropertyDescriptor(object);
			addDestroyActivationPropertyDescriptor(object);
			addTopestNonCreateActivationPropertyDescriptor(object);
			addTopestActivationPropertyDescriptor(object);
			addLowestMinYActivationPropertyDescriptor(object);
			addLowestMaxYActivationPropertyDescriptor(object);
			addLowestMaxYNonDestroyActivationPropertyDescriptor(object);
			addLifelineLengthPropertyDescriptor(object);
			addLifelineLocXPropertyDescriptor(object);
			addLifelineLocYPropertyDescriptor(object);
			addLifelineLocationPropertyDescriptor(object);
			addLifelineMinLengthPropertyDescriptor(object);
			addLifelineMaxYPropertyDescriptor(object);
			addMinLifelineMaxYPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Covered Bys feature.
	 */
	protected void addCoveredBysPropertyDescriptor(Object object) {
		// Covered Bys is settable and its choices are sorted; every other lifeline property added
		// here is read-only except Lifeline Length.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_coveredBys_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_coveredBys_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.COVERED_BYS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Initial Width feature.
	 */
	protected void addInitialWidthPropertyDescriptor(Object object) {
		// Initial width and height are shown as read-only real numbers.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_initialWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_initialWidth_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.INITIAL_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Initial Height feature.
	 */
	protected void addInitialHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_initialHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_initialHeight_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.INITIAL_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Termination feature.
	 */
	protected void addTerminationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_termination_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_termination_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.TERMINATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Create Activation feature.
	 */
	protected void addCreateActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_createActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_createActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.CREATE_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destroy Activation feature.
	 */
	protected void addDestroyActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_destroyActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_destroyActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.DESTROY_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Topest Non Create Activation feature.
	 */
	protected void addTopestNonCreateActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_topestNonCreateActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_topestNonCreateActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.TOPEST_NON_CREATE_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Topest Activation feature.
	 */
	protected void addTopestActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_topestActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_topestActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.TOPEST_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lowest Min YActivation feature.
	 */
	protected void addLowestMinYActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lowestMinYActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lowestMinYActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LOWEST_MIN_Y_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lowest Max YActivation feature.
	 */
	protected void addLowestMaxYActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lowestMaxYActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lowestMaxYActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LOWEST_MAX_Y_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lowest Max YNon Destroy Activation feature.
	 */
	protected void addLowestMaxYNonDestroyActivationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lowestMaxYNonDestroyActivation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lowestMaxYNonDestroyActivation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LOWEST_MAX_Y_NON_DESTROY_ACTIVATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lifeline Length feature.
	 */
	protected void addLifelineLengthPropertyDescriptor(Object object) {
		// Lifeline Length is the only settable numeric property in this list.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lifelineLength_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lifelineLength_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LIFELINE_LENGTH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lifeline Loc X feature.
	 */
	protected void addLifelineLocXPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lifelineLocX_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lifelineLocX_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LIFELINE_LOC_X,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lifeline Loc Y feature.
	 */
	protected void addLifelineLocYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lifelineLocY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lifelineLocY_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LIFELINE_LOC_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lifeline Location feature.
	 */
	protected void addLifelineLocationPropertyDescriptor(Object object) {
		// The location is a composite value, so it gets the generic image rather than the
		// real-number one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lifelineLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lifelineLocation_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LIFELINE_LOCATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lifeline Min Length feature.
	 */
	protected void addLifelineMinLengthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lifelineMinLength_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lifelineMinLength_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LIFELINE_MIN_LENGTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lifeline Max Y feature.
	 */
	protected void addLifelineMaxYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_lifelineMaxY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_lifelineMaxY_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.LIFELINE_MAX_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Min Lifeline Max Y feature.
	 */
	protected void addMinLifelineMaxYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LifelinePresentation_minLifelineMaxY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LifelinePresentation_minLifelineMaxY_feature", "_UI_LifelinePresentation_type"),
				 JmodelPackage.FeatureIds.MIN_LIFELINE_MAX_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns LifelinePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/LifelinePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty name yields the type label alone, with no trailing space.
		String label = ((LifelinePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_LifelinePresentation_type") :
			getString("_UI_LifelinePresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the switch, so the features that return early below
		// still get this step even though they never reach the superclass.
		updateChildren(notification);

		// For these feature IDs viewers get a label update without a content refresh, and the
		// early return keeps the superclass handler from running as well.
		switch (notification.getFeatureID(LifelinePresentation.class)) {
			case 102:
			case 103:
			case 112:
			case 113:
			case 114:
			case 115:
			case 116:
			case 117:
			case 118:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every other feature, including all inherited ones not listed above, is handled by the
		// superclass.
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

	/**
	 * Creates the set command; a point value keeps its x and gets as y the offset of the
	 * lifeline from its default vertical position.
	 */
	@Override
	protected Command createSetCommand2(Object owner, EditingDomain domain,
			CommandParameter commandParameter) {
		// The command owner is taken from the parameter alone, before the value is examined, and
		// both branches below pass it on.
		Object compoundCommand = getCommandOwner(commandParameter);

		EObject elementToSet = commandParameter.getEOwner();
		Object feature = commandParameter.getFeature();
		Object commandValue = commandParameter.getValue();
		// Only a point value is rewritten: its x is kept and its y becomes the computed offset,
		// not the y the caller sent. For example, a point (80, 55) on a lifeline at y 50 with no
		// create message is set as (80, -20).
		if (commandValue instanceof Point2) {
			Point2 commandPoint = (Point2) commandValue;
			// The owner must be a LifelinePresentation when the value is a point, or this cast
			// throws a ClassCastException.
			return createPresentationSetCommand(domain, compoundCommand, elementToSet, feature,
					new Point2(commandPoint.getX(), computeYOffset((LifelinePresentation) elementToSet)));
		} else {
			// Any other value, including null, is passed on unchanged.
			return createPresentationSetCommand(domain, compoundCommand, elementToSet, feature, commandValue);
		}
	}

	/**
	 * Returns the vertical distance from the current location to y 30. The result is 0 when a
	 * create message is found or when the lifeline is already at 30. Otherwise it is 30 minus the
	 * current y, so y 50 gives -20 and y 10 gives 20.
	 */
	private double computeYOffset(LifelinePresentation presentation) {
		// A lifeline created by a create message keeps its position.
		if (hasCreateMessage(presentation)) {
			return 0.0;
		}

		// The presentation must have a location, or this call fails.
		double currentPresentationLocationY = presentation.getLocation().getY();
		double defaultPresentationLocaionY = 30.0;
		// The comparison is exact on doubles. A value that differs from 30 only by rounding goes
		// to the subtraction and gives a result near zero but not exactly zero.
		if (currentPresentationLocationY == defaultPresentationLocaionY) {
			return 0.0;
		} else {
			return defaultPresentationLocaionY - currentPresentationLocationY;
		}
	}

	/**
	 * True when any message that MessageUtils returns for the presentation's model is a create
	 * message; an empty result gives false.
	 */
	private boolean hasCreateMessage(LifelinePresentation presentation) {
		return MessageUtils.getMessages(presentation.getModelElement())
				.stream()
				.anyMatch(message -> message.getMessageSort() == MessageSort.CREATE_MESSAGE_LITERAL);
	}

}
