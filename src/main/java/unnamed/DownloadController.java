/*
 * Shares one background download among all callers that ask for the same key. acquire looks up or
 * creates a controller in the static controllers map, starting a DownloadThread for a new one, and
 * gives each caller a DownloadHandle kept in the controller's handle set, with the handle's
 * callback added to the shared monitor. The thread runs runDownload, which drops the controller
 * from the map and completes done when the download call returns. Releasing the last handle
 * removes the controller from the map, cancels its task and closes its descriptor. The controllers
 * map is also the lock for each controller's handles, task and descriptor.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class DownloadController {
  /**
   * Set when the last handle is released, under the controllers lock.
   */
  public boolean released;
  public final FileSyncMonitorAggregate monitor;
  /**
   * Live handles, guarded by controllers; the controller is torn down when this set becomes empty.
   */
  public final Set<DownloadHandle> handles;
  public final DownloadKey key;
  /**
   * Completed with null by runDownload after the download call returns, which wakes waitForFinish.
   */
  public final SettableFuture<Void> done;
  /**
   * Closed and set to null when the last handle is released; getDescriptor hands out duplicates of
   * it.
   */
  public ParcelFileDescriptor descriptor;
  /**
   * Replaced only through setTask, which requests cancellation of the previous task.
   */
  private InterruptUtils task;
  private BaseBinaryFileDownloader.PartialFileRef progressListener;

  /**
   * At most one controller per key while its download runs or has holders.
   */
  public static final Map<DownloadKey, DownloadController> controllers =
      new HashMap<DownloadKey, DownloadController>();

  private DownloadController(DownloadKey key) {
    this.monitor = new FileSyncMonitorAggregate();
    this.handles = new HashSet<DownloadHandle>();
    this.progressListener = new BaseBinaryFileDownloader.PartialFileRef(this);
    this.done = new SettableFuture<Void>();
    this.key = key;
  }

  /**
   * Joins the running download for key or starts one. The map entry is put in place and the thread
   * started inside the lock, so a second caller with the same key finds the existing controller.
   * The callback is added to the monitor outside the lock.
   */
  public static DownloadHandle acquire(
      BaseBinaryFileDownloader downloader, AccountId account, Uri uri, String filename,
      DownloadKey key, BaseBinaryFileDownloader.SyncParams params, BaseBinaryFileDownloader.ResultHolder resultHolder,
      ContentSyncListener callback, long maxSize) {
    DownloadController controller;
    DownloadHandle handle;
    synchronized (controllers) {
      DownloadController entry = controllers.get(key);
      if (entry == null) {
        controller = new DownloadController(key);
        InterruptUtils task = new DownloadThread(
            "DownloadController: " + key, downloader, account, uri, filename,
            key, params, resultHolder, maxSize, controller);
        controller.setTask(task);
        controllers.put(key, controller);
        task.start();
      } else {
        controller = entry;
      }
      handle = new DownloadHandle(controller, callback);
      controller.handles.add(handle);
    }
    if (callback != null) {
      FileSyncMonitorAggregate monitor = controller.monitor;
      monitor.addMonitor(callback, -1L);
      monitor.dispatchToExpiredMonitors(monitor.eventSequence.get());
    }
    return handle;
  }

  /**
   * Body of the download thread: downloads through the controller's monitor and progress listener,
   * then setTask(null) requests cancellation of the stored task, if any, and clears it.
   */
  static void runDownload(
      BaseBinaryFileDownloader downloader, AccountId account, Uri uri,
      String filename, DownloadKey key, BaseBinaryFileDownloader.SyncParams params,
      BaseBinaryFileDownloader.ResultHolder resultHolder, long maxSize, DownloadController controller) {
    PartialDownloadCache.PartialDownloadedFile entry = downloader.downloadFile(
        account, uri, filename, key.toString(), params, resultHolder,
        controller.monitor, controller.progressListener, maxSize);
    controller.setTask(null);
    // A complete entry is closed here; an incomplete or null entry is left as it is.
    if (entry != null && entry.isComplete()) {
      try {
        entry.close();
      } catch (IOException e) {
        // Ignored.
      }
    }
    synchronized (controllers) {
      // Removes the entry only if it still points at this controller, since release may already
      // have removed it and a later acquire may have stored a new controller under the key.
      if (controllers.get(key) == controller) {
        controllers.remove(key);
      }
    }
    // Completed after the map removal, so a waiter that wakes and calls acquire again starts a new
    // download instead of joining this one.
    controller.done.set(null);
  }

  /**
   * Reads the field under the lock but duplicates it outside; each caller owns the returned
   * duplicate, and null comes back when there is no descriptor or dup fails.
   */
  final ParcelFileDescriptor getDescriptor() {
    ParcelFileDescriptor descriptor;
    synchronized (controllers) {
      descriptor = this.descriptor;
    }
    try {
      descriptor = descriptor != null
          ? ParcelFileDescriptor.dup(descriptor.getFileDescriptor()) : null;
    } catch (IOException e) {
      descriptor = null;
    }
    return descriptor;
  }

  /**
   * Passing null is how the running task is stopped without starting another.
   */
  final void setTask(InterruptUtils task) {
    synchronized (controllers) {
      InterruptUtils existing = this.task;
      if (existing != null) {
        existing.requestCancel();
      }
      this.task = task;
    }
  }

  /**
   * One caller's share of a controller; release must be called for the controller to be torn down
   * once no other handles remain.
   */
  public static final class DownloadHandle {
    private DownloadController controller;
    private ContentSyncListener callback;
    private boolean released;

    public DownloadHandle(DownloadController controller, ContentSyncListener callback) {
      this.controller = controller;
      this.callback = callback;
    }

    public final ParcelFileDescriptor getDescriptor() {
      synchronized (this) {
        if (released) {
          throw new IllegalStateException();
        }
        return controller.getDescriptor();
      }
    }

    public final void release() {
      synchronized (this) {
        released = true;
        DownloadController controller = this.controller;
        synchronized (controllers) {
          // A second release of the same handle finds it gone from the set and returns here.
          if (!controller.handles.remove(this)) {
            return;
          }
          if (callback != null) {
            controller.monitor.removeMonitor(callback);
          }
          // Other holders keep the download running.
          if (!controller.handles.isEmpty()) {
            return;
          }
          // Removed from the map before the task is cancelled, so a new acquire starts a fresh
          // download rather than joining a dying one; a newer controller under the key stays.
          if (controllers.get(controller.key) == controller) {
            controllers.remove(controller.key);
          }
          controller.released = true;
          controller.setTask(null);
          try {
            if (controller.descriptor != null) {
              controller.descriptor.close();
            }
          } catch (IOException e) {
            // Ignored.
          } finally {
            controller.descriptor = null;
          }
        }
      }
    }

    /**
     * Blocks on done while holding this handle's lock, so release on another thread waits until it
     * returns. On interrupt it cancels the shared task, which stops the download for every holder,
     * and reports USER_INTERRUPTED to this handle's callback.
     */
    public final void waitForFinish() {
      synchronized (this) {
        if (released) {
          throw new IllegalStateException();
        }
        DownloadController controller = this.controller;
        try {
          controller.done.get();
        } catch (InterruptedException e) {
          controller.setTask(null);
          if (callback != null) {
            callback.onError(ContentSyncDetailStatus.USER_INTERRUPTED, e);
          }
        } catch (ExecutionException e) {
          throw new RuntimeException("waitForFinish failed", e);
        }
      }
    }
  }
}
