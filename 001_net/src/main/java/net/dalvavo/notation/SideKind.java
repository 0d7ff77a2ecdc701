package net.dalvavo.notation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Side Kind</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getSideKind()
 * @model
 * @generated
 */
public enum SideKind implements Enumerator {
	TOP(0, "TOP", "TOP"),
	BOTTOM(1, "BOTTOM", "BOTTOM"),
	LEFT(2, "LEFT", "LEFT"),
	RIGHT(3, "RIGHT", "RIGHT");

	public static final int TOP_VALUE = 0;

	public static final int BOTTOM_VALUE = 1;

	public static final int LEFT_VALUE = 2;

	public static final int RIGHT_VALUE = 3;

	private static final SideKind[] VALUES_ARRAY = new SideKind[] { TOP, BOTTOM, LEFT, RIGHT };

	public static final List<SideKind> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SideKind get(String literal) {
		for (SideKind result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SideKind getByName(String name) {
		for (SideKind result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SideKind get(int value) {
		switch (value) {
			case TOP_VALUE: return TOP;
			case BOTTOM_VALUE: return BOTTOM;
			case LEFT_VALUE: return LEFT;
			case RIGHT_VALUE: return RIGHT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SideKind(int value, String name, String literal) {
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
