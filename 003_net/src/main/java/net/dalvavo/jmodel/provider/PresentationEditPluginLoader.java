package net.dalvavo.jmodel.provider;

import editing.PluginHelper;

public class PresentationEditPluginLoader extends PresentationEditPlugin.Implementation {

	public PresentationEditPluginLoader() {
		helper = new PluginHelper(this);
	}

	/**
	 * Repeated calls construct nothing once getPlugin() returns non-null.
	 */
	public static void ensureInstalled() {
		if (PresentationEditPlugin.getPlugin() == null) {
			new PresentationEditPluginLoader();
		}
	}
}
