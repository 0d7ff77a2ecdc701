package net.dalvavo.jmodel.provider;

import app.editing.MessageCleanupCommand;
import app.editing.StateMachineCommand;
import app.diagram.commands.DeferredCommand;
import app.editing.DiagramLookup;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLPackage;

public class InteractionDiagramItemProvider extends UMLDiagramItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public InteractionDiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This also passes the diagram's interaction to {@link #addContents}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void collectNewChildren(EditingDomain editingDomain, Object object,
			Collection<Object> result) {
		UMLInteractionDiagram diagram = (UMLInteractionDiagram)object;
		Interaction interaction = diagram.getInteraction();
		// The interaction's contents are offered before the superclass's children.
		addContents(result, interaction);

		super.collectNewChildren(editingDomain, object, result);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider. The six descriptors below follow the superclass's descriptors,
		// in this order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInteractionPropertyDescriptor(object);
			addMessageIndexVisiblePropertyDescriptor(object);
			addFlatMessageIndexPropertyDescriptor(object);
			addMessageParamVisiblePropertyDescriptor(object);
			addMessageParamTypeVisiblePropertyDescriptor(object);
			addMessageParamDirectionKindVisiblePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interaction feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addInteractionPropertyDescriptor(Object object) {
		// Unlike the boolean flags, the interaction's choices are sorted and no value image is
		// shown.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLInteractionDiagram_interaction_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLInteractionDiagram_interaction_feature",
								"_UI_UMLInteractionDiagram_type"),
						JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__INTERACTION, true, false,
						true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Message Index Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMessageIndexVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLInteractionDiagram_messageIndexVisible_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLInteractionDiagram_messageIndexVisible_feature",
								"_UI_UMLInteractionDiagram_type"),
						JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__MESSAGE_INDEX_VISIBLE, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Flat Message Index feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addFlatMessageIndexPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLInteractionDiagram_flatMessageIndex_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLInteractionDiagram_flatMessageIndex_feature",
								"_UI_UMLInteractionDiagram_type"),
						JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__FLAT_MESSAGE_INDEX, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Message Param Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMessageParamVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLInteractionDiagram_messageParamVisible_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLInteractionDiagram_messageParamVisible_feature",
								"_UI_UMLInteractionDiagram_type"),
						JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__MESSAGE_PARAM_VISIBLE, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Message Param Type Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMessageParamTypeVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLInteractionDiagram_messageParamTypeVisible_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLInteractionDiagram_messageParamTypeVisible_feature",
								"_UI_UMLInteractionDiagram_type"),
						JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__MESSAGE_PARAM_TYPE_VISIBLE, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Message Param Direction Kind Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMessageParamDirectionKindVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLInteractionDiagram_messageParamDirectionKindVisible_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLInteractionDiagram_messageParamDirectionKindVisible_feature",
								"_UI_UMLInteractionDiagram_type"),
						JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__MESSAGE_PARAM_DIRECTION_KIND_VISIBLE, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns UMLInteractionDiagram.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/UMLInteractionDiagram.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		UMLInteractionDiagram diagram = (UMLInteractionDiagram)object;
		String name = diagram.getName();
		// A null or empty name gives the type label alone, otherwise the label, a space and the
		// name.
		return name == null || name.length() == 0 ?
			getString("_UI_UMLInteractionDiagram_type") :
			getString("_UI_UMLInteractionDiagram_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(UMLInteractionDiagram.class)) {
			// These IDs are in UMLInteractionDiagram's own feature numbering, so the literals must
			// match that package's feature order. Changes to them refresh only the label and
			// return here, skipping the superclass.
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This runs a {@link MessageCleanupCommand} before and a {@link DiagramLayoutCommand} after the wrapped command.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected Command createWrappedCommand(Object object, EditingDomain domain, Object value, Collection<?> children) {
		// Order is message cleanup, then the wrapped command, then layout. The diagram is looked
		// up from value while the command is built, not when it runs.
		Command command = (Command) new MessageCleanupCommand(DiagramLookup.getDiagram(value));
		command = command.chain(super.createWrappedCommand(object, domain, value, children));
		command = command.chain(new DeferredCommand(new DiagramLayoutCommand(DiagramLookup.getDiagram(value))));
		return command;
	}

	/**
	 * This lays out the diagram again when flat message numbering changes, and renames the
	 * interaction together with the diagram.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command command = super.createSetCommand(domain, owner, feature, value);
		// The owner must be a UMLInteractionDiagram; any other type fails this cast.
		UMLInteractionDiagram diagram = (UMLInteractionDiagram)owner;
		// Flat numbering changes how messages are indexed, so the diagram is laid out again after
		// the set.
		if (feature == JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__FLAT_MESSAGE_INDEX) {
			command = command.chain(new DiagramLayoutCommand(diagram));
		} else if (feature == DIPackage.Literals.DIAGRAM__NAME) {
			Interaction interaction = diagram.getInteraction();
			if (interaction != null) {
				command = command.chain(SetCommand.create(domain, interaction, UMLPackage.Literals.NAMED_ELEMENT__NAME, value));
			}
		}
		return command;
	}

	/**
	 * This also moves the diagram's interaction under the new parent: into a package or a behaviored
	 * classifier, with a behavioral feature as its specification, walking up through features and interfaces.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected Command createParentSetCommand(EditingDomain domain, UMLDiagram diagram, Object value) {
		// Result index 0 makes the superclass's parent change supply the compound's result.
		CompoundCommand command = new CompoundCommand(0);
		command.append(super.createParentSetCommand(domain, diagram, value));
		UMLInteractionDiagram designerDiagram = (UMLInteractionDiagram)diagram;
		Behavior behavior = designerDiagram.getInteraction();
		// Without an interaction, or when the new parent is not a UML element, only the diagram's
		// own parent change is made.
		if (behavior != null && value instanceof Element) {
			Element element = (Element)value;
			// Walks up the owner chain until a package or behaviored classifier can take the
			// interaction. A null owner falls to the last branch and makes the whole move
			// unexecutable. The bound only ends the walk; if it is reached, the command holds
			// whatever was appended so far.
			for (int i = 0; i < 100000; i++) {
				if (element instanceof org.eclipse.uml2.uml.Package) {
					// Nothing moves when the interaction is already owned here, so no remove and
					// re-add is built.
					if (behavior.getOwner() != element) {
						// The removal is skipped when it can't execute, as for an interaction with
						// no owner, and the add still goes in.
						command.appendIfCanExecute(RemoveCommand.create(domain, behavior));
						command.append(AddCommand.create(domain, element, UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT,
								behavior));
					}
					break;
				} else if (element instanceof BehavioredClassifier) {
					if (behavior.getOwner() != element) {
						command.appendIfCanExecute(RemoveCommand.create(domain, behavior));
						command.append(AddCommand.create(domain, element,
								UMLPackage.Literals.BEHAVIORED_CLASSIFIER__OWNED_BEHAVIOR, behavior));
					}
					break;
				} else if (element instanceof BehavioralFeature) {
					// The feature becomes the interaction's specification, and the walk continues
					// to its owner to find a container.
					if (behavior.getSpecification() != element) {
						command.append(SetCommand.create(domain, behavior, UMLPackage.Literals.BEHAVIOR__SPECIFICATION,
								element));
					}
					element = element.getOwner();
				} else if (element instanceof Interface) {
					// Interfaces are passed over; their owner is tried next.
					element = element.getOwner();
				} else {
					// Commands appended so far are disposed before the whole move is refused.
					command.dispose();
					return UnexecutableCommand.INSTANCE;
				}
			}
		}
		// When only the superclass command was appended, unwrap returns it on its own.
		return command.unwrap();
	}

	/**
	 * This creates a {@link StateMachineCommand} for the diagram's interaction.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected Command createInteractionCommand(EditingDomain domain, EObject owner, Object feature, Object value) {
		Interaction interaction = ((UMLInteractionDiagram)owner).getInteraction();
		CommandParameter parameter = new CommandParameter(interaction);
		return domain.createCommand(StateMachineCommand.class, parameter);
	}

	/**
	 * The interaction reference can always be set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected boolean canSetFeature(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value,
			Collection<?> children) {
		// The interaction reference is settable for any value, null included, without the
		// superclass's checks.
		if (feature == JmodelPackage.Literals.UML_INTERACTION_DIAGRAM__INTERACTION) {
			return true;
		}
		return super.canSetFeature(domain, owner, feature, value, children);
	}

	/**
	 * This also passes the diagram's interaction to {@link #addContents}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected Collection<Object> collectChildren(EditingDomain domain, EObject parent) {
		// The interaction's contents are listed among the diagram's own children.
		Collection children = super.collectChildren(domain, parent);
		UMLInteractionDiagram diagram = (UMLInteractionDiagram)parent;
		Interaction interaction = diagram.getInteraction();
		addContents(children, interaction);
		return children;
	}

}
