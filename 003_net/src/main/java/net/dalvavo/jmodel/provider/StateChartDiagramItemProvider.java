/*
 * State chart diagrams get their item-provider behaviour here, most of it centred on the state
 * machine the diagram holds. Every feature command first runs ensureRegion, which resolves or
 * creates a UML Region for the drop context and records it under the preferred object. The
 * inherited command follows. When presentations are added, entry and exit points that sit outside
 * any state are handed to the diagram frame. A submachine-diagram command always comes last.
 * Moving the diagram to a new parent moves the state machine under a package or behaviored
 * classifier. Renaming the diagram renames the machine too, and the machine is listed among the
 * diagram's children.
 */
package net.dalvavo.jmodel.provider;

import app.editing.CreateSubmachineDiagramsCommand;
import app.editing.NamespaceResolver;
import app.editing.DiagramLookup;
import app.editing.StateMachineCommand;
import validation.FrameUtils;
import validation.DalvavoEnvironment;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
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
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.UMLStateChartDiagram} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 */
public class StateChartDiagramItemProvider extends UMLDiagramItemProvider {
    /**
     * This constructs an instance from a factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public StateChartDiagramItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    protected Command createFeatureCommand(final EditingDomain domain, final Object preferred,
            final EObject owner, final EStructuralFeature feature, final Collection<?> collection,
            final int index) {
        // Java evaluates ensureRegion before super.createFeatureCommand, so the Region is recorded
        // under preferred before the inherited command is built. Any region AddCommand also
        // executes before that inherited command.
        Command command = ensureRegion(domain, preferred, collection).chain(
                super.createFeatureCommand(domain, preferred, owner, feature, collection, index));

        UMLStateChartDiagram diagram = (UMLStateChartDiagram) owner;
        if (feature == JmodelPackage.FeatureIds.presentations) {
            FramePresentation frame = FrameUtils.getFramePresentation(diagram);
            if (frame != null) {
                for (Object object : collection) {
                    // Entry and exit points whose container is a StatePresentation keep their
                    // owner. All other ones get owningFrame set, and only when the diagram has a
                    // frame.
                    if ((object instanceof EntryPointPresentation || object instanceof ExitPointPresentation)
                            && !(((JomtPresentation) object).getContainer() instanceof StatePresentation)) {
                        command = command
                                .chain(SetCommand
                                        .create(domain, object, JmodelPackage.FeatureIds.owningFrame, frame));
                    }
                }
            }
        }

        // The submachine-diagram command is chained for every feature, not only for presentations.
        return command.chain(createDiagramCommand(domain, diagram));
    }

    /**
     * Protected hook for the final command chained by createFeatureCommand.
     */
    protected Command createDiagramCommand(final EditingDomain domain,
            final UMLStateChartDiagram diagram) {
        return new CreateSubmachineDiagramsCommand(domain, diagram);
    }

    /**
     * There are three cases. A resolved Region is recorded and needs no change. A state that is
     * not a submachine state gets a new region named from the bundle prefix plus "0" (prefix P
     * gives "P0"), which is recorded at once and added to the state's regions when the command
     * runs. Anything else, including a submachine state, gives a no-op.
     */
    private Command ensureRegion(final EditingDomain domain, final Object preferred,
            final Collection<?> collection) {
        UMLStateChartDiagram diagram = (UMLStateChartDiagram) DiagramLookup.getDiagram(preferred);

        Namespace namespace = NamespaceResolver.resolve(diagram, DiagramLookup.getContext(preferred));

        if (namespace instanceof Region) {
            DiagramLookup.store(preferred, Region.class, (Region) namespace);
            return IdentityCommand.INSTANCE;
        } else if (namespace instanceof State && !((State) namespace).isSubmachineState()) {
            // The region object is created and stored while the command is being built, before the
            // AddCommand has executed.
            Region region = UMLFactory.eINSTANCE.createRegion();
            String prefix = DalvavoEnvironment.getResourceBundle().getString("uml.region.label");
            region.setName(String.format("%s0", prefix));
            DiagramLookup.store(preferred, Region.class, region);
            return new AddCommand(domain, ((State) namespace).getRegions(), region);
        } else {
            return IdentityCommand.INSTANCE;
        }
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built once and cached. The state machine descriptor is appended after the inherited
        // ones.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addStateMachinePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the State Machine feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected void addStateMachinePropertyDescriptor(Object object) {
        // The flags mean settable, not multi-line and sorted choices. There is no image, category
        // or filter flags.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_UMLStateChartDiagram_stateMachine_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_UMLStateChartDiagram_stateMachine_feature",
                        "_UI_UMLStateChartDiagram_type"),
                JmodelPackage.FeatureIds.stateMachine,
                true,
                false,
                true,
                null,
                null,
                null));
    }

    /**
     * This returns the icon image for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object,
                getResourceLocator().getImage("dalvavo/StateChartDgm.png"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public String getText(Object object) {
        String label = ((UMLStateChartDiagram) object).getName();
        return label == null || label.length() == 0 ? getString("_UI_UMLStateChartDiagram_type")
                : getString("_UI_UMLStateChartDiagram_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    public void notifyChanged(Notification notification) {
        // No feature-specific refresh here; every notification goes to the inherited handler.
        updateChildren(notification);
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
     * can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    public void collectNewChildren(EditingDomain domain, Object object, Collection<Object> collection) {
        // The diagram's state machine is put into the collection before the inherited children are
        // collected.
        addBehaviorToCollection(collection, ((UMLStateChartDiagram) object).getStateMachine());
        super.collectNewChildren(domain, object, collection);
    }

    /**
     * This creates a command that places the state machine under the given parent.
     * <p>
     * An unexecutable command is returned if the parent cannot own the state machine.
     */
    @Override
    protected Command createParentSetCommand(EditingDomain domain, UMLDiagram diagram, Object preferred) {
        // Result index 0 makes the compound report the result of its first command, the inherited
        // parent-set command.
        CompoundCommand ccommand = new CompoundCommand(0);
        ccommand.append(super.createParentSetCommand(domain, diagram, preferred));
        Behavior behavior = ((UMLStateChartDiagram) diagram).getStateMachine();
        if (behavior != null && preferred instanceof Element) {
            Element parent = (Element) preferred;
            // Caps the walk up the owner chain at 100,000 steps. If the cap is reached without a
            // break, whatever has been appended so far is returned.
            final int limit = 1000 * 100;
            for (int loop = 0; loop < limit; loop++) {
                // Under a package, the machine is removed from its current owner and added as a
                // packaged element, unless the package already owns it. The walk stops here.
                if (parent instanceof org.eclipse.uml2.uml.Package) {
                    if (behavior.getOwner() != parent) {
                        // appendIfCanExecute leaves out the removal when it cannot execute, for
                        // example when there is nothing to remove it from, and the add is still
                        // appended.
                        ccommand.appendIfCanExecute(RemoveCommand.create(domain, behavior));
                        ccommand.append(AddCommand.create(
                                domain,
                                parent,
                                UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT,
                                behavior));
                    }
                    break;
                }
                else if (parent instanceof BehavioredClassifier) {
                    if (behavior.getOwner() != parent) {
                        ccommand.appendIfCanExecute(RemoveCommand.create(domain, behavior));
                        ccommand.append(AddCommand.create(
                                domain,
                                parent,
                                UMLPackage.Literals.BEHAVIORED_CLASSIFIER__OWNED_BEHAVIOR,
                                behavior));
                    }
                    if (((BehavioredClassifier) parent).getClassifierBehavior() != behavior) {
                        ccommand.append(SetCommand.create(
                                domain,
                                parent,
                                UMLPackage.Literals.BEHAVIORED_CLASSIFIER__CLASSIFIER_BEHAVIOR,
                                behavior));
                    }
                    break;
                }
                else if (parent instanceof BehavioralFeature) {
                    if (behavior.getSpecification() != parent) {
                        ccommand.append(SetCommand.create(domain, behavior, UMLPackage.Literals.BEHAVIOR__SPECIFICATION, parent));
                    }
                    parent = parent.getOwner();
                }
                else if (parent instanceof Interface) {
                    parent = parent.getOwner();
                }
                else {
                    ccommand.dispose();
                    return UnexecutableCommand.INSTANCE;
                }
            }
        }
        return ccommand.unwrap();
    }

    /**
     * This creates a command for state machine modification.
     */
    protected Command createStateMachineCommand(final EditingDomain domain,
            final EObject owner,
            final Object preferred,
            final Object value) {
        // The editing domain builds the command from StateMachineCommand, with the diagram's
        // machine as the parameter's owner.
        StateMachine stateMachine = ((UMLStateChartDiagram) owner).getStateMachine();
        CommandParameter parameter = new CommandParameter(stateMachine);
        return domain.createCommand(StateMachineCommand.class, parameter);
    }

    /**
     * This indicates whether the state machine feature is editable.
     */
    @Override
    protected boolean canSetFeature(
            final EditingDomain domain,
            final EObject object,
            final EStructuralFeature feature,
            final Object preferred,
            final Collection<?> collection) {
        // The state machine feature is settable for any value or preferred object. Other features
        // use the inherited rule.
        if (feature == JmodelPackage.FeatureIds.stateMachine) {
            return true;
        } else {
            return super.canSetFeature(domain, object, feature, preferred, collection);
        }
    }

    /**
     * This implementation chains a rename of the related state machine if the {@code feature} is the name.
     */
    @Override
    protected Command createSetCommand(
            EditingDomain domain,
            EObject object,
            EStructuralFeature feature,
            Object value) {
        UMLStateChartDiagram diagram = (UMLStateChartDiagram) object;
        Command command = super.createSetCommand(domain, object, feature, value);
        // A diagram rename also sets the state machine's name to the same value, so renaming to
        // "Door" renames both. With no machine, only the diagram is renamed.
        if (feature == DIPackage.Literals.DIAGRAM__NAME) {
            StateMachine stateMachine = diagram.getStateMachine();
            if (stateMachine != null) {
                Command command2 = SetCommand.create(
                        domain,
                        stateMachine,
                        UMLPackage.Literals.NAMED_ELEMENT__NAME,
                        value);
                command = command.chain(command2);
            }
        }
        return command;
    }

    /**
     * Adds the diagram's state machine to the collected children.
     */
    @Override
    protected Collection<Object> collectChildren(EditingDomain domain, EObject owner) {
        Collection<Object> children = super.collectChildren(domain, owner);

        // The machine is added after the inherited children, so it comes after them in the
        // returned collection.
        addBehaviorToCollection(children, ((UMLStateChartDiagram) owner).getStateMachine());

        return children;
    }
}
