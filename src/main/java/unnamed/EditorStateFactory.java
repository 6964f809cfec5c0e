/*
 * Dagger factory that, on each get(), creates a new MultiObservers, has the held members injector
 * fill its fields, and returns it. No instance is reused between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EditorStateFactory implements Factory {

  private MembersInjector<Observables.MultiObservers> membersInjector;

  public EditorStateFactory(MembersInjector<Observables.MultiObservers> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    MembersInjector injector = this.membersInjector;
    Observables.MultiObservers delegate =
        new Observables.MultiObservers<>((byte) 0);
    injector.injectMembers(delegate);
    return delegate;
  }
}
