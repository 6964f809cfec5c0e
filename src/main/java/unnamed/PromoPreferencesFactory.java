/*
 * Dagger factory that builds a new PromoPreferences on each get call from the Context its provider
 * supplies.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class PromoPreferencesFactory implements Factory {
  private Provider<Context> contextProvider;
  
  public PromoPreferencesFactory (Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new PromoPreferences(contextProvider.get());

  }
}
