/*
 * Builds commands that resize and reposition an element to the Bounds given as offset, by
 * combining a size command and a location command built by other builders. Groups get no command
 * of their own here.
 */
package app.diagram.commands;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.Group;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ResizeCommandBuilder extends CommandBuilder {

	public ResizeCommandBuilder(EditingDomain editingDomain, Object adaptable, Object offset) {
		super(editingDomain, adaptable, offset);
	}

	@Override
	public Command buildGroupCommand(Group object) {
		return null;
	}

	public Command buildResizeCommand(EObject object) {
		appendResize(object);
		return (Command) super.defaultCase(object);
	}

	/**
	 * An offset that is not Bounds appends nothing. Bounds (10,20,100,50) yield a 100 by 50 size
	 * command followed by a location command for point (10,20).
	 */
	private void appendResize(EObject object) {
		if (!(offset instanceof Bounds)) {
			return;
		}
		Bounds bounds = (Bounds) offset;
		// Apply the size
		{
			Dimension dimension = DCFactory.eINSTANCE.createDimension(bounds.getWidth(), bounds.getHeight());
			compoundCommand.append(new ResizeCommandFactory(editingDomain, adaptable, dimension).buildCommand(object));
		}
		// Apply the location; without a layout store the command is created on demand
		{
			Point point = DCFactory.eINSTANCE.createPoint(bounds.getX(), bounds.getY());
			if (getContext() != null) {
				compoundCommand.append(new DiagramCommandBuilder(editingDomain, adaptable, point).buildCommand(object));
			} else {
				// The anonymous command captures editingDomain, adaptable, point and object, and
				// builds the location command from these values only when asked for it.
				compoundCommand.append(new DeferredCommand() {

					@Override
					protected Command createCommand() {
						return new DiagramCommandBuilder(editingDomain, adaptable, point).buildCommand(object);
					}
				});
			}
		}
	}

	@Override
	public Object defaultCase(EObject object) {
		return buildResizeCommand(object);
	}

	@Override
	public Object caseGroup(Group object) {
		return buildGroupCommand(object);
	}

}
