/*
 * Declares the metadata of the dc model: its name, namespace URI and prefix, the integer
 * classifier IDs of the four value classes and the alignment enum, and, for each class, the ID of
 * each attribute plus feature and operation counts. The implementation classes switch on these IDs
 * in eGet, eSet and the related calls. The package implementation looks attributes up by list
 * position, so each attribute ID has to equal its position in its class. Reading eINSTANCE runs
 * the package initialization, and the nested Literals constants are filled from that instance when
 * first used.
 */
package net.dalvavo.dd.dc;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the Diagram Common model of OMG Diagram Definition: the value types
 * shared by DI and DG.
 *
 * @see net.dalvavo.dd.dc.DCFactory
 * @model kind="package"
 */
public interface DCPackage extends EPackage {

	String eNAME = "dc";

	String eNS_URI = "http://www.omg.org/spec/DD/20131001/DC";

	String eNS_PREFIX = "dc";

	/**
	 * Set by DCPackageImpl.init, which builds, freezes and registers the package the first time
	 * this field is read.
	 */
	DCPackage eINSTANCE = net.dalvavo.dd.dc.impl.DCPackageImpl.init();

	int BOUNDS = 0;

	int BOUNDS__X = 0;

	int BOUNDS__Y = 1;

	int BOUNDS__WIDTH = 2;

	int BOUNDS__HEIGHT = 3;

	int BOUNDS_FEATURE_COUNT = 4;

	int BOUNDS_OPERATION_COUNT = 0;

	int COLOR = 1;

	int COLOR__RED = 0;

	int COLOR__GREEN = 1;

	int COLOR__BLUE = 2;

	int COLOR_FEATURE_COUNT = 3;

	int COLOR_OPERATION_COUNT = 0;

	int DIMENSION = 2;

	int DIMENSION__WIDTH = 0;

	int DIMENSION__HEIGHT = 1;

	int DIMENSION_FEATURE_COUNT = 2;

	int DIMENSION_OPERATION_COUNT = 0;

	int POINT = 3;

	int POINT__X = 0;

	int POINT__Y = 1;

	int POINT_FEATURE_COUNT = 2;

	int POINT_OPERATION_COUNT = 0;

	/**
	 * The enum takes the next classifier ID after the four classes, which is 4; the factory's
	 * string conversions switch on it.
	 */
	int ALIGNMENT_KIND = 4;

	EClass getBounds();

	EAttribute getBounds_X();

	EAttribute getBounds_Y();

	EAttribute getBounds_Width();

	EAttribute getBounds_Height();

	EClass getColor();

	EAttribute getColor_Red();

	EAttribute getColor_Green();

	EAttribute getColor_Blue();

	EClass getDimension();

	EAttribute getDimension_Width();

	EAttribute getDimension_Height();

	EClass getPoint();

	EAttribute getPoint_X();

	EAttribute getPoint_Y();

	EEnum getAlignmentKind();

	DCFactory getDCFactory();

	/**
	 * Defines literals for the meta objects that represent each class, feature and enum.
	 */
	interface Literals {

		EClass BOUNDS = eINSTANCE.getBounds();

		EAttribute BOUNDS__X = eINSTANCE.getBounds_X();

		EAttribute BOUNDS__Y = eINSTANCE.getBounds_Y();

		EAttribute BOUNDS__WIDTH = eINSTANCE.getBounds_Width();

		EAttribute BOUNDS__HEIGHT = eINSTANCE.getBounds_Height();

		EClass COLOR = eINSTANCE.getColor();

		EAttribute COLOR__RED = eINSTANCE.getColor_Red();

		EAttribute COLOR__GREEN = eINSTANCE.getColor_Green();

		EAttribute COLOR__BLUE = eINSTANCE.getColor_Blue();

		EClass DIMENSION = eINSTANCE.getDimension();

		EAttribute DIMENSION__WIDTH = eINSTANCE.getDimension_Width();

		EAttribute DIMENSION__HEIGHT = eINSTANCE.getDimension_Height();

		EClass POINT = eINSTANCE.getPoint();

		EAttribute POINT__X = eINSTANCE.getPoint_X();

		EAttribute POINT__Y = eINSTANCE.getPoint_Y();

		EEnum ALIGNMENT_KIND = eINSTANCE.getAlignmentKind();
	}
}
