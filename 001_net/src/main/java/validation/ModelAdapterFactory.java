/*
 * An EMF adapter factory for the objects of ModelPackage. createAdapter hands each target to an
 * anonymous ModelSwitch whose case methods call the matching create method. Every create method
 * here returns null, and a null case result makes the switch fall back to defaultCase. As a
 * result, this class yields no adapter unless a subclass overrides the create methods.
 */
package validation;

import net.dalvavo.golf.model.IExObservable;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.Model2;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.golf.model.ProjectModel;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ModelAdapterFactory extends AdapterFactoryImpl {
	
	/**
	 * This field is shared by all instances and is set from ModelPackage.eINSTANCE by the first
	 * constructor call.
	 */
	protected static ModelPackage modelPackage;

	public ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}
	

	/**
	 * Accepts the package object itself, or any EObject whose class belongs to that package.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	
	/**
	 * Each case returns the result of its create method; when that result is null, ModelSwitch
	 * calls defaultCase, which ends in createDefaultAdapter.
	 */
	protected ModelSwitch<Adapter> adapterSwitch = new ModelSwitch<Adapter>() {
			public Adapter caseNode(IExObservable object) {
				return createNodeAdapter();
			}
			public Adapter caseLink(IExObserver object) {
				return createLinkAdapter();
			}
			public Adapter casePort(Presentation2 object) {
				return createPortAdapter();
			}
			public Adapter caseModel(Model2 object) {
				return createModelAdapter();
			}
			public Adapter caseGroup(ProjectModel object) {
				return createGroupAdapter();
			}
			public Adapter caseStyleMapOwner(IStyleMapOwner object) {
				return createStyleMapAdapter();
			}
			public Adapter defaultCase(EObject object) {
				return createDefaultAdapter();
			}
		};

	/**
	 * The target must be an EObject; any other Notifier makes the cast throw ClassCastException.
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)adapterSwitch.doSwitch((EObject)target);
	}


	public Adapter createNodeAdapter() {
		return null;
	}
	

	public Adapter createLinkAdapter() {
		return null;
	}

	
	public Adapter createPortAdapter() {
		return null;
	}

	
	public Adapter createModelAdapter() {
		return null;
	}

	
	public Adapter createGroupAdapter() {
		return null;
	}

	
	public Adapter createStyleMapAdapter() {
		return null;
	}
	

	public Adapter createDefaultAdapter() {
		return null;
	}

}
