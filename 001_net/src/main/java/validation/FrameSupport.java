/*
 * Creates a single default frame presentation on a diagram and makes the other owned presentations
 * its children, and also resolves a diagram's owning model element into a "::"-joined qualified
 * name. tryCreateFrame is the entry point: if no frame is present, createDefaultFrame builds one,
 * sets its visibility from the settings bundle, gives it a depth one past the deepest element,
 * sizes and places it, adds it through addPresentation, and then reparents the rest. The diagram's
 * owned-element list is the shared state that findFramePresentation, hasFrame and
 * attachElementsToFrame all scan.
 */
package validation;

import com.formdev.flatlaf.util.StringUtils;
import com.google.common.collect.Iterables;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.EcoreSupport;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationDepthUtils;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.JomtDefaultSizeUtilities;
import net.dalvavo.notation.mindmap.MMDiagram;
import net.dalvavo.project.Facet;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrameSupport {

	private static final Logger log = LoggerFactory.getLogger(FrameSupport.class);

	/**
	 * Returns the first FramePresentation in owned-element order, or null when there is none.
	 */
	public static FramePresentation findFramePresentation(Diagram diagram) {
		for (FramePresentation pres : Iterables
				.filter(diagram.getOwnedElements(), FramePresentation.class)) {
			return pres;
		}
		return null;
	}

	/**
	 * Only a UMLDiagram can take the presentation; any other diagram type throws
	 * ModelLoadException and nothing is added. The model link is set only for a non-null element,
	 * so the frame added here keeps no model.
	 */
	public static void addPresentation(Diagram diagram, Presentation presentation,
			Element modelElement) throws ModelLoadException {
		if (diagram instanceof UMLDiagram) {
			UMLDiagram umlDiagram = (UMLDiagram) diagram;
			umlDiagram.addPresentation(presentation);
			if (modelElement != null) {
				presentation.setModel(modelElement);
			}
		} else {

			throw new ModelLoadException();
		}
	}

	private static boolean createDefaultFrame(Diagram diagram) {
		FramePresentation frame = PresentationUtils.createFrame();
		if (frame == null) {
			return false;
		}

		if (ApplicationSettings.MessageBundle != null) {
			frame.setVisibility(ApplicationSettings.MessageBundle.getBoolean("basic.frame_visibility"));
		}

		// An empty diagram gives depth 0; otherwise one past the current maximum, so a deepest
		// element at 3 puts the frame at 4.
		int maxDepth = 0;
		if (!diagram.getOwnedElements().isEmpty()) {
			maxDepth = PresentationDepthUtils.getMaxDepth(diagram.getOwnedElements()) + 1;
		}

		frame.setDepth(maxDepth);
		frame.setLocation2(new Point2(10.0, 10.0));

		applyDefaultSize(frame);
		// A failed add is logged, and the method returns false without attaching elements.
		try {
			// This must come before attachElementsToFrame, which finds the frame again by scanning
			// the owned elements; since hasFrame ruled out any earlier frame, the one found is
			// this new frame.
			FrameSupport.addPresentation(diagram, frame, null);
		} catch (ModelLoadException e) {
			log.error("error has occurred.", e);
			return false;
		}
		attachElementsToFrame(diagram);

		return true;
	}

	/**
	 * Builds a throwaway frame only to read the default size, then uses that width and height as
	 * the presentation's size.
	 */
	public static void applyDefaultFrameSize(
			ClassifierPresentation presentation) {
		FramePresentation frame = JmodelFactory.eINSTANCE.createFramePresentation();
		applyDefaultSize(frame);

		presentation.setSize(frame.getWidth(), frame.getHeight());
	}

	/**
	 * When the size utilities report that defaults are in use, their width and height are applied;
	 * otherwise the frame falls back to 640 by 480.
	 */
	private static void applyDefaultSize(FramePresentation framePresentation) {
		JomtDefaultSizeUtilities sizeUtilities = new JomtDefaultSizeUtilities(
				framePresentation);
		if (sizeUtilities.isUseDefault()) {
			framePresentation.setWidth(sizeUtilities.getDefaultWidth());
			framePresentation.setHeight(sizeUtilities.getDefaultHeight());
		} else {
			// set default.
			framePresentation.setSize(640.0, 480.0);
		}
	}

	/**
	 * Every owned element that is not a frame is cast to JomtPresentation, so any other element
	 * type would throw ClassCastException here.
	 */
	private static void attachElementsToFrame(Diagram diagram) {
		FramePresentation newFramePresentation = findFramePresentation(diagram);
		EList<DiagramElement> diagramElements = diagram.getOwnedElements();
		if (diagramElements.isEmpty()) {
			return;
		}
		for (DiagramElement de : Iterables.filter(diagramElements,
				object -> !(object instanceof FramePresentation))) {

			JomtPresentation presentation = (JomtPresentation) de;
			presentation.setContainer(newFramePresentation);
		}
	}

	/**
	 * Returns false without changing the diagram when a frame already exists; canCreateFrame here
	 * always returns true.
	 */
	public static boolean tryCreateFrame(Diagram diagram) {
		if (!canCreateFrame(diagram) || hasFrame(diagram)) {
			return false;
		} else {
			return createDefaultFrame(diagram);
		}
	}

	protected static boolean canCreateFrame(Diagram diagram) {
		return true;
	}

	private static boolean hasFrame(Diagram diagram) {
		Iterable<FramePresentation> frames = Iterables
				.filter(diagram.getOwnedElements(), FramePresentation.class);
		if (!Iterables.isEmpty(frames)) {
			return true;
		}
		return false;
	}

	/**
	 * A UMLDiagram resolves to its owner; any other diagram resolves to its parent in the EMF
	 * editing domain, or to null when it has no domain. A result that is not an EObject also gives
	 * null.
	 */
	public static EObject getModelElement(Diagram diagram) {
		final EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(diagram);
		final Object element = diagram instanceof UMLDiagram ? ((UMLDiagram) diagram).getOwner()
				: domain == null ? null : domain.getParent(diagram);
		if (element instanceof EObject) {
			return (EObject) element;
		}
		return null;

	}

	/**
	 * Joins the facet name and the element name with "::", e.g. "Proj" and "Main" give
	 * "Proj::Main". An empty side is dropped, a Facet owner returns its own name alone, and a
	 * missing model element gives "". A mind-map diagram takes its facet from the model element
	 * rather than from the diagram.
	 */
	public static String getQualifiedDiagramName(
			Diagram diagram) {
		EObject modelElement = getModelElement(diagram);
		if (modelElement == null) {
			return "";
		}
		if (modelElement instanceof Facet) {
			return qualifiedNameOf(modelElement);
		}
		Facet parentContext = ProjectUtil.getFacet(diagram);
		if (diagram instanceof MMDiagram) {
			parentContext = ProjectUtil.getFacet(modelElement);
		}

		final String namespace = qualifiedNameOf(parentContext);
		final String name = qualifiedNameOf(modelElement);

		if (StringUtils.isEmpty(namespace)) {
			return name;
		} else if (!StringUtils.isEmpty(name)) {
			return namespace + "::" + name;
		} else {
			return namespace;
		}

	}

	/**
	 * A null qualified name becomes "", and every "/" becomes "_", so "a/b" reads "a_b".
	 */
	private static String qualifiedNameOf(EObject eObject) {
		String result = AliasResolver.getQualifiedName(eObject);
		if (result == null) {
			return "";
		}
		return result.replace("/", "_");
	}

	/**
	 * Returns true only when EcoreSupport reports the diagram usable; every other path returns
	 * false whatever the edition code is.
	 */
	public static boolean isUsableDiagram(Diagram diagram) {
		if (EcoreSupport.isUsable(diagram)) {
			return true;
		}

		if (DalvavoEnvironment.getEditionCode().equals("P") 
				|| DalvavoEnvironment.getEditionCode().equals("Y")
				|| DalvavoEnvironment.getEditionCode().equals("G")) {
			return false;
		}
		return false;
	}

}
