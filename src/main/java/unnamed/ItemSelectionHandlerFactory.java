/*
 * Builds a new ItemSelectionHandler on each get(), asking its three providers for values at that
 * moment and passing them in constructor order: context, opener, owner checker.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates {@link ItemSelectionHandler} instances from providers of its dependencies.
 */
public final class ItemSelectionHandlerFactory implements Factory<ItemSelectionHandler> {
  private Provider<Context> contextProvider;
  private Provider<SelectionItemOpener> actionExecutorProvider;
  private Provider<SelectionOwnerChecker> eligibilityProvider;

  public ItemSelectionHandlerFactory(
      Provider<Context> contextProvider,
      Provider<SelectionItemOpener> actionExecutorProvider,
      Provider<SelectionOwnerChecker> eligibilityProvider
  ) {
    // Providers are only stored here; none is asked for a value until get().
    this.contextProvider = contextProvider;
    this.actionExecutorProvider = actionExecutorProvider;
    this.eligibilityProvider = eligibilityProvider;
  }

  @Override
  public ItemSelectionHandler get() {
    return new ItemSelectionHandler(
        this.contextProvider.get(),
        this.actionExecutorProvider.get(),
        this.eligibilityProvider.get());
  }
}
