/*
 * Stateless Dagger factory, reached through INSTANCE, that creates a new HashUtils on every get
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class HashUtilsFactory implements Factory {

  public static final HashUtilsFactory INSTANCE = new HashUtilsFactory();

  @Override
  public final Object get() {
    return new HashUtils();
  }

}
