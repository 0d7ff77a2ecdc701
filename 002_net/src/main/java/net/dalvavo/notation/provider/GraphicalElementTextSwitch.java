package net.dalvavo.notation.provider;

import app.diagram.commands.ElementSwitch;
import common.TypeTextProvider;

import java.util.Iterator;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.GraphicalShape;

/**
 * Builds a text for graphical elements using the text model types.
 * <p>
 * If a group contains several items, their texts are concatenated.
 */
public class GraphicalElementTextSwitch extends ElementSwitch<String> {
	/**
	 * Singleton.
	 */
	public static GraphicalElementTextSwitch instance = new GraphicalElementTextSwitch();

	public String groupToString(Group group) {
		// Member texts are joined with no separator. Nested groups recurse, and members that give
		// null are skipped, so an empty group gives "".
		StringBuilder sb = new StringBuilder();
		for (Iterator<GraphicalElement> iter = group.getMembers().iterator(); iter
			.hasNext();) {
			GraphicalElement text = iter.next();
			String value = (String) doSwitch(text);
			if (value != null) {
				sb.append(value);
			}
		}
		return sb.toString();
	}

	public String textValue(Text text) {
		return text.getText();
	}

	public String imageToString(Image image) {
		// The image's nearest container that is not a Group must be a GraphicalShape that has a
		// TypeTextProvider adapter.
		Object container = image.eContainer();
		while (container instanceof Group) {
			container = ((Group) container).eContainer();
		}
		GraphicalShape node = (GraphicalShape) container;
		TypeTextProvider nodeProvider = (TypeTextProvider) validation.AdapterLookup.adapt(node,
			TypeTextProvider.class);
		String elementType = nodeProvider.getTypeText(node);
		Bounds bounds = image.getBounds();
		// Format is "type(x y width height)", with single spaces between the bounds.
		StringBuilder sb = new StringBuilder();
		sb.append(elementType);
		sb.append("(");
		sb.append(bounds.getX());
		sb.append(" ");
		sb.append(bounds.getY());
		sb.append(" ");
		sb.append(bounds.getWidth());
		sb.append(" ");
		sb.append(bounds.getHeight());
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Returns the type text of an Image with its bounds.
	 */
	@Override
	public Object caseImage(Image object) {
		return imageToString(object);
	}

	/**
	 * Returns the value of a Text.
	 */
	@Override
	public Object caseText(Text object) {
		return textValue(object);
	}

	/**
	 * Combines the labels of the elements into one String.
	 */
	@Override
	public Object caseGroup(Group object) {
		return groupToString(object);
	}
}
