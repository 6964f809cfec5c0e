package unnamed;

import dagger.internal.Factory;

@SuppressWarnings("javadoc")
public final class SelectionDropTargetFactory implements Factory<SelectionDropHandler> {
  private Provider<CachedSelectionModel> selectionContextProvider;
  private Provider<DropActionHandler> dropHandlerProvider;

  public SelectionDropTargetFactory(
      Provider<CachedSelectionModel> selectionContextProvider,
      Provider<DropActionHandler> dropHandlerProvider) {
    this.selectionContextProvider = selectionContextProvider;
    this.dropHandlerProvider = dropHandlerProvider;
  }

  /**
   * Each call builds a new SelectionDropHandler from the two providers. The providers are passed
   * on themselves, not their values.
   */
  @Override
  public final SelectionDropHandler get() {
    return new SelectionDropHandler(selectionContextProvider, dropHandlerProvider);
  }
}
