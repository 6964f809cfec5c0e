/*
 * Dagger factory that reads a Context on each get and returns the ViewCallbacks lookup.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideViewCallbacksFactory implements Factory {
  private Provider<Context> contextProvider;

  public ProvideViewCallbacksFactory(Provider<Context> contextProvider2) {
    this.contextProvider = contextProvider2;
  }

  @Override
  public final Object get() {
    DocListController.ViewCallbacks viewCallbacks = DocListLookupModule.provideViewCallbacks(this.contextProvider.get());
    // Unlike the other lookup factories, a missing component here throws NullPointerException
    // instead of returning null.
    if (viewCallbacks != null) {
      return viewCallbacks;
    }
    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
  }
}
