package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ClassifierUtil;
import validation.FontMetricsUtil;
import validation.StringUtils2;

import java.awt.Font;
import java.util.Objects;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.jomt.jutil.FontUtil;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Represent a TextPresentation.<br>
 * A TextPresentation has a text that can be retrived and
 * modified through the setText and getText methods.<br>
 * {@link TextPresentation}
 */
public class TextPresentationImpl extends LabelPresentationImpl implements
		TextPresentation {
	
	/**
	 * showing text.the default value is null.
	 * 表示される文字列のデフォルトはnull。
	 * @see #getText()
	 */
	protected String text = textEDefault;

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' feature.
	 * @see #getText()
	 */
	protected static final String textEDefault = null;
	
  /**
   * The default formatter derives the label from the alias name of the presentation.
   * setLabelFormatter can replace it.
   */
  public static class LabelFormatter {
  	
    public String formatLabel(TextPresentationImpl textPresentation) {
    	return AliasResolver.resolveName(textPresentation);
    }
  }
  
  private LabelFormatter labelFormatter = new LabelFormatter();

	/**
	 * Creates an instance.
	 * 空のインスタンスを生成する。
	 */
  protected TextPresentationImpl() {
    super();
  }

  /**
   * 常に有効とみなす。<br>
   * @return ALWAYS TRUE
   */
  @Override
  public boolean isObjectValid(EObject object) {
    // Accepts any object, including null.
    return true;
  }
  
	/**
	 * Returns EClass.
	 * @return {@link JmodelPackage.ClassRegistry#TEXT_PRESENTATION}
	 */
  @Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.TEXT_PRESENTATION;
	}

	/**
	 * Returns the stored text.
	 */
  protected String basicGetText() {
    return text;
  }

  /**
   * Modify the text to show with this presentation and regenerate the label.<br>
   * @param newText
   *          The new presentation's text.<br>
   */
  @Override
  public void setText(String newText) {
    basicSetText(newText);
    // Runs after the text is stored, so the formatter sees the new text.
    refreshLabel();
  }

	@Override
	public void refreshLabel() {
		setLabel(labelFormatter.formatLabel(this));
	}

  /**
	 * Get the currently active text used by this presentation.<br>
	 * 
	 * @return the text of this presentation, or an empty string if none.<br>
	 */
  @Override
  public String getText() {
    // Stored null reads as "" here, while eGet(91) still returns the raw null.
    return Objects.toString(basicGetText(), ""); 
  }

  /**
   * Sets the label.<br>
   */
  @Override
  public void setLabel(String newLabel) {
    super.setLabel(newLabel);
  }

  /**
   * Set the text value of text without refreshing the label.<br>
   */
  public void setTextValue(String newTextValue) {
    // The text is sanitized before it is stored, and the label is not refreshed.
    setSanitizedText(newTextValue);
  }

  public void setSanitizedText(String newTextValue) {
    basicSetText(FontMetricsUtil.sanitize(newTextValue));
  }

  // ----------------------------------------------
  // PresentationElement methods implementation
  // ----------------------------------------------
  /**
   * Set this presentation's size exactly to fit with text.<br>
   * reflect text size to this size
   */
  @Override
  public void resizeToFit() {
    // A default or invalid presentation keeps its size.
    if (defaultFlag || !isValid()) return;
    
    if(isAutoResize()){
    	super.updateBounds();
    }else{
    	// With auto-resize off, only the height may grow to fit wrapped text. Width never changes
    	// and height never shrinks here.
    	double prefH = getPreferredHeight();
    	if(prefH > getHeight()){
    		setHeight(prefH);
    	}
    }
  }
	@Override
	public double getMinWidth() {
		// Three "m" widths, but never below 30. For example, an 8-pixel "m" gives 24, so 30 is
		// used.
		double minWidth = FontUtils.measureTextWidth(getFont(), "m") * 3;
		return minWidth > 30.0 ? minWidth
				: 30.0;
	}
	
	@Override
	public double getMinHeight() {
		// One line's height, but never below 15.
		double minHeight = FontUtils.measureTextHeight(getFont(), "m");
		return minHeight > 15.0 ? minHeight
				: 15.0;
	}
	
	@Override
	public double getPreferredWidth() {
		
		double maxWidth = 0.0;
		// Measured from the label, not the text. The widest line gets 10 of padding on each side,
		// so a widest line of 100 gives 120.
		String[] lines = StringUtils2.splitLines(getLabel());
		for(int i = 0; i < lines.length; i++){
			double width = FontUtils.measureTextWidth(getFont(), lines[i]);
			maxWidth = Math.max(maxWidth, width);
		}

		maxWidth = 10.0 + maxWidth + 10.0;
		
		return Math.max(maxWidth, getMinWidth());
	}

	@Override
	public double getPreferredHeight() {
		if (isAutoResize()) {
			
			// Each of n lines is line height plus a gap of 8, with one gap removed and 8 of
			// padding added. With a 12-pixel line and 3 lines: (20*3)-8+8 = 60.
			double lineGap = 8.0;
			int lineCount = StringUtils2.splitLines(getLabel()).length;
			double height = lineGap + FontUtils.measureTextHeight(getFont(), "m");
			height = height * lineCount - lineGap + 8.0;
			return Math.max(height, getMinHeight());
		} else {
			// With a fixed width, the text (not the label) is wrapped to the width minus 18. 4 is
			// added above and 4 below.
			double prefWidth = getWidth() - 18.0;
			double height = 4.0 + FontUtils.measureWrappedHeight(getFont(),getText(), prefWidth, 0.0) + 4.0;
			return height;
		}
	}

	/**
	 * Propagate the notification and regenerate the label.<br>
	 * Does nothing if this presentation is not valid.<br>
	 * @param caller
	 *          The caller of the notification or the cause of the
	 *          notification.<br>
	 * @param msg
	 *          the original notification send.
	 */
	@Override
	public void handleNotification(Notifier caller, Object msg) {
		if (isValid()) {
			// The superclass receives null instead of msg. The label is refreshed only afterwards,
			// and only while valid.
			super.handleNotification(caller, null);
			refreshLabel();
		}
	}
	
  /**
	 * default text : Text
	 * @return デフォルトのテキストを返す
	 */
	@Override
	public String getDefaultText() {
		return "Text"; //$NON-NLS-1$
	}

	/**
	 * Sets the text and notifies the change.
	 * @param newText the new value of the 'Text' feature.
	 * @see #getText()
	 */
  protected void basicSetText(String newText) {
    String oldText = text;
    text = newText;
    // There is no equality check, so storing the same text still notifies.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 91, oldText, text));
  }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 91:
				return basicGetText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 91:
				// Stores the raw value, with no sanitizing and no label refresh, unlike setText
				// and setTextValue.
				basicSetText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 91:
				basicSetText(textEDefault);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 91:
				// With a null default, "" counts as set and only null counts as unset.
				return textEDefault == null ? text != null : !textEDefault.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form, without the text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}
  
  /**
   * スタイル・フォントのの設定
   * @return the font from the style settings
   */
  @Override
  public Font getFont() {
    return FontUtil.getCachedFont(StyleMapUtil.getFont(this));
  }
  
  /**
   * 対応するスタイルキーか。
   *
   * @return 指定されたキーがサポートされていればtrue、そうでなければfalseを返す
   */
  @Override
  public boolean isSupportedStyleKey(String key) {
    // Key must not be null. Any key not listed here is unsupported.
    if (key.equals("line.width") || key.equals("line.type") || key.equals("line.color") || key.equals("shape") || key.equals("fill.color") 
    		|| key.equals("isfilled.color") || key.equals("font.name") || key.equals("font.size") || key.equals("font.color") || key.equals("font.struckthrough") 
    		|| key.equals("font.style") || key.equals("font.underlined") || key.equals("font")) {
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public String getStyleKeyForDiagram(String unqualifiedKey) {
    // Diagram and system style keys are both the key prefixed with "text.".
    return "text." + unqualifiedKey; //$NON-NLS-1$
  }

  @Override
  public String getStyleKeyForSystem(String unqualifiedKey) {
    return getStyleKeyForDiagram(unqualifiedKey);
  }

  @Override
  public String getDefaultStyleFromSystem(String key) {
    // Text-specific defaults. Every other key falls back to the superclass.
    if (key.equals("line.width")) {
      return "2";  //$NON-NLS-1$
    } else if (key.equals("shape")) {
      return "border_none";
    } else if (key.equals("line.color")) {
      return "#000000"; //$NON-NLS-1$
    } else if (key.equals("font.color")) {
      return "#000000"; //$NON-NLS-1$
    } else if (key.equals("fill.color")) {
      return "#FFFFFF"; //$NON-NLS-1$
    } else if (key.equals("line.type")) {
      return "line";  //$NON-NLS-1$
    } else {
      return super.getDefaultStyleFromSystem(key);
    }
  }
  
  /**
   * 引数で渡されたMapからpresentationに対してスタイルを適用する。
   */
  @Override
  public void copyAttributes(EMap<String, String> attributes) {
    super.copyAttributes(attributes);
    if (isAutoResize()) {
      resizeToFit();
    } else {
      // Font caches are cleared before resizing so the sizes use the newly applied font.
      FontUtils.clearMeasureCache();
      updateBounds();
    }
  }
  
  @Override
  protected String getAttributeValue(String key) {
    // Read straight from the style map, bypassing getStyleValue.
    if (key.equals("fill.color")) {
      return StyleMapUtil.getStringStyle(this, key);
    }
    String value = getStyleMapFromKey(key);
    // isfilled.colorが未設定の場合はfalseを返す
    if (key.equals("isfilled.color")) { //$NON-NLS-1$
      if (value == null) {
        value = String.valueOf(false);
      }
    } 
    return value;
  }
  
  @Override
  public boolean isSameAs(Presentation presentation) {
    if (!(presentation instanceof TextPresentationImpl)) {
      return false;
    }
    
    TextPresentationImpl textPresentation = (TextPresentationImpl)presentation;
    // Compares raw stored text, so null matches only null, not "".
    if (!ClassifierUtil.equalOrBothNull(basicGetText(), textPresentation.basicGetText())) {
      return false;
    }
    return super.isSameAs(textPresentation);
  }

	/**
	 * Replaces the formatter used by refreshLabel. It must not be null, because refreshLabel calls
	 * it directly.
	 */
	void setLabelFormatter(LabelFormatter labelFormatter) {
		this.labelFormatter = labelFormatter;
	}
}
