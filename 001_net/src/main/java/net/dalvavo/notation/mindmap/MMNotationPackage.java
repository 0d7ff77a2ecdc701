package net.dalvavo.notation.mindmap;

import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the mind map notation model.
 *
 * @see net.dalvavo.notation.mindmap.MMNotationFactory
 * @model kind="package"
 * @generated
 */
public interface MMNotationPackage extends EPackage {
	String eNAME = "mindmap";

	String eNS_URI = "http://dalvavo.net/notation/1.0.0/MindMap";

	String eNS_PREFIX = "mindmap";

	MMNotationPackage eINSTANCE = net.dalvavo.notation.mindmap.impl.MMNotationPackageImpl.init();

	int MM_DIAGRAM_ELEMENT = 0;

	int MM_DIAGRAM_ELEMENT_FEATURE_COUNT = NotationPackage.DIAGRAM_ELEMENT_FEATURE_COUNT + 0;

	int MM_DIAGRAM = 1;

	int MM_DIAGRAM__OWNER_ELEMENT = NotationPackage.DIAGRAM_FEATURE_COUNT + 0;

	int MM_DIAGRAM_FEATURE_COUNT = NotationPackage.DIAGRAM_FEATURE_COUNT + 1;

	int MM_GRAPHICAL_SHAPE = 2;

	int MM_GRAPHICAL_SHAPE_FEATURE_COUNT = NotationPackage.GRAPHICAL_SHAPE_FEATURE_COUNT + 0;

	int MM_EDGE = 3;

	int MM_EDGE_FEATURE_COUNT = NotationPackage.EDGE_FEATURE_COUNT + 0;

	EClass getMMDiagramElement();

	EClass getMMDiagram();

	EReference getMMDiagram_OwnerElement();

	EClass getMMGraphicalShape();

	EClass getMMEdge();

	MMNotationFactory getMMNotationFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class and each enum.
	 *
	 * @generated
	 */
	interface Literals {
		EClass MM_DIAGRAM_ELEMENT = eINSTANCE.getMMDiagramElement();

		EClass MM_DIAGRAM = eINSTANCE.getMMDiagram();

		EReference MM_DIAGRAM__OWNER_ELEMENT = eINSTANCE.getMMDiagram_OwnerElement();

		EClass MM_GRAPHICAL_SHAPE = eINSTANCE.getMMGraphicalShape();

		EClass MM_EDGE = eINSTANCE.getMMEdge();
	}
}
