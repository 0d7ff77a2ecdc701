package validation;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * An icon drawn at a scale of another icon's size.
 */
public class ScaledPicture extends ImageIcon {
	private static final long serialVersionUID = 1L;

	public ScaledPicture(ImageIcon icon, double scale) {
		super(icon.getImage().getScaledInstance((int) Math.round(icon.getIconWidth() * scale),
				(int) Math.round(icon.getIconHeight() * scale), Image.SCALE_SMOOTH));
	}
}
