/*
 * Builds commands that store locations and anchors on notation elements. For a shape's location
 * constraint, createIndexedCommand first merges the requested Point with the shape's current
 * position and then passes the merged value to the inherited factory. The current position comes
 * from Bounds adapted from the context, or else from a new EdgeLayoutContext. The object hooks
 * turn Point and RatioAnchor values into notation Location, RatioAnchor or DC Point objects.
 * setEdgePoint uses the same command path to move one shape to another's location and runs it at
 * once, while isExecutable limits which edge-like owners are accepted.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.AdapterLookup;
import app.diagram.commands.CommandFactory;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.EdgeLayoutProvider;
import app.diagram.commands.ElementRules;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.Shape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;

import validation.CommandExecutor;

public class PointCommandProvider extends AbstractCommandFactory {

    /**
     * Shared provider instance; the field is public and not final, so other code can reassign it.
     */
    public static PointCommandProvider instance = new PointCommandProvider();

    @Override
    public Command createIndexedCommand(EditingDomain domain, Object context, EObject owner,
                EReference featureName, Object commandParam, int index) {
        Object resolvedParam = this.resolveValue(context, owner, featureName, commandParam, index);
        return super.createIndexedCommand(domain, context, owner, featureName, resolvedParam, index);
    }

    private Object resolveValue(Object context, EObject owner, EReference featureName,
                Object commandParam, int index) {
        // Any other feature, or a parameter that is not a Point, passes through untouched.
        if (featureName != NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT || !(commandParam instanceof Point)) {
            return commandParam;
        }
        var param = (Point) commandParam;
        Point currentParam;
        // Bounds adapted from the context win over the layout context; their x and y become the
        // current position.
        Bounds bounds = (Bounds) AdapterLookup.find(context, Bounds.class);
        if (bounds != null) {
            currentParam = DCFactory.eINSTANCE.createPoint(bounds.getX(), bounds.getY());
        } else {
            EdgeLayoutContext context2 = new EdgeLayoutContext();
            DiagramElement element = AdapterLookup.findDiagramElement(context);
            // With no diagram element behind the context, the owner's own location is used.
            // Otherwise the element's location is shifted by the origin computed for that element
            // and the owner.
            if (element == null) {
                currentParam = context2.getLocation(owner);
            } else {
                Point p = context2.getLocation(element);
                p = EdgeLayoutContext.translate(p, context2.getOrigin(element, owner));
                currentParam = p;
            }
        }
        // The requested point and the current position are combined by mergePoints, and the result
        // replaces the original parameter.
        return EdgeLayoutContext.mergePoints(param, currentParam);
    }

    @Override
    protected EObject createObjectFrom(EClass type, EObject owner, Object param) {
        // Point is tested before RatioAnchor; the type argument plays no part in choosing between
        // them.
        if (param instanceof Point) {
            return this.pointToEObject(type, owner, (Point) param);
        }
        if (param instanceof RatioAnchor) {
            return this.ratioAnchorToEObject(type, owner, (RatioAnchor) param);
        }
        return null;
    }

    @Override
    protected EObject createObject(EClass type, Object param) {
        // A type that accepts both a notation location and a DC point gets a location, because this
        // check runs before the DC one.
        if (type.isSuperTypeOf(NotationPackage.Literals.LOCATION) && param instanceof Point) {
            var p = (Point) param;
            double x = p.getX();
            double y = p.getY();
            return NotationFactory.eINSTANCE.createLocation(x, y);
        }
        // A ratio anchor is copied field by field into a new notation RatioAnchor when the
        // requested type accepts one.
        if (type.isSuperTypeOf(NotationPackage.Literals.RATIO_ANCHOR) && param instanceof RatioAnchor) {
            var anchor = (RatioAnchor) param;
            double relativeX = anchor.getXRatio();
            double relativeY = anchor.getYRatio();
            return NotationFactory.eINSTANCE.createRatioAnchor(relativeX, relativeY);
        }
        // Reached for a Point only when the requested type does not accept a notation location.
        if (type.isSuperTypeOf(DCPackage.Literals.POINT) && param instanceof Point) {
            var p = (Point) param;
            double x = p.getX();
            double y = p.getY();
            return DCFactory.eINSTANCE.createPoint(x, y);
        }
        return null;
    }

    /**
     * Type and owner are not used; the result is always a notation location.
     */
    protected EObject pointToEObject(EClass type, EObject owner, Point param) {
        double x = param.getX();
        double y = param.getY();
        return NotationFactory.eINSTANCE.createLocation(x, y);
    }

    /**
     * Type and owner are not used here either; the x and y ratios are copied into a new anchor.
     */
    protected EObject ratioAnchorToEObject(EClass type, EObject owner, RatioAnchor param) {
        double relativeX = param.getXRatio();
        double relativeY = param.getYRatio();
        return NotationFactory.eINSTANCE.createRatioAnchor(relativeX, relativeY);
    }

    @Override
    protected Command createElementCommand(EditingDomain domain, Object context, EObject owner,
                Object commandParam) {
        // The feature is passed as null, so the choice of feature is left to CommandFactory.
        return CommandFactory.create(domain, context, owner, null, commandParam);
    }

    public void setEdgePoint(EditingDomain domain, EdgeLayoutProvider layoutProvider, Shape shape1, Shape shape2) {
        EdgeLayoutContext context = new EdgeLayoutContext();
        Object source1 = layoutProvider.resolveEndpoint(shape1, context);
        Object source2 = layoutProvider.resolveEndpoint(shape2, context);
        // Acts only when the first shape resolves to no endpoint and the second resolves to one
        // that is not a Diagram; every other combination leaves both shapes unchanged.
        if (source1 == null && source2 != null && !(source2 instanceof Diagram)) {
            // move the first shape to the link point of the second one
            Point point = context.getLocation(shape2);
            // A missing location for the second shape also leaves the first shape where it is.
            if (point != null) {
                Command command = this.createCommand(domain, null, shape1, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, point);
                try {
                    // The command runs immediately instead of being returned to the caller.
                    CommandExecutor.execute(domain, command);
                } catch (InterruptedException | RollbackException e) {
                    // Interruption or rollback is rethrown as an unchecked exception that keeps
                    // the original as its cause.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    protected boolean isExecutable(EObject owner) {
        // Owners that are not edge-like are always accepted.
        if (!ElementRules.isEdgeLike(owner)) {
            return true;
        }
        // an edge-like element is only accepted when it is a shape owned by an edge
        if (owner instanceof Shape) {
            return ((Shape) owner).getOwningElement() instanceof Edge;
        }
        // Edge-like owners that are not shapes are rejected.
        return false;
    }

}
