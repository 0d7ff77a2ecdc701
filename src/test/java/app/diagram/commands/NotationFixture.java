/*
 * Builds a test fixture around one notation diagram: an editing domain with a basic command stack,
 * a composed adapter factory for item providers, and one in-memory resource that holds the
 * diagram. The constructor finishes the factory and attaches the diagram before any helper runs,
 * so shapes and edges added later sit in a diagram already reachable through the domain's resource
 * set. The static shape helper builds a detached shape with location and size constraints.
 * addShape and addEdge append to the diagram's children directly, outside the command stack.
 */
package app.diagram.commands;

import app.editing.DiagramAdapterFactory;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.provider.NotationAdapterFactory;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/** A notation diagram in a resource of an editing domain whose adapter factory composes the presentation and notation item providers. */
public class NotationFixture {
	public static final NotationFactory NF = NotationFactory.eINSTANCE;
	public static final DCFactory DC = DCFactory.eINSTANCE;

	/**
	 * The delegates are added in the constructor: notation, then reflective. The reflective
	 * factory comes last, so it answers only for types that no earlier factory supports.
	 */
	public final ComposedAdapterFactory factory = new ComposedAdapterFactory(new DiagramAdapterFactory());
	public final AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
	public final Diagram diagram = NF.createDiagram();

	public NotationFixture() {
		factory.addAdapterFactory(new NotationAdapterFactory());
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		// The resource is created in memory and never loaded or saved, so its URI only identifies
		// it within the resource set.
		Resource resource = new ResourceImpl(URI.createURI("test:/diagram.notation"));
		domain.getResourceSet().getResources().add(resource);
		resource.getContents().add(diagram);
	}

	/**
	 * The result belongs to no diagram, so callers can add it themselves, for example through a
	 * command that is then undone.
	 */
	public static Shape shape(double x, double y, double w, double h) {
		Shape shape = NF.createShape();
		shape.setLocationConstraint(NF.createLocation(x, y));
		shape.setSizeConstraint(NF.createSize(w, h));
		return shape;
	}

	public Shape addShape(double x, double y, double w, double h) {
		Shape shape = shape(x, y, w, h);
		diagram.getChildren().add(shape);
		return shape;
	}

	/**
	 * Source and target are set before the edge is added, and neither shape has to be a child of
	 * this diagram.
	 */
	public Edge addEdge(Shape source, Shape target) {
		Edge edge = NF.createEdge();
		edge.setSourceElement(source);
		edge.setTargetElement(target);
		diagram.getChildren().add(edge);
		return edge;
	}
}
