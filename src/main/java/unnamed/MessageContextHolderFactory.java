/*
 * Dagger factory whose get builds a new MessageContextHolder through its no-argument constructor,
 * runs the members injector on it to set its Context, and returns the populated holder.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageContextHolderFactory implements Factory {
  private MembersInjector<MessageAdapter.MessageContextHolder> membersInjector;

  public MessageContextHolderFactory(MembersInjector<MessageAdapter.MessageContextHolder> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    MembersInjector<MessageAdapter.MessageContextHolder> localMemberInjector = this.membersInjector;
    MessageAdapter.MessageContextHolder instance = new MessageAdapter.MessageContextHolder();
    localMemberInjector.injectMembers(instance);
    return instance;
  }
}
