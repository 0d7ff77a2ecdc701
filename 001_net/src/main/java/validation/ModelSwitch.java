/*
 * An EMF Switch that dispatches objects of ModelPackage to one case method per classifier.
 * Switch.doSwitch uses isSwitchFor to check that the object's package is this one, then calls
 * doSwitch with the classifier ID. IDs 0 to 5 go to caseNode, caseLink, casePort, caseModel,
 * caseGroup and caseStyleMapOwner, and any other ID goes to defaultCase. Every case method and
 * defaultCase return null here, so subclasses override only the ones they need.
 */
package validation;

import net.dalvavo.golf.model.IExObservable;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.Model2;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.golf.model.ProjectModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class ModelSwitch<T> extends Switch<T> {
		
	/**
	 * Like the factory's field, this is set once from ModelPackage.eINSTANCE by the first
	 * constructor call and shared by all instances.
	 */
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	protected boolean isSwitchFor(EPackage thePackage) {
		return thePackage == modelPackage;
	}

	/**
	 * The cast in each case relies on the classifier ID matching the object's Java type; a
	 * mismatch throws ClassCastException.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				IExObservable node = (IExObservable)theEObject;
				T result = caseNode(node);
				// A null from the specific case falls through to defaultCase, so a subclass can
				// handle only some kinds and still answer for the rest; the other five cases
				// follow the same rule.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				IExObserver link = (IExObserver)theEObject;
				T result = caseLink(link);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Presentation2 port = (Presentation2)theEObject;
				T result = casePort(port);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Model2 model = (Model2)theEObject;
				T result = caseModel(model);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				ProjectModel group = (ProjectModel)theEObject;
				T result = caseGroup(group);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				IStyleMapOwner styleMapOwner = (IStyleMapOwner)theEObject;
				T result = caseStyleMapOwner(styleMapOwner);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}


	public T caseNode(IExObservable object) {
		return null;
	}
	

	public T caseLink(IExObserver object) {
		return null;
	}


	public T casePort(Presentation2 object) {
		return null;
	}


	public T caseModel(Model2 object) {
		return null;
	}


	public T caseGroup(ProjectModel object) {
		return null;
	}


	public T caseStyleMapOwner(IStyleMapOwner object) {
		return null;
	}

	
	public T defaultCase(EObject object) {
		return null;
	}

}
