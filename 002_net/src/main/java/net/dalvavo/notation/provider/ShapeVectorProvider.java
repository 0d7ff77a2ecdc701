/*
 * Command factory that turns notation Vectors into Location or Point objects and adds them through
 * IndexedAddCommands. A vector becomes either a new object directly, or, through createObjectFrom,
 * the owner Location shifted by that vector. isExecutable decides whether a shape source may be
 * used.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.ElementRules;
import app.diagram.commands.IndexedAddCommands;

import com.google.common.collect.Iterables;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ShapeVectorProvider extends AbstractCommandFactory {

    public static ShapeVectorProvider INSTANCE = new ShapeVectorProvider();

    @Override
    protected EObject createObjectFrom(EClass eClass, EObject owner, Object value) {
        // Only vectors are translated; any other value gives null, and the owner must be a
        // Location or the cast fails.
        if (value instanceof Vector) {
            return translateLocation(eClass, owner, (Vector) value);
        }
        return null;
    }

    @Override
    protected EObject createObject(EClass eClass, Object value) {
        // Location is tested before Point, so an eClass that is a supertype of both yields a
        // Location; a non-vector value or an unrelated class gives null.
        if (eClass.isSuperTypeOf(NotationPackage.Literals.LOCATION)
                && value instanceof Vector) {
            double x = ((Vector) value).getX();
            double y = ((Vector) value).getY();
            return NotationFactory.eINSTANCE.createLocation(x, y);
        }
        if (eClass.isSuperTypeOf(DCPackage.Literals.POINT)
                && value instanceof Vector) {
            double x = ((Vector) value).getX();
            double y = ((Vector) value).getY();
            return DCFactory.eINSTANCE.createPoint(x, y);
        }
        return null;
    }

    protected EObject translateLocation(EClass eClass, EObject owner, Vector value) {
        Location location = (Location) owner;
        // Example: an owner at (10, 20) with vector (5, -3) gives a new Location at (15, 17); the
        // owner itself is not modified.
        double x = location.getX() + value.getX();
        double y = location.getY() + value.getY();
        return NotationFactory.eINSTANCE.createLocation(x, y);
    }

    @Override
    protected Command createElementCommand(EditingDomain domain, Object owner, EObject element, Object index) {
        return IndexedAddCommands.create(domain, owner, element, null, index);
    }

    /*
     * A shape is executable when it is nested in an edge, or when every related element
     * it has belongs to the shape itself.
     */
    @Override
    protected boolean isExecutable(EObject source) {
        // Sources that need no owner check pass at once.
        if (!ElementRules.requiresOwnerCheck(source)) {
            return true;
        }

        if (source instanceof Shape) {
            if ((((Shape) source).getOwningElement() instanceof Edge)) {
                return true;
            }
            // A shape passes when each child has an owner and that owner equals the shape. One
            // child without an owner, or owned elsewhere, fails it. A shape with no children
            // passes, since Iterables.all is true for an empty iterable.
            Iterable elements = ((Shape) source).getChildren();
            if (Iterables.all(elements, element -> ElementRules.hasOwner(element))) {
                Iterable containers = Iterables.transform(elements, element -> ElementRules.getOwner(element));
                if (Iterables.all(containers, element -> source.equals(element))) {
                    return true;
                }
            }
        }
        return false;
    }
}
