package app.editing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.di.provider.DiagramElementItemProvider;
import net.dalvavo.emf.edit.ClippedFragment;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;

/**
 * Picks out of a collection the objects a command of the domain may work on.
 */
public final class ElementFinder {
  private ElementFinder() {
  }

  /**
   * The objects, in order, that a command of the given class may change: those not held by a
   * resource the domain keeps read-only.
   */
  @SuppressWarnings("unchecked")
  public static <T> Collection<T> find(EditingDomain domain, Class<?> commandClass, Collection<?> objects) {
    List<T> result = new ArrayList<>();
    for (Object object : objects) {
      Resource resource = object instanceof EObject ? ((EObject) object).eResource() : null;
      if (resource == null || !domain.isReadOnly(resource)) {
        result.add((T) object);
      }
    }
    return result;
  }

  /**
   * The objects, in order, that a command of the given class can take: the model objects; a copy
   * takes them with what they take along ({@link DiagramElementItemProvider#collectCopiedObjects}).
   */
  public static Collection<?> filterByType(EditingDomain domain, Class<?> commandClass, Collection<?> objects) {
    List<Object> result = new ArrayList<>();
    for (Object object : commandClass == CopyCommand.class ? DiagramElementItemProvider.collectCopiedObjects(domain, objects) : objects) {
      if (object instanceof EObject) {
        result.add(object);
      }
    }
    return result;
  }

  /**
   * The first clipboard fragment among the objects or holding one of them (a copy dropped from the
   * clipboard), or null.
   */
  public static ClippedFragment findFragment(Collection<?> objects) {
    for (Object object : objects) {
      if (object instanceof ClippedFragment) {
        return (ClippedFragment) object;
      }
      if (object instanceof EObject && ((EObject) object).eContainer() instanceof ClippedFragment) {
        return (ClippedFragment) ((EObject) object).eContainer();
      }
    }
    return null;
  }

  /**
   * The item provider of the object when it records clipboard content, else null.
   */
  public static ClipboardRecorder findRecorder(EditingDomain domain, Object object) {
    if (domain instanceof AdapterFactoryEditingDomain) {
      Object provider = ((AdapterFactoryEditingDomain) domain).getAdapterFactory().adapt(object, IEditingDomainItemProvider.class);
      if (provider instanceof ClipboardRecorder) {
        return (ClipboardRecorder) provider;
      }
    }
    return null;
  }
}
