package app.editing;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

/**
 * Makes the resource that holds content on its way through the clipboard.
 */
public final class ResourceFactory {
  private ResourceFactory() {
  }

  /**
   * A new, empty resource in the resource set.
   */
  public static Resource wrap(ResourceSet resourceSet) {
    Resource resource = new ResourceImpl(URI.createURI("clipboard"));
    resourceSet.getResources().add(resource);
    return resource;
  }
}
