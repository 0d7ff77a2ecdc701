package net.dalvavo.notation.provider;

import net.dalvavo.dd.dc.provider.DCEditPlugin;
import net.dalvavo.dd.di.provider.DIEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Notation edit plugin.
 */
public final class NotationEditPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 */
	public static final NotationEditPlugin INSTANCE = new NotationEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static NotationEclipsePlugin plugin;

	/**
	 * Create the instance.
	 */
	public NotationEditPlugin() {
		super(new ResourceLocator[] { DIEditPlugin.INSTANCE, DCEditPlugin.INSTANCE, });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin. While it is null, resources are found
	 * next to this class.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static NotationEclipsePlugin getInstance() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class NotationEclipsePlugin extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public NotationEclipsePlugin() {
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

}
