/*
 * Supplies the shared empty immutable set, cast to a raw Set, through one shared INSTANCE; the
 * null check enforces the non-nullable provides contract.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Dagger factory that provides an empty set.
 */
public final class SetProviderFactory implements Factory {

  public static final SetProviderFactory INSTANCE = new SetProviderFactory();

  @Override
  public Object get() {
    if ((Set) EmptyImmutableSet.INSTANCE == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (Set) EmptyImmutableSet.INSTANCE;
  }
}
