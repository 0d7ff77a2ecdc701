/*
 * Maps style property names to attributes of the notation Style class so the inherited
 * StyleSynchronizer can read and write them. Plain keys point straight at an attribute. Keys
 * ending in .alpha and the font_style key use setters that turn one string into opacity, or into
 * bold and italic flags. Each setter offers a direct set and a createCommand that builds an
 * undoable edit through an editing domain.
 */
package net.dalvavo.notation.provider;

import net.dalvavo.dd.dc.provider.StyleSynchronizer;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Style;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class StyleItemProvider extends StyleSynchronizer<Style> {

    /**
     * Shared instance; the constructor is protected, so callers outside the package and its
     * subclasses use INSTANCE.
     */
    public static final StyleItemProvider INSTANCE = new StyleItemProvider();

    protected StyleItemProvider() {
        // The dash length attribute gets the superclass's defaultConverter; both stroke_pattern
        // and stroke_dash_length map to that attribute below.
        attributeConverters.put(NotationPackage.Literals.STYLE__STROKE_DASH_LENGTH, defaultConverter);
        propertyMappings.put("fill_color", NotationPackage.Literals.STYLE__FILL_COLOR);
        // Alpha keys write an opacity attribute, not the colour, so fill_color.alpha and
        // fill_opacity both end up on STYLE__FILL_OPACITY.
        propertyMappings.put("fill_color.alpha", new ColorAlphaSetter(NotationPackage.Literals.STYLE__FILL_OPACITY));
        propertyMappings.put("fill_opacity", NotationPackage.Literals.STYLE__FILL_OPACITY);
        propertyMappings.put("stroke_width", NotationPackage.Literals.STYLE__STROKE_WIDTH);
        propertyMappings.put("stroke_color", NotationPackage.Literals.STYLE__STROKE_COLOR);
        propertyMappings.put("stroke_color.alpha", new ColorAlphaSetter(NotationPackage.Literals.STYLE__STROKE_OPACITY));
        propertyMappings.put("stroke_opacity", NotationPackage.Literals.STYLE__STROKE_OPACITY);
        propertyMappings.put("stroke_dash_length", NotationPackage.Literals.STYLE__STROKE_DASH_LENGTH);
        propertyMappings.put("font_size", NotationPackage.Literals.STYLE__FONT_SIZE);
        propertyMappings.put("font_name", NotationPackage.Literals.STYLE__FONT_NAME);
        propertyMappings.put("font_color", NotationPackage.Literals.STYLE__FONT_COLOR);
        propertyMappings.put("font_color.alpha", new ColorAlphaSetter(NotationPackage.Literals.STYLE__FONT_OPACITY));
        propertyMappings.put("font_opacity", NotationPackage.Literals.STYLE__FONT_OPACITY);
        propertyMappings.put("font_italic", NotationPackage.Literals.STYLE__FONT_ITALIC);
        propertyMappings.put("font_bold", NotationPackage.Literals.STYLE__FONT_BOLD);
        propertyMappings.put("font_underline", NotationPackage.Literals.STYLE__FONT_UNDERLINE);
        propertyMappings.put("font_strike_through", NotationPackage.Literals.STYLE__FONT_STRIKE_THROUGH);
        propertyMappings.put("stroke_pattern", NotationPackage.Literals.STYLE__STROKE_DASH_LENGTH);
        propertyMappings.put("font_style", new FontStyleSetter());
    }

    protected EClass getStyleClass() {
        return NotationPackage.Literals.STYLE;
    }

    protected String getNamespaceUri() {
        return "http://dalvavo.net/notation/1.0.0/Notation";
    }

    static class FontStyleSetter implements StyleSynchronizer.ValueSetter {

        /**
         * Matching is case-sensitive and by substring: BOLD_ITALIC sets both flags true, ITALIC
         * alone sets bold false and italic true, and lower-case bold sets both false. A null value
         * unsets both flags.
         */
        public void set(EObject style, String value) {
            if (value != null) {
                style.eSet(NotationPackage.Literals.STYLE__FONT_BOLD, value.contains("BOLD"));
                style.eSet(NotationPackage.Literals.STYLE__FONT_ITALIC, value.contains("ITALIC"));
            } else {
                style.eUnset(NotationPackage.Literals.STYLE__FONT_BOLD);
                style.eUnset(NotationPackage.Literals.STYLE__FONT_ITALIC);
            }
        }

        public Command createCommand(EditingDomain domain, EObject style, String value) {
            Object bold;
            Object italic;
            if (value != null) {
                bold = value.contains("BOLD");
                italic = value.contains("ITALIC");
            } else {
                bold = SetCommand.UNSET_VALUE;
                italic = SetCommand.UNSET_VALUE;
            }
            // Both SetCommands go into one compound so the pair executes and undoes together;
            // unwrap returns the compound itself because it holds two commands.
            CompoundCommand command = new CompoundCommand();
            command.append(
                    SetCommand.create(domain, style, NotationPackage.Literals.STYLE__FONT_BOLD, bold));
            command.append(
                    SetCommand.create(domain, style, NotationPackage.Literals.STYLE__FONT_ITALIC, italic));
            return command.unwrap();
        }
    }

    static class ColorAlphaSetter implements StyleSynchronizer.ValueSetter {

        /**
         * Opacity attribute this setter writes, fixed per instance by the constructor.
         */
        final EAttribute alphaAttribute;

        public ColorAlphaSetter(EAttribute attribute) {
            alphaAttribute = attribute;
        }

        public void set(EObject style, String value) {
            if (value != null) {
                // Parses the string as hexadecimal and divides by 255: FF gives 1.0, 80 gives
                // 128/255 ≈ 0.502 and 00 gives 0.0. A non-hex string throws NumberFormatException.
                double alpha = (double) Integer.parseInt(value, 16) / 255;
                style.eSet(alphaAttribute, alpha);
            } else {
                style.eUnset(alphaAttribute);
            }
        }

        public Command createCommand(EditingDomain domain, EObject style, String value) {
            if (value != null) {
                double alpha = (double) Integer.parseInt(value, 16) / 255;
                return SetCommand.create(domain, style, alphaAttribute, alpha);
            } else {
                // Null becomes UNSET_VALUE, so executing the command unsets the attribute just as
                // set does.
                return SetCommand.create(domain, style, alphaAttribute, SetCommand.UNSET_VALUE);
            }
        }
    }
}
