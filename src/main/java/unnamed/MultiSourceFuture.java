package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A future fed by several sources: the first source to finish gives it its value or its failure.
 * Cancelling it cancels the sources that are still running.
 */
public final class MultiSourceFuture<V> extends AbstractFuture<V> {

  private final List<ListenableFuture<? extends V>> sources = new ArrayList<>();

  public MultiSourceFuture() {
  }

  /** Adds a source; once this future is done, further sources change nothing. */
  public void addSource(final ListenableFuture<? extends V> source) {
    synchronized (sources) {
      sources.add(source);
    }
    source.addListener(new Runnable() {
      @Override
      public void run() {
        try {
          set(Futures.getDone(source));
        } catch (ExecutionException e) {
          setException(e.getCause());
        } catch (CancellationException e) {
          setException(e);
        }
      }
    }, MoreExecutors.DirectExecutor.INSTANCE);
  }

  @Override
  protected void afterDone() {
    if (isCancelled()) {
      List<ListenableFuture<? extends V>> running;
      synchronized (sources) {
        running = new ArrayList<>(sources);
      }
      for (ListenableFuture<? extends V> source : running) {
        source.cancel(wasInterrupted());
      }
    }
  }
}
