/*
 * Builds instances of the concrete graphics classes, either through a typed create method or
 * through the generic create(EClass) that EMF uses when it must instantiate a class it knows only
 * as metadata.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dg.DGFactory;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Marker;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Style;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DGFactoryImpl extends EFactoryImpl implements DGFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static DGFactory init() {
		// Prefers a factory already registered for the namespace URI over a new one. Any exception
		// from the lookup is logged through EcorePlugin, and a fresh DGFactoryImpl is returned, so
		// init never returns null.
		try {
			DGFactory theDGFactory = (DGFactory)EPackage.Registry.INSTANCE.getEFactory(DGPackage.eNS_URI);
			if (theDGFactory != null) {
				return theDGFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DGFactoryImpl();
	}

	public DGFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on the classifier ID, which works only for EClasses of this package; the nine
		// concrete classes each have a case.
		switch (eClass.getClassifierID()) {
			case DGPackage.ELLIPSE: return createEllipse();
			case DGPackage.GROUP: return createGroup();
			case DGPackage.IMAGE: return createImage();
			case DGPackage.LINE: return createLine();
			case DGPackage.MARKER: return createMarker();
			case DGPackage.POLYLINE: return createPolyline();
			case DGPackage.RECTANGLE: return createRectangle();
			case DGPackage.STYLE: return createStyle();
			case DGPackage.TEXT: return createText();
			// GraphicalElement and MarkedElement are abstract and fall here, as does any ID
			// outside the nine cases.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Ellipse createEllipse() {
		return new EllipseImpl();
	}

	public Group createGroup() {
		return new GroupImpl();
	}

	public Image createImage() {
		return new ImageImpl();
	}

	public Line createLine() {
		return new LineImpl();
	}

	public Marker createMarker() {
		return new MarkerImpl();
	}

	public Polyline createPolyline() {
		return new PolylineImpl();
	}

	public Rectangle createRectangle() {
		return new RectangleImpl();
	}

	public Style createStyle() {
		return new StyleImpl();
	}

	public Text createText() {
		return new TextImpl();
	}

	public DGPackage getDGPackage() {
		return (DGPackage)getEPackage();
	}
}
