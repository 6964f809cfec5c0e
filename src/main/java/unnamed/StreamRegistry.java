/*
 * Tracks the remote streams opened for previews so they can all be closed at once; each method
 * locks on the registry, so threads can register, unregister and close at the same time.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class StreamRegistry {
  private List<RemotePreviewService> streams = new LinkedList();

  public final void closeAll() {
    synchronized (this) {
      Iterator<RemotePreviewService> iterator = this.streams.iterator();
      while (iterator.hasNext()) {
        RemotePreviewService stream = iterator.next();
        try {
          stream.close();
        } catch (RemoteException ignored) {}
      }
      this.streams.clear();
    }
  }

  final void register(RemotePreviewService stream) {
    synchronized (this) {
      this.streams.add(stream);
    }
  }

  public final void unregister(RemotePreviewService stream) {
    synchronized (this) {
      this.streams.remove(stream);
    }
  }
}
