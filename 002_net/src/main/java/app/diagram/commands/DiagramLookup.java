package app.diagram.commands;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Finds the diagram of an object and builds the command for changes in a diagram.
 */
public interface DiagramLookup<D> {

	Object resolveDiagram(Object context);

	Command createCommand(EditingDomain domain, D diagram, Collection<?> objects, List<Notification> notifications);
}
