package app.diagram.commands;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;

/**
 * A {@link ElementSwitch EObject switch} calculating the {@link URI} of a graphical element.
 */
public class UriResolver extends ElementSwitch<URI>{

	/**
	 * The shared instance of this switch.
	 */
	public static UriResolver INSTANCE = new UriResolver();

	/**
	 * Returns the URI of a group.
	 * <p>
	 * The URI of a group is calculated from its first element.
	 * </p>
	 * @param group the group
	 * @return the URI of the group or <code>null</code> if its URI is undefined
	 */
	public URI getGroupUri(Group group) {
		// Only the first child is used. A null or empty child list gives null.
		URI uri = null;
		EList<GraphicalElement> list = group.getMembers();
		if (list != null && !list.isEmpty()) {
			uri = (URI) doSwitch(list.get(0));
		}
		return uri;
	}

	/**
	 * Returns the URI of an image.
	 *
	 * @param image the image
	 * @return the URI of the image
	 */
	public URI getImageUri(Image image) {
		// A non-null source string is parsed as the URI. Otherwise the inherited image handling
		// supplies the result.
		String source = image.getSource();
		if (source != null) {
			return URI.createURI(source);
		}
		return (URI) super.caseImage(image);
	}

	/**
	 * Returns the URI of an element.
	 *
	 * @param element the element
	 * @return the URI of the element or <code>null</code> if its URI is undefined
	 */
	public URI getElementUri(GraphicalElement element) {
		return (URI) doSwitch(element);
	}

	@Override
	public Object caseImage(Image image) {
		return getImageUri(image);
	}

	@Override
	public Object caseGraphicalElement(GraphicalElement element) {
		return getElementUri(element);
	}

	@Override
	public Object caseGroup(Group group) {
		return getGroupUri(group);
	}

}
