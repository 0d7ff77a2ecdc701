package app.diagram.commands;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.EMFPlugin;

/**
 * Serves an edit plugin's strings and images from the plugin.properties and icons that lie next to
 * the plugin class, so the plugin also works without a running OSGi framework.
 */
public class EditPluginHelper extends EMFPlugin.InternalHelper {

	private ResourceBundle bundle;

	public EditPluginHelper(Plugin plugin) {
		super(plugin);
	}

	@Override
	public String getSymbolicName() {
		return plugin.getClass().getPackage().getName();
	}

	@Override
	public URL getBaseURL() {
		try {
			return new URL(plugin.getClass().getResource("plugin.properties"), ".");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getString(String key, boolean translate) {
		if (bundle == null) {
			try (InputStream in = plugin.getClass().getResourceAsStream("plugin.properties")) {
				bundle = new PropertyResourceBundle(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return bundle.getString(key);
	}

	@Override
	public String getString(String key, Object[] substitutions, boolean translate) {
		return MessageFormat.format(getString(key, translate), substitutions);
	}

	/**
	 * Returns the URL of icons/key, with ".gif" added when the key has no extension.
	 */
	@Override
	public Object getImage(String key) throws IOException {
		URL url = new URL(getBaseURL(), "icons/" + key + (key.contains(".") ? "" : ".gif"));
		url.openStream().close();
		return url;
	}
}
