package unnamed;

import dagger.internal.Factory;

import java.util.HashSet;
import java.util.Set;

/**
 * Dagger factory for an empty initializer set. Each call returns a new mutable HashSet.
 */
public final class HashSetFactory2
  implements Factory {

  public static final HashSetFactory2 INSTANCE = new HashSetFactory2();

  public static Set<Initializer> createSet() {
    return new HashSet<Initializer>();
  }

  @Override
  public Object get() {
    // A new set on each call, so no two callers share one.
    return new HashSet<Initializer>();
  }

}
