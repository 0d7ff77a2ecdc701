/*
 * Checks a set of diagram helpers: presentation switch dispatch, activity-edge source and link
 * rules, lane lookup and sizing, label areas, frame positions, state regions, relation matching
 * against drawn ends, association end retyping, and type filters. Most tests build a model and
 * diagram through ValidationJobsTest.Fixture and its Jmodel factory J, place presentations with
 * explicit sizes, and assert the expected results with worked coordinates.
 */
package validation;

import static org.junit.jupiter.api.Assertions.*;
import static validation.ValidationJobsTest.Fixture.J;

import java.util.Arrays;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.*;
import validation.ValidationJobsTest.Fixture;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.*;
import org.eclipse.uml2.uml.Class;
import org.junit.jupiter.api.Test;

/** Dispatch, connection, partition, frame, state-chart and relation rules. */
class DiagramRulesTest {

    @Test
    void everyPresentationClassDispatchesToItsOwnCases() {
        // Four cases are overridden, and every other class falls to defaultCase. The later
        // assertions show which overridden case a subclass reaches, for example a generalization
        // ends in caseBinaryRelation.
        PresentationSwitch<String> kinds = new PresentationSwitch<String>() {
            @Override
            public String caseClassifier(ClassifierPresentation o) {
                return "classifier";
            }

            @Override
            public String caseDependency(DependencyPresentation o) {
                return "dependency";
            }

            @Override
            public String caseBinaryRelation(BinaryRelationPresentation o) {
                return "relation";
            }

            @Override
            public String caseJomt(JomtPresentation o) {
                return "jomt";
            }

            @Override
            public String defaultCase(EObject o) {
                return "other";
            }
        };
        JmodelAdapterFactory factory = new JmodelAdapterFactory();
        // Every concrete class of the Jmodel package is created once. The switch must give a
        // non-null result for each, since defaultCase catches the rest. The adapter factory must
        // accept each one and create an adapter for it without throwing.
        for (EClassifier c : JmodelPackage.eINSTANCE.getEClassifiers()) {
            if (c instanceof EClass && !((EClass) c).isAbstract()) {
                EObject o = J.create((EClass) c);
                assertNotNull(kinds.doSwitch(o), c.getName());
                assertTrue(factory.isFactoryForType(o));
                factory.createAdapter(o);
            }
        }
        assertEquals("classifier", kinds.doSwitch(J.createClassifierPresentation()));
        assertEquals("dependency", kinds.doSwitch(J.createDependencyPresentation()));
        assertEquals("relation", kinds.doSwitch(J.createGeneralizationPresentation()));
        // A note is expected to reach caseJomt, and a class diagram none of the four cases, so it
        // gives "other".
        assertEquals("jomt", kinds.doSwitch(J.createNotePresentation()));
        assertEquals("other", kinds.doSwitch(J.createUMLClassDiagram()));
    }

    @Test
    void flowKindsSeparateTheTwoConnectionRuleFamilies() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        UMLActivityDiagram d = f.diagram(J.createUMLActivityDiagram());
        d.setActivity(act);
        ActivityNode init = act.createOwnedNode("i", UMLPackage.Literals.INITIAL_NODE);
        ActivityNode merge = act.createOwnedNode("m", UMLPackage.Literals.MERGE_NODE);
        ActivityNode store = act.createOwnedNode("s", UMLPackage.Literals.CENTRAL_BUFFER_NODE);
        JomtPresentation mp = f.show(d, J.createMergeNodePresentation(), merge);
        JomtPresentation ap = f.show(d, J.createActionPresentation(), act.createOwnedNode("a", UMLPackage.Literals.OPAQUE_ACTION));
        // A merge node with no edges can be a source, and a source is allowed for it.
        assertTrue(ActivityNodeRules.canBeSource(mp));
        assertTrue(ActivityNodeRules.isSourceAllowed(mp));
        ActivityEdge control = act.createEdge("c", UMLPackage.Literals.CONTROL_FLOW);
        control.setSource(init);
        control.setTarget(merge);
        assertTrue(ActivityNodeRules.canBeSource(mp));
        // Once a control flow ends at the merge node, canBeSource still holds but isSourceAllowed
        // becomes false, so the two checks are distinct.
        assertFalse(ActivityNodeRules.isSourceAllowed(mp));
        assertFalse(ActivityNodeRules.isSourceAllowed(f.show(d, J.createInitialNodePresentation(), init)));
        ActivityEdge object = act.createEdge("o", UMLPackage.Literals.OBJECT_FLOW);
        object.setSource(merge);
        object.setTarget(store);
        // After an object flow leaves the merge node, the merge node no longer counts as a
        // possible source.
        assertFalse(ActivityNodeRules.canBeSource(mp));
        // Two actions cannot be linked, and an action cannot be linked to this merge node.
        assertFalse(ActivityNodeRules.canLink(ap, f.show(d, J.createActionPresentation(), act.createOwnedNode("b", UMLPackage.Literals.OPAQUE_ACTION))));
        assertFalse(ActivityNodeRules.canLink(ap, mp));
        assertFalse(ActivityNodeRules.canBeSource(f.show(d, J.createObjectNodePresentation(), store)));
    }

    @Test
    void partitionFoundAtAPoint() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        UMLActivityDiagram d = f.diagram(J.createUMLActivityDiagram());
        d.setActivity(act);
        ActivityPartition root = ActivityPartitionUtil.createPartition(d, false);
        ActivityPartition left = root.createSubpartition("l"), right = root.createSubpartition("r");
        // The two lanes are placed at x 0 and 100, and each is sized to 100 by 300 below, so they
        // cover x 0–100 and 100–200.
        ActivityPartitionPresentation lp = ValidationJobsTest.lane(d, left, 0), rp = ValidationJobsTest.lane(d, right, 100);
        lp.setSize(100, 300);
        rp.setSize(100, 300);
        assertSame(lp, ActivityPartitionUtil.findPresentationAt(d, new Point2(50, 100), false));
        assertSame(rp, ActivityPartitionUtil.findPresentationAt(d, new Point2(150, 100), false));
        // The point x=500 lies right of both lanes, yet the right lane is still expected, so a
        // point past the last lane maps to that lane.
        assertSame(rp, ActivityPartitionUtil.findPresentationAt(d, new Point2(500, 100), false));
        // Asking for a horizontal partition returns null, since only vertical lanes exist.
        assertNull(ActivityPartitionUtil.findPresentationAt(d, new Point2(50, 100), true));
        assertEquals(1, ActivityPartitionUtil.getLevel(left));
        // The expected ancestor set holds left itself as well as root, and left is one level below
        // root.
        assertEquals(new java.util.HashSet<>(Arrays.asList(left, root)), ActivityPartitionUtil.getAncestors(left));
    }

    @Test
    void laneSizedToHalfTheObjectNodeAcrossIt() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        UMLActivityDiagram d = f.diagram(J.createUMLActivityDiagram());
        d.setActivity(act);
        ActivityPartition lane = ActivityPartitionUtil.createPartition(d, false).createSubpartition("l");
        ActivityPartitionPresentation lp = ValidationJobsTest.lane(d, lane, 0);
        ActivityNode store = act.createOwnedNode("s", UMLPackage.Literals.CENTRAL_BUFFER_NODE);
        store.getInPartitions().add(lane);
        ObjectNodePresentation sp = f.show(d, J.createObjectNodePresentation(), store);
        sp.setLocation(200, 300);
        sp.setSize(80, 40);
        // The node is 80 wide at x=200, so the lane text x is expected at its centre: 200 + 40 =
        // 240.
        assertEquals(200 + sp.getWidth() / 2, lp.getTextX(), 0.001);
        ActivityPartitionPresentation hp = J.createActivityPartitionPresentation();
        hp.setHorizontal(true);
        hp.setModel(ActivityPartitionUtil.createPartition(d, true).createSubpartition("h"));
        d.addPresentation(hp);
        hp.setLocation(0, 0);
        hp.setSize(1000, 400);
        store.getInPartitions().add(hp.getActivityPartition());
        // The horizontal lane runs from y 0 to 400, and the node centre sits at 300 + 40/2 = 320,
        // so the free space is expected to be 400 − 320 = 80.
        assertEquals(400 - (300 + sp.getHeight() / 2), ActivityPartitionUtil.getFreeSpace(hp), 0.001);
        // For both the horizontal and the vertical lane, the text y is expected to equal the axis
        // extent.
        assertEquals(List.of(hp.getTextY(), lp.getTextY()), List.of(hp.getAxisExtent(), lp.getAxisExtent()));
    }

    @Test
    void labelAreaSitsAtTheHeadOfALaneOrLifeline() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        UMLActivityDiagram d = f.diagram(J.createUMLActivityDiagram());
        d.setActivity(act);
        ActivityPartitionPresentation lp = ValidationJobsTest.lane(d, ActivityPartitionUtil.createPartition(d, false).createSubpartition("l"), 0);
        lp.setSize(100, 300);
        // The cast gives access to getBoundsRect, which is called on the implementation class.
        GeomRectangle label = ((net.dalvavo.jmodel.impl.RectPresentationImpl) lp).getBoundsRect();
        // For a vertical lane at the origin, the label area is expected to run from y 0 down to
        // the label width.
        assertEquals(List.of(0.0, lp.getLabelWidth()), List.of(label.getMinY(), label.getMaxY()));
        LifelinePresentation life = J.createLifelinePresentation();
        life.setLocation2(new Point2(0, 0));
        life.setSize(100, 40);
        assertEquals(0, ((net.dalvavo.jmodel.impl.RectPresentationImpl) life).getBoundsRect().getMinY());
    }

    @Test
    void framePositionsNamedAndSnapped() {
        GeomRectangle frame = new GeomRectangle(0, 0, 200, 100);
        // The small rectangle's centre (0,0) is the frame's top-left corner, so it is named
        // "north.west". The second centre (95,100) lies on the bottom edge and is named "south".
        assertEquals("north.west", FrameUtils.computeRelativePosition(frame, new GeomRectangle(-5, -5, 10, 10)));
        assertEquals("south", FrameUtils.computeRelativePosition(frame, new GeomRectangle(90, 95, 10, 10)));
        // With the "north.east" position, the point snaps to the frame's top-right corner (200,0).
        assertEquals(new Point2(200, 0), FrameUtils.snapToContainer(new Point2(30, 30), frame, frame, "north.east"));
        // With no position name, the point (10,30) is expected to snap to x 0 and keep y 30.
        assertEquals(new Point2(0, 30), FrameUtils.snapToContainer(new Point2(10, 30), new GeomRectangle(0, 0, 10, 10), frame, null));
        Fixture f = new Fixture();
        UMLClassDiagram d = f.diagram(J.createUMLClassDiagram());
        FramePresentation fp = f.show(d, J.createFramePresentation(), null);
        fp.setLocation(0, 0);
        fp.setSize(200, 100);
        ClassifierPresentation cp = f.show(d, J.createClassifierPresentation(), null);
        // The classifier spans x 195–205, so it straddles the frame's right edge at x=200.
        cp.setLocation(195, 40);
        cp.setSize(10, 20);
        FrameUtils.setFrameAnnotations(fp, cp, cp);
        // After the annotations are set, the computed position keeps the classifier's x of 195 and
        // takes y 10 from the requested point (300,10).
        assertEquals(new Point2(195, 10), FrameUtils.computeFramePosition(fp, cp, new Point2(300, 10)));
    }

    @Test
    void namespaceAtAPointPicksTheRegionOfAnOrthogonalState() {
        Fixture f = new Fixture();
        StateMachine sm = (StateMachine) f.model.createPackagedElement("SM", UMLPackage.Literals.STATE_MACHINE);
        State s = (State) sm.createRegion("top").createSubvertex("S", UMLPackage.Literals.STATE);
        Region upper = s.createRegion("upper"), lower = s.createRegion("lower");
        UMLStateChartDiagram d = f.diagram(J.createUMLStateChartDiagram());
        d.setStateMachine(sm);
        StatePresentation sp = f.show(d, J.createStatePresentation(), s);
        sp.setLocation(0, 0);
        sp.setSize(100, 100);
        // The state is given a horizontal region split. The lookups below expect the region bounds
        // at index 0 to map to upper and those at index 1 to lower.
        sp.addHorizontalRegion();
        GeomRectangle second = sp.getRegionBoundsAt(1);
        assertSame(lower, StateChartUtil.findNamespaceAt(d, new Point2(second.getCenterX(), second.getCenterY())));
        assertSame(upper, StateChartUtil.findNamespaceAt(d, new Point2(sp.getRegionBoundsAt(0).getCenterX(), sp.getRegionBoundsAt(0).getCenterY())));
        // findPresentation is expected to return the presentation of s that the diagram shows.
        assertSame(s, StateValidator.findPresentation(s).getState());
    }

    @Test
    void relationsMatchTheirEndsTheWayTheyAreDrawn() {
        Fixture f = new Fixture();
        UMLUseCaseDiagram d = f.diagram(J.createUMLUseCaseDiagram());
        UseCase base = (UseCase) f.model.createPackagedElement("base", UMLPackage.Literals.USE_CASE);
        UseCase extra = (UseCase) f.model.createPackagedElement("extra", UMLPackage.Literals.USE_CASE);
        JomtPresentation pb = f.show(d, J.createUseCasePresentation(), base), pe = f.show(d, J.createUseCasePresentation(), extra);
        Include include = base.createInclude("i", extra);
        IncludePresentation ip = f.show(d, J.createIncludePresentation(), include);
        // The include matches only when the presentation runs from the included use case (extra)
        // to the including one (base). The reversed direction below is refused.
        ip.setSourcePresentation(pe);
        ip.setTargetPresentation(pb);
        assertTrue(new RelationMatcher(ip).doSwitch(include));
        ip.setSourcePresentation(pb);
        ip.setTargetPresentation(pe);
        assertFalse(new RelationMatcher(ip).doSwitch(include));
        Class a = f.model.createOwnedClass("A", false), b = f.model.createOwnedClass("B", false);
        Association as = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, true, AggregationKind.NONE_LITERAL, "a", 1, 1);
        AssociationPresentation asp = f.show(d, J.createAssociationPresentation(), as);
        JomtPresentation pa = f.show(d, J.createClassifierPresentation(), a), pbb = f.show(d, J.createClassifierPresentation(), b);
        // The end at index 1 of the association's member ends decides which classifier must be
        // drawn as the source, so the presentation ends are chosen from its type.
        Type sourceType = as.getMemberEnds().get(1).getType();
        asp.setSourcePresentation(sourceType == a ? pa : pbb);
        asp.setTargetPresentation(sourceType == a ? pbb : pa);
        assertTrue(new RelationMatcher(asp).doSwitch(as));
        // With source and target set to the same presentation, the ends no longer match the
        // association.
        asp.setTargetPresentation(asp.getSourcePresentation());
        assertFalse(new RelationMatcher(asp).doSwitch(as));
    }

    @Test
    void changingAnEndsTypeMovesTheOppositeEndToTheNewType() {
        Fixture f = new Fixture();
        Class a = f.model.createOwnedClass("A", false), b = f.model.createOwnedClass("B", false), c = f.model.createOwnedClass("C", false);
        Association as = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, true, AggregationKind.NONE_LITERAL, "a", 1, 1);
        Property toB = a.getOwnedAttribute("b", null), toA = b.getOwnedAttribute("a", null);
        assertSame(as, toA.getAssociation());
        // Retyping the end toB from B to C is expected to move the opposite end toA, owned by B
        // until now, into C.
        TypedElementTypeSetter.applyType(toB, c);
        assertSame(c, toB.getType());
        assertSame(c, toA.getOwner());
        // Passing null clears the type of the end.
        TypedElementTypeSetter.applyTypeWithMultiplicity(toB, null);
        assertNull(toB.getType());
    }

    @Test
    void filtersSortAndScope() {
        Fixture f = new Fixture();
        Class b = f.model.createOwnedClass("b", false), a = f.model.createOwnedClass("A", false), none = f.model.createOwnedClass(null, false);
        // Arrays.asList gives a fixed-size list, which can still be sorted in place.
        java.util.List<Type> types = Arrays.asList(none, b, a);
        types.sort(new SortedTypeFilter().getComparator());
        // The comparator puts "A" before "b" and the class with a null name last.
        assertEquals(Arrays.asList(a, b, none), types);
        assertNull(new TypeFilter().getComparator());
        // The classifier filter refuses a stereotype and a property.
        assertFalse(new ClassifierFilter().accepts(f.model.createOwnedStereotype("s", false)));
        assertFalse(new ClassifierFilter().accepts(b.createOwnedAttribute("x", a)));
        assertTrue(ElementFilter.ACCEPT_ALL.accepts(f.model));
    }
}
