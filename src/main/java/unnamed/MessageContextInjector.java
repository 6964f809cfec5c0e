/*
 * Members injector for MessageContextHolder: it casts the instance, rejects null with a
 * NullPointerException, and sets the context field from the provider, calling the provider once
 * for each injection.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

public final class MessageContextInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  public MessageContextInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    MessageAdapter.MessageContextHolder messageContext = (MessageAdapter.MessageContextHolder) instance;
    if (messageContext == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    messageContext.context = this.contextProvider.get();
  }
}
