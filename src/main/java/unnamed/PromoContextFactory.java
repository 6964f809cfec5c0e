/*
 * Dagger factory that builds a new PromoContext on each get call from the Context its provider
 * supplies.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class PromoContextFactory implements Factory {
  private Provider<Context> contextProvider;
  
  public PromoContextFactory (Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new PromoContext (contextProvider.get());

  }
}
