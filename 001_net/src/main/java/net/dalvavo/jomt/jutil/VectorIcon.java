/*
 * Describes vector icon shapes read from a resource bundle: a base shape (oval, polygon or round
 * rectangle) with a line width and points, plus numbered additions that are arcs, polylines or
 * text, along with name placement, sizes, color and resize flags. The static initializers load the
 * bundle and the space-separated "icons" list. getIcon checks a name against that list, builds the
 * icon from its "<name>.*" keys on first request and caches it by lower-cased name. Accessors for
 * additions take 1-based numbers that match the bundle keys.
 */
package net.dalvavo.jomt.jutil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.ColorValueFactory;

public class VectorIcon {

	private static final String BUNDLE_NAME = "net.dalvavo.jomt.resource.VectorCustomeIcon"; //$NON-NLS-1$

	private static ResourceBundle bundle;

	static {
		// This block has to stay before the one that reads "icons", because getString needs bundle
		// and static initializers run in textual order.
		bundle = ResourceBundle.getBundle(BUNDLE_NAME);
	}

	private static String[] iconNames;

	private static HashMap cache;

	static {
		iconNames = getString("icons").split(" ");
		cache = new HashMap();
	}

	private final static String OVAL_TYPE = "oval";
	private final static String POLYGON_TYPE = "polygon";
	private final static String ROUND_RECTANGLE_TYPE = "roundrectangle";

	private final static String ARC_TYPE = "arc";
	private final static String POLYLINE_TYPE = "polyline";
	private final static String TEXT_TYPE = "text";


	private boolean nameInside;

	private Point2[] namePoints;

	private String iconPath;
	private Point2 initialSize;
	private ColorValue initialColor;
	private Point2 minimumSize;
	private boolean fixedAspectRatio;
	private boolean autoResize;
	private String baseType;
	private int baseWidth;
	private Point2[] basePoints;
	private String[] additionTypes;
	private int[] additionWidths;
	private Point2[][] additionPoints;
	private String[] additionTexts;
	private int[] additionFontSizes;

	/**
	 * Missing keys raise ResourceBundle's MissingResourceException, except that an absent or
	 * undecodable initial color becomes null and an unreadable auto_resize flag defaults to true;
	 * size entries must hold at least one point since element 0 is taken.
	 */
	private VectorIcon(String key) {
		iconPath = getString(key + ".icon");
		initialSize = parsePoints(key + ".size.initial")[0];
		try {
			String s = getString(key + ".color.initial");
			Color c = Color.decode(s);
			initialColor = ColorValueFactory.getInstance().create(c);
		} catch (Exception e) {
			initialColor = null;
		}
		minimumSize = parsePoints(key + ".size.minimum")[0];
		fixedAspectRatio = readBoolean(key + ".fixed_aspect_ratio");
		try {
			autoResize = readBoolean(key + ".auto_resize");
		} catch (Exception e) {
			autoResize = true;
		}

		nameInside = readBoolean(key + ".name.inside");
		namePoints = parsePoints(key + ".name.points");

		baseType = getString(key + ".base.type");
		baseWidth = readInt(key + ".base.width");
		basePoints = parsePoints(key + ".base.points");

		// Additions are numbered from 1 in the keys but stored from index 0, e.g. addition.num=2
		// reads addition.1.* into slot 0 and addition.2.* into slot 1.
		int additions = readInt(key + ".addition.num");
		additionTypes = new String[additions];
		additionTexts = new String[additions];
		additionFontSizes = new int[additions];
		additionWidths = new int[additions];
		additionPoints = new Point2[additions][];

		for (int i = 0; i < additions; ++i) {
			additionTypes[i] = getString(key + ".addition." + (i + 1)
					+ ".type");
			additionWidths[i] = readInt(key + ".addition." + (i + 1) + ".width");
			additionPoints[i] = parsePoints(key + ".addition." + (i + 1)
					+ ".points");

			// The type for this slot was stored just above, so it can already be tested; non-text
			// additions keep a null text and font size 0.
			if (isTextAddition(i + 1)) {
				additionTexts[i] = getString(key + ".addition." + (i + 1)
						+ ".text");
				additionFontSizes[i] = readInt(key + ".addition." + (i + 1)
						+ ".font_size");
			}
		}
	}

	public boolean isNameInside() {
		return nameInside;
	}

	public Point2[] getNamePoints() {
		return namePoints;
	}

	public boolean isFixedAspectRatio() {
		return fixedAspectRatio;
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	public boolean isOval() {
		return OVAL_TYPE.equalsIgnoreCase(baseType);
	}

	public boolean isPolygon() {
		return POLYGON_TYPE.equalsIgnoreCase(baseType);
	}

	public boolean isRoundRectangle() {
		return ROUND_RECTANGLE_TYPE.equalsIgnoreCase(baseType);
	}

	public boolean isArcAddition(int i) {
		return ARC_TYPE.equalsIgnoreCase(additionTypes[i - 1]);
	}

	public boolean isPolylineAddition(int i) {
		return POLYLINE_TYPE.equalsIgnoreCase(additionTypes[i - 1]);
	}

	public boolean isTextAddition(int i) {
		return TEXT_TYPE.equalsIgnoreCase(additionTypes[i - 1]);
	}

	public int getAdditionFontSize(int i) {
		return additionFontSizes[i - 1];
	}

	public int getBaseWidth() {
		return baseWidth;
	}

	public int getAdditionWidth(int i) {
		return additionWidths[i - 1];
	}

	public String getAdditionText(int i) {
		return additionTexts[i - 1];
	}

	public Point2[] getBasePoints() {
		return basePoints;
	}

	public Point2[] getAdditionPoints(int i) {
		return additionPoints[i - 1];
	}

	public int getAdditionCount() {
		return additionPoints.length;
	}

	/**
	 * Repeatedly takes the first '(' ',' and ')' in the rest of the value, parses the two numbers
	 * between them and drops everything up to the ')'; "(10,20) (30, 40)" gives (10,20) and
	 * (30,40), and a value without a complete group gives an empty array.
	 */
	private Point2[] parsePoints(String key) {
		String v = getString(key);
		List vec = new ArrayList();

		while (true) {
			int i = v.indexOf('(');
			int j = v.indexOf(',');
			int k = v.indexOf(')');
			if (i == -1 || j == -1 || k == -1)
				break;
			String _x = v.substring(i + 1, j);
			String _y = v.substring(j + 1, k);
			v = v.substring(k + 1);
			double x = Double.parseDouble(_x);
			double y = Double.parseDouble(_y);
			vec.add(new Point2(x, y));
		}
		return (Point2[]) vec.toArray(new Point2[0]);
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any letter case; every other text, including
	 * a typo, reads as false.
	 */
	private boolean readBoolean(String key) {
		String v = getString(key);
		return Boolean.valueOf(v).booleanValue();
	}

	private int readInt(String key) {
		String v = getString(key);
		return Integer.parseInt(v);
	}

	private static String getString(String key) {
		return bundle.getString(key);
	}

	public static VectorIcon getIcon(String iconKey) {
		if (iconKey == null)
			return null;

		// Lower-casing makes the cache and the constructor's bundle lookups use the lower-case
		// name, so an icon's keys in the bundle must be written in lower case.
		iconKey = iconKey.toLowerCase();

		if (!isKnownIcon(iconKey))
			return null;

		VectorIcon icon = (VectorIcon) cache.get(iconKey);

		if (icon == null) {
			icon = new VectorIcon(iconKey);
			if (icon != null) {
				cache.put(iconKey, icon);
			}
		}

		return icon;
	}

	/**
	 * The membership test ignores case but the bundle lookup uses iconKey as given; a name missing
	 * from the icons list gives null.
	 */
	public static String iconFileOf(String iconKey) {
		String icon;

		if (isKnownIcon(iconKey)) {
			icon = getString(iconKey + ".icon");
		} else {
			icon = null;
		}
		return icon;
	}

	public static String[] getIconNames() {
		// Returns the static array itself, so a caller that changes it changes what later
		// isKnownIcon checks see.
		return iconNames;
	}

	private static boolean isKnownIcon(String iconKey) {
		for (int i = 0; i < iconNames.length; ++i) {
			if (iconNames[i].equalsIgnoreCase(iconKey))
				return true;
		}
		return false;
	}

	public String getIconPath() {
		return iconPath;
	}

	public Point2 getInitialSize() {
		return initialSize;
	}

	public Point2 getMinimumSize() {
		return minimumSize;
	}

	public ColorValue getInitialColor() {
		return initialColor;
	}
}
