package net.dalvavo.project;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

public class EditingDomainUtil {

	/** Whether the object is in a resource of the domain's resource set. */
	public static boolean containsObject(EditingDomain domain, EObject object) {
		return object != null && object.eResource() != null
				&& object.eResource().getResourceSet() == domain.getResourceSet();
	}
}
