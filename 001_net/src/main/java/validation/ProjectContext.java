package validation;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;

/**
 * Where a model object is stored: paths written relative to the project file resolve against it.
 */
public class ProjectContext {
    private final URI baseUri;
    private final URIConverter converter;

    private ProjectContext(URI baseUri, URIConverter converter) {
        this.baseUri = baseUri;
        this.converter = converter;
    }

    /** The context of the resource holding the notifier; null when it is in no resource. */
    public static ProjectContext find(Notifier notifier) {
        Resource resource = null;
        if (notifier instanceof EObject) {
            resource = ((EObject) notifier).eResource();
        } else if (notifier instanceof Resource) {
            resource = (Resource) notifier;
        }
        if (resource == null) {
            return null;
        }
        ResourceSet resourceSet = resource.getResourceSet();
        return new ProjectContext(resource.getURI(),
                resourceSet != null ? resourceSet.getURIConverter() : URIConverter.INSTANCE);
    }

    public URI resolve(URI uri) {
        if (uri.isRelative() && baseUri != null && baseUri.isHierarchical() && !baseUri.isRelative()) {
            return uri.resolve(baseUri);
        }
        return uri;
    }

    public InputStream open(URI uri) throws IOException {
        return converter.createInputStream(resolve(uri));
    }
}
