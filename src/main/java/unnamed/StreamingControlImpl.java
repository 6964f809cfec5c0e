/*
 * Serves one entry's content to a remote streaming session as a ParcelFileDescriptor. If the entry
 * is available offline, setProgressCallback resolves a content key, fetches a pipe and reports
 * completion. Otherwise it starts a download, blocks until that download ends, keeps the handle
 * and its descriptor, then forwards progress through a StreamingCallback. The descriptor, the
 * handle and the closed flag are shared with openDescriptor and close and are guarded by this
 * object's lock. close marks the object closed, so a source that arrives later is released instead
 * of stored.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;
import com.google.android.apps.viewer.client.streaming.Progress;
import com.google.android.apps.viewer.client.streaming.Range;

import java.io.Closeable;
import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Serves an entry's content as a file descriptor to a streaming session.
 */
public final class StreamingControlImpl extends RemotePreviewService.Stub implements Closeable {
    /**
     * Error statuses reported to the session as OFFLINE; any status outside this set is reported
     * as FAILED.
     */
    public static final Set<ContentSyncDetailStatus> OFFLINE_STATUSES = EnumSet.of(
            ContentSyncDetailStatus.CONNECTION_FAILURE, ContentSyncDetailStatus.DOWNLOAD_UNAVAILABLE,
            ContentSyncDetailStatus.WAITING_FOR_DATA_NETWORK, ContentSyncDetailStatus.WAITING_FOR_WIFI_NETWORK);

    private ContentManager contentManager;
    private OfflineChecker cacheChecker;
    private ContentDownloader controllerFactory;
    /**
     * Download handle kept after a successful wait; it is released by close or when a different
     * handle replaces it.
     */
    private DownloadController.DownloadHandle controller;
    private ContentKindResolver downloader;
    private DefaultEntryActionPolicy fileSpec;
    private ContentKind contentKind;
    private ThumbnailFetchSpec thumbnailSpec;
    private LegacyEntry entry;
    /**
     * Set by close and cleared at the start of setProgressCallback; a source obtained while it is
     * true is released instead of stored.
     */
    private boolean closed;
    /**
     * Current read descriptor. openDescriptor hands out duplicates of it, and it is closed when
     * replaced or on close.
     */
    private ParcelFileDescriptor descriptor;

    public StreamingControlImpl(ContentManager contentManager,
        OfflineChecker cacheChecker,
        DefaultEntryActionPolicy streamSource,
        ThumbnailFetchSpec resourceSpec,
        LegacyEntry entry,
        ContentKind contentKind,
        ContentDownloader controllerFactory,
        ContentKindResolver downloader) {
        this.contentManager = contentManager;
        this.cacheChecker = cacheChecker;
        this.fileSpec = streamSource;
        this.thumbnailSpec = resourceSpec;
        this.entry = entry;
        this.contentKind = contentKind;
        this.controllerFactory = controllerFactory;
        this.downloader = downloader;
    }

    @Override
    public ParcelFileDescriptor openDescriptor() {
        synchronized (this) {
            (new Object[1])[0] = descriptor;
            try {
                // Hands out a dup, so the caller owns a separate descriptor and the stored one
                // stays open; if dup fails, the method returns null.
                return descriptor.dup();
            } catch (IOException e) {
                (new Object[1])[0] = e;
            }
        }
        return null;
    }

    @Override
    public boolean requestRange(Range range) {
        // Range requests are never honored.
        return false;
    }

    @Override
    public void setProgressCallback(StreamSession session) throws RemoteException {
        synchronized (this) {
            // Reopens the object for a new session, so a source fetched below is kept even after
            // an earlier close.
            closed = false;
        }
        // An offline copy is streamed from the content store with no download.
        if (cacheChecker.isAvailableOffline(entry, contentKind)) {
            Optional resourceId = downloader.resolveMime(entry, contentKind, fileSpec);
            // Without a resolved key, the session gets FAILED with zero bytes and the method
            // returns.
            if (!resourceId.isPresent()) {
                session.onProgress(new Progress(Progress.Status.FAILED, 0));
                return;
            }
            Optional pipeHandle;
            try {
                pipeHandle = contentManager.fetchContent(entry.getEntrySpec(), new ContentKey((String) resourceId.get()));
            } catch (InterruptedException e) {
                session.onProgress(new Progress(Progress.Status.FAILED, 0));
                return;
            } catch (IOException e) {
                Object[] logArgs = {entry, e};
                session.onProgress(new Progress(Progress.Status.FAILED, 0));
                return;
            }
            if (!pipeHandle.isPresent()) {
                session.onProgress(new Progress(Progress.Status.FAILED, 0));
                return;
            }

            // The length reported on completion is taken from the pipe metadata's serial value.
            long length = ((PipeHandle) pipeHandle.get()).getMetadata().getSerial();
            synchronized (this) {
                ParcelFileDescriptor readFd = ((PipeHandle) pipeHandle.get()).getReadFd();
                // close ran during the fetch, so the new pipe's descriptor is closed instead of
                // stored.
                if (closed) {
                    try {
                        readFd.close();
                    } catch (IOException e) {
                    }
                } else {
                    // The previous descriptor is closed before it is replaced, unless it is the
                    // very same object.
                    if (descriptor != null && descriptor != readFd) {
                        try {
                            descriptor.close();
                        } catch (IOException e) {
                        }
                    }
                    descriptor = readFd;
                }
                Object[] logArgs = {pipeHandle.get(), descriptor};
            }
            // Completion is reported outside the lock, so the remote call does not hold it.
            session.onProgress(new Progress(Progress.Status.COMPLETED, length));
        } else {
            FileSyncMonitorAggregate callback = new FileSyncMonitorAggregate();

            // SyncDoneCallback sets this future on complete, cancel or error, so the wait below
            // ends on any of the three.
            SettableFuture<Void> latch = new SettableFuture<Void>();
            callback.addMonitor(new SyncDoneCallback(latch), -1);
            callback.dispatchToExpiredMonitors(callback.eventSequence.get());

            // Starts the download with the aggregate as its listener; if the returned handle is
            // null, the finally block only logs.
            DownloadController.DownloadHandle controller = controllerFactory.download(
                    thumbnailSpec.resourceSpec,
                    entry.getKind(),
                    entry.getMimeType(),
                    contentKind,
                    callback,
                    null,
                    true);

            try {
                latch.get();
            } catch (InterruptedException e) {
                // On interrupt, the handle is released and cleared and the session gets CANCELLED
                // with zero bytes.
                if (controller != null) {
                    controller.release();
                    controller = null;
                }
                session.onProgress(new Progress(Progress.Status.CANCELLED, 0));
                return;
            } catch (ExecutionException e) {
                if (controller != null) {
                    controller.release();
                    controller = null;
                }
                // Thrown after the handle is released; the finally block still runs before the
                // exception leaves.
                throw new RuntimeException("Waiting sync started failed.", e);
            } finally {
                // Runs on every exit, including interrupt and execution failure; a controller
                // released above has been cleared, so it is not stored here.
                if (controller == null) {
                    // Level 6 matches Android's Log.ERROR, so this logs when the configured level
                    // is ERROR or lower.
                    if (6 >= LogConfig.level) {
                        Log.e("StreamingControlImpl",
                                "Failed to handle controller error.");
                    }
                } else {
                    synchronized (this) {
                        // Closed while waiting, so the new handle is dropped instead of kept.
                        if (closed) {
                            controller.release();
                        } else {
                            // The old descriptor is closed; the handle's descriptor replaces it,
                            // and a different previous handle is released.
                            if (descriptor != null) {
                                try {
                                    descriptor.close();
                                } catch (IOException e) {
                                }
                            }
                            if (this.controller != null && this.controller != controller) {
                                this.controller.release();
                            }
                            this.controller = controller;
                            descriptor = this.controller.getDescriptor();
                            Object[] logArgs = {this.controller, descriptor};
                        }
                    }
                }
                // From here on, download events reach the session; this also runs after an
                // interrupt or a failed wait.
                callback.addMonitor(new StreamingCallback(session), -1);
                callback.dispatchToExpiredMonitors(callback.eventSequence.get());
            }
        }
    }

    @Override
    public long getLength() {
        Long length;
        // Prefers the content size and falls back to the entry size; returns -1 when both are
        // null.
        if (entry.getContentSize() != null) {
            length = entry.getContentSize();
        } else {
            length = entry.getSize();
        }
        new StringBuilder(11 + String.valueOf(length).length()).append("getLength: ").append(length);
        return length == null ? -1 : length;
    }

    @Override
    public String getSourceName() {
        String mimeType;
        // PDF content always reports application/pdf; every other kind reports the entry's own
        // MIME type, which may be null.
        if (contentKind == ContentKind.PDF) {
            mimeType = "application/pdf";
        } else {
            mimeType = entry.getMimeType();
        }
        new StringBuilder(16 + String.valueOf(mimeType).length()).append("getMimeType: ").append(mimeType);
        return mimeType;
    }

    @Override
    public void close() {
        synchronized (this) {
            new StringBuilder(8 + String.valueOf(descriptor).length()).append("closing ").append(descriptor);
            // Marked closed first, so a setProgressCallback still fetching sees the flag under the
            // lock and releases what it gets.
            closed = true;
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                }
            }
            // Both references are cleared, so a second close finds nothing left to release.
            descriptor = null;
            if (controller != null) {
                controller.release();
                controller = null;
            }
        }
    }

    /**
     * Singleton bundle of the shared collaborators the constructor takes; the per-entry values are
     * supplied separately.
     */
    @Singleton
    public static final class Dependencies {
        public final ContentManager contentManager;
        public final OfflineChecker cacheChecker;
        public final DefaultEntryActionPolicy streamSource;
        public final ContentDownloader controllerFactory;
        public final ContentKindResolver downloader;

        @Inject
        public Dependencies(ContentDownloader controllerFactory,
            ContentManager contentManager,
            OfflineChecker cacheChecker,
            DefaultEntryActionPolicy streamSource,
            ContentKindResolver downloader) {
            this.contentManager = contentManager;
            this.cacheChecker = cacheChecker;
            this.streamSource = streamSource;
            this.controllerFactory = controllerFactory;
            this.downloader = downloader;
        }
    }

    /**
     * Forwards download events to the session as Progress values and remembers the last byte
     * count, so completion and errors report it.
     */
    static final class StreamingCallback extends NoOpContentSyncListener {
        private StreamSession listener;
        /**
         * Last count seen by onProgress; zero until the first progress event.
         */
        private long bytesDownloaded;

        StreamingCallback(StreamSession listener) {
            this.listener = listener;
        }

        @Override
        public void onProgress(long bytesDownloaded, long expectedContentLength) {
            try {
                listener.onProgress(new Progress(Progress.Status.DOWNLOADING, bytesDownloaded));
            } catch (RemoteException e) {
                (new Object[1])[0] = e;
            }
            // Recorded even when the remote call above fails, since a RemoteException is
            // swallowed.
            this.bytesDownloaded = bytesDownloaded;
        }

        @Override
        public void onComplete() {
            try {
                listener.onProgress(new Progress(Progress.Status.COMPLETED, bytesDownloaded));
            } catch (RemoteException e) {
                (new Object[1])[0] = e;
            }
        }

        @Override
        public void onError(ContentSyncDetailStatus contentSyncDetailStatus, Throwable e) {
            try {
                // For example, WAITING_FOR_WIFI_NETWORK after 4096 bytes reports OFFLINE with
                // 4096; any status outside the set reports FAILED.
                listener.onProgress(new Progress(OFFLINE_STATUSES.contains(contentSyncDetailStatus)
                        ? Progress.Status.OFFLINE : Progress.Status.FAILED, bytesDownloaded));
            } catch (RemoteException e2) {
                (new Object[1])[0] = e2;
            }
        }
    }
}
