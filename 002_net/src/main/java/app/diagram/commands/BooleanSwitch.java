package app.diagram.commands;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;

import org.eclipse.emf.common.util.EList;

/**
 * A {@link ElementSwitch EObject switch} calculating the enabled state of a graphical element.
 */
public class BooleanSwitch extends ElementSwitch<Boolean>{

	/**
	 * The shared instance of this switch.
	 */
	public static BooleanSwitch INSTANCE = new BooleanSwitch();

	/**
	 * Returns the enabled state of a group.
	 * <p>
	 * The enabled state of a group is calculated from its first element.
	 * </p>
	 * @param group the group
	 * @return the enabled state of the group or <code>null</code> if its enabled state is undefined
	 */
	public Boolean getGroupFlag(Group group) {
		// Only the first child decides. A null or empty child list gives null.
		Boolean flag = null;
		EList<GraphicalElement> list = group.getMembers();
		if (list != null && !list.isEmpty()) {
			flag = (Boolean) doSwitch(list.get(0));
		}
		return flag;
	}

	/**
	 * Returns the enabled state of an image.
	 *
	 * @param image the image
	 * @return the enabled state of the image
	 */
	public Boolean getImageFlag(Image image) {
		return image.isAspectRatioPreserved();
	}

	/**
	 * Returns the enabled state of an element.
	 *
	 * @param element the element
	 * @return the enabled state of the element
	 */
	public Boolean getElementFlag(GraphicalElement element) {
		return (Boolean) doSwitch(element);
	}

	@Override
	public Object caseImage(Image image) {
		return getImageFlag(image);
	}

	@Override
	public Object caseGraphicalElement(GraphicalElement element) {
		return getElementFlag(element);
	}

	@Override
	public Object caseGroup(Group group) {
		return getGroupFlag(group);
	}

}
