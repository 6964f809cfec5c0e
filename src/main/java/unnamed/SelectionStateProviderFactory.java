/*
 * Dagger factory that returns the provided SelectionState. It throws a NullPointerException when
 * the provider gives null.
 */
package unnamed;

import dagger.internal.Factory;

public final class SelectionStateProviderFactory implements Factory {
  private Provider<SelectionState> provider;

  public SelectionStateProviderFactory(Provider<SelectionState> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    SelectionState selectionState = this.provider.get();
    if (selectionState == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return selectionState;
  }
}
