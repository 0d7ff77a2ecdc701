package app.editing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Builds comparators over mixed objects from comparators for some of their types.
 */
public final class ComparatorFactory {
  private ComparatorFactory() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final List<Class<?>> types = new ArrayList<>();
    private final List<Comparator<?>> comparators = new ArrayList<>();

    /**
     * Objects of the type are ordered by the comparator.
     */
    public <T> Builder comparing(Class<T> type, Comparator<? super T> comparator) {
      types.add(type);
      comparators.add(comparator);
      return this;
    }

    /**
     * Objects of an earlier type come before those of a later one, and objects of none of the
     * types come last and compare as equal.
     */
    @SuppressWarnings("unchecked")
    public Comparator<Object> build() {
      List<Class<?>> types = new ArrayList<>(this.types);
      List<Comparator<?>> comparators = new ArrayList<>(this.comparators);
      return (first, second) -> {
        int rank = rankOf(types, first);
        int result = Integer.compare(rank, rankOf(types, second));
        if (result != 0 || rank == types.size()) {
          return result;
        }
        return ((Comparator<Object>) comparators.get(rank)).compare(first, second);
      };
    }

    private static int rankOf(List<Class<?>> types, Object object) {
      int rank = 0;
      while (rank < types.size() && !types.get(rank).isInstance(object)) {
        rank++;
      }
      return rank;
    }
  }
}
