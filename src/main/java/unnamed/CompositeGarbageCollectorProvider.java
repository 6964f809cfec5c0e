/*
 * Supplies the composite collector as the plain GarbageCollector binding.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.internal.Factory;

public final class CompositeGarbageCollectorProvider
    implements Factory<GarbageCollector> {

  private final Provider<CompositeGarbageCollector> gcProvider;

  public CompositeGarbageCollectorProvider(
      Provider<CompositeGarbageCollector> gcProvider) {
    this.gcProvider = gcProvider;
  }

  @Override
  public GarbageCollector get() {
    CompositeGarbageCollector gc = gcProvider.get();
    // A null from the provider fails here with a clear message instead of surfacing later at a
    // caller.
    if (gc == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return gc;
  }
}
