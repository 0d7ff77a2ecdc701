package net.dalvavo.emf.edit;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EAnnotationImpl;

/**
 * Copied content on its way through the clipboard: the copies are its contents, the
 * {@link ClippedReference}s between originals and copies are its references, and its annotations
 * describe where the content came from.
 */
public class ClippedFragment extends EAnnotationImpl {

	public ClippedFragment() {
		super();
	}

	/**
	 * The copies, in a list of their own that stays as it is when they move on.
	 */
	public EList<EObject> getElements() {
		return new BasicEList<EObject>(getContents());
	}
}
