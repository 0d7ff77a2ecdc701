package net.dalvavo.dd.di.provider;

import net.dalvavo.dd.dc.provider.DCEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;

/**
 * This is the central singleton for the DI edit plugin.
 */
public final class DIEditPlugin extends EMFPlugin {

	public static final DIEditPlugin INSTANCE = new DIEditPlugin();

	private static Implementation plugin;

	public DIEditPlugin() {
		super(new ResourceLocator[] { EcoreEditPlugin.INSTANCE, DCEditPlugin.INSTANCE, });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			plugin = this;
		}
	}
}
