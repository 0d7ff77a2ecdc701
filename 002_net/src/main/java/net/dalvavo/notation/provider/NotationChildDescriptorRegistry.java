package net.dalvavo.notation.provider;

import app.diagram.commands.InstanceRule;
import app.diagram.commands.InstanceSpecificationChecks;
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

/**
 * Adds notation-specific instance rules and type relations on top of the inherited registry.
 */
public class NotationChildDescriptorRegistry extends TypeRuleRegistry {

    @Override
    protected void configure(TypeRules.Builder builder) {
        // Inherited rules are added first and the rules below follow them in the builder.
        super.configure(builder);

        // GraphicalShape instances qualify only when they are in neither a comment nor a
        // constraint.
        builder.add(InstanceRule.of(NotationPackage.Literals.liP, GraphicalShape.class,
                (element) -> !ShapeContainment.isInComment(element)
                        && !ShapeContainment.isInConstraint(element)));

        // Registered in EXCLUDE mode: instance specifications that InstanceSpecificationChecks
        // reports as restricted are taken out rather than added.
        builder.add(InstanceRule.of(UMLPackage.Literals.ELEMENT, InstanceSpecification.class,
                InstanceSpecificationChecks::isRestricted), TypeRuleRegistry.Mode.EXCLUDE.value());
    }

    @Override
    protected Map<EClass, Set<EClass>> createAncestorMap() {
        // The inherited map is built first and extended; the same map object is returned.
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

        // Each literal listed below is registered under GE in the ancestor map. The list is kept
        // as written, and adding or dropping an entry changes which classes are related to GE.
        register(ancestorMap,
                DIPackage.Literals.GE, Arrays.asList(
                        JmodelPackage.Literals.itx,
                        JmodelPackage.Literals.ivT,
                        JmodelPackage.Literals.iBm,
                        JmodelPackage.Literals.itF,
                        JmodelPackage.Literals.ish,
                        JmodelPackage.Literals.iro,
                        JmodelPackage.Literals.iGx,
                        JmodelPackage.Literals.iui,
                        JmodelPackage.Literals.iyD,
                        JmodelPackage.Literals.iGp,
                        JmodelPackage.Literals.isD,
                        JmodelPackage.Literals.ixw,
                        JmodelPackage.Literals.ivg,
                        JmodelPackage.Literals.itu,
                        JmodelPackage.Literals.izP,
                        JmodelPackage.Literals.itc,
                        JmodelPackage.Literals.itD,
                        JmodelPackage.Literals.iBY,
                        JmodelPackage.Literals.iBR,
                        JmodelPackage.Literals.isJ,
                        JmodelPackage.Literals.iEB,
                        JmodelPackage.Literals.isL,
                        JmodelPackage.Literals.ite,
                        JmodelPackage.Literals.itv,
                        JmodelPackage.Literals.ivh,
                        JmodelPackage.Literals.ioV,
                        JmodelPackage.Literals.ivR,
                        JmodelPackage.Literals.isE,
                        JmodelPackage.Literals.iDz,
                        JmodelPackage.Literals.iBr,
                        JmodelPackage.Literals.ixn,
                        JmodelPackage.Literals.izM
                ));
        return ancestorMap;
    }

    @Override
    protected Map<EClass, Set<EClass>> createDescendantMap() {
        // The inherited descendant map is built first, and the groups below are registered into
        // that same map.
        Map<EClass, Set<EClass>> descendantMap = super.createDescendantMap();

        register(descendantMap,
                ModelPackage.Literals.ayb, Arrays.asList(
                        JmodelPackage.Literals.iGg,
                        JmodelPackage.Literals.iHb,
                        JmodelPackage.Literals.iHj,
                        JmodelPackage.Literals.iss,
                        JmodelPackage.Literals.isG,
                        JmodelPackage.Literals.iti,
                        JmodelPackage.Literals.itO,
                        JmodelPackage.Literals.iuc,
                        JmodelPackage.Literals.isc,
                        JmodelPackage.Literals.ixO,
                        JmodelPackage.Literals.ium,
                        JmodelPackage.Literals.iEw,
                        JmodelPackage.Literals.iEH
                ));

        // Mind Map
        register(descendantMap,
                MMNotationPackage.Literals.lvR, Arrays.asList(
                        MMNotationPackage.Literals.lwG,
                        MMNotationPackage.Literals.lwM,
                        MMNotationPackage.Literals.lwD
                ));
        // This group mixes a DI literal with a mind-map literal under one key.
        register(descendantMap,
                MMNotationPackage.Literals.lvW, Arrays.asList(
                        DIPackage.Literals.GK,
                        MMNotationPackage.Literals.lwS
                ));

        // Ecore
        register(descendantMap,
                NotationPackage.Literals.lil, Arrays.asList(
                        EcorePackage.Literals.EMODEL_ELEMENT
                ));

        // UML
        register(descendantMap,
                UMLPackage.Literals.ELEMENT, Arrays.asList(
                        UMLPackage.Literals.VALUE_SPECIFICATION
                ));

        // Keys registered here are added to those of the superclass map; no key is removed.
        return descendantMap;
    }
}
