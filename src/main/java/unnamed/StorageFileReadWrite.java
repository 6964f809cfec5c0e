/*
 * Serves storage entry content through file descriptors. openFile opens an editor from the content
 * manager, and that editor's close listener later commits the written content and may schedule an
 * upload. openPipe starts a download first. Without the reliable-pipe path it waits on the
 * download future and returns its descriptor. For an allowed package with the feature enabled, it
 * instead returns the read end of a reliable pipe that a ContentCopier fills on a small background
 * pool. Cancellation signals cancel the download future, and I/O problems reach callers as
 * FileNotFoundException.
 */
package unnamed;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.Kind;
import unnamed.MoreExecutors;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public final class StorageFileReadWrite {
    /**
     * With allOf, both the read_reliable_pipe flag condition and a flagged SDK condition with the
     * value 25 must hold.
     */
    private static SimpleFeature reliablePipeFlag = FeatureConditions.allOf(new SimpleFeature[]{FeatureConditions.flagOrRelease("andromeda.read_reliable_pipe"), FeatureConditions.flaggedSdk("andromeda.read_reliable_pipe.min_sdk", 25)});
    private static ImmutableList<String> allowedPackages;
    /**
     * openPipe uses the content kind this method picks for the entry's MIME type.
     */
    public static final DocumentOpenMethod openMethod = DocumentOpenMethod.GET_CONTENT;
    public final EntryUploadScheduler contentUpdater;
    private ContentManager contentManager;
    private DocumentPreviewChecker contentStreamFactory;
    private FeatureChecker featureFlags;
    private Executor executor;

    static {
        // Only these two package names can get a reliable pipe. Each name is null-checked by index
        // before being wrapped in an immutable list of length two.
        Object[] packages = {"com.android.documentsui", "com.google.android.apps.viewer"};
        for (int i = 0; i < 2; i++) {
            ArrayUtils2.checkElementNotNull(packages[i], i);
        }
        allowedPackages = new RegularImmutableList<>(packages, 2);
    }

    @Inject
    public StorageFileReadWrite(ContentManager contentManager2, DocumentPreviewChecker contentStreamFactory2, EntryUploadScheduler contentUpdater2, FeatureChecker featureChecker) {
        ListeningExecutor listeningExecutor;
        // Four core threads with core timeout allowed and a 60000 ms keep-alive, so idle threads
        // end after a minute and an unused pool holds none.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(4, new NamedThreadFactory("andromedaDownloadThreadPool", 5));
        scheduledThreadPoolExecutor.setKeepAliveTime(60000, TimeUnit.MILLISECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        // The pool is wrapped in a listening decorator unless it already is a ListeningExecutor.
        // The field keeps it only as a plain Executor.
        if (scheduledThreadPoolExecutor instanceof ListeningExecutor) {
            ListeningExecutor listeningExecutor2 = (ListeningExecutor) scheduledThreadPoolExecutor;
            listeningExecutor = listeningExecutor2;
        } else {
            MoreExecutors.ScheduledListeningDecorator decorator = new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor);
            listeningExecutor = decorator;
        }
        this.executor = listeningExecutor;
        this.contentManager = contentManager2;
        this.contentStreamFactory = contentStreamFactory2;
        this.contentUpdater = contentUpdater2;
        this.featureFlags = featureChecker;
    }

    /**
     * A null entry throws NullPointerException. A FileNotFoundException from the helper is also an
     * IOException, so it is logged a second time and rewrapped with the same message.
     */
    public final ParcelFileDescriptor openFile(LegacyEntry account3, int i) throws FileNotFoundException {
        if (account3 == null) {
            throw new NullPointerException();
        }
        try {
            return openFileWithManager(account3, i);
        } catch (IOException e) {
            if (6 >= LogConfig.level) {
                Log.e("StorageFileReadWrite", String.format(Locale.US, "failed to obtain the file", new Object[0]), e);
            }
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * The int mode is passed straight to the content manager, and the close listener runs on the
     * main handler.
     */
    private final ParcelFileDescriptor openFileWithManager(LegacyEntry account3, int i) throws FileNotFoundException {
        try {
            // The listener has to be created before the editor exists. It therefore gets an empty
            // AtomicReference, which is filled right after the editor is returned so that the
            // commit task can find it on close.
            AtomicReference atomicReference = new AtomicReference();
            ContentEditor contentEditor = this.contentManager.openParcelFileDescriptor(i, MainThreadUtils.mainHandler, new PipeCloseListener(this, atomicReference, account3));
            atomicReference.set(contentEditor);
            // The entry is bound to the editor before the read descriptor is taken, and the
            // content key built from the entry's MIME type is set only after that.
            contentEditor.setContentSpec(account3);
            ParcelFileDescriptor readDescriptor = contentEditor.getReadDescriptor();
            contentEditor.setKey(new ContentKey(account3.getMimeType()));
            return readDescriptor;
        } catch (IOException e) {
            if (6 >= LogConfig.level) {
                Log.e("StorageFileReadWrite", String.format(Locale.US, "Failed to open the file", new Object[0]), e);
            }
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * str is matched against the allowed package names. A null entry throws NullPointerException
     * before any download starts.
     */
    public final ParcelFileDescriptor openPipe(String str, LegacyEntry account3, CancellationSignal cancellationSignal) throws FileNotFoundException {
        if (account3 == null) {
            throw new NullPointerException();
        }
        // The download starts before the pipe decision, so both paths consume the same future.
        EntryFuture contentFuture = this.contentStreamFactory.download(account3, openMethod.getContentKind(account3.getMimeType()));
        // Only allowed callers get a reliable pipe, and only when the feature is enabled.
        boolean useReliablePipe = true;
        if (!this.featureFlags.isEnabled(reliablePipeFlag) || !allowedPackages.contains(str)) {
            useReliablePipe = false;
        }
        // Fallback path: the calling thread blocks in Futures.getChecked until the download
        // finishes, with FileNotFoundException as the declared failure type. A non-null signal
        // cancels the future.
        if (!useReliablePipe) {
            if (cancellationSignal != null) {
                cancellationSignal.setOnCancelListener(new FutureCanceller(contentFuture));
            }
            return (ParcelFileDescriptor) Futures.getChecked(contentFuture, FileNotFoundException.class);
        }
        try {
            // The read end is returned at once while the copier fills the write end on the pool,
            // so the caller does not wait for the download.
            ParcelFileDescriptor[] createReliablePipe = ParcelFileDescriptor.createReliablePipe();
            Executor executor3 = this.executor;
            Runnable contentCopier = new ContentCopier(createReliablePipe[1], contentFuture, cancellationSignal);
            executor3.execute(contentCopier);
            return createReliablePipe[0];
        } catch (IOException e) {
            String valueOf = String.valueOf(e.getMessage());
            throw new FileNotFoundException(valueOf.length() != 0 ? "Failure creating pipe: ".concat(valueOf) : new String("Failure creating pipe: "));
        }
    }

    /**
     * True for any kind whose isCollection flag is false.
     */
    public static boolean isNotFolder(Kind kind) {
        return !kind.isCollection;
    }

    /**
     * Copies the downloaded descriptor's bytes into the write end of a reliable pipe on a pool
     * thread, then closes that end.
     */
    static final class ContentCopier implements Runnable {
        private EntryFuture<ParcelFileDescriptor> future;
        private ParcelFileDescriptor pipeWriteEnd;

        /**
         * Registering the listener here means a cancelled signal cancels the future. The get call
         * in run then fails, the finally block sees copied as false, and the pipe closes with an
         * error.
         */
        ContentCopier(ParcelFileDescriptor parcelFileDescriptor, EntryFuture<ParcelFileDescriptor> entryFuture, CancellationSignal cancellationSignal) {
            this.future = entryFuture;
            if (cancellationSignal != null) {
                cancellationSignal.setOnCancelListener(new PipeFutureCancelListener(entryFuture));
            }
            this.pipeWriteEnd = parcelFileDescriptor;
        }

        @Override
        public final void run() {
            // Holds both streams so the finally block closes them whether or not the copy
            // succeeded.
            CloseableStack closeableStack = new CloseableStack(CloseableStack.SUPPRESSOR);
            boolean copied = false;
            try {
                // get blocks this pool thread until the download completes or fails.
                ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(this.future.get());
                closeableStack.stack.addFirst(inputStream);
                FileOutputStream fileOutputStream = new FileOutputStream(this.pipeWriteEnd.getFileDescriptor());
                closeableStack.stack.addFirst(fileOutputStream);
                StreamCopier.copy(inputStream, fileOutputStream);
                copied = true;
            } catch (IOException | InterruptedException | ExecutionException e2) {
                if (6 >= LogConfig.level) {
                    Log.e("StorageFileReadWrite", "Failed to copy content", e2);
                }
            } finally {
                // On any failure the reader sees an error instead of a truncated document.
                try {
                    if (copied) {
                        this.pipeWriteEnd.close();
                    } else {
                        if (6 >= LogConfig.level) {
                            Log.e("StorageFileReadWrite", "Closing with error...");
                        }
                        this.pipeWriteEnd.closeWithError("Failed to open document");
                    }
                    // The streams are closed after the pipe end. An IOException from either close
                    // is only logged.
                    closeableStack.close();
                } catch (IOException e3) {
                    if (6 >= LogConfig.level) {
                        Log.e("StorageFileReadWrite", "Failed to close streams", e3);
                    }
                }
            }
        }
    }
}
