package net.dalvavo.jmodel.impl;
import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	/**
	 * Stays null until assigned, and every getter below for this class dereferences it without a
	 * check, so calling one before then throws NullPointerException. The same holds for each
	 * EClass field in this package.
	 */
	private EClass cellEClass = null;

	@Override
	public EClass getSimpleElementClass() {
		return cellEClass;
	}

	/**
	 * Index 0 of getEStructuralFeatures holds only the features declared on this class itself, not
	 * inherited ones. The cast to EAttribute needs the feature at that position to be an
	 * attribute, otherwise it throws ClassCastException.
	 */
	@Override
	public EAttribute getSimpleElementAttribute() {
		return (EAttribute)cellEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Like cellEClass, this is null until assigned, and both getters below depend on it.
	 */
	private EClass choiceEClass = null;

	@Override
	public EClass getReferenceHolderClass() {
		return choiceEClass;
	}

	/**
	 * The cast to EReference relies on position 0 of this class's own feature list holding a
	 * reference. If the list is empty, get(0) throws IndexOutOfBoundsException.
	 */
	@Override
	public EReference getReferenceHolderReference() {
		return (EReference)choiceEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * This class has 52 local structural features (indices 0 to 51) and 28 operations (indices 0
	 * to 27). The number at the end of each getter name equals the list index it reads.
	 */
	private EClass classIndex20 = null;

	@Override
	public EClass getMainElementClass() {
		return classIndex20;
	}

	/**
	 * Attributes and references share one index sequence in getEStructuralFeatures, so the next
	 * number can be either kind. Here positions 7, 12, 31 to 33 and 35 are cast as references and
	 * every other position is cast as an attribute.
	 */
	@Override
	public EAttribute getMainElementAttribute0() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getMainElementAttribute1() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getMainElementAttribute2() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getMainElementAttribute3() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getMainElementAttribute4() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getMainElementAttribute5() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getMainElementAttribute6() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(6);
	}
	/**
	 * Each cast assumes the feature kind at that exact position. If a feature is inserted before
	 * index 7, the item that was at 7 moves to 8. This getter would then return the newly inserted
	 * feature, and it fails with ClassCastException if that feature is an attribute.
	 */
	@Override
	public EReference getMainElementReference7() {
		return (EReference)classIndex20.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getMainElementAttribute8() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getMainElementAttribute9() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getMainElementAttribute10() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getMainElementAttribute11() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(11);
	}
	/**
	 * Index 12 is the second reference on this class. The attributes on either side of it keep
	 * their positions only while the feature order stays unchanged.
	 */
	@Override
	public EReference getMainElementReference12() {
		return (EReference)classIndex20.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getMainElementAttribute13() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getMainElementAttribute14() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getMainElementAttribute15() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getMainElementAttribute16() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getMainElementAttribute17() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getMainElementAttribute18() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(18);
	}
	@Override
	public EAttribute getMainElementAttribute19() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(19);
	}
	@Override
	public EAttribute getMainElementAttribute20() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(20);
	}
	@Override
	public EAttribute getMainElementAttribute21() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(21);
	}
	@Override
	public EAttribute getMainElementAttribute22() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(22);
	}
	@Override
	public EAttribute getMainElementAttribute23() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(23);
	}
	@Override
	public EAttribute getMainElementAttribute24() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(24);
	}
	@Override
	public EAttribute getMainElementAttribute25() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(25);
	}
	@Override
	public EAttribute getMainElementAttribute26() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(26);
	}
	@Override
	public EAttribute getMainElementAttribute27() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(27);
	}
	@Override
	public EAttribute getMainElementAttribute28() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(28);
	}
	@Override
	public EAttribute getMainElementAttribute29() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(29);
	}
	@Override
	public EAttribute getMainElementAttribute30() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(30);
	}
	/**
	 * Positions 31, 32 and 33 form the only run of consecutive references on this class. Position
	 * 34 after them is cast back to an attribute.
	 */
	@Override
	public EReference getMainElementReference31() {
		return (EReference)classIndex20.getEStructuralFeatures().get(31);
	}
	@Override
	public EReference getMainElementReference32() {
		return (EReference)classIndex20.getEStructuralFeatures().get(32);
	}
	@Override
	public EReference getMainElementReference33() {
		return (EReference)classIndex20.getEStructuralFeatures().get(33);
	}
	@Override
	public EAttribute getMainElementAttribute34() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(34);
	}
	@Override
	public EReference getMainElementReference35() {
		return (EReference)classIndex20.getEStructuralFeatures().get(35);
	}
	@Override
	public EAttribute getMainElementAttribute36() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(36);
	}
	@Override
	public EAttribute getMainElementAttribute37() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(37);
	}
	@Override
	public EAttribute getMainElementAttribute38() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(38);
	}
	@Override
	public EAttribute getMainElementAttribute39() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(39);
	}
	@Override
	public EAttribute getMainElementAttribute40() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(40);
	}
	@Override
	public EAttribute getMainElementAttribute41() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(41);
	}
	@Override
	public EAttribute getMainElementAttribute42() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(42);
	}
	@Override
	public EAttribute getMainElementAttribute43() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(43);
	}
	@Override
	public EAttribute getMainElementAttribute44() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(44);
	}
	@Override
	public EAttribute getMainElementAttribute45() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(45);
	}
	@Override
	public EAttribute getMainElementAttribute46() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(46);
	}
	@Override
	public EAttribute getMainElementAttribute47() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(47);
	}
	@Override
	public EAttribute getMainElementAttribute48() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(48);
	}
	@Override
	public EAttribute getMainElementAttribute49() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(49);
	}
	@Override
	public EAttribute getMainElementAttribute50() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(50);
	}
	@Override
	public EAttribute getMainElementAttribute51() {
		return (EAttribute)classIndex20.getEStructuralFeatures().get(51);
	}
	/**
	 * Operations are counted in their own list, so numbering restarts at 0 here and is independent
	 * of the feature indices above. For example, Operation0 and Attribute0 point at different
	 * lists.
	 */
	@Override
	public EOperation getMainElementOperation0() {
		return (EOperation)classIndex20.getEOperations().get(0);
	}
	@Override
	public EOperation getMainElementOperation1() {
		return (EOperation)classIndex20.getEOperations().get(1);
	}
	@Override
	public EOperation getMainElementOperation2() {
		return (EOperation)classIndex20.getEOperations().get(2);
	}
	@Override
	public EOperation getMainElementOperation3() {
		return (EOperation)classIndex20.getEOperations().get(3);
	}
	@Override
	public EOperation getMainElementOperation4() {
		return (EOperation)classIndex20.getEOperations().get(4);
	}
	@Override
	public EOperation getMainElementOperation5() {
		return (EOperation)classIndex20.getEOperations().get(5);
	}
	@Override
	public EOperation getMainElementOperation6() {
		return (EOperation)classIndex20.getEOperations().get(6);
	}
	@Override
	public EOperation getMainElementOperation7() {
		return (EOperation)classIndex20.getEOperations().get(7);
	}
	@Override
	public EOperation getMainElementOperation8() {
		return (EOperation)classIndex20.getEOperations().get(8);
	}
	@Override
	public EOperation getMainElementOperation9() {
		return (EOperation)classIndex20.getEOperations().get(9);
	}
	@Override
	public EOperation getMainElementOperation10() {
		return (EOperation)classIndex20.getEOperations().get(10);
	}
	@Override
	public EOperation getMainElementOperation11() {
		return (EOperation)classIndex20.getEOperations().get(11);
	}
	@Override
	public EOperation getMainElementOperation12() {
		return (EOperation)classIndex20.getEOperations().get(12);
	}
	@Override
	public EOperation getMainElementOperation13() {
		return (EOperation)classIndex20.getEOperations().get(13);
	}
	@Override
	public EOperation getMainElementOperation14() {
		return (EOperation)classIndex20.getEOperations().get(14);
	}
	@Override
	public EOperation getMainElementOperation15() {
		return (EOperation)classIndex20.getEOperations().get(15);
	}
	@Override
	public EOperation getMainElementOperation16() {
		return (EOperation)classIndex20.getEOperations().get(16);
	}
	@Override
	public EOperation getMainElementOperation17() {
		return (EOperation)classIndex20.getEOperations().get(17);
	}
	@Override
	public EOperation getMainElementOperation18() {
		return (EOperation)classIndex20.getEOperations().get(18);
	}
	@Override
	public EOperation getMainElementOperation19() {
		return (EOperation)classIndex20.getEOperations().get(19);
	}
	@Override
	public EOperation getMainElementOperation20() {
		return (EOperation)classIndex20.getEOperations().get(20);
	}
	@Override
	public EOperation getMainElementOperation21() {
		return (EOperation)classIndex20.getEOperations().get(21);
	}
	@Override
	public EOperation getMainElementOperation22() {
		return (EOperation)classIndex20.getEOperations().get(22);
	}
	@Override
	public EOperation getMainElementOperation23() {
		return (EOperation)classIndex20.getEOperations().get(23);
	}
	@Override
	public EOperation getMainElementOperation24() {
		return (EOperation)classIndex20.getEOperations().get(24);
	}
	@Override
	public EOperation getMainElementOperation25() {
		return (EOperation)classIndex20.getEOperations().get(25);
	}
	@Override
	public EOperation getMainElementOperation26() {
		return (EOperation)classIndex20.getEOperations().get(26);
	}
	@Override
	public EOperation getMainElementOperation27() {
		return (EOperation)classIndex20.getEOperations().get(27);
	}


	/**
	 * This class has 19 local features (0 to 18) and 20 operations (0 to 19), and the same
	 * kind-per-position rule applies.
	 */
	private EClass classIndex21 = null;

	@Override
	public EClass getLinkClass() {
		return classIndex21;
	}

	/**
	 * Position 0 is a reference and positions 1 and 2 are attributes. Positions 3 to 11 and 13 to
	 * 16 are references. Positions 12, 17 and 18 are attributes.
	 */
	@Override
	public EReference getLinkReference0() {
		return (EReference)classIndex21.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getLinkAttribute1() {
		return (EAttribute)classIndex21.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getLinkAttribute2() {
		return (EAttribute)classIndex21.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getLinkReference3() {
		return (EReference)classIndex21.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getLinkReference4() {
		return (EReference)classIndex21.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getLinkReference5() {
		return (EReference)classIndex21.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getLinkReference6() {
		return (EReference)classIndex21.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getLinkReference7() {
		return (EReference)classIndex21.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getLinkReference8() {
		return (EReference)classIndex21.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getLinkReference9() {
		return (EReference)classIndex21.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getLinkReference10() {
		return (EReference)classIndex21.getEStructuralFeatures().get(10);
	}
	@Override
	public EReference getLinkReference11() {
		return (EReference)classIndex21.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getLinkAttribute12() {
		return (EAttribute)classIndex21.getEStructuralFeatures().get(12);
	}
	@Override
	public EReference getLinkReference13() {
		return (EReference)classIndex21.getEStructuralFeatures().get(13);
	}
	@Override
	public EReference getLinkReference14() {
		return (EReference)classIndex21.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getLinkReference15() {
		return (EReference)classIndex21.getEStructuralFeatures().get(15);
	}
	@Override
	public EReference getLinkReference16() {
		return (EReference)classIndex21.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getLinkAttribute17() {
		return (EAttribute)classIndex21.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getLinkAttribute18() {
		return (EAttribute)classIndex21.getEStructuralFeatures().get(18);
	}
	/**
	 * The operation indices 0 to 19 read getEOperations, not the feature list, so adding a feature
	 * does not shift these.
	 */
	@Override
	public EOperation getLinkOperation0() {
		return (EOperation)classIndex21.getEOperations().get(0);
	}
	@Override
	public EOperation getLinkOperation1() {
		return (EOperation)classIndex21.getEOperations().get(1);
	}
	@Override
	public EOperation getLinkOperation2() {
		return (EOperation)classIndex21.getEOperations().get(2);
	}
	@Override
	public EOperation getLinkOperation3() {
		return (EOperation)classIndex21.getEOperations().get(3);
	}
	@Override
	public EOperation getLinkOperation4() {
		return (EOperation)classIndex21.getEOperations().get(4);
	}
	@Override
	public EOperation getLinkOperation5() {
		return (EOperation)classIndex21.getEOperations().get(5);
	}
	@Override
	public EOperation getLinkOperation6() {
		return (EOperation)classIndex21.getEOperations().get(6);
	}
	@Override
	public EOperation getLinkOperation7() {
		return (EOperation)classIndex21.getEOperations().get(7);
	}
	@Override
	public EOperation getLinkOperation8() {
		return (EOperation)classIndex21.getEOperations().get(8);
	}
	@Override
	public EOperation getLinkOperation9() {
		return (EOperation)classIndex21.getEOperations().get(9);
	}
	@Override
	public EOperation getLinkOperation10() {
		return (EOperation)classIndex21.getEOperations().get(10);
	}
	@Override
	public EOperation getLinkOperation11() {
		return (EOperation)classIndex21.getEOperations().get(11);
	}
	@Override
	public EOperation getLinkOperation12() {
		return (EOperation)classIndex21.getEOperations().get(12);
	}
	@Override
	public EOperation getLinkOperation13() {
		return (EOperation)classIndex21.getEOperations().get(13);
	}
	@Override
	public EOperation getLinkOperation14() {
		return (EOperation)classIndex21.getEOperations().get(14);
	}
	@Override
	public EOperation getLinkOperation15() {
		return (EOperation)classIndex21.getEOperations().get(15);
	}
	@Override
	public EOperation getLinkOperation16() {
		return (EOperation)classIndex21.getEOperations().get(16);
	}
	@Override
	public EOperation getLinkOperation17() {
		return (EOperation)classIndex21.getEOperations().get(17);
	}
	@Override
	public EOperation getLinkOperation18() {
		return (EOperation)classIndex21.getEOperations().get(18);
	}
	@Override
	public EOperation getLinkOperation19() {
		return (EOperation)classIndex21.getEOperations().get(19);
	}


	/**
	 * This class has 16 local features (0 to 15) and 7 operations (0 to 6).
	 */
	private EClass classIndex22 = null;

	@Override
	public EClass getGroupClass() {
		return classIndex22;
	}

	/**
	 * References sit at positions 0, 4, 10 and 15, and every other position is an attribute.
	 * Reordering the features changes which cast each getter below needs.
	 */
	@Override
	public EReference getGroupReference0() {
		return (EReference)classIndex22.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getGroupAttribute1() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getGroupAttribute2() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getGroupAttribute3() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getGroupReference4() {
		return (EReference)classIndex22.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getGroupAttribute5() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getGroupAttribute6() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getGroupAttribute7() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getGroupAttribute8() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getGroupAttribute9() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getGroupReference10() {
		return (EReference)classIndex22.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getGroupAttribute11() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getGroupAttribute12() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getGroupAttribute13() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getGroupAttribute14() {
		return (EAttribute)classIndex22.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getGroupReference15() {
		return (EReference)classIndex22.getEStructuralFeatures().get(15);
	}
	/**
	 * Operation numbering starts again at 0, independent of the 16 feature indices above.
	 */
	@Override
	public EOperation getGroupOperation0() {
		return (EOperation)classIndex22.getEOperations().get(0);
	}
	@Override
	public EOperation getGroupOperation1() {
		return (EOperation)classIndex22.getEOperations().get(1);
	}
	@Override
	public EOperation getGroupOperation2() {
		return (EOperation)classIndex22.getEOperations().get(2);
	}
	@Override
	public EOperation getGroupOperation3() {
		return (EOperation)classIndex22.getEOperations().get(3);
	}
	@Override
	public EOperation getGroupOperation4() {
		return (EOperation)classIndex22.getEOperations().get(4);
	}
	@Override
	public EOperation getGroupOperation5() {
		return (EOperation)classIndex22.getEOperations().get(5);
	}
	@Override
	public EOperation getGroupOperation6() {
		return (EOperation)classIndex22.getEOperations().get(6);
	}


	/**
	 * This class has six attribute features (0 to 5) and exactly one operation. Each getter fails
	 * with IndexOutOfBoundsException if its list is shorter than expected.
	 */
	private EClass classIndex23 = null;

	@Override
	public EClass getSizeClass() {
		return classIndex23;
	}

	@Override
	public EAttribute getSizeAttribute0() {
		return (EAttribute)classIndex23.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getSizeAttribute1() {
		return (EAttribute)classIndex23.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getSizeAttribute2() {
		return (EAttribute)classIndex23.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getSizeAttribute3() {
		return (EAttribute)classIndex23.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getSizeAttribute4() {
		return (EAttribute)classIndex23.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getSizeAttribute5() {
		return (EAttribute)classIndex23.getEStructuralFeatures().get(5);
	}
	/**
	 * This is the only operation on this class, so getEOperations must hold at least one entry.
	 */
	@Override
	public EOperation getSizeOperation0() {
		return (EOperation)classIndex23.getEOperations().get(0);
	}


	/**
	 * This class has four attribute features (0 to 3) and one operation, so it follows the same
	 * layout as the class above with two fewer attributes.
	 */
	private EClass classIndex24 = null;

	@Override
	public EClass getStateClass() {
		return classIndex24;
	}

	@Override
	public EAttribute getStateAttribute0() {
		return (EAttribute)classIndex24.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getStateAttribute1() {
		return (EAttribute)classIndex24.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getStateAttribute2() {
		return (EAttribute)classIndex24.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getStateAttribute3() {
		return (EAttribute)classIndex24.getEStructuralFeatures().get(3);
	}
	@Override
	public EOperation getStateOperation0() {
		return (EOperation)classIndex24.getEOperations().get(0);
	}


	/**
	 * This class has a single reference feature and no operation getter.
	 */
	private EClass classIndex25 = null;

	@Override
	public EClass getOwnerClass() {
		return classIndex25;
	}

	/**
	 * Position 0 must be a reference. An empty feature list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public EReference getOwnerReference0() {
		return (EReference)classIndex25.getEStructuralFeatures().get(0);
	}


	/**
	 * This class has two features, a reference at 0 and an attribute at 1, plus two operations at
	 * 0 and 1 in the separate operation list.
	 */
	private EClass classIndex26 = null;

	@Override
	public EClass getNameClass() {
		return classIndex26;
	}

	@Override
	public EReference getNameReference0() {
		return (EReference)classIndex26.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getNameAttribute1() {
		return (EAttribute)classIndex26.getEStructuralFeatures().get(1);
	}
	/**
	 * This reads getEOperations, so index 0 here is unrelated to the reference at feature index 0.
	 */
	@Override
	public EOperation getNameOperation0() {
		return (EOperation)classIndex26.getEOperations().get(0);
	}
	@Override
	public EOperation getNameOperation1() {
		return (EOperation)classIndex26.getEOperations().get(1);
	}


	/**
	 * This class has seven features (0 to 6) and two operations (0 and 1).
	 */
	private EClass classIndex27 = null;

	@Override
	public EClass getPairClass() {
		return classIndex27;
	}

	@Override
	public EAttribute getPairAttribute0() {
		return (EAttribute)classIndex27.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getPairAttribute1() {
		return (EAttribute)classIndex27.getEStructuralFeatures().get(1);
	}
	/**
	 * Positions 2 and 3 are the only references on this class. Positions 0, 1 and 4 to 6 are cast
	 * as attributes.
	 */
	@Override
	public EReference getPairReference2() {
		return (EReference)classIndex27.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getPairReference3() {
		return (EReference)classIndex27.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getPairAttribute4() {
		return (EAttribute)classIndex27.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getPairAttribute5() {
		return (EAttribute)classIndex27.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getPairAttribute6() {
		return (EAttribute)classIndex27.getEStructuralFeatures().get(6);
	}
	/**
	 * Operation indices restart at 0 and do not follow the feature positions above.
	 */
	@Override
	public EOperation getPairOperation0() {
		return (EOperation)classIndex27.getEOperations().get(0);
	}
	@Override
	public EOperation getPairOperation1() {
		return (EOperation)classIndex27.getEOperations().get(1);
	}


}
