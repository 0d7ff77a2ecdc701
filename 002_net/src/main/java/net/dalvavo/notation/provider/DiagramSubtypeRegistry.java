/*
 * Extends the inherited descendant map with notation-specific entries. Style, bounds, point,
 * color, dimension, location, size and vector classes go under the DI diagram element class, and
 * EObject goes under the notation Diagram class.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.TypeRuleRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;

public class DiagramSubtypeRegistry extends TypeRuleRegistry {

    @Override
    protected Map<EClass, Set<EClass>> createDescendantMap() {
        // Starts from the superclass map so its entries stay, then adds to that same map in place
        // and returns it.
        Map<EClass, Set<EClass>> descendantMap = super.createDescendantMap();

        // These literals, including POINT and LOCATION, are registered under DIAGRAM_ELEMENT in the descendant
        // map.
        register(descendantMap,
                DIPackage.Literals.DIAGRAM_ELEMENT, Arrays.asList(
                        DIPackage.Literals.STYLE,
                        DCPackage.Literals.BOUNDS,
                        DCPackage.Literals.POINT,
                        DCPackage.Literals.COLOR,
                        DCPackage.Literals.DIMENSION,
                        NotationPackage.Literals.LOCATION,
                        NotationPackage.Literals.SIZE,
                        NotationPackage.Literals.VECTOR
                ));
        // Registers EOBJECT under DIAGRAM, so DIAGRAM is related to every EMF object class.
        register(descendantMap,
                NotationPackage.Literals.DIAGRAM, Arrays.asList(
                        EcorePackage.Literals.EOBJECT
                ));

        return descendantMap;
    }
}
