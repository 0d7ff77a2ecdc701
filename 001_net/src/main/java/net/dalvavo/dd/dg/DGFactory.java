package net.dalvavo.dd.dg;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model.
 *
 * @see net.dalvavo.dd.dg.DGPackage
 */
public interface DGFactory extends EFactory {

	DGFactory eINSTANCE = net.dalvavo.dd.dg.impl.DGFactoryImpl.init();

	Ellipse createEllipse();

	Group createGroup();

	Image createImage();

	Line createLine();

	Marker createMarker();

	Polyline createPolyline();

	Rectangle createRectangle();

	Style createStyle();

	Text createText();

	DGPackage getDGPackage();
}
