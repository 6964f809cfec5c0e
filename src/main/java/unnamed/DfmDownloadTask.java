/*
 * Produces a read descriptor for one entry's content in two phases. First, unless the entry is
 * already available offline, it downloads through DownloadSupport's downloader and blocks until
 * the download ends. A SyncResultCapture stores any failure status in atomic references, which
 * this task then turns into a StorageFileLoadException; after that the entry is reloaded by its
 * spec. Second, it resolves a MIME type, asks the ContentManager for that content while forwarding
 * progress to the completer, and returns the read end of the resulting pipe. Every failure leaves
 * as a StorageFileLoadException carrying a status.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

final class DfmDownloadTask implements Callable<ParcelFileDescriptor> {

  private DfmCache owner;
  private LegacyEntry entry;
  private ContentKind kind;
  private ResultCompleter completer;
  private DfmCache.ResultHolder resultHolder;

  DfmDownloadTask(DfmCache owner, LegacyEntry entry, ContentKind kind,
      ResultCompleter completer, DfmCache.ResultHolder resultHolder) {
    this.owner = owner;
    this.entry = entry;
    this.kind = kind;
    this.completer = completer;
    this.resultHolder = resultHolder;
  }

  @Override
  public ParcelFileDescriptor call() throws StorageFileLoadException {
    LegacyEntry resolvedEntry;
    try {
      DownloadSupport support = owner.downloadSupport;
      // The completer is checked before any work starts, because both the capture callback and the
      // progress listener below forward to it.
      if (completer == null) {
        throw new NullPointerException();
      }
      // The spec's handler is notified on every call, whether or not a download follows.
      support.resourceSpecHandler.notifyChanged(entry.getResourceSpec());
      if (!support.offlineChecker.isAvailableOffline(entry, kind)) {
        ResourceSpec spec = entry.getResourceSpec();
        // Without a spec there is nothing to download from, so the call fails with
        // DOCUMENT_UNAVAILABLE.
        if (spec == null) {
          throw new StorageFileLoadException(ContentSyncDetailStatus.DOCUMENT_UNAVAILABLE);
        }
        // A refusal from the download policy fails the call before any download is started.
        if (!support.downloadPolicy.canCopy((EntryFields) entry)) {
          throw new StorageFileLoadException(ContentSyncDetailStatus.DOWNLOAD_UNAVAILABLE);
        }
        String title = entry.getTitle();
        // recordFailure may write these from the download thread, and they are read here after
        // waitForFinish; AtomicReference makes those writes visible.
        AtomicReference<ContentSyncDetailStatus> statusRef =
            new AtomicReference<ContentSyncDetailStatus>();
        AtomicReference<Throwable> errorRef = new AtomicReference<Throwable>();
        SyncResultCapture capture =
            new SyncResultCapture(support.context, completer, statusRef, errorRef);
        DownloadController.DownloadHandle task = support.downloader.download(
            spec, entry.getKind(), entry.getMimeType(), kind, capture, null, false);
        // A null handle means nothing is waited on, and the status references are checked
        // immediately.
        if (task != null) {
          // The download thread starts as the download is acquired; this waits for it to end and
          // then lets the download go.
          task.waitForFinish();
          task.release();
        }
        // A recorded failure status aborts the download.
        if (statusRef.get() != null) {
          ContentSyncDetailStatus status = statusRef.get();
          Throwable cause = errorRef.get();
          // The detail message is the name listed at the status's ordinal position. Every case
          // throws, case 3 included, so any recorded status ends the call; an ordinal above 19
          // raises AssertionError.
          switch (status.ordinal()) {
            case 0:
              throw new StorageFileLoadException(status, "ATTEMPT_LIMIT_REACHED", cause);
            case 1:
              throw new StorageFileLoadException(status, "AUTHENTICATION_FAILURE", cause);
            case 2:
              throw new StorageFileLoadException(status, "CANCELED", cause);
            case 3:
              throw new StorageFileLoadException(status, "COMPLETED", cause);
            case 4:
              throw new StorageFileLoadException(status, "CONNECTION_FAILURE", cause);
            case 5:
              throw new StorageFileLoadException(status, "DOCUMENT_UNAVAILABLE", cause);
            case 6:
              throw new StorageFileLoadException(status, "DOWNLOAD_UNAVAILABLE", cause);
            case 7:
              throw new StorageFileLoadException(status, "EXTERNAL_STORAGE_NOT_READY", cause);
            case 8:
              throw new StorageFileLoadException(status, "INSUFFICIENT_STORAGE", cause);
            case 9:
              throw new StorageFileLoadException(status, "IO_ERROR", cause);
            case 10:
              throw new StorageFileLoadException(status, "NO_DATA_NETWORK", cause);
            case 11:
              throw new StorageFileLoadException(status, "NO_WIFI_NETWORK", cause);
            case 12:
              throw new StorageFileLoadException(status, "PENDING", cause);
            case 13:
              throw new StorageFileLoadException(status, "PROCESSING", cause);
            case 14:
              throw new StorageFileLoadException(status, "STARTED", cause);
            case 15:
              throw new StorageFileLoadException(status, "UNKNOWN_INTERNAL", cause);
            case 16:
              throw new StorageFileLoadException(status, "USER_INTERRUPTED", cause);
            case 17:
              throw new StorageFileLoadException(status, "VIDEO_UNAVAILABLE", cause);
            case 18:
              throw new StorageFileLoadException(status, "VIEWER_UNAVAILABLE", cause);
            case 19:
              throw new StorageFileLoadException(status, "UNSET", cause);
            default:
              throw new AssertionError("Unhandled enum value");
          }
        }
        // After a download the entry is re-read by its EntrySpec. A null result means it is gone,
        // which fails with DOCUMENT_UNAVAILABLE.
        resolvedEntry = (LegacyEntry) support.entryLoader.getEntryNew(entry.getEntrySpec());
        if (resolvedEntry == null) {
          throw new StorageFileLoadException(ContentSyncDetailStatus.DOCUMENT_UNAVAILABLE);
        }
      } else {
        // Content already available offline skips the download, and the caller's entry is used
        // unchanged.
        resolvedEntry = entry;
      }
    } catch (StorageFileLoadException e) {
      // Only AUTHENTICATION_FAILURE is reported, and only when the feature is enabled, with an
      // empty detail map. Every exception is still rethrown unchanged. This catch covers only the
      // first phase, so failures from the content fetch below are never reported.
      if (e.status == ContentSyncDetailStatus.AUTHENTICATION_FAILURE
          && owner.featureFlags.isEnabled(CommonFeature.REPORT_AUTHENTICATION_FAILURES)) {
        owner.errorReporter.report(e, new HashMap<String, String>());
      }
      throw e;
    }

    try {
      // The MIME type is resolved from the caller's entry, but the content is fetched by
      // resolvedEntry's spec.
      Optional<String> chosenMime = owner.downloadCheck.resolveMime(
          entry, kind, owner.accountProvider);
      if (chosenMime.isPresent()) {
        String mime = chosenMime.get();
        Optional<PipeHandle> resultHandle = owner.contentManager.fetchContentWithListener(
            resolvedEntry.getEntrySpec(), new ContentKey(mime), new ProgressReporter() {
              @Override
              public void onProgress(long progress, long max, String message) {
                // The content's progress goes to the same completer as the download's.
                completer.onProgress(progress, max);
              }
            });

        // An absent MIME type or an absent handle falls through to the IO_ERROR below.
        if (resultHandle.isPresent()) {
          return resultHandle.get().getReadFd();
        }
      }
      throw new StorageFileLoadException(ContentSyncDetailStatus.IO_ERROR);
    } catch (IOException e) {
      throw new StorageFileLoadException(ContentSyncDetailStatus.IO_ERROR, e);
    } catch (InterruptedException e) {
      throw new StorageFileLoadException(ContentSyncDetailStatus.USER_INTERRUPTED, e);
    }
  }
}
