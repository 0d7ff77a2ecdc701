/*
 * Creates the presentation edit plugin implementation on demand, giving it an EditPluginHelper,
 * only while getPlugin still returns null.
 */
package net.dalvavo.jmodel.provider;

import app.diagram.commands.EditPluginHelper;

public class PresentationEditPluginLoader extends PresentationEditPlugin.Implementation {

	public PresentationEditPluginLoader() {
		helper = new EditPluginHelper(this);
	}

	public static void ensureInstalled() {
		if (PresentationEditPlugin.getPlugin() == null) {
			new PresentationEditPluginLoader();
		}
	}
}
