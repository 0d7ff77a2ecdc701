package app.diagram.commands;

import java.util.stream.Stream;

public class TypeUtil {

	/**
	 * The elements of the stream that are of the type.
	 */
	public static <T> Stream<T> ofType(Stream<?> stream, Class<T> type) {
		return stream.filter(type::isInstance).map(type::cast);
	}
}
