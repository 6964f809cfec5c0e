/*
 * Singleton holding weakly referenced TrimListeners in a concurrent queue. Its constructor
 * registers a MemoryTrimCallbacks with the context, so system memory callbacks reach those
 * listeners without keeping them alive.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MemoryTrimmer {
  public final ConcurrentLinkedQueue<WeakReference<TrimListener>> callbackRefs = new ConcurrentLinkedQueue<>();
  
  @Inject
  public MemoryTrimmer(Context context)
  {
    context.registerComponentCallbacks(new MemoryTrimCallbacks(this));
  }
}
