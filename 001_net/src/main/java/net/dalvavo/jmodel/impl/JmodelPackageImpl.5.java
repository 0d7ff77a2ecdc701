package net.dalvavo.jmodel.impl;
import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implementation of JmodelPackage that hands out the model's EClass objects and their features and
 * operations. Every feature or operation getter looks its result up by position in a list held by
 * the EClass, so the order of those lists is a contract that all the getters below depend on.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage{
    /**
     * Every EClass field starts as null and is read without a check. Calling a getter while its
     * field is still null throws a NullPointerException, not a null result.
     */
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
    /**
     * All baseClass getters read fixed positions. getEStructuralFeatures counts only the features
     * declared on baseClass itself, not inherited ones. Adding, removing or reordering a feature
     * before position 10 moves every later getter onto a different entry.
     */
    @Override
    public EAttribute getBaseAttribute3() {
        // The cast relies on the entry at index 3 being an EAttribute. If an EReference sits
        // there, this throws ClassCastException. If the list has 3 or fewer entries, List.get
        // throws IndexOutOfBoundsException.
        return (EAttribute)baseClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getBaseAttribute4() {
        return (EAttribute)baseClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getBaseAttribute5() {
        return (EAttribute)baseClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getBaseAttribute6() {
        return (EAttribute)baseClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getBaseAttribute7() {
        return (EAttribute)baseClass.getEStructuralFeatures().get(7);
    }

    /**
     * Attributes and references share the one feature list, so index 8 is a reference between
     * attributes 7 and 9. Only the declared order fixes which kind each position holds.
     */
    @Override
    public EReference getBaseReference8() {
        return (EReference)baseClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getBaseAttribute9() {
        return (EAttribute)baseClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EReference getBaseReference10() {
        return (EReference)baseClass.getEStructuralFeatures().get(10);
    }

    /**
     * Operations are kept in a list separate from features, so their positions restart at 0. Base
     * operation 0 and base attribute 3 are unrelated entries.
     */
    @Override
    public EOperation getBaseOperation0() {
        return (EOperation)baseClass.getEOperations().get(0);
    }

    @Override
    public EOperation getBaseOperation1() {
        return (EOperation)baseClass.getEOperations().get(1);
    }

    @Override
    public EOperation getBaseOperation2() {
        return (EOperation)baseClass.getEOperations().get(2);
    }

    @Override
    public EOperation getBaseOperation3() {
        return (EOperation)baseClass.getEOperations().get(3);
    }

    @Override
    public EOperation getBaseOperation4() {
        return (EOperation)baseClass.getEOperations().get(4);
    }

    @Override
    public EOperation getBaseOperation5() {
        return (EOperation)baseClass.getEOperations().get(5);
    }

    @Override
    public EOperation getBaseOperation6() {
        return (EOperation)baseClass.getEOperations().get(6);
    }

    @Override
    public EOperation getBaseOperation7() {
        return (EOperation)baseClass.getEOperations().get(7);
    }

    @Override
    public EOperation getBaseOperation8() {
        return (EOperation)baseClass.getEOperations().get(8);
    }
    /**
     * classIndex86 is returned as it is, so this gives null while the field still holds its
     * initial value.
     */
    @Override
    public EClass getRefClass() {
        return classIndex86;
    }

    @Override
    public EAttribute getRefAttribute0() {
        return (EAttribute)classIndex86.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLinkClass2() {
        return classIndex87;
    }

    /**
     * Two references sit at feature positions 0 and 1 of classIndex87. The digits at the end of
     * these getter names do not give the position; only the argument to get does.
     */
    @Override
    public EReference getLinkReference02() {
        return (EReference)classIndex87.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getLinkReference1() {
        return (EReference)classIndex87.getEStructuralFeatures().get(1);
    }

    @Override
    public EOperation getLinkOperation02() {
        return (EOperation)classIndex87.getEOperations().get(0);
    }

    /**
     * This returns operation 1, the middle of the three operations read from classIndex87,
     * although the name ends in 110.
     */
    @Override
    public EOperation getLinkOperation110() {
        return (EOperation)classIndex87.getEOperations().get(1);
    }

    @Override
    public EOperation getLinkOperation22() {
        return (EOperation)classIndex87.getEOperations().get(2);
    }

    @Override
    public EClass getTagClass() {
        return classIndex88;
    }

    @Override
    public EAttribute getTagAttribute0() {
        return (EAttribute)classIndex88.getEStructuralFeatures().get(0);
    }

    @Override
    public EOperation getTagOperation0() {
        return (EOperation)classIndex88.getEOperations().get(0);
    }

    @Override
    public EClass getPortClass() {
        return classIndex89;
    }

    @Override
    public EReference getPortReference0() {
        return (EReference)classIndex89.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getPortAttribute1() {
        return (EAttribute)classIndex89.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getPortAttribute2() {
        return (EAttribute)classIndex89.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getPortAttribute3() {
        return (EAttribute)classIndex89.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getPortReference4() {
        return (EReference)classIndex89.getEStructuralFeatures().get(4);
    }

    @Override
    public EOperation getPortOperation0() {
        return (EOperation)classIndex89.getEOperations().get(0);
    }

    @Override
    public EOperation getPortOperation1() {
        return (EOperation)classIndex89.getEOperations().get(1);
    }

    @Override
    public EOperation getPortOperation2() {
        return (EOperation)classIndex89.getEOperations().get(2);
    }

    @Override
    public EOperation getPortOperation3() {
        return (EOperation)classIndex89.getEOperations().get(3);
    }

    @Override
    public EOperation getPortOperation4() {
        return (EOperation)classIndex89.getEOperations().get(4);
    }

    /**
     * classIndex90 has the longest lists read here: features 0 to 20, which is 21 entries, and
     * operations 0 to 34, which is 35 entries. Inserting a feature at position 2 would make
     * getDiagramReference2 cast the new entry and push the old reference to index 3.
     * getDiagramAttribute4 would then get that reference and throw ClassCastException.
     */
    @Override
    public EClass getDiagramClass() {
        return classIndex90;
    }

    @Override
    public EAttribute getDiagramAttribute0() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getDiagramAttribute1() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getDiagramReference2() {
        return (EReference)classIndex90.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getDiagramReference3() {
        return (EReference)classIndex90.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getDiagramAttribute4() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getDiagramReference5() {
        return (EReference)classIndex90.getEStructuralFeatures().get(5);
    }

    @Override
    public EReference getDiagramReference6() {
        return (EReference)classIndex90.getEStructuralFeatures().get(6);
    }

    @Override
    public EReference getDiagramReference7() {
        return (EReference)classIndex90.getEStructuralFeatures().get(7);
    }

    @Override
    public EReference getDiagramReference8() {
        return (EReference)classIndex90.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getDiagramAttribute9() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getDiagramAttribute10() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(10);
    }

    @Override
    public EAttribute getDiagramAttribute11() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(11);
    }

    @Override
    public EAttribute getDiagramAttribute12() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(12);
    }

    @Override
    public EAttribute getDiagramAttribute13() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(13);
    }

    @Override
    public EAttribute getDiagramAttribute14() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(14);
    }

    @Override
    public EReference getDiagramReference15() {
        return (EReference)classIndex90.getEStructuralFeatures().get(15);
    }

    @Override
    public EAttribute getDiagramAttribute16() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(16);
    }

    @Override
    public EAttribute getDiagramAttribute17() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(17);
    }

    @Override
    public EAttribute getDiagramAttribute18() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(18);
    }

    @Override
    public EAttribute getDiagramAttribute19() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(19);
    }

    @Override
    public EAttribute getDiagramAttribute20() {
        return (EAttribute)classIndex90.getEStructuralFeatures().get(20);
    }

    @Override
    public EOperation getDiagramOperation0() {
        return (EOperation)classIndex90.getEOperations().get(0);
    }

    @Override
    public EOperation getDiagramOperation1() {
        return (EOperation)classIndex90.getEOperations().get(1);
    }

    @Override
    public EOperation getDiagramOperation2() {
        return (EOperation)classIndex90.getEOperations().get(2);
    }

    @Override
    public EOperation getDiagramOperation3() {
        return (EOperation)classIndex90.getEOperations().get(3);
    }

    @Override
    public EOperation getDiagramOperation4() {
        return (EOperation)classIndex90.getEOperations().get(4);
    }

    @Override
    public EOperation getDiagramOperation5() {
        return (EOperation)classIndex90.getEOperations().get(5);
    }

    @Override
    public EOperation getDiagramOperation6() {
        return (EOperation)classIndex90.getEOperations().get(6);
    }

    @Override
    public EOperation getDiagramOperation7() {
        return (EOperation)classIndex90.getEOperations().get(7);
    }

    @Override
    public EOperation getDiagramOperation8() {
        return (EOperation)classIndex90.getEOperations().get(8);
    }

    @Override
    public EOperation getDiagramOperation9() {
        return (EOperation)classIndex90.getEOperations().get(9);
    }

    @Override
    public EOperation getDiagramOperation10() {
        return (EOperation)classIndex90.getEOperations().get(10);
    }

    @Override
    public EOperation getDiagramOperation11() {
        return (EOperation)classIndex90.getEOperations().get(11);
    }

    @Override
    public EOperation getDiagramOperation12() {
        return (EOperation)classIndex90.getEOperations().get(12);
    }

    @Override
    public EOperation getDiagramOperation13() {
        return (EOperation)classIndex90.getEOperations().get(13);
    }

    @Override
    public EOperation getDiagramOperation14() {
        return (EOperation)classIndex90.getEOperations().get(14);
    }

    @Override
    public EOperation getDiagramOperation15() {
        return (EOperation)classIndex90.getEOperations().get(15);
    }

    @Override
    public EOperation getDiagramOperation16() {
        return (EOperation)classIndex90.getEOperations().get(16);
    }

    @Override
    public EOperation getDiagramOperation17() {
        return (EOperation)classIndex90.getEOperations().get(17);
    }

    @Override
    public EOperation getDiagramOperation18() {
        return (EOperation)classIndex90.getEOperations().get(18);
    }

    /**
     * The getter for operation 19 is declared further down, after operation 34. Where a method
     * appears in this file has no effect, because only the index passed to get decides the result.
     */
    @Override
    public EOperation getDiagramOperation20() {
        return (EOperation)classIndex90.getEOperations().get(20);
    }

    @Override
    public EOperation getDiagramOperation21() {
        return (EOperation)classIndex90.getEOperations().get(21);
    }

    @Override
    public EOperation getDiagramOperation22() {
        return (EOperation)classIndex90.getEOperations().get(22);
    }

    @Override
    public EOperation getDiagramOperation23() {
        return (EOperation)classIndex90.getEOperations().get(23);
    }

    @Override
    public EOperation getDiagramOperation24() {
        return (EOperation)classIndex90.getEOperations().get(24);
    }

    @Override
    public EOperation getDiagramOperation25() {
        return (EOperation)classIndex90.getEOperations().get(25);
    }

    @Override
    public EOperation getDiagramOperation26() {
        return (EOperation)classIndex90.getEOperations().get(26);
    }

    @Override
    public EOperation getDiagramOperation27() {
        return (EOperation)classIndex90.getEOperations().get(27);
    }

    @Override
    public EOperation getDiagramOperation28() {
        return (EOperation)classIndex90.getEOperations().get(28);
    }

    @Override
    public EOperation getDiagramOperation29() {
        return (EOperation)classIndex90.getEOperations().get(29);
    }

    @Override
    public EOperation getDiagramOperation30() {
        return (EOperation)classIndex90.getEOperations().get(30);
    }

    @Override
    public EOperation getDiagramOperation31() {
        return (EOperation)classIndex90.getEOperations().get(31);
    }

    @Override
    public EOperation getDiagramOperation32() {
        return (EOperation)classIndex90.getEOperations().get(32);
    }

    @Override
    public EOperation getDiagramOperation33() {
        return (EOperation)classIndex90.getEOperations().get(33);
    }

    @Override
    public EOperation getDiagramOperation34() {
        return (EOperation)classIndex90.getEOperations().get(34);
    }

    /**
     * The index here, 19, fills the gap between the getters for 18 and 20. Its place after 34 in
     * the file does not change which operation it returns.
     */
    @Override
    public EOperation getDiagramOperation19() {
        return (EOperation)classIndex90.getEOperations().get(19);
    }

    @Override
    public EClass getNoteClass() {
        return classIndex91;
    }

    @Override
    public EReference getNoteReference0() {
        return (EReference)classIndex91.getEStructuralFeatures().get(0);
    }

    @Override
    public EOperation getNoteOperation0() {
        return (EOperation)classIndex91.getEOperations().get(0);
    }

    /**
     * Only the EClass is exposed for classIndex92. No getter here reads its features or
     * operations, so their order is not pinned by this class.
     */
    @Override
    public EClass getNoteGroupClass() {
        return classIndex92;
    }

    @Override
    public EClass getTextClass() {
        return classIndex93;
    }

    @Override
    public EAttribute getTextAttribute0() {
        return (EAttribute)classIndex93.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getTextAttribute1() {
        return (EAttribute)classIndex93.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getLabelClass() {
        return classIndex94;
    }

    @Override
    public EAttribute getLabelAttribute0() {
        return (EAttribute)classIndex94.getEStructuralFeatures().get(0);
    }

    @Override
    public EOperation getLabelOperation0() {
        return (EOperation)classIndex94.getEOperations().get(0);
    }

    @Override
    public EOperation getLabelOperation1() {
        return (EOperation)classIndex94.getEOperations().get(1);
    }

    /**
     * As with classIndex92, only the EClass for classIndex95 is returned, and no position in its
     * lists is relied on here.
     */
    @Override
    public EClass getLaneClass() {
        return classIndex95;
    }

    /**
     * classIndex96 holds twelve attributes at positions 0 to 11 and five operations at positions 0
     * to 4. All of them are cast to a single kind each, so a reference placed among them would
     * break the cast.
     */
    @Override
    public EClass getShapeClass() {
        return classIndex96;
    }

    @Override
    public EAttribute getShapeAttribute0() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getShapeAttribute1() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getShapeAttribute2() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getShapeAttribute3() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getShapeAttribute4() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getShapeAttribute5() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getShapeAttribute6() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getShapeAttribute7() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(7);
    }

    @Override
    public EAttribute getShapeAttribute8() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getShapeAttribute9() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getShapeAttribute10() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(10);
    }

    @Override
    public EAttribute getShapeAttribute11() {
        return (EAttribute)classIndex96.getEStructuralFeatures().get(11);
    }

    @Override
    public EOperation getShapeOperation0() {
        return (EOperation)classIndex96.getEOperations().get(0);
    }

    @Override
    public EOperation getShapeOperation1() {
        return (EOperation)classIndex96.getEOperations().get(1);
    }

    @Override
    public EOperation getShapeOperation2() {
        return (EOperation)classIndex96.getEOperations().get(2);
    }

    @Override
    public EOperation getShapeOperation3() {
        return (EOperation)classIndex96.getEOperations().get(3);
    }

    @Override
    public EOperation getShapeOperation4() {
        return (EOperation)classIndex96.getEOperations().get(4);
    }

    /**
     * classIndex97 through classIndex100 each expose a single attribute at position 0. Any feature
     * placed ahead of it would be returned and cast in its place.
     */
    @Override
    public EClass getColorClass() {
        return classIndex97;
    }

    @Override
    public EAttribute getColorAttribute0() {
        return (EAttribute)classIndex97.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getFontClass() {
        return classIndex98;
    }

    @Override
    public EAttribute getFontAttribute0() {
        return (EAttribute)classIndex98.getEStructuralFeatures().get(0);
    }

    /**
     * The digits at the end of these two names do not give the position. Both getters read
     * position 0.
     */
    @Override
    public EClass getSizeClass2() {
        return classIndex99;
    }

    @Override
    public EAttribute getSizeAttribute02() {
        return (EAttribute)classIndex99.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getPointClass() {
        return classIndex100;
    }

    @Override
    public EAttribute getPointAttribute0() {
        return (EAttribute)classIndex100.getEStructuralFeatures().get(0);
    }

    /**
     * Style mixes kinds at the ends of its list: references sit at 0 and 4, with attributes at 1
     * to 3. Swapping any two of these changes the result type each getter needs.
     */
    @Override
    public EClass getStyleClass() {
        return classIndex101;
    }

    @Override
    public EReference getStyleReference0() {
        return (EReference)classIndex101.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getStyleAttribute1() {
        return (EAttribute)classIndex101.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getStyleAttribute2() {
        return (EAttribute)classIndex101.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getStyleAttribute3() {
        return (EAttribute)classIndex101.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getStyleReference4() {
        return (EReference)classIndex101.getEStructuralFeatures().get(4);
    }

    @Override
    public EOperation getStyleOperation0() {
        return (EOperation)classIndex101.getEOperations().get(0);
    }

    /**
     * classIndex102 has 34 features at positions 0 to 33, with attributes and references
     * interleaved. For example, 10 and 11 are attributes, 12 is a reference, and 13 and 14 are
     * attributes again. It also has four operations at positions 0 to 3. Each getter's return type
     * must keep matching the kind stored at its index.
     */
    @Override
    public EClass getLayoutClass() {
        return classIndex102;
    }

    @Override
    public EAttribute getLayoutAttribute0() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getLayoutReference1() {
        return (EReference)classIndex102.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getLayoutReference2() {
        return (EReference)classIndex102.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getLayoutReference3() {
        return (EReference)classIndex102.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getLayoutReference4() {
        return (EReference)classIndex102.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getLayoutReference5() {
        return (EReference)classIndex102.getEStructuralFeatures().get(5);
    }

    @Override
    public EReference getLayoutReference6() {
        return (EReference)classIndex102.getEStructuralFeatures().get(6);
    }

    @Override
    public EReference getLayoutReference7() {
        return (EReference)classIndex102.getEStructuralFeatures().get(7);
    }

    @Override
    public EReference getLayoutReference8() {
        return (EReference)classIndex102.getEStructuralFeatures().get(8);
    }

    @Override
    public EReference getLayoutReference9() {
        return (EReference)classIndex102.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getLayoutAttribute10() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(10);
    }

    @Override
    public EAttribute getLayoutAttribute11() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(11);
    }

    @Override
    public EReference getLayoutReference12() {
        return (EReference)classIndex102.getEStructuralFeatures().get(12);
    }

    @Override
    public EAttribute getLayoutAttribute13() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(13);
    }

    @Override
    public EAttribute getLayoutAttribute14() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(14);
    }

    @Override
    public EReference getLayoutReference15() {
        return (EReference)classIndex102.getEStructuralFeatures().get(15);
    }

    @Override
    public EAttribute getLayoutAttribute16() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(16);
    }

    @Override
    public EAttribute getLayoutAttribute17() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(17);
    }

    @Override
    public EReference getLayoutReference18() {
        return (EReference)classIndex102.getEStructuralFeatures().get(18);
    }

    @Override
    public EReference getLayoutReference19() {
        return (EReference)classIndex102.getEStructuralFeatures().get(19);
    }

    @Override
    public EAttribute getLayoutAttribute20() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(20);
    }

    /**
     * Positions 21 and 22 are references even though positions 20 and 23 are attributes. The
     * alternation here follows the declared feature order, not any grouping by kind.
     */
    @Override
    public EReference getLayoutReference21() {
        return (EReference)classIndex102.getEStructuralFeatures().get(21);
    }

    @Override
    public EReference getLayoutReference22() {
        return (EReference)classIndex102.getEStructuralFeatures().get(22);
    }

    @Override
    public EAttribute getLayoutAttribute23() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(23);
    }

    @Override
    public EAttribute getLayoutAttribute24() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(24);
    }

    @Override
    public EAttribute getLayoutAttribute25() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(25);
    }

    @Override
    public EAttribute getLayoutAttribute26() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(26);
    }

    @Override
    public EAttribute getLayoutAttribute27() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(27);
    }

    @Override
    public EAttribute getLayoutAttribute28() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(28);
    }

    @Override
    public EReference getLayoutReference29() {
        return (EReference)classIndex102.getEStructuralFeatures().get(29);
    }

    @Override
    public EReference getLayoutReference30() {
        return (EReference)classIndex102.getEStructuralFeatures().get(30);
    }

    @Override
    public EAttribute getLayoutAttribute31() {
        return (EAttribute)classIndex102.getEStructuralFeatures().get(31);
    }

    @Override
    public EReference getLayoutReference32() {
        return (EReference)classIndex102.getEStructuralFeatures().get(32);
    }

    @Override
    public EReference getLayoutReference33() {
        return (EReference)classIndex102.getEStructuralFeatures().get(33);
    }

    /**
     * The operation getters count from 0 in the separate operations list. They are unaffected by
     * the 34 feature positions above.
     */
    @Override
    public EOperation getLayoutOperation0() {
        return (EOperation)classIndex102.getEOperations().get(0);
    }

    @Override
    public EOperation getLayoutOperation1() {
        return (EOperation)classIndex102.getEOperations().get(1);
    }

    @Override
    public EOperation getLayoutOperation2() {
        return (EOperation)classIndex102.getEOperations().get(2);
    }

    @Override
    public EOperation getLayoutOperation3() {
        return (EOperation)classIndex102.getEOperations().get(3);
    }
}
