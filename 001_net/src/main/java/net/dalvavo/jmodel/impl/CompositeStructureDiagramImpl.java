/*
 * Composite structure diagram with no state of its own; it only reports its own EClass, so EMF
 * reflection resolves it apart from its structure-diagram parent.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLCompositeStructureDiagram;

import org.eclipse.emf.ecore.EClass;

public class CompositeStructureDiagramImpl extends StructureDiagramImpl implements UMLCompositeStructureDiagram {

    protected CompositeStructureDiagramImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.UML_COMPOSITE_STRUCTURE_DIAGRAM;
    }
}
