/*
 * Serves entry content on a dedicated thread pool and answers offline-state queries. download
 * packages the entry, a completer and a holder into a DfmDownloadTask, submits it, and returns an
 * EntryFuture tied to the same completer. The task reads this object's public collaborators:
 * download support, MIME resolver, action policy, content manager, feature checker and error
 * reporter. isPinned, isDownloaded and isDownloadable each ask the OfflineChecker afresh on every
 * call.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class DfmCache implements DocumentPreviewChecker {

    /**
     * Flag named dfmDownloaderNumThreads, defaulting to 10. It is read only once, in the
     * constructor.
     */
    private static Flags.FlagReader<Integer> threadCountFlag =
            Flags.intFlag("dfmDownloaderNumThreads", 10).asReader();
    public final DefaultEntryActionPolicy accountProvider;
    public final ContentKindResolver downloadCheck;
    public final DownloadSupport downloadSupport;
    public final ErrorReporter errorReporter;
    public final FeatureChecker featureFlags;
    private OfflineChecker cacheStatus;
    public final ContentManager contentManager;
    private ListenableExecutor executor;
    public final Context context;

    @Inject
    public DfmCache(
            ContentManager contentManager,
            OfflineChecker localStatus,
            DownloadSupport downloadSupport,
            FlagStore flags,
            DefaultEntryActionPolicy defaultEntryActionPolicy,
            ContentKindResolver downloadCheck,
            FeatureChecker featureFlags,
            ErrorReporter errorReporter,
            Context context
            ) {

        this.contentManager = contentManager;
        this.cacheStatus = localStatus;
        this.downloadSupport = downloadSupport;
        this.accountProvider = defaultEntryActionPolicy;
        this.downloadCheck = downloadCheck;
        this.featureFlags = featureFlags;
        this.errorReporter = errorReporter;
        this.context = context;

        // The pool size comes from the flag at construction time, so later flag changes do not
        // resize an existing cache.
        ScheduledThreadPoolExecutor temp = new ScheduledThreadPoolExecutor(
            threadCountFlag.read(flags).intValue(),
            new NamedThreadFactory("DfmCache", 5));
        // Idle threads, core threads included, exit after 60 s, so the pool holds no threads
        // between downloads.
        temp.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
        temp.allowCoreThreadTimeOut(true);
        if (temp instanceof ListeningExecutor) { // can't happen, we know it's a j.u.c pool
          this.executor = (ListeningExecutor) temp;
        } else {
          this.executor = new MoreExecutors.ScheduledListeningDecorator(temp);
        }
    }

    @Override
    public EntryFuture<ParcelFileDescriptor> download(LegacyEntry entry, ContentKind contentKind) {
        // Each call gets a fresh holder and completer. The completer is shared by the task, which
        // reports progress to it, and the returned EntryFuture.
        ResultHolder<ParcelFileDescriptor> holder = new ResultHolder<ParcelFileDescriptor>();
        ResultCompleter completer = new ResultCompleter();
        DfmDownloadTask task = new DfmDownloadTask(this, entry, contentKind, completer, holder);

        // submit returns at once. A StorageFileLoadException thrown by the task reaches callers
        // through the future, not from this method.
        ListenableFuture<ParcelFileDescriptor> future = this.executor.submit(task);
        return new EntryFuture<ParcelFileDescriptor>(future, completer);
    }

    @Override
    public boolean isPinned(LegacyEntry entry, ContentKind contentKind) {
        // isPinned reports the state's available flag, while isDownloaded reports its upToDate
        // flag.
        return this.cacheStatus.getLocalContentState(entry, contentKind).available;
    }

    @Override
    public boolean isDownloaded(LegacyEntry entry, ContentKind contentKind) {
        return this.cacheStatus.getLocalContentState(entry, contentKind).upToDate;
    }

    @Override
    public boolean isDownloadable(LegacyEntry entry, ContentKind contentKind) {
        return this.cacheStatus.isAvailableOffline(entry, contentKind);
    }

    static final class ResultHolder<R> {

    }
}
