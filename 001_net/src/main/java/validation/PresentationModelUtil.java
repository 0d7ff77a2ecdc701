/*
 * Binds a presentation to a model element and diagram, or relinks its current model to another
 * element.
 */
package validation;

import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.uml2.uml.Element;

public class PresentationModelUtil {

	/**
	 * A null model is still set, but no observer is registered for it.
	 */
	public static void attachModel(Element model, Presentation pres, UMLDiagram diagram) {
		pres.setModel(model);
		if (model != null) {
  			ObserverSupport.add(model, pres);
		}
		pres.setDiagram(diagram);
	}

	/**
	 * Reads the presentation's current model element and passes it with the given element to
	 * ElementLinker.
	 */
	public static void updateModel(Element model, Presentation pres) {
		var modelEle = (Element) pres.getModelElement();
		ElementLinker.link(modelEle, model);
	}
}
