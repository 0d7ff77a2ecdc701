package net.dalvavo.emf.edit;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The link between an object and its copy in a {@link ClippedFragment}.
 */
public class ClippedReference extends MinimalEObjectImpl.Container {

	protected final EObject original;

	protected final EObject copy;

	public ClippedReference(EObject original, EObject copy) {
		this.original = original;
		this.copy = copy;
	}

	public EObject getOriginal() {
		return original;
	}

	public EObject getCopy() {
		return copy;
	}
}
