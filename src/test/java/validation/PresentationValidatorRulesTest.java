/*
 * Runs the invariant operations of the jmodel presentation classes directly through EMF's
 * reflective eInvoke and collects the diagnostic codes they add. The invariantCodes helper is the
 * shared collector. One test sweeps every concrete class in the package to show that each
 * invariant has a body. The other tests build layouts that keep and then break a sequence, state
 * or structure rule and check which code appears. The scenarios reuse Fixture and the message
 * helper from ValidationJobsTest.
 */
package validation;

import static org.junit.jupiter.api.Assertions.*;
import static validation.ValidationJobsTest.Fixture.J;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.dalvavo.jmodel.*;
import validation.ValidationJobsTest.Fixture;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.*;
import org.junit.jupiter.api.Test;

/** The invariants the jmodel EValidator runs, and the validators behind them. */
class PresentationValidatorRulesTest {

    /** The codes PresentationValidator reports for the object's invariants. */
    static List<Integer> invariantCodes(EObject o) {
        // A fresh chain for each call means the returned codes come only from this object's
        // invariants.
        BasicDiagnostic chain = new BasicDiagnostic();
        for (EOperation op : o.eClass().getEAllOperations()) {
            // getOverride returns the operation that overrides op in this class, so an overridden
            // invariant is skipped and only its most specific form runs.
            if (EcoreUtil.isInvariant(op) && o.eClass().getOverride(op) == null) {
                try {
                    // Invariant operations take a diagnostic chain and a context map, which
                    // eInvoke receives as a single argument list.
                    o.eInvoke(op, ECollections.asEList(chain, new HashMap<>()));
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Exceptions thrown inside the invariant arrive wrapped, so the test fails
                    // with the real cause.
                    fail(e.getCause());
                }
            }
        }
        List<Integer> codes = new ArrayList<>();
        // Only the direct children of the chain are read, in the order the invariants added them.
        for (Diagnostic d : chain.getChildren()) {
            codes.add(d.getCode());
        }
        return codes;
    }

    /**
     * Every invariant of every concrete jmodel class must have an implementation.
     */
    @Test
    void everyInvariantOfEveryPresentationIsImplemented() {
        for (EClassifier c : JmodelPackage.eINSTANCE.getEClassifiers()) {
            // Data types and abstract classes are skipped because the factory cannot create
            // instances of them.
            if (!(c instanceof EClass) || ((EClass) c).isAbstract()) {
                continue;
            }
            // The instance is created empty and belongs to no diagram.
            EObject o = JmodelPackage.eINSTANCE.getEFactoryInstance().create((EClass) c);
            for (EOperation op : ((EClass) c).getEAllOperations()) {
                if (EcoreUtil.isInvariant(op) && ((EClass) c).getOverride(op) == null) {
                    try {
                        // A null chain is passed because only the presence of a body is being
                        // checked here.
                        o.eInvoke(op, ECollections.asEList(null, new HashMap<>()));
                    } catch (UnsupportedOperationException e) {
                        // An UnsupportedOperationException is taken as the sign of an invariant
                        // without a body, and the message names the class and the operation.
                        fail(c.getName() + "." + op.getName() + ": " + e);
                    } catch (Exception e) {
                        // an empty presentation may fail its checks; only a missing implementation counts here
                    }
                }
            }
        }
    }

    /**
     * Shortcut for a message whose source end is a new 10 by 10 box.
     */
    static SequenceMessagePresentation message(UMLSequenceDiagram d, Message m, double y) {
        return ValidationJobsTest.message(d, m, null, y);
    }

    /**
     * The sequence rules are checked by flipping a constraint between a correct and a wrong
     * setting and watching its code appear.
     */
    @Test
    void sequenceRulesReportTheirCodes() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        Message m1 = in.createMessage("m1"), m2 = in.createMessage("m2");
        // m1's message lies at y 10 and m2's at y 30.
        SequenceMessagePresentation p1 = message(d, m1, 10), p2 = message(d, m2, 30);
        DurationConstraint dc = (DurationConstraint) f.model.createOwnedRule("dc", UMLPackage.Literals.DURATION_CONSTRAINT);
        dc.getConstrainedElements().addAll(Arrays.asList(m1, m2));
        DurationConstraintPresentation dp = f.show(d, J.createDurationConstraintPresentation(), dc);
        dp.setSourcePresentation(p1);
        dp.setTargetPresentation(p2);
        // A duration constraint running from the upper message to the lower one does not raise
        // code 7.
        assertFalse(invariantCodes(dp).contains(7));
        dp.setSourcePresentation(p2);
        dp.setTargetPresentation(p1);
        // Swapping the ends so the constraint runs from y 30 back up to y 10 raises code 7.
        assertTrue(invariantCodes(dp).contains(7));

        TimeConstraint tc = (TimeConstraint) f.model.createOwnedRule("tc", UMLPackage.Literals.TIME_CONSTRAINT);
        tc.getConstrainedElements().add(m1);
        TimeConstraintPresentation tp = f.show(d, J.createTimeConstraintPresentation(), tc);
        tp.setMessagePresentation(p1);
        // The time constraint names m1, and its presentation on m1's message reports no codes at
        // all.
        assertEquals(Arrays.asList(), invariantCodes(tp));
        tp.setMessagePresentation(p2);
        // Moving it onto m2's message, which the constraint does not name, yields exactly code 23.
        assertEquals(Arrays.asList(23), invariantCodes(tp));
    }

    /**
     * A guard created without a specification shows the empty string as its label, not null.
     */
    @Test
    void guardWithoutASpecificationShowsAnEmptyGuard() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        CombinedFragment cf = (CombinedFragment) in.createFragment("alt", UMLPackage.Literals.COMBINED_FRAGMENT);
        cf.createOperand("o").createGuard("g");
        CombinedFragmentPresentation p = f.show(d, J.createCombinedFragmentPresentation(), cf);
        p.rearrangeOperands();
        assertEquals("", p.getGuardPresentation(0).getLabel());
    }

    /**
     * The send event of a message leaving an execution must lie between the execution's start and
     * finish on the lifeline.
     */
    @Test
    void sendEventMustLieWithinTheExecutionItLeaves() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        Lifeline a = in.createLifeline("a");
        OccurrenceSpecification start = (OccurrenceSpecification) in.createFragment("start", UMLPackage.Literals.EXECUTION_OCCURRENCE_SPECIFICATION);
        MessageOccurrenceSpecification send = (MessageOccurrenceSpecification) in.createFragment("send", UMLPackage.Literals.MESSAGE_OCCURRENCE_SPECIFICATION);
        OccurrenceSpecification finish = (OccurrenceSpecification) in.createFragment("finish", UMLPackage.Literals.EXECUTION_OCCURRENCE_SPECIFICATION);
        // All three occurrences cover lifeline a in the order start, send, finish, which places
        // the send inside the execution.
        for (OccurrenceSpecification o : Arrays.asList(start, send, finish)) {
            o.setCovered(a);
        }
        ExecutionSpecification ex = (ExecutionSpecification) in.createFragment("ex", UMLPackage.Literals.BEHAVIOR_EXECUTION_SPECIFICATION);
        ex.setStart(start);
        ex.setFinish(finish);
        ex.getCovereds().add(a);
        Message m = in.createMessage("m");
        m.setSendEvent(send);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        ExecutionSpecificationPresentation ep = f.show(d, J.createExecutionSpecificationPresentation(), ex);
        // The execution presentation is 40 high, and the message leaves it at y 10, inside that
        // height.
        ep.setSize(10, 40);
        ep.getLifelines().add(f.show(d, J.createLifelinePresentation(), a));
        SequenceMessagePresentation p = ValidationJobsTest.message(d, m, ep, 10);
        // The presentation's own invariants pass in this layout.
        assertEquals(Arrays.asList(), invariantCodes(p));
        // Validating the whole diagram reports code 24, which none of the presentation's own
        // invariants add.
        assertEquals(Arrays.asList(24), ValidationJobsTest.errorCodes(d));
        // Moving the send to the front of a's covering list puts it before the execution's start,
        // so the presentation reports code 21.
        a.getCoveredBys().move(0, send);
        assertEquals(Arrays.asList(21), invariantCodes(p));
    }

    /**
     * Structure rules on class and state chart diagrams report their codes.
     */
    @Test
    void structureRulesReportTheirCodes() {
        Fixture f = new Fixture();
        UMLClassDiagram d1 = f.diagram(J.createUMLClassDiagram()), d2 = f.diagram(J.createUMLClassDiagram());
        org.eclipse.uml2.uml.Class a = f.model.createOwnedClass("A", false), b = f.model.createOwnedClass("B", false);
        ClassifierPresentation pa = f.show(d1, J.createClassifierPresentation(), a);
        ClassifierPresentation pb = f.show(d1, J.createClassifierPresentation(), b);
        GeneralizationPresentation gp = f.show(d1, J.createGeneralizationPresentation(), b.createGeneralization(a));
        gp.setSourcePresentation(pa);
        gp.setTargetPresentation(pb);
        // Both ends of the generalization are shown on the same diagram as the line, so code 3 is
        // not raised.
        assertFalse(invariantCodes(gp).contains(3));
        // The target end now comes from a second diagram d2, which raises code 3.
        gp.setTargetPresentation(f.show(d2, J.createClassifierPresentation(), b));
        assertTrue(invariantCodes(gp).contains(3));

        StateMachine sm = (StateMachine) f.model.createPackagedElement("SM", UMLPackage.Literals.STATE_MACHINE);
        State s = (State) sm.createRegion("r").createSubvertex("S", UMLPackage.Literals.STATE);
        UMLStateChartDiagram sd = f.diagram(J.createUMLStateChartDiagram());
        sd.setStateMachine(sm);
        StatePresentation sp = f.show(sd, J.createStatePresentation(), s);
        // A state with no regions of its own does not raise code 22.
        assertFalse(invariantCodes(sp).contains(22));
        s.createRegion("r1");
        s.createRegion("r2");
        // Two regions in the model raise code 22.
        assertTrue(invariantCodes(sp).contains(22));
        // Adding a horizontal region to the presentation clears code 22, and adding a vertical one
        // brings it back.
        sp.addHorizontalRegion();
        assertFalse(invariantCodes(sp).contains(22));
        sp.addVerticalRegion();
        assertTrue(invariantCodes(sp).contains(22));
    }
}
