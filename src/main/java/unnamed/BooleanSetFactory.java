/*
 * Supplies an empty immutable Set<Boolean> through one shared factory instance, for bindings that
 * need a set of booleans with no members.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Empty set factory for boolean sets.
 */
public final class BooleanSetFactory implements Factory {
  /**
   * A single instance serves every caller, because get() reads no fields.
   */
  public static final BooleanSetFactory INSTANCE =
      new BooleanSetFactory();

  public static Factory<Set<Boolean>> getInstance() {
    return INSTANCE;
  }

  @Override public final Object get() {
    Set<Boolean> values = ImmutableSet.of();
    if (values == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return values;
  }
}
