/*
 * Turns string keys into Swing icons for a project view. getIcon looks up each key in a message
 * bundle, which it fetches lazily and caches in a static field shared by every call, and loads the
 * resulting path through PathUtilities. The named getters each pass one fixed key, some directly
 * and some through constants and getIconByKey. overlayStatusIcon builds a new image: it paints a
 * status badge for "add", "delete" or "modify" into the top-right corner of a base icon.
 */
package net.dalvavo.jomt.jview;

import validation.DalvavoEnvironment;
import validation.MessageBundle;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.dalvavo.jomt.jutil.PathUtilities;

@Deprecated
public class ProjectViewIcons {

	/**
	 * These constants are keys looked up in the bundle, not file paths; the bundle maps each one
	 * to the string that PathUtilities loads.
	 */
	private static final String TRANSITION_ICON_KEY = "projectview.icon.transition_icon";
	private static final String CONTROL_FLOW_ICON_KEY = "projectview.icon.control_flow_icon";
	private static final String OBJECT_FLOW_ICON_KEY = "projectview.icon.object_flow_icon";
	private static final String ATTRIBUTE_ICON_KEY = "projectview.icon.attribute_icon";
	private static final String METHOD_ICON_KEY = "projectview.icon.method_icon";
	private static final String ENUMERATION_LITERAL_ICON_KEY = "projectview.icon.enumeration_literal_icon";
	private static final String ASSOCIATION_ICON_KEY = "projectview.icon.association_icon";
	private static final String NOTE_ANCHOR_ICON_KEY = "projectview.icon.note_anchor_icon";
	private static final String LINK_ICON_KEY = "projectview.icon.link_icon";
	private static final String CONTAINMENT_ICON_KEY = "projectview.icon.containment_icon";
	private static final String DERIVE_DEPENDENCY_ICON_KEY = "projectview.icon.derive_dependency_icon";
	private static final String VERIFY_DEPENDENCY_ICON_KEY = "projectview.icon.verify_dependency_icon";
	private static final String MULTIPLICITY_ICON_KEY = "projectview.icon.multiplicity_icon";
	private static final String ASSOCIATION_END_ICON_KEY = "projectview.icon.associationend_icon";
	private static final String ARROW_DOWN_ICON_KEY = "projectview.icon.arrow_down_icon2";
	private static final String MINDMAP_TOPIC_SUGGEST_ICON_KEY = "projectview.icon.mindmap_topic_suggest_icon";
	private static final String COLLAPSE_ICON_KEY = "projectview.icon.collapse_icon";
	private static final String EXPAND_ICON_KEY = "projectview.icon.expand_icon";
	private static final String MESSAGE_ICON_KEY = "projectview.icon.message_icon";
	private static final String CONNECTOR_ICON_KEY = "projectview.icon.connector_icon";
	private static final String DEPENDENCY_ICON_KEY = "projectview.icon.dependency_icon";

	/**
	 * Null until the first successful getIcon call; once set it is never cleared, so every later
	 * lookup reuses the same bundle.
	 */
	private static MessageBundle resourceBundle = null;

	/**
	 * Every icon getter in this class ends up here, so this is the single place where keys become
	 * icons. If the environment supplies no bundle, it throws a RuntimeException instead of
	 * returning null.
	 */
	public static Icon getIcon(String key) {
		if (resourceBundle == null) {
			resourceBundle = DalvavoEnvironment.getProjectViewResource();
			// A null result leaves the cache empty, so each later call asks the environment again
			// and throws again until a bundle exists.
			if (resourceBundle == null) {
				throw new RuntimeException("resource for project view was not found");
			}
		}

		return PathUtilities.getImageIcon(resourceBundle
								.getString(key));
	}

	public static Icon getHyperlinkIcon() {
		return getIcon("projectview.icon.hyperlink_icon");
	}

	public static Icon getHyperlinkOnDiagramIcon() {
		return getIcon("projectview.icon.hyperlink_icon_on_diagram");
	}

	public static Icon getBrowserIcon() {
		return getIcon("projectview.icon.browser_icon");
	}

	public static Icon getEditorListIcon() {
		return getIcon("projectview.icon.editor_list_icon");
	}

	public static Icon getEditorListRolloverIcon() {
		return getIcon("projectview.icon.editor_list_rollover_icon");
	}

	public static Icon getCloseButtonIcon() {
		return getIcon("projectview.icon.close_button_icon");
	}

	public static Icon getCloseButtonRolloverIcon() {
		return getIcon("projectview.icon.close_button_rollover_icon");
	}

	/**
	 * Any status other than the three known ones, including null, returns the base icon object
	 * itself, not a copy. Otherwise the result is a new ImageIcon exactly the size of the base
	 * icon.
	 */
	public static Icon overlayStatusIcon(Icon icon, String status) {
		Icon statusIcon = getStatusIcon(status);
		if (statusIcon == null) {
			return icon;
		}

		int baseWidth = icon.getIconWidth();
		int baseHeight = icon.getIconHeight();
		int statusWidth = statusIcon.getIconWidth();

		// ARGB keeps the base icon's transparent pixels transparent in the composite.
		// BufferedImage throws IllegalArgumentException if the base width or height is zero or
		// negative.
		BufferedImage img = new BufferedImage(baseWidth, baseHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = img.createGraphics();
		// The base is painted first so the badge lands on top of it.
		icon.paintIcon(null, g2, 0, 0);
		// The badge is right-aligned at the top edge. For a 16-pixel base and an 8-pixel badge, x
		// = 16 - 8 = 8. A badge wider than the base gets a negative x and is clipped on the left.
		statusIcon.paintIcon(null, g2, baseWidth - statusWidth, 0);
		// Releases the graphics context before the image is wrapped; nothing else draws into it
		// afterwards.
		g2.dispose();

		return new ImageIcon(img);
	}

	/**
	 * Matches status strings exactly and case-sensitively. Null means "no badge", and
	 * overlayStatusIcon relies on that to skip compositing.
	 */
	private static Icon getStatusIcon(String status) {
		if ("add".equals(status)) {
			return getIcon("projectview.icon.status_add_icon");
		} else if ("delete".equals(status)) {
			return getIcon("projectview.icon.status_delete_icon");
		} else if ("modify".equals(status)) {
			return getIcon("projectview.icon.status_modify_icon");
		}

		return null;
	}

	public static Icon getCopyIcon() {
		return getIcon("projectview.icon.copy_icon");
	}

	public static Icon getPasteIcon() {
		return getIcon("projectview.icon.paste_icon");
	}

	/**
	 * Only forwards to getIcon; the constant-based getters below go through it.
	 */
	private static Icon getIconByKey(String key) {
		return getIcon(key);
	}

	public static Icon getTransitionIcon() {
		return getIconByKey(TRANSITION_ICON_KEY);
	}

	public static Icon getControlFlowIcon() {
		return getIconByKey(CONTROL_FLOW_ICON_KEY);
	}

	public static Icon getObjectFlowIcon() {
		return getIconByKey(OBJECT_FLOW_ICON_KEY);
	}

	public static Icon getAttributeIcon() {
		return getIconByKey(ATTRIBUTE_ICON_KEY);
	}

	public static Icon getMethodIcon() {
		return getIconByKey(METHOD_ICON_KEY);
	}

	public static Icon getEnumerationLiteralIcon() {
		return getIconByKey(ENUMERATION_LITERAL_ICON_KEY);
	}

	public static Icon getAssociationIcon() {
		return getIconByKey(ASSOCIATION_ICON_KEY);
	}

	public static Icon getNoteAnchorIcon() {
		return getIconByKey(NOTE_ANCHOR_ICON_KEY);
	}

	public static Icon getLinkIcon() {
		return getIconByKey(LINK_ICON_KEY);
	}

	public static Icon getDependencyIcon() {
		return getIconByKey(DEPENDENCY_ICON_KEY);
	}

	public static Icon getContainmentIcon() {
		return getIconByKey(CONTAINMENT_ICON_KEY);
	}

	public static Icon getDeriveDependencyIcon() {
		return getIconByKey(DERIVE_DEPENDENCY_ICON_KEY);
	}

	public static Icon getVerifyDependencyIcon() {
		return getIconByKey(VERIFY_DEPENDENCY_ICON_KEY);
	}

	public static Icon getMultiplicityIcon() {
		return getIconByKey(MULTIPLICITY_ICON_KEY);
	}

	public static Icon getAssociationEndIcon() {
		return getIconByKey(ASSOCIATION_END_ICON_KEY);
	}

	public static Icon getArrowDownIcon() {
		return getIconByKey(ARROW_DOWN_ICON_KEY);
	}

	public static Icon getMindmapTopicSuggestIcon() {
		return getIconByKey(MINDMAP_TOPIC_SUGGEST_ICON_KEY);
	}

	public static Icon getCollapseIcon() {
		return getIconByKey(COLLAPSE_ICON_KEY);
	}

	public static Icon getExpandIcon() {
		return getIconByKey(EXPAND_ICON_KEY);
	}

	public static Icon getMessageIcon() {
		return getIconByKey(MESSAGE_ICON_KEY);
	}

	public static Icon getConnectorIcon() {
		return getIconByKey(CONNECTOR_ICON_KEY);
	}

	/**
	 * Uses the same key as getDependencyIcon, so both getters resolve the same bundle entry.
	 */
	public static Icon getDependencyIconAlias() {
		return getIconByKey(DEPENDENCY_ICON_KEY);
	}
}
