/*
 * Holds mind-map settings as a key-value property set backed by a file in the configuration
 * directory, with the application message bundle as a second source. The single eagerly built
 * instance picks an edition-specific file from the edition code and loads it once. If that load
 * turns any fractional alpha values into hex, the file is written back at once. getValue and the
 * int, boolean, double and color getters go through lookup, so a key set in the file overrides the
 * bundle's value, whereas getStringOrDefault, getType and getKeys read the bundle alone. saveFile
 * writes the current values out, and loadPath loads another file without writing back.
 */
package net.dalvavo.jmodel;

import validation.DalvavoEnvironment;
import validation.ColorValueImpl;
import validation.BaseProperties;
import validation.FontMetricsUtil;
import validation.MessageBundle;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import net.dalvavo.golf.widget.ColorValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MindMapProperties extends BaseProperties {
	private static final Logger logger = LoggerFactory.getLogger(MindMapProperties.class);

	private static final long serialVersionUID = -5377443701733050240L;

	private MessageBundle bundle;
	protected String propertiesPath = null;
	/**
	 * Declared before instance on purpose: static initializers run in textual order, so this false
	 * is set before the constructor runs. If the order were swapped, this initializer would run
	 * after the constructor and reset the true that loadFile set.
	 */
	public static boolean loaded = false;
	/**
	 * Built while the class initializes, through the private constructor, so getInstance always
	 * returns this one object.
	 */
	private static MindMapProperties instance = new MindMapProperties();

	private MindMapProperties() {
		{
			DalvavoEnvironment env = DalvavoEnvironment.getInstance();
			bundle = env.getMessageBundle();
		}
		// Each listed edition letter selects MindMapProp plus that letter plus .properties; for
		// example "U" gives MindMapPropU.properties in the config directory. Any other code falls
		// back to MindMap.properties.
		String lang = DalvavoEnvironment.getEditionCode();
		if (lang.equals("T")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropT.properties";
		} else if (lang.equals("U")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropU.properties";
		} else if (lang.equals("P")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropP.properties";
		} else if (lang.equals("Y")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropY.properties";
		} else if (lang.equals("G")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropG.properties";
		} else if (lang.equals("N")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropN.properties";
		} else if (lang.equals("B")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropB.properties";
		} else if (lang.equals("E")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropE.properties";
		} else if (lang.equals("H")) {
			propertiesPath = getLocation() + File.separator + "MindMapPropH.properties";
		} else {
			propertiesPath = getLocation() + File.separator + "MindMap.properties";
		}

		// loadFile sets loaded only after a successful read, so a missing or unreadable file
		// leaves these properties empty, and lookup then answers from the bundle alone.
		if (!loaded) {
			loadFile(propertiesPath, true);
		}
	}
	
	private String getLocation() {
		return DalvavoEnvironment.getConfigDirectory();
	}

	public String getLabelText(String key) {
		return getValue(key + ".label");
	}

	public String[] getStringArray(String name) {
		String s = getValue(name);
		if (s != null) {
			// A missing key yields an empty array rather than null.
			return FontMetricsUtil.toStringArray(s);
		} else {
			return new String[0];
		}
	}

	public String getValue(String key) {
		return lookup(key);
	}

	public void setValue(String key, String value) {
		setProperty(key, value);
	}

	public int getInt(String key) {
		return toInt(lookup(key));
	}

	public boolean getBoolean(String key) {
		return toBoolean(lookup(key));
	}

	/** Looks the key up in these properties first, then in the message bundle. */
	public String lookup(String key) {
		String tmp = null;
		String tmp2 = getString(key);
		if (tmp2 != null) {
			tmp = tmp2;
		} else {
			// Reached only when the properties have no value for the key, so a file entry always
			// shadows the bundle.
			tmp = bundle.getString(key);
		}
		return tmp;
	}

	/**
	 * Any exception, whether from the bundle or from setProperty, is swallowed, and the properties
	 * are left unchanged.
	 */
	public void copyFromBundle(String key) {
		try {
			setProperty(key, bundle.getString(key));
		} catch (Exception e) {
		}
	}

	public String getType(String key) {
		// Reads key plus ".type" from the bundle only; "text" is returned only when that bundle
		// lookup throws.
		return getStringOrDefault(key + ".type", "text");
	}

	public String getStringOrDefault(String key, String defaultValue) {
		String result;

		try {
			result = bundle.getString(key);
		} catch (Exception e) {
			result = defaultValue;
		}
		return result;
	}

	/**
	 * getValue repeats getString before asking the bundle, so the net order is the same as lookup:
	 * properties first, then bundle.
	 */
	public String getStringWithFallback(String key) {
		String result = getString(key);

		if (result == null) {
			result = getValue(key);
		}
		return result;
	}

	public ColorValue getColor(String key) {
		ColorValue color = toColor(lookup(key));

		// The alpha comes from a sibling key built by getAlphaKey and looked up the same way as
		// the color. Text that fails to parse keeps the opaque default of 255.
		String alphaText = lookup(getAlphaKey(key));
		int alpha = 255;
		try {
			if (alphaText != null) {
				// a fractional value is a 0..1 ratio, anything else a hex byte
				if (alphaText.indexOf(".") >= 0) {
					// "0.5" gives 255 * 0.5 = 127.5, truncated to 127, while "80" is read as hex
					// and gives 128.
					alpha = (int) (255 * Float.valueOf(alphaText));
				} else {
					alpha = Integer.parseInt(alphaText, 16);
				}
			}
		} catch (NumberFormatException ignore) {
		}
		return new ColorValueImpl(new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha));
	}

	/**
	 * Examples: "node.color" ends in color and becomes "node.color.alpha"; "node.fill.border"
	 * becomes "node.fill.alpha.border". A key without a dot that is not exactly "color" reaches
	 * substring(0, -1), which throws StringIndexOutOfBoundsException.
	 */
	public static String getAlphaKey(String baseKey) {
		String afterKey = baseKey.substring(baseKey.lastIndexOf(".") + 1, baseKey.length());
		if (afterKey.equals("color")) {
			return baseKey + ".alpha";
		}
		return baseKey.substring(0, baseKey.lastIndexOf(".")) + ".alpha." + afterKey;
	}

	public String getStyleTemplate() {
		return lookup("style.template");
	}

	public int getTopicTemplateSize() {
		// new Integer parses decimal text, so a missing or non-numeric value throws
		// NumberFormatException.
		return new Integer(lookup("basic.layout.topic.template.size")).intValue();
	}

	public int getEdgeTemplateSize() {
		return new Integer(lookup("basic.layout.edge.template.size")).intValue();
	}

	/**
	 * Expects exactly three comma-separated decimal integers, such as "255,128,0". A fourth token
	 * overruns the array, fewer than three leave a null that fails when unboxed, and a space
	 * beside a comma makes new Integer throw.
	 */
	public Color getRgbColor(String key) {
		StringTokenizer token = new StringTokenizer(lookup(key), ",");
		Integer[] rgb = new Integer[3];
		int i = 0;
		while (token.hasMoreTokens()) {
			String rr = token.nextToken();
			rgb[i] = new Integer(rr);
			i++;
		}
		// Color also rejects any component outside 0 to 255 with IllegalArgumentException.
		return new Color(rgb[0].intValue(), rgb[1].intValue(), rgb[2].intValue());
	}

	public String getAppliedStyle() {
		return getStringWithFallback("mindmap_style.applied");
	}

	public List<String> getKeys() {
		return bundle.getKeys();
	}

	public double getDouble(String key) {
		return toDouble(lookup(key));
	}

	public static MindMapProperties getInstance() {
		return MindMapProperties.instance;
	}

	public String getName(String key) {
		return getValue(key + ".name");
	}

	public String getNameLabel(String key) {
		return getValue(key + ".name.label");
	}

	/**
	 * A null path writes back to the file chosen at construction, whose directory is made on a
	 * first run; failures are logged, not thrown.
	 */
	public void saveFile(String filePath) {
		String target = null;
		if (filePath != null) {
			target = filePath;
		} else {
			target = propertiesPath;
		}
		try {
			logger.info("file: {}", target);
			new File(target).getAbsoluteFile().getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(target)) {
				store(out, null);
			}
		} catch (Exception ex) {
			logger.error("error has occurred.", ex);
		}
	}

	public String[] getItems(String key) {
		return getStringArray(key + ".items");
	}

	public void loadPath(String filePath) {
		loadFile(filePath, false);
	}

	/**
	 * Unlike saveFile, a failed read is neither logged nor rethrown, and loaded keeps its previous
	 * value.
	 */
	private void loadFile(String filePath, boolean convertAlpha) {
		try {
			try (FileInputStream in = new FileInputStream(filePath)) {
				load(in);
			}
			loaded = true;
			// alpha values are always converted, but only written back when requested
			if (convertAlpha & convertAlphaValues()) {
				saveFile(null);
			}
		} catch (Exception e) {
		}
	}

	/** Rewrites fractional alpha values as hex; returns whether any entry changed. */
	private boolean convertAlphaValues() {
		boolean changed = false;
		Set<Map.Entry<Object, Object>> entrySet = this.entrySet();
		// Values are replaced through Map.Entry.setValue, which leaves the key set unchanged while
		// the loop iterates.
		for (Map.Entry<Object, Object> entry : entrySet) {
			Object key = entry.getKey();
			Object value = entry.getValue();
			if (key instanceof String && value instanceof String) {
				String keyStr = (String) key;
				String valueStr = (String) value;
				// Matches ".alpha" anywhere in the key, which covers both shapes getAlphaKey
				// builds. Only values containing a dot are treated as 0..1 fractions; for example
				// "0.5" becomes 127 before it is passed to toAlphaHex.
				if (keyStr.contains(".alpha") && valueStr.contains(".")) {
					entry.setValue(BaseProperties.toAlphaHex((int) (Float.parseFloat(valueStr) * 255)));
					changed = true;
				}
			}
		}
		return changed;
	}
}
