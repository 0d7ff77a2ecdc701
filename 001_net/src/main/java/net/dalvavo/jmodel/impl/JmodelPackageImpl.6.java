package net.dalvavo.jmodel.impl;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Typed access to this package's EClasses, their features and operations, and its EDataTypes.
 * Every member getter picks by position in the owning class's list, so a getter keeps working only
 * while that position still holds the same kind of element.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	/**
	 * Each class field starts as null, and the getters that read through it throw
	 * NullPointerException until it is assigned. The field's name need not match the getter that
	 * returns it; for example, getHookClass returns classIndex131.
	 */
	private EClass classIndex102 = null;
	private EClass classIndex103 = null;
	private EClass classIndex104 = null;
	private EClass attributeOwner = null;
	private EClass classIndex106 = null;
	private EClass classIndex107 = null;
	private EClass classIndex108 = null;
	private EClass classIndex109 = null;
	private EClass classIndex110 = null;
	private EClass classIndex111 = null;
	private EClass classIndex112 = null;
	private EClass classIndex113 = null;
	private EClass classIndex114 = null;
	private EClass classIndex115 = null;
	private EClass classIndex116 = null;
	private EClass classIndex117 = null;
	private EClass classIndex118 = null;
	private EClass classIndex119 = null;
	private EClass classIndex120 = null;
	private EClass classIndex121 = null;
	private EClass classIndex122 = null;
	private EClass classIndex123 = null;
	private EClass anchorClass = null;
	private EClass classIndex125 = null;
	private EClass classIndex126 = null;
	private EClass boundsClass = null;
	private EClass classIndex128 = null;
	private EClass classIndex129 = null;
	private EClass classIndex130 = null;
	private EClass classIndex131 = null;
	private EClass actionClass = null;
	private EClass classIndex133 = null;
	private EClass classIndex134 = null;
	private EClass classIndex135 = null;

	/**
	 * Data type fields also start as null. Their getters return whatever was last assigned, with
	 * no check or fallback.
	 */
	private EDataType collectionEDataType = null;
	private EDataType dataTypeIndex137 = null;
	private EDataType booleanType = null;
	private EDataType dataTypeIndex139 = null;
	private EDataType dataTypeIndex140 = null;
	private EDataType dataTypeIndex141 = null;
	private EDataType colorType = null;
	private EDataType dataTypeIndex143 = null;
	private EDataType colorEDataType = null;
	private EDataType dataTypeIndex145 = null;
	private EDataType dataTypeIndex146 = null;

	/**
	 * Slots 4 through 19 read classIndex102's operation list by index, so that class must declare
	 * at least 20 operations. Asking for slot 19 with only 19 operations throws
	 * IndexOutOfBoundsException. No accessor here covers operations 0 to 3.
	 */
	@Override
	public EOperation getOperationSlot4() {
		return (EOperation) classIndex102.getEOperations().get(4);
	}

	@Override
	public EOperation getOperationSlot5() {
		return (EOperation) classIndex102.getEOperations().get(5);
	}

	@Override
	public EOperation getOperationSlot6() {
		return (EOperation) classIndex102.getEOperations().get(6);
	}

	@Override
	public EOperation getOperationSlot7() {
		return (EOperation) classIndex102.getEOperations().get(7);
	}

	@Override
	public EOperation getOperationSlot8() {
		return (EOperation) classIndex102.getEOperations().get(8);
	}

	@Override
	public EOperation getOperationSlot9() {
		return (EOperation) classIndex102.getEOperations().get(9);
	}

	@Override
	public EOperation getOperationSlot10() {
		return (EOperation) classIndex102.getEOperations().get(10);
	}

	@Override
	public EOperation getOperationSlot11() {
		return (EOperation) classIndex102.getEOperations().get(11);
	}

	@Override
	public EOperation getOperationSlot12() {
		return (EOperation) classIndex102.getEOperations().get(12);
	}

	@Override
	public EOperation getOperationSlot13() {
		return (EOperation) classIndex102.getEOperations().get(13);
	}

	@Override
	public EOperation getOperationSlot14() {
		return (EOperation) classIndex102.getEOperations().get(14);
	}

	@Override
	public EOperation getOperationSlot15() {
		return (EOperation) classIndex102.getEOperations().get(15);
	}

	@Override
	public EOperation getOperationSlot16() {
		return (EOperation) classIndex102.getEOperations().get(16);
	}

	@Override
	public EOperation getOperationSlot17() {
		return (EOperation) classIndex102.getEOperations().get(17);
	}

	@Override
	public EOperation getOperationSlot18() {
		return (EOperation) classIndex102.getEOperations().get(18);
	}

	@Override
	public EOperation getOperationSlot19() {
		return (EOperation) classIndex102.getEOperations().get(19);
	}

	/**
	 * classIndex103 keeps 16 features in a fixed kind order. Positions 1, 10, 11, 12 and 15 must
	 * be EReferences and all others EAttributes, or the matching cast throws ClassCastException.
	 * Moving or inserting a feature shifts every later position.
	 */
	@Override
	public EClass getFeatureOwnerClass() {
		return classIndex103;
	}

	/**
	 * getEStructuralFeatures lists only the features declared on this class, in declaration order,
	 * and leaves out inherited ones. Adding a feature to a supertype therefore does not move these
	 * indexes.
	 */
	@Override
	public EAttribute getFeatureOwnerAttribute0() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFeatureOwnerReference1() {
		return (EReference) classIndex103.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute2() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute3() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute4() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute5() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute6() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute7() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute8() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute9() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getFeatureOwnerReference10() {
		return (EReference) classIndex103.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getFeatureOwnerReference11() {
		return (EReference) classIndex103.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getFeatureOwnerReference12() {
		return (EReference) classIndex103.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute13() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getFeatureOwnerAttribute14() {
		return (EAttribute) classIndex103.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getFeatureOwnerReference15() {
		return (EReference) classIndex103.getEStructuralFeatures().get(15);
	}

	/**
	 * The operation list is separate from the feature list, so operation index 0 is unrelated to
	 * feature index 0. Seven operations, 0 to 6, must be present.
	 */
	@Override
	public EOperation getFeatureOwnerOperation0() {
		return (EOperation) classIndex103.getEOperations().get(0);
	}

	@Override
	public EOperation getFeatureOwnerOperation1() {
		return (EOperation) classIndex103.getEOperations().get(1);
	}

	@Override
	public EOperation getFeatureOwnerOperation2() {
		return (EOperation) classIndex103.getEOperations().get(2);
	}

	@Override
	public EOperation getFeatureOwnerOperation3() {
		return (EOperation) classIndex103.getEOperations().get(3);
	}

	@Override
	public EOperation getFeatureOwnerOperation4() {
		return (EOperation) classIndex103.getEOperations().get(4);
	}

	@Override
	public EOperation getFeatureOwnerOperation5() {
		return (EOperation) classIndex103.getEOperations().get(5);
	}

	@Override
	public EOperation getFeatureOwnerOperation6() {
		return (EOperation) classIndex103.getEOperations().get(6);
	}

	@Override
	public EClass getReferenceOwnerClass() {
		return classIndex104;
	}

	/**
	 * The single reference must stay first in classIndex104's own feature list.
	 */
	@Override
	public EReference getReferenceOwnerReference0() {
		return (EReference) classIndex104.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAttributeOwnerClass() {
		return attributeOwner;
	}

	/**
	 * attributeOwner must hold an attribute at 0 and a reference at 1, plus at least one
	 * operation.
	 */
	@Override
	public EAttribute getAttributeOwnerAttribute0() {
		return (EAttribute) attributeOwner.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAttributeOwnerReference1() {
		return (EReference) attributeOwner.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getAttributeOwnerOperation0() {
		return (EOperation) attributeOwner.getEOperations().get(0);
	}

	@Override
	public EClass getDetailClass() {
		return classIndex106;
	}

	/**
	 * classIndex106 needs 15 features. Index 11 is the only EReference; 0 to 10 and 12 to 14 are
	 * EAttributes.
	 */
	@Override
	public EAttribute getDetailAttribute0() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDetailAttribute1() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDetailAttribute2() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDetailAttribute3() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDetailAttribute4() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDetailAttribute5() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDetailAttribute6() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDetailAttribute7() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDetailAttribute8() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getDetailAttribute9() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getDetailAttribute10() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getDetailReference11() {
		return (EReference) classIndex106.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDetailAttribute12() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getDetailAttribute13() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getDetailAttribute14() {
		return (EAttribute) classIndex106.getEStructuralFeatures().get(14);
	}

	/**
	 * This class needs twelve operations, 0 to 11.
	 */
	@Override
	public EOperation getDetailOperation0() {
		return (EOperation) classIndex106.getEOperations().get(0);
	}

	@Override
	public EOperation getDetailOperation1() {
		return (EOperation) classIndex106.getEOperations().get(1);
	}

	@Override
	public EOperation getDetailOperation2() {
		return (EOperation) classIndex106.getEOperations().get(2);
	}

	@Override
	public EOperation getDetailOperation3() {
		return (EOperation) classIndex106.getEOperations().get(3);
	}

	@Override
	public EOperation getDetailOperation4() {
		return (EOperation) classIndex106.getEOperations().get(4);
	}

	@Override
	public EOperation getDetailOperation5() {
		return (EOperation) classIndex106.getEOperations().get(5);
	}

	@Override
	public EOperation getDetailOperation6() {
		return (EOperation) classIndex106.getEOperations().get(6);
	}

	@Override
	public EOperation getDetailOperation7() {
		return (EOperation) classIndex106.getEOperations().get(7);
	}

	@Override
	public EOperation getDetailOperation8() {
		return (EOperation) classIndex106.getEOperations().get(8);
	}

	@Override
	public EOperation getDetailOperation9() {
		return (EOperation) classIndex106.getEOperations().get(9);
	}

	@Override
	public EOperation getDetailOperation10() {
		return (EOperation) classIndex106.getEOperations().get(10);
	}

	@Override
	public EOperation getDetailOperation11() {
		return (EOperation) classIndex106.getEOperations().get(11);
	}

	@Override
	public EClass getPairClass2() {
		return classIndex107;
	}

	@Override
	public EReference getPairReference0() {
		return (EReference) classIndex107.getEStructuralFeatures().get(0);
	}

	/**
	 * The number in this getter's name is not the index. It reads position 1, which must be an
	 * EAttribute, while position 0 is the reference.
	 */
	@Override
	public EAttribute getPairAttribute12() {
		return (EAttribute) classIndex107.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getPairOperation02() {
		return (EOperation) classIndex107.getEOperations().get(0);
	}

	@Override
	public EOperation getPairOperation12() {
		return (EOperation) classIndex107.getEOperations().get(1);
	}

	@Override
	public EClass getLinkClass3() {
		return classIndex108;
	}

	@Override
	public EReference getLinkReference03() {
		return (EReference) classIndex108.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getNameClass2() {
		return classIndex109;
	}

	@Override
	public EAttribute getNameAttribute0() {
		return (EAttribute) classIndex109.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 is read here despite the 12 in the name. classIndex109 therefore needs two
	 * attributes.
	 */
	@Override
	public EAttribute getNameAttribute12() {
		return (EAttribute) classIndex109.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getValueClass() {
		return classIndex110;
	}

	@Override
	public EAttribute getValueAttribute0() {
		return (EAttribute) classIndex110.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRangeClass() {
		return classIndex111;
	}

	@Override
	public EAttribute getRangeAttribute0() {
		return (EAttribute) classIndex111.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRangeAttribute1() {
		return (EAttribute) classIndex111.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getHolderClass() {
		return classIndex112;
	}

	@Override
	public EReference getHolderReference0() {
		return (EReference) classIndex112.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getHolderOperation0() {
		return (EOperation) classIndex112.getEOperations().get(0);
	}

	@Override
	public EClass getTagClass2() {
		return classIndex113;
	}

	/**
	 * Tag, Shape, Label and Point getters carry a trailing 2 in their names that is not part of
	 * the index. getTagAttribute02 reads position 0.
	 */
	@Override
	public EAttribute getTagAttribute02() {
		return (EAttribute) classIndex113.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getOwnerClass2() {
		return classIndex114;
	}

	@Override
	public EReference getOwnerReference02() {
		return (EReference) classIndex114.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOwnerReference1() {
		return (EReference) classIndex114.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOwnerAttribute2() {
		return (EAttribute) classIndex114.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getOwnerOperation0() {
		return (EOperation) classIndex114.getEOperations().get(0);
	}

	/**
	 * Only the class itself is exposed, with no feature or operation getters. The same holds for
	 * Note, Anchor, State, Line, Offset, Size, Bounds, Color and Font.
	 */
	@Override
	public EClass getMarkerClass() {
		return classIndex115;
	}

	@Override
	public EClass getParameterClass() {
		return classIndex116;
	}

	@Override
	public EAttribute getParameterAttribute0() {
		return (EAttribute) classIndex116.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getParameterAttribute1() {
		return (EAttribute) classIndex116.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getParameterReference2() {
		return (EReference) classIndex116.getEStructuralFeatures().get(2);
	}

	/**
	 * classIndex116 needs two attributes, then a reference at 2, and one operation.
	 */
	@Override
	public EOperation getParameterOperation0() {
		return (EOperation) classIndex116.getEOperations().get(0);
	}

	@Override
	public EClass getHookClass() {
		return classIndex131;
	}

	/**
	 * classIndex131 must start with a reference, followed by three attributes at 1 to 3.
	 */
	@Override
	public EReference getHookReference0() {
		return (EReference) classIndex131.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHookAttribute1() {
		return (EAttribute) classIndex131.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHookAttribute2() {
		return (EAttribute) classIndex131.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getHookAttribute3() {
		return (EAttribute) classIndex131.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getIconClass() {
		return classIndex133;
	}

	@Override
	public EAttribute getIconAttribute0() {
		return (EAttribute) classIndex133.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIconAttribute1() {
		return (EAttribute) classIndex133.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDiagramClass2() {
		return classIndex122;
	}

	@Override
	public EReference getDiagramReference0() {
		return (EReference) classIndex122.getEStructuralFeatures().get(0);
	}

	/**
	 * This getter reads position 1 despite the 15 in its name. classIndex122 needs references at 0
	 * and 4 and attributes at 1, 2, 3 and 5.
	 */
	@Override
	public EAttribute getDiagramAttribute15() {
		return (EAttribute) classIndex122.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDiagramAttribute2() {
		return (EAttribute) classIndex122.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDiagramAttribute3() {
		return (EAttribute) classIndex122.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDiagramReference4() {
		return (EReference) classIndex122.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDiagramAttribute5() {
		return (EAttribute) classIndex122.getEStructuralFeatures().get(5);
	}

	@Override
	public EOperation getDiagramOperation0() {
		return (EOperation) classIndex122.getEOperations().get(0);
	}

	/**
	 * The operation getters below read indexes 1, 2, 3 and 4, whatever their name suffixes say.
	 * Five operations must exist.
	 */
	@Override
	public EOperation getDiagramOperation110() {
		return (EOperation) classIndex122.getEOperations().get(1);
	}

	@Override
	public EOperation getDiagramOperation210() {
		return (EOperation) classIndex122.getEOperations().get(2);
	}

	@Override
	public EOperation getDiagramOperation35() {
		return (EOperation) classIndex122.getEOperations().get(3);
	}

	@Override
	public EOperation getDiagramOperation42() {
		return (EOperation) classIndex122.getEOperations().get(4);
	}

	@Override
	public EClass getNoteClass2() {
		return classIndex123;
	}

	@Override
	public EClass getAnchorClass() {
		return anchorClass;
	}

	@Override
	public EClass getMessageClass() {
		return classIndex125;
	}

	/**
	 * classIndex125 needs a reference at 0 and attributes at 1 to 5, plus one operation.
	 */
	@Override
	public EReference getMessageReference0() {
		return (EReference) classIndex125.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMessageAttribute1() {
		return (EAttribute) classIndex125.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMessageAttribute2() {
		return (EAttribute) classIndex125.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMessageAttribute3() {
		return (EAttribute) classIndex125.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getMessageAttribute4() {
		return (EAttribute) classIndex125.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getMessageAttribute5() {
		return (EAttribute) classIndex125.getEStructuralFeatures().get(5);
	}

	@Override
	public EOperation getMessageOperation0() {
		return (EOperation) classIndex125.getEOperations().get(0);
	}

	@Override
	public EClass getActionClass() {
		return actionClass;
	}

	/**
	 * actionClass needs three attributes at 0 to 2 and one operation.
	 */
	@Override
	public EAttribute getActionAttribute0() {
		return (EAttribute) actionClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getActionAttribute1() {
		return (EAttribute) actionClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getActionAttribute2() {
		return (EAttribute) actionClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getActionOperation0() {
		return (EOperation) actionClass.getEOperations().get(0);
	}

	@Override
	public EClass getEventClass() {
		return classIndex130;
	}

	@Override
	public EReference getEventReference0() {
		return (EReference) classIndex130.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStateClass2() {
		return classIndex117;
	}

	@Override
	public EClass getShapeClass2() {
		return classIndex118;
	}

	/**
	 * getShapeAttribute102 reads position 10, so classIndex118 needs 11 attributes, 0 to 10, plus
	 * two operations.
	 */
	@Override
	public EAttribute getShapeAttribute02() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getShapeAttribute12() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getShapeAttribute22() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getShapeAttribute32() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getShapeAttribute42() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getShapeAttribute52() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getShapeAttribute62() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getShapeAttribute72() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getShapeAttribute82() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getShapeAttribute92() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getShapeAttribute102() {
		return (EAttribute) classIndex118.getEStructuralFeatures().get(10);
	}

	@Override
	public EOperation getShapeOperation02() {
		return (EOperation) classIndex118.getEOperations().get(0);
	}

	@Override
	public EOperation getShapeOperation12() {
		return (EOperation) classIndex118.getEOperations().get(1);
	}

	@Override
	public EClass getLineClass() {
		return classIndex119;
	}

	@Override
	public EClass getLabelClass2() {
		return classIndex120;
	}

	/**
	 * classIndex120 holds an attribute at 0 and a reference at 1.
	 */
	@Override
	public EAttribute getLabelAttribute02() {
		return (EAttribute) classIndex120.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLabelReference1() {
		return (EReference) classIndex120.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPointClass2() {
		return classIndex121;
	}

	/**
	 * classIndex121 needs attributes at both 0 and 1.
	 */
	@Override
	public EAttribute getPointAttribute02() {
		return (EAttribute) classIndex121.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPointAttribute1() {
		return (EAttribute) classIndex121.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOffsetClass() {
		return classIndex128;
	}

	@Override
	public EClass getSizeClass3() {
		return classIndex126;
	}

	@Override
	public EClass getBoundsClass() {
		return boundsClass;
	}

	@Override
	public EClass getColorClass2() {
		return classIndex129;
	}

	@Override
	public EClass getFontClass2() {
		return classIndex134;
	}

	@Override
	public EClass getConnectorClass() {
		return classIndex135;
	}

	/**
	 * classIndex135 needs both positions 0 and 1 to be references.
	 */
	@Override
	public EReference getConnectorReference0() {
		return (EReference) classIndex135.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConnectorReference1() {
		return (EReference) classIndex135.getEStructuralFeatures().get(1);
	}

	/**
	 * Each data type getter returns its field directly and never creates a type on demand.
	 */
	@Override
	public EDataType getStringType() {
		return collectionEDataType;
	}

	@Override
	public EDataType getIntegerType() {
		return dataTypeIndex137;
	}

	@Override
	public EDataType getBooleanType() {
		return booleanType;
	}

	@Override
	public EDataType getDoubleType() {
		return dataTypeIndex139;
	}

	@Override
	public EDataType getFloatType() {
		return dataTypeIndex140;
	}

	@Override
	public EDataType getLongType() {
		return dataTypeIndex141;
	}

	@Override
	public EDataType getColorType() {
		return colorType;
	}

	@Override
	public EDataType getPointType() {
		return dataTypeIndex143;
	}

	@Override
	public EDataType getDimensionType() {
		return colorEDataType;
	}

	@Override
	public EDataType getFontType() {
		return dataTypeIndex145;
	}

	@Override
	public EDataType getObjectType() {
		return dataTypeIndex146;
	}

	@Override
	public JmodelFactory getJmodelFactory() {
		// The cast throws ClassCastException if the installed factory instance is not a
		// JmodelFactory. It returns null if no factory has been set.
		return (JmodelFactory) getEFactoryInstance();
	}

	private boolean initialized2 = false;

}
