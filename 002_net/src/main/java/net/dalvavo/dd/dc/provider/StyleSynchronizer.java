package net.dalvavo.dd.dc.provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Carries style properties given as string keys and values over to the features of a style
 * object. Each key maps either to a feature, whose value is converted from the string, or to a
 * {@link ValueSetter} that handles the value itself. A <code>null</code> value unsets.
 * <p>
 * Style values are also given as URIs: colours as <code>color://rgb/red/green/blue/alpha</code>
 * and fonts as <code>font://name/size/style</code>, with the style <code>bold</code>,
 * <code>italic</code>, <code>bold+italic</code> or empty.
 */
public abstract class StyleSynchronizer<T extends EObject> {

	/**
	 * Sets one property on a style, possibly through several features.
	 */
	public interface ValueSetter {

		void set(EObject style, String value);

		Command createCommand(EditingDomain domain, EObject style, String value);
	}

	/**
	 * Converts the string value of a property to the value of a feature.
	 */
	public interface Converter {

		Object convert(EStructuralFeature feature, String value);
	}

	/**
	 * Property keys to {@link EStructuralFeature}s or {@link ValueSetter}s.
	 */
	protected final Map<String, Object> propertyMappings = new HashMap<String, Object>();

	/**
	 * Converters for features that are not converted by {@link #defaultConverter}.
	 */
	protected final Map<EStructuralFeature, Converter> attributeConverters = new HashMap<EStructuralFeature, Converter>();

	/**
	 * Colours from hexadecimal <code>RRGGBB</code>, with or without a leading <code>#</code>;
	 * attribute values from their literal, a many-valued attribute from a space or comma separated
	 * list.
	 */
	protected final Converter defaultConverter = new Converter() {
		public Object convert(EStructuralFeature feature, String value) {
			if (feature.getEType() == DCPackage.Literals.COLOR) {
				String hex = value.startsWith("#") ? value.substring(1) : value;
				return DCFactory.eINSTANCE.createColor(Integer.parseInt(hex, 16));
			}
			EAttribute attribute = (EAttribute)feature;
			if (attribute.isMany()) {
				List<Object> values = new ArrayList<Object>();
				for (String item : value.trim().split("[\\s,]+")) {
					if (!item.isEmpty()) {
						values.add(EcoreUtil.createFromString(attribute.getEAttributeType(), item));
					}
				}
				return values;
			}
			return EcoreUtil.createFromString(attribute.getEAttributeType(), value);
		}
	};

	/**
	 * Sets the property of the key on the style; unknown keys are ignored.
	 */
	public void set(T style, String key, String value) {
		Object mapping = propertyMappings.get(key);
		if (mapping instanceof ValueSetter) {
			((ValueSetter)mapping).set(style, value);
		}
		else if (mapping instanceof EStructuralFeature) {
			EStructuralFeature feature = (EStructuralFeature)mapping;
			if (value == null) {
				style.eUnset(feature);
			}
			else {
				style.eSet(feature, convert(feature, value));
			}
		}
	}

	/**
	 * A command that sets the property of the key on the style; unexecutable for unknown keys.
	 */
	public Command createCommand(EditingDomain domain, T style, String key, String value) {
		Object mapping = propertyMappings.get(key);
		if (mapping instanceof ValueSetter) {
			return ((ValueSetter)mapping).createCommand(domain, style, value);
		}
		if (mapping instanceof EStructuralFeature) {
			EStructuralFeature feature = (EStructuralFeature)mapping;
			return SetCommand.create(domain, style, feature, value == null ? SetCommand.UNSET_VALUE : convert(feature, value));
		}
		return UnexecutableCommand.INSTANCE;
	}

	protected Object convert(EStructuralFeature feature, String value) {
		Converter converter = attributeConverters.get(feature);
		return (converter != null ? converter : defaultConverter).convert(feature, value);
	}

	/**
	 * The URI of a colour with an opacity from 0 to 1.
	 */
	public static URI createColorUri(Color color, double opacity) {
		long alpha = Math.round(Math.max(0, Math.min(1, opacity)) * 255);
		return URI.createHierarchicalURI("color", "rgb", null,
			new String[] { Integer.toString(color.getRed()), Integer.toString(color.getGreen()), Integer.toString(color.getBlue()), Long.toString(alpha) },
			null, null);
	}

	/**
	 * The URI of a font; the style is a text such as <code>BOLD ITALIC</code> or <code>PLAIN</code>,
	 * and a colour, if given, is kept as the query <code>r,g,b</code>.
	 */
	public static URI createFontUri(String name, double size, String style, Color color) {
		String upper = style == null ? "" : style.toUpperCase();
		return createFontUri(name, size, upper.contains("BOLD"), upper.contains("ITALIC"), color);
	}

	public static URI createFontUri(String name, double size, boolean bold, boolean italic) {
		return createFontUri(name, size, bold, italic, null);
	}

	private static URI createFontUri(String name, double size, boolean bold, boolean italic, Color color) {
		String style = bold ? (italic ? "bold+italic" : "bold") : (italic ? "italic" : "");
		String query = color == null ? null : color.getRed() + "," + color.getGreen() + "," + color.getBlue();
		return URI.createHierarchicalURI("font", URI.encodeAuthority(name, false), null,
			new String[] { Double.toString(size), style }, query, null);
	}
}
