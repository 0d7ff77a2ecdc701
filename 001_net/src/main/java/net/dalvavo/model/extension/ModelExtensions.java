package net.dalvavo.model.extension;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * The hyperlinks and mini icons of a model object. On model elements they are kept in an
 * annotation of the element, so they are saved with it; other objects hold them in memory only.
 */
public class ModelExtensions {
	public static final String HYPERLINKS_SOURCE = ExtensionPackage.eNS_URI + "#hyperlinks";

	public static final String MINI_ICONS_SOURCE = ExtensionPackage.eNS_URI + "#miniIcons";

	/**
	 * The live list of the owner's hyperlinks. Without create, an owner that has none gets an
	 * empty list that is not kept.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static EList<Hyperlink> getHyperlinks(EObject owner, boolean create) {
		return (EList) getExtensions(owner, HYPERLINKS_SOURCE, create);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<MiniIcon> findMiniIcons(EObject owner) {
		return (List) getExtensions(owner, MINI_ICONS_SOURCE, false);
	}

	/**
	 * The owner's mini icons, followed, when recursive, by those of every object it contains.
	 */
	public static List<MiniIcon> collectMiniIcons(EObject owner, boolean recursive) {
		List<MiniIcon> icons = new ArrayList<>(findMiniIcons(owner));
		if (recursive) {
			for (TreeIterator<EObject> i = owner.eAllContents(); i.hasNext();) {
				EObject child = i.next();
				if (child instanceof EAnnotation) {
					i.prune();
				} else {
					icons.addAll(findMiniIcons(child));
				}
			}
		}
		return icons;
	}

	private static EList<EObject> getExtensions(EObject owner, String source, boolean create) {
		if (owner instanceof EModelElement) {
			EModelElement element = (EModelElement) owner;
			EAnnotation annotation = element.getEAnnotation(source);
			if (annotation == null) {
				if (!create) {
					return ECollections.emptyEList();
				}
				annotation = EcoreFactory.eINSTANCE.createEAnnotation();
				annotation.setSource(source);
				element.getEAnnotations().add(annotation);
			}
			return annotation.getContents();
		}
		Holder holder = null;
		for (Object adapter : owner.eAdapters()) {
			if (adapter instanceof Holder && ((Holder) adapter).source.equals(source)) {
				holder = (Holder) adapter;
			}
		}
		if (holder == null) {
			if (!create) {
				return ECollections.emptyEList();
			}
			holder = new Holder(source);
			owner.eAdapters().add(holder);
		}
		return holder.contents;
	}

	private static class Holder extends AdapterImpl {
		final String source;

		final EList<EObject> contents = new BasicEList<>();

		Holder(String source) {
			this.source = source;
		}
	}
}
