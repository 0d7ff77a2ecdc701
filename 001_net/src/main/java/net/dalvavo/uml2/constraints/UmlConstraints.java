/*
 * Live EMF validation constraints for UML2 models. Each public method annotated with @Constraint
 * is one rule, fired for the element types, notification kinds and feature numbers listed in its
 * targets. It receives the validation context and the affected element and returns either a
 * success status or a failure status carrying the element to report. Rename rules (SET/UNSET) test
 * the incoming name from the context. Add rules (ADD/ADD_MANY) rescan the receiving container. The
 * checks themselves are delegated to helpers such as AttributeFilters and TypeMatcher, or to the
 * UML2 elements' own validate methods. The class holds no fields, so calls share no state and may
 * run in any order.
 */
package net.dalvavo.uml2.constraints;

import validation.UsageChecker;
import validation.TypeMatcher;
import validation.AttributeFilters;
import validation.SuffixGenerator;
import validation.ApplicationSettings;
import validation.DalvavoEnvironment;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.dalvavo.emf.validation.java.annotation.Constraint;
import net.dalvavo.emf.validation.java.annotation.ConstraintSeverity;
import net.dalvavo.emf.validation.java.annotation.EvaluationMode;
import net.dalvavo.emf.validation.java.annotation.ConstraintTarget;
import net.dalvavo.emf.validation.java.AbstractJavaConstraint;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.validation.EMFEventType;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.AttributeOwner;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.ExtensionPoint;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.UseCase;

@Constraint(evaluationMode=EvaluationMode.LIVE, severity=ConstraintSeverity.ERROR)
public class UmlConstraints extends AbstractJavaConstraint {

    @Constraint(
            message = "%model_element_no_name_error.message",
            targets = { @ConstraintTarget(type = org.eclipse.uml2.uml.Package.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = BehavioredClassifier.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = Interface.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = DataType.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = State.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = Operation.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = Property.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = InteractionUse.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = Pseudostate.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = ExtensionPoint.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
                        @ConstraintTarget(type = ActivityPartition.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5),
    })
    public IStatus validateHasName(IValidationContext context, NamedElement namedElement) {
        // The name under test comes from one of two sources, chosen by whether the context carries
        // a notification event.
        String name;
        // With no event, the element's stored name is read and null is turned into "". With an
        // event, the incoming feature value is checked instead.
        if (context.getEventType().isNull()) {
            name = Objects.toString(namedElement.getName(), "");
        } else {
            // The cast expects the new value to be a String or null. A null value counts as empty
            // in the test below, so an unset that delivers null fails unless an exemption applies.
            name = (String) context.getFeatureNewValue();
        }
        
        // An empty name fails unless one exemption matches: association-end properties, properties
        // owned by an Interaction, ports, classifiers that TypeMatcher.matches accepts, or
        // entry and exit pseudostates. Any other kind of pseudostate must have a name.
        if (Strings.isNullOrEmpty(name)) {
            // A Port is also a Property, so it reaches this branch. It still passes by the third
            // test when it has no association and is not owned by an Interaction.
            if (namedElement instanceof Property property) {
                if (property.getAssociation() != null) return context.createSuccessStatus();
                if (property.getOwner() instanceof Interaction) return context.createSuccessStatus();
                if (property instanceof Port) return context.createSuccessStatus();
            } else if (namedElement instanceof Classifier C) {
                if (TypeMatcher.matches(C)) return context.createSuccessStatus();
            } else if (namedElement instanceof Pseudostate pseudostate) {
                PseudostateKind kind = pseudostate.getKind();
                // Kinds are compared by equals against the two literals. An unnamed initial,
                // choice or history pseudostate therefore fails.
                if (PseudostateKind.ENTRY_POINT_LITERAL.equals(kind) || PseudostateKind.EXIT_POINT_LITERAL.equals(kind)) return context.createSuccessStatus();
            }
            
            // Elements outside the three branches, such as an unnamed Operation, State, Package or
            // Interface, reach this failure directly. The element itself is the message argument.
            return context.createFailureStatus(new Object[]{namedElement});
        } else {
            return context.createSuccessStatus();
        }
    }

    @Constraint(
            message = "%same_name_forbidden.message",
            targets = { @ConstraintTarget(events = { Notification.SET }, eFeatures = 5)
    })
    public IStatus validateBehaviorUniqueness(IValidationContext context, Behavior behavior) {
        // Uniqueness is judged entirely by AttributeFilters.isNameUnique. The behavior whose name changed is the
        // one reported.
        if (AttributeFilters.isNameUnique(behavior)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{behavior});
        }
    }

    @Constraint(
            message = "%same_name_forbidden.message",
            targets = {
                    @ConstraintTarget(type = org.eclipse.uml2.uml.Package.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 26),
                    @ConstraintTarget(type = BehavioredClassifier.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 40)
    })
    public IStatus validateMoveBehaviorUniqueness(IValidationContext context, Namespace namespace) {
        // The scan covers every member that getMembers returns, not only the elements just added.
        // A clash that already existed in the namespace therefore also fails this add.
        var members = namespace.getMembers();
        for (var behavior : Iterables.filter(members, Behavior.class)) {
            // The loop stops at the first non-unique behavior. The namespace, not the clashing
            // behavior, is reported.
            if (!AttributeFilters.isNameUnique(behavior)) { return context.createFailureStatus(new Object[]{namespace}); }
        }
        return context.createSuccessStatus();
    }

    @Constraint(
            message = "%classifier_unique_name_error.message",
            targets = { @ConstraintTarget(events = { Notification.SET }, eFeatures = 5)
    })
    public IStatus validateClassifierUniqueness(IValidationContext context, Classifier classifier) {
        // AttributeFilters.isNameUnique decides uniqueness. The renamed classifier is reported.
        if (AttributeFilters.isNameUnique(classifier)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{classifier});
        }
    }
    
    @Constraint(
            message = "%classifier_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = org.eclipse.uml2.uml.Package.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 26)
    })
    public IStatus validateMoveClassifierUniqueness(IValidationContext context, org.eclipse.uml2.uml.Package p) {
        // Unlike the member scans elsewhere, this loop only inspects the classifiers carried by
        // the event itself. Pre-existing package contents are checked only through them.
        for (Classifier newValue : newValuesOf(context, Classifier.class)) {
            if (!AttributeFilters.isNameUnique(newValue)) {
                return context.createFailureStatus(new Object[]{p});
            }
        }
        return context.createSuccessStatus();
    }
    
    /**
     * Turns the context's new value into an iterable of the requested type. Values of other types
     * are silently dropped, so a mixed ADD_MANY of [Class A, Comment, Class B] filtered for
     * Classifier yields A and B.
     */
    private static <E> Iterable<E> newValuesOf(IValidationContext context, Class<E> type) {
        Object newValue = context.getFeatureNewValue();
        var eventType = context.getEventType();
        // Single-value events yield one element or none. A null new value fails isInstance and
        // gives an empty list, so the caller's loop does nothing and succeeds.
        if (eventType != EMFEventType.ADD_MANY && eventType != EMFEventType.REMOVE_MANY) {
            if (type.isInstance(newValue)) return Collections.singletonList(type.cast(newValue));
            return Collections.emptyList();
        }
        // For many-valued events the new value is cast to List. The filter is lazy, so elements
        // are type-tested as the caller iterates.
        return Iterables.filter((List<?>) newValue, type);
    }

    @Constraint(
            message = "%classifier_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = org.eclipse.uml2.uml.Class.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 49),
                    @ConstraintTarget(type = Interface.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 38),
                    @ConstraintTarget(type = Classifier.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 33)
    })
    public IStatus validateMoveNestedClassifierUniqueness(IValidationContext context, Classifier classifier) {
        // allOwnedElements is transitive, so classifiers nested at any depth are checked, not only
        // the direct child that was added.
        var elements = classifier.allOwnedElements();
        for (var element : elements) {
            // Non-classifier descendants, such as properties or comments, are skipped. The outer
            // classifier is reported even when the clash is deeper down.
            if (element instanceof Classifier c) {
                if (!AttributeFilters.isNameUnique(c)) {
                    return context.createFailureStatus(new Object[]{classifier});
                }
            }
        }
        return context.createSuccessStatus();
    }
    



    @Constraint(
            message = "%classifier_loop_error.message",
            targets = { @ConstraintTarget(type = Generalization.class, events = Notification.SET, eFeatures = { 10, 7 }) })
    public IStatus validateNoCyclesInGeneralization(IValidationContext context, Generalization generalization) {
        // A generalization without a general yet cannot close a cycle, so it passes.
        Classifier general = generalization.getGeneral();
        if (general == null) {
            return context.createSuccessStatus();
        } else {
            // Cycle detection is delegated to the general classifier's UML2 validation. Both
            // arguments are null and only its boolean result is used.
            if (general.validateNoCyclesInGeneralization(null, null)) {
                return context.createSuccessStatus();
            } else {
                return context.createFailureStatus(new Object[]{generalization});
            }
        }
    }
    
    @Constraint(
            message = "%duplicated_generalization.message",
            targets = { @ConstraintTarget(type = Generalization.class, events = Notification.SET, eFeatures = { 10, 7 }) })
    public IStatus validateNoDuplicatedGeneralization(IValidationContext context, Generalization generalization) {
        // Both ends must be set; while either is null the rule passes.
        var specific = generalization.getSpecific();
        var general = generalization.getGeneral();
        
        if (specific != null && general != null) {
            // Matches are counted by identity (==), not equals. Example: if getGenerals lists B
            // twice for the specific classifier, count is 2 and the generalization fails; a single
            // occurrence gives 1 and passes.
            long count = specific.getGenerals().stream().filter(c -> c == general).count();
            if (count > 1) {
                return context.createFailureStatus(new Object[]{generalization});
            }
        }
        
        return context.createSuccessStatus();
    }
    
    // 個々の要素のバリデーション処理を直接使用
    @Constraint(
            message = "%invalid_inheritance.message",
            targets = { @ConstraintTarget(type = Generalization.class, events = Notification.SET, eFeatures = { 10, 7 }) })
    public IStatus validateSpecializeType(IValidationContext context, Generalization generalization) {
        Classifier general, specific;
        
        specific = generalization.getSpecific();
        general = generalization.getGeneral();
        // A class specializing a class is accepted here without calling the UML2 check below.
        if (specific instanceof org.eclipse.uml2.uml.Class && general instanceof org.eclipse.uml2.uml.Class) {
            return context.createSuccessStatus();
        }
        
        if (specific == null) {
            return context.createSuccessStatus();
        } else {
            // For every other pairing with a specific classifier, the verdict is the specific
            // classifier's own validateSpecializeType, called with null arguments.
            if (specific.validateSpecializeType(null, null)) {
                return context.createSuccessStatus();
            } else {
                return context.createFailureStatus(new Object[]{generalization});
            }
        }
    }

    @Constraint(
            message = "%combinedfragment_operator_changed.message",
            targets = { @ConstraintTarget(type = CombinedFragment.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 15) })
    public IStatus validateOptLoopBreakNeg(IValidationContext context, CombinedFragment combinedFragment) {
        // The operator rule is delegated to the fragment's UML2 validation, called with null
        // arguments. Only the boolean result is used.
        if (combinedFragment.validateOptLoopBreakNeg(null, null)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{combinedFragment});
        }
    }

    @Constraint(
            message = "%attribute_unique_name_error.message",
            targets = { @ConstraintTarget(events = { Notification.SET }, eFeatures = 5)
    })
    public IStatus validateAttributeUniqueness(IValidationContext context, Property attribute) {
        // Same pattern as the other rename rules: AttributeFilters.isNameUnique decides, and the
        // renamed property is reported.
        if (AttributeFilters.isNameUnique(attribute)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{attribute});
        }
    }
    
    @Constraint(
            message = "%attribute_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = StructuredClassifier.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 38)
    })
    public IStatus validateMoveAttributeToClassifierUniqueness(IValidationContext context, StructuredClassifier classifier) {
        // This and the three following methods differ only in the target type and feature number.
        // They all share attributesUnique, which reports the owner.
        return attributesUnique(context, classifier);
    }
    
    @Constraint(
            message = "%attribute_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = DataType.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 38)
    })
    public IStatus validateMoveAttributeToDataTypeUniqueness(IValidationContext context, DataType dataType) {
        return attributesUnique(context, dataType);
    }
    
    @Constraint(
            message = "%attribute_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = PrimitiveType.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 38)
    })
    public IStatus validateMoveAttributeToPrimitiveTypeUniqueness(IValidationContext context, PrimitiveType primitiveType) {
        return attributesUnique(context, primitiveType);
    }

    
    @Constraint(
            message = "%attribute_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = Interface.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 39)
    })
    public IStatus validateMoveAttributeToInterfaceUniqueness(IValidationContext context, Interface interfaze) {
        return attributesUnique(context, interfaze);
    }

    @Constraint(
            message = "%enumeration_literal_unique_name_error.message",
            targets = { @ConstraintTarget(events = { Notification.SET }, eFeatures = 5)
    })
    public IStatus validateEnumerationLiteralUniqueness(IValidationContext context, EnumerationLiteral enumerationLiteral) {
        // AttributeFilters.isNameUnique decides uniqueness for the renamed literal.
        if (AttributeFilters.isNameUnique(enumerationLiteral)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{
                    enumerationLiteral
            });
        }
    }

    @Constraint(
            message = "%enumeration_literal_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = Enumeration.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 38)
    })
    public IStatus validateMoveAttributeToEnumerationUniqueness(IValidationContext context, Enumeration enumeration ) {
        // Enumerations are covered by two add rules: this one rescans owned attributes, and the
        // next one rescans owned literals on a different feature.
        return attributesUnique(context, enumeration);
    }

    @Constraint(
            message = "%enumeration_literal_unique_name_error.message",
            targets = { 
                    @ConstraintTarget(type = Enumeration.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 40)
    })
    public IStatus validateMoveEnumerationLiteralToEnumerationUniqueness(IValidationContext context, Enumeration enumeratoin) {
        return enumerationLiteralsUnique(context, enumeratoin);
    }
    
    private IStatus enumerationLiteralsUnique(IValidationContext context, Enumeration enumeration) {
        // Every owned literal is tested, not only the one added. The first failure ends the scan
        // and reports the enumeration.
        EList<EnumerationLiteral> literals = enumeration.getOwnedLiterals();
        for (EnumerationLiteral literal : literals) {
            if (!AttributeFilters.isNameUnique(literal)) {
                return context.createFailureStatus(new Object[]{enumeration});
            }
        }
        return context.createSuccessStatus();
    }
    /**
     * Shared scan for attribute-add rules. Any owned attribute that AttributeFilters reports as
     * non-unique fails the whole owner. An owner without attributes passes.
     */
    private IStatus attributesUnique(IValidationContext context, AttributeOwner owner) {
        EList<Property> attributes = owner.getOwnedAttributes();
        for (Property attribute : attributes) {
            if (!AttributeFilters.isNameUnique(attribute)) {
                return context.createFailureStatus(new Object[]{owner});
            }
        }
        return context.createSuccessStatus();
    }
    
    @Constraint(
            message = "%package_unique_name_error.message",
            targets = { @ConstraintTarget(type = org.eclipse.uml2.uml.Package.class, events = { Notification.SET }, eFeatures = 5)
    })
    public IStatus validatePackageUniqueness(IValidationContext context, org.eclipse.uml2.uml.Package classifier) {
        // AttributeFilters.isNameUnique decides uniqueness for the renamed package.
        if (AttributeFilters.isNameUnique(classifier)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{classifier});
        }
    }
    
    @Constraint(
            message = "%package_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = org.eclipse.uml2.uml.Package.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = { 21, 26 })
    })
    public IStatus validateMovePackageUniqueness(IValidationContext context, org.eclipse.uml2.uml.Package p) {
        // Fires on either of the two listed package features. The scan always covers every nested
        // package, whichever feature changed.
        EList<org.eclipse.uml2.uml.Package> packages = p.getNestedPackages();
        for (org.eclipse.uml2.uml.Package nestedPackage : packages) {
            if (!AttributeFilters.isNameUnique(nestedPackage)) {
                return context.createFailureStatus(new Object[]{p});
            }
        }
        return context.createSuccessStatus();
    }

    @Constraint(
            message = "%deep_history_exists.message",
            targets = {
                    @ConstraintTarget(type = Region.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 23),
    })
    public IStatus validateDeepHistoryVertexNumber(IValidationContext context, Region region) {
        // Counting deep-history vertices is left to the region's UML2 validation. The region that
        // received the vertex is reported.
        if (region.validateDeepHistoryVertex(null, null)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{region});
        }
    }

    @Constraint(
            message = "%shallow_history_exists.message",
            targets = {
                    @ConstraintTarget(type = Region.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 23),
    })
    public IStatus validateShalloHistoryVertexNumber(IValidationContext context, Region region) {
        // Same as the deep-history rule, but for shallow-history vertices.
        if (region.validateShallowHistoryVertex(null, null)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{region});
        }
    }

    @Constraint(
            message = "%cannot_create_entry_exit_point_for_operaion_statemachine_frame.message",
            targets = {
                    @ConstraintTarget(type = StateMachine.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 60),
    })
    public IStatus validateStateMachineEntryExitConnectionPoint(IValidationContext context, StateMachine stateMachine) {
        // Two independent failure conditions, checked in order. First, the state machine's UML2
        // method validation must pass.
        if (!stateMachine.validateMethod(null, null)) {
            return context.createFailureStatus(new Object[]{stateMachine});
        }
        // Second, a state machine whose specification is a behavioral feature, such as an
        // Operation, fails whenever it gains a connection point.
        if (stateMachine.getSpecification() instanceof BehavioralFeature) {
            return context.createFailureStatus(new Object[]{stateMachine});
        }
        return context.createSuccessStatus();
    }

    @Constraint(
            message = "%cannot_create_entry_exit_point_for_operaion_submachinestate.message",
            targets = {
                    @ConstraintTarget(type = State.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 23),
    })
    public IStatus validateContainerStateMachineEntryExitConnectionPoint(IValidationContext context, State state) {
        // States without a submachine pass at once. Only submachine states are subject to this
        // rule.
        StateMachine subMachine = state.getSubmachine();
        if (subMachine == null) {
            return context.createSuccessStatus();
        }
        // The check looks at the referenced submachine's specification, but the containing state
        // is what gets reported.
        if (subMachine.getSpecification() instanceof BehavioralFeature) {
            return context.createFailureStatus(new Object[]{state});
        }
        return context.createSuccessStatus();
    }

    @Constraint(
            message = "%initial_exists.message",
            targets = {
                    @ConstraintTarget(type = Region.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 23),
    })
    public IStatus validateInitialExists(IValidationContext context, Region region) {
        // A boolean application setting switches this rule on or off. When it reads false, the
        // region passes without the initial-vertex check.
        if (!ApplicationSettings.MessageBundle.getBoolean("basic.there_is_only_one_initalstate_in_an_statemachinediagram")) {
            return context.createSuccessStatus();
        }

        // With the setting on, the region's UML2 initial-vertex validation decides.
        if (region.validateInitialVertex(null, null)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[] { region });
        }
    }

    @Constraint(
            message = "%duplicated_realization.message",
            targets = {
                    @ConstraintTarget(type = org.eclipse.uml2.uml.Class.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 44),
    })
    public IStatus validateInterfaceRealization(IValidationContext context, org.eclipse.uml2.uml.Class clazz) {
        // TypeMatcher.hasNoDuplicatedRealization decides over the whole class, not only the
        // realization just added.
        if (TypeMatcher.hasNoDuplicatedRealization(clazz)) {
            return context.createSuccessStatus();
        } else {
            return context.createFailureStatus(new Object[]{clazz});
        }
    }

    @Constraint(
            message = "%duplicated_usage.message",
            targets = {
                    @ConstraintTarget(type = Usage.class, events = { Notification.ADD, Notification.ADD_MANY }, eFeatures = 16),
    })
    public IStatus validateUsage(IValidationContext context, Usage usage) {
        // Every client–supplier pair is tested against UsageChecker.isUsageUnique. For example,
        // two clients and three suppliers give six checks. An empty clients or suppliers list
        // means no checks and success.
        EList<NamedElement> clients = usage.getClients();
        EList<NamedElement> suppliers = usage.getSuppliers();
        for (NamedElement c : clients) {
            for (NamedElement s : suppliers) {
                if (!UsageChecker.isUsageUnique(c, s)) {
                    // The first non-unique pair stops both loops and reports the usage.
                    return context.createFailureStatus(new Object[]{usage});
                }
            }
        }
        return context.createSuccessStatus();
    }

    @Constraint(
            message = "%forbid_clear_class_name_as_actual.message",
            targets = { @ConstraintTarget(type = Classifier.class, events = { Notification.SET, Notification.UNSET }, eFeatures = 5) })
    public IStatus validateSelfAnonymousClassBindingRelationship(IValidationContext context, Classifier classifier) {
        String name;
        // The name is taken exactly as in validateHasName: stored name when there is no event,
        // incoming value otherwise.
        if (context.getEventType().isNull()) {
            name = Objects.toString(classifier.getName(), "");
        } else {
            name = (String) context.getFeatureNewValue();
        }
        
        // The helper's verdict is inverted here: true from isSelfAnonymousBinding means the
        // classifier and name form a forbidden binding, so it fails.
        if (SuffixGenerator.isSelfAnonymousBinding(classifier, name)) {
            return context.createFailureStatus(new Object[]{classifier});
        } else {
           return context.createSuccessStatus();
        }
    }
    
    @Constraint(
            message = "%extension_point_unique_name_error.message",
            targets = {
                    @ConstraintTarget(type = ExtensionPoint.class, events = { Notification.SET }, eFeatures = 5), })
    public IStatus validateExtensionPointUniqueness(IValidationContext context, NamedElement extensionPoint) {
        // The cast requires the extension point's owner to be a UseCase. Any other owner throws
        // ClassCastException before any check runs.
        UseCase owner = (UseCase) extensionPoint.getOwner();
        EList<ExtensionPoint> extensionPoints = owner.getExtensionPoints();
        // Only the incoming name is compared. The element's current name is excluded because the
        // element itself is filtered out below.
        String newName = (String) context.getFeatureNewValue();
        // Other extension points that are unnamed are ignored. Example: with siblings "a" and "b",
        // renaming "b" to "a" fails. Renaming to "" or null matches no named sibling and passes.
        boolean duplicated = extensionPoints
                .stream()
                .filter(extp -> extp != extensionPoint && !Strings.isNullOrEmpty(extp.getName()))
                .anyMatch(extp -> Objects.toString(extp.getName(), "").equals(newName));
        
        if (duplicated) {
            return context.createFailureStatus(new Object[]{extensionPoint});
        } else {
            return context.createSuccessStatus();
        }
    }

    @Override
	protected String getString(String messageKey) {
        // Message keys are resolved through the bundle returned by
        // DalvavoEnvironment.getMessages(), replacing the inherited lookup.
        return DalvavoEnvironment.getMessages().getString(messageKey);
    }
}
