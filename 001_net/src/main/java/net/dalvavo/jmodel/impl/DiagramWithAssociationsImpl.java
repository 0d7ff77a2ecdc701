/*
 * Abstract diagram layer for diagrams with associations; it adds no state and only reports its own
 * EClass, so EMF resolves features against that registry entry.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLDiagramWithAssociations;

import org.eclipse.emf.ecore.EClass;

public abstract class DiagramWithAssociationsImpl extends DiagramImpl implements UMLDiagramWithAssociations {
    protected DiagramWithAssociationsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.UML_DIAGRAM_WITH_ASSOCIATIONS;
    }

}
