package app.diagram.commands;

import java.util.List;

public class ListUtil {

	/**
	 * The value as a list, or null when it is none.
	 */
	public static List<?> toList(Object value) {
		return value instanceof List ? (List<?>) value : null;
	}
}
