/*
 * Declares the integer IDs and metadata accessors for five classifiers: diagram element, shape,
 * edge, diagram and style. Each class numbers its features from where its supertype's feature
 * count ends, so generated code can switch on one ID space across the hierarchy. The accessor
 * methods return the EClass, EReference and EAttribute objects, and the nested Literals interface
 * caches them as constants read from eINSTANCE.
 */
package net.dalvavo.dd.di;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The <b>Package</b> for the Diagram Interchange model of OMG Diagram Definition. All its classes
 * are abstract; concrete diagram models specialize them.
 *
 * @see net.dalvavo.dd.di.DIFactory
 * @model kind="package"
 */
public interface DIPackage extends EPackage {

	String eNAME = "di";

	String eNS_URI = "http://www.omg.org/spec/DD/20131001/DI";

	String eNS_PREFIX = "di";

	/**
	 * Obtained from DIPackageImpl.init(). Literals reads this field, so the first use of any
	 * literal triggers package initialization.
	 */
	DIPackage eINSTANCE = net.dalvavo.dd.di.impl.DIPackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 4 in the order declared below.
	 */
	int DIAGRAM_ELEMENT = 0;

	/**
	 * Reuses Ecore's ID for eAnnotations, so the inherited model element features come before a
	 * diagram element's own features.
	 */
	int DIAGRAM_ELEMENT__EANNOTATIONS = EcorePackage.EMODEL_ELEMENT__EANNOTATIONS;

	/**
	 * Own features start at the Ecore model element's feature count. Calling that count base, the
	 * five references here take base through base+4, and DIAGRAM_ELEMENT_FEATURE_COUNT is base+5.
	 */
	int DIAGRAM_ELEMENT__MODEL_ELEMENT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 0;

	int DIAGRAM_ELEMENT__OWNING_ELEMENT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 1;

	int DIAGRAM_ELEMENT__OWNED_ELEMENT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 2;

	int DIAGRAM_ELEMENT__LOCAL_STYLE = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 3;

	int DIAGRAM_ELEMENT__SHARED_STYLE = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 4;

	int DIAGRAM_ELEMENT_FEATURE_COUNT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 5;

	int DIAGRAM_ELEMENT___GET_EANNOTATION__STRING = EcorePackage.EMODEL_ELEMENT___GET_EANNOTATION__STRING;

	/**
	 * No operations are added beyond the one inherited from Ecore.
	 */
	int DIAGRAM_ELEMENT_OPERATION_COUNT = EcorePackage.EMODEL_ELEMENT_OPERATION_COUNT + 0;

	int SHAPE = 1;

	/**
	 * Shape adds one feature after the diagram element's five, so SHAPE__BOUNDS is base+5 and
	 * SHAPE_FEATURE_COUNT is base+6.
	 */
	int SHAPE__BOUNDS = DIAGRAM_ELEMENT_FEATURE_COUNT + 0;

	int SHAPE_FEATURE_COUNT = DIAGRAM_ELEMENT_FEATURE_COUNT + 1;

	int SHAPE_OPERATION_COUNT = DIAGRAM_ELEMENT_OPERATION_COUNT + 0;

	int EDGE = 2;

	/**
	 * Edge numbers from the same point as shape, so EDGE__SOURCE and SHAPE__BOUNDS are both
	 * base+5; an ID only has meaning together with its class.
	 */
	int EDGE__SOURCE = DIAGRAM_ELEMENT_FEATURE_COUNT + 0;

	int EDGE__TARGET = DIAGRAM_ELEMENT_FEATURE_COUNT + 1;

	int EDGE__WAYPOINT = DIAGRAM_ELEMENT_FEATURE_COUNT + 2;

	int EDGE_FEATURE_COUNT = DIAGRAM_ELEMENT_FEATURE_COUNT + 3;

	int EDGE_OPERATION_COUNT = DIAGRAM_ELEMENT_OPERATION_COUNT + 0;

	int DIAGRAM = 3;

	/**
	 * Diagram reuses shape's bounds ID and continues after it: name is base+6, documentation
	 * base+7 and resolution base+8, for a count of base+9.
	 */
	int DIAGRAM__BOUNDS = SHAPE__BOUNDS;

	int DIAGRAM__NAME = SHAPE_FEATURE_COUNT + 0;

	int DIAGRAM__DOCUMENTATION = SHAPE_FEATURE_COUNT + 1;

	int DIAGRAM__RESOLUTION = SHAPE_FEATURE_COUNT + 2;

	int DIAGRAM_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 3;

	int DIAGRAM_OPERATION_COUNT = SHAPE_OPERATION_COUNT + 0;

	int STYLE = 4;

	int STYLE__EANNOTATIONS = EcorePackage.EMODEL_ELEMENT__EANNOTATIONS;

	/**
	 * Style adds no features of its own, so its count equals the Ecore model element's.
	 */
	int STYLE_FEATURE_COUNT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 0;

	int STYLE_OPERATION_COUNT = EcorePackage.EMODEL_ELEMENT_OPERATION_COUNT + 0;

	EClass getDiagramElement();

	EReference getDiagramElement_ModelElement();

	EReference getDiagramElement_OwningElement();

	EReference getDiagramElement_OwnedElement();

	EReference getDiagramElement_LocalStyle();

	EReference getDiagramElement_SharedStyle();

	EClass getShape();

	EReference getShape_Bounds();

	EClass getEdge();

	EReference getEdge_Source();

	EReference getEdge_Target();

	EReference getEdge_Waypoint();

	EClass getDiagram();

	EAttribute getDiagram_Name();

	EAttribute getDiagram_Documentation();

	EAttribute getDiagram_Resolution();

	EClass getStyle();

	DIFactory getDIFactory();

	/**
	 * Defines literals for the meta objects that represent each class and feature.
	 */
	interface Literals {

		/**
		 * Each constant is fetched from eINSTANCE once, when Literals is first loaded.
		 */
		EClass DIAGRAM_ELEMENT = eINSTANCE.getDiagramElement();

		EReference DIAGRAM_ELEMENT__MODEL_ELEMENT = eINSTANCE.getDiagramElement_ModelElement();

		EReference DIAGRAM_ELEMENT__OWNING_ELEMENT = eINSTANCE.getDiagramElement_OwningElement();

		EReference DIAGRAM_ELEMENT__OWNED_ELEMENT = eINSTANCE.getDiagramElement_OwnedElement();

		EReference DIAGRAM_ELEMENT__LOCAL_STYLE = eINSTANCE.getDiagramElement_LocalStyle();

		EReference DIAGRAM_ELEMENT__SHARED_STYLE = eINSTANCE.getDiagramElement_SharedStyle();

		EClass SHAPE = eINSTANCE.getShape();

		EReference SHAPE__BOUNDS = eINSTANCE.getShape_Bounds();

		EClass EDGE = eINSTANCE.getEdge();

		EReference EDGE__SOURCE = eINSTANCE.getEdge_Source();

		EReference EDGE__TARGET = eINSTANCE.getEdge_Target();

		EReference EDGE__WAYPOINT = eINSTANCE.getEdge_Waypoint();

		EClass DIAGRAM = eINSTANCE.getDiagram();

		EAttribute DIAGRAM__NAME = eINSTANCE.getDiagram_Name();

		EAttribute DIAGRAM__DOCUMENTATION = eINSTANCE.getDiagram_Documentation();

		EAttribute DIAGRAM__RESOLUTION = eINSTANCE.getDiagram_Resolution();

		EClass STYLE = eINSTANCE.getStyle();
	}
}
