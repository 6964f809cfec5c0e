/*
 * Dagger factory, shared through INSTANCE, that makes a new SelectionState on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SelectionStateFactory implements Factory {
  public static final SelectionStateFactory INSTANCE = new SelectionStateFactory();

  @Override
  public final Object get() {
    return new SelectionState();
  }
}
