/*
 * Dagger factory whose get() builds a new LazySslSocketFactory on each call and runs the injected
 * members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LazySslSocketFactoryFactory implements Factory {
  private MembersInjector<LazySslSocketFactory> membersInjector;

  public LazySslSocketFactoryFactory(MembersInjector<LazySslSocketFactory> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    LazySslSocketFactory factory = new LazySslSocketFactory();
    membersInjector.injectMembers(factory);
    return factory;
  }
}
