package app.editing;

import java.util.stream.Stream;

/**
 * Stream filters by type.
 */
public final class TypeFilters {

    private TypeFilters() {
    }

    /**
     * The elements of the stream that are instances of type, cast to it.
     */
    public static <T> Stream<T> ofType(Stream<?> stream, Class<T> type) {
        return stream.filter(type::isInstance).map(type::cast);
    }
}
