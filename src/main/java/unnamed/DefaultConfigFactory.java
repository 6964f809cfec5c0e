/*
 * Dagger factory that returns a fresh DefaultConfig on every get call; the module argument is
 * ignored.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultConfigFactory implements Factory {
  public DefaultConfigFactory(ControllerModule controllerModule) {
  }

  @Override
  public final Object get() {
    return new DefaultConfig();
  }
}
