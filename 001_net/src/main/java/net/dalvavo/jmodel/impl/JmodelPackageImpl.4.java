package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

// Accessors for the package's classes and their features, and the fields that hold those classes.
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {

	/**
	 * Each EClass field starts null and stays null until it is assigned. Every accessor below
	 * reads its field directly, with no lazy lookup and no null check.
	 */
	private EClass classIndex66 = null;

	/**
	 * Fields classIndex67 to classIndex84 follow the same rule as classIndex66. Each feature
	 * accessor dereferences its field, so calling one before the field is assigned throws
	 * NullPointerException instead of returning null.
	 */
	private EClass classIndex67 = null;
	private EClass classIndex68 = null;
	private EClass classIndex69 = null;
	private EClass classIndex70 = null;
	private EClass classIndex71 = null;
	private EClass classIndex72 = null;
	private EClass classIndex73 = null;
	private EClass classIndex74 = null;
	private EClass classIndex75 = null;
	private EClass classIndex76 = null;
	private EClass classIndex77 = null;
	private EClass classIndex78 = null;
	private EClass classIndex79 = null;
	private EClass classIndex80 = null;
	private EClass classIndex81 = null;
	private EClass classIndex82 = null;
	private EClass classIndex83 = null;
	private EClass classIndex84 = null;

	/**
	 * Like the numbered class fields, this one is null until assigned. Its three feature accessors
	 * at the end of the class depend on it the same way.
	 */
	private EClass baseClass = null;

	/**
	 * The class getters hand back the field as it stands, null included. Callers that run before
	 * the fields are assigned get null, not an exception.
	 */
	@Override
	public EClass getClassIndex66() {
		return classIndex66;
	}

	/**
	 * Feature accessors index getEStructuralFeatures(), which in EMF lists only the features the
	 * class declares itself, in declaration order. The index is therefore a position in that list,
	 * not an id. Reordering, inserting or removing a declared feature silently points the accessor
	 * at a different feature.
	 */
	@Override
	public EReference getClassIndex66Reference0() {
		// The cast fixes the kind of feature expected at this position. If index 0 held an
		// attribute, this line would throw ClassCastException. If the class declared no features,
		// it would throw IndexOutOfBoundsException.
		return (EReference) classIndex66.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex67() {
		return classIndex67;
	}

	/**
	 * Attributes and references share one feature list, so the number in each getter name is the
	 * position in that shared list. For this class, positions 0 to 23 are all attributes, 24
	 * entries in total.
	 */
	@Override
	public EAttribute getClassIndex67Attribute0() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex67Attribute1() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex67Attribute2() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex67Attribute3() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex67Attribute4() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex67Attribute5() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex67Attribute6() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex67Attribute7() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getClassIndex67Attribute8() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getClassIndex67Attribute9() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getClassIndex67Attribute10() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getClassIndex67Attribute11() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getClassIndex67Attribute12() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getClassIndex67Attribute13() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getClassIndex67Attribute14() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getClassIndex67Attribute15() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getClassIndex67Attribute16() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getClassIndex67Attribute17() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getClassIndex67Attribute18() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getClassIndex67Attribute19() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getClassIndex67Attribute20() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getClassIndex67Attribute21() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getClassIndex67Attribute22() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getClassIndex67Attribute23() {
		return (EAttribute) classIndex67.getEStructuralFeatures().get(23);
	}

	/**
	 * Operations live in their own list, getEOperations(), so numbering restarts at 0
	 * independently of the feature positions above. That list is typed for EOperation, so these
	 * getters need no cast, and only a wrong index can break them.
	 */
	@Override
	public EOperation getClassIndex67Operation0() {
		return classIndex67.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex67Operation1() {
		return classIndex67.getEOperations().get(1);
	}

	@Override
	public EOperation getClassIndex67Operation2() {
		return classIndex67.getEOperations().get(2);
	}

	@Override
	public EOperation getClassIndex67Operation3() {
		return classIndex67.getEOperations().get(3);
	}

	@Override
	public EOperation getClassIndex67Operation4() {
		return classIndex67.getEOperations().get(4);
	}

	@Override
	public EOperation getClassIndex67Operation5() {
		return classIndex67.getEOperations().get(5);
	}

	@Override
	public EOperation getClassIndex67Operation6() {
		return classIndex67.getEOperations().get(6);
	}

	@Override
	public EClass getClassIndex68() {
		return classIndex68;
	}

	/**
	 * This class mixes kinds in one list. Position 0 is a reference, 1 and 2 are attributes, 3 to
	 * 10 are references, and 11 to 17 are attributes, 18 features in all. Inserting one feature at
	 * position 0 would shift every position by one. getClassIndex68Reference3 would then read old
	 * position 2, an attribute, and fail the cast.
	 */
	@Override
	public EReference getClassIndex68Reference0() {
		return (EReference) classIndex68.getEStructuralFeatures().get(0);
	}

	/**
	 * The getter names skip numbers because the suffix is the shared list position, not a count of
	 * attributes. Attribute1 is the first attribute here, since position 0 is taken by Reference0.
	 */
	@Override
	public EAttribute getClassIndex68Attribute1() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex68Attribute2() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getClassIndex68Reference3() {
		return (EReference) classIndex68.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getClassIndex68Reference4() {
		return (EReference) classIndex68.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getClassIndex68Reference5() {
		return (EReference) classIndex68.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getClassIndex68Reference6() {
		return (EReference) classIndex68.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getClassIndex68Reference7() {
		return (EReference) classIndex68.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getClassIndex68Reference8() {
		return (EReference) classIndex68.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getClassIndex68Reference9() {
		return (EReference) classIndex68.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getClassIndex68Reference10() {
		return (EReference) classIndex68.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getClassIndex68Attribute11() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getClassIndex68Attribute12() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getClassIndex68Attribute13() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getClassIndex68Attribute14() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getClassIndex68Attribute15() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getClassIndex68Attribute16() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getClassIndex68Attribute17() {
		return (EAttribute) classIndex68.getEStructuralFeatures().get(17);
	}

	/**
	 * This class has operations 0 to 20, 21 in total. Their order in getEOperations() must match
	 * these indices just as feature order must match the feature getters.
	 */
	@Override
	public EOperation getClassIndex68Operation0() {
		return classIndex68.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex68Operation1() {
		return classIndex68.getEOperations().get(1);
	}

	@Override
	public EOperation getClassIndex68Operation2() {
		return classIndex68.getEOperations().get(2);
	}

	@Override
	public EOperation getClassIndex68Operation3() {
		return classIndex68.getEOperations().get(3);
	}

	@Override
	public EOperation getClassIndex68Operation4() {
		return classIndex68.getEOperations().get(4);
	}

	@Override
	public EOperation getClassIndex68Operation5() {
		return classIndex68.getEOperations().get(5);
	}

	@Override
	public EOperation getClassIndex68Operation6() {
		return classIndex68.getEOperations().get(6);
	}

	@Override
	public EOperation getClassIndex68Operation7() {
		return classIndex68.getEOperations().get(7);
	}

	@Override
	public EOperation getClassIndex68Operation8() {
		return classIndex68.getEOperations().get(8);
	}

	@Override
	public EOperation getClassIndex68Operation9() {
		return classIndex68.getEOperations().get(9);
	}

	@Override
	public EOperation getClassIndex68Operation10() {
		return classIndex68.getEOperations().get(10);
	}

	@Override
	public EOperation getClassIndex68Operation11() {
		return classIndex68.getEOperations().get(11);
	}

	@Override
	public EOperation getClassIndex68Operation12() {
		return classIndex68.getEOperations().get(12);
	}

	@Override
	public EOperation getClassIndex68Operation13() {
		return classIndex68.getEOperations().get(13);
	}

	@Override
	public EOperation getClassIndex68Operation14() {
		return classIndex68.getEOperations().get(14);
	}

	@Override
	public EOperation getClassIndex68Operation15() {
		return classIndex68.getEOperations().get(15);
	}

	@Override
	public EOperation getClassIndex68Operation16() {
		return classIndex68.getEOperations().get(16);
	}

	@Override
	public EOperation getClassIndex68Operation17() {
		return classIndex68.getEOperations().get(17);
	}

	@Override
	public EOperation getClassIndex68Operation18() {
		return classIndex68.getEOperations().get(18);
	}

	@Override
	public EOperation getClassIndex68Operation19() {
		return classIndex68.getEOperations().get(19);
	}

	@Override
	public EOperation getClassIndex68Operation20() {
		return classIndex68.getEOperations().get(20);
	}

	@Override
	public EClass getClassIndex69() {
		return classIndex69;
	}

	@Override
	public EAttribute getClassIndex69Attribute0() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex69Attribute1() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex69Attribute2() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex69Attribute3() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex69Attribute4() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex69Attribute5() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex69Attribute6() {
		return (EAttribute) classIndex69.getEStructuralFeatures().get(6);
	}

	@Override
	public EOperation getClassIndex69Operation0() {
		return classIndex69.getEOperations().get(0);
	}

	/**
	 * For classIndex70, classIndex71, classIndex76 and classIndex81, only the EClass itself is
	 * exposed. No per-feature or per-operation accessor reads their lists.
	 */
	@Override
	public EClass getClassIndex70() {
		return classIndex70;
	}

	@Override
	public EClass getClassIndex71() {
		return classIndex71;
	}

	@Override
	public EClass getClassIndex72() {
		return classIndex72;
	}

	@Override
	public EAttribute getClassIndex72Attribute0() {
		return (EAttribute) classIndex72.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex72Attribute1() {
		return (EAttribute) classIndex72.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex72Attribute2() {
		return (EAttribute) classIndex72.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex72Attribute3() {
		return (EAttribute) classIndex72.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex72Attribute4() {
		return (EAttribute) classIndex72.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex72Attribute5() {
		return (EAttribute) classIndex72.getEStructuralFeatures().get(5);
	}

	@Override
	public EOperation getClassIndex72Operation0() {
		return classIndex72.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex72Operation1() {
		return classIndex72.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex73() {
		return classIndex73;
	}

	@Override
	public EAttribute getClassIndex73Attribute0() {
		return (EAttribute) classIndex73.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex73Attribute1() {
		return (EAttribute) classIndex73.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex73Attribute2() {
		return (EAttribute) classIndex73.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex73Attribute3() {
		return (EAttribute) classIndex73.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getClassIndex73Operation0() {
		return classIndex73.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex73Operation1() {
		return classIndex73.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex74() {
		return classIndex74;
	}

	@Override
	public EReference getClassIndex74Reference0() {
		return (EReference) classIndex74.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassIndex74Reference1() {
		return (EReference) classIndex74.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getClassIndex74Operation0() {
		return classIndex74.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex74Operation1() {
		return classIndex74.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex75() {
		return classIndex75;
	}

	@Override
	public EAttribute getClassIndex75Attribute0() {
		return (EAttribute) classIndex75.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getClassIndex75Operation0() {
		return classIndex75.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex76() {
		return classIndex76;
	}

	@Override
	public EClass getClassIndex77() {
		return classIndex77;
	}

	@Override
	public EAttribute getClassIndex77Attribute0() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex77Attribute1() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex77Attribute2() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex77Attribute3() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex77Attribute4() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex77Attribute5() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex77Attribute6() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex77Attribute7() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getClassIndex77Attribute8() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getClassIndex77Attribute9() {
		return (EAttribute) classIndex77.getEStructuralFeatures().get(9);
	}

	/**
	 * References of this class sit after its ten attributes, at positions 10 to 12. Adding an
	 * attribute before them moves all three, and each of these getters would then cast the wrong
	 * feature.
	 */
	@Override
	public EReference getClassIndex77Reference10() {
		return (EReference) classIndex77.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getClassIndex77Reference11() {
		return (EReference) classIndex77.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getClassIndex77Reference12() {
		return (EReference) classIndex77.getEStructuralFeatures().get(12);
	}

	@Override
	public EOperation getClassIndex77Operation0() {
		return classIndex77.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex78() {
		return classIndex78;
	}

	@Override
	public EReference getClassIndex78Reference0() {
		return (EReference) classIndex78.getEStructuralFeatures().get(0);
	}

	/**
	 * As in classIndex68 and classIndex84, a reference at position 0 pushes the first attribute to
	 * position 1. That is why the attribute numbering here starts at 1.
	 */
	@Override
	public EAttribute getClassIndex78Attribute1() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex78Attribute2() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex78Attribute3() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex78Attribute4() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex78Attribute5() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex78Attribute6() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex78Attribute7() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getClassIndex78Attribute8() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getClassIndex78Attribute9() {
		return (EAttribute) classIndex78.getEStructuralFeatures().get(9);
	}

	@Override
	public EOperation getClassIndex78Operation0() {
		return classIndex78.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex78Operation1() {
		return classIndex78.getEOperations().get(1);
	}

	@Override
	public EClass getClassIndex79() {
		return classIndex79;
	}

	@Override
	public EAttribute getClassIndex79Attribute0() {
		return (EAttribute) classIndex79.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex80() {
		return classIndex80;
	}

	@Override
	public EAttribute getClassIndex80Attribute0() {
		return (EAttribute) classIndex80.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getClassIndex81() {
		return classIndex81;
	}

	@Override
	public EClass getClassIndex82() {
		return classIndex82;
	}

	@Override
	public EAttribute getClassIndex82Attribute0() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex82Attribute1() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex82Attribute2() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex82Attribute3() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex82Attribute4() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex82Attribute5() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex82Attribute6() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex82Attribute7() {
		return (EAttribute) classIndex82.getEStructuralFeatures().get(7);
	}

	@Override
	public EOperation getClassIndex82Operation0() {
		return classIndex82.getEOperations().get(0);
	}

	@Override
	public EClass getClassIndex83() {
		return classIndex83;
	}

	@Override
	public EAttribute getClassIndex83Attribute0() {
		return (EAttribute) classIndex83.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex83Attribute1() {
		return (EAttribute) classIndex83.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex83Attribute2() {
		return (EAttribute) classIndex83.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getClassIndex84() {
		return classIndex84;
	}

	@Override
	public EReference getClassIndex84Reference0() {
		// Position 0 of this class is a reference and positions 1 to 7 are attributes. Operations
		// 0 to 7 are counted separately in getEOperations().
		return (EReference) classIndex84.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getClassIndex84Attribute1() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getClassIndex84Attribute2() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassIndex84Attribute3() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getClassIndex84Attribute4() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassIndex84Attribute5() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getClassIndex84Attribute6() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getClassIndex84Attribute7() {
		return (EAttribute) classIndex84.getEStructuralFeatures().get(7);
	}

	@Override
	public EOperation getClassIndex84Operation0() {
		return classIndex84.getEOperations().get(0);
	}

	@Override
	public EOperation getClassIndex84Operation1() {
		return classIndex84.getEOperations().get(1);
	}

	@Override
	public EOperation getClassIndex84Operation2() {
		return classIndex84.getEOperations().get(2);
	}

	@Override
	public EOperation getClassIndex84Operation3() {
		return classIndex84.getEOperations().get(3);
	}

	@Override
	public EOperation getClassIndex84Operation4() {
		return classIndex84.getEOperations().get(4);
	}

	@Override
	public EOperation getClassIndex84Operation5() {
		return classIndex84.getEOperations().get(5);
	}

	@Override
	public EOperation getClassIndex84Operation6() {
		return classIndex84.getEOperations().get(6);
	}

	@Override
	public EOperation getClassIndex84Operation7() {
		return classIndex84.getEOperations().get(7);
	}

	@Override
	public EClass getBaseClass() {
		return baseClass;
	}

	/**
	 * The base class follows the same positional rule. Position 0 is an attribute, 1 is a
	 * reference and 2 is an attribute, so swapping the first two would make both
	 * getBaseClassAttribute0 and getBaseClassReference1 throw ClassCastException.
	 */
	@Override
	public EAttribute getBaseClassAttribute0() {
		return (EAttribute) baseClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getBaseClassReference1() {
		return (EReference) baseClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getBaseClassAttribute2() {
		return (EAttribute) baseClass.getEStructuralFeatures().get(2);
	}

}
