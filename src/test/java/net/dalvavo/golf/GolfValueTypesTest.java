/*
 * Checks that each value type of the geometry, widget, model and jmodel packages survives
 * convertToString followed by createFromString, and then exercises the geometry operations that
 * layout and routing use. roundTrip looks up the data type by name and uses the factory of that
 * type's own package for both directions, so the text form has to be read back by the same factory
 * that wrote it. Icons have no data type of their own and go through the widget factory's icon
 * methods directly.
 */
package net.dalvavo.golf;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import net.dalvavo.golf.geom2D.*;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.widget.ColorValueFactory;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.golf.widget.impl.WidgetFactoryImpl;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.model.extension.Hyperlink;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import validation.PropertyEntry;
import validation.ScaledPicture;
import validation.ScaledPictureWrapper;

/** C23: golf values written and read back through their factories; the geometry layout and routing use. */
public class GolfValueTypesTest {

	private static Object roundTrip(EPackage pkg, String type, Object value) {
		EDataType t = (EDataType) pkg.getEClassifier(type);
		// An unknown type name makes getEClassifier return null, so the call fails with a
		// NullPointerException rather than passing by accident; equality of the result is judged
		// by each value's own equals.
		return t.getEPackage().getEFactoryInstance().createFromString(t, t.getEPackage().getEFactoryInstance().convertToString(t, value));
	}

	@Test
	void everyValueTypeReadsBackEqual() {
		Geom2DPackage g = Geom2DPackage.eINSTANCE;
		// The insertion order is kept so that types are checked in the listed order, and each key
		// doubles as the assertion message.
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("Arc2d", new Arc2d(1, 2, 30, 40, 15, 90, 2));
		values.put("CubicCurve2d", new CubicCurve2d(1, 2, 3, 4, 5, 6, 7, 8));
		values.put("Ellipse2d", new Ellipse2d(1, 2, 30, 40));
		values.put("Line2d", new Line2d(1, 2, 3.5, -4));
		values.put("Pnt2d", new Point2(1.5, -2));
		values.put("Rectangle2d", new GeomRectangle(1, 2, 30, 40));
		values.put("RoundRectangle2d", new RoundRectangle2d(1, 2, 30, 40, 5, 6));
		// Pnt2d and Tpl2d both read back as Point2, and Vec2d as Box, so one Java class serves
		// more than one data type name.
		values.put("Tpl2d", new Point2(7, 8));
		values.put("Vec2d", new Box(3, 4));
		values.forEach((type, v) -> assertEquals(v, roundTrip(g, type, v), type));
		Point2[] points = { new Point2(1, 2), new Point2(-3.25, 4) };
		assertArrayEquals(points, (Point2[]) roundTrip(g, "Pnt2dArray", points));
		// An empty array has to come back as an empty array, not as null.
		assertArrayEquals(new Point2[0], (Point2[]) roundTrip(g, "Pnt2dArray", new Point2[0]));

		WidgetPackage w = WidgetPackage.eINSTANCE;
		Object opaque = ColorValueFactory.getInstance().create(10, 200, 30);
		// An alpha of 40 makes this colour translucent; both colours must keep their components
		// through the CColor text.
		Object translucent = ColorValueFactory.getInstance().create(new Color(10, 200, 30, 40));
		assertEquals(opaque, roundTrip(w, "CColor", opaque));
		assertEquals(translucent, roundTrip(w, "CColor", translucent));

		ModelPackage m = ModelPackage.eINSTANCE;
		assertEquals(new PropertyEntry("fill.color=#FF0000"), roundTrip(m, "JEntry", new PropertyEntry("fill.color=#FF0000")));
		Map<String, String> styles = Map.of("fill.color", "#FF0000", "line.width", "2");
		// A mutable map is written but an immutable one is expected; Map.equals compares entries
		// only, so the map type read back does not matter.
		assertEquals(styles, roundTrip(m, "Map", new LinkedHashMap<>(styles)));
		// The target is put in a resource inside a resource set so that, if the read-back link
		// holds it only as a proxy, EcoreUtil.resolve can find the same object again through set.
		ResourceSet set = new ResourceSetImpl();
		Resource resource = new ResourceImpl(URI.createURI("p.axmi"));
		set.getResources().add(resource);
		org.eclipse.uml2.uml.Class target = UMLFactory.eINSTANCE.createClass();
		resource.getContents().add(target);
		Hyperlink link = ExtensionFactory.INSTANCE.createHyperlink();
		link.setUri(URI.createURI("docs/spec.txt"));
		link.setTarget(target);
		// The comment contains a vertical bar, and the assertion below requires it to come back
		// whole.
		link.setComment("spec | v2");
		Hyperlink linkBack = (Hyperlink) roundTrip(m, "IHyperlink", link);
		assertEquals(List.of(link.getUri(), "spec | v2"), List.of(linkBack.getUri(), linkBack.getComment()));
		assertSame(target, EcoreUtil.resolve(linkBack.getTarget(), set));

		JmodelPackage j = JmodelPackage.eINSTANCE;
		Font font = new Font("Dialog", Font.BOLD, 14);
		assertEquals(font, roundTrip(j, "Font", font));
		assertEquals(new GeomRectangle(1, 2, 30, 40), roundTrip(j, "GRect", new GeomRectangle(1, 2, 30, 40)));

		// A 4 by 3 ARGB image with one opaque pixel at (1, 2) lets the icon read back be checked
		// both by size and by content.
		BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(1, 2, 0xFF00FF00);
		// icons have no data type of their own: the widget factory writes them as Base64 text
		WidgetFactoryImpl icons = (WidgetFactoryImpl) w.getWidgetFactory();
		IconValue back = icons.createIconFromString(null, icons.convertIconToString(null, new ScaledPictureWrapper(new ImageIcon(image))));
		BufferedImage drawn = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
		// Drawing the read-back image onto a fresh transparent canvas gives pixels to compare: (1,
		// 2) must hold the colour that was set, while (2, 1), never written, stays 0.
		drawn.getGraphics().drawImage(back.getIcon().getImage(), 0, 0, null);
		assertEquals(List.of(4, 3, 0xFF00FF00, 0), List.of(back.getWidth(), back.getHeight(), drawn.getRGB(1, 2), drawn.getRGB(2, 1)));
		// With a scale factor of 2 the 3-pixel-high image reads back as 6 high, so the text form
		// keeps the scaled size.
		IconValue scaled = new ScaledPictureWrapper(new ScaledPicture(new ImageIcon(image), 2));
		assertEquals(6, icons.createIconFromString(null, icons.convertIconToString(null, scaled)).getHeight());
	}

	@Test
	void hyperlinkStoredWithoutSeparatorsIsRead() {
		EDataType t = (EDataType) ModelPackage.eINSTANCE.getEClassifier("IHyperlink");
		// Text without any separator is taken as the whole URI.
		Hyperlink link = (Hyperlink) t.getEPackage().getEFactoryInstance().createFromString(t, "docs/spec.txt");
		assertEquals(URI.createURI("docs/spec.txt"), link.getUri());
	}

	@Test
	void geometryRulesOfLayoutAndRouting() {
		GeomRectangle r = new GeomRectangle(0, 0, 100, 50);
		assertTrue(r.contains(50, 25));
		assertFalse(r.contains(150, 25));
		// a segment meets the border where it first crosses it, seen from its start
		assertEquals(new Point2(100, 25), r.intersectSegment(50, 25, 150, 25));
		// Starting outside at x = -50 and heading right, the first crossing is the left edge at x
		// = 0, not the right edge at 100.
		assertEquals(new Point2(0, 25), r.intersectSegment(-50, 25, 150, 25));
		// Coming down from y = 80, the segment enters through the bottom edge at y = 50.
		assertEquals(new Point2(50, 50), r.intersectSegment(50, 80, 50, 25));
		// A segment lying wholly inside crosses no border, so the result is null.
		assertNull(r.intersectSegment(10, 10, 90, 40));
		// At y = 60 the segment passes below the 50-high rectangle and never meets it.
		assertNull(r.intersectSegment(-10, 60, 110, 60));

		Ellipse2d e = new Ellipse2d(0, 0, 100, 50);
		// The ellipse fills the same 100 by 50 box, so the horizontal line through its centre
		// meets it at (100, 25) and (0, 25).
		assertEquals(new Point2(100, 25), e.crossPoint(50, 25, 150, 25));
		assertEquals(new Point2(0, 25), e.crossPoint(-50, 25, 150, 25));
		assertNull(e.crossPoint(-10, 60, 110, 60));
		// A zero-width ellipse gives null instead of a degenerate crossing point.
		assertNull(new Ellipse2d(0, 0, 0, 50).crossPoint(-50, 25, 150, 25));

		// The union starts from the empty rectangle at the origin: adding (10, -5) raises the top
		// to -5, and adding the box spanning x 20 to 25 and y 10 to 15 pushes the right edge to 25
		// and the bottom to 15, which gives x 0, y -5, width 25, height 20.
		GeomRectangle union = new GeomRectangle(0, 0, 0, 0);
		union.add(new Point2(10, -5));
		union.add(new GeomRectangle(20, 10, 5, 5));
		assertEquals(new GeomRectangle(0, -5, 25, 20), union);

		Point2 p = new Point2(1, 2);
		// The Box built from two points acts as the vector (3, 4) from the first point to the
		// second, moving (1, 2) to (4, 6).
		p.translate(new Box(new Point2(0, 0), new Point2(3, 4)));
		assertEquals(new Point2(4, 6), p);
		p.subtract(new Point2(4, 2));
		assertEquals(new Point2(0, 4), p);
		// interpolate overwrites p with the point a quarter of the way from (0, 0) to (10, 20),
		// which is (2.5, 5), whatever p held before.
		p.interpolate(new Point2(0, 0), new Point2(10, 20), 0.25);
		assertEquals(new Point2(2.5, 5), p);
		// Measured from the positive x axis, the positive y direction gives π/2.
		assertEquals(Math.PI / 2, new Point2(0, 0).angleTo(new Point2(0, 5)), 1e-12);
		Box v = new Box(3, 4);
		// The vector (3, 4) has length 5, so scaling it to unit length gives (0.6, 0.8).
		v.normalize();
		assertEquals(new Box(0.6, 0.8), v);
	}
}
