/*
 * Gives one test to each validation job, V01 to V18, run against the program's own classes, and
 * holds helpers that the other test classes in the package reuse. Fixture builds an in-memory
 * project resource and can open a session whose document is a dynamic proxy over the model.
 * Aliases supplies alias values through the item-provider route the resolver reads. message lays
 * out a sequence message between small end boxes. errorCodes runs EMF's Diagnostician and insists
 * that every reported child comes from the presentation validator. Several tests change global
 * settings or the session and put them back in finally blocks, because that state is static and
 * shared by all tests in the run.
 */
package validation;

import static org.junit.jupiter.api.Assertions.*;
import static validation.ValidationJobsTest.Fixture.J;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.Model2;
import net.dalvavo.jmodel.*;
import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.*;
import org.eclipse.uml2.uml.Class;
import org.junit.jupiter.api.Test;

/** One test per validation job (V01–V18), through the classes the program joins. */
class ValidationJobsTest {

    /** A project resource holding a project (one facet), a UML model and the diagrams a test adds. */
    static final class Fixture {
        /**
         * The shared factory, which the other test classes import statically as J.
         */
        static final JmodelFactory J = JmodelFactory.eINSTANCE;
        /**
         * Each fixture has its own resource set, so tests share no resources, cross references or
         * adapters.
         */
        final ResourceSet set = new ResourceSetImpl();
        final Resource res;
        final Project project = ProjectFactory.eINSTANCE.createProject();
        final Model model = UMLFactory.eINSTANCE.createModel();

        Fixture() {
            // The mem: URI is never written to disk. Only v16 passes a file URI, so that relative
            // image names resolve against a real directory.
            this(URI.createURI("mem:/p.axmi"));
        }

        Fixture(URI uri) {
            // Touching UMLPackage.eINSTANCE initializes and registers the UML package before any
            // UML object or resource is used.
            UMLPackage.eINSTANCE.eClass();
            // The cross-reference adapter on the set lets inverse references be looked up across
            // everything in it.
            set.eAdapters().add(new ECrossReferenceAdapter());
            res = new XMIResourceImpl(uri);
            set.getResources().add(res);
            Facet facet = ProjectFactory.eINSTANCE.createFacet();
            // The symbolic name uml matters: v11b shows that generated names such as part0 are
            // produced only for a uml facet.
            facet.setSymbolicName("uml");
            project.getFacets().add(facet);
            // Preferences must exist before the tests can store the alias indicator in them.
            project.setPreferences(ExtensionFactory.INSTANCE.createPreferences());
            // The project is the first root of the resource and the model the second, and the
            // facet also lists the model as its root.
            res.getContents().add(project);
            res.getContents().add(model);
            facet.getRoots().add(model);
            model.setName("m");
        }

        <T extends UMLDiagram> T diagram(T d) {
            // The diagram becomes a resource root, and its parent is set reflectively to the
            // model.
            res.getContents().add(d);
            d.eSet(JmodelPackage.FeatureIds.PARENT, model);
            return d;
        }

        <T extends Presentation> T show(UMLDiagram d, T p, Element e) {
            // The model element is set before the presentation joins the diagram; null is allowed
            // for frames, anchors and other presentations without one.
            p.setModel(e);
            d.addPresentation(p);
            return p;
        }

        /** Opens the model as the application does: its document handed to the session's undo manager. */
        DocumentUndoManager open() {
            // The Model2 proxy answers only getNamedObject, with the UML model, and returns null
            // for every other call.
            Model2 named = proxy(Model2.class, (m, a) -> "getNamedObject".equals(m.getName()) ? model : null);
            // The document proxy stands in for three interfaces. findType looks up only the
            // model's own top-level types by name. findObjects walks everything under the model
            // and keeps what the filter accepts. Any other method returns false when it returns
            // boolean and null otherwise.
            ProjectModelAccess doc = (ProjectModelAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new java.lang.Class<?>[] { ProjectModelAccess.class, ObjectQuery.class, TypeLookup.class }, (p, m, a) -> {
                        switch (m.getName()) {
                        case "getModel": return named;
                        case "findType": return model.getOwnedType((String) a[0]);
                        case "findObjects":
                            List<EObject> found = new ArrayList<>();
                            model.eAllContents().forEachRemaining(o -> {
                                if (((ElementFilter<?>) a[0]).accepts(o)) found.add(o);
                            });
                            return found;
                        default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                        }
                    });
            // Registering the manager and setting the current project is what lets static lookups
            // reach this document; close undoes both.
            DocumentUndoManager manager = new DocumentUndoManager(doc);
            RecentFileManager.getInstance().registerUndoManager(manager);
            SessionState.currentProject = RecentFileManager.getInstance();
            return manager;
        }

        static void close(DocumentUndoManager manager) {
            // The manager is unregistered before the session state is cleared.
            RecentFileManager.getInstance().unregisterUndoManager(manager);
            SessionState.clear();
        }

        @SuppressWarnings("unchecked")
        static <T> T proxy(java.lang.Class<T> type, java.util.function.BiFunction<java.lang.reflect.Method, Object[], Object> f) {
            // The proxy instance argument is dropped, and only the method and its arguments reach
            // the function.
            return (T) Proxy.newProxyInstance(Fixture.class.getClassLoader(), new java.lang.Class<?>[] { type }, (p, m, a) -> f.apply(m, a));
        }
    }

    /** The editor's item provider: it describes an element's extension map and the alias entries in it. */
    static final class Aliases extends ItemProviderAdapter implements ItemDescriptorProvider {
        /**
         * A free-standing attribute that belongs to no package, typed by a map data type; every
         * descriptor this adapter hands out uses it as its feature.
         */
        static final EAttribute EXTENSION = EcoreFactory.eINSTANCE.createEAttribute();
        static {
            EDataType map = EcoreFactory.eINSTANCE.createEDataType();
            map.setInstanceClass(Map.class);
            EXTENSION.setName("extension");
            EXTENSION.setEType(map);
        }
        /**
         * Keys are descriptor IDs such as extension.alias1. Descriptors are rebuilt from this map
         * on each call, so a value changed after the adapter is attached, as in v01, is seen.
         */
        final Map<String, String> values = new HashMap<>();

        Aliases(String alias1, String alias2) {
            // The adapter is created without an adapter factory.
            super(null);
            values.put("extension.alias1", alias1);
            values.put("extension.alias2", alias2);
        }

        @Override
        public boolean isAdapterForType(Object type) {
            // The adapter answers only to the DescriptorProvider type, so a lookup by that type
            // finds it among the element's adapters.
            return type == DescriptorProvider.class;
        }

        @Override
        public IItemPropertyDescriptor getDescriptor(Object object) {
            // The element-level descriptor has the ID extension and uses the same map attribute.
            return new ItemPropertyDescriptor(null, "extension", "", EXTENSION);
        }

        @Override
        public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
            List<IItemPropertyDescriptor> list = new ArrayList<>();
            // One descriptor is made per entry, and each keeps the ID and value the map held at
            // that moment. HashMap order is unspecified, so callers must match entries by ID.
            values.forEach((id, value) -> list.add(new ItemPropertyDescriptor(null, id, "", EXTENSION) {
                @Override
                public String getId(Object o) {
                    return id;
                }

                @Override
                public Object getPropertyValue(Object o) {
                    return value;
                }
            }));
            return list;
        }
    }

    /** A message laid out from the source to a new end 100 to its right, ends 10 by 10 as drawn. */
    static SequenceMessagePresentation message(UMLSequenceDiagram d, Message m, RectPresentation source, double y) {
        // Without a given source, a new 10 by 10 end box is placed at x 0 and height y.
        if (source == null) {
            source = J.createSequenceMessageEndPresentation();
            d.addPresentation(source);
            source.setLocation(0, y);
            source.setSize(10, 10);
        }
        SequenceMessageEndPresentation target = J.createSequenceMessageEndPresentation();
        d.addPresentation(target);
        // The target is placed 100 to the right of the source's x at the same y; with an execution
        // presentation at x 0 as source, it lands at x 100.
        target.setLocation(source.getLocation().x + 100, y);
        target.setSize(10, 10);
        SequenceMessagePresentation p = J.createSequenceMessagePresentation();
        p.setModel(m);
        d.addPresentation(p);
        p.setSourcePresentation(source);
        p.setTargetPresentation(target);
        p.setLabel2(J.createLabelPresentation());
        return p;
    }

    /** The codes of what the Diagnostician reports; each must come from a presentation validator. */
    static List<Integer> errorCodes(EObject o) {
        List<Integer> codes = new ArrayList<>();
        // The whole object and its contents are validated, and only the direct children of the
        // result are read.
        for (Diagnostic c : Diagnostician.INSTANCE.validate(o).getChildren()) {
            // Each child must come from the presentation validator and carry a non-zero code; the
            // message is shown when either check fails.
            assertEquals(PresentationValidator.DIAGNOSTIC_SOURCE, c.getSource(), c.getMessage());
            assertNotEquals(0, c.getCode(), c.getMessage());
            codes.add(c.getCode());
        }
        return codes;
    }

    /**
     * Resolving an alias applies the indicator template to the class, and to a presentation
     * through its model element.
     */
    @Test
    void v01_aliasesResolvedToTheTemplateText() {
        Fixture f = new Fixture();
        f.project.getPreferences().setString(AliasResolver.INDICATOR_PROPERTY, "ALIAS1>NAME(ALIAS2)");
        Class c = f.model.createOwnedClass("Order", false);
        Aliases aliases = new Aliases("", "Ord");
        c.eAdapters().add(aliases);
        // alias1 is empty, so NAME stands in for it, and Ord fills the brackets: Order(Ord).
        assertEquals("Order(Ord)", AliasResolver.resolveName(c));
        // Changing the map after the adapter is attached takes effect at the next resolve, because
        // descriptors are rebuilt each time.
        aliases.values.put("extension.alias1", "Bestellung");
        ClassifierPresentation p = f.show(f.diagram(J.createUMLClassDiagram()), J.createClassifierPresentation(), c);
        assertEquals("Bestellung(Ord)", AliasResolver.resolveName(p));
        // The raw name ignores the template and the aliases.
        assertEquals("Order", AliasResolver.getRawName(p));
        Association a = (Association) f.model.createPackagedElement("owns", UMLPackage.Literals.ASSOCIATION);
        // An association with no Aliases adapter falls back to its name and keeps empty brackets:
        // owns().
        assertEquals("owns()", AliasResolver.resolveName(f.show(p.getDiagram(), J.createAssociationPresentation(), a)));
    }

    /**
     * A message sent from an execution must have its send event on the execution's own lifeline.
     */
    @Test
    void v02_messageFromAnExecutionOnAnotherLifelineFailsValidation() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        Lifeline a = in.createLifeline("a"), b = in.createLifeline("b");
        ExecutionSpecification ex = (ExecutionSpecification) in.createFragment("ex", UMLPackage.Literals.BEHAVIOR_EXECUTION_SPECIFICATION);
        ex.getCovereds().add(a);
        MessageOccurrenceSpecification send = (MessageOccurrenceSpecification) in.createFragment("s", UMLPackage.Literals.MESSAGE_OCCURRENCE_SPECIFICATION);
        send.getCovereds().add(a);
        Message m = in.createMessage("m");
        m.setSendEvent(send);
        send.setMessage(m);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        ExecutionSpecificationPresentation ep = f.show(d, J.createExecutionSpecificationPresentation(), ex);
        LifelinePresentation la = f.show(d, J.createLifelinePresentation(), a);
        ep.getLifelines().add(la);
        // A freshly shown lifeline presentation reports equal values for its bounds and its
        // location.
        assertEquals(la.getBounds(), la.getLocation());
        ep.setLocation(0, 0);
        ep.setSize(10, 40);
        // The execution spans y 0 to 40, and the message leaves it at y 10.
        SequenceMessagePresentation p = message(d, m, ep, 10);
        assertEquals(Arrays.asList(), errorCodes(p));
        // Moving the send event onto lifeline b, away from the execution's lifeline a, raises code
        // 19.
        send.getCovereds().set(0, b);
        assertEquals(Arrays.asList(19), errorCodes(p));
    }

    /**
     * Sequence messages are numbered nested first and then flat.
     */
    @Test
    void v03_messagesNumberedNestedThenFlat() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        Message m1 = in.createMessage("m1"), m2 = in.createMessage("m2"), m3 = in.createMessage("m3");
        CommunicationMessageOrder.setParentMessage(m2, m1);
        // p3 is created first but lies lowest at y 40, so numbering goes by position rather than
        // by creation order.
        SequenceMessagePresentation p3 = message(d, m3, null, 40), p1 = message(d, m1, null, 10);
        // p2 starts on p1's target end, under m1, which gives it the nested index 1.1.
        SequenceMessagePresentation p2 = message(d, m2, (RectPresentation) p1.getTargetPresentation(), 20);
        SequenceDiagramUtil.numberMessages(d);
        assertEquals(Arrays.asList("1", "1.1", "2"), Arrays.asList(p1.getIndex(), p2.getIndex(), p3.getIndex()));
        d.setFlatMessageIndex(true);
        SequenceDiagramUtil.numberMessages(d);
        // Flat numbering follows vertical order only: 1, 2, 3.
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(p1.getIndex(), p2.getIndex(), p3.getIndex()));
    }

    /**
     * Adds a vertical lane for the partition at x, with its top at 0.
     */
    static ActivityPartitionPresentation lane(UMLActivityDiagram d, ActivityPartition p, double x) {
        ActivityPartitionPresentation lane = J.createActivityPartitionPresentation();
        lane.setHorizontal(false);
        lane.setModel(p);
        d.addPresentation(lane);
        lane.setLocation(x, 0);
        return lane;
    }

    /**
     * Partitions are created under a root and their lanes are sorted by position.
     */
    @Test
    void v04_partitionsCreatedAndSorted() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        UMLActivityDiagram d = f.diagram(J.createUMLActivityDiagram());
        d.setActivity(act);
        // On an empty diagram, the first vertical partition is a dimension named Partition0.
        ActivityPartition root = ActivityPartitionUtil.createPartition(d, false);
        assertEquals("Partition0", root.getName());
        assertTrue(root.isDimension());
        assertSame(root, ActivityPartitionUtil.getRootPartition(d, false));
        // There is a vertical root but no horizontal one.
        assertNull(ActivityPartitionUtil.getRootPartition(d, true));
        ActivityPartitionPresentation right = lane(d, root.createSubpartition("r"), 200);
        // The lane made second sits further left, at x 100, so sorting puts it first.
        ActivityPartitionPresentation left = lane(d, root.createSubpartition("l"), 100);
        assertEquals(Arrays.asList(left, right), ActivityPartitionUtil.getSortedOrientedPresentations(d, false));
        // Three vertical presentations are counted, one more than the two lanes added here.
        assertEquals(3, ActivityPartitionUtil.countPresentations(d, false));
        // A second call still returns a new partition.
        assertNotNull(ActivityPartitionUtil.createPartition(d, false));
    }

    /**
     * Activity connection rules depend on the node kinds and on edges that already exist.
     */
    @Test
    void v05_activityConnectionRules() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        UMLActivityDiagram d = f.diagram(J.createUMLActivityDiagram());
        d.setActivity(act);
        ActivityNode init = act.createOwnedNode("i", UMLPackage.Literals.INITIAL_NODE);
        ActivityNode dec = act.createOwnedNode("d", UMLPackage.Literals.DECISION_NODE);
        JomtPresentation ip = f.show(d, J.createInitialNodePresentation(), init);
        JomtPresentation dp = f.show(d, J.createDecisionNodePresentation(), dec);
        JomtPresentation ap = f.show(d, J.createActionPresentation(), act.createOwnedNode("a", UMLPackage.Literals.OPAQUE_ACTION));
        JomtPresentation fp = f.show(d, J.createActivityFinalNodePresentation(), act.createOwnedNode("f", UMLPackage.Literals.ACTIVITY_FINAL_NODE));
        assertTrue(ActivityNodeRules.canConnect(ip, dp));
        assertTrue(ActivityNodeRules.canConnect(ap, fp));
        // An action may not lead back into an initial node, and nothing may leave an activity
        // final node.
        assertFalse(ActivityNodeRules.canConnect(ap, ip));
        assertFalse(ActivityNodeRules.canConnect(fp, ap));
        ActivityEdge flow = act.createEdge("c", UMLPackage.Literals.CONTROL_FLOW);
        flow.setSource(init);
        flow.setTarget(dec);
        // Once a flow already runs from the initial node into the decision, an action may not
        // connect into that decision, while the decision may still connect out to the action.
        assertFalse(ActivityNodeRules.canConnect(ap, dp));
        assertTrue(ActivityNodeRules.canConnect(dp, ap));
    }

    /**
     * A frame is created around the diagram once and becomes the container of what is shown on it.
     */
    @Test
    void v06_frameCreatedAroundTheDiagram() {
        Fixture f = new Fixture();
        UMLClassDiagram d = f.diagram(J.createUMLClassDiagram());
        ClassifierPresentation cp = f.show(d, J.createClassifierPresentation(), f.model.createOwnedClass("C", false));
        cp.setDepth(3);
        assertTrue(FrameSupport.tryCreateFrame(d));
        FramePresentation frame = FrameSupport.findFramePresentation(d);
        assertSame(frame, FrameUtils.getFramePresentation(d));
        assertSame(frame, cp.getContainer());
        // The frame's depth is greater than the class's depth of 3.
        assertTrue(frame.getDepth() > cp.getDepth());
        assertTrue(frame.isVisibility());
        // A second attempt is refused because the frame already exists.
        assertFalse(FrameSupport.tryCreateFrame(d));
        d.setOwner(f.model.createNestedPackage("Shop").createNestedPackage("sales"));
        // The owner path leaves out the model and joins the packages with ::.
        assertEquals("Shop::sales", FrameSupport.getQualifiedDiagramName(d));
        GeomRectangle box = new GeomRectangle(0, 0, 200, 100);
        // A 10 by 10 box at x -5 crosses the left edge of the 200 by 100 box, so its position is
        // west.
        assertEquals("west", FrameUtils.computeRelativePosition(box, new GeomRectangle(-5, 40, 10, 10)));
        // Snapping to west pins x to the left edge 0 and clamps y 150 to the bottom edge 100.
        assertEquals(new Point2(0, 100), FrameUtils.snapToContainer(new Point2(30, 150), box, box, "west"));
    }

    /**
     * Hit testing on a state chart finds the region or state under a point.
     */
    @Test
    void v07_namespaceAtAPointOfAStateChart() {
        Fixture f = new Fixture();
        StateMachine sm = (StateMachine) f.model.createPackagedElement("SM", UMLPackage.Literals.STATE_MACHINE);
        Region top = sm.createRegion("top");
        State s = (State) top.createSubvertex("S", UMLPackage.Literals.STATE);
        Region inner = s.createRegion("inner");
        UMLStateChartDiagram d = f.diagram(J.createUMLStateChartDiagram());
        d.setStateMachine(sm);
        StatePresentation sp = f.show(d, J.createStatePresentation(), s);
        sp.setLocation(100, 100);
        sp.setSize(80, 60);
        // The point 120, 130 lies inside the state's box, from 100 to 180 wide and 100 to 160
        // high, so the state's inner region is found.
        assertSame(inner, StateChartUtil.findNamespaceAt(d, new Point2(120, 130)));
        // A point outside every state falls back to the machine's top region.
        assertSame(top, StateChartUtil.findNamespaceAt(d, new Point2(20, 20)));
        s.createRegion("other");
        // A vertex in a region of S maps to S's presentation, even now that S has two regions.
        assertSame(sp, StateValidator.findPresentation(inner.createSubvertex("T", UMLPackage.Literals.STATE)));
        State u = (State) top.createSubvertex("U", UMLPackage.Literals.STATE);
        StatePresentation up = f.show(d, J.createStatePresentation(), u);
        up.setLocation(300, 100);
        up.setSize(80, 60);
        // With these flags, the state U itself is returned for a point inside its box at 300 to
        // 380 by 100 to 160.
        assertSame(u, StateChartUtil.findNamespaceExcludingVertices(d, new Point2(320, 130), null, false, true));
        // A state with no presentation has an empty rectangle as its bounds.
        assertEquals(new GeomRectangle(), StateValidator.namespaceBounds((State) top.createSubvertex("V", UMLPackage.Literals.STATE)));
    }

    /**
     * Each diagram kind maps to its behaviour and back again.
     */
    @Test
    void v08_navigateBetweenDiagramsAndBehaviours() {
        Fixture f = new Fixture();
        Activity act = (Activity) f.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
        StateMachine sm = (StateMachine) f.model.createPackagedElement("SM", UMLPackage.Literals.STATE_MACHINE);
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLActivityDiagram ad = f.diagram(J.createUMLActivityDiagram());
        ad.setActivity(act);
        UMLStateChartDiagram sd = f.diagram(J.createUMLStateChartDiagram());
        sd.setStateMachine(sm);
        UMLSequenceDiagram qd = f.diagram(J.createUMLSequenceDiagram());
        qd.setInteraction(in);
        for (UMLDiagram d : Arrays.asList(ad, sd, qd)) {
            assertSame(d, DiagramBehaviors.getDiagramOf(DiagramBehaviors.getBehaviorOf(d)));
        }
        FramePresentation frame = f.show(qd, J.createFramePresentation(), null);
        // A gate made on the frame becomes the interaction's only formal gate.
        Gate gate = InteractionDiagramUtil.createGate(frame);
        assertEquals(Arrays.asList(gate), in.getFormalGates());
    }

    /**
     * Type filters accept or refuse elements, and classifier lookups work by name and by template
     * binding.
     */
    @Test
    void v09_filtersAcceptAndRefuse() {
        Fixture f = new Fixture();
        Class c = f.model.createOwnedClass("C", false);
        Class list = f.model.createOwnedClass("List", false);
        ClassifierTemplateParameter tp = (ClassifierTemplateParameter) list.createOwnedTemplateSignature()
                .createOwnedParameter(UMLPackage.Literals.CLASSIFIER_TEMPLATE_PARAMETER);
        Class t = (Class) tp.createOwnedParameteredElement(UMLPackage.Literals.CLASS);
        ScopedTypeFilter scoped = new ScopedTypeFilter();
        assertTrue(scoped.accepts(c));
        // A template parameter's class is refused until the scope is an attribute of the class
        // that owns the template.
        assertFalse(scoped.accepts(t));
        scoped.setScope(list.createOwnedAttribute("items", null));
        assertTrue(scoped.accepts(t));
        // TypeFilter refuses an association.
        assertFalse(new TypeFilter().accepts(c.createAssociation(true, AggregationKind.NONE_LITERAL, "c", 0, 1, list,
                false, AggregationKind.NONE_LITERAL, "l", 0, 1)));
        PrimitiveType integer = f.model.createOwnedPrimitiveType("int");
        t.setName("E");
        // The bound class has no name; it binds List's parameter E to int.
        TemplateParameterSubstitution bind = f.model.createOwnedClass(null, false)
                .createTemplateBinding(list.getOwnedTemplateSignature()).createParameterSubstitution();
        bind.setFormal(tp);
        bind.setActual(integer);
        DocumentUndoManager session = f.open();
        try {
            assertSame(integer, PrimitiveTypeFinder.findPrimitiveType("int"));
            // C exists, but it is not a primitive type, so the primitive lookup gives null.
            assertNull(PrimitiveTypeFinder.findPrimitiveType("C"));
            assertSame(c, LanguageTypeChecker.findClassifierByName("C"));
            // E is not found from an attribute of C, but it is found from List's own attribute
            // items.
            assertNull(ClassifierChooser.selectClassifierWithFilter("E", c.createOwnedAttribute("x", null), new TypeFilter()));
            assertSame(t, ClassifierChooser.selectClassifierWithFilter("E", list.getOwnedAttribute("items", null), new TypeFilter()));
            // List<int> resolves to the class that holds the binding.
            assertSame(bind.getTemplateBinding().getBoundElement(), ClassifierChooser.selectClassifierWithFilter("List<int>", c, new TypeFilter()));
        } finally {
            Fixture.close(session);
        }
    }

    /**
     * Classifiers and namespaces are resolved by path, and found or created by name.
     */
    @Test
    void v10_classifiersAndNamespacesResolvedByPath() {
        Fixture f = new Fixture();
        org.eclipse.uml2.uml.Package orders = f.model.createNestedPackage("sales").createNestedPackage("orders");
        Class order = orders.createOwnedClass("Order", false);
        orders.createOwnedClass("OrderLine", false);
        // Three elements are counted under sales: the package orders and its two classes.
        assertEquals(3, NamespaceUtil.getAllOwnedElements(orders.getNestingPackage()).size());
        assertEquals(3, NamespaceUtil.addAllOwnedElements(orders.getNestingPackage(), new ArrayList<>()).size());
        Class customer = f.model.createOwnedClass("Customer", false), copy = EcoreUtil.copy(order);
        assertFalse(ClassifierUtil.elementListsMatch(Arrays.asList(order), Arrays.asList(customer)));
        // A copy of Order matches it, while a different class does not.
        assertTrue(ClassifierUtil.elementListsMatch(Arrays.asList(order), Arrays.asList(copy)));
        assertTrue(ClassifierUtil.anyElementMatches(Arrays.asList(customer, copy), order, true));
        PrimitiveType integer = f.model.createOwnedPrimitiveType("int");
        DocumentUndoManager session = f.open();
        try {
            // This setting is shared, and the finally block puts it back to true.
            ApplicationSettings.MessageBundle.setString("default_type.use_default_type_instead_of_create_new_class", "false");
            // With the setting false, an unknown name under an existing path yields a classifier
            // owned by orders.
            assertSame(orders, ClassifierUtil.findOrCreateClassifier("Invoice - sales.orders").getOwner());
            assertSame(order, ClassifierUtil.resolveClassifier("Order - sales.orders"));
            // The dash split gives a :: path, which leads to orders.
            assertSame(orders, NamespaceUtil.findNamespace(NamespaceUtil.splitByDash("Order - sales::orders")));
            assertNull(NamespaceUtil.findNamespace(new String[] { "Order", "sales::nothing" }));
            // The model's only primitive type, int, is returned as the default attribute type.
            assertSame(integer, ClassifierUtil.getDefaultAttributeType());
        } finally {
            ApplicationSettings.MessageBundle.setString("default_type.use_default_type_instead_of_create_new_class", "true");
            Fixture.close(session);
        }
    }

    /**
     * Parts and template parameters get unique generated names.
     */
    @Test
    void v11_partsCreatedWithUniqueNames() {
        Fixture f = new Fixture();
        Class c = f.model.createOwnedClass("C", false), t = f.model.createOwnedClass("T", false);
        Property p0 = PartFactory.createCompositePart(c, t);
        Property p1 = PartFactory.createCompositePart(c, null);
        Property e0 = PartFactory.createExternalPart(c, t);
        // Composite and external parts keep separate counters: part0 and part1, then
        // externalPart0.
        assertEquals(Arrays.asList("part0", "part1", "externalPart0"), Arrays.asList(p0.getName(), p1.getName(), e0.getName()));
        assertEquals(AggregationKind.COMPOSITE_LITERAL, p0.getAggregation());
        assertEquals(AggregationKind.NONE_LITERAL, e0.getAggregation());
        // A part created with no type is typed by its owning class.
        assertSame(c, p1.getType());
        assertEquals("T0", TemplateParameterNamer.ensureParameterName(null, c));
        ((NamedElement) c.createOwnedTemplateSignature().createOwnedParameter(UMLPackage.Literals.CLASSIFIER_TEMPLATE_PARAMETER)
                .createOwnedParameteredElement(UMLPackage.Literals.CLASS)).setName("T0");
        // Once a parameter is named T0, the next generated name is T1; a name given by the caller
        // is kept.
        assertEquals("T1", TemplateParameterNamer.ensureParameterName(null, c));
        assertEquals("K", TemplateParameterNamer.ensureParameterName("K", c));
        TypedElementTypeSetter.applyType(p0, c);
        assertSame(c, p0.getType());
        // Passing null clears the type.
        TypedElementTypeSetter.applyType(p0, null);
        assertNull(p0.getType());
    }

    /**
     * Generated names depend on the project facet that holds the element.
     */
    @Test
    void v11b_noNameGeneratedWithoutAProjectFacet() {
        Class loose = UMLFactory.eINSTANCE.createModel().createOwnedClass("C", false);
        // A model outside any project has no facet, so no name is generated and the part stays
        // unnamed.
        assertNull(ProjectUtil.getLocalizedName(loose, "uml", "uml.part.label", "part", UMLPackage.Literals.NAMED_ELEMENT__NAME));
        assertNull(PartFactory.createCompositePart(loose, null).getName());
        assertNull(TemplateParameterNamer.ensureParameterName(null, loose));
        Class c = new Fixture().model.createOwnedClass("C", false);
        // Inside the fixture, only the uml facet ID produces a name; sysml gives null.
        assertNull(ProjectUtil.getLocalizedName(c, "sysml", "uml.part.label", "part", UMLPackage.Literals.NAMED_ELEMENT__NAME));
        assertEquals("part0", ProjectUtil.getLocalizedName(c, "uml", "uml.part.label", "part", UMLPackage.Literals.NAMED_ELEMENT__NAME));
    }

    /** The editor's stereotype support for classes, as its adapter factory hands it out. */
    static final class EntityStereotype extends AdapterImpl implements ChoiceProvider, StereotypeHandler {
        /**
         * One adapter serves as both a choice provider and a stereotype handler. It offers the
         * single choice entity and applies only to UML classes.
         */
        @Override
        public boolean isAdapterForType(Object type) {
            return type == ChoiceProvider.class || type == StereotypeHandler.class;
        }

        @Override
        public List<String> listChoices(Object obj, Object feature) {
            return Arrays.asList("entity");
        }

        @Override
        public boolean isApplicable(Object object) {
            return object instanceof Class;
        }

        @Override
        public boolean isMandatory(Object object) {
            return false;
        }

        @Override
        public String describe(Object object, Object stereotype) {
            return "entity";
        }
    }

    /**
     * Stereotype choices come from the editing domain's adapter factory found on the resource set.
     */
    @Test
    void v12_stereotypeChoicesFromTheEditingDomainsAdapters() {
        Fixture f = new Fixture();
        Class c = f.model.createOwnedClass("C", false);
        ClassifierPresentation p = f.show(f.diagram(J.createUMLClassDiagram()), J.createClassifierPresentation(), c);
        // Before any editing domain is attached, there are no keys and the class does not qualify.
        assertEquals(Arrays.asList(), ((net.dalvavo.jmodel.impl.JomtPresentationImpl) p).getStereotypeKeys());
        assertFalse(StereotypeSupport.isApplicable(c));
        AdapterFactoryImpl factory = new AdapterFactoryImpl() {
            @Override
            public boolean isFactoryForType(Object type) {
                return type == ChoiceProvider.class || type == StereotypeHandler.class;
            }

            @Override
            protected Adapter createAdapter(Notifier target) {
                return new EntityStereotype();
            }
        };
        AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack(), f.set);
        // The domain provider on the resource set is how objects in the set reach the domain.
        f.set.eAdapters().add(new AdapterFactoryEditingDomain.EditingDomainProvider(domain));
        assertEquals(Arrays.asList("entity"), ((net.dalvavo.jmodel.impl.JomtPresentationImpl) p).getStereotypeKeys());
        assertTrue(StereotypeSupport.isApplicable(c));
        assertEquals("entity", StereotypeSupport.describe(c, null));
        // For the model, which is not a Class, null comes back.
        assertNull(StereotypeSupport.describe(f.model, null));
    }

    /**
     * A relation's presentation ends are checked against the relation's model ends, and an
     * association end is chosen by position along the line.
     */
    @Test
    void v13_relationMatchedAgainstItsPresentationEnds() {
        Fixture f = new Fixture();
        UMLClassDiagram d = f.diagram(J.createUMLClassDiagram());
        Class a = f.model.createOwnedClass("A", false), b = f.model.createOwnedClass("B", false);
        ClassifierPresentation pa = f.show(d, J.createClassifierPresentation(), a);
        ClassifierPresentation pb = f.show(d, J.createClassifierPresentation(), b);
        // a depends on b.
        DependencyPresentation dp = f.show(d, J.createDependencyPresentation(), a.createDependency(b));
        dp.setSourcePresentation(pb);
        dp.setTargetPresentation(pa);
        // With the presentation drawn from b's box to a's box, the geometry is valid.
        assertTrue(dp.validateGeometry(null, null));
        dp.setSourcePresentation(pa);
        dp.setTargetPresentation(pb);
        // Drawn from a's box to b's box, it is not.
        assertFalse(dp.validateGeometry(null, null));
        NoteAnchorPresentation anchor = f.show(d, J.createNoteAnchorPresentation(), null);
        anchor.setSourcePresentation(f.show(d, J.createNotePresentation(), f.model.createOwnedComment()));
        anchor.setTargetPresentation(pb);
        // The annotated element is an attribute of a class that is not shown at the anchor's
        // target, so the anchor fails.
        anchor.setAnnotatedElement(f.model.createOwnedClass("Ghost", false).createOwnedAttribute("secret", null));
        assertFalse(anchor.validateGeometry(null, null));
        Association as = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, true, AggregationKind.NONE_LITERAL, "a", 1, 1);
        List<Point2> line = Arrays.asList(new Point2(0, 0), new Point2(100, 0));
        // On a line from 0 to 100, a point near the start (x 10) gives the second member end, and
        // a point near the end (x 90) gives the first.
        assertSame(as.getMemberEnds().get(1), AssociationEndFinder.findOppositeEnd(as, new Point2(10, 5), line));
        assertSame(as.getMemberEnds().get(0), AssociationEndFinder.findOppositeEnd(as, new Point2(90, 5), line));
    }

    /**
     * Behaviour is picked by the presentation's type and by its diagram.
     */
    @Test
    void v14_dispatchOnPresentationType() {
        Fixture f = new Fixture();
        DependencyPresentation onActivity = f.show(f.diagram(J.createUMLActivityDiagram()), J.createDependencyPresentation(), null);
        DependencyPresentation onClass = f.show(f.diagram(J.createUMLClassDiagram()), J.createDependencyPresentation(), null);
        // The same dependency presentation is accepted on an activity diagram and refused on a
        // class diagram.
        assertEquals(true, PresentationFilter.INSTANCE.doSwitch(onActivity));
        assertEquals(false, PresentationFilter.INSTANCE.doSwitch(onClass));
        assertEquals(true, PresentationFilter.INSTANCE.doSwitch(J.createNotePresentation()));
        assertEquals(false, PresentationFilter.INSTANCE.doSwitch(J.createClassifierPresentation()));
        Adapter classifierAdapter = new AdapterImpl();
        JmodelAdapterFactory factory = new JmodelAdapterFactory() {
            @Override
            public Adapter createClassifierAdapter() {
                return classifierAdapter;
            }
        };
        // Only the classifier case is overridden, so a package presentation gets the base class's
        // null adapter.
        assertSame(classifierAdapter, factory.createAdapter(J.createClassifierPresentation()));
        assertNull(factory.createAdapter(J.createPackagePresentation()));
    }

    /**
     * The presentations collection of a container is a live view, not a snapshot.
     */
    @Test
    void v15_containerPresentationsAreALiveView() {
        Fixture f = new Fixture();
        UMLClassDiagram d = f.diagram(J.createUMLClassDiagram());
        PackagePresentation pp = f.show(d, J.createPackagePresentation(), f.model.createNestedPackage("p"));
        ClassifierPresentation c1 = J.createClassifierPresentation(), c2 = J.createClassifierPresentation();
        // Attaching the model also places the presentation on the diagram.
        PresentationModelUtil.attachModel(f.model.createOwnedClass("C", false), c1, d);
        assertSame(d, c1.getDiagram());
        c1.setContainer(pp);
        java.util.Collection<JomtPresentation> view = PresentationCollections.getPresentations(pp);
        assertEquals(Arrays.asList(c1), new ArrayList<>(view));
        c2.setContainer(pp);
        // c2 was added after the view was taken, and it still appears in that same view.
        assertEquals(Arrays.asList(c1, c2), Arrays.asList(view.toArray()));
        assertEquals(2, pp.getPresentations().size());
        assertFalse(FlowChartChecker.isFlowChartPresentation(c1));
        UMLActivityDiagram flow = f.diagram(J.createUMLActivityDiagram());
        // An activity diagram is marked as a flow chart by this style key, and presentations on it
        // report as flow chart presentations.
        flow.addStyleMap(FlowChartChecker.FLOW_CHART_KEY, "true");
        assertTrue(FlowChartChecker.isFlowChartPresentation(f.show(flow, J.createActivityPartitionPresentation(), null)));
    }

    /**
     * Images are loaded relative to the project file, and user icons are decoded from Base64 data.
     */
    @Test
    void v16_imagesLoadedRelativeToTheProjectAndUserIconsFromData() throws Exception {
        File dir = Files.createTempDirectory("img").toFile();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        Files.write(new File(dir, "icon.png").toPath(), png.toByteArray());
        // A file URI in the temporary directory makes icon.png resolve next to p.axmi.
        Fixture f = new Fixture(URI.createFileURI(new File(dir, "p.axmi").getPath()));
        Image image = f.model.createOwnedStereotype("s", false).createIcon("icon.png");
        ImageAdapter adapter = ImageAdapter.getImageAdapter(image);
        // The adapter is created once and cached on the image.
        assertSame(adapter, ImageAdapter.getImageAdapter(image));
        assertEquals(3, adapter.getImage().getIcon().getIconWidth());
        image.setLocation("missing.png");
        assertEquals("missing.png", adapter.getUri().toString());
        // After the location changes to a file that does not exist, the URI follows it but no
        // image loads.
        assertNull(adapter.getImage());
        ElementGroup group = new ElementGroup("user");
        // The icon data is the same 3 by 2 image, encoded in Base64.
        group.createAndAddElement("u1", "dot", null, Base64.getEncoder().encodeToString(png.toByteArray()));
        assertEquals(2, group.findByUuid("u1").getImageIcon().getIconHeight());
        assertNull(group.findByUuid("u2"));
    }

    /**
     * Product information, and the switch that makes alias templates apply to property texts.
     */
    @Test
    void v17_productInfoAndTheMultiLanguageGate() throws Exception {
        assertEquals("Dalvavo", ProductInfo.getEdition());
        assertEquals(1, ProductInfo.getModelVersion());
        assertEquals("", ProductInfo.getEditionKey());
        assertFalse(FeatureAvailability.isReadOnlyAvailable());
        assertEquals(0, TagRegistry.getSpecifiedTaggedValues().length);
        Fixture f = new Fixture();
        f.project.getPreferences().setString(AliasResolver.INDICATOR_PROPERTY, "ALIAS1>NAME(ALIAS2)");
        Property size = f.model.createOwnedClass("C", false).createOwnedAttribute("size", null);
        PropertyFormatter formatter = new PropertyFormatter();
        // With multi-language off, the initial value text is the plain name, even though an
        // indicator is set.
        assertEquals("size", formatter.getInitialValueText(size));
        // Reflection reaches the bundle's private values field, and the flag is reset to false in
        // the finally block.
        Field values = MessageBundle.class.getDeclaredField("values");
        values.setAccessible(true);
        Properties product = (Properties) values.get(DalvavoEnvironment.getMessageBundle());
        product.setProperty("multi_language.available", "true");
        try {
            assertTrue(FeatureAvailability.isMultiLanguageAvailable());
            // With the flag on, the template applies: alias1 is absent, so NAME is used, and the
            // empty ALIAS2 leaves size().
            assertEquals("size()", formatter.getInitialValueText(size));
        } finally {
            product.setProperty("multi_language.available", "false");
        }
    }

    /**
     * Closing a session clears its state and reloads the settings, which still hold the values set
     * before.
     */
    @Test
    void v18_sessionClearedWithItsSettingsReadBack() {
        Fixture f = new Fixture();
        ApplicationSettings settings = ApplicationSettings.MessageBundle;
        settings.setString("others.maximum_undo_times", "7");
        try {
            DocumentUndoManager manager = f.open();
            // The undo limit comes from the maximum undo setting, here 7.
            assertEquals(7, manager.getLimit());
            assertSame(manager, SessionState.currentProject.getActiveUndoManager());
            SessionState.setModified(true);
            // Closing clears the modified flag and the current project.
            Fixture.close(manager);
            assertFalse(SessionState.isModified());
            assertNull(SessionState.currentProject);
            // The bundle is replaced by a new instance, and that instance still reads 7.
            assertNotSame(settings, ApplicationSettings.MessageBundle);
            assertEquals(7, ApplicationSettings.MessageBundle.getInt("others.maximum_undo_times"));
        } finally {
            // The value is reset on the current bundle instance, which is the new one after close.
            ApplicationSettings.MessageBundle.setString("others.maximum_undo_times", "100");
        }
    }
}
