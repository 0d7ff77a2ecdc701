/*
 * Resolves which AWT font to use and measures text drawn with it. A font choice is a
 * "family,style,size" string parsed into a FontSpec and turned into a Font through FontUtil's
 * cache. When a project is open, its preferences supply the string. Otherwise a default is built
 * from application settings, then resource strings, then Dialog,PLAIN,12. The default string and
 * default Font stay in static fields until saveDefaultFont replaces them. Measuring uses the
 * current diagram's drawing graphics when there is one, otherwise a fractional-metrics render
 * context, and wrapped heights are memoized in a bounded Guava cache keyed by MeasureKey.
 */
package net.dalvavo.jomt.jutil;

import validation.ApplicationSettings;
import validation.DalvavoEnvironment;
import validation.ComponentGraphics;
import validation.FontMetricsUtil;
import validation.FontSizes;
import validation.RenderingConstants;
import validation.SessionState;
import validation.StringUtils2;
import validation.StyledElement;

import com.google.common.base.Strings;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;
import java.awt.geom.AffineTransform;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.golf.widget.DiagramView;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.DocumentUndoManager;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.model.extension.Preferences;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectUtil;

public class FontUtils {

	private static final String DEFAULT_SIZE_KEY = "default.font.size";
	private static final String DEFAULT_STYLE_KEY = "default.font.style";
	private static final String DEFAULT_NAME_KEY = "default.font.name";
	public static final String DEFINED_KEY_ATTRIBUTE = "sun.font.attributevalues.defined_key";
	private static final String DEFAULT_FAMILY = "Dialog";
	private static final String DEFAULT_STYLE = "PLAIN";
	private static final String DEFAULT_SIZE = "12";
	private static final String DEFAULT_FONT_SPEC = "Dialog,PLAIN,12";
	/**
	 * Built once by getDefaultFontSpecString; only saveDefaultFont changes it afterwards.
	 */
	private static String cachedFontSpec = null;
	/**
	 * Filled lazily by isAvailableFont with the installed family names in English and never
	 * refreshed, so fonts installed later are not seen.
	 */
	private static Map availableFamilies = null;
	/**
	 * Evaluated during class initialisation, after cachedFontSpec has been set to null, so the
	 * default Font is built from settings and resources when the class is first loaded.
	 */
	public static Font defaultFont = getDefaultFont();

	/**
	 * Holds at most 1000 wrapped heights. A miss runs computeWrappedHeight with the key's fields,
	 * and entries stay until evicted or until clearMeasureCache runs, even if the drawing graphics
	 * change.
	 */
	private static final LoadingCache<MeasureKey, Double> measureCache = CacheBuilder.newBuilder()
			.maximumSize(1000)
			.build(new CacheLoader<MeasureKey, Double>() {
				@Override
				public Double load(MeasureKey key) throws Exception {
					return computeWrappedHeight(key.font, key.text, key.maxWidth, key.extraSpace);
				}
			});


	/**
	 * Returns the static default once it is set; before that it asks FontUtil for a font built
	 * from the default spec, without storing it.
	 */
	public static Font getDefaultFont() {
		if (defaultFont != null) {
			return defaultFont;
		}

		return FontUtil.getCachedFont(getDefaultFontSpec());
	}

	/**
	 * Returns null without an open project or active undo manager. Otherwise the manager's font is
	 * built from its document's spec on first request and kept there, so later preference changes
	 * show only once that field is replaced.
	 */
	public static Font getCurrentFont() {
		if (SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null) {
			if (SessionState.currentProject.getActiveUndoManager().font != null) {
				return SessionState.currentProject.getActiveUndoManager().font;
			} else {
				Font font = createFontFor(SessionState.currentProject.getActiveUndoManager().document);
				SessionState.currentProject.getActiveUndoManager().font = font;
				return font;
			}
		} else {
			return null;
		}
	}

	public static Font createFontFor(ModelRoot content) {
		return FontUtil.getCachedFont(getFontSpec(content));
	}

	/**
	 * Unlike getCurrentFont, nothing is stored: each call rebuilds the spec and passes its size
	 * through FontSizes.scale.
	 */
	public static Font getCurrentFontWithScale() {
		return SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null ? createFontWithScale(SessionState.currentProject.getActiveUndoManager().document) : null;
	}

	public static Font createFontWithScale(ModelRoot model) {
		FontSpec fontSpec = getFontSpec(model);
		fontSpec.setSize(FontSizes.scale(fontSpec.getSize()));
		return FontUtil.getCachedFont(fontSpec);
	}

	public static FontSpec getDefaultFontSpec() {
		return FontSpec.fromString(getDefaultFontSpecString());
	}

	/**
	 * Only values that differ from the stored ones are written. The cached spec string and default
	 * Font are then replaced, so getDefaultFont and getDefaultFontSpec reflect the new spec at
	 * once. A null family or style throws NullPointerException in the comparisons.
	 */
	public static void saveDefaultFont(FontSpec spec) {
		String storedFontName = spec.getFamily();
		String storedFontNameOld = ApplicationSettings.MessageBundle.getString(DEFAULT_NAME_KEY);
		if (!storedFontName.equals(storedFontNameOld)) {
			ApplicationSettings.MessageBundle.setString(DEFAULT_NAME_KEY, storedFontName);
		}

		String storedFontStyle = spec.getStyle();
		String storedFontStyleOld = ApplicationSettings.MessageBundle.getString(DEFAULT_STYLE_KEY);
		if (!storedFontStyle.equals(storedFontStyleOld)) {
			ApplicationSettings.MessageBundle.setString(DEFAULT_STYLE_KEY, storedFontStyle);
		}

		int storedFontSize = spec.getSize();
		int storedFontSizeOld = ApplicationSettings.MessageBundle.getInt(DEFAULT_SIZE_KEY);
		if (storedFontSize != storedFontSizeOld) {
			ApplicationSettings.MessageBundle.setInt(DEFAULT_SIZE_KEY, storedFontSize);
		}

		FontUtils.cachedFontSpec = spec.toSpecString();

		FontUtils.defaultFont = FontUtil.getCachedFont(spec);
	}

	public static FontSpec getCurrentFontSpec() {
		return FontSpec.fromString(getCurrentFontSpecString());
	}

	public static FontSpec getFontSpec(ModelRoot content) {
		return FontSpec.fromString(getFontSpecString(content));
	}

	/**
	 * Sets the manager's font immediately and records family, style and size in the preferences of
	 * the project that ProjectUtil finds for the document's resource set; such a project must
	 * exist.
	 */
	public static void applyFontToProject(DocumentUndoManager project, FontSpec spec) {
		project.font = FontUtil.getCachedFont(spec);
		Project after = ProjectUtil.getProject(project.document.getDomain().getResourceSet());
		Preferences prop = after.getPreferences();
		prop.setString("font.name", spec.getFamily());
		prop.setString("font.style", spec.getStyle());
		prop.setInt("font.size", spec.getSize());
	}

	private static String buildFontSpecString(Preferences pf) {
		if (pf == null) {
			return getDefaultFontSpecString();
		}
		// Each missing preference falls back separately to the resource default and then to the
		// literal, not to the user's stored default. For example, a project holding only
		// font.size=14 yields "Dialog,PLAIN,14" when resources give nothing.
		return pf.getString("font.name", getResourceString("default.font.name", "Dialog")) + "," + pf.getString("font.style", getResourceString("default.font.style", "PLAIN")) + "," + pf.getString("font.size", getResourceString("default.font.size", "12"));
	}

	public static String toSpecString(FontSpec spec) {
		return spec.getFamily() + "," + spec.getStyle() + "," + spec.getSize();
	}

	private static String getDefaultFontSpecString() {
		// Filled once from settings values, using resource strings for any empty or missing part.
		// When no settings bundle exists, the literal default is used instead.
		if (cachedFontSpec == null) {
			if (ApplicationSettings.MessageBundle == null) {
				cachedFontSpec = "Dialog,PLAIN,12";
			} else {
				String name = ApplicationSettings.MessageBundle.getString(DEFAULT_NAME_KEY);
				if (name == null || name.equals("")) {
					name = getResourceString(DEFAULT_NAME_KEY, "Dialog");
				}

				String style = ApplicationSettings.MessageBundle.getString(DEFAULT_STYLE_KEY);
				if (style == null || style.equals("")) {
					style = getResourceString("default.font.style", "PLAIN");
				}

				String size = ApplicationSettings.MessageBundle.getString(DEFAULT_SIZE_KEY);
				if (size == null || size.equals("")) {
					size = getResourceString("default.font.size", "12");
				}
				cachedFontSpec = name + "," + style + "," + size;
			}
		}

		return cachedFontSpec;
	}

	private static String getCurrentFontSpecString() {
		ProjectModelAccess model = null;
		if (SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null) {
			model = SessionState.currentProject.getActiveUndoManager().document;
		}

		return getFontSpecString(model);
	}

	/**
	 * A null model, or a model whose resource set belongs to no project, falls back to the default
	 * string.
	 */
	private static String getFontSpecString(ModelRoot content) {
		String defSpec = getDefaultFontSpecString();
		if (content == null) {
			return defSpec;
		}

		Project after = ProjectUtil.getProject(content.getDomain().getResourceSet());
		if (after == null) {
			return defSpec;
		} else {
			Preferences prop = after.getPreferences();
			return buildFontSpecString(prop);
		}
	}

	private static String getResourceString(String key, String defaultValue) {
		String str = DalvavoEnvironment.getResources().getString(key);
		return Strings.isNullOrEmpty(str) ? defaultValue : str;
	}

	private static Dimension cachedDimension = new Dimension();

	/**
	 * Null or empty text measures 0. Without diagram graphics the width is the larger of
	 * TextMeasurer's advance and FontMetricsUtil's width, so it never falls below either measure.
	 */
	public static double measureTextWidth(Font font, String text) {
		if (Objects.toString(text, "").length() == 0) {
			return 0.0D;
		}

		Graphics graphics = getCurrentGraphics();
		if (graphics == null) {
			FontRenderContext context = new FontRenderContext((AffineTransform)null, RenderingConstants.ANTI_ALIASING, true);
			Map map = font.getAttributes();
			AttributedString as = new AttributedString(text, map);
			TextMeasurer tm = new TextMeasurer(as.getIterator(), context);
			return Math.max(tm.getAdvanceBetween(0, text.length()), FontMetricsUtil.stringWidth(font, text));
		} else {
			return FontMetricsUtil.stringWidth(graphics, font, text);
		}
	}

	/**
	 * Walks from the current diagram to its widget and then to its component. Any null step, or a
	 * component that is not ComponentGraphics, yields null, which sends callers to the
	 * graphics-free measurements.
	 */
	private static Graphics getCurrentGraphics() {
		if (SessionState.currentDiagram == null) {
			return null;
		}
		DiagramView dgEP = SessionState.currentDiagram.getWidget();
		if (dgEP == null) {
			return null;
		}
		Object opt = dgEP.getComponent();
		if (opt instanceof ComponentGraphics) {
			return ((ComponentGraphics)opt).getDrawingGraphics();
		}
		return null;
	}

	public static double measureTextHeight(Font font, String text) {
		Graphics graphics = getCurrentGraphics();
		if(graphics == null){
			return FontMetricsUtil.stringHeight(font, text);
		} else {
			return FontMetricsUtil.stringHeight(graphics, font, text);
		}
	}

	/**
	 * Calculate the height of text with wrapped line.
	 * @return double
	 */
	public static double measureWrappedHeight(Font font, String text, double maxWidth, double extraSpace) {
		// Guava wraps checked loader failures in ExecutionException, which becomes 0 here.
		// Unchecked ones, such as the NullPointerException for a null font, surface as
		// UncheckedExecutionException instead.
		try {
			return measureCache.get(new MeasureKey(font, text, maxWidth, extraSpace));
		} catch (ExecutionException e) {
			return 0;
		}
	}

	// ラップしたテキスト全体の高さを算出する
	private static double computeWrappedHeight(Font font, String text, double maxWidth, double extraSpace) {
		Objects.requireNonNull(font);
		// The height of "m" stands for one line. With maxWidth zero or negative, that single
		// height is returned whatever the text holds.
		double lineHeight = measureTextHeight(font, "m");
		if (maxWidth <= 0.0D) {
			return lineHeight;
		} else {
			// String.split drops trailing empty strings, so "a\n\n" counts one line, while
			// "a\n\nb" counts three with its blank middle line adding lineHeight.
			String[] lines = text.split("\n");
			double height = 0.0D;
			FontRenderContext context = new FontRenderContext((AffineTransform)null, RenderingConstants.ANTI_ALIASING, true);
			Map map = font.getAttributes();
			String[] lineArray = lines;
			int count = lines.length;

			for(int i = 0; i < count; ++i) {
				String line = lineArray[i];
				if (line.isEmpty()) {
					height += lineHeight;
				} else {
					AttributedString as = new AttributedString(line, map);
					LineBreakMeasurer measurer = new LineBreakMeasurer(as.getIterator(), context);
					// Each wrapped segment no wider than maxWidth adds its ascent, descent and
					// leading.
					while (measurer.getPosition() < line.length()) {
						TextLayout layout = measurer.nextLayout((float) maxWidth);
						height = height + layout.getAscent() + (layout.getDescent() + layout.getLeading());
					}
				}
			}

			return height;
		}
	}

	// テキストを折り返し表示した場合の行数を算出します。
	public static int countWrappedLines(Font font, String text, double maxWidth) {
		// Null or empty text gives 0. Each pass jumps pos to the end found by findLineEnd and
		// counts one line.
		int lineCount = 0;
		if (text != null) {
			int pos;
			for(pos = 0; pos < text.length(); ++lineCount) {
				pos = findLineEnd(font, text, maxWidth, pos);
			}
		}
		return lineCount;
	}

	// text内の位置pos(文字index)から見て、何番目の文字までが幅maxWidth以下に当てはまるか
	private static int findLineEnd(Font font, String text, double maxWidth, int pos) {
		// Grows the substring from pos one character at a time, remeasuring each prefix, until it
		// is wider than maxWidth. With 10-unit characters, maxWidth 25 and "abcd": at pos 0, "abc"
		// measures 30, so 2 is returned; at pos 2 the loop runs past the end and 4 is returned,
		// giving two lines.
		int end;
		for(end = pos + 1; end <= text.length(); ++end) {
			String bf = text.substring(pos, end);
			if (maxWidth < measureTextWidth(font, bf)) {
				break;
			}
		}
		// Even when the first character alone is too wide, it is still taken, so countWrappedLines
		// always advances.
		if (end == pos + 1) {
			return end;
		} else {
			return end - 1;
		}
	}

	// テキストを指定のフォントで描画するためのサイズを算出します。
	public static Dimension measureTextBox(String text, Font font) {
		// Width is the widest line plus 5 and height is the line count times the height of "T"
		// plus 5, each truncated to int. For example, a widest line of 100.7 over 3 lines of 15
		// gives 105 by 50.
		String[] lines = StringUtils2.splitLines(text);
		double maxWidth = 0.0;

		int i;
		for (i = 0; i < lines.length; ++i) {
			maxWidth = Math.max(maxWidth, measureTextWidth(font, lines[i]));
		}

		i = lines.length;
		double height = measureTextHeight(font, "T") * i;
		cachedDimension.width = (int) (maxWidth + 5d);
		cachedDimension.height = (int) (height + 5d);
		// The same static Dimension is returned and overwritten by every call, so a caller that
		// keeps it must copy it.
		return cachedDimension;
	}

	/**
	 * Java 1.6 未満で sun.font.attributevalues.defined_key が付いている場合に、その属性を取り除いたフォントを返す。
	 */
	public static Font fixFontAttributes(Font font) {
		if (font == null) {
			return null;
		}

		Map attr = font.getAttributes();
		// java.version is compared as a string, so "1.5.0" sorts before "1.6" and "11" after it.
		if (System.getProperty("java.version").compareTo("1.6") < 0 && attr.containsKey("sun.font.attributevalues.defined_key")) {
			attr.remove("sun.font.attributevalues.defined_key");
			return new Font(attr);
		}

		return font;
	}

	/**
	 * A name equal to its English family, ignoring case, counts as available. AWT gives an unknown
	 * name the family Dialog, so a differing name with family Dialog returns false. Any other font
	 * is checked against the installed family names.
	 */
	public static boolean isAvailableFont(Font font) {
		String name = font.getName();
		String fontFamilyJP = font.getFamily(Locale.ENGLISH);

		if (name.equalsIgnoreCase(fontFamilyJP)) {
			return true;
		} else if (fontFamilyJP.equals("Dialog")) {
			return false;
		}

		if (FontUtils.availableFamilies == null) {
			String[] family = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ENGLISH);
			FontUtils.availableFamilies = new HashMap(family.length);

			for (int i = 0; i < family.length; ++i) {
				FontUtils.availableFamilies.put(family[i], family[i]);
			}
		}

		if (FontUtils.availableFamilies.containsKey(fontFamilyJP)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getFamilyEnglish(Font font) {
		return font.getFamily(Locale.ENGLISH);
	}

	public static boolean isNameSameAsFamily(Font font) {
		return font.getName().equals(font.getFamily(Locale.ENGLISH));
	}

	public static String getLocalizedFamily(Font font) {
		return font.getFamily(Locale.getDefault());
	}

	/**
	 * 本来プロジェクトファイルに書き込まれたフォントの情報が現環境には存在しない場合に、ユーザー設定のファミリから変更する例外的な処理です。
	 */
	public static void resetCurrentFont() {
		// Uses the open project's spec and falls back to the default font when that family is not
		// installed. The result replaces the undo manager's font whenever a project is open.
		FontSpec spec = getCurrentFontSpec();
		Font font = FontUtil.getCachedFont(spec);
		if (!isAvailableFont(font)) {
			font = getDefaultFont();
		}
		if (SessionState.currentProject != null) {
			SessionState.currentProject.getActiveUndoManager().font = font;
		}
	}

	/**
	 * Old minus new, so the result is positive when the new font renders the text shorter.
	 */
	public static double measureHeightDifference(Font newFont, Font oldFont, String text) {
		return measureTextHeight(oldFont, text) - measureTextHeight(newFont, text);
	}

	public static double measureMaxLineWidth(Font f, String text) {
		// Splits on "\n" only, unlike measureTextBox; text with no characters yields 0.
		String[] texts = text.split("\n");
		double max = 0.0D;

		for(int i = 0; i < texts.length; ++i) {
			double textWidth = measureTextWidth(f, texts[i]);
			if (max < textWidth) {
				max = textWidth;
			}
		}

		return max;
	}

	/**
	 * Starts from FontUtil's description of the element's font and copies the element's
	 * anti-aliasing and fractional-metrics flags, which the style string does not carry.
	 */
	public static FontSpec createFontSpec(StyledElement item) {
		FontSpec spec = FontUtil.describeFont(item.getFont());
		spec.setAntiAliased(item.getRenderingSettings().isAntiAliased());
		spec.setFractionalMetrics(item.getRenderingSettings().isFractionalMetrics());
		return spec;
	}

	/**
	 * Styles are Font's bit values: PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3. Adding italic maps 1
	 * to 3 and 0 to 2, and removing it maps 3 to 1 and 2 to 0. A font already in the wanted state
	 * is returned unchanged.
	 */
	public static Font toggleItalic(LabelPresentation lp, boolean italic) {
		Font selectedFont = lp.getFont();
		if (italic) {
			if (selectedFont.getStyle() == 1) {
				selectedFont = lp.getFont().deriveFont(3);
			} else if(selectedFont.getStyle() == 0){
				selectedFont = lp.getFont().deriveFont(2);
			}
		}else{
			if(selectedFont.getStyle() == 3){
				selectedFont = lp.getFont().deriveFont(1);
			}else if(selectedFont.getStyle() == 2){
				selectedFont = lp.getFont().deriveFont(0);
			}
		}
		return selectedFont;
	}

	/**
	 * Returns a derived font; this method does not change the label's own font.
	 */
	public static Font setBold(LabelPresentation lp, boolean bold) {
		Font selectedFont = lp.getFont();
		if (bold) {
			// Adds BOLD and keeps any italic. With bold false BOLD is removed and italic kept.
			selectedFont = lp.getFont().deriveFont(selectedFont.getStyle() | 1);
		} else {
			selectedFont = lp.getFont().deriveFont(selectedFont.getStyle() & ~1);
		}
		return selectedFont;
	}

	/**
	 * Unlike getDefaultFontSpecString, this skips resource strings and the cache, uses the literal
	 * defaults directly and needs a settings bundle.
	 */
	public static String getStoredDefaultFontSpec() {
		String family = ApplicationSettings.MessageBundle.getString(DEFAULT_NAME_KEY);
		if (family == null || family.equals("")) {
			family = DEFAULT_FAMILY;
		}

		String style = ApplicationSettings.MessageBundle.getString(DEFAULT_STYLE_KEY);
		if (style == null || style.equals("")) {
			style = DEFAULT_STYLE;
		}

		String sizeStr = ApplicationSettings.MessageBundle.getString(DEFAULT_SIZE_KEY);
		if (sizeStr == null || sizeStr.equals("")) {
			sizeStr = DEFAULT_SIZE;
		}
		return family + "," + style + "," + sizeStr;
	}


	/**
	 * Cache key for measureWrappedHeight; all four fields take part in equality and hashing.
	 */
	private static class MeasureKey {
		private final Font font;
		private final String text;
		private final double maxWidth;
		private final double extraSpace;

		MeasureKey(Font font, String text, double maxWidth, double extraSpace) {
			this.font = font;
			this.text = text;
			this.maxWidth = maxWidth;
			this.extraSpace = extraSpace;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (other != null && this.getClass() == other.getClass()) {
				MeasureKey key = (MeasureKey)other;
				// Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, which
				// matches the boxed Double hashing in hashCode.
				return Double.compare(key.maxWidth, this.maxWidth) == 0 && Double.compare(key.extraSpace, this.extraSpace) == 0 && Objects.equals(this.font, key.font) && Objects.equals(this.text, key.text);
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			return Objects.hash(new Object[]{this.font, this.text, this.maxWidth, this.extraSpace});
		}
	}


	/**
	 * Empties every memoized height, so the next measureWrappedHeight call recomputes using the
	 * graphics current at that time.
	 */
	public static void clearMeasureCache() {
		measureCache.asMap().clear();
	}

	public static final int MIN_FONT_SIZE = 6;
	public static final int MAX_FONT_SIZE = 18;
	public static final int SCREEN_DPI = 96;
}
