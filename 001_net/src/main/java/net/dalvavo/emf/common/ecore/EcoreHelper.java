package net.dalvavo.emf.common.ecore;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Queries on EObjects and their containers.
 */
public final class EcoreHelper {

	private EcoreHelper() {
	}

	/**
	 * The object itself or its nearest container that is an instance of the class, or null.
	 */
	public static EObject findContainer(EClass eClass, EObject object) {
		for (EObject container = object; container != null; container = container.eContainer()) {
			if (eClass.isInstance(container)) {
				return container;
			}
		}
		return null;
	}

	/**
	 * The object itself or its nearest container that is an instance of the type, or null.
	 */
	public static <T> T findContainer(Class<T> type, EObject object) {
		for (EObject container = object; container != null; container = container.eContainer()) {
			if (type.isInstance(container)) {
				return type.cast(container);
			}
		}
		return null;
	}

	/**
	 * Whether the object lies in a resource that must not be changed: as its editing domain says,
	 * or, without one, a resource in an archive or a plug-in.
	 */
	public static boolean isReadOnly(EObject object) {
		Resource resource = object.eResource();
		if (resource == null) {
			return false;
		}
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
		if (domain != null) {
			return domain.isReadOnly(resource);
		}
		URI uri = resource.getURI();
		return uri != null && (uri.isArchive() || uri.isPlatformPlugin());
	}
}
