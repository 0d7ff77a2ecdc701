package net.dalvavo.jmodel.impl;
import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	/**
	 * Each field holds one metaclass of this package and starts as null. The getters below return
	 * the field as it is, so a call made before the field is assigned returns null. Every
	 * positional getter on that class then throws NullPointerException.
	 */
	private EClass classIndex27 = null;
	private EClass classIndex28 = null;
	private EClass classIndex29 = null;
	private EClass classIndex30 = null;
	private EClass classIndex31 = null;
	private EClass classIndex32 = null;
	private EClass classIndex33 = null;
	private EClass classIndex34 = null;
	private EClass classIndex35 = null;
	private EClass classIndex36 = null;
	private EClass classIndex37 = null;
	private EClass classIndex38 = null;
	private EClass classIndex39 = null;
	private EClass classIndex40 = null;
	private EClass classIndex41 = null;
	private EClass classIndex42 = null;
	private EClass classIndex43 = null;
	private EClass classIndex44 = null;
	private EClass classIndex45 = null;
	private EClass classIndex46 = null;
	private EClass classIndex47 = null;
	private EClass classIndex48 = null;
	private EClass classIndex49 = null;
	private EClass classIndex50 = null;
	private EClass classIndex51 = null;
	private EClass classIndex52 = null;
	private EClass classIndex53 = null;
	private EClass classIndex54 = null;
	private EClass classIndex55 = null;
	private EClass classIndex56 = null;
	private EClass classIndex57 = null;
	private EClass classIndex58 = null;
	private EClass classIndex59 = null;
	private EClass classIndex60 = null;
	private EClass classIndex61 = null;
	private EClass classIndex62 = null;
	private EClass classIndex63 = null;
	private EClass classIndex64 = null;
	private EClass classIndex65 = null;

	@Override
	public EOperation getClassIndex27Operation2() {
		// Index 2 means classIndex27 must declare at least three operations of its own.
		// getEOperations lists only operations declared on the class itself, so operations of
		// supertypes do not count toward this position.
		return (EOperation) classIndex27.getEOperations().get(2);
	}

	@Override
	public EClass getClassIndex28() {
		return classIndex28;
	}

	@Override
	public EReference getClassIndex28Feature0() {
		// Features are found by their position in the class's own feature list, so the order in
		// which features are added to classIndex28 is part of the contract. Slots 0, 1 and 3 must
		// be references and slot 2 an attribute. A feature of the other kind at a slot makes the
		// cast throw ClassCastException, and a shorter list throws IndexOutOfBoundsException.
		return (EReference) classIndex28.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex28Feature1() {
		return (EReference) classIndex28.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex28Feature2() {
		return (EAttribute) classIndex28.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getClassIndex28Feature3() {
		return (EReference) classIndex28.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getClassIndex28Operation0() {
		return (EOperation) classIndex28.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex29() {
		// No getter in this class reads classIndex29's features or operations by position. Only
		// the class object itself is returned.
		return classIndex29;
	}

	@Override
	public EClass getClassIndex30() {
		return classIndex30;
	}

	@Override
	public EAttribute getClassIndex30Feature0() {
		// Nothing is cached. Each call reads the feature list again, so a later change to
		// classIndex30's features changes what this returns.
		return (EAttribute) classIndex30.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex30Feature1() {
		return (EAttribute) classIndex30.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getClassIndex31() {
		return classIndex31;
	}

	@Override
	public EClass getClassIndex32() {
		return classIndex32;
	}

	@Override
	public EClass getClassIndex33() {
		return classIndex33;
	}

	@Override
	public EReference getClassIndex33Feature0() {
		return (EReference) classIndex33.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex34() {
		return classIndex34;
	}

	@Override
	public EReference getClassIndex34Feature0() {
		return (EReference) classIndex34.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex34Feature1() {
		return (EReference) classIndex34.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getClassIndex35() {
		return classIndex35;
	}

	@Override
	public EOperation getClassIndex35Operation0() {
		return (EOperation) classIndex35.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex36() {
		return classIndex36;
	}

	@Override
	public EReference getClassIndex36Feature0() {
		return (EReference) classIndex36.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getClassIndex36Operation0() {
		// Operation0 here and Feature0 above both use index 0 but read separate lists, so they
		// name different elements of classIndex36.
		return (EOperation) classIndex36.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex36Operation1() {
		return (EOperation) classIndex36.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex37() {
		return classIndex37;
	}

	@Override
	public EAttribute getClassIndex37Feature0() {
		// The casts for classIndex37 fix its layout: attributes at slots 0 and 1, a reference at
		// slot 2, and attributes at slots 3 to 5.
		return (EAttribute) classIndex37.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex37Feature1() {
		return (EAttribute) classIndex37.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getClassIndex37Feature2() {
		return (EReference) classIndex37.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex37Feature3() {
		return (EAttribute) classIndex37.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex37Feature4() {
		return (EAttribute) classIndex37.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex37Feature5() {
		return (EAttribute) classIndex37.getEStructuralFeatures().get(5);
	}

	@Override
	public EOperation getClassIndex37Operation0() {
		return (EOperation) classIndex37.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex38() {
		return classIndex38;
	}

	@Override
	public EAttribute getClassIndex38Feature0() {
		return (EAttribute) classIndex38.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex38Feature1() {
		return (EAttribute) classIndex38.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex38Feature2() {
		return (EAttribute) classIndex38.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getClassIndex38Feature3() {
		return (EReference) classIndex38.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getClassIndex39() {
		return classIndex39;
	}

	@Override
	public EOperation getClassIndex39Operation0() {
		return (EOperation) classIndex39.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex40() {
		return classIndex40;
	}

	@Override
	public EReference getClassIndex40Feature0() {
		return (EReference) classIndex40.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getClassIndex40Operation0() {
		return (EOperation) classIndex40.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex40Operation1() {
		return (EOperation) classIndex40.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex41() {
		return classIndex41;
	}

	@Override
	public EReference getClassIndex41Feature0() {
		return (EReference) classIndex41.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex41Feature1() {
		return (EReference) classIndex41.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getClassIndex42() {
		return classIndex42;
	}

	@Override
	public EAttribute getClassIndex42Feature0() {
		return (EAttribute) classIndex42.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex42Feature1() {
		return (EAttribute) classIndex42.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex42Feature2() {
		return (EAttribute) classIndex42.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getClassIndex43() {
		return classIndex43;
	}

	@Override
	public EReference getClassIndex43Feature0() {
		return (EReference) classIndex43.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex44() {
		return classIndex44;
	}

	@Override
	public EAttribute getClassIndex44Feature0() {
		return (EAttribute) classIndex44.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex44Feature1() {
		return (EAttribute) classIndex44.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getClassIndex45() {
		return classIndex45;
	}

	@Override
	public EClass getClassIndex46() {
		return classIndex46;
	}

	@Override
	public EReference getClassIndex46Feature0() {
		return (EReference) classIndex46.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex47() {
		return classIndex47;
	}

	@Override
	public EAttribute getClassIndex47Feature0() {
		return (EAttribute) classIndex47.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex47Feature1() {
		return (EAttribute) classIndex47.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex47Feature2() {
		return (EAttribute) classIndex47.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex47Feature3() {
		return (EAttribute) classIndex47.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex47Feature4() {
		return (EAttribute) classIndex47.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getClassIndex48() {
		return classIndex48;
	}

	@Override
	public EReference getClassIndex48Feature0() {
		return (EReference) classIndex48.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex49() {
		return classIndex49;
	}

	@Override
	public EAttribute getClassIndex49Feature0() {
		return (EAttribute) classIndex49.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex49Feature1() {
		return (EAttribute) classIndex49.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getClassIndex49Feature2() {
		// The casts for classIndex49 fix its layout: attributes at 0 and 1, references at 2 and 3,
		// and attributes at 4 to 6.
		return (EReference) classIndex49.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getClassIndex49Feature3() {
		return (EReference) classIndex49.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex49Feature4() {
		return (EAttribute) classIndex49.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex49Feature5() {
		return (EAttribute) classIndex49.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex49Feature6() {
		return (EAttribute) classIndex49.getEStructuralFeatures().get(6);
	}

	@Override
	public EOperation getClassIndex49Operation0() {
		return (EOperation) classIndex49.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex50() {
		return classIndex50;
	}

	@Override
	public EReference getClassIndex50Feature0() {
		return (EReference) classIndex50.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex50Feature1() {
		return (EReference) classIndex50.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex50Feature2() {
		return (EAttribute) classIndex50.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getClassIndex50Feature3() {
		return (EReference) classIndex50.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getClassIndex50Operation0() {
		return (EOperation) classIndex50.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex51() {
		return classIndex51;
	}

	@Override
	public EClass getClassIndex52() {
		return classIndex52;
	}

	@Override
	public EReference getClassIndex52Feature0() {
		return (EReference) classIndex52.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex52Feature1() {
		// Slot 0 of classIndex52 is a reference and slots 1 to 3 are attributes. Swapping slot 0
		// with any other slot breaks two casts at once.
		return (EAttribute) classIndex52.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex52Feature2() {
		return (EAttribute) classIndex52.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex52Feature3() {
		return (EAttribute) classIndex52.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getClassIndex53() {
		return classIndex53;
	}

	@Override
	public EAttribute getClassIndex53Feature0() {
		return (EAttribute) classIndex53.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex54() {
		return classIndex54;
	}

	@Override
	public EReference getClassIndex54Feature0() {
		return (EReference) classIndex54.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex54Feature1() {
		// Both slots of classIndex54 must stay references. Appending a third feature leaves these
		// two getters unchanged, but inserting one in front shifts them.
		return (EReference) classIndex54.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getClassIndex55() {
		return classIndex55;
	}

	@Override
	public EClass getClassIndex56() {
		return classIndex56;
	}

	@Override
	public EReference getClassIndex56Feature0() {
		return (EReference) classIndex56.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex57() {
		return classIndex57;
	}

	@Override
	public EClass getClassIndex58() {
		return classIndex58;
	}

	@Override
	public EAttribute getClassIndex58Feature0() {
		return (EAttribute) classIndex58.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex58Feature1() {
		return (EAttribute) classIndex58.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getClassIndex59() {
		return classIndex59;
	}

	@Override
	public EReference getClassIndex59Feature0() {
		// The casts for classIndex59 fix its layout: references at slots 0 to 2, then attributes
		// at 3 to 6.
		return (EReference) classIndex59.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex59Feature1() {
		return (EReference) classIndex59.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getClassIndex59Feature2() {
		return (EReference) classIndex59.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex59Feature3() {
		return (EAttribute) classIndex59.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex59Feature4() {
		return (EAttribute) classIndex59.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex59Feature5() {
		return (EAttribute) classIndex59.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex59Feature6() {
		return (EAttribute) classIndex59.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getClassIndex60() {
		return classIndex60;
	}

	@Override
	public EAttribute getClassIndex60Feature0() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex60Feature1() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex60Feature2() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex60Feature3() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex60Feature4() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex60Feature5() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex60Feature6() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex60Feature7() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getClassIndex60Feature8() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getClassIndex60Feature9() {
		// Slot 9 is the only reference among the fourteen features of classIndex60, at slots 0 to
		// 13. Suppose a new feature is inserted at slot 5: old slots 5 to 13 shift up by one. This
		// getter would then get the attribute that was slot 8 and fail its cast. The other getters
		// past slot 5 would quietly return their neighbour instead of failing.
		return (EReference) classIndex60.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getClassIndex60Feature10() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getClassIndex60Feature11() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getClassIndex60Feature12() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getClassIndex60Feature13() {
		return (EAttribute) classIndex60.getEStructuralFeatures().get(13);
	}

	@Override
	public EOperation getClassIndex60Operation0() {
		return (EOperation) classIndex60.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex60Operation1() {
		return (EOperation) classIndex60.getEOperations().get(1);
	}

	@Override
	public EOperation getClassIndex60Operation2() {
		return (EOperation) classIndex60.getEOperations().get(2);
	}

	@Override
	public EOperation getClassIndex60Operation3() {
		return (EOperation) classIndex60.getEOperations().get(3);
	}

	@Override
	public EOperation getClassIndex60Operation4() {
		return (EOperation) classIndex60.getEOperations().get(4);
	}

	@Override
	public EOperation getClassIndex60Operation5() {
		return (EOperation) classIndex60.getEOperations().get(5);
	}

	@Override
	public EClass getClassIndex61() {
		return classIndex61;
	}

	@Override
	public EReference getClassIndex61Feature0() {
		return (EReference) classIndex61.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getClassIndex61Operation0() {
		return (EOperation) classIndex61.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex62() {
		return classIndex62;
	}

	@Override
	public EReference getClassIndex62Feature0() {
		// The casts for classIndex62 fix its layout: slot 0 is a reference, slots 1 to 4 are
		// attributes, and slots 5 to 10 are references.
		return (EReference) classIndex62.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex62Feature1() {
		return (EAttribute) classIndex62.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex62Feature2() {
		return (EAttribute) classIndex62.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex62Feature3() {
		return (EAttribute) classIndex62.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex62Feature4() {
		return (EAttribute) classIndex62.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getClassIndex62Feature5() {
		return (EReference) classIndex62.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getClassIndex62Feature6() {
		return (EReference) classIndex62.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getClassIndex62Feature7() {
		return (EReference) classIndex62.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getClassIndex62Feature8() {
		return (EReference) classIndex62.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getClassIndex62Feature9() {
		return (EReference) classIndex62.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getClassIndex62Feature10() {
		return (EReference) classIndex62.getEStructuralFeatures().get(10);
	}

	@Override
	public EOperation getClassIndex62Operation0() {
		return (EOperation) classIndex62.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex62Operation1() {
		return (EOperation) classIndex62.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex63() {
		return classIndex63;
	}

	@Override
	public EClass getClassIndex64() {
		return classIndex64;
	}

	@Override
	public EReference getClassIndex64Feature0() {
		return (EReference) classIndex64.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex65() {
		// classIndex65 is the largest class here. Its getters run from Feature0 to Feature23 and
		// from Operation0 to Operation8, and each one depends on the list holding at least that
		// many entries.
		return classIndex65;
	}

	@Override
	public EAttribute getClassIndex65Feature0() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex65Feature1() {
		// Feature1 and Feature2 are neighbouring references. Swapping them would pass both casts
		// and return the wrong feature without any error.
		return (EReference) classIndex65.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getClassIndex65Feature2() {
		return (EReference) classIndex65.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex65Feature3() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex65Feature4() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex65Feature5() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex65Feature6() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex65Feature7() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getClassIndex65Feature8() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getClassIndex65Feature9() {
		// classIndex65 has twenty-four features of its own, at slots 0 to 23. References sit at 1,
		// 2, 9, 13, 16 to 19 and 23, and attributes fill every other slot. Each getter's index is
		// fixed in both its name and its body, so any change to that order has to be repeated in
		// every getter after the changed slot.
		return (EReference) classIndex65.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getClassIndex65Feature10() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getClassIndex65Feature11() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getClassIndex65Feature12() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getClassIndex65Feature13() {
		return (EReference) classIndex65.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getClassIndex65Feature14() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getClassIndex65Feature15() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(15);
	}

	@Override
	public EReference getClassIndex65Feature16() {
		return (EReference) classIndex65.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getClassIndex65Feature17() {
		return (EReference) classIndex65.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getClassIndex65Feature18() {
		return (EReference) classIndex65.getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getClassIndex65Feature19() {
		return (EReference) classIndex65.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getClassIndex65Feature20() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getClassIndex65Feature21() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getClassIndex65Feature22() {
		return (EAttribute) classIndex65.getEStructuralFeatures().get(22);
	}

	@Override
	public EReference getClassIndex65Feature23() {
		return (EReference) classIndex65.getEStructuralFeatures().get(23);
	}

	@Override
	public EOperation getClassIndex65Operation0() {
		// Operations are counted in their own list, apart from features. Operation0 is the first
		// operation even though classIndex65 also declares twenty-four features. Getters 0 to 8
		// need at least nine operations on this class.
		return (EOperation) classIndex65.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex65Operation1() {
		return (EOperation) classIndex65.getEOperations().get(1);
	}

	@Override
	public EOperation getClassIndex65Operation2() {
		return (EOperation) classIndex65.getEOperations().get(2);
	}

	@Override
	public EOperation getClassIndex65Operation3() {
		return (EOperation) classIndex65.getEOperations().get(3);
	}

	@Override
	public EOperation getClassIndex65Operation4() {
		return (EOperation) classIndex65.getEOperations().get(4);
	}

	@Override
	public EOperation getClassIndex65Operation5() {
		return (EOperation) classIndex65.getEOperations().get(5);
	}

	@Override
	public EOperation getClassIndex65Operation6() {
		return (EOperation) classIndex65.getEOperations().get(6);
	}

	@Override
	public EOperation getClassIndex65Operation7() {
		return (EOperation) classIndex65.getEOperations().get(7);
	}

	@Override
	public EOperation getClassIndex65Operation8() {
		return (EOperation) classIndex65.getEOperations().get(8);
	}

}
