/*
 * Keeps a name and a list of UserIcon elements; getElements and getElementsView both hand out the
 * live list, so edits by callers change the group directly.
 */
package validation;

import java.util.ArrayList;
import java.util.List;

public class ElementGroup {
	private String name = null;
	private List<UserIcon> elements = null;

	public ElementGroup(String name) {
		this.name = name;
		this.elements = new ArrayList<UserIcon>();
	}

	public ElementGroup() {
		this.name = "";
		this.elements = new ArrayList<UserIcon>();
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<UserIcon> getElements() {
		return this.elements;
	}

	public void setElements(List<UserIcon> elements) {
		this.elements = elements;
	}

	/**
	 * Scans in list order and returns the first element whose uuid equals the argument, or null
	 * when none match; findElementByUuid runs the same scan.
	 */
	public UserIcon findByUuid(String uuid) {
		UserIcon result = null;
		for (UserIcon userIcon : elements) {
			if (userIcon.getUuid().equals(uuid)) {
				result = userIcon;
				break;
			}
		}
		return result;
	}

	public void createAndAddElement(String uuid, String name, String path, String data) {
		UserIcon element = new UserIcon(uuid, name, path, data);
		addElement(element);
	}

	public void addElement(UserIcon element) {
		elements.add(element);
	}

	/**
	 * The icon is marked changed before removal, so the mark is set even when the icon is not in
	 * this list.
	 */
	public void removeElement(UserIcon userIcon) {
		userIcon.setChanged();
		elements.remove(userIcon);
	}

	public void clearElements() {
		elements.clear();
	}

	public UserIcon findElementByUuid(String uuid) {
		UserIcon result = null;
		for (UserIcon userIcon : elements) {
			if (userIcon.getUuid().equals(uuid)) {
				result = userIcon;
				break;
			}
		}
		return result;
	}

	public List<UserIcon> getElementsView() {
		return elements;
	}

	/**
	 * The index must be in range, or List.get throws IndexOutOfBoundsException.
	 */
	public UserIcon getElementAt(int index) {
		return elements.get(index);
	}

	public void setElementAt(int index, UserIcon element) {
		elements.set(index, element);
	}
}
