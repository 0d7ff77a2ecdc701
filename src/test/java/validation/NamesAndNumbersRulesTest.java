/*
 * Checks the helpers that build names and numbers. It covers how the alias indicator template
 * combines an element's name with its two aliases, how qualified names and dashed, dotted or
 * double-colon paths are split and resolved, and how message index strings are incremented,
 * compared and assigned on sequence and communication diagrams. Each test builds a fresh Fixture
 * from ValidationJobsTest, which holds a project, its preferences and a UML model in one resource.
 * Aliases are attached to an element as a ValidationJobsTest.Aliases adapter. Tests that need the
 * application's lookups open a session with Fixture.open and close it in a finally block, because
 * that session state is static and would otherwise leak into later tests.
 */
package validation;

import static org.junit.jupiter.api.Assertions.*;
import static validation.ValidationJobsTest.Fixture.J;

import java.util.Arrays;

import net.dalvavo.jmodel.*;
import validation.ValidationJobsTest.Fixture;

import org.eclipse.uml2.uml.*;
import org.eclipse.uml2.uml.Class;
import org.junit.jupiter.api.Test;

/** The alias template grammar, qualified names, message number strings and name paths. */
class NamesAndNumbersRulesTest {

    /**
     * Builds a new fixture holding one class named Order. The indicator preference is set only
     * when one is given, so null keeps the project's default. Aliases are attached only when
     * alias1 is non-null, which lets one helper cover the template, the empty-alias and the
     * no-alias paths; alias2 is passed through as given, even when null.
     */
    static String resolve(String indicator, String alias1, String alias2) {
        Fixture f = new Fixture();
        if (indicator != null) {
            f.project.getPreferences().setString(AliasResolver.INDICATOR_PROPERTY, indicator);
        }
        Class c = f.model.createOwnedClass("Order", false);
        if (alias1 != null) {
            c.eAdapters().add(new ValidationJobsTest.Aliases(alias1, alias2));
        }
        return AliasResolver.resolveName(c);
    }

    @Test
    void aliasTemplateGrammar() {
        // With no indicator preference set, the plain name comes back even though both aliases are
        // present.
        assertEquals("Order", resolve(null, "A", "B"));
        // This template still yields the bare name when aliases A and B are both present, so this
        // form alone does not bring ALIAS2 into the result.
        assertEquals("Order", resolve("NAME(ALIAS2)", "A", "B"));
        // ALIAS1>NAME picks alias1 when it is non-empty, giving A.
        assertEquals("A", resolve("ALIAS1>NAME", "A", "B"));
        // An empty alias1 counts as absent, so the template falls back to NAME and gives Order.
        assertEquals("Order", resolve("ALIAS1>NAME", "", "B"));
        // Literal text between tokens is kept and the tokens may come in any order: alias2 B, then
        // the dash, then alias1 A.
        assertEquals("B-A", resolve("ALIAS2-ALIAS1", "A", "B"));
        // With no aliases at all, ALIAS1 falls back to NAME and the brackets stay around an empty
        // ALIAS2, giving Order().
        assertEquals("Order()", resolve("ALIAS1>NAME(ALIAS2)", null, null));
        // A null element yields the empty string rather than null.
        assertEquals("", AliasResolver.resolveName(null));
    }

    /**
     * The template parameter name reads the indicator only from the project of the open session,
     * not from the element's own resource.
     */
    @Test
    void templateParameterNamedWithTheOpenProjectsIndicator() {
        Fixture f = new Fixture();
        f.project.getPreferences().setString(AliasResolver.INDICATOR_PROPERTY, "ALIAS1>NAME[ALIAS2]");
        TemplateParameter tp = f.model.createOwnedClass("List", false).createOwnedTemplateSignature()
                .createOwnedParameter(UMLPackage.Literals.CLASSIFIER_TEMPLATE_PARAMETER);
        Class t = (Class) tp.createOwnedParameteredElement(UMLPackage.Literals.CLASS);
        t.setName("E");
        t.eAdapters().add(new ValidationJobsTest.Aliases("", "element"));
        // No session is open yet, so the plain name E comes back although the fixture's
        // preferences already hold an indicator.
        assertEquals("E", AliasResolver.templateParameterName(tp));
        DocumentUndoManager session = f.open();
        try {
            // With the session open, the empty alias1 falls back to the name E, and alias2 element
            // fills the square brackets.
            assertEquals("E[element]", AliasResolver.templateParameterName(tp));
        } finally {
            // Closing in finally unregisters the undo manager and clears the session even when an
            // assertion fails.
            Fixture.close(session);
        }
    }

    /**
     * Whether an element's alias group is enabled depends on a global setting for its kind and on
     * where a presentation is shown.
     */
    @Test
    void aliasGroupsFollowTheSettings() {
        Fixture f = new Fixture();
        Class c = f.model.createOwnedClass("C", false);
        assertTrue(AliasResolver.isAliasGroupEnabled(c));
        // The setting lives in the shared ApplicationSettings bundle, so it is put back to true in
        // the finally block below.
        ApplicationSettings.MessageBundle.setString("ui.alias.group.basic.class", "false");
        try {
            assertFalse(AliasResolver.isAliasGroupEnabled(c));
        } finally {
            ApplicationSettings.MessageBundle.setString("ui.alias.group.basic.class", "true");
        }
        // A frame shown on a sequence diagram, with no model element behind it, reports its alias
        // group disabled.
        FramePresentation onSequence = f.show(f.diagram(J.createUMLSequenceDiagram()), J.createFramePresentation(), null);
        assertFalse(AliasResolver.isAliasGroupEnabled(onSequence));
        // A comment reports its alias group enabled under the default settings.
        assertTrue(AliasResolver.isAliasGroupEnabled(f.model.createOwnedComment()));
    }

    @Test
    void qualifiedNameLeavesOutTheModel() {
        Fixture f = new Fixture();
        Class c = f.model.createNestedPackage("a").createNestedPackage("b").createOwnedClass("C", false);
        // The path is joined with :: and starts at the first nested package; the model named m is
        // left out.
        assertEquals("a::b::C", AliasResolver.getQualifiedName(c));
    }

    @Test
    void messageNumberStrings() {
        // incrementLeadingNumber keeps only the first segment and adds one, so 3.2.1 gives 4.
        assertEquals("4", SequenceDiagramUtil.incrementLeadingNumber("3.2.1"));
        // The last segment is incremented as a number, not as text, so 1.9 becomes 1.10.
        assertEquals("1.10", SequenceDiagramUtil.incrementLastSegment("1.9"));
        // A single segment gains a first child segment instead of being incremented.
        assertEquals("1.1", SequenceDiagramUtil.incrementLastSegment("1"));
        // The letter after the dash advances, so A becomes B; a bare number gains the suffix -A.
        assertEquals("2-B", SequenceDiagramUtil.incrementLetterSuffix("2-A"));
        assertEquals("2-A", SequenceDiagramUtil.incrementLetterSuffix("2"));
        // incrementDashedNumber drops the letter suffix and increments the number, so 3-B gives 4.
        assertEquals("4", SequenceDiagramUtil.incrementDashedNumber("3-B"));
        // Segments are compared as numbers, so 1.2 sorts before 1.10 even though a plain string
        // comparison would put 1.10 first.
        assertTrue(CommunicationMessageOrder.compareIndex("1.2", "1.10") < 0);
    }

    /**
     * In flat numbering a collapsed message gets no index, and the messages after it continue the
     * count without leaving a gap.
     */
    @Test
    void collapsedMessagesAreNotNumbered() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        d.setFlatMessageIndex(true);
        // Messages are placed at y 10, 20 and 30, which fixes their vertical order.
        SequenceMessagePresentation p1 = ValidationJobsTest.message(d, in.createMessage("a"), null, 10);
        SequenceMessagePresentation p2 = ValidationJobsTest.message(d, in.createMessage("b"), null, 20);
        SequenceMessagePresentation p3 = ValidationJobsTest.message(d, in.createMessage("c"), null, 30);
        // Only the middle message is collapsed before numbering.
        DiagramElementFlags.setCollapsed(p2, true);
        SequenceDiagramUtil.numberMessages(d);
        // The collapsed p2 has a null index and p3 takes 2.
        assertEquals(Arrays.asList("1", null, "2"), Arrays.asList(p1.getIndex(), p2.getIndex(), p3.getIndex()));
    }

    /**
     * Nested numbering follows parent links: m2 and m3 are children of m1, and m4 is a second
     * top-level message.
     */
    @Test
    void communicationMessagesNumberedUnderTheirParents() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLCommunicationDiagram d = f.diagram(J.createUMLCommunicationDiagram());
        d.setInteraction(in);
        Message m1 = in.createMessage("m1"), m2 = in.createMessage("m2"), m3 = in.createMessage("m3"), m4 = in.createMessage("m4");
        CommunicationMessageOrder.setParentMessage(m2, m1);
        CommunicationMessageOrder.setParentMessage(m3, m1);
        CommunicationMessagePresentation[] ps = new CommunicationMessagePresentation[4];
        Message[] ms = { m1, m2, m3, m4 };
        // The presentations are shown in message order, m1 to m4.
        for (int i = 0; i < 4; i++) {
            ps[i] = f.show(d, J.createCommunicationMessagePresentation(), ms[i]);
        }
        CommunicationMessageNumbering.numberMessages(d);
        // The children are numbered 1.1 and 1.2 under m1, and m4 continues the top level as 2.
        assertEquals(Arrays.asList("1", "1.1", "1.2", "2"), Arrays.asList(ps[0].getIndex(), ps[1].getIndex(), ps[2].getIndex(), ps[3].getIndex()));
        // Flat numbering counts all four messages in order, so m4 becomes 4.
        d.setFlatMessageIndex(true);
        CommunicationMessageNumbering.numberMessages(d);
        assertEquals("4", ps[3].getIndex());
    }

    @Test
    void namePaths() {
        // A name path is split at the " - " separator into the name and a dotted package path;
        // with no separator the path part is the empty string, not null.
        assertArrayEquals(new String[] { "Foo", "p.q" }, ClassifierUtil.splitNameAndPath("Foo - p.q"));
        assertArrayEquals(new String[] { "Foo", "" }, ClassifierUtil.splitNameAndPath("Foo"));
        assertArrayEquals(new String[] { "a", "b", "c" }, ClassifierUtil.splitPath("a.b.c"));
        // splitByDash splits only at the first separator, so the rest keeps its own " - b - c".
        assertArrayEquals(new String[] { "a", "b - c" }, NamespaceUtil.splitByDash("a - b - c"));
        // NamespaceUtil paths use :: rather than dots.
        assertArrayEquals(new String[] { "a", "b" }, NamespaceUtil.splitPath("a::b"));
    }

    /**
     * Classifier paths skip a package segment that does not exist, while namespace paths fail on
     * it.
     */
    @Test
    void unknownPackagesAreSkippedByClassifierPathsButNotByNamespacePaths() {
        Fixture f = new Fixture();
        org.eclipse.uml2.uml.Package sales = f.model.createNestedPackage("sales");
        Class order = sales.createOwnedClass("Order", false);
        // These lookups go through the document of the open session.
        DocumentUndoManager session = f.open();
        try {
            // The unknown x is skipped, so the dotted path x.sales still finds the sales package.
            assertSame(sales, ClassifierUtil.findNamespace(new String[] { "Order", "x.sales" }));
            assertSame(order, ClassifierUtil.findOrCreateClassifier("Order - x.sales"));
            // The same unknown segment written with :: makes the namespace lookup return null.
            assertNull(NamespaceUtil.findNamespace(new String[] { "Order", "x::sales" }));
            // A null path resolves to the model itself.
            assertSame(f.model, NamespaceUtil.findNamespace(new String[] { "Order", null }));
            // A bare name that matches no classifier returns null here instead of a new class.
            assertNull(ClassifierUtil.findOrCreateClassifier("Missing"));
        } finally {
            Fixture.close(session);
        }
    }

    /**
     * The check needs both the java::util package path and a name match; a class named List at the
     * top of the model does not count.
     */
    @Test
    void languageLibraryTypesFoundUnderTheirPackagePath() {
        Fixture f = new Fixture();
        org.eclipse.uml2.uml.Package util = f.model.createNestedPackage("java").createNestedPackage("util");
        Class arrayList = util.createOwnedClass("ArrayList", false), foo = util.createOwnedClass("Foo", false);
        Class list = f.model.createOwnedClass("List", false);
        DocumentUndoManager session = f.open();
        try {
            assertTrue(LanguageTypeChecker.isJavaUtilType(arrayList, new String[] { "ArrayList" }));
            // ArrayList under java::util is accepted for the name List as well as for its own
            // name.
            assertTrue(LanguageTypeChecker.isJavaUtilType(arrayList, new String[] { "List" }));
            assertFalse(LanguageTypeChecker.isJavaUtilType(arrayList, new String[] { "Map" }));
            // Foo sits in the same package but matches neither name, so the package alone is not
            // enough.
            assertFalse(LanguageTypeChecker.isJavaUtilType(foo, new String[] { "List" }));
            assertFalse(LanguageTypeChecker.isJavaUtilType(list, new String[] { "List" }));
        } finally {
            Fixture.close(session);
        }
    }

    /**
     * A message can be given a new index string, which moves it in the interaction and changes its
     * parent.
     */
    @Test
    void communicationMessageReindexedUnderANewParent() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        UMLCommunicationDiagram d = f.diagram(J.createUMLCommunicationDiagram());
        d.setInteraction(in);
        Message m1 = in.createMessage("m1"), m2 = in.createMessage("m2"), m3 = in.createMessage("m3");
        CommunicationMessagePresentation p1 = f.show(d, J.createCommunicationMessagePresentation(), m1);
        CommunicationMessagePresentation p2 = f.show(d, J.createCommunicationMessagePresentation(), m2);
        CommunicationMessagePresentation p3 = f.show(d, J.createCommunicationMessagePresentation(), m3);
        // Before the move the three top-level messages are numbered 1, 2 and 3.
        CommunicationMessageNumbering.numberMessages(d);
        // Each of these is refused for m3: zero, a trailing dot, m3's own index 3, a child of
        // itself 3.1, the child of a message that does not exist 5.1, and a non-number. The string
        // is passed as the failure message so a failing case shows which one it was.
        for (String bad : new String[] { "0", "1.", "3", "3.1", "5.1", "x" }) {
            assertFalse(SequenceMessageUtil.reindexMessage(m3, bad), bad);
        }
        assertTrue(SequenceMessageUtil.isValidMessageIndex(m3, "1.1"));
        // Reindexing to 1.1 moves m3 directly after m1 in the interaction's message list and makes
        // m1 its parent.
        assertTrue(SequenceMessageUtil.reindexMessage(m3, "1.1"));
        assertEquals(Arrays.asList(m1, m3, m2), in.getMessages());
        assertSame(m1, CommunicationMessageOrder.getParentMessage(m3));
        CommunicationMessageNumbering.numberMessages(d);
        // After renumbering, m2 moves up to 2 and m3 shows 1.1.
        assertEquals(Arrays.asList("1", "2", "1.1"), Arrays.asList(p1.getIndex(), p2.getIndex(), p3.getIndex()));
    }

    /**
     * Deleting a message removes its send and receive occurrences. An execution that the receive
     * occurrence started gets a new start occurrence on the same lifeline, so the execution is not
     * left without a start.
     */
    @Test
    void deletedMessageLeavesTheExecutionItStartedOnItsLifeline() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        Lifeline a = in.createLifeline("a"), b = in.createLifeline("b");
        MessageOccurrenceSpecification send = (MessageOccurrenceSpecification) in.createFragment("s", UMLPackage.Literals.MESSAGE_OCCURRENCE_SPECIFICATION);
        MessageOccurrenceSpecification receive = (MessageOccurrenceSpecification) in.createFragment("r", UMLPackage.Literals.MESSAGE_OCCURRENCE_SPECIFICATION);
        send.setCovered(a);
        receive.setCovered(b);
        BehaviorExecutionSpecification ex = (BehaviorExecutionSpecification) in.createFragment("ex", UMLPackage.Literals.BEHAVIOR_EXECUTION_SPECIFICATION);
        ex.setStart(receive);
        Message m = in.createMessage("m");
        m.setSendEvent(send);
        m.setReceiveEvent(receive);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        SequenceMessagePresentation p = ValidationJobsTest.message(d, m, null, 10);
        // The message ends on the execution's presentation, so the execution belongs to this
        // message's fragments.
        p.setTargetPresentation(f.show(d, J.createExecutionSpecificationPresentation(), ex));
        // The first three fragments are the send, the receive and the execution, in that order;
        // only those three are compared.
        assertEquals(Arrays.asList(send, receive, ex), SequenceMessageUtil.getMessageFragments(m).subList(0, 3));
        SequenceMessageUtil.deleteMessage(m);
        assertFalse(in.getMessages().contains(m));
        assertFalse(in.getFragments().contains(send) || in.getFragments().contains(receive));
        assertNotNull(ex.getStart());
        assertNotSame(receive, ex.getStart());
        // The replacement start covers only lifeline b, where the old receive occurrence was.
        assertEquals(Arrays.asList(b), ex.getStart().getCovereds());
    }

    /**
     * A parameter without a type appears in the message name by its name alone, with no type
     * suffix.
     */
    @Test
    void messageNamedWithAnUntypedOperationParameter() {
        Fixture f = new Fixture();
        Interaction in = (Interaction) f.model.createPackagedElement("I", UMLPackage.Literals.INTERACTION);
        Operation op = f.model.createOwnedClass("C", false).createOwnedOperation("op", null, null);
        op.createOwnedParameter("a", null);
        Message m = in.createMessage("op");
        m.setSignature(op);
        UMLSequenceDiagram d = f.diagram(J.createUMLSequenceDiagram());
        d.setInteraction(in);
        assertEquals("op(a)", ValidationJobsTest.message(d, m, null, 10).getName());
    }
}
