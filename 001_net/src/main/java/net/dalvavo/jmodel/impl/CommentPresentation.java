/*
 * Presents a UML Comment as a non-resizable note whose width stays at a fixed minimum and whose
 * height grows to fit the comment body. The label comes from the alias resolver and is split on
 * newlines into the lines used for width measurement. The body is wrapped in the current width to
 * get the height. Change notifications refresh the inherited state and then call updateSize. EMF
 * reflective access maps feature 91 to the raw body and operation 70 to getLines.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;

import com.google.common.base.Strings;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Image;

/**
 * Comment
 */
public class CommentPresentation extends LabelPresentationImpl
		implements NotePresentation {
	public static final double DEFAULT_PADDING = 4;
	public static final double DEFAULT_INSET = 4;
	public static final double DEFAULT_SPACING = 0;
	protected static final String DEFAULT_BODY = null;

	protected CommentPresentation() {
	}

	@Override
	public boolean isResizable() {
		return false;
	}

	@Override
	public boolean isObjectValid(EObject model) {
		if (model instanceof Comment) {
			if (super.isObjectValid(model)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.NOTE_PRESENTATION;
	}

	@Override
	public String getBodyText() {
		// A null body becomes an empty string, so callers never see null here.
		return Objects.toString(getBody2(), "");
	}

	@Override
	public String getLabel() {
		return AliasResolver.resolveName(getModelElement());
	}

	@Override
	public void setSizeDirty(boolean sizeDirty) {
		// Whatever flag is passed, this switches auto-resize off, which lets updateSize apply the
		// preferred height.
		super.autoResize = false;
	}

	@Override
	public double getMinWidth() {
		return 25.5;
	}

	@Override
	public double getMinHeight() {
		return 20.0;
	}

	@Override
	public double getPreferredWidth() {
		String[] lines = getLines();
		double maxTextWidth = 0.0;
		for (int i = 0; i < lines.length; i++) {
			maxTextWidth = Math.max(maxTextWidth,
					FontUtils.measureTextWidth(getFont(), lines[i]));
		}
		maxTextWidth = Math.max(FontUtils.measureTextWidth(getFont(), "mm"), maxTextWidth);
		return Math.max(getMinWidth(), 10.0 + maxTextWidth + 10.0);
	}

	@Override
	public double getPreferredHeight() {
		// An empty or null label short-cuts to the 20.0 minimum height.
		if (Strings.isNullOrEmpty(getLabel())) {
			return getMinHeight();
		}

		// Body text wraps in the current width less the inset and a 10.0 margin. The stereotype
		// label width plus padding and inset is then added on top of the wrapped height.
		double textMaxWidth = getWidth()
				- CommentPresentation.DEFAULT_INSET
				- 10.0;
		double bodyHeight = FontUtils.measureWrappedHeight(getFont(),
				CommentPresentation.this.getBodyText(), textMaxWidth, 0.0);
		double preferredHeight = bodyHeight + (getStereotypeLabelWidth()
				+ CommentPresentation.DEFAULT_PADDING
				+ CommentPresentation.DEFAULT_INSET);
		return Math.max(getMinHeight(), preferredHeight);
	}

	/*
	 * Returns inner model's raw body text
	 */
	protected String getBody2() {
		Comment comment = (Comment) getModelElement();
		return comment.getBody();
	}

	@Override
	public String[] getLines() {
		List<String> lines = new ArrayList<String>();
		String NEWLINE = "\n";

		String remain = getLabel();

		int index = 0;
		while (true) {
			// For example, "a\nb" yields "a" and "b". A trailing newline leaves an empty last
			// line.
			int newlineIndex = remain.indexOf(NEWLINE, index);
			if (newlineIndex == -1) {
				lines.add(remain.substring(index));
				return lines.toArray(new String[lines.size()]);
			}
			lines.add(remain.substring(index, newlineIndex));
			// The index moves just past the newline, so the search resumes after it.
			index = newlineIndex + NEWLINE.length() - 1;
			index++;
		}
	}

	@Override
	public void handleNotification(Notifier notifier, Object changedObject) {
		if (isValid()) {
			// The changed object is dropped and null is passed on before resizing.
			super.handleNotification(notifier, null);
			updateSize();
		}
	}

	@Override
	public void updateSize() {
		// Default presentations and invalid ones keep their size.
		if (defaultFlag || !isValid()) {
			return;
		}

		if (!isAutoResize()) {
			double newHeight = getPreferredHeight();
			// Height only ever grows here; a shorter preferred height never shrinks the note.
			setHeight(Math.max(newHeight, getHeight()));
		}
	}

	@Override
	public boolean isSupportedStyleKey(String key) {
		if (key.equals("fill.color")
				|| key.equals("font.name")
				|| key.equals("font.size")
				|| key.equals("font.color")
				|| key.equals("font.struckthrough")
				|| key.equals("font.style")
				|| key.equals("font.underlined")
				|| key.equals("font")
				|| key.startsWith("font.color.stereotype")) {
			return true;
		}
		return false;
	}

	@Override
	public double getDefaultWidth() {
		return getMinWidth();
	}

	@Override
	public double getFixedWidth() {
		return getMinWidth();
	}

	/**
	 * Attribute <i>Body Text</i>.
	 *
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 91:
			return getBody2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Attribute <i>Body Text</i>.
	 *
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			// With DEFAULT_BODY null and getBodyText never null, this reports the body as set.
			return DEFAULT_BODY == null ? getBodyText() != null
					: !DEFAULT_BODY.equals(getBodyText());
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 70:
			return getLines();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public List<Image> getImages() {
		// A fresh empty list each call, so notes carry no images.
		return new ArrayList<Image>();
	}
}
