package validation;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;

import net.dalvavo.golf.widget.IconValue;

import org.eclipse.emf.common.util.URI;

/**
 * Reads an image file named in the model, relative to the project that holds it.
 */
public class ImageLoader {

    public static IconValue load(ProjectContext context, URI uri) throws IOException {
        try (InputStream in = context.open(uri)) {
            ImageIcon icon = new ImageIcon(in.readAllBytes());
            if (icon.getIconWidth() <= 0) {
                throw new IOException("not an image: " + uri);
            }
            return new ScaledPictureWrapper(icon);
        }
    }
}
