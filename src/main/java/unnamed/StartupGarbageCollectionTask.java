/*
 * Runs one collection with reason STARTUP on the collector its StartupGarbageCollection holds.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

/**
 * Collect garbage on a separate thread.
 */
final class StartupGarbageCollectionTask implements Runnable {
  private final StartupGarbageCollection sgc;

  StartupGarbageCollectionTask(StartupGarbageCollection sgc) {
    this.sgc = sgc;
  }

  @Override
  public void run() {
    sgc.gc.collectGarbage(GarbageCollector.Reason.STARTUP);
  }
}
