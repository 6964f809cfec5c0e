/*
 * Dagger factory that constructs a new EntryHelper from the context provider's value each time get
 * runs.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ToasterFactory implements Factory {
  private Provider<Context> contextProvider;

  public ToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new EntryHelper(contextProvider.get());
  }
}
