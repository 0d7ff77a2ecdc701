/*
 * Holds one link on a model element, pointing either at another model object (the target) or at a
 * URI, with an optional comment. All three values are read and written through eGet/eSet on the
 * extension package's literals, and eStaticFeatureCount returns 0. getType chooses the link kind
 * from which value is set. getName and getPath then format the URI for that kind.
 */
package net.dalvavo.model.extension.impl;

import net.dalvavo.jomt.jutil.HyperlinkUtils;
import net.dalvavo.model.extension.ExtensionPackage;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.model.extension.ModelExtensions;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class HyperlinkImpl extends MinimalEObjectImpl.Container implements Hyperlink {
	/**
	 * These three constants are the only values getType returns.
	 */
	public static final String MODEL_TYPE = "model";

	public static final String FILE_TYPE = "file";

	public static final String URL_TYPE = "url";

	protected HyperlinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExtensionPackage.Literals.HYPERLINK;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public URI getUri() {
		return (URI) eGet(ExtensionPackage.Literals.HYPERLINK__URI, true);
	}

	public void setUri(URI newUri) {
		eSet(ExtensionPackage.Literals.HYPERLINK__URI, newUri);
	}

	public EObject getTarget() {
		return (EObject) eGet(ExtensionPackage.Literals.HYPERLINK__TARGET, true);
	}

	public void setTarget(EObject newTarget) {
		eSet(ExtensionPackage.Literals.HYPERLINK__TARGET, newTarget);
	}

	public String getComment() {
		return (String) eGet(ExtensionPackage.Literals.HYPERLINK__COMMENT, true);
	}

	public void setComment(String newComment) {
		eSet(ExtensionPackage.Literals.HYPERLINK__COMMENT, newComment);
	}

	/**
	 * The link is attached only by adding it to the list that ModelExtensions returns for the
	 * owner, because this class has no owner field.
	 */
	public void setOwner(EObject owner) {
		ModelExtensions.getHyperlinks(owner, true).add(this);
	}

	/**
	 * The target takes precedence over the URI, so a link with both a target and a file URI
	 * reports MODEL_TYPE. With no target and no URI, the result is URL_TYPE.
	 */
	public String getType() {
		if (getTarget() != null) {
			return MODEL_TYPE;
		}
		URI uri = getUri();
		return uri != null && uri.isFile() ? FILE_TYPE : URL_TYPE;
	}

	public String getName() {
		URI uri = getUri();
		// A model link without a URI also yields "". A model link that does have a URI falls
		// through to its full string.
		if (uri == null) {
			return "";
		}
		if (FILE_TYPE.equals(getType())) {
			// For example, a URI ending in "My%20Notes.txt" gives "My Notes.txt".
			return URI.decode(uri.lastSegment());
		}
		return uri.toString();
	}

	/**
	 * A relative directory is resolved by HyperlinkUtils against the project's folder or the user
	 * work directory, as the relative path type setting selects.
	 */
	public String getPath() {
		URI uri = getUri();
		if (uri == null || !FILE_TYPE.equals(getType())) {
			return "";
		}
		// trimSegments drops the file name and keeps its folder, so "a/b/c.txt" becomes "a/b".
		URI folder = uri.trimSegments(1);
		if (!uri.isRelative()) {
			return folder.toFileString();
		}
		String path = URI.decode(folder.toString());
		// An empty folder means the URI was a bare file name, so the base path itself is returned.
		return path.isEmpty() ? HyperlinkUtils.getRelativeBasePath() : HyperlinkUtils.resolveFromDefaultDir(path);
	}

	/**
	 * Only the URI, target and comment are copied. The owner is not.
	 */
	public void copyFrom(Hyperlink link) {
		setUri(link.getUri());
		setTarget(link.getTarget());
		setComment(link.getComment());
	}
}
