package app.diagram.commands;

import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.ecore.EObject;

/**
 * A switch over DG graphical elements. doSwitch calls the case of the element's kind; a null
 * result, or a graphical element of no listed kind, goes to caseGraphicalElement, as in an EMF
 * switch, except when caseGraphicalElement switches the same element again. A null result falls
 * back to defaultCase.
 */
public class ElementSwitch<T> {

	private EObject inGraphicalElementCase;

	@SuppressWarnings("unchecked")
	public T doSwitch(EObject eObject) {
		Object result;
		if (eObject instanceof Group) {
			result = caseGroup((Group) eObject);
		} else if (eObject instanceof Image) {
			result = caseImage((Image) eObject);
		} else if (eObject instanceof Text) {
			result = caseText((Text) eObject);
		} else if (eObject instanceof Ellipse) {
			result = caseEllipse((Ellipse) eObject);
		} else if (eObject instanceof Line) {
			result = caseLine((Line) eObject);
		} else if (eObject instanceof Polyline) {
			result = casePolyline((Polyline) eObject);
		} else if (eObject instanceof Rectangle) {
			result = caseRectangle((Rectangle) eObject);
		} else {
			result = null;
		}
		if (result == null && eObject instanceof GraphicalElement && eObject != inGraphicalElementCase) {
			EObject outer = inGraphicalElementCase;
			inGraphicalElementCase = eObject;
			try {
				result = caseGraphicalElement((GraphicalElement) eObject);
			} finally {
				inGraphicalElementCase = outer;
			}
		}
		if (result == null) {
			result = defaultCase(eObject);
		}
		return (T) result;
	}

	public Object caseGroup(Group object) {
		return null;
	}

	public Object caseImage(Image object) {
		return null;
	}

	public Object caseText(Text object) {
		return null;
	}

	public Object caseEllipse(Ellipse object) {
		return null;
	}

	public Object caseLine(Line object) {
		return null;
	}

	public Object casePolyline(Polyline object) {
		return null;
	}

	public Object caseRectangle(Rectangle object) {
		return null;
	}

	public Object caseGraphicalElement(GraphicalElement object) {
		return null;
	}

	public Object defaultCase(EObject object) {
		return null;
	}
}
