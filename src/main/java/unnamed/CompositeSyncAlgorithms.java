/*
 * Holds CompositeSyncAlgorithm, which forwards each SyncAlgorithm call to every delegate in the
 * collection's iteration order.
 */
package unnamed;

import android.content.SyncResult;

import java.util.Collection;
import java.util.Iterator;

public final class CompositeSyncAlgorithms {

  /**
   * A {@link SyncAlgorithm} that runs multiple algs.
   *
   */
  public static final class CompositeSyncAlgorithm implements SyncAlgorithm {
    private Collection<? extends SyncAlgorithm> delegates;

    public CompositeSyncAlgorithm(Collection<? extends SyncAlgorithm> algorithms) {
      this.delegates = algorithms;
    }

    @Override
    public final void onSyncComplete(SyncResult syncResult, boolean successful) {
      // Each delegate gets the same result and success flag; nothing is caught, so an exception
      // from one delegate stops the ones after it.
      Iterator i = this.delegates.iterator();
      while (i.hasNext()) {
        ((SyncAlgorithm) i.next()).onSyncComplete(syncResult, successful);
      }
    }

    @Override
    public final void performSync(FeedProcessor feedProcessor, SyncResult syncResult) {
      // Delegates run one after another and share the same processor and SyncResult.
      Iterator i = this.delegates.iterator();
      while (i.hasNext()) {
        ((SyncAlgorithm) i.next()).performSync(feedProcessor, syncResult);
      }
    }

    @Override
    public final String toString() {
      Object[] objArr = new Object[1];
      objArr[0] = this.delegates;
      // Formats the delegate collection with its own toString.
      return String.format("CompositeSyncAlgorithm[delegates=%s]", objArr);
    }
  }
}
