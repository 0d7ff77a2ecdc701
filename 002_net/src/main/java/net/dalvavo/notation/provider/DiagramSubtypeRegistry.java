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

/**
 * Extends the inherited descendant map with diagram-interchange and notation subtypes.
 */
public class DiagramSubtypeRegistry extends TypeRuleRegistry {

    @Override
    protected Map<EClass, Set<EClass>> createDescendantMap() {
        Map<EClass, Set<EClass>> descendantMap = super.createDescendantMap();

        // These literals, including POINT and LOCATION, are registered under GE in the descendant
        // map.
        register(descendantMap,
                DIPackage.Literals.GE, Arrays.asList(
                        DIPackage.Literals.GK,
                        DCPackage.Literals.oM,
                        DCPackage.Literals.POINT,
                        DCPackage.Literals.oU,
                        DCPackage.Literals.oY,
                        NotationPackage.Literals.LOCATION,
                        NotationPackage.Literals.liu,
                        NotationPackage.Literals.liB
                ));
        // Registers EOBJECT under liS, so liS is related to every EMF object class.
        register(descendantMap,
                NotationPackage.Literals.liS, Arrays.asList(
                        EcorePackage.Literals.EOBJECT
                ));

        return descendantMap;
    }
}
