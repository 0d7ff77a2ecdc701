package app.diagram.commands;

import java.util.List;

import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.provider.DimensionCommandProvider;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Size commands and the sentinel values they take besides a dimension.
 */
public class DimensionSentinels {

	/** Resets a size to its default. */
	public static final Object DEFAULT = new Object();

	/** The current size of the graphics. */
	public static final Object AUTO = new Object();

	/** The natural size of the content, an image's or a text's. */
	public static final Object AUTO_SIZE = new Object();

	/** The size the element's layout gives it. */
	public static final Object SIZE_FLAG = new Object();

	/**
	 * Sizes the owner. A list of points or AUTO_SIZE resizes the graphics of a graphical shape;
	 * otherwise a dimension, DEFAULT, UNSET_VALUE or SIZE_FLAG sets a shape's size constraint, and
	 * a dimension gives a size its width and height.
	 */
	public static Command create(EditingDomain domain, Object context, EObject owner, Object value) {
		if (value == DEFAULT) {
			value = SetCommand.UNSET_VALUE;
		}
		if (owner instanceof GraphicalShape && (value instanceof List || value == AUTO_SIZE)) {
			return new ResizeCommandFactory(domain, context, value).buildCommand(((GraphicalShape) owner).getGraphicalElement());
		}
		if (owner instanceof Shape) {
			return DimensionCommandProvider.instance.createCommand(domain, context, owner, NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT, value);
		}
		if (owner instanceof Size && value instanceof Dimension) {
			Dimension dimension = (Dimension) value;
			return CommandFactory.setPair(domain, owner, NotationPackage.Literals.SIZE__WIDTH, dimension.getWidth(), NotationPackage.Literals.SIZE__HEIGHT, dimension.getHeight());
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sizes the element that the owner owns at the index.
	 */
	public static Command create(EditingDomain domain, Object context, EObject owner, Object value, int index) {
		List<DiagramElement> owned = owner instanceof DiagramElement ? ((DiagramElement) owner).getOwnedElements() : null;
		if (owned == null || index < 0 || index >= owned.size()) {
			return UnexecutableCommand.INSTANCE;
		}
		return create(domain, context, owned.get(index), value);
	}
}
