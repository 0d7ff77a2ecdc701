/*
 * Concrete plugin class whose constructor attaches an EditPluginHelper, with a guard that
 * constructs one only while NotationEditPlugin has no instance.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.EditPluginHelper;

public class NotationEditPluginHolder extends NotationEditPlugin.NotationEclipsePlugin {

    public NotationEditPluginHolder() {
        helper = new EditPluginHelper(this);
    }

    public static void ensurePluginCreated() {
        if (NotationEditPlugin.getInstance() == null) {
            new NotationEditPluginHolder();
        }
    }
}
