package validation;

import java.util.Base64;

import javax.swing.ImageIcon;

/**
 * An icon the user added: its id, label, the file it came from and its image data as Base64.
 */
public class UserIcon {
    private final String uuid;
    private final String name;
    private final String path;
    private final String data;
    private ImageIcon imageIcon;

    public UserIcon(String uuid, String name, String path, String data) {
        this.uuid = uuid;
        this.name = name;
        this.path = path;
        this.data = data;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIconLabel() {
        return name;
    }

    /** The image from the data, or from the file when there is no data. */
    public ImageIcon getImageIcon() {
        if (imageIcon == null) {
            imageIcon = data != null ? new ImageIcon(Base64.getDecoder().decode(data)) : new ImageIcon(path);
        }
        return imageIcon;
    }

    /** The image is built again on the next request. */
    public void setChanged() {
        imageIcon = null;
    }
}
