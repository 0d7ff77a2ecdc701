package app.diagram.commands;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Resets an end of a self loop on the element the loop is drawn around.
 */
public class EdgeEndCommand {

	public static final int SOURCE_END = 0;

	public static final int TARGET_END = 1;

	/**
	 * The source leaves the middle of the right side of the element and the target comes back
	 * into the middle of its bottom side, matching the loop FeatureSetCommand draws for the bounds.
	 */
	public static Command create(EditingDomain domain, Object context, EObject edge, int end, Bounds bounds) {
		if (end == SOURCE_END) {
			return SetCommand.create(domain, edge, NotationPackage.Literals.EDGE__SOURCE_ANCHOR, NotationFactory.eINSTANCE.createRatioAnchor(1.0, 0.5));
		}
		return SetCommand.create(domain, edge, NotationPackage.Literals.EDGE__TARGET_ANCHOR, NotationFactory.eINSTANCE.createRatioAnchor(0.5, 1.0));
	}
}
