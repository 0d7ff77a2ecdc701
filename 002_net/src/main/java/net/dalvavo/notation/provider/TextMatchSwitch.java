package net.dalvavo.notation.provider;

import app.diagram.commands.ElementSwitch;

import java.util.Objects;
import java.util.regex.Pattern;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.ecore.EObject;

/**
 * Predicate that uses a Pattern for testing if an object contains a matching Text.
 *
 */
public class TextMatchSwitch extends ElementSwitch<Boolean> {
	private Pattern pattern;
	private String replacement;

	/**
	 * @param replace if non-null values for matching Text are replaced with the given String.
	 */
	public TextMatchSwitch(Pattern pattern, String replace) {
		this.pattern = Objects.requireNonNull(pattern, "pattern");
		this.replacement = replace;
	}

	/**
	 * Checks each sub-elements of the group for a match.
	 * <p>
	 * If a sub-element matches, then stops and returns true immediately.
	 * <p>
	 * If none match, then returns false.
	 */
	public Boolean matchesGroup(Group object) {
		// Every case returns a Boolean, and the default case returns FALSE, so unboxing here never
		// meets null.
		for (GraphicalElement graphicalElement : object.getMembers()) {
			Boolean matches = (Boolean) doSwitch(graphicalElement);
			if (matches.booleanValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces a Text value if it matches, using a Java RegEx.
	 * <p>
	 * Since if a replacement value is provided, this replaces rather than matches, then this always returns false.
	 */
	public Boolean matchOrReplace(Text object) {
		// A null text is treated as "" so the matcher always has a value.
		String value = Objects.toString(object.getText(), "");
		if (replacement != null) {
			// The replacement follows Matcher.replaceAll rules, so "$1" refers to a group. The
			// value is written back even when nothing matched.
			String replaced = pattern.matcher(value).replaceAll(replacement);
			object.eSet(DGPackage.Literals.TEXT__TEXT, replaced);
			// Returning false makes matchesGroup visit every member, so all Texts in a group get
			// replaced.
			return false;
		}
		// find() accepts a match anywhere in the text, not only a whole-text match.
		return pattern.matcher(value).find();
	}

	/**
	 * Other model elements never match by default.
	 */
	public Boolean noMatch(EObject object) {
		return Boolean.FALSE;
	}

	@Override
	public Object defaultCase(EObject object) {
		return noMatch(object);
	}

	@Override
	public Object caseText(Text object) {
		return matchOrReplace(object);
	}

	@Override
	public Object caseGroup(Group object) {
		return matchesGroup(object);
	}
}
