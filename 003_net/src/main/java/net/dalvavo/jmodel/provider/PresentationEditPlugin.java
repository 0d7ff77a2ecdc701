/*
 * Plugin singleton for this edit layer's strings and icons; lookups it cannot satisfy fall through
 * to the UML, Ecore, DI and DC edit plugins given as delegates.
 */
package net.dalvavo.jmodel.provider;

import net.dalvavo.dd.dc.provider.DCEditPlugin;
import net.dalvavo.dd.di.provider.DIEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

public final class PresentationEditPlugin extends EMFPlugin {

  public static final PresentationEditPlugin INSTANCE = new PresentationEditPlugin();

  private static Implementation plugin;

  public PresentationEditPlugin() {
    super(new ResourceLocator[] {
      UMLEditPlugin.INSTANCE,
      EcoreEditPlugin.INSTANCE, DIEditPlugin.INSTANCE, DCEditPlugin.INSTANCE});
  }

  @Override
  public ResourceLocator getPluginResourceLocator() {
    return plugin;
  }

  public static Implementation getPlugin() {
    return plugin;
  }

  public static class Implementation extends EclipsePlugin {
    public Implementation() {
      super();

      // The Eclipse runtime creating this class sets the static field, so getPluginResourceLocator
      // and getPlugin return null until then.
      plugin = this;
    }
  }
}
