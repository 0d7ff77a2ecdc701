/*
 * Sets up, for each test instance, a domain with one in-memory resource that holds a UML model
 * with package p. Subclasses add diagrams and presentations through the helpers. diagram makes p
 * the owner of a diagram while storing it as a resource root beside the model, and bind attaches a
 * model element to a presentation within a diagram. run executes a command only if it can execute,
 * so a false result means nothing reached the stack.
 */
package app.editing;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.provider.PresentationEditPluginLoader;
import net.dalvavo.notation.provider.NotationAdapterFactory;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * Base of the tests that work through an editing domain: a UML model and its diagrams in one resource
 * of a domain whose adapter factory composes the presentation, notation and reflective item providers
 * as an application composes them (the library itself composes none); the resource set indexes cross
 * references.
 */
public abstract class EditingDomainTest {
	public static final JmodelFactory F = JmodelFactory.eINSTANCE;
	public static final UMLFactory U = UMLFactory.eINSTANCE;

	static {
		// This runs once, when the class is first initialized, before any test instance is built.
		PresentationEditPluginLoader.ensureInstalled();
	}

	public final ComposedAdapterFactory factory = new ComposedAdapterFactory(new DiagramAdapterFactory());
	public final AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
	public final Resource resource = new ResourceImpl(URI.createURI("mem:/project.xmi"));
	public final Model model = U.createModel();
	public final org.eclipse.uml2.uml.Package pkg = model.createNestedPackage("p");

	protected EditingDomainTest() {
		factory.addAdapterFactory(new NotationAdapterFactory());
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		// The adapter is added to the resource set before the resource, so it also attaches to the
		// resource and its contents when they join the set.
		domain.getResourceSet().eAdapters().add(new ECrossReferenceAdapter());
		domain.getResourceSet().getResources().add(resource);
		resource.getContents().add(model);
	}

	/**
	 * The diagram is owned by pkg but is not placed inside the package; it becomes its own root in
	 * the resource.
	 */
	public <D extends UMLDiagram> D diagram(D diagram) {
		diagram.setOwner(pkg);
		resource.getContents().add(diagram);
		return diagram;
	}

	public UMLClassDiagram classDiagram() {
		return diagram(F.createUMLClassDiagram());
	}

	/**
	 * Callers pass a null element for presentations such as note anchors that show no model
	 * element.
	 */
	public static <T extends Presentation> T bind(T presentation, Element element, UMLDiagram diagram) {
		validation.PresentationModelUtil.attachModel(element, presentation, diagram);
		return presentation;
	}

	public boolean run(Command command) {
		// A command that cannot execute is not put on the stack, so undo is left unchanged.
		if (!command.canExecute()) {
			return false;
		}
		domain.getCommandStack().execute(command);
		return true;
	}
}
