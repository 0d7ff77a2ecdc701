package validation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;

/**
 * Loads icons from a base path on the class path, and images by URI.
 */
public class IconLoader {
    private final String base;
    private final Map<URI, ImageIcon> images = new HashMap<>();

    public IconLoader(String base) {
        this.base = base.endsWith("/") ? base : base + "/";
    }

    /** The icon at the path below the base; null when there is none. */
    public ImageIcon loadIcon(String path) {
        URL url = IconLoader.class.getResource(base + path);
        return url == null ? null : new ImageIcon(url);
    }

    /**
     * The image at the URI, read once and kept; null when it cannot be read. A platform plug-in
     * URI is read from the class path, below the plug-in segment.
     */
    public synchronized ImageIcon getImage(URI uri) {
        if (!images.containsKey(uri)) {
            images.put(uri, read(uri));
        }
        return images.get(uri);
    }

    private static ImageIcon read(URI uri) {
        if (uri.isPlatformPlugin()) {
            URL url = IconLoader.class.getResource("/" + String.join("/", uri.segmentsList().subList(2, uri.segmentCount())));
            return url == null ? null : new ImageIcon(url);
        }
        try (InputStream in = URIConverter.INSTANCE.createInputStream(uri)) {
            return new ImageIcon(in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }
}
