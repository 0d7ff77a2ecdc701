package net.dalvavo.notation.provider;

import app.diagram.commands.ElementSwitch;

import java.util.Iterator;
import java.util.Objects;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Provides a label for graphical elements in a tree or command description.
 * <p>
 * Only the first label found in a group is used.
 */
public class GraphicalElementLabelSwitch extends ElementSwitch<String> {
	private ItemProviderAdapter adapter;

	public GraphicalElementLabelSwitch(ItemProviderAdapter adapter) {
		// The adapter is needed to look up the localized type labels.
		this.adapter = Objects.requireNonNull(adapter, "adapter");
	}

	/**
	 * The first member with a non-null label wins. Nested groups are searched depth-first, and an
	 * empty group gives null.
	 */
	public String findFirstLabel(Group object) {
		for (Iterator<GraphicalElement> iter = object.getMembers().iterator(); iter
			.hasNext();) {
			GraphicalElement text = iter.next();
			String value = (String) doSwitch(text);
			if (value != null)
				return value;
		}
		return null;
	}

	public String getTextTypeLabel(Text object) {
		// The label names the element type and does not include the Text's own content.
		return adapter.getString("_UI_Text_datatype", true);
	}

	public String getImageTypeLabel(Image object) {
		return adapter.getString("_UI_GraphicalShape.image_type", true);
	}

	/**
	 * Returns default label of an Image.
	 */
	@Override
	public Object caseImage(Image object) {
		return getImageTypeLabel(object);
	}

	/**
	 * Returns the type label of a Text.
	 */
	@Override
	public Object caseText(Text object) {
		return getTextTypeLabel(object);
	}

	/**
	 * Returns the first label found among the elements.
	 */
	@Override
	public Object caseGroup(Group object) {
		return findFirstLabel(object);
	}
}
