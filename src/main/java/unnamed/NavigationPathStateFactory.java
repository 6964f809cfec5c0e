/*
 * Dagger factory, shared through INSTANCE, that builds a new NavigationPathState on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class NavigationPathStateFactory implements Factory {
  public static final NavigationPathStateFactory INSTANCE = new NavigationPathStateFactory();

  @Override
  public final Object get() {
    return new NavigationPathState();
  }
}
