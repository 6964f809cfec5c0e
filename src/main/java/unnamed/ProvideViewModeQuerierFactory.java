/*
 * Dagger factory that reads a Context on each get and returns the view-mode querier lookup, which
 * may be null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideViewModeQuerierFactory implements Factory {
  private Provider<Context> contextProvider;

  public ProvideViewModeQuerierFactory(Provider<Context> contextProvider2) {
    this.contextProvider = contextProvider2;
  }

  @Override
  public final Object get() {
    return DocListLookupModule.provideDocListViewModeQuerier(this.contextProvider.get());
  }
}
