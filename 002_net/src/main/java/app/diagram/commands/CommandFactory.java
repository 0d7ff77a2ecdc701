package app.diagram.commands;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.provider.PointCommandProvider;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Commands that set a value on a notation element.
 */
public class CommandFactory {

	public static Command create(EditingDomain domain, Object context, EObject owner, Object value) {
		return create(domain, context, owner, null, value);
	}

	/**
	 * Sets the feature of the owner to the value. Without a feature the value goes where it
	 * belongs on the owner: a point becomes a shape's location and bounds its location and size; a
	 * point gives a location or a DC point its coordinates, and a ratio anchor gives another its
	 * ratios. Any other value cannot be set.
	 */
	public static Command create(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		if (feature != null) {
			return SetCommand.create(domain, owner, feature, value);
		}
		if (owner instanceof Shape && value instanceof Point) {
			return PointCommandProvider.instance.createCommand(domain, context, owner, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, value);
		}
		if (owner instanceof Shape && value instanceof Bounds) {
			Bounds bounds = (Bounds) value;
			CompoundCommand command = new CompoundCommand();
			command.append(create(domain, context, owner, DCFactory.eINSTANCE.createPoint(bounds.getX(), bounds.getY())));
			command.append(DimensionSentinels.create(domain, context, owner, DCFactory.eINSTANCE.createDimension(bounds.getWidth(), bounds.getHeight())));
			return command;
		}
		if (owner instanceof Location && value instanceof Point) {
			return setPair(domain, owner, NotationPackage.Literals.LOCATION__X, ((Point) value).getX(), NotationPackage.Literals.LOCATION__Y, ((Point) value).getY());
		}
		if (owner instanceof Point && value instanceof Point) {
			return setPair(domain, owner, DCPackage.Literals.POINT__X, ((Point) value).getX(), DCPackage.Literals.POINT__Y, ((Point) value).getY());
		}
		if (owner instanceof RatioAnchor && value instanceof RatioAnchor) {
			return setPair(domain, owner, NotationPackage.Literals.RATIO_ANCHOR__X_RATIO, ((RatioAnchor) value).getXRatio(), NotationPackage.Literals.RATIO_ANCHOR__Y_RATIO, ((RatioAnchor) value).getYRatio());
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Moves the value to the index in the point list of the owner.
	 */
	public static Command createMove(EditingDomain domain, Object context, EObject owner, Object value, int index) {
		EStructuralFeature points = owner == null ? null : owner.eClass().getEStructuralFeature("points");
		return points == null ? UnexecutableCommand.INSTANCE : MoveCommand.create(domain, owner, points, value, index);
	}

	static Command setPair(EditingDomain domain, EObject owner, EStructuralFeature first, Object firstValue, EStructuralFeature second, Object secondValue) {
		CompoundCommand command = new CompoundCommand();
		command.append(SetCommand.create(domain, owner, first, firstValue));
		command.append(SetCommand.create(domain, owner, second, secondValue));
		return command;
	}
}
