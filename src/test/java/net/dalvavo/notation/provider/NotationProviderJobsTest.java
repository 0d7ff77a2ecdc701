/*
 * Exercises notation item providers and command factories through a NotationFixture, which
 * supplies an editing domain with a command stack, an adapter factory and a diagram that addShape
 * and addEdge fill. Changes mostly go through the domain's command stack so that undo can be
 * checked, and results are read back either from the model or from providers adapted through the
 * factory. The tests cover style commands, orthogonal routing, text search and replace, anchors
 * derived from points, alignment and moves, generic parameter commands, child creation, copying,
 * ordering and notification kinds. addShape and NotationFixture.shape take x, y, width and height.
 */
package net.dalvavo.notation.provider;

import static app.diagram.commands.NotationFixture.DC;
import static app.diagram.commands.NotationFixture.NF;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.diagram.commands.BooleanSwitch;
import app.diagram.commands.ElementKind;
import app.diagram.commands.FeatureValueSwitch;
import app.diagram.commands.StyleCommandFactory;
import app.diagram.commands.UriResolver;
import app.diagram.commands.NotationFixture;
import diagram.AlignCommand;

import net.dalvavo.dd.dc.provider.StyleSynchronizer;
import net.dalvavo.dd.di.provider.DiagramElementItemProvider;
import net.dalvavo.dd.dg.DGFactory;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.ImageShape;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.Style;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.junit.jupiter.api.Test;

/** Jobs N04, N07, N09–N13 and N15 of 002_net through the notation providers. */
class NotationProviderJobsTest {

	/**
	 * Shapes from the fixture hold a Location as their location constraint, which this cast relies
	 * on.
	 */
	static Location location(Shape shape) {
		return (Location) shape.getLocationConstraint();
	}

	@Test
	void n04_styleSetThroughCommandsAndReadThroughProviders() {
		NotationFixture f = new NotationFixture();
		Shape shape = f.addShape(0, 0, 10, 10);
		// The fill is set through a command, and the background read back through the color
		// provider must reproduce this exact URI, second argument 0.5 included.
		URI red = StyleSynchronizer.createColorUri(DC.createColor(0xFF0000), 0.5);
		f.domain.getCommandStack().execute(StyleCommandProvider.instance.createFillColorCommand(f.domain, null, shape, red));
		Style style = (Style) shape.getLocalStyle();
		// The URI is stored on the shape's local style as the components 255, 0, 0.
		assertEquals(List.of(255, 0, 0), List.of(style.getFillColor().getRed(), style.getFillColor().getGreen(), style.getFillColor().getBlue()));
		IItemColorProvider colors = (IItemColorProvider) f.factory.adapt(shape, IItemColorProvider.class);
		assertEquals(red, colors.getBackground(shape));

		// The single string "BOLD ITALIC" sets both flags.
		StyleItemProvider.INSTANCE.set(style, "font_style", "BOLD ITALIC");
		StyleItemProvider.INSTANCE.set(style, "font_name", "Serif");
		assertTrue(style.isFontBold() && style.isFontItalic());
		// The font URI carries size 10 because no size was set here.
		assertEquals(StyleSynchronizer.createFontUri("Serif", 10, true, true), DiagramElementStyles.INSTANCE.getFontUri(shape));

		Rectangle rectangle = DGFactory.eINSTANCE.createRectangle();
		GraphicalShape graphical = NF.createGraphicalShape();
		graphical.setGraphicalElement(rectangle);
		f.diagram.getChildren().add(graphical);
		f.domain.getCommandStack().execute(new StyleCommandFactory(f.domain, ElementKind.FILL, red).buildCommand(rectangle));
		assertEquals(red, FeatureValueSwitch.getFillValue(rectangle));
		// The stroke width is set first; the border value read afterwards is the line color.
		f.domain.getCommandStack().execute(new StyleCommandFactory(f.domain, ElementKind.STROKE_WIDTH, 2.0).buildCommand(rectangle));
		f.domain.getCommandStack().execute(new StyleCommandFactory(f.domain, ElementKind.LINE_COLOR, red).buildCommand(rectangle));
		assertEquals(red, FeatureValueSwitch.getBorderValue(rectangle));
		f.domain.getCommandStack().execute(new StyleCommandFactory(f.domain, DGPackage.Literals.RECTANGLE__CORNER_RADIUS, 5.0).buildCommand(rectangle));
		assertEquals(5.0, rectangle.getCornerRadius());
		Image image = DGFactory.eINSTANCE.createImage();
		f.domain.getCommandStack().execute(new StyleCommandFactory(f.domain, DGPackage.Literals.IMAGE__SOURCE, "a.png").buildCommand(image));
		assertEquals("a.png", image.getSource());
		// A plain Text has no URI to resolve.
		assertNull(UriResolver.INSTANCE.doSwitch(DGFactory.eINSTANCE.createText()));
	}

	@Test
	void bottomToBottomDetourRunsInTheGapBetweenStackedShapes() {
		NotationFixture f = new NotationFixture();
		// The small shape ends at y 40 and the tall one starts at y 100, so the gap between them
		// runs from 40 to 100 with its middle at 70.
		Shape tall = f.addShape(0, 100, 100, 200), small = f.addShape(30, 0, 40, 40);
		app.diagram.commands.EdgeLayoutContext context = new app.diagram.commands.EdgeLayoutContext();
		for (Edge edge : List.of(f.addEdge(tall, small), f.addEdge(small, tall))) {
			// The points are copied into a list so that the third one, the detour segment, can be
			// checked in both edge directions.
			List<net.dalvavo.dd.dc.Point> points = new ArrayList<>(OrthogonalEdgeRouter.getInstance4().getAdjacentPoints(edge, null, context));
			assertEquals(70.0, points.get(2).getY(), points::toString);
		}
	}

	@Test
	void n12_labelTextFindAndReplace() {
		Group group = DGFactory.eINSTANCE.createGroup();
		Text name = DGFactory.eINSTANCE.createText(), note = DGFactory.eINSTANCE.createText();
		name.setText("Order");
		note.setText("Line");
		Image image = DGFactory.eINSTANCE.createImage();
		image.setSource("file:/icon.png");
		group.getMembers().addAll(List.of(name, note));
		// The group's text is its members' texts joined in order, with no separator.
		assertEquals("OrderLine", GraphicalElementTextSwitch.instance.doSwitch(group));
		// A null replacement only searches; "Lin" is found in the second text.
		assertTrue(new TextMatchSwitch(Pattern.compile("Lin"), null).doSwitch(group));
		assertFalse(new TextMatchSwitch(Pattern.compile("Item"), null).doSwitch(group));
		// In "Order" the match "rd" becomes "R" plus group 1 "d", giving "ORder"; "Line" has no
		// match and is left unchanged.
		new TextMatchSwitch(Pattern.compile("r(d)"), "R$1").doSwitch(group);
		assertEquals(List.of("ORder", "Line"), List.of(name.getText(), note.getText()));

		Group withImage = DGFactory.eINSTANCE.createGroup();
		withImage.getMembers().add(image);
		assertEquals(URI.createURI("file:/icon.png"), UriResolver.INSTANCE.doSwitch(withImage));
		image.setAspectRatioPreserved(true);
		// BooleanSwitch reaches the image's aspect ratio flag through the group that holds it.
		assertTrue(BooleanSwitch.INSTANCE.doSwitch(withImage));
	}

	@Test
	void n07_anchorFromAPoint() {
		Shape shape = NotationFixture.shape(100, 200, 40, 80);
		RatioAnchor ratio = (RatioAnchor) AnchorConstraintHelper.createAnchorConstraint(shape, DC.createPoint(110, 220));
		// The shape spans x 100..140 and y 200..280, so (110, 220) gives 10 / 40 = 0.25 and 20 /
		// 80 = 0.25.
		assertEquals(List.of(0.25, 0.25), List.of(ratio.getXRatio(), ratio.getYRatio()));
		RatioAnchor clamped = (RatioAnchor) AnchorConstraintHelper.createAnchorConstraint(shape, DC.createPoint(90, 300));
		// (90, 300) would give -0.25 and 1.25; the ratios are held to 0.01 and 0.99.
		assertEquals(List.of(0.01, 0.99), List.of(clamped.getXRatio(), clamped.getYRatio()));

		DirectedRightAngleLine directed = NF.createDirectedRightAngleLine();
		// With a directed right-angle line, a point just above the top edge gives a TOP side
		// anchor at (130 - 100) / 40 = 0.75.
		SideAnchor side = (SideAnchor) AnchorConstraintHelper.createLineConstraint(directed, shape, DC.createPoint(130, 199));
		assertEquals(SideKind.TOP, side.getSide());
		assertEquals(0.75, side.getPosition(), 1e-9);
	}

	@Test
	void anchorOnAnEdgeMeasuredAlongItsNearestSegment() {
		NotationFixture f = new NotationFixture();
		Edge edge = f.addEdge(f.addShape(0, -5, 10, 10), f.addShape(140, -5, 10, 10));
		Line line = NF.createLine();
		line.getPoints().addAll(List.of(DC.createPoint(50, 0), DC.createPoint(50, 50), DC.createPoint(100, 50), DC.createPoint(100, 0)));
		edge.setLineConstraint(line);
		// The route from (10, 0) is 230 long; (125, 0) lies 215 along it, in line with its first segment.
		RatioAnchor anchor = (RatioAnchor) AnchorConstraintHelper.createAnchorConstraint(edge, DC.createPoint(125, 0));
		// Reaching (100, 0) takes 40 + 50 + 50 + 50 = 200; the point lies 25 further along the
		// last segment, hence 215 / 230, even though it also lines up with the first segment.
		assertEquals(215.0 / 230, anchor.getXRatio(), 1e-9);
	}

	@Test
	void textOfAnImageInAGroupOfAGraphicalShape() {
		NotationFixture f = new NotationFixture();
		Image image = DGFactory.eINSTANCE.createImage();
		image.setBounds(DC.createBounds(1, 2, 3, 4));
		Group group = DGFactory.eINSTANCE.createGroup();
		group.getMembers().add(image);
		GraphicalShape graphical = NF.createGraphicalShape();
		graphical.setGraphicalElement(group);
		f.diagram.getChildren().add(graphical);
		// An Image inside a group is rendered as "Image" with its bounds x, y, width and height as
		// doubles.
		assertEquals("Image(1.0 2.0 3.0 4.0)", GraphicalElementTextSwitch.instance.doSwitch(group));
	}

	@Test
	void n09_alignAndDistributeThroughTheDomain() {
		NotationFixture f = new NotationFixture();
		// a spans y 10..30, b spans y 50..90 and c spans y 30..50, and all three are 20 wide with
		// left edges at 0, 40 and 200.
		Shape a = f.addShape(0, 10, 20, 20), b = f.addShape(40, 50, 20, 40), c = f.addShape(200, 30, 20, 20);
		List<Shape> selection = List.of(a, b, c);
		// Expected x, y pairs for each kind. TOP moves all to the smallest top, 10. RIGHT moves
		// all to the largest right edge, 220, minus 20. CENTER_VERTICAL centres all on (10 + 90) /
		// 2 = 50. DISTRIBUTE_HORIZONTAL keeps the outer shapes and puts b at 100, leaving gaps of
		// 80 on each side.
		Map<AlignCommand.AlignKind, List<Double>> moved = Map.of(
				AlignCommand.AlignKind.TOP, List.of(0.0, 10.0, 40.0, 10.0, 200.0, 10.0),
				AlignCommand.AlignKind.RIGHT, List.of(200.0, 10.0, 200.0, 50.0, 200.0, 30.0),
				AlignCommand.AlignKind.CENTER_VERTICAL, List.of(0.0, 40.0, 40.0, 30.0, 200.0, 40.0),
				AlignCommand.AlignKind.DISTRIBUTE_HORIZONTAL, List.of(0.0, 10.0, 100.0, 50.0, 200.0, 30.0));
		for (Map.Entry<AlignCommand.AlignKind, List<Double>> entry : moved.entrySet()) {
			CompoundCommand align = new CompoundCommand();
			for (Shape shape : selection) {
				// Each shape gets its own align command, but each command receives the whole
				// selection to compute its target from.
				align.append(f.domain.createCommand(AlignCommand.class, new CommandParameter(shape, null, entry.getKey(), selection)));
			}
			f.domain.getCommandStack().execute(align);
			assertEquals(entry.getValue(), locations(selection), entry.getKey()::toString);
			// Undo after each kind restores the start positions, so the unspecified iteration
			// order of Map.of cannot affect the results.
			f.domain.getCommandStack().undo();
			assertEquals(List.of(0.0, 10.0, 40.0, 50.0, 200.0, 30.0), locations(selection));
		}
	}

	@Test
	void n09_shapeEdgeAndGraphicHooksThroughTheDomain() {
		NotationFixture f = new NotationFixture();
		Shape shape = f.addShape(10, 20, 30, 40);
		Edge edge = f.addEdge(shape, f.addShape(100, 20, 30, 40));
		DirectedRightAngleLine line = NF.createDirectedRightAngleLine();
		line.getPoints().add(DC.createPoint(50, 50));
		edge.setLineConstraint(line);
		Rectangle rectangle = DGFactory.eINSTANCE.createRectangle();
		GraphicalShape graphical = NF.createGraphicalShape();
		graphical.setGraphicalElement(rectangle);
		f.diagram.getChildren().add(graphical);

		CompoundCommand command = new CompoundCommand();
		// The shape moves by (5, 5) and the edge by (5, -5), which shifts its bend point from (50,
		// 50) to (55, 45). The corner radius is set through the graphical shape but lands on its
		// rectangle.
		command.append(f.domain.createCommand(DiagramElementItemProvider.MoveByCommand.class, new CommandParameter(shape, null, NF.createVector(5, 5))));
		command.append(f.domain.createCommand(DiagramElementItemProvider.MoveByCommand.class, new CommandParameter(edge, null, NF.createVector(5, -5))));
		command.append(f.domain.createCommand(DiagramElementItemProvider.LocationCommand.class, new CommandParameter(edge, NotationPackage.Literals.EDGE__TARGET_ANCHOR, NF.createRatioAnchor(0.25, 0.75))));
		command.append(f.domain.createCommand(DiagramElementItemProvider.FeatureValueCommand.class, new CommandParameter(graphical, DGPackage.Literals.RECTANGLE__CORNER_RADIUS, 5.0)));
		f.domain.getCommandStack().execute(command);
		assertEquals(List.of(15.0, 25.0), locations(List.of(shape)));
		assertTrue(DC.createPoint(55, 45).valueEquals(((DirectedRightAngleLine) edge.getLineConstraint()).getPoints().get(0)));
		assertEquals(0.75, ((RatioAnchor) edge.getTargetAnchor()).getYRatio());
		assertEquals(5.0, rectangle.getCornerRadius());
		// One undo reverts the whole compound command: the edge holds its original line object
		// again and the corner radius returns to 0.0.
		f.domain.getCommandStack().undo();
		assertEquals(List.of(10.0, 20.0), locations(List.of(shape)));
		assertSame(line, edge.getLineConstraint());
		assertEquals(0.0, rectangle.getCornerRadius());
	}

	/**
	 * Flattens the shapes into x, y pairs in list order.
	 */
	static List<Double> locations(List<Shape> shapes) {
		List<Double> locations = new ArrayList<>();
		shapes.forEach(shape -> locations.addAll(List.of(location(shape).getX(), location(shape).getY())));
		return locations;
	}

	@Test
	void n10_commandsFromGenericParameters() {
		NotationFixture f = new NotationFixture();
		Shape shape = f.addShape(10, 20, 30, 40);
		Edge edge = f.addEdge(shape, f.addShape(100, 20, 30, 40));
		edge.setLineConstraint(NF.createLine());

		// The point (1, 2) sets the location, the dimension sets the size to 3 by 4, and the
		// vector then moves the shape by (10, 10) to (11, 12).
		f.domain.getCommandStack().execute(PointCommandProvider.instance.createCommand(f.domain, null, shape, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, DC.createPoint(1, 2)));
		f.domain.getCommandStack().execute(DimensionCommandProvider.instance.createCommand(f.domain, null, shape, NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT, DC.createDimension(3, 4)));
		f.domain.getCommandStack().execute(ShapeVectorProvider.INSTANCE.createCommand(f.domain, null, shape, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, NF.createVector(10, 10)));
		assertEquals(List.of(11.0, 12.0), List.of(location(shape).getX(), location(shape).getY()));
		Size size = (Size) shape.getSizeConstraint();
		assertEquals(List.of(3.0, 4.0), List.of(size.getWidth(), size.getHeight()));

		DirectedRightAngleLine line = NF.createDirectedRightAngleLine();
		line.getPoints().add(DC.createPoint(50, 50));
		// The same factory method sets a line constraint when it is given a line and moves the
		// current line when it is given a vector, taking (50, 50) to (55, 45).
		f.domain.getCommandStack().execute(ConstraintCommandFactory.INSTANCE.createSetCommand(f.domain, null, edge, null, line));
		f.domain.getCommandStack().execute(ConstraintCommandFactory.INSTANCE.createSetCommand(f.domain, null, edge, null, NF.createVector(5, -5)));
		DirectedRightAngleLine moved = (DirectedRightAngleLine) edge.getLineConstraint();
		assertTrue(DC.createPoint(55, 45).valueEquals(moved.getPoints().get(0)));

		f.domain.getCommandStack().execute(PointCommandProvider.instance.createCommand(f.domain, null, edge, NotationPackage.Literals.EDGE__TARGET_ANCHOR, NF.createRatioAnchor(0.25, 0.75)));
		assertEquals(List.of(0.25, 0.75), List.of(((RatioAnchor) edge.getTargetAnchor()).getXRatio(), ((RatioAnchor) edge.getTargetAnchor()).getYRatio()));
		DiagramElement label = NF.createDiagramElement();
		edge.getChildren().add(label);
		// The label is a plain element, not an edge, so an edge target anchor cannot be set on it.
		assertFalse(PointCommandProvider.instance.createCommand(f.domain, null, label, NotationPackage.Literals.EDGE__TARGET_ANCHOR, NF.createRatioAnchor(0.5, 0.5)).canExecute());
	}

	@Test
	void n11_itemProvidersThroughTheAdapterFactory() {
		NotationFixture f = new NotationFixture();
		Shape shape = f.addShape(0, 0, 10, 10);
		IItemLabelProvider labels = (IItemLabelProvider) f.factory.adapt(shape, IItemLabelProvider.class);
		// The label text ends with the shape's visible flag.
		assertEquals("Shape true", labels.getText(shape));
		IItemPropertySource properties = (IItemPropertySource) f.factory.adapt(shape, IItemPropertySource.class);
		List<String> names = new ArrayList<>();
		for (IItemPropertyDescriptor descriptor : properties.getPropertyDescriptors(shape)) {
			names.add(descriptor.getDisplayName(shape));
		}
		assertTrue(names.containsAll(List.of("Reference Style", "Visible")), names::toString);

		List<Notification> refreshed = new ArrayList<>();
		// The listener on the factory receives the viewer notifications that the item providers
		// fire.
		f.factory.addListener(refreshed::add);
		shape.setVisible(false);
		assertTrue(((ViewerNotification) refreshed.get(0)).isLabelUpdate());
		assertEquals("Shape false", labels.getText(shape));

		IEditingDomainItemProvider structure = (IEditingDomainItemProvider) f.factory.adapt(shape, IEditingDomainItemProvider.class);
		Collection<?> descriptors = structure.getNewChildDescriptors(shape, f.domain, null);
		// Picks the descriptor whose value is an EdgeLabel; get throws if there is none.
		CommandParameter edgeLabel = (CommandParameter) descriptors.stream()
				.filter(d -> ((CommandParameter) d).getValue() instanceof net.dalvavo.notation.EdgeLabel).findFirst().get();
		Command create = CreateChildCommand.create(f.domain, shape, edgeLabel, List.of(shape));
		assertTrue(create.canExecute());
		f.domain.getCommandStack().execute(create);
		assertEquals(List.of(edgeLabel.getValue()), shape.getChildren());
		// Adding a child fires a content refresh for the shape itself.
		assertTrue(refreshed.stream().anyMatch(n -> ((ViewerNotification) n).isContentRefresh() && n.getNotifier() == shape));
		assertEquals(List.of(edgeLabel.getValue()), new ArrayList<>(structure.getChildren(shape)));

		DiagramElement element = NF.createDiagramElement();
		element.getChildren().add(NF.createShape());
		f.diagram.getChildren().add(element);
		// For the diagram and for a plain element holding a nested shape, the provider's children
		// are the model's children in the same order.
		for (EObject owner : List.of(f.diagram, element)) {
			IEditingDomainItemProvider provider = (IEditingDomainItemProvider) f.factory.adapt(owner, IEditingDomainItemProvider.class);
			assertEquals(((DiagramElement) owner).getChildren(), new ArrayList<>(provider.getChildren(owner)));
		}
	}

	@Test
	void n13_diagramCopiedWithItsEdges() {
		NotationFixture f = new NotationFixture();
		Shape a = f.addShape(0, 0, 10, 10), b = f.addShape(50, 0, 10, 10);
		Edge edge = f.addEdge(a, b);
		// The copied edge must refer to the copied shapes at indices 0 and 1, not to the
		// originals.
		Command copy = CopyCommand.create(f.domain, f.diagram);
		f.domain.getCommandStack().execute(copy);
		Diagram diagramCopy = (Diagram) copy.getResult().iterator().next();
		assertNotSame(f.diagram, diagramCopy);
		assertEquals(3, diagramCopy.getChildren().size());
		Edge edgeCopy = (Edge) diagramCopy.getChildren().get(2);
		assertSame(diagramCopy.getChildren().get(0), edgeCopy.getSourceElement());
		assertSame(diagramCopy.getChildren().get(1), edgeCopy.getTargetElement());
		assertEquals(location(a).getX(), location((Shape) diagramCopy.getChildren().get(0)).getX());
		assertNotSame(edge, edgeCopy);
	}

	@Test
	void n15_nestedElementsAndEdgesOrdered() {
		NotationFixture f = new NotationFixture();
		Shape outer = f.addShape(0, 0, 100, 100), other = f.addShape(200, 0, 10, 10);
		Shape inner = NotationFixture.shape(10, 10, 10, 10);
		outer.getChildren().add(inner);
		Edge edge = f.addEdge(other, outer);
		List<EObject> elements = new ArrayList<>(List.of(outer, edge, inner, other));
		elements.sort(DiagramElementOrderComparator.INSTANCE);
		// After sorting, a nested element comes before its container and an edge comes before its
		// source shape.
		assertTrue(elements.indexOf(inner) < elements.indexOf(outer));
		assertTrue(elements.indexOf(edge) < elements.indexOf(other));
	}

	// Rules the providers rest on.

	@Test
	void notificationsRefreshLabelOrContentByFeature() {
		NotationFixture f = new NotationFixture();
		ImageShape image = NF.createImageShape();
		GraphicalShape graphical = NF.createGraphicalShape();
		Edge edge = f.addEdge(f.addShape(0, 0, 1, 1), f.addShape(5, 5, 1, 1));
		f.diagram.getChildren().addAll(List.of(image, graphical));
		for (EObject element : List.of(image, graphical, edge)) {
			// Adapting each element attaches its item provider, and that provider turns the later
			// feature changes into viewer notifications.
			f.factory.adapt(element, IItemLabelProvider.class);
		}
		List<ViewerNotification> refreshed = new ArrayList<>();
		f.factory.addListener(n -> refreshed.add((ViewerNotification) n));
		image.setSource("icon.png");
		image.setAspectRatioPreserved(true);
		graphical.setGraphicalElement(DGFactory.eINSTANCE.createRectangle());
		edge.setLineConstraint(NF.createLine());
		edge.setTargetAnchor(NF.createDefaultAnchor());
		// The image's source and aspect flag give label updates, while the graphical element, the
		// line constraint and the target anchor give content refreshes; none of them is expected
		// to give both.
		assertEquals(List.of("label", "label", "content", "content", "content"),
				refreshed.stream().map(n -> n.isLabelUpdate() ? (n.isContentRefresh() ? "both" : "label") : "content").toList());
	}

	@Test
	void edgeAndElementProvidersGiveTheStyleValuesTheBaseAsksFor() {
		NotationFixture f = new NotationFixture();
		Edge edge = f.addEdge(f.addShape(0, 0, 1, 1), f.addShape(5, 5, 1, 1));
		DiagramElement element = NF.createDiagramElement();
		f.diagram.getChildren().add(element);
		// The same style is checked on an edge and on a plain element.
		for (net.dalvavo.dd.di.DiagramElement owner : List.<net.dalvavo.dd.di.DiagramElement>of(edge, element)) {
			Style style = NF.createStyle();
			style.setStrokeColor(DC.createColor(0x0000FF));
			style.setFontName("Serif");
			style.getStrokeDashLength().add(4.0);
			owner.setLocalStyle(style);
			IItemColorProvider colors = (IItemColorProvider) f.factory.adapt(owner, IItemColorProvider.class);
			IItemFontProvider fonts = (IItemFontProvider) f.factory.adapt(owner, IItemFontProvider.class);
			// The stroke color is returned as the foreground with a second argument of 1. With no
			// fill there is no background, and the font falls back to size 10, not bold and not
			// italic.
			assertEquals(StyleSynchronizer.createColorUri(DC.createColor(0x0000FF), 1), colors.getForeground(owner));
			assertNull(colors.getBackground(owner));
			assertEquals(StyleSynchronizer.createFontUri("Serif", 10, false, false), fonts.getFont(owner));
		}
	}

	@Test
	void newChildDescriptorsFitTheirFeatures() {
		NotationFixture f = new NotationFixture();
		DiagramElement element = NF.createDiagramElement();
		f.diagram.getChildren().addAll(List.of(element, NotationFixture.shape(0, 0, 1, 1)));
		for (EObject owner : List.of(f.diagram, element, f.diagram.getChildren().get(1))) {
			IEditingDomainItemProvider provider = (IEditingDomainItemProvider) f.factory.adapt(owner, IEditingDomainItemProvider.class);
			for (Object descriptor : provider.getNewChildDescriptors(owner, f.domain, null)) {
				CommandParameter parameter = (CommandParameter) descriptor;
				// Every offered child must match the type of its feature and must be creatable on
				// that owner.
				assertTrue(parameter.getEStructuralFeature().getEType().isInstance(parameter.getValue()), parameter::toString);
				assertTrue(CreateChildCommand.create(f.domain, owner, parameter, List.of(owner)).canExecute(), parameter::toString);
			}
		}
	}

	@Test
	void anchorsOnEdgesAndOnOtherElements() {
		NotationFixture f = new NotationFixture();
		Edge edge = f.addEdge(f.addShape(0, 0, 20, 20), f.addShape(100, 0, 20, 20));
		edge.setLineConstraint(NF.createLine());
		// The shapes' facing sides are at x 20 and 100, so x 60 lies halfway along the route and
		// both ratios are expected to be 0.5.
		RatioAnchor middle = (RatioAnchor) AnchorConstraintHelper.createAnchorConstraint(edge, DC.createPoint(60, 10));
		assertEquals(List.of(0.5, 0.5), List.of(middle.getXRatio(), middle.getYRatio()));
		// An element that is neither a shape nor an edge gets no anchor.
		assertNull(AnchorConstraintHelper.createAnchorConstraint(NF.createDiagramElement(), DC.createPoint(0, 0)));
		// A plain line gives a RatioAnchor where a directed right-angle line gives a SideAnchor.
		AnchorConstraint ratio = AnchorConstraintHelper.createLineConstraint(NF.createLine(), (Shape) f.diagram.getChildren().get(0), DC.createPoint(20, 10));
		assertTrue(ratio instanceof RatioAnchor);
	}
}
