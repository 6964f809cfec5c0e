// Stand-in for Guava's ListenableScheduledFuture: what ListeningExecutor.schedule hands out.
package unnamed;

import java.util.concurrent.ScheduledFuture;

/** A scheduled task's future that also runs listeners once it is done. */
public interface ListenableScheduledFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {
}
