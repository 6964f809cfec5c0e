package unnamed;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Factory for a boolean: the only value of the provided set, or true if the
 * set does not hold exactly one value.
 */
public final class SingleBooleanFactory implements Factory {
  private Provider<Set<Boolean>> valuesProvider;

  public SingleBooleanFactory(Provider<Set<Boolean>> values) {
    valuesProvider = values;
  }

  public static Factory<Boolean> create(Provider<Set<Boolean>> valuesProvider) {
    return new SingleBooleanFactory(valuesProvider);
  }

  @Override public final Object get() {
    Set<Boolean> values = valuesProvider.get();
    Optional<Boolean> optionalValue;
    // A set holds at most two booleans. {false} gives false and {true} gives true. An empty set or
    // {true, false} gives true.
    if (values.size() == 1) {
      optionalValue = Optional.of(
          values.iterator().next()
      );
    } else {
      optionalValue = Optional.absent();
    }
    Boolean value = optionalValue.or(true);
    if (value == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method"
      );
    }
    return value;
  }
}
