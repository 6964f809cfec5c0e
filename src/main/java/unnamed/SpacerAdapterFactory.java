/*
 * Dagger factory whose get constructs a new SpacerAdapter with a Context from the provider, then
 * runs the members injector on it before returning it, so constructor arguments come first and
 * field injection follows.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SpacerAdapterFactory implements Factory {
  private MembersInjector<SpacerAdapter> membersInjector;
  private Provider<Context> contextProvider;

  public SpacerAdapterFactory(MembersInjector<SpacerAdapter> membersInjector,
                              Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    MembersInjector<SpacerAdapter> localMemberInjector = this.membersInjector;
    SpacerAdapter instance = new SpacerAdapter(contextProvider.get());
    localMemberInjector.injectMembers(instance);
    return instance;
  }
}
