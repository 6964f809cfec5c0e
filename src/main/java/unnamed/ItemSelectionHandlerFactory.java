package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates {@link ItemSelectionHandler} instances from providers of its dependencies.
 */
public final class ItemSelectionHandlerFactory implements Factory<ItemSelectionHandler> {
  /**
   * Each provider supplies one constructor argument.
   */
  private Provider2<Context> contextProvider;
  private Provider2<SelectionItemOpener> actionExecutorProvider;
  private Provider2<SelectionOwnerChecker> eligibilityProvider;

  public ItemSelectionHandlerFactory(
      Provider2<Context> contextProvider,
      Provider2<SelectionItemOpener> actionExecutorProvider,
      Provider2<SelectionOwnerChecker> eligibilityProvider
  ) {
    this.contextProvider = contextProvider;
    this.actionExecutorProvider = actionExecutorProvider;
    this.eligibilityProvider = eligibilityProvider;
  }

  @Override
  public ItemSelectionHandler get() {
    // Each call gets fresh values from the providers and builds a new handler.
    return new ItemSelectionHandler(
        this.contextProvider.get(),
        this.actionExecutorProvider.get(),
        this.eligibilityProvider.get());
  }
}
