/*
 * Worker loop that drains the deleter's pending queue, holding the deleter's monitor for each poll
 * and waiting on it when empty; schedule's notifyAll wakes it.
 */
package unnamed;

import java.io.File;

/**
 * Continuously deletes files scheduled for deletion in a {@link unnamed.FileStore}.
 */
final class DeleterThread extends Thread {

  private FileDeleter deleter;

  DeleterThread(FileDeleter fileDeleter, String name) {
    super(name);
    this.deleter = fileDeleter;
  }

  @Override
  public final void run() {
    while (true) {
      synchronized (deleter) {
        File file = deleter.pending.poll();
        if (file != null) {
          // A failed delete is ignored and the file is not requeued.
          if (!file.delete()) {
            Object[] objArr = new Object[1];
            objArr[0] = file;
          }
        } else {
          try {
            deleter.wait();
          } catch (java.lang.InterruptedException ignored) {
          }
        }
      }
    }
  }
}
