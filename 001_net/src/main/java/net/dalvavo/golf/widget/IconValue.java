package net.dalvavo.golf.widget;

import javax.swing.ImageIcon;

/**
 * An image shown in a diagram.
 */
public interface IconValue {
	int getWidth();

	int getHeight();

	ImageIcon getIcon();
}
