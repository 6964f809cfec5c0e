package unnamed;

import dagger.internal.Factory;

@SuppressWarnings("javadoc")
public final class SelectionDropTargetFactory implements Factory<SelectionDropTarget> {
  private Provider<CachedSelectionModel> selectionContextProvider;
  private Provider<DropActionHandler> dropHandlerProvider;

  public SelectionDropTargetFactory(
      Provider<CachedSelectionModel> selectionContextProvider,
      Provider<DropActionHandler> dropHandlerProvider) {
    this.selectionContextProvider = selectionContextProvider;
    this.dropHandlerProvider = dropHandlerProvider;
  }

  /**
   * Each call builds a new SelectionDropTarget from the two providers. The providers are passed
   * on themselves, not their values.
   */
  @Override
  public final SelectionDropTarget get() {
    return new SelectionDropTarget(selectionContextProvider.get(), dropHandlerProvider.get());
  }
}
