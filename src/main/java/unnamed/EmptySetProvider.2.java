package unnamed;

import dagger.internal.Factory;

public final class EmptySetProvider implements Factory {
  /**
   * Stateless, so a single shared instance serves all callers.
   */
  public static final EmptySetProvider INSTANCE;

  static {
    INSTANCE = new EmptySetProvider();
  }

  @Override
  public final Object get() {
    // Always provides the shared empty set.
    EmptyImmutableSet emptySet = EmptyImmutableSet.INSTANCE;
    if (emptySet == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return emptySet;
  }
}
