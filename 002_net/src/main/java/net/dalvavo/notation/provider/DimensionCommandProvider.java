/*
 * Builds commands that store sizes on notation elements. A Dimension parameter becomes a notation
 * Size, and the size sentinel is first replaced by a size read from a new EdgeLayoutContext.
 * createIndexedCommand does that substitution and then defers to the inherited factory. The
 * createObjectFrom and createObject hooks turn a Dimension into a Size and return null for any
 * other parameter, while element commands go straight to DimensionSentinels.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.DimensionSentinels;
import app.diagram.commands.EdgeLayoutContext;

import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Converts Dimension parameters into notation sizes and replaces the size sentinel with a
 * computed dimension.
 */
public class DimensionCommandProvider extends AbstractCommandFactory {

    /**
     * Shared provider instance; the field is public and not final, so other code can reassign it.
     */
    public static DimensionCommandProvider instance = new DimensionCommandProvider();

    @Override
    public Command createIndexedCommand(EditingDomain domain, Object context, EObject owner,
                EReference featureName, Object commandParam, int index) {
        // Identity comparison: only the exact sentinel object triggers the size lookup, and an
        // equal but distinct object passes through unchanged.
        if (commandParam == DimensionSentinels.SIZE_FLAG) {
            var context2 = new EdgeLayoutContext();
            // Clears this owner's stored value for the feature in the new context's layout store
            // before the context is asked for the owner's size.
            context2.getLayoutStore().set(owner, featureName, null);
            Dimension dimension = context2.getSize(owner);
            // When no size comes back, control falls through and the sentinel itself is passed on
            // unchanged.
            if (dimension != null) {
                return super.createIndexedCommand(domain, context, owner, featureName, dimension, index);
            }
        }
        return super.createIndexedCommand(domain, context, owner, featureName, commandParam, index);
    }

    @Override
    protected EObject createObjectFrom(EClass type, EObject owner, Object param) {
        if (param instanceof Dimension) {
            return this.dimensionToEObject(type, owner, (Dimension) param);
        }
        return null;
    }

    @Override
    protected EObject createObject(EClass type, Object param) {
        // Matches only when the requested type is Size or one of its supertypes, and the parameter
        // is a Dimension; width and height are copied as doubles.
        if (type.isSuperTypeOf(NotationPackage.Literals.SIZE) && param instanceof Dimension) {
            var dim = (Dimension) param;
            double width = dim.getWidth();
            double height = dim.getHeight();
            return NotationFactory.eINSTANCE.createSize(width, height);
        }
        return null;
    }

    /**
     * Type and owner are not used; the result is always a notation size.
     */
    protected EObject dimensionToEObject(EClass type, EObject owner, Dimension param) {
        double width = param.getWidth();
        double height = param.getHeight();
        return NotationFactory.eINSTANCE.createSize(width, height);
    }

    @Override
    protected Command createElementCommand(EditingDomain domain, Object context, EObject owner,
                Object commandParam) {
        // Element commands ignore the feature and index and hand the raw parameter to
        // DimensionSentinels.
        return DimensionSentinels.create(domain, context, owner, commandParam);
    }

}
