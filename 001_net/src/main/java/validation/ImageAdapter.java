/*
 * Keeps one adapter per model element to find, cache and load the image the element points to. The
 * location comes from whichever source or file-name feature the target type has and is cached as a
 * URI. Loading resolves the URI through the project context of a notifier, and may wrap the icon
 * in a scaled picture. Change notifications on those location features, or a new target, clear the
 * cache so the next lookup reads the new value.
 */
package validation;

import java.io.IOException;
import java.util.Set;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.jmodel.ImagePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.notation.ImageShape;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.UMLPackage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageAdapter extends AdapterImpl {
	private static final Logger genrated_LOG = LoggerFactory.getLogger(ImageAdapter.class);

	protected ImageAdapter() {
	}

	/**
	 * Finds this adapter on the notifier through isAdapterForType, or attaches a new one, so
	 * repeated calls return the same instance.
	 */
	public static ImageAdapter getImageAdapter(Notifier notifier) {
		EList<Adapter> eAdapters = notifier.eAdapters();
		Adapter adapter = EcoreUtil.getAdapter(eAdapters, ImageAdapter.class);
		if (adapter instanceof ImageAdapter) {
			return (ImageAdapter)adapter;
		} else {
			ImageAdapter newAdapter = new ImageAdapter();
			eAdapters.add(newAdapter);
			return newAdapter;
		}
	}

	@Override
	public boolean isAdapterForType(Object type) {
		return type == ImageAdapter.class;
	}

	// cached image location of the target; cleared when the target or its location changes
	protected URI uri;

	/**
	 * A target of another type, or an unset location, returns null without caching, so a later
	 * call reads the feature again.
	 */
	public URI getUri() {
		if (uri == null) {
			String path = null;
			if (target instanceof Image) {
				path = ((Image)target).getSource();
			} else if (target instanceof ImageShape) {
				path = ((ImageShape)target).getSource();
			} else if (target instanceof org.eclipse.uml2.uml.Image) {
				path = ((org.eclipse.uml2.uml.Image)target).getLocation();
			} else if (target instanceof ImagePresentation) {
				path = ((ImagePresentation)target).getFileName();
			}
			if (path == null) {
				return null;
			}
			uri = URI.createURI(path);
		}
		return uri;
	}

	public IconValue getImage() {
		return loadImage(target);
	}

	/**
	 * The URI comes from this adapter's own target, while the project context comes from the given
	 * notifier; either being missing gives null.
	 */
	public IconValue loadImage(Notifier notifier) {
		URI uri = getUri();
		if (uri == null) {
			return null;
		}
		ProjectContext projectContext = ProjectContext.find(notifier);
		if (projectContext == null) {
			return null;
		}
		try {
			return ImageLoader.load(projectContext, uri);
		} catch (IOException e1) {
			// A read failure is logged and reported as null, so callers treat it like a missing
			// image.
			genrated_LOG.warn("Failed to load image", e1);
			return null;
		}
	}

	public IconValue loadScaledImage(Notifier notifier, Set<Scaling.ScaleRule> rules) {
		IconValue image = loadImage(notifier);
		double scale = Scaling.ScaleRuleSet.getScale(rules);
		// A scale of exactly 1.0 returns the loaded icon without wrapping it.
		if (scale == 1.0 || image == null) {
			return image;
		}
		return new ScaledPictureWrapper(new ScaledPicture(image.getIcon(), scale));
	}

	@Override
	public void setTarget(Notifier newTarget) {
		super.setTarget(newTarget);
		// The cached URI belongs to the previous target, so it is cleared.
		uri = null;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Touch notifications do not change a value, so the cache is kept.
		if (notification.isTouch()) {
			return;
		}

		Object feature = notification.getFeature();

		// Only the four image location features clear the cache; other changes leave it intact.
		if (feature == DGPackage.Literals.IMAGE__SOURCE) {
			uri = null;
		} else if (feature == NotationPackage.Literals.IMAGE_SHAPE__SOURCE) {
			uri = null;
		} else if (feature == UMLPackage.Literals.IMAGE__LOCATION) {
			// UML
			uri = null;
		} else if (feature == JmodelPackage.ClassRegistry.IMAGE_PRESENTATION__FILE_NAME) {
			uri = null;
		}
	}
}
