/*
 * Dagger factory whose get returns a new, empty, mutable HashSet of initializers on each call.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.HashSet;
import java.util.Set;

public final class InitializerSetFactory
  implements Factory {

  /**
   * A single stateless instance shared by all callers.
   */
  public static final InitializerSetFactory INSTANCE = new InitializerSetFactory();

  public static Set<Initializer> createSet() {
    return new HashSet<Initializer>();
  }

  @Override
  public Object get() {
    return new HashSet<Initializer>();
  }

}
