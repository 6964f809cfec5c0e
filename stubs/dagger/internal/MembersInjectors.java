// Stand-in for Dagger's MembersInjectors: the members this app calls.
package dagger.internal;

import dagger.MembersInjector;

/**
 * Ready-made members injectors.
 */
public final class MembersInjectors {
  private MembersInjectors() {}

  /** An injector for types that have no injected members: it leaves the instance as it is. */
  public enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
    }
  }
}
