/*
 * Dagger factory whose get builds a new LayoutContextHolder through its no-argument constructor,
 * runs the members injector on it to fill its Context field, and returns the populated holder.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LayoutContextHolderFactory implements Factory {
  private MembersInjector<LayoutAdapter.LayoutContextHolder> membersInjector;

  public LayoutContextHolderFactory(MembersInjector<LayoutAdapter.LayoutContextHolder> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    MembersInjector<LayoutAdapter.LayoutContextHolder> localMemberInjector = this.membersInjector;
    LayoutAdapter.LayoutContextHolder instance = new LayoutAdapter.LayoutContextHolder();
    localMemberInjector.injectMembers(instance);
    return instance;
  }
}
