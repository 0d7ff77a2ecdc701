/*
 * Builds EMF commands for style edits on diagram elements: fill, stroke and text colours, fonts,
 * and a layout flag. Colour and font values may come as URIs, which Swing providers decode into
 * AWT colours and fonts, or as DC Color objects or the unset marker. Each colour and font change
 * follows one pattern. If the element already has a local style, a compound of SetCommands edits
 * that style in place. Otherwise a new Style is filled in and a single SetCommand installs it as
 * the local style. Parameters these methods do not handle yield UnexecutableCommand.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.DimensionSentinels;
import app.diagram.commands.ElementKind;
import app.diagram.commands.ElementKinds;

import java.awt.Font;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.emf.edit.provider.swing.SwingColorProvider;
import net.dalvavo.emf.edit.provider.swing.SwingFontProvider;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Holds no state of its own; every method works only from its arguments.
 */
public class StyleCommandProvider {

    /**
     * Shared instance; public and not final, so it can be reassigned.
     */
    public static StyleCommandProvider instance = new StyleCommandProvider();

    public Command createFlagCommand(ElementKinds type, EditingDomain domain, Object context, EObject owner,
                Object commandParam) {
        // Null or any non-Boolean value counts as false.
        boolean param = (commandParam instanceof Boolean) && (Boolean) commandParam;
        // True sends the unset marker through DimensionSentinels, whatever the current layout
        // value is.
        if (param) {
            // reset command
            return DimensionSentinels.create(domain, context, owner, SetCommand.UNSET_VALUE);
        }
        // The layout value is read through the element kind, and only a Boolean true switches to
        // the computed-size sentinel.
        Object currentParam = type.getValue(owner, ElementKind.LAYOUT);
        if (currentParam instanceof Boolean && (Boolean) currentParam) {
            // using automatic layout
            return DimensionSentinels.create(domain, context, owner, DimensionSentinels.SIZE_FLAG);
        }
        // Otherwise there is nothing to change; the identity command executes and does nothing.
        return IdentityCommand.INSTANCE;
    }

    public Command createFillColorCommand(EditingDomain domain, Object context, EObject owner, Object commandParam) {
        // Each colour command pairs a colour reference with its matching opacity attribute, so
        // both are always edited together.
        return this.createColorOrUnsetCommand(domain, owner, commandParam, NotationPackage.Literals.STYLE__FILL_COLOR,
                    NotationPackage.Literals.STYLE__FILL_OPACITY);
    }

    public Command createStrokeColorCommand(EditingDomain domain, Object context, EObject owner, Object commandParam) {
        return this.createColorOrUnsetCommand(domain, owner, commandParam, NotationPackage.Literals.STYLE__STROKE_COLOR, NotationPackage.Literals.STYLE__STROKE_OPACITY);
    }

    public Command createTextColorCommand(EditingDomain domain, Object context, EObject owner, Object commandParam) {
        return this.createColorOrUnsetCommand(domain, owner, commandParam, NotationPackage.Literals.STYLE__FONT_COLOR, NotationPackage.Literals.STYLE__FONT_OPACITY);
    }

    public Command createFontCommand(EditingDomain domain, Object context, EObject owner, Object commandParam) {
        // Only URIs are handled; any other parameter, including null, gives an unexecutable
        // command.
        if (commandParam instanceof URI) {
            return this.createFontFromUriCommand(domain, owner, (URI) commandParam);
        }
        return UnexecutableCommand.INSTANCE;
    }

    protected Command createColorOrUnsetCommand(EditingDomain domain, EObject owner, Object commandParam,
                EReference colorReference, EAttribute opacityAttribute) {
        if (commandParam instanceof URI) {
            return this.createColorFromUriCommand(domain, owner, colorReference, opacityAttribute, (URI) commandParam);
        }
        if (commandParam instanceof Color) {
            // A DC Color carries no separate opacity here, so it is treated as fully opaque.
            double opacity = 1d;
            return this.createColorCommand(domain, owner, colorReference, opacityAttribute, (Color) commandParam, opacity);
        }
        // Identity check against the unset marker.
        if (commandParam == SetCommand.UNSET_VALUE) {
            return this.createUnsetAttributeCommand(domain, owner, colorReference, opacityAttribute);
        }
        return UnexecutableCommand.INSTANCE;
    }

    protected Command createColorFromUriCommand(EditingDomain domain, EObject owner, EReference colorReference,
                EAttribute opacityAttribute, URI param) {
        // New Swing providers are created with null arguments on each call.
        java.awt.Color color = new SwingColorProvider(null, null).toColor(param);
        // Alpha 0 to 255 is scaled to 0 to 1, so an alpha of 128 gives about 0.502. getRGB returns
        // the packed ARGB int that is passed to createColor, and the opacity is stored as well in
        // its own attribute.
        double opacity = color.getAlpha() / 255d;
        return this.createColorCommand(domain, owner, colorReference, opacityAttribute,
                    DCFactory.eINSTANCE.createColor(color.getRGB()), opacity);
    }

    protected Command createColorCommand(EditingDomain domain, EObject owner, EReference colorReference,
                EAttribute opacityAttribute, Color color, double opacity) {
        // Whether a local style is already set decides between editing it in place and installing
        // a new one.
        if (owner.eIsSet(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE)) {
            Object style = owner.eGet(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE);
            var compound = new CompoundCommand();
            compound.append(SetCommand.create(domain, style, colorReference, color));
            compound.append(SetCommand.create(domain, style, opacityAttribute, opacity));
            // unwrap collapses a compound only when it holds a single command, so with two entries
            // the compound itself is returned.
            return compound.unwrap();
        }
        // The new Style is not yet in the model, so its features are set directly and only
        // installing it goes through a command.
        EObject style = NotationFactory.eINSTANCE.createStyle();
        style.eSet(colorReference, color);
        style.eSet(opacityAttribute, opacity);
        return SetCommand.create(domain, owner, DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE, style);
    }

    protected Command createUnsetAttributeCommand(EditingDomain domain, EObject owner, EReference colorReference,
                EAttribute opacityAttribute) {
        if (owner.eIsSet(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE)) {
            Object style = owner.eGet(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE);
            var compound = new CompoundCommand();
            // Passing the unset marker to SetCommand unsets each feature rather than storing a
            // value.
            compound.append(SetCommand.create(domain, style, colorReference, SetCommand.UNSET_VALUE));
            compound.append(SetCommand.create(domain, style, opacityAttribute, SetCommand.UNSET_VALUE));
            return compound.unwrap();
        }
        // With no local style yet, a new Style with both features unset is installed as the
        // element's local style.
        EObject style = NotationFactory.eINSTANCE.createStyle();
        style.eUnset(colorReference);
        style.eUnset(opacityAttribute);
        return SetCommand.create(domain, owner, DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE, style);
    }

    protected Command createFontFromUriCommand(EditingDomain domain, EObject owner, URI param) {
        // getSize2D gives the float point size, which is widened to double for the style.
        Font font = new SwingFontProvider(null).toFont(param);
        String fontName = font.getName();
        double fontSizePt = font.getSize2D();
        boolean isBold = font.isBold();
        boolean isItalic = font.isItalic();
        // Same in-place-or-new rule as the colour commands, applied to name, size, bold and italic
        // together.
        if (owner.eIsSet(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE)) {
            Object style = owner.eGet(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE);
            var compound = new CompoundCommand();
            compound.append(SetCommand.create(domain, style, NotationPackage.Literals.STYLE__FONT_NAME, fontName));
            compound.append(SetCommand.create(domain, style, NotationPackage.Literals.STYLE__FONT_SIZE, fontSizePt));
            compound.append(SetCommand.create(domain, style, NotationPackage.Literals.STYLE__FONT_BOLD, isBold));
            compound.append(SetCommand.create(domain, style, NotationPackage.Literals.STYLE__FONT_ITALIC, isItalic));
            return compound.unwrap();
        }
        EObject style = NotationFactory.eINSTANCE.createStyle();
        style.eSet(NotationPackage.Literals.STYLE__FONT_NAME, fontName);
        style.eSet(NotationPackage.Literals.STYLE__FONT_SIZE, fontSizePt);
        style.eSet(NotationPackage.Literals.STYLE__FONT_BOLD, isBold);
        style.eSet(NotationPackage.Literals.STYLE__FONT_ITALIC, isItalic);
        return SetCommand.create(domain, owner, DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE, style);
    }

}
