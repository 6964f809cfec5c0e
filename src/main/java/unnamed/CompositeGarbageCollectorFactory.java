/*
 * Builds a CompositeGarbageCollector from a provider of the collector set.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

public final class CompositeGarbageCollectorFactory
    implements Factory<CompositeGarbageCollector> {

  private final Provider<Set<GarbageCollector>> gcSetProvider;

  public CompositeGarbageCollectorFactory(
      Provider<Set<GarbageCollector>> gcSetProvider) {
    this.gcSetProvider = gcSetProvider;
  }

  @Override
  public CompositeGarbageCollector get() {
    // DoubleCheck.lazy fetches the set once on the first get() of the lazy and reuses it on later
    // calls.
    return new CompositeGarbageCollector(
        DoubleCheck.lazy(gcSetProvider));
  }
}
