/*
 * Defines the three alignment literals start, end and center, with integer values 0, 1 and 2, and
 * looks each one up by its literal, by its name or by its value. Every lookup returns null rather
 * than throwing when nothing matches, and that includes a null argument to the string lookups, so
 * callers must check the result.
 */
package net.dalvavo.dd.dc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Alignment Kind</b></em>'.
 *
 * @see net.dalvavo.dd.dc.DCPackage#getAlignmentKind()
 * @model
 */
public enum AlignmentKind implements Enumerator {
	START(0, "start", "start"),
	END(1, "end", "end"),
	CENTER(2, "center", "center");

	public static final int START_VALUE = 0;

	public static final int END_VALUE = 1;

	public static final int CENTER_VALUE = 2;

	private static final AlignmentKind[] VALUES_ARRAY = new AlignmentKind[] { START, END, CENTER, };

	public static final List<AlignmentKind> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which returns the literal, so this compares literals rather than names;
	 * for example "center" gives CENTER.
	 */
	public static AlignmentKind get(String literal) {
		for (AlignmentKind result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AlignmentKind getByName(String name) {
		for (AlignmentKind result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value other than 0, 1 or 2 falls through the switch and gives null.
	 */
	public static AlignmentKind get(int value) {
		switch (value) {
			case START_VALUE: return START;
			case END_VALUE: return END;
			case CENTER_VALUE: return CENTER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlignmentKind(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
