/*
 * Runs top to bottom in main: package and factory registration first, then the UML model, then the
 * jmodel diagram whose presentations point at the UML elements, and finally a save and a load into
 * a fresh resource set. The model and the diagram go into one resource, in that order, and the
 * reading code depends on that order.
 */
package example;

import java.io.File;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLClassDiagram;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLFactory;

import validation.ResourceFactoryRegistrar;

/**
 * Builds a class diagram of two associated classes, saves it as a project file, loads the file
 * back and prints the presentations it holds. The file is the first argument, else
 * target/example.axmi.
 */
public class ClassDiagramExample {

	public static void main(String[] args) throws Exception {
		JmodelPackage.eINSTANCE.eClass(); // registers jmodel and the UML, DI and golf packages it uses
		// createResource below needs a resource factory for the file URI; ResourceSetImpl returns
		// null when none is registered.
		ResourceFactoryRegistrar.registerFileFactory();

		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("Shop");
		Class order = model.createOwnedClass("Order", false);
		Class customer = model.createOwnedClass("Customer", false);
		// The end named customer is typed Customer with multiplicity 1..1, and the end named
		// orders is typed Order with 0..*, where -1 is UML's unlimited upper bound; both ends are
		// navigable.
		Association places = order.createAssociation(true, AggregationKind.NONE_LITERAL, "customer", 1, 1,
				customer, true, AggregationKind.NONE_LITERAL, "orders", 0, -1);
		places.setName("places");

		UMLClassDiagram diagram = JmodelFactory.eINSTANCE.createUMLClassDiagram();
		diagram.setName("Orders");
		diagram.setOwner(model);
		ClassifierPresentation orderBox = JmodelFactory.eINSTANCE.createClassifierPresentation();
		ClassifierPresentation customerBox = JmodelFactory.eINSTANCE.createClassifierPresentation();
		AssociationPresentation placesLine = JmodelFactory.eINSTANCE.createAssociationPresentation();
		diagram.addPresentation(orderBox);
		diagram.addPresentation(customerBox);
		diagram.addPresentation(placesLine);
		orderBox.setModel(order);
		customerBox.setModel(customer);
		placesLine.setModel(places);
		orderBox.setLocation(40, 40);
		customerBox.setLocation(320, 160);
		placesLine.setSourcePresentation(orderBox);
		placesLine.setTargetPresentation(customerBox);
		// Bounds are updated only after the locations are set, and the line is rerouted last, once
		// both of its ends and both boxes are in place.
		orderBox.updateBounds();
		customerBox.updateBounds();
		placesLine.reroute();

		// The path is made absolute before it becomes a file URI.
		URI uri = URI.createFileURI(new File(args.length > 0 ? args[0] : "target/example.axmi").getAbsolutePath());
		Resource resource = new ResourceSetImpl().createResource(uri);
		// The model goes first and the diagram second, because the reload reads them back by index
		// 0 and 1.
		resource.getContents().add(model);
		resource.getContents().add(diagram);
		resource.save(null);
		System.out.println("saved " + uri.toFileString());

		// A new resource set makes getResource read the file, where the original set would hand
		// back the resource it already holds in memory.
		Resource loaded = new ResourceSetImpl().getResource(uri, true);
		UMLClassDiagram loadedDiagram = (UMLClassDiagram) loaded.getContents().get(1);
		System.out.println("diagram " + loadedDiagram.getName() + " of " + ((Model) loaded.getContents().get(0)).getName());
		for (Presentation presentation : loadedDiagram.getPresentations()) {
			// Each presentation is cast to a NamedElement model and a JomtPresentation with
			// bounds; any other kind of presentation would throw ClassCastException.
			NamedElement element = (NamedElement) presentation.getModelElement();
			GeomRectangle bounds = ((JomtPresentation) presentation).getBounds();
			System.out.printf("  %s %s at (%.1f, %.1f) size %.1f x %.1f%n", presentation.eClass().getName(),
					element.getName(), bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		}
	}
}
