package net.dalvavo.model.extension;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

import net.dalvavo.golf.model.IHyperlink;

/**
 * A link from a model element to a model object ("model"), a file ("file") or a web address
 * ("url"). A file link with a relative path is resolved against the hyperlink base directory.
 */
public interface Hyperlink extends EObject, IHyperlink {
	URI getUri();

	void setUri(URI value);

	EObject getTarget();

	void setTarget(EObject value);

	String getComment();

	void setComment(String value);

	/** Adds this link to the hyperlinks of owner. */
	void setOwner(EObject owner);

	/** "model" when a target is set, "file" for a file or relative URI, else "url". */
	String getType();

	/** The file name of a file link, the address of a url link. */
	String getName();

	/** The absolute directory of a file link, "" otherwise. */
	String getPath();

	void copyFrom(Hyperlink link);
}
