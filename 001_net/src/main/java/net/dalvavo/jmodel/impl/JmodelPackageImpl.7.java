package net.dalvavo.jmodel.impl;
import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EMF package implementation that builds this metamodel's classes and data types. Every field
 * below stays null until createPackageContents has run once.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	/**
	 * One field per classifier, declared in classifier-ID order (0 to 135 for classes, 136 to 146
	 * for data types), so the order here mirrors the creation order below.
	 */
	private EClass acceptEventActionEClass = null;
	private EClass acceptTimeEventActionEClass = null;
	private EClass actionEClass = null;
	private EClass activityEdgeEClass = null;
	private EClass activityFinalNodeEClass = null;
	private EClass activityNodeEClass = null;
	private EClass activityParameterNodeEClass = null;
	private EClass activityPartitionEClass = null;
	private EClass artifactEClass = null;
	private EClass associationClassAnchorEClass = null;
	private EClass associationClassEClass = null;
	private EClass associationPathEClass = null;
	private EClass associationEClass = null;
	private EClass attributeConstraintChangeableEClass = null;
	private EClass attributeStereotypeChangeableEClass = null;
	private EClass binaryRelationNameDirectionEClass = null;
	private EClass binaryRelationEClass = null;
	private EClass classIndex17 = null;
	private EClass cellEClass = null;
	private EClass choiceEClass = null;
	private EClass classIndex20 = null;
	private EClass classIndex21 = null;
	private EClass classIndex22 = null;
	private EClass classIndex23 = null;
	private EClass classIndex24 = null;
	private EClass classIndex25 = null;
	private EClass classIndex26 = null;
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
	private EClass classIndex66 = null;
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
	private EClass baseClass = null;
	private EClass classIndex86 = null;
	private EClass classIndex87 = null;
	private EClass classIndex88 = null;
	private EClass classIndex89 = null;
	private EClass classIndex90 = null;
	private EClass classIndex91 = null;
	private EClass classIndex92 = null;
	private EClass classIndex93 = null;
	private EClass classIndex94 = null;
	private EClass classIndex95 = null;
	private EClass classIndex96 = null;
	private EClass classIndex97 = null;
	private EClass classIndex98 = null;
	private EClass classIndex99 = null;
	private EClass classIndex100 = null;
	private EClass classIndex101 = null;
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
	 * Data type fields take the classifier IDs that follow the last class, 136 to 146. Classes and
	 * data types share one classifier numbering.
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
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before any classifier is created, so a repeated or re-entrant call
		// returns at once. A second pass would append duplicate classifiers and push every later
		// classifier away from the position its ID names.
		if (initialized2) return;
		initialized2 = true;

		// Create classes and their features
		acceptEventActionEClass = createEClass(0);
		// A feature ID counts inherited features too. The first local ID is the number of features
		// the class inherits, so 97 here means IDs 0 to 96 come from supertypes.
		createEAttribute(acceptEventActionEClass, 97);

		// Has no local features or operations, but it still holds classifier slot 1 so the next
		// class lands at position 2.
		acceptTimeEventActionEClass = createEClass(1);

		actionEClass = createEClass(2);

		activityEdgeEClass = createEClass(3);
		// Attributes and references share one feature numbering, here 84, 85 and 86. Calls must
		// stay in ascending ID order, because each one appends to the owner's feature list and the
		// list position plus the inherited count must match the ID.
		createEAttribute(activityEdgeEClass, 84);
		createEAttribute(activityEdgeEClass, 85);
		createEReference(activityEdgeEClass, 86);

		activityFinalNodeEClass = createEClass(4);

		activityNodeEClass = createEClass(5);
		createEAttribute(activityNodeEClass, 91);
		// Operation IDs have their own numbering, separate from features. Feature 91 and operation
		// 70 mean 91 inherited features and 70 inherited operations.
		createEOperation(activityNodeEClass, 70);
		createEOperation(activityNodeEClass, 71);

		activityParameterNodeEClass = createEClass(6);
		createEReference(activityParameterNodeEClass, 106);
		createEReference(activityParameterNodeEClass, 107);
		createEReference(activityParameterNodeEClass, 108);
		createEOperation(activityParameterNodeEClass, 73);
		createEOperation(activityParameterNodeEClass, 74);
		createEOperation(activityParameterNodeEClass, 75);
		createEOperation(activityParameterNodeEClass, 76);

		activityPartitionEClass = createEClass(7);
		// The local features run from 91 to 107, which is 17 IDs. Any class inheriting from this
		// one must start its own features after them.
		createEReference(activityPartitionEClass, 91);
		createEAttribute(activityPartitionEClass, 92);
		createEReference(activityPartitionEClass, 93);
		createEReference(activityPartitionEClass, 94);
		createEReference(activityPartitionEClass, 95);
		createEAttribute(activityPartitionEClass, 96);
		createEAttribute(activityPartitionEClass, 97);
		createEAttribute(activityPartitionEClass, 98);
		createEAttribute(activityPartitionEClass, 99);
		createEAttribute(activityPartitionEClass, 100);
		createEAttribute(activityPartitionEClass, 101);
		createEAttribute(activityPartitionEClass, 102);
		createEAttribute(activityPartitionEClass, 103);
		createEAttribute(activityPartitionEClass, 104);
		createEAttribute(activityPartitionEClass, 105);
		createEAttribute(activityPartitionEClass, 106);
		createEReference(activityPartitionEClass, 107);
		// The local operations run from 70 to 80, which is 11 of them, after 70 inherited
		// operations.
		createEOperation(activityPartitionEClass, 70);
		createEOperation(activityPartitionEClass, 71);
		createEOperation(activityPartitionEClass, 72);
		createEOperation(activityPartitionEClass, 73);
		createEOperation(activityPartitionEClass, 74);
		createEOperation(activityPartitionEClass, 75);
		createEOperation(activityPartitionEClass, 76);
		createEOperation(activityPartitionEClass, 77);
		createEOperation(activityPartitionEClass, 78);
		createEOperation(activityPartitionEClass, 79);
		createEOperation(activityPartitionEClass, 80);

		artifactEClass = createEClass(8);

		associationClassAnchorEClass = createEClass(9);
		createEReference(associationClassAnchorEClass, 84);
		createEReference(associationClassAnchorEClass, 85);

		associationClassEClass = createEClass(10);
		// Starting at 153 means this class inherits 153 features. Its two local ones are 153 and
		// 154.
		createEAttribute(associationClassEClass, 153);
		createEReference(associationClassEClass, 154);

		associationPathEClass = createEClass(11);
		createEReference(associationPathEClass, 105);

		associationEClass = createEClass(12);
		// The local features run from 86 to 104 (19 IDs) with attributes and references mixed. The
		// six operations that follow are 72 to 77.
		createEAttribute(associationEClass, 86);
		createEAttribute(associationEClass, 87);
		createEAttribute(associationEClass, 88);
		createEAttribute(associationEClass, 89);
		createEReference(associationEClass, 90);
		createEReference(associationEClass, 91);
		createEReference(associationEClass, 92);
		createEReference(associationEClass, 93);
		createEReference(associationEClass, 94);
		createEAttribute(associationEClass, 95);
		createEAttribute(associationEClass, 96);
		createEAttribute(associationEClass, 97);
		createEAttribute(associationEClass, 98);
		createEAttribute(associationEClass, 99);
		createEAttribute(associationEClass, 100);
		createEReference(associationEClass, 101);
		createEAttribute(associationEClass, 102);
		createEAttribute(associationEClass, 103);
		createEAttribute(associationEClass, 104);
		createEOperation(associationEClass, 72);
		createEOperation(associationEClass, 73);
		createEOperation(associationEClass, 74);
		createEOperation(associationEClass, 75);
		createEOperation(associationEClass, 76);
		createEOperation(associationEClass, 77);

		attributeConstraintChangeableEClass = createEClass(13);
		// Feature ID 0 means the class inherits no structural features. The same holds wherever a
		// class's first feature below is 0.
		createEAttribute(attributeConstraintChangeableEClass, 0);

		attributeStereotypeChangeableEClass = createEClass(14);
		createEAttribute(attributeStereotypeChangeableEClass, 0);

		binaryRelationNameDirectionEClass = createEClass(15);
		createEAttribute(binaryRelationNameDirectionEClass, 0);
		createEAttribute(binaryRelationNameDirectionEClass, 1);

		binaryRelationEClass = createEClass(16);
		// The local features run from 68 to 83 (16 IDs) and the operations from 67 to 71. The two
		// numberings are independent, so equal numbers in both lists never clash.
		createEReference(binaryRelationEClass, 68);
		createEReference(binaryRelationEClass, 69);
		createEAttribute(binaryRelationEClass, 70);
		createEAttribute(binaryRelationEClass, 71);
		createEAttribute(binaryRelationEClass, 72);
		createEAttribute(binaryRelationEClass, 73);
		createEAttribute(binaryRelationEClass, 74);
		createEAttribute(binaryRelationEClass, 75);
		createEAttribute(binaryRelationEClass, 76);
		createEAttribute(binaryRelationEClass, 77);
		createEAttribute(binaryRelationEClass, 78);
		createEAttribute(binaryRelationEClass, 79);
		createEAttribute(binaryRelationEClass, 80);
		createEAttribute(binaryRelationEClass, 81);
		createEAttribute(binaryRelationEClass, 82);
		createEAttribute(binaryRelationEClass, 83);
		createEOperation(binaryRelationEClass, 67);
		createEOperation(binaryRelationEClass, 68);
		createEOperation(binaryRelationEClass, 69);
		createEOperation(binaryRelationEClass, 70);
		createEOperation(binaryRelationEClass, 71);

		// Shares starting feature ID 97 with the class at slot 0, so both inherit 97 features.
		classIndex17 = createEClass(17);
		createEAttribute(classIndex17, 97);
		createEAttribute(classIndex17, 98);

		cellEClass = createEClass(18);
		createEAttribute(cellEClass, 55);

		choiceEClass = createEClass(19);
		createEReference(choiceEClass, 95);

		// This is the largest block. Features run from 101 to 152 (52 local IDs) and operations
		// from 71 to 98 (28 local IDs). Adding a feature in the middle shifts every later ID in
		// this class.
		classIndex20 = createEClass(20);
		createEAttribute(classIndex20, 101);
		createEAttribute(classIndex20, 102);
		createEAttribute(classIndex20, 103);
		createEAttribute(classIndex20, 104);
		createEAttribute(classIndex20, 105);
		createEAttribute(classIndex20, 106);
		createEAttribute(classIndex20, 107);
		createEReference(classIndex20, 108);
		createEAttribute(classIndex20, 109);
		createEAttribute(classIndex20, 110);
		createEAttribute(classIndex20, 111);
		createEAttribute(classIndex20, 112);
		createEReference(classIndex20, 113);
		createEAttribute(classIndex20, 114);
		createEAttribute(classIndex20, 115);
		createEAttribute(classIndex20, 116);
		createEAttribute(classIndex20, 117);
		createEAttribute(classIndex20, 118);
		createEAttribute(classIndex20, 119);
		createEAttribute(classIndex20, 120);
		createEAttribute(classIndex20, 121);
		createEAttribute(classIndex20, 122);
		createEAttribute(classIndex20, 123);
		createEAttribute(classIndex20, 124);
		createEAttribute(classIndex20, 125);
		createEAttribute(classIndex20, 126);
		createEAttribute(classIndex20, 127);
		createEAttribute(classIndex20, 128);
		createEAttribute(classIndex20, 129);
		createEAttribute(classIndex20, 130);
		createEAttribute(classIndex20, 131);
		createEReference(classIndex20, 132);
		createEReference(classIndex20, 133);
		createEReference(classIndex20, 134);
		createEAttribute(classIndex20, 135);
		createEReference(classIndex20, 136);
		createEAttribute(classIndex20, 137);
		createEAttribute(classIndex20, 138);
		createEAttribute(classIndex20, 139);
		createEAttribute(classIndex20, 140);
		createEAttribute(classIndex20, 141);
		createEAttribute(classIndex20, 142);
		createEAttribute(classIndex20, 143);
		createEAttribute(classIndex20, 144);
		createEAttribute(classIndex20, 145);
		createEAttribute(classIndex20, 146);
		createEAttribute(classIndex20, 147);
		createEAttribute(classIndex20, 148);
		createEAttribute(classIndex20, 149);
		createEAttribute(classIndex20, 150);
		createEAttribute(classIndex20, 151);
		createEAttribute(classIndex20, 152);
		createEOperation(classIndex20, 71);
		createEOperation(classIndex20, 72);
		createEOperation(classIndex20, 73);
		createEOperation(classIndex20, 74);
		createEOperation(classIndex20, 75);
		createEOperation(classIndex20, 76);
		createEOperation(classIndex20, 77);
		createEOperation(classIndex20, 78);
		createEOperation(classIndex20, 79);
		createEOperation(classIndex20, 80);
		createEOperation(classIndex20, 81);
		createEOperation(classIndex20, 82);
		createEOperation(classIndex20, 83);
		createEOperation(classIndex20, 84);
		createEOperation(classIndex20, 85);
		createEOperation(classIndex20, 86);
		createEOperation(classIndex20, 87);
		createEOperation(classIndex20, 88);
		createEOperation(classIndex20, 89);
		createEOperation(classIndex20, 90);
		createEOperation(classIndex20, 91);
		createEOperation(classIndex20, 92);
		createEOperation(classIndex20, 93);
		createEOperation(classIndex20, 94);
		createEOperation(classIndex20, 95);
		createEOperation(classIndex20, 96);
		createEOperation(classIndex20, 97);
		createEOperation(classIndex20, 98);

		classIndex21 = createEClass(21);
		// The local features run from 92 to 110 (19 IDs), followed by operations 71 to 90 (20
		// IDs).
		createEReference(classIndex21, 92);
		createEAttribute(classIndex21, 93);
		createEAttribute(classIndex21, 94);
		createEReference(classIndex21, 95);
		createEReference(classIndex21, 96);
		createEReference(classIndex21, 97);
		createEReference(classIndex21, 98);
		createEReference(classIndex21, 99);
		createEReference(classIndex21, 100);
		createEReference(classIndex21, 101);
		createEReference(classIndex21, 102);
		createEReference(classIndex21, 103);
		createEAttribute(classIndex21, 104);
		createEReference(classIndex21, 105);
		createEReference(classIndex21, 106);
		createEReference(classIndex21, 107);
		createEReference(classIndex21, 108);
		createEAttribute(classIndex21, 109);
		createEAttribute(classIndex21, 110);
		createEOperation(classIndex21, 71);
		createEOperation(classIndex21, 72);
		createEOperation(classIndex21, 73);
		createEOperation(classIndex21, 74);
		createEOperation(classIndex21, 75);
		createEOperation(classIndex21, 76);
		createEOperation(classIndex21, 77);
		createEOperation(classIndex21, 78);
		createEOperation(classIndex21, 79);
		createEOperation(classIndex21, 80);
		createEOperation(classIndex21, 81);
		createEOperation(classIndex21, 82);
		createEOperation(classIndex21, 83);
		createEOperation(classIndex21, 84);
		createEOperation(classIndex21, 85);
		createEOperation(classIndex21, 86);
		createEOperation(classIndex21, 87);
		createEOperation(classIndex21, 88);
		createEOperation(classIndex21, 89);
		createEOperation(classIndex21, 90);

		classIndex22 = createEClass(22);
		createEReference(classIndex22, 96);
		createEAttribute(classIndex22, 97);
		createEAttribute(classIndex22, 98);
		createEAttribute(classIndex22, 99);
		createEReference(classIndex22, 100);
		createEAttribute(classIndex22, 101);
		createEAttribute(classIndex22, 102);
		createEAttribute(classIndex22, 103);
		createEAttribute(classIndex22, 104);
		createEAttribute(classIndex22, 105);
		createEReference(classIndex22, 106);
		createEAttribute(classIndex22, 107);
		createEAttribute(classIndex22, 108);
		createEAttribute(classIndex22, 109);
		createEAttribute(classIndex22, 110);
		createEReference(classIndex22, 111);
		createEOperation(classIndex22, 70);
		createEOperation(classIndex22, 71);
		createEOperation(classIndex22, 72);
		createEOperation(classIndex22, 73);
		createEOperation(classIndex22, 74);
		createEOperation(classIndex22, 75);
		createEOperation(classIndex22, 76);

		classIndex23 = createEClass(23);
		createEAttribute(classIndex23, 94);
		createEAttribute(classIndex23, 95);
		createEAttribute(classIndex23, 96);
		createEAttribute(classIndex23, 97);
		createEAttribute(classIndex23, 98);
		createEAttribute(classIndex23, 99);
		createEOperation(classIndex23, 71);

		classIndex24 = createEClass(24);
		// Starts at 153 like the class at slot 10 and others below. The operation starts at 99, so
		// 99 operations are inherited.
		createEAttribute(classIndex24, 153);
		createEAttribute(classIndex24, 154);
		createEAttribute(classIndex24, 155);
		createEAttribute(classIndex24, 156);
		createEOperation(classIndex24, 99);

		classIndex25 = createEClass(25);
		createEReference(classIndex25, 55);

		classIndex26 = createEClass(26);
		createEReference(classIndex26, 105);
		createEAttribute(classIndex26, 106);
		createEOperation(classIndex26, 78);
		createEOperation(classIndex26, 79);

		classIndex27 = createEClass(27);
		// The features run from 56 to 62 and the operations from 58 to 60. Overlapping numbers
		// across the two lists are expected, since each list is numbered separately.
		createEAttribute(classIndex27, 56);
		createEAttribute(classIndex27, 57);
		createEReference(classIndex27, 58);
		createEReference(classIndex27, 59);
		createEAttribute(classIndex27, 60);
		createEAttribute(classIndex27, 61);
		createEAttribute(classIndex27, 62);
		createEOperation(classIndex27, 58);
		createEOperation(classIndex27, 59);
		createEOperation(classIndex27, 60);

		classIndex28 = createEClass(28);
		// The shape matches the class at slot 50 exactly: references 84 and 85, attribute 86,
		// reference 87 and operation 72.
		createEReference(classIndex28, 84);
		createEReference(classIndex28, 85);
		createEAttribute(classIndex28, 86);
		createEReference(classIndex28, 87);
		createEOperation(classIndex28, 72);

		// Empty classes still take their classifier slot so that later IDs keep matching list
		// positions.
		classIndex29 = createEClass(29);

		classIndex30 = createEClass(30);
		createEAttribute(classIndex30, 92);
		createEAttribute(classIndex30, 93);

		classIndex31 = createEClass(31);

		classIndex32 = createEClass(32);

		classIndex33 = createEClass(33);
		createEReference(classIndex33, 95);

		classIndex34 = createEClass(34);
		createEReference(classIndex34, 84);
		createEReference(classIndex34, 85);

		classIndex35 = createEClass(35);
		createEOperation(classIndex35, 72);

		classIndex36 = createEClass(36);
		createEReference(classIndex36, 95);
		createEOperation(classIndex36, 72);
		createEOperation(classIndex36, 73);

		classIndex37 = createEClass(37);
		createEAttribute(classIndex37, 153);
		createEAttribute(classIndex37, 154);
		createEReference(classIndex37, 155);
		createEAttribute(classIndex37, 156);
		createEAttribute(classIndex37, 157);
		createEAttribute(classIndex37, 158);
		createEOperation(classIndex37, 99);

		classIndex38 = createEClass(38);
		createEAttribute(classIndex38, 93);
		createEAttribute(classIndex38, 94);
		createEAttribute(classIndex38, 95);
		createEReference(classIndex38, 96);

		classIndex39 = createEClass(39);
		createEOperation(classIndex39, 84);

		classIndex40 = createEClass(40);
		createEReference(classIndex40, 95);
		createEOperation(classIndex40, 72);
		createEOperation(classIndex40, 73);

		classIndex41 = createEClass(41);
		createEReference(classIndex41, 84);
		createEReference(classIndex41, 85);

		classIndex42 = createEClass(42);
		createEAttribute(classIndex42, 67);
		createEAttribute(classIndex42, 68);
		createEAttribute(classIndex42, 69);

		classIndex43 = createEClass(43);
		createEReference(classIndex43, 109);

		classIndex44 = createEClass(44);
		createEAttribute(classIndex44, 94);
		createEAttribute(classIndex44, 95);

		classIndex45 = createEClass(45);

		classIndex46 = createEClass(46);
		createEReference(classIndex46, 96);

		classIndex47 = createEClass(47);
		createEAttribute(classIndex47, 92);
		createEAttribute(classIndex47, 93);
		createEAttribute(classIndex47, 94);
		createEAttribute(classIndex47, 95);
		createEAttribute(classIndex47, 96);

		classIndex48 = createEClass(48);
		createEReference(classIndex48, 101);

		classIndex49 = createEClass(49);
		createEAttribute(classIndex49, 56);
		createEAttribute(classIndex49, 57);
		createEReference(classIndex49, 58);
		createEReference(classIndex49, 59);
		createEAttribute(classIndex49, 60);
		createEAttribute(classIndex49, 61);
		createEAttribute(classIndex49, 62);
		createEOperation(classIndex49, 58);

		classIndex50 = createEClass(50);
		createEReference(classIndex50, 84);
		createEReference(classIndex50, 85);
		createEAttribute(classIndex50, 86);
		createEReference(classIndex50, 87);
		createEOperation(classIndex50, 72);

		classIndex51 = createEClass(51);

		classIndex52 = createEClass(52);
		createEReference(classIndex52, 69);
		createEAttribute(classIndex52, 70);
		createEAttribute(classIndex52, 71);
		createEAttribute(classIndex52, 72);

		classIndex53 = createEClass(53);
		createEAttribute(classIndex53, 91);

		classIndex54 = createEClass(54);
		createEReference(classIndex54, 84);
		createEReference(classIndex54, 85);

		classIndex55 = createEClass(55);

		classIndex56 = createEClass(56);
		createEReference(classIndex56, 95);

		classIndex57 = createEClass(57);

		classIndex58 = createEClass(58);
		createEAttribute(classIndex58, 91);
		createEAttribute(classIndex58, 92);

		classIndex59 = createEClass(59);
		createEReference(classIndex59, 84);
		createEReference(classIndex59, 85);
		createEReference(classIndex59, 86);
		createEAttribute(classIndex59, 87);
		createEAttribute(classIndex59, 88);
		createEAttribute(classIndex59, 89);
		createEAttribute(classIndex59, 90);

		classIndex60 = createEClass(60);
		createEAttribute(classIndex60, 93);
		createEAttribute(classIndex60, 94);
		createEAttribute(classIndex60, 95);
		createEAttribute(classIndex60, 96);
		createEAttribute(classIndex60, 97);
		createEAttribute(classIndex60, 98);
		createEAttribute(classIndex60, 99);
		createEAttribute(classIndex60, 100);
		createEAttribute(classIndex60, 101);
		createEReference(classIndex60, 102);
		createEAttribute(classIndex60, 103);
		createEAttribute(classIndex60, 104);
		createEAttribute(classIndex60, 105);
		createEAttribute(classIndex60, 106);
		createEOperation(classIndex60, 70);
		createEOperation(classIndex60, 71);
		createEOperation(classIndex60, 72);
		createEOperation(classIndex60, 73);
		createEOperation(classIndex60, 74);
		createEOperation(classIndex60, 75);

		classIndex61 = createEClass(61);
		createEReference(classIndex61, 67);
		createEOperation(classIndex61, 63);

		classIndex62 = createEClass(62);
		createEReference(classIndex62, 93);
		createEAttribute(classIndex62, 94);
		createEAttribute(classIndex62, 95);
		createEAttribute(classIndex62, 96);
		createEAttribute(classIndex62, 97);
		createEReference(classIndex62, 98);
		createEReference(classIndex62, 99);
		createEReference(classIndex62, 100);
		createEReference(classIndex62, 101);
		createEReference(classIndex62, 102);
		createEReference(classIndex62, 103);
		createEOperation(classIndex62, 72);
		createEOperation(classIndex62, 73);

		classIndex63 = createEClass(63);

		classIndex64 = createEClass(64);
		createEReference(classIndex64, 96);

		classIndex65 = createEClass(65);
		// Starts at 30, so this class inherits 30 features. Its local features run from 30 to 53
		// (24 IDs) and its operations from 49 to 57.
		createEAttribute(classIndex65, 30);
		createEReference(classIndex65, 31);
		createEReference(classIndex65, 32);
		createEAttribute(classIndex65, 33);
		createEAttribute(classIndex65, 34);
		createEAttribute(classIndex65, 35);
		createEAttribute(classIndex65, 36);
		createEAttribute(classIndex65, 37);
		createEAttribute(classIndex65, 38);
		createEReference(classIndex65, 39);
		createEAttribute(classIndex65, 40);
		createEAttribute(classIndex65, 41);
		createEAttribute(classIndex65, 42);
		createEReference(classIndex65, 43);
		createEAttribute(classIndex65, 44);
		createEAttribute(classIndex65, 45);
		createEReference(classIndex65, 46);
		createEReference(classIndex65, 47);
		createEReference(classIndex65, 48);
		createEReference(classIndex65, 49);
		createEAttribute(classIndex65, 50);
		createEAttribute(classIndex65, 51);
		createEAttribute(classIndex65, 52);
		createEReference(classIndex65, 53);
		createEOperation(classIndex65, 49);
		createEOperation(classIndex65, 50);
		createEOperation(classIndex65, 51);
		createEOperation(classIndex65, 52);
		createEOperation(classIndex65, 53);
		createEOperation(classIndex65, 54);
		createEOperation(classIndex65, 55);
		createEOperation(classIndex65, 56);
		createEOperation(classIndex65, 57);

		classIndex66 = createEClass(66);
		createEReference(classIndex66, 95);

		classIndex67 = createEClass(67);
		// Attributes only, 67 to 90 (24 IDs), followed by operations 63 to 69.
		createEAttribute(classIndex67, 67);
		createEAttribute(classIndex67, 68);
		createEAttribute(classIndex67, 69);
		createEAttribute(classIndex67, 70);
		createEAttribute(classIndex67, 71);
		createEAttribute(classIndex67, 72);
		createEAttribute(classIndex67, 73);
		createEAttribute(classIndex67, 74);
		createEAttribute(classIndex67, 75);
		createEAttribute(classIndex67, 76);
		createEAttribute(classIndex67, 77);
		createEAttribute(classIndex67, 78);
		createEAttribute(classIndex67, 79);
		createEAttribute(classIndex67, 80);
		createEAttribute(classIndex67, 81);
		createEAttribute(classIndex67, 82);
		createEAttribute(classIndex67, 83);
		createEAttribute(classIndex67, 84);
		createEAttribute(classIndex67, 85);
		createEAttribute(classIndex67, 86);
		createEAttribute(classIndex67, 87);
		createEAttribute(classIndex67, 88);
		createEAttribute(classIndex67, 89);
		createEAttribute(classIndex67, 90);
		createEOperation(classIndex67, 63);
		createEOperation(classIndex67, 64);
		createEOperation(classIndex67, 65);
		createEOperation(classIndex67, 66);
		createEOperation(classIndex67, 67);
		createEOperation(classIndex67, 68);
		createEOperation(classIndex67, 69);

		classIndex68 = createEClass(68);
		// The features run from 101 to 118 (18 IDs) and the operations from 72 to 92 (21).
		createEReference(classIndex68, 101);
		createEAttribute(classIndex68, 102);
		createEAttribute(classIndex68, 103);
		createEReference(classIndex68, 104);
		createEReference(classIndex68, 105);
		createEReference(classIndex68, 106);
		createEReference(classIndex68, 107);
		createEReference(classIndex68, 108);
		createEReference(classIndex68, 109);
		createEReference(classIndex68, 110);
		createEReference(classIndex68, 111);
		createEAttribute(classIndex68, 112);
		createEAttribute(classIndex68, 113);
		createEAttribute(classIndex68, 114);
		createEAttribute(classIndex68, 115);
		createEAttribute(classIndex68, 116);
		createEAttribute(classIndex68, 117);
		createEAttribute(classIndex68, 118);
		createEOperation(classIndex68, 72);
		createEOperation(classIndex68, 73);
		createEOperation(classIndex68, 74);
		createEOperation(classIndex68, 75);
		createEOperation(classIndex68, 76);
		createEOperation(classIndex68, 77);
		createEOperation(classIndex68, 78);
		createEOperation(classIndex68, 79);
		createEOperation(classIndex68, 80);
		createEOperation(classIndex68, 81);
		createEOperation(classIndex68, 82);
		createEOperation(classIndex68, 83);
		createEOperation(classIndex68, 84);
		createEOperation(classIndex68, 85);
		createEOperation(classIndex68, 86);
		createEOperation(classIndex68, 87);
		createEOperation(classIndex68, 88);
		createEOperation(classIndex68, 89);
		createEOperation(classIndex68, 90);
		createEOperation(classIndex68, 91);
		createEOperation(classIndex68, 92);

		classIndex69 = createEClass(69);
		createEAttribute(classIndex69, 55);
		createEAttribute(classIndex69, 56);
		createEAttribute(classIndex69, 57);
		createEAttribute(classIndex69, 58);
		createEAttribute(classIndex69, 59);
		createEAttribute(classIndex69, 60);
		createEAttribute(classIndex69, 61);
		createEOperation(classIndex69, 58);

		classIndex70 = createEClass(70);

		classIndex71 = createEClass(71);

		classIndex72 = createEClass(72);
		createEAttribute(classIndex72, 94);
		createEAttribute(classIndex72, 95);
		createEAttribute(classIndex72, 96);
		createEAttribute(classIndex72, 97);
		createEAttribute(classIndex72, 98);
		createEAttribute(classIndex72, 99);
		createEOperation(classIndex72, 71);
		createEOperation(classIndex72, 72);

		classIndex73 = createEClass(73);
		createEAttribute(classIndex73, 153);
		createEAttribute(classIndex73, 154);
		createEAttribute(classIndex73, 155);
		createEAttribute(classIndex73, 156);
		createEOperation(classIndex73, 99);
		createEOperation(classIndex73, 100);

		classIndex74 = createEClass(74);
		createEReference(classIndex74, 84);
		createEReference(classIndex74, 85);
		createEOperation(classIndex74, 72);
		createEOperation(classIndex74, 73);

		classIndex75 = createEClass(75);
		createEAttribute(classIndex75, 91);
		createEOperation(classIndex75, 70);

		classIndex76 = createEClass(76);

		classIndex77 = createEClass(77);
		createEAttribute(classIndex77, 92);
		createEAttribute(classIndex77, 93);
		createEAttribute(classIndex77, 94);
		createEAttribute(classIndex77, 95);
		createEAttribute(classIndex77, 96);
		createEAttribute(classIndex77, 97);
		createEAttribute(classIndex77, 98);
		createEAttribute(classIndex77, 99);
		createEAttribute(classIndex77, 100);
		createEAttribute(classIndex77, 101);
		createEReference(classIndex77, 102);
		createEReference(classIndex77, 103);
		createEReference(classIndex77, 104);
		createEOperation(classIndex77, 72);

		classIndex78 = createEClass(78);
		createEReference(classIndex78, 91);
		createEAttribute(classIndex78, 92);
		createEAttribute(classIndex78, 93);
		createEAttribute(classIndex78, 94);
		createEAttribute(classIndex78, 95);
		createEAttribute(classIndex78, 96);
		createEAttribute(classIndex78, 97);
		createEAttribute(classIndex78, 98);
		createEAttribute(classIndex78, 99);
		createEAttribute(classIndex78, 100);
		createEOperation(classIndex78, 70);
		createEOperation(classIndex78, 71);

		classIndex79 = createEClass(79);
		// Feature 0 again, so there are no inherited features. It is a single-attribute class at
		// the root of its numbering.
		createEAttribute(classIndex79, 0);

		classIndex80 = createEClass(80);
		createEAttribute(classIndex80, 0);

		classIndex81 = createEClass(81);

		classIndex82 = createEClass(82);
		createEAttribute(classIndex82, 93);
		createEAttribute(classIndex82, 94);
		createEAttribute(classIndex82, 95);
		createEAttribute(classIndex82, 96);
		createEAttribute(classIndex82, 97);
		createEAttribute(classIndex82, 98);
		createEAttribute(classIndex82, 99);
		createEAttribute(classIndex82, 100);
		createEOperation(classIndex82, 71);

		classIndex83 = createEClass(83);
		createEAttribute(classIndex83, 0);
		// Three attributes, 0, 1 and 2, all local, with nothing inherited.
		createEAttribute(classIndex83, 1);
		createEAttribute(classIndex83, 2);

		classIndex84 = createEClass(84);
		createEReference(classIndex84, 92);
		createEAttribute(classIndex84, 93);
		createEAttribute(classIndex84, 94);
		createEAttribute(classIndex84, 95);
		createEAttribute(classIndex84, 96);
		createEAttribute(classIndex84, 97);
		createEAttribute(classIndex84, 98);
		createEAttribute(classIndex84, 99);
		createEOperation(classIndex84, 71);
		createEOperation(classIndex84, 72);
		createEOperation(classIndex84, 73);
		createEOperation(classIndex84, 74);
		createEOperation(classIndex84, 75);
		createEOperation(classIndex84, 76);
		createEOperation(classIndex84, 77);
		createEOperation(classIndex84, 78);

		// Classifier slot 85. The features run from 57 to 67 (11 IDs) and the operations from 58
		// to 66 (9).
		baseClass = createEClass(85);
		createEAttribute(baseClass, 57);
		createEReference(baseClass, 58);
		createEAttribute(baseClass, 59);
		createEAttribute(baseClass, 60);
		createEAttribute(baseClass, 61);
		createEAttribute(baseClass, 62);
		createEAttribute(baseClass, 63);
		createEAttribute(baseClass, 64);
		createEReference(baseClass, 65);
		createEAttribute(baseClass, 66);
		createEReference(baseClass, 67);
		createEOperation(baseClass, 58);
		createEOperation(baseClass, 59);
		createEOperation(baseClass, 60);
		createEOperation(baseClass, 61);
		createEOperation(baseClass, 62);
		createEOperation(baseClass, 63);
		createEOperation(baseClass, 64);
		createEOperation(baseClass, 65);
		createEOperation(baseClass, 66);

		classIndex86 = createEClass(86);
		createEAttribute(classIndex86, 0);

		classIndex87 = createEClass(87);
		createEReference(classIndex87, 105);
		createEReference(classIndex87, 106);
		createEOperation(classIndex87, 73);
		createEOperation(classIndex87, 74);
		createEOperation(classIndex87, 75);

		classIndex88 = createEClass(88);
		createEAttribute(classIndex88, 62);
		createEOperation(classIndex88, 59);

		classIndex89 = createEClass(89);
		createEReference(classIndex89, 91);
		createEAttribute(classIndex89, 92);
		createEAttribute(classIndex89, 93);
		createEAttribute(classIndex89, 94);
		createEReference(classIndex89, 95);
		createEOperation(classIndex89, 70);
		createEOperation(classIndex89, 71);
		createEOperation(classIndex89, 72);
		createEOperation(classIndex89, 73);
		createEOperation(classIndex89, 74);

		classIndex90 = createEClass(90);
		// Starts at 9, so 9 features are inherited. The local features run from 9 to 29 (21 IDs)
		// and the operations from 14 to 48 (35).
		createEAttribute(classIndex90, 9);
		createEAttribute(classIndex90, 10);
		createEReference(classIndex90, 11);
		createEReference(classIndex90, 12);
		createEAttribute(classIndex90, 13);
		createEReference(classIndex90, 14);
		createEReference(classIndex90, 15);
		createEReference(classIndex90, 16);
		createEReference(classIndex90, 17);
		createEAttribute(classIndex90, 18);
		createEAttribute(classIndex90, 19);
		createEAttribute(classIndex90, 20);
		createEAttribute(classIndex90, 21);
		createEAttribute(classIndex90, 22);
		createEAttribute(classIndex90, 23);
		createEReference(classIndex90, 24);
		createEAttribute(classIndex90, 25);
		createEAttribute(classIndex90, 26);
		createEAttribute(classIndex90, 27);
		createEAttribute(classIndex90, 28);
		createEAttribute(classIndex90, 29);
		createEOperation(classIndex90, 14);
		createEOperation(classIndex90, 15);
		createEOperation(classIndex90, 16);
		createEOperation(classIndex90, 17);
		createEOperation(classIndex90, 18);
		createEOperation(classIndex90, 19);
		createEOperation(classIndex90, 20);
		createEOperation(classIndex90, 21);
		createEOperation(classIndex90, 22);
		createEOperation(classIndex90, 23);
		createEOperation(classIndex90, 24);
		createEOperation(classIndex90, 25);
		createEOperation(classIndex90, 26);
		createEOperation(classIndex90, 27);
		createEOperation(classIndex90, 28);
		createEOperation(classIndex90, 29);
		createEOperation(classIndex90, 30);
		createEOperation(classIndex90, 31);
		createEOperation(classIndex90, 32);
		createEOperation(classIndex90, 33);
		createEOperation(classIndex90, 34);
		createEOperation(classIndex90, 35);
		createEOperation(classIndex90, 36);
		createEOperation(classIndex90, 37);
		createEOperation(classIndex90, 38);
		createEOperation(classIndex90, 39);
		createEOperation(classIndex90, 40);
		createEOperation(classIndex90, 41);
		createEOperation(classIndex90, 42);
		createEOperation(classIndex90, 43);
		createEOperation(classIndex90, 44);
		createEOperation(classIndex90, 45);
		createEOperation(classIndex90, 46);
		createEOperation(classIndex90, 47);
		createEOperation(classIndex90, 48);

		classIndex91 = createEClass(91);
		createEReference(classIndex91, 67);
		createEOperation(classIndex91, 63);

		classIndex92 = createEClass(92);

		classIndex93 = createEClass(93);
		createEAttribute(classIndex93, 93);
		createEAttribute(classIndex93, 94);

		classIndex94 = createEClass(94);
		createEAttribute(classIndex94, 91);
		createEOperation(classIndex94, 70);
		createEOperation(classIndex94, 71);

		classIndex95 = createEClass(95);

		classIndex96 = createEClass(96);
		createEAttribute(classIndex96, 55);
		createEAttribute(classIndex96, 56);
		createEAttribute(classIndex96, 57);
		createEAttribute(classIndex96, 58);
		createEAttribute(classIndex96, 59);
		createEAttribute(classIndex96, 60);
		createEAttribute(classIndex96, 61);
		createEAttribute(classIndex96, 62);
		createEAttribute(classIndex96, 63);
		createEAttribute(classIndex96, 64);
		createEAttribute(classIndex96, 65);
		createEAttribute(classIndex96, 66);
		createEOperation(classIndex96, 58);
		createEOperation(classIndex96, 59);
		createEOperation(classIndex96, 60);
		createEOperation(classIndex96, 61);
		createEOperation(classIndex96, 62);

		classIndex97 = createEClass(97);
		createEAttribute(classIndex97, 0);

		classIndex98 = createEClass(98);
		createEAttribute(classIndex98, 0);

		classIndex99 = createEClass(99);
		createEAttribute(classIndex99, 0);

		classIndex100 = createEClass(100);
		createEAttribute(classIndex100, 97);

		classIndex101 = createEClass(101);
		// The features run from 68 to 72 and the single operation is 64, after 64 inherited
		// operations.
		createEReference(classIndex101, 68);
		createEAttribute(classIndex101, 69);
		createEAttribute(classIndex101, 70);
		createEAttribute(classIndex101, 71);
		createEReference(classIndex101, 72);
		createEOperation(classIndex101, 64);

		classIndex102 = createEClass(102);
		// The features run from 67 to 100 (34 IDs) and the operations from 63 to 82 (20).
		createEAttribute(classIndex102, 67);
		createEReference(classIndex102, 68);
		createEReference(classIndex102, 69);
		createEReference(classIndex102, 70);
		createEReference(classIndex102, 71);
		createEReference(classIndex102, 72);
		createEReference(classIndex102, 73);
		createEReference(classIndex102, 74);
		createEReference(classIndex102, 75);
		createEReference(classIndex102, 76);
		createEAttribute(classIndex102, 77);
		createEAttribute(classIndex102, 78);
		createEReference(classIndex102, 79);
		createEAttribute(classIndex102, 80);
		createEAttribute(classIndex102, 81);
		createEReference(classIndex102, 82);
		createEAttribute(classIndex102, 83);
		createEAttribute(classIndex102, 84);
		createEReference(classIndex102, 85);
		createEReference(classIndex102, 86);
		createEAttribute(classIndex102, 87);
		createEReference(classIndex102, 88);
		createEReference(classIndex102, 89);
		createEAttribute(classIndex102, 90);
		createEAttribute(classIndex102, 91);
		createEAttribute(classIndex102, 92);
		createEAttribute(classIndex102, 93);
		createEAttribute(classIndex102, 94);
		createEAttribute(classIndex102, 95);
		createEReference(classIndex102, 96);
		createEReference(classIndex102, 97);
		createEAttribute(classIndex102, 98);
		createEReference(classIndex102, 99);
		createEReference(classIndex102, 100);
		createEOperation(classIndex102, 63);
		createEOperation(classIndex102, 64);
		createEOperation(classIndex102, 65);
		createEOperation(classIndex102, 66);
		createEOperation(classIndex102, 67);
		createEOperation(classIndex102, 68);
		createEOperation(classIndex102, 69);
		createEOperation(classIndex102, 70);
		createEOperation(classIndex102, 71);
		createEOperation(classIndex102, 72);
		createEOperation(classIndex102, 73);
		createEOperation(classIndex102, 74);
		createEOperation(classIndex102, 75);
		createEOperation(classIndex102, 76);
		createEOperation(classIndex102, 77);
		createEOperation(classIndex102, 78);
		createEOperation(classIndex102, 79);
		createEOperation(classIndex102, 80);
		createEOperation(classIndex102, 81);
		createEOperation(classIndex102, 82);

		classIndex103 = createEClass(103);
		// The features run from 89 to 104 (16 IDs), then operations 72 to 78.
		createEAttribute(classIndex103, 89);
		createEReference(classIndex103, 90);
		createEAttribute(classIndex103, 91);
		createEAttribute(classIndex103, 92);
		createEAttribute(classIndex103, 93);
		createEAttribute(classIndex103, 94);
		createEAttribute(classIndex103, 95);
		createEAttribute(classIndex103, 96);
		createEAttribute(classIndex103, 97);
		createEAttribute(classIndex103, 98);
		createEReference(classIndex103, 99);
		createEReference(classIndex103, 100);
		createEReference(classIndex103, 101);
		createEAttribute(classIndex103, 102);
		createEAttribute(classIndex103, 103);
		createEReference(classIndex103, 104);
		createEOperation(classIndex103, 72);
		createEOperation(classIndex103, 73);
		createEOperation(classIndex103, 74);
		createEOperation(classIndex103, 75);
		createEOperation(classIndex103, 76);
		createEOperation(classIndex103, 77);
		createEOperation(classIndex103, 78);

		classIndex104 = createEClass(104);
		createEReference(classIndex104, 95);

		// Classifier slot 105 takes the field name attributeOwner. Attribute 92 and reference 93
		// follow 92 inherited features.
		attributeOwner = createEClass(105);
		createEAttribute(attributeOwner, 92);
		createEReference(attributeOwner, 93);
		createEOperation(attributeOwner, 71);

		classIndex106 = createEClass(106);
		// The features run from 94 to 108 (15 IDs) and the operations from 73 to 84 (12).
		createEAttribute(classIndex106, 94);
		createEAttribute(classIndex106, 95);
		createEAttribute(classIndex106, 96);
		createEAttribute(classIndex106, 97);
		createEAttribute(classIndex106, 98);
		createEAttribute(classIndex106, 99);
		createEAttribute(classIndex106, 100);
		createEAttribute(classIndex106, 101);
		createEAttribute(classIndex106, 102);
		createEAttribute(classIndex106, 103);
		createEAttribute(classIndex106, 104);
		createEReference(classIndex106, 105);
		createEAttribute(classIndex106, 106);
		createEAttribute(classIndex106, 107);
		createEAttribute(classIndex106, 108);
		createEOperation(classIndex106, 73);
		createEOperation(classIndex106, 74);
		createEOperation(classIndex106, 75);
		createEOperation(classIndex106, 76);
		createEOperation(classIndex106, 77);
		createEOperation(classIndex106, 78);
		createEOperation(classIndex106, 79);
		createEOperation(classIndex106, 80);
		createEOperation(classIndex106, 81);
		createEOperation(classIndex106, 82);
		createEOperation(classIndex106, 83);
		createEOperation(classIndex106, 84);

		classIndex107 = createEClass(107);
		createEReference(classIndex107, 91);
		createEAttribute(classIndex107, 92);
		createEOperation(classIndex107, 70);
		createEOperation(classIndex107, 71);

		classIndex108 = createEClass(108);
		// Reference ID 1 with no local feature 0 means exactly one feature is inherited.
		createEReference(classIndex108, 1);

		classIndex109 = createEClass(109);
		createEAttribute(classIndex109, 109);
		createEAttribute(classIndex109, 110);

		classIndex110 = createEClass(110);
		createEAttribute(classIndex110, 0);

		classIndex111 = createEClass(111);
		createEAttribute(classIndex111, 55);
		createEAttribute(classIndex111, 56);

		classIndex112 = createEClass(112);
		createEReference(classIndex112, 84);
		createEOperation(classIndex112, 72);

		classIndex113 = createEClass(113);
		createEAttribute(classIndex113, 91);

		classIndex114 = createEClass(114);
		createEReference(classIndex114, 55);
		createEReference(classIndex114, 56);
		createEAttribute(classIndex114, 57);
		createEOperation(classIndex114, 58);

		classIndex115 = createEClass(115);

		classIndex116 = createEClass(116);
		createEAttribute(classIndex116, 84);
		createEAttribute(classIndex116, 85);
		createEReference(classIndex116, 86);
		createEOperation(classIndex116, 72);

		classIndex117 = createEClass(117);

		classIndex118 = createEClass(118);
		// Attributes run from 153 to 163 (11 IDs) and operations from 99 to 100.
		createEAttribute(classIndex118, 153);
		createEAttribute(classIndex118, 154);
		createEAttribute(classIndex118, 155);
		createEAttribute(classIndex118, 156);
		createEAttribute(classIndex118, 157);
		createEAttribute(classIndex118, 158);
		createEAttribute(classIndex118, 159);
		createEAttribute(classIndex118, 160);
		createEAttribute(classIndex118, 161);
		createEAttribute(classIndex118, 162);
		createEAttribute(classIndex118, 163);
		createEOperation(classIndex118, 99);
		createEOperation(classIndex118, 100);

		classIndex119 = createEClass(119);

		classIndex120 = createEClass(120);
		// Attribute 0 and reference 1 are both local, with nothing inherited.
		createEAttribute(classIndex120, 0);
		createEReference(classIndex120, 1);

		classIndex121 = createEClass(121);
		createEAttribute(classIndex121, 0);
		createEAttribute(classIndex121, 1);

		classIndex122 = createEClass(122);
		// Starts at 13, so 13 features are inherited. The features run from 13 to 18 and the
		// operations from 14 to 18.
		createEReference(classIndex122, 13);
		createEAttribute(classIndex122, 14);
		createEAttribute(classIndex122, 15);
		createEAttribute(classIndex122, 16);
		createEReference(classIndex122, 17);
		createEAttribute(classIndex122, 18);
		createEOperation(classIndex122, 14);
		createEOperation(classIndex122, 15);
		createEOperation(classIndex122, 16);
		createEOperation(classIndex122, 17);
		createEOperation(classIndex122, 18);

		classIndex123 = createEClass(123);

		// Slot 124 has no local members. It is still created here so that slot 125 follows.
		anchorClass = createEClass(124);

		classIndex125 = createEClass(125);
		// Features 19 to 24 follow 19 inherited features. The operation is 19, after 19 inherited
		// operations.
		createEReference(classIndex125, 19);
		createEAttribute(classIndex125, 20);
		createEAttribute(classIndex125, 21);
		createEAttribute(classIndex125, 22);
		createEAttribute(classIndex125, 23);
		createEAttribute(classIndex125, 24);
		createEOperation(classIndex125, 19);

		classIndex126 = createEClass(126);

		// Slot 127 has no local members and keeps the classifier sequence unbroken.
		boundsClass = createEClass(127);

		classIndex128 = createEClass(128);

		classIndex129 = createEClass(129);

		classIndex130 = createEClass(130);
		createEReference(classIndex130, 19);

		classIndex131 = createEClass(131);
		createEReference(classIndex131, 19);
		createEAttribute(classIndex131, 20);
		createEAttribute(classIndex131, 21);
		createEAttribute(classIndex131, 22);

		actionClass = createEClass(132);
		// Attributes 25 to 27 follow 25 inherited features, and operation 20 follows 20 inherited
		// operations.
		createEAttribute(actionClass, 25);
		createEAttribute(actionClass, 26);
		createEAttribute(actionClass, 27);
		createEOperation(actionClass, 20);

		classIndex133 = createEClass(133);
		createEAttribute(classIndex133, 25);
		createEAttribute(classIndex133, 26);

		classIndex134 = createEClass(134);

		classIndex135 = createEClass(135);
		createEReference(classIndex135, 84);
		createEReference(classIndex135, 85);

		// Create data types
		collectionEDataType = createEDataType(136);
		// Data type IDs continue the classifier count without a gap, 136 to 146, which makes 11
		// data types. Each createEDataType appends to the same classifier list as the classes.
		dataTypeIndex137 = createEDataType(137);
		booleanType = createEDataType(138);
		dataTypeIndex139 = createEDataType(139);
		dataTypeIndex140 = createEDataType(140);
		dataTypeIndex141 = createEDataType(141);
		colorType = createEDataType(142);
		dataTypeIndex143 = createEDataType(143);
		colorEDataType = createEDataType(144);
		dataTypeIndex145 = createEDataType(145);
		dataTypeIndex146 = createEDataType(146);
	}

	/**
	 * Starts false and turns true on the first createPackageContents call. After that it is never
	 * reset, so the package contents are built at most once per instance.
	 */
	private boolean initialized2 = false;

	private boolean initialized = false;
}
