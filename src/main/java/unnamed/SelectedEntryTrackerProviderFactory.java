/*
 * Dagger factory that returns the SelectedEntryTracker from its delegate provider. It throws a
 * NullPointerException instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;

public final class SelectedEntryTrackerProviderFactory implements Factory {
  private Provider<SelectedEntryTracker> delegate;

  public SelectedEntryTrackerProviderFactory(Provider<SelectedEntryTracker> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    SelectedEntryTracker object = this.delegate.get();
    if (object == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return object;
  }

}
