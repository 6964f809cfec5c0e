package unnamed;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Handles deleting files cached in a {@link unnamed.FileStore}.
 */
final class FileDeleter {

  /**
   * List of files set for deletion.
   */
  public final Queue<File> pending = new LinkedList<File>();

  /**
   * The background thread is started at construction and never stops; it serves every schedule()
   * call on this instance.
   */
  FileDeleter() {
    DeleterThread deleterThread = new DeleterThread(this, "BackgroundFileDeleter");
    deleterThread.setPriority(Thread.MIN_PRIORITY);
    deleterThread.start();
  }

  /**
   * Adds a file to the queue of files to delete.
   */
  final void schedule(File file) {
    // notifyAll wakes the deleter thread, which waits on this same monitor.
    synchronized (this) {
      pending.add(file);
      notifyAll();
    }
  }

  /**
   * Removes the passed {@code file} from the pending list.
   */
  final void cancel(File file) {
    synchronized (this) {
      // Lets a path that is being reused in the cache escape a deletion that is still pending.
      pending.remove(file);
    }
  }
}
