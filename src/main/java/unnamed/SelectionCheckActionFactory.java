/*
 * Dagger factory returning a new SelectionCheckAction on every get() call, built from a context,
 * an item opener and an action policy taken from its providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SelectionCheckActionFactory implements Factory {

  private Provider<Context> contextProvider;
  private Provider<SelectionItemOpener> selectionHandlerProvider;
  private Provider<DefaultEntryActionPolicy> featureCheckerProvider;

  public SelectionCheckActionFactory(Provider<Context> contextProvider, Provider<SelectionItemOpener> selectionHandlerProvider, Provider<DefaultEntryActionPolicy> featureCheckerProvider) {
    this.contextProvider = contextProvider;
    this.selectionHandlerProvider = selectionHandlerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the constructor's context, opener, policy order, and no instance is cached
    // between calls.
    return new SelectionCheckAction(this.contextProvider.get(), this.selectionHandlerProvider.get(), this.featureCheckerProvider.get());
  }
}
