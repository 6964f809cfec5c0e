/*
 * Runs one garbage-collection pass: FULL if a full pass was requested, LRU otherwise.
 * getAndSet(false) reads and clears the request flag atomically, so one request yields one full
 * pass.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;

/** Garbage collection task. */
public final class DocumentFileGcRunnable implements Runnable {
    private DocumentFileManagerImpl manager;

    public DocumentFileGcRunnable(DocumentFileManagerImpl dfmi) { manager = dfmi; }


    @Override
    public final void run() {
        manager.runGc(manager.pendingGc.getAndSet(false) ? DocumentFileManagerImpl.GcAlgorithm.FULL : DocumentFileManagerImpl.GcAlgorithm.LRU);
    }
}
