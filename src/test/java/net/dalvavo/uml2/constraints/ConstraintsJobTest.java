/*
 * Checks the live EMF validation constraints against edits to a UML model and to Jmodel
 * presentations. Each test instance holds one model inside one resource. The validate helper
 * records every notification an edit fires on that resource and hands the batch to the live
 * validator. The edits cover duplicate or empty names, a name clash after an element moves, and a
 * generalization that joins a group of another supertype.
 */
package net.dalvavo.uml2.constraints;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;

/** C22: the live constraints, registered when the program registers its packages. */
class ConstraintsJobTest {

	static {
		// Touching the package singleton initialises JmodelPackage before any test builds Jmodel
		// objects or runs validation.
		JmodelPackage.eINSTANCE.eClass();
	}

	/**
	 * JUnit 5 creates a new instance for each test method by default, so each test starts with an
	 * empty model and resource.
	 */
	private final Model model = UMLFactory.eINSTANCE.createModel();
	private final ResourceImpl resource = new ResourceImpl();

	ConstraintsJobTest() {
		// The model must be in the resource, because validate listens on the resource and sees
		// only changes to its contents.
		resource.getContents().add(model);
	}

	/** The status of the live validation of the changes the edit makes. */
	private IStatus validate(Runnable edit) {
		List<Notification> changes = new ArrayList<>();
		// An EContentAdapter attaches itself to every object under the resource. Calling
		// super.notifyChanged keeps it attached to objects that the edit adds, so their later
		// changes are recorded too.
		EContentAdapter recorder = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				changes.add(notification);
			}
		};
		resource.eAdapters().add(recorder);
		edit.run();
		// Removing the recorder after the edit keeps later setup edits in the same test out of the
		// next batch.
		resource.eAdapters().remove(recorder);
		return ModelValidationService.getInstance().newValidator(EvaluationMode.LIVE).validate(changes);
	}

	@Test
	void duplicateClassNameRefused() {
		model.createOwnedClass("A", false);
		org.eclipse.uml2.uml.Class b = model.createOwnedClass("B", false);
		// Renaming B to a name no sibling uses passes; renaming it to A, which the model already
		// holds, must fail with an error.
		assertTrue(validate(() -> b.setName("C")).isOK());
		IStatus status = validate(() -> b.setName("A"));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains("A classifier with the same name already exists"), status.getMessage());
	}

	@Test
	void namesRequiredAndUniquePerOwner() {
		org.eclipse.uml2.uml.Class a = model.createOwnedClass("A", false);
		Package p = model.createNestedPackage("P");
		// An empty name is refused. The direct setName afterwards restores the name outside
		// validate, so that change is never validated.
		assertEquals(IStatus.ERROR, validate(() -> a.setName("")).getSeverity());
		a.setName("A");
		// A class named A in package P does not clash with the model's A, because names only have
		// to be unique within one owner.
		assertTrue(validate(() -> p.createOwnedClass("A", false).setName("A")).isOK());
		a.createOwnedAttribute("x", null);
		org.eclipse.uml2.uml.Property y = a.createOwnedAttribute("y", null);
		assertEquals(IStatus.ERROR, validate(() -> y.setName("x")).getSeverity());
		// Moving P's class A into the model, which already owns an A, must produce an error even
		// though no name changed.
		assertEquals(IStatus.ERROR, validate(() -> model.getPackagedElements().add(p.getOwnedType("A"))).getSeverity());
	}

	@Test
	void generalizationJoiningAGroupOfAnotherSupertypeCancelled() {
		Presentation superA = JmodelFactory.eINSTANCE.createClassifierPresentation();
		Presentation superB = JmodelFactory.eINSTANCE.createClassifierPresentation();
		GeneralizationGroupPresentation group = JmodelFactory.eINSTANCE.createGeneralizationGroupPresentation();
		GeneralizationPresentation first = generalizationTo(superA);
		first.setGroup(group);
		// The group already holds a generalization to superA, which is what toB is compared
		// against. All objects go into the resource so the recorder sees their changes.
		resource.getContents().addAll(List.of(superA, superB, group, first));
		GeneralizationPresentation toA = generalizationTo(superA);
		GeneralizationPresentation toB = generalizationTo(superB);
		resource.getContents().addAll(List.of(toA, toB));
		assertTrue(validate(() -> toA.setGroup(group)).isOK());
		// Joining toB, whose supertype is superB, to that group is expected to give CANCEL rather
		// than ERROR.
		assertEquals(IStatus.CANCEL, validate(() -> toB.setGroup(group)).getSeverity());
	}

	private static GeneralizationPresentation generalizationTo(Presentation supertype) {
		GeneralizationPresentation generalization = JmodelFactory.eINSTANCE.createGeneralizationPresentation();
		generalization.setSupertype(supertype);
		return generalization;
	}
}
