package app.diagram.commands;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.GraphicalShape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CommandUtil {

	/**
	 * Grows the text of the graphical shapes among the objects where it no longer fits; null when
	 * none needs it.
	 */
	public static Command createCommand(EditingDomain domain, Object context, Collection<?> objects) {
		CompoundCommand result = new CompoundCommand();
		for (Object object : objects) {
			if (object instanceof GraphicalShape && ((GraphicalShape) object).getGraphicalElement() != null) {
				result.appendIfCanExecute(new ResizeCommandFactory(domain, context, ResizeCommandFactory.textSizeMarker)
						.buildCommand(((GraphicalShape) object).getGraphicalElement()));
			}
		}
		return result.isEmpty() ? null : result.unwrap();
	}

	/**
	 * The notation elements of the diagram that the notifications changed: for a change inside an
	 * element, such as in its graphics, the nearest element holding it.
	 */
	public static Set<DiagramElement> affectedObjects(List<Notification> notifications, EObject diagram) {
		Set<DiagramElement> result = new LinkedHashSet<>();
		for (Notification notification : notifications) {
			Object notifier = notification.getNotifier();
			if (!(notifier instanceof EObject) || !EcoreUtil.isAncestor(diagram, (EObject) notifier)) {
				continue;
			}
			EObject current = (EObject) notifier;
			while (current != null && !(current instanceof DiagramElement)) {
				current = current.eContainer();
			}
			if (current != null) {
				result.add((DiagramElement) current);
			}
		}
		return result;
	}
}
