/*
 * Dagger factory that reads a Context from its provider on each get and returns the
 * EntryActionListener lookup, which may be null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideEntryActionListenerFactory implements Factory {
  private Provider<Context> contextProvider;

  public ProvideEntryActionListenerFactory(Provider<Context> contextProvider2) {
    this.contextProvider = contextProvider2;
  }

  @Override
  public final Object get() {
    return DocListLookupModule.provideEntryActionListener(this.contextProvider.get());
  }
}
