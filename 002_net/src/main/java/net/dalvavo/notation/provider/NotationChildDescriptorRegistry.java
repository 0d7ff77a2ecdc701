/*
 * Adjusts the inherited type rules used for child descriptors in notation diagrams. configure adds
 * two instance rules after the base ones: one for graphical shapes outside comments and
 * constraints, and one for UML instance specifications that SlotListUtil treats as links.
 * createAncestorMap and createDescendantMap each start from the superclass map. They then register
 * extra class relationships for UML, the jmodel presentation and diagram classes, mind map
 * notation and Ecore.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.InstanceRule;
import app.diagram.commands.ShapeContainment;
import app.diagram.commands.TypeRuleRegistry;
import app.diagram.commands.TypeRules;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.mindmap.MMNotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

import validation.SlotListUtil;

public class NotationChildDescriptorRegistry extends TypeRuleRegistry {

    @Override
    protected void configure(TypeRules.Builder builder) {
        // Base rules are added first, so the two below extend them rather than replace them.
        super.configure(builder);

        // Applies to GraphicalShape instances; a shape passes the predicate only when it is
        // neither in a comment nor in a constraint.
        builder.add(InstanceRule.of(NotationPackage.Literals.GRAPHICAL_SHAPE, GraphicalShape.class,
                (element) -> !ShapeContainment.isInComment(element)
                        && !ShapeContainment.isInConstraint(element)));

        // Registered with the EXCLUDE mode value instead of the default used above; it matches
        // InstanceSpecification objects for which SlotListUtil.isLink returns true.
        builder.add(InstanceRule.of(UMLPackage.Literals.ELEMENT, InstanceSpecification.class,
                SlotListUtil::isLink), TypeRuleRegistry.Mode.EXCLUDE.value());
    }

    @Override
    protected Map<EClass, Set<EClass>> createAncestorMap() {
        // Entries are added to the superclass map in place and the same map is returned. The first
        // block registers the listed UML metaclasses, from Comment through InformationFlow, under
        // UML Element.
        Map<EClass, Set<EClass>> ancestorMap = super.createAncestorMap();

        // UML
        register(ancestorMap,
                UMLPackage.Literals.ELEMENT, Arrays.asList(
                        UMLPackage.Literals.COMMENT,
                        UMLPackage.Literals.CONSTRAINT,
                        UMLPackage.Literals.SLOT,
                        UMLPackage.Literals.STATE_MACHINE,
                        UMLPackage.Literals.CALL_EVENT,
                        UMLPackage.Literals.PROTOCOL_STATE_MACHINE,
                        UMLPackage.Literals.ASSOCIATION,
                        UMLPackage.Literals.DEPENDENCY,
                        UMLPackage.Literals.GENERALIZATION,
                        UMLPackage.Literals.REALIZATION,
                        UMLPackage.Literals.INTERFACE_REALIZATION,
                        UMLPackage.Literals.USAGE,
                        UMLPackage.Literals.PARAMETER,
                        UMLPackage.Literals.ACTIVITY,
                        UMLPackage.Literals.EXTENSION_POINT,
                        UMLPackage.Literals.INCLUDE,
                        UMLPackage.Literals.EXTEND,
                        UMLPackage.Literals.REDEFINABLE_TEMPLATE_SIGNATURE,
                        UMLPackage.Literals.TEMPLATE_BINDING,
                        UMLPackage.Literals.INTERACTION,
                        UMLPackage.Literals.PORT,
                        UMLPackage.Literals.CONNECTOR,
                        UMLPackage.Literals.ABSTRACTION,
                        UMLPackage.Literals.INFORMATION_FLOW
                ));

        // Each literal listed below is registered under DIAGRAM_ELEMENT in the ancestor map. The list is kept
        // as written, and adding or dropping an entry changes which classes are related to DIAGRAM_ELEMENT.
        register(ancestorMap,
                DIPackage.Literals.DIAGRAM_ELEMENT, Arrays.asList(
                        JmodelPackage.Literals.ACTIVITY_PARAMETER_NODE_PRESENTATION,
                        JmodelPackage.Literals.ASSOCIATION_PRESENTATION,
                        JmodelPackage.Literals.CELL_PRESENTATION,
                        JmodelPackage.Literals.CLASSIFIER_PRESENTATION,
                        JmodelPackage.Literals.COMBINED_FRAGMENT_PRESENTATION,
                        JmodelPackage.Literals.COMMUNICATION_MESSAGE_PRESENTATION,
                        JmodelPackage.Literals.COMPONENT_INSTANCE_PRESENTATION,
                        JmodelPackage.Literals.COMPONENT_PRESENTATION,
                        JmodelPackage.Literals.COMPOSITE_JOMT_PRESENTATION,
                        JmodelPackage.Literals.EXECUTABLE_NODE_PRESENTATION,
                        JmodelPackage.Literals.EXECUTION_SPECIFICATION_PRESENTATION,
                        JmodelPackage.Literals.FORK_NODE_PRESENTATION,
                        JmodelPackage.Literals.FORK_PRESENTATION,
                        JmodelPackage.Literals.FRAME_PRESENTATION,
                        JmodelPackage.Literals.HEADER_CELL_PRESENTATION,
                        JmodelPackage.Literals.INTERACTION_USE_PRESENTATION,
                        JmodelPackage.Literals.JOIN_NODE_PRESENTATION,
                        JmodelPackage.Literals.JOIN_PRESENTATION,
                        JmodelPackage.Literals.LINE_PRESENTATION,
                        JmodelPackage.Literals.NODE_INSTANCE_PRESENTATION,
                        JmodelPackage.Literals.NODE_PRESENTATION,
                        JmodelPackage.Literals.PACKAGE_PRESENTATION,
                        JmodelPackage.Literals.PART_PRESENTATION,
                        JmodelPackage.Literals.PATH_PRESENTATION,
                        JmodelPackage.Literals.PRESENTATION,
                        JmodelPackage.Literals.RECT_PRESENTATION,
                        JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION,
                        JmodelPackage.Literals.STATE_INVARIANT_PRESENTATION,
                        JmodelPackage.Literals.STATE_PRESENTATION,
                        JmodelPackage.Literals.TABLE_ROW_PRESENTATION,
                        JmodelPackage.Literals.TIME_CONSTRAINT_PRESENTATION,
                        JmodelPackage.Literals.UML_DIAGRAM
                ));
        return ancestorMap;
    }

    @Override
    protected Map<EClass, Set<EClass>> createDescendantMap() {
        // Descendant entries are likewise added to the superclass map in place.
        Map<EClass, Set<EClass>> descendantMap = super.createDescendantMap();

        // Every jmodel UML diagram class is registered under the observable class meta-object
        // taken from ModelPackage's cached meta-objects, not under a Literals constant.
        register(descendantMap,
                ModelPackage.CachedMetaObjects.I_EXOBSERVABLE_CLASS, Arrays.asList(
                        JmodelPackage.Literals.UML_DIAGRAM,
                        JmodelPackage.Literals.UML_DIAGRAM_WITH_ASSOCIATIONS,
                        JmodelPackage.Literals.UML_STRUCTURE_DIAGRAM,
                        JmodelPackage.Literals.UML_INTERACTION_DIAGRAM,
                        JmodelPackage.Literals.UML_USE_CASE_DIAGRAM,
                        JmodelPackage.Literals.UML_PACKAGE_DIAGRAM,
                        JmodelPackage.Literals.UML_CLASS_DIAGRAM,
                        JmodelPackage.Literals.UML_OBJECT_DIAGRAM,
                        JmodelPackage.Literals.UML_STATE_CHART_DIAGRAM,
                        JmodelPackage.Literals.UML_ACTIVITY_DIAGRAM,
                        JmodelPackage.Literals.UML_SEQUENCE_DIAGRAM,
                        JmodelPackage.Literals.UML_COMMUNICATION_DIAGRAM,
                        JmodelPackage.Literals.UML_COMPOSITE_STRUCTURE_DIAGRAM
                ));

        // Mind Map
        register(descendantMap,
                MMNotationPackage.Literals.MM_DIAGRAM, Arrays.asList(
                        MMNotationPackage.Literals.MM_GRAPHICAL_SHAPE,
                        MMNotationPackage.Literals.MM_EDGE,
                        MMNotationPackage.Literals.MM_DIAGRAM_ELEMENT
                ));
        // MM_EDGE is registered as a descendant of MM_DIAGRAM above and is also used as a key
        // here, with style and mind map graphical shapes beneath it.
        register(descendantMap,
                MMNotationPackage.Literals.MM_EDGE, Arrays.asList(
                        DIPackage.Literals.STYLE,
                        MMNotationPackage.Literals.MM_GRAPHICAL_SHAPE
                ));

        // Ecore
        register(descendantMap,
                NotationPackage.Literals.DIAGRAM_ELEMENT, Arrays.asList(
                        EcorePackage.Literals.EMODEL_ELEMENT
                ));

        // UML
        register(descendantMap,
                UMLPackage.Literals.ELEMENT, Arrays.asList(
                        UMLPackage.Literals.VALUE_SPECIFICATION
                ));

        // Besides the mind map entries, the map now holds EModelElement under the notation
        // package's DIAGRAM_ELEMENT literal, a different key from the DI literal used in the
        // ancestor map. It also holds ValueSpecification under UML Element.
        return descendantMap;
    }
}
