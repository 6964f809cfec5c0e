/*
 * Dagger factory that, on each get(), builds a new NotificationDismissIntentFactory from the
 * Context its provider returns at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory {
  private Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new NotificationDismissIntentFactory(contextProvider.get());
  }
}
