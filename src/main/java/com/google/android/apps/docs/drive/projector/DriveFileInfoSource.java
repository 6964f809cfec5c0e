/*
 * Serves file metadata to an external viewer that is launched with a QUICK_VIEW intent. An
 * instance is built from either a doc-list query or one entry spec, and is then prepared once:
 * prepareProjector injects the dependency fields and submits an EntryQueryCallable, and the
 * resulting future is kept in pendingPreparation. Requests by position or name run on a private
 * thread pool. fetchFileInfo waits on that future, moves the shared iterator and passes the entry
 * to buildFileInfo, which fills a FileRecord with URIs, actions and flags. onDisconnect closes
 * held references and schedules a release.
 */
package com.google.android.apps.docs.drive.projector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.detailspanel.DetailActivity;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsActivity;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.client.Projector;
import com.google.android.apps.viewer.client.ProjectorClientService;
import com.google.android.apps.viewer.client.TokenSource;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.images.Dimension;
import com.google.api.services.drive.model.File;
import unnamed.CacheBuilder;
import unnamed.LocalCache;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.PackageInstallChecker;
import unnamed.ApiException;
import unnamed.ApplicationComponentHolder;
import unnamed.Absent;
import unnamed.AuthSession;
import unnamed.FileRecord;
import unnamed.Clock;
import unnamed.EntryImpressions;
import unnamed.ContentResolverHelper;
import unnamed.EntryFields;
import unnamed.DocumentModule2;
import unnamed.DriveFactory;
import unnamed.DriveRequestFactory;
import unnamed.DriveFileInfoSourceCreator;
import unnamed.EntryAccessor;
import unnamed.DefaultEntryActionPolicy;
import unnamed.ExportLinkResolver;
import unnamed.Strings;
import unnamed.FileFlagType;
import unnamed.FilteredEntryIterator;
import unnamed.EntryRepository;
import unnamed.EntryQueryCallable;
import unnamed.FeatureChecker;
import unnamed.PageRenderFlags;
import unnamed.FileInfoFunction;
import unnamed.FileInfoRequestRunnable;
import unnamed.FileItem;
import unnamed.Flag;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.FileInfoSource;
import unnamed.FileProperty;
import unnamed.FeatureConditions;
import unnamed.SimpleFeature;
import unnamed.ListeningExecutor;
import unnamed.LoadingCache;
import unnamed.LogConfig;
import unnamed.TrashOptionManager;
import unnamed.NamedThreadFactory;
import unnamed.NoOpListener;
import unnamed.NoThumbnailException;
import unnamed.OfflineChecker;
import unnamed.Optional;
import unnamed.PresentOptional;
import unnamed.DriveApplication2;
import unnamed.RateLimiter;
import unnamed.ReadonlyDocumentEntry;
import unnamed.ReferenceCounted;
import unnamed.ReleaseRunnable;
import unnamed.DocumentEditor;
import unnamed.SpecImpressionContributor;
import unnamed.ContentUriResolver;

import unnamed.StreamingControlImpl;
import unnamed.RealtimeStopwatch;
import unnamed.ThumbnailFetchHelper;
import unnamed.ThumbnailFetchSpecs;
import unnamed.ThumbnailUrlMatcher;
import unnamed.TokenSourceFunction;
import unnamed.TrackerEvent;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerSession;
import unnamed.UpdateFileInfoRunnable;
import unnamed.VideoSubtitleFetcher;
import unnamed.OfficeMimeTypes;
import unnamed.IntentFactory;
import unnamed.TrackerEventBuilder;

public class DriveFileInfoSource extends FileInfoSource.Stub implements Parcelable, ProjectorClientService.Disconnectable,
        ProjectorClientService.ContextAware {
    /**
     * When this feature is enabled, buildFileInfo attaches a StreamingControlImpl. That also needs
     * ASYNC_DOWNLOAD enabled and the file must not be download restricted.
     */
    private static SimpleFeature streamingFlag = FeatureConditions.flagOrExperimental("projector.streaming");
    /**
     * Chooses the action wiring in buildFileInfo: a unified actions menu intent when enabled,
     * otherwise a details-screen intent with every action bit initially enabled.
     */
    private static SimpleFeature unifiedActionsFlag = FeatureConditions.flagOrExperimental("projector.unified_actions");

    /**
     * Integer flag reader under the key "projector.infosource.lazy_filtering_items", with 100 as
     * its default value.
     */
    public static final Flags.FlagReader<Integer> lazyFilteringLimit = Flags.intFlag("projector.infosource" +
            ".lazy_filtering_items", 100).asReader();

    /**
     * Gates the local edit URI: putEditUri stores FileProperty.localEditUri only while this
     * feature is enabled.
     */
    private static SimpleFeature editActionFlag = FeatureConditions.flagOrExperimental("projector.edit_action");
    /**
     * A 1x1 size passed to ThumbnailFetchSpecs.forEntry in fetchFileInfo when building the
     * thumbnail spec for a cursor position.
     */
    public static final Dimension unitDimension = new Dimension(1, 1);

    /**
     * Exactly one of this field and entrySpec is non-null. The constructor enforces that, and
     * writeToParcel writes both so the creator can rebuild the same pair.
     */
    public final DocListQuery docListQuery;
    public final EntrySpec entrySpec;

    /**
     * Pool that runs every request, the preparation query and the release task. It is set in the
     * constructor and is not shut down anywhere in this class.
     */
    private ExecutorService executor;

    /**
     * Written once by prepareProjector and read from pool threads, hence volatile. fetchFileInfo
     * also locks on this future to serialize cursor moves. A non-null value makes onDisconnect
     * schedule a ReleaseRunnable.
     */
    public volatile Future<FilteredEntryIterator> pendingPreparation;

    /**
     * Filled by injectFileInfoSource inside prepareProjector; a fresh or unparcelled instance has
     * null here until it is prepared.
     */
    @Inject
    public Context context;
    @Inject
    public FeatureChecker featureFlags;
    @Inject
    public DefaultEntryActionPolicy downloadPolicy;
    @Inject
    public DriveFactory accountHelper;
    @Inject
    public EntryRepository<EntrySpec> entryCache;
    @Inject
    public DocumentModule2 dataSource;
    @Inject
    public EntryRepository<EntrySpec> entryLoader;
    @Inject
    public ThumbnailFetchHelper previewUrlBuilder;
    /**
     * Despite its name, this field is an AuthSession.
     */
    @Inject
    public AuthSession mimeTypeHelper;
    @Inject
    public VideoUrlFetcher videoUrlFetcher;
    @Inject
    public VideoSubtitleFetcher subtitleUrlFetcher;
    @Inject
    public ContentUriResolver documentUriBuilder;
    @Inject
    public OfflineChecker localContentChecker;
    @Inject
    public IntentFactory intentFactory;
    @Inject
    public PackageInstallChecker offlineManager;
    @Inject
    public TrashOptionManager featureGate;
    /**
     * Acquired before every Drive API file fetch in fetchFile, including the retry. An
     * interruption while waiting is swallowed and the call goes ahead.
     */
    @Inject
    public RateLimiter throttler;
    @Inject
    public StreamingControlImpl.Dependencies streamingConfig;
    @Inject
    public Connectivity connectivity;
    @Inject
    public FlagStore clientTracker;

    /**
     * One Drive request client per account, built by FileInfoFunction on first use. fetchFile
     * evicts an account's entry after a 401 so the retry builds a new client.
     */
    private LoadingCache<AccountId, DriveRequestFactory> fileCache;

    /**
     * One TokenSource per account, loaded by TokenSourceFunction. It authenticates preview,
     * export, subtitle and media URIs handed to the viewer.
     */
    private LoadingCache<AccountId, TokenSource> tokenSourceCache;

    /**
     * References held for the lifetime of a connection. onDisconnect closes and clears them while
     * holding the list's own monitor.
     */
    private List<ReferenceCounted<?>> closeables;

    /**
     * Rebuilds an instance from the parcel written by writeToParcel; the result is unprepared and
     * must be prepared before use.
     */
    public static final Parcelable.Creator<DriveFileInfoSource> CREATOR = new DriveFileInfoSourceCreator();

    /**
     * Builds the two caches and the thread pool, then checks the query/spec pair. An
     * IllegalArgumentException is thrown when both are null or both are set, after the caches have
     * been created.
     */
    public DriveFileInfoSource(DocListQuery query, EntrySpec entrySpec) {
        // The file-client cache starts at capacity 2 with concurrency level 2. The token cache
        // below uses level 1, which allows fewer concurrent writers.
        CacheBuilder fileCacheBuilder = new CacheBuilder().initialCapacity(2).concurrencyLevel(2);
        FileInfoFunction fileLoader = new FileInfoFunction(this);
        fileCacheBuilder.checkWeightWithWeigher();
        fileCache = new LocalCache.LocalLoadingCache<>(fileCacheBuilder, fileLoader);
        CacheBuilder tokenCacheBuilder = new CacheBuilder().initialCapacity(2).concurrencyLevel(1);
        TokenSourceFunction tokenLoader = new TokenSourceFunction(this);
        tokenCacheBuilder.checkWeightWithWeigher();
        tokenSourceCache = new LocalCache.LocalLoadingCache<>(tokenCacheBuilder, tokenLoader);
        closeables = new ArrayList<>();

        // Exactly one of query and entry spec must be given.
        boolean queryIsNull = false;
        if ((query == null)) {
            queryIsNull = true;
        }
        boolean entrySpecIsNull = false;
        if ((entrySpec == null)) {
            entrySpecIsNull = true;
        }
        if (entrySpecIsNull == queryIsNull) {
            throw new IllegalArgumentException();
        }
        this.docListQuery = query;
        this.entrySpec = entrySpec;

        // Eight core threads with a 30000 ms keep-alive. Because allowCoreThreadTimeOut is on,
        // even core threads exit after 30 seconds idle, so an unused source holds no threads.
        ScheduledThreadPoolExecutor wrapped = new ScheduledThreadPoolExecutor(8, new NamedThreadFactory
                ("DriveFileInfoSource", 5));
        wrapped.setKeepAliveTime(30000L, TimeUnit.MILLISECONDS);
        wrapped.allowCoreThreadTimeOut(true);
        // The executor is used through the listening decorator unless the pool already implements
        // ListeningExecutor, so submit returns futures from the decorator.
        if (wrapped instanceof ListeningExecutor) {
            executor = (ExecutorService) wrapped;
        } else {
            executor = new MoreExecutors.ScheduledListeningDecorator(wrapped);
        }
    }

    /**
     * Blocks for at most 5 seconds on the preparation future. Interruption, a failed query and a
     * timeout are each rethrown as an unchecked RuntimeException. launchProjector lets it escape
     * after its finally block, while fetchFileInfo catches it and returns null.
     */
    public static FilteredEntryIterator awaitResult(Future<FilteredEntryIterator> pending) {
        try {
            return pending.get(5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (TimeoutException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a token-bearing thumbnail URI of the given size for the spec's account, or null. A
     * NoThumbnailException gives null silently. Any other failure, including a null spec causing a
     * NullPointerException on spec.accountId, is logged as a warning and also gives null. Callers
     * ask for 400x400 previews and 2560x2560 conversion images.
     */
    private final AuthenticatedUri buildPreviewUri(ResourceSpec spec, int width, int height) {
        AuthenticatedUri uri;

        Dimension size = new Dimension(width, height);
        try {
            TokenSource tokenSource = tokenSourceCache.get(spec.accountId);
            uri = new AuthenticatedUri(previewUrlBuilder.getThumbnailUri(spec, size, false, true), tokenSource);
        } catch (NoThumbnailException e) {
            uri = null;
        } catch (Exception e) {
            String msg = String.valueOf(e);
            String message = new StringBuilder(30 + String.valueOf(msg).length()).append("Error fetching preview image. ")
                    .append(msg).toString();
            // Warnings are written only when LogConfig.level is 5 or lower, which is the value of
            // Android's Log.WARN. The same gate appears throughout this class.
            if (5 >= LogConfig.level)
                Log.w("DriveFileInfoSource", message);
            uri = null;
        }
        return uri;
    }

    /**
     * Fetches Drive file metadata, trying at most twice when retry is true. Example: the first
     * execute throws an IOException, so retry becomes false and the loop repeats. If the second
     * attempt also throws, a warning is logged and null is returned. An ExecutionException from
     * building the client is retried the same way.
     */
    private final File fetchFile(ResourceSpec spec, boolean retry) {
        while (true) {
            try {
                throttler.acquire();
            } catch (InterruptedException ignored) {

            }

            File file;
            try {
                DriveRequestFactory client;
                client = fileCache.get(spec.accountId);
                file = client.getFile(spec.resourceId).execute();
            } catch (IOException | ExecutionException e) {
                if (retry) {
                    // A rejected authorization drops the cached client before the single retry.
                    if (e instanceof ApiException && ((ApiException) e).statusCode == 401) {
                        fileCache.invalidate(spec.accountId);
                    }
                    // Clearing the flag before continuing is what limits the loop to one retry;
                    // without it, a persistent failure would spin forever.
                    retry = false;
                    continue;
                }
                if (5 >= LogConfig.level)
                    Log.w("DriveFileInfoSource", String.format(Locale.US,
                            "Problem fetching file from Drive API"));
                file = null;
            }
            return file;
        }
    }

    @Override
    public final void requestFileInfoByName(String key, FileInfoSource.Listener callback, FileProperty<?>... columns) {
        RealtimeStopwatch.CallbackBuilder timing = new RealtimeStopwatch.CallbackBuilder();
        executor.execute(new UpdateFileInfoRunnable(this, timing, key, columns, callback));
    }

    @Override
    public final void requestFileInfo(int position, FileInfoSource.Listener callback) {
        RealtimeStopwatch.CallbackBuilder timing = new RealtimeStopwatch.CallbackBuilder();
        executor.execute(new FileInfoRequestRunnable(this, timing, position, callback));
    }

    /**
     * Placeholder record for an entry that no longer exists, named "No file" with a generic binary
     * mime type. Version 0 and an actions mask of 0 enable nothing, and the flags mask holds only
     * DELETED.
     */
    public static FileRecord createDeletedFileInfo(String key) {
        FileRecord fileInfo = new FileRecord(key, "No file", "application/octet-stream");
        fileInfo.put(FileProperty.version, Long.valueOf(0L));
        fileInfo.put(FileProperty.actionsEnabled, Long.valueOf(0L));
        FileFlagType.BitFlag[] deletedFlag = new FileFlagType.BitFlag[1];
        deletedFlag[0] = FileFlag.DELETED;
        fileInfo.put(FileProperty.fileFlags, Long.valueOf(FileFlagType.toMask(deletedFlag)));
        return fileInfo;
    }

    /**
     * One-shot preparation: a second call throws "Already prepared", so launchProjector and
     * attachContext cannot both prepare the same instance. It also throws when no application
     * component holder is registered. It then injects this object's fields and submits the entry
     * query, returning the future it stored.
     */
    private final Future<FilteredEntryIterator> prepareProjector(Context context, EntrySpec entrySpec) {
        boolean valid;
        if (pendingPreparation == null) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid == false) {
            throw new IllegalStateException(String.valueOf("Already prepared"));
        }

        valid = true;
        if (ApplicationComponentHolder.instance == null) {
            valid = false;
        }
        if (valid == false) {
            throw new IllegalStateException();
        }
        ((DriveApplication2.ApplicationComponent) ApplicationComponentHolder.instance.getSingletonComponent(
                context.getApplicationContext())).injectFileInfoSource(this);

        // Builds a summary of four feature states, for example "{streaming:on, async-d:off,
        // uas:on, edit:off}". It needs featureFlags, so it must follow the injection above.
        StringBuilder flagsToStringBuilder = new StringBuilder("{");
        flagsToStringBuilder.append("streaming:");
        if (featureFlags.isEnabled(streamingFlag)) {
            flagsToStringBuilder.append("on");
        } else {
            flagsToStringBuilder.append("off");
        }
        flagsToStringBuilder.append(", async-d:");
        if (featureFlags.isEnabled(CommonFeature.ASYNC_DOWNLOAD)) {
            flagsToStringBuilder.append("on");
        } else {
            flagsToStringBuilder.append("off");
        }
        flagsToStringBuilder.append(", uas:");
        if (featureFlags.isEnabled(unifiedActionsFlag)) {
            flagsToStringBuilder.append("on");
        } else {
            flagsToStringBuilder.append("off");
        }
        flagsToStringBuilder.append(", edit:");
        if (featureFlags.isEnabled(editActionFlag)) {
            flagsToStringBuilder.append("on");
        } else {
            flagsToStringBuilder.append("off");
        }
        flagsToStringBuilder.append("}");
        String flagsToString = String.valueOf(flagsToStringBuilder);
        new StringBuilder(17 + String.valueOf(flagsToString).length()).append("Projector flags: ").append(flagsToString);
        // The query callable receives this source and the entry spec argument; attachContext
        // passes null there, while launchProjector passes the tapped document's spec.
        pendingPreparation = executor.submit(new EntryQueryCallable(this, entrySpec));
        return pendingPreparation;
    }

    /**
     * Fills the record's remote display URI and headers for a video stream and returns an absent
     * Optional on success. On failure it returns the error code: the exception's own code for
     * VideoErrorException, UNKNOWN for anything else. In both failure cases an error message is
     * stored in the record.
     */
    private final Optional<VideoUrlFetcher.VideoErrorCode> resolveVideoUrl(ResourceSpec spec, FileRecord
            fileInfo, Context context, RealtimeStopwatch.CallbackBuilder timing) {
        Optional code;
        try {
            // Timing entries have the form "label:elapsed; ", where elapsed is the current
            // elapsedRealtime minus the stopwatch start. Example: a start at 1000 ms and a current
            // time of 1250 ms append "Preparing video URL:250; ".
            StringBuffer buffer = timing.log.append("Preparing video URL").append(":");
            RealtimeStopwatch stopwatch = timing.timer;
            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
            VideoUrlFetcher.StreamResult stream = videoUrlFetcher.fetchStream(spec);
            Uri uri = Uri.parse(stream.url);
            buffer = timing.log.append("Prepared video URL").append(":");
            stopwatch = timing.timer;
            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
            // The stream URI carries TokenSource.NULL_SOURCE, and the request headers from the
            // stream result are stored alongside it in remoteDisplayHeaders.
            AuthenticatedUri mediaUri = new AuthenticatedUri(uri, TokenSource.NULL_SOURCE);
            fileInfo.put(FileProperty.remoteDisplayUri, mediaUri);
            fileInfo.put(FileProperty.remoteDisplayHeaders, stream.requestHeaders);
            code = Absent.INSTANCE;
        } catch (VideoUrlFetcher.VideoErrorException e) {
            VideoUrlFetcher.VideoErrorCode errorCode = e.errorCode;
            String str;
            // The message is picked by the enum's ordinal, so its declaration order matters.
            // Ordinals 0 and 2 get their own strings and every other code gets the third;
            // reordering the enum would swap the messages.
            switch (errorCode.ordinal()) {
                case 0:
                    str = context.getString(2131886276);
                    break;
                case 2:
                    str = context.getString(2131886277);
                    break;
                default:
                    str = context.getString(2131886275);
                    break;
            }

            fileInfo.put(FileProperty.errorMessage, str);
            // Only this typed-error path marks the message as offering no action; the generic
            // failure path below stores a message without that marker.
            fileInfo.put(FileProperty.errorNoAction, Boolean.valueOf(true));
            String codeName = errorCode.toString();
            StringBuffer buffer = timing.log.append(codeName).append(":");
            RealtimeStopwatch stopwatch = timing.timer;
            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

            Object[] logArgs = new Object[2];
            logArgs[0] = errorCode;
            logArgs[1] = spec.resourceId;

            if ((errorCode == null)) {
                throw new NullPointerException();
            }
            code = new PresentOptional(errorCode);
        } catch (Exception e) {
            String message = String.valueOf(e.toString());
            String errorTag;
            if (message.length() != 0) {
                errorTag = "Can't retrieve Video URL ".concat(message);
            } else {
                errorTag = new String("Can't retrieve Video URL ");
            }
            if (5 >= LogConfig.level)
                Log.w("DriveFileInfoSource", errorTag);

            String resourceId = String.valueOf(spec.resourceId);
            if (resourceId.length() != 0) {
                errorTag = "Can't retrieve Video URL for ".concat(resourceId);
            } else {
                errorTag = new String("Can't retrieve Video URL for ");
            }

            StringBuffer buffer = timing.log.append("Error preparing video URL").append(":");
            RealtimeStopwatch stopwatch = timing.timer;
            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
            NetworkInfo network = connectivity.connectivityManager.getActiveNetworkInfo();
            boolean connected = false;
            if (network != null && network.isConnected()) {
                connected = true;
            }
            if (!connected) {
                fileInfo.put(FileProperty.errorMessage, context.getString(2131886273));
            } else {
                fileInfo.put(FileProperty.errorMessage, context.getString(2131886274));
            }
            // Returning UNKNOWN rather than absent tells callers the URL is missing, while their
            // INSUFFICIENT_ACCESS check stays false.
            VideoUrlFetcher.VideoErrorCode unknown = VideoUrlFetcher.VideoErrorCode.UNKNOWN;
            if ((unknown == null)) {
                throw new NullPointerException();
            }
            code = new PresentOptional(unknown);
        }
        return code;
    }

    /**
     * Static entry point that opens the viewer on one document. It builds a temporary source from
     * the query, or from the document's entry spec when query is null, and prepares it. It then
     * locates the document in the filtered results, builds and starts the intent, and records the
     * open. The source is always disconnected in the finally block.
     */
    public static void launchProjector(Activity activity, Projector projector, ContentResolverHelper
            contentResolverHelper, EntryImpressions clock3, Tracker tracker, DocListQuery query, EntryFields document, int index,
                                       Intent eventInfo, long prepareTriggerMs, Collection<Projector.Experiment>
                                               experiments) {

        DriveFileInfoSource infoSource = query != null ? new DriveFileInfoSource(query, null) : new
                DriveFileInfoSource(null, document.getEntrySpec());

        try {
            // The wait can throw a RuntimeException after 5 seconds. It propagates to the caller,
            // but only after the finally block has disconnected the source.
            Future<FilteredEntryIterator> pending = infoSource.prepareProjector(activity, document.getEntrySpec());
            FilteredEntryIterator data = awaitResult(pending);
            // No results, or an empty filtered set, returns without launching anything; the
            // finally block still releases the source.
            if (data == null || data.getCount() == 0) {
                Object[] logArgs = {query, document};
                return;
            }

            int dataCount = data.getCount();
            int filterIndex = -1;

            // Search outwards from the requested index, preferring positions at or below it.
            for (int i = 0; i <= index || index + i + 1 < dataCount; ++i) {
                int low = index - i;
                if (low >= 0 && isEntryAt(data, document, low)) {
                    Object[] logArgs = new Object[2];
                    logArgs[0] = index;
                    logArgs[1] = low;
                    filterIndex = low;
                    break;
                }
                int high = index + i + 1;
                // The search continues past the low side's end at zero; the high side is checked
                // against the count.
                if (high < dataCount && isEntryAt(data, document, high)) {
                    Object[] logArgs = new Object[2];
                    logArgs[0] = index;
                    logArgs[1] = high;
                    if (5 >= LogConfig.level)
                        Log.w("DriveFileInfoSource", (String.format(Locale.US, "Filter position (weird) %d to %d", logArgs)));
                    filterIndex = high;
                    break;
                }
            }

            // When the document is not found anywhere, the viewer opens at position 0 instead of
            // failing.
            if (filterIndex == -1) {
                Object[] logArgs = {query, document};
                filterIndex = 0;
            }
            int count = data.getCount();
            Projector.Target2 target = projector.target;
            // The intent targets the viewer's package and carries the filtered count and the
            // current time. It is handed to the projector before the Launcher is built around the
            // same intent and source.
            Intent quickViewIntent = new Intent("android.intent.action.QUICK_VIEW");
            quickViewIntent.setPackage(target.packageName);
            quickViewIntent.putExtra("count", count);
            quickViewIntent.putExtra("triggerPreviewTimeMs", SystemClock.elapsedRealtime());
            projector.handleIntent(quickViewIntent, infoSource);
            Projector.Launcher launcher = projector.new Launcher(quickViewIntent, infoSource);
            EntrySpec entrySpec = document.getEntrySpec();
            // A partial record made only from the document's own fields and flagged
            // partialFirstFileInfo. When a resource spec exists and a preview can be built, it
            // includes a 400x400 preview URI. It travels as the "firstFile" bundle extra.
            FileItem firstFileInfo = null;

            if (entrySpec != null) {
                firstFileInfo = new FileRecord(entrySpec.getId(), document.getFileName(), document.getMimeType());
                firstFileInfo.put(FileProperty.partialFirstFileInfo, Boolean.valueOf(true));
                ResourceSpec resourceSpec = document.getResourceSpec();
                if (resourceSpec != null) {
                    AuthenticatedUri uri = infoSource.buildPreviewUri(resourceSpec, 400, 400);
                    if (uri != null) {
                        firstFileInfo.put(FileProperty.remotePreviewUri, uri);
                    }
                }
            }

            // The start index is set on both paths; only the presence of the partial first-file
            // bundle differs.
            if (firstFileInfo != null) {
                launcher.intent.putExtra("android.intent.extra.INDEX", filterIndex);
                launcher.intent.putExtra("firstFile", firstFileInfo.bundle);
            } else {
                launcher.intent.putExtra("android.intent.extra.INDEX", filterIndex);
            }

            if (eventInfo != null) {
                launcher.intent.putExtra("startupIntent", eventInfo);
            }

            launcher.intent.putExtra("triggerPreviewTimeMs", prepareTriggerMs);
            // The experiment collection is encoded as one long bitmask with FileFlagType.toMask
            // and sent as "enableExperiments".
            Projector.Experiment[] encodeExperiments = experiments.toArray(new Projector.Experiment[experiments.size()]);
            launcher.intent.putExtra("enableExperiments", FileFlagType.toMask(encodeExperiments));
            Object[] elapsedArgs = new Object[1];
            elapsedArgs[0] = Long.valueOf(SystemClock.elapsedRealtime() - prepareTriggerMs);

            // The source's identity is its decimal hash code.
            String projectorId = String.valueOf(launcher.client.hashCode());
            String projectorIntentStr;
            if (projectorId.length() != 0) {
                projectorIntentStr = "projector-id://".concat(projectorId);
            } else {
                projectorIntentStr = new String("projector-id://");
            }
            Uri projectorUri = Uri.parse(projectorIntentStr);
            launcher.intent.setData(projectorUri);
            String packageName = ((Context) activity).getPackageName();
            String callerPackage = String.valueOf(packageName);
            String packageUriStr;
            if (callerPackage.length() != 0) {
                packageUriStr = "android-app://".concat(callerPackage);
            } else {
                packageUriStr = new String("android-app://");
            }
            Uri callerUri = Uri.parse(packageUriStr);
            launcher.intent.putExtra("android.intent.extra.REFERRER", callerUri);
            Object[] logArgs = new Object[4];
            logArgs[0] = launcher.intent.getPackage();
            logArgs[1] = projectorUri;
            logArgs[2] = Projector.getIndex(launcher.intent);
            logArgs[3] = packageName;
            String.format("Intent to Projector @%s %s (@%d) from %s", logArgs);

            Intent projectorIntentObj = launcher.intent;
            // The current account id is forwarded from the launching activity's intent only when
            // that intent carries it.
            if (activity.getIntent().hasExtra("currentAccountId")) {
                projectorIntentObj.putExtra("currentAccountId", activity.getIntent().getStringExtra
                        ("currentAccountId"));
            }
            // The activity starts only when the target resolves for this intent, and
            // FLAG_ACTIVITY_CLEAR_TOP is added first.
            boolean canLaunch = projector.target.isAvailable(activity.getPackageManager(), projectorIntentObj);
            if (canLaunch) {
                projectorIntentObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(projectorIntentObj);
                new Projector.Marker();
            }

            // The open is recorded and the tracker event (impression code 785, view code 25) is
            // sent even when the target was unavailable and nothing was started.
            contentResolverHelper.recordOpen(entrySpec);
            TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
            eventBuilder.impressionCode = 785;
            eventBuilder.viewCode = 25;
            SpecImpressionContributor impressionContributor = new SpecImpressionContributor(clock3, document.getEntrySpec());
            TrackerEvent openTrackerEvent = eventBuilder.addModifier(impressionContributor)
                    .addModifier(new NoOpListener()).build();
            tracker.trackEventWithParams(TrackerSession.forAccount(document.getEntryAccountId(), Tracker.TrackerSessionType.UI), openTrackerEvent);
        } finally {
            // Always runs, including after the early return and after exceptions, so held
            // references are closed and a release is scheduled whenever preparation was submitted.
            infoSource.onDisconnect();
        }
    }

    /**
     * Returns true only when the iterator can move to the position and the entry spec there equals
     * the document's. An EntryUnavailableException leaves the spec null and gives false, while
     * other exception types propagate to the caller.
     */
    private static boolean isEntryAt(FilteredEntryIterator entryData, EntryFields entry, int position) {
        EntrySpec foundSpec = null;
        try {
            entryData.moveToFilteredPosition(position);
            foundSpec = entryData.getEntrySpec();
        } catch (EntryAccessor.EntryUnavailableException e) {

        }
        boolean equals = foundSpec != null && entry.getEntrySpec().equals(foundSpec);
        return equals;
    }

    /**
     * Returns the record for a filtered position, or null when the source was never prepared, the
     * cursor cannot reach the position, or any exception occurs. Every exception is caught and
     * logged with the position, including preparation timeouts and failures in buildFileInfo.
     */
    public final FileRecord fetchFileInfo(int position, RealtimeStopwatch.CallbackBuilder timing, FileProperty<?>... columns) {
        FileRecord fileInfo = null;
        EntryFields document = null;
        ThumbnailFetchSpec thumbnailSpec = null;
        try {
            if (pendingPreparation != null) {
                // Locking on the shared future serializes cursor moves, so one request's
                // moveToFilteredPosition cannot be interleaved with another request's read of the
                // spec and thumbnail data.
                synchronized (pendingPreparation) {
                    FilteredEntryIterator data = awaitResult(pendingPreparation);

                    try {
                        data.moveToFilteredPosition(position);
                        document = entryCache.getEntry(data.getEntrySpec());
                        thumbnailSpec = ThumbnailFetchSpecs.forEntry(data, unitDimension);
                    } catch (EntryAccessor.CursorPositionException e) {
                        if (5 >= LogConfig.level)
                            Log.w("DriveFileInfoSource", String.format(Locale.US,
                                    "Cursor doesn't know file @%d", position));
                    }
                }
            } else if (5 >= LogConfig.level) {
                Log.w("DriveFileInfoSource", String.format(Locale.US, "Fetch with no cursor @%d", position));
            }

            // The record is built outside the lock, so slow URL and network work does not block
            // other positions from reading the cursor.
            if (document != null && thumbnailSpec != null) {
                fileInfo = buildFileInfo(document, thumbnailSpec, timing, columns);
            }
        } catch (Exception e) {
            if (5 >= LogConfig.level)
                Log.w("DriveFileInfoSource", String.format(Locale.US, "Problem " +
                        "getting file @%d", position), e);
        }

        return fileInfo;
    }

    /**
     * Builds the full record for one entry. It first sets the version and the trash flag, then the
     * action mask and intent, and the preview URI. Next it picks display and download URIs through
     * a chain of cases, then adds values for requested special columns, streaming control and the
     * comment flag. When columns is non-empty, only those columns are copied into the returned
     * record.
     */
    public final FileRecord buildFileInfo(EntryFields document, ThumbnailFetchSpec thumbnailSpec, RealtimeStopwatch.CallbackBuilder timing, FileProperty<?>... columns) {
        ReadonlyDocumentEntry entry;
        ResourceSpec resourceSpec;
        EntrySpec entrySpec;
        String id;
        String fileName;
        String mimeType;
        Kind kind;
        FileRecord fileInfo;
        Uri intentUri = null;
        ContentKind contentKind = null;
        Intent intent = null;
        long baseFlags = 0L;
        long actions;
        long fileFlags;
        boolean isTrashed;
        boolean isFileDownloadingRestricted;
        boolean isVideo;
        boolean isAudio;
        boolean isOnline;
        boolean asHtml;
        boolean isGoogleApps;
        boolean isOffice;

        resourceSpec = document.getResourceSpec();
        entrySpec = document.getEntrySpec();
        // The entry is reloaded through entryLoader and cast to ReadonlyDocumentEntry. A
        // ClassCastException here reaches fetchFileInfo's catch and yields null.
        entry = (ReadonlyDocumentEntry) entryLoader.getEntry(entrySpec);

        id = entrySpec.getId();
        fileName = entry.getFileName();
        mimeType = entry.getMimeType();
        kind = entry.getKind();

        fileInfo = new FileRecord(id, fileName, mimeType);
        // Uses the metadata version when present, otherwise the plain version.
        fileInfo.put(FileProperty.version, (entry.getMetadataVersion() == null ? entry.getVersion() : entry
                .getMetadataVersion()));

        timing.appendFormat("Created FileInfo (%s)", fileName);
        isTrashed = document.isTrashed();
        // A trashed entry gets the IN_TRASH bit in the base flags, and EDIT is removed from the
        // action mask further down.
        if (isTrashed) {
            baseFlags |= FileFlagType.toMask(new FileFlagType.BitFlag[]{FileFlag.IN_TRASH});
            Object[] logArgs = new Object[1];
            logArgs[0] = fileName;
        }

        // Unified path: SHOW_MENU and EDIT are enabled, plus COMMENT when the comments feature is
        // on. The SHOW_MENU action opens UnifiedActionsActivity with the entry spec in the
        // "entrySpec.v2" extra.
        if (featureFlags.isEnabled(unifiedActionsFlag)) {
            actions = FileFlagType.toMask(new FileFlagType.BitFlag[]{FileAction.SHOW_MENU, FileAction.EDIT});
            if (featureFlags.isEnabled(CommonFeature.COMMENTS)) {
                actions |= FileFlagType.toMask(new FileFlagType.BitFlag[]{FileAction.COMMENT});
            }
            intent = new Intent(context, UnifiedActionsActivity.class);
            intent.putExtra("entrySpec.v2", document.getEntrySpec());
            fileInfo.put(FileProperty.fileActions(FileAction.SHOW_MENU), intent);
            Object[] logArgs = new Object[2];
            logArgs[0] = FileProperty.fileName.readValue(fileInfo.bundle);
            logArgs[1] = intent;
        } else {
            intentUri = documentUriBuilder.getUriForEntrySpec(document.getEntrySpec());
            Context detailContext = context;
            intent = new Intent();
            intent.setClass(detailContext, DetailActivity.class);
            intent.setData(intentUri);
            fileInfo.put(FileProperty.fileActions(FileAction.SHOW_DETAILS), intent);
            Object[] logArgs = new Object[2];
            logArgs[0] = FileProperty.fileName.readValue(fileInfo.bundle);
            logArgs[1] = intent;
            // All 64 bits set, so every action is enabled on the details path until the clears
            // below remove some.
            actions = -1L;
        }

        FileFlagType.BitFlag[] addToDriveAction = new FileFlagType.BitFlag[1];
        addToDriveAction[0] = FileAction.ADD_TO_DRIVE;
        // XOR with all ones is a bitwise NOT, so this clears only the ADD_TO_DRIVE bit and keeps
        // every other bit as it was; EDIT is cleared the same way for trashed entries.
        actions &= (0xFFFFFFFFFFFFFFFFL ^ FileFlagType.toMask(addToDriveAction));
        if (isTrashed) {
            actions &= (0xFFFFFFFFFFFFFFFFL ^ FileFlagType.toMask(new FileFlagType.BitFlag[]{FileAction.EDIT}));
        }
        fileInfo.put(FileProperty.actionsEnabled, Long.valueOf(actions));

        // Without a resource spec the token source stays null, and URIs built from it later carry
        // no token source.
        TokenSource tokenSource = null;
        if (resourceSpec != null) {
            tokenSource = tokenSourceCache.getUnchecked(resourceSpec.accountId);
        }

        if (resourceSpec != null) {
            AuthenticatedUri previewUri = buildPreviewUri(resourceSpec, 400, 400);
            if (previewUri != null) {
                fileInfo.put(FileProperty.remotePreviewUri, previewUri);
            }
            fileInfo.put(FileProperty.resourceId, resourceSpec.resourceId);
            StringBuffer buffer = timing.log.append("Added preview URI").append(":");
            RealtimeStopwatch stopwatch = timing.timer;
            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
        }

        // The value from downloadPolicy.canAddToFolder drives this branch. When true, only media
        // and download URIs are prepared, DOWNLOAD_RESTRICTED is set, and streaming is skipped
        // later.
        isFileDownloadingRestricted = this.downloadPolicy.canAddToFolder(entry);

        if (isFileDownloadingRestricted) {
            StringBuffer buffer = timing.log.append("Preparing Download restricted URL").append(":");
            RealtimeStopwatch stopwatch = timing.timer;
            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
            isVideo = Strings.isNullOrEmpty(mimeType) ? false : mimeType.startsWith("video/");
            if (isVideo) {
                Optional videoCode = resolveVideoUrl(resourceSpec, fileInfo, this.context, timing);
                // An INSUFFICIENT_ACCESS result is reported to the entry's editor copy through
                // onInsufficientAccess; other errors only leave the message in the record.
                if (videoCode.isPresent() && videoCode.get() == VideoUrlFetcher.VideoErrorCode.INSUFFICIENT_ACCESS) {
                    ((DocumentEditor) ((ReadonlyDocumentEntry) entryCache.getEntry(entrySpec)).copyEditor())
                            .onInsufficientAccess();
                }
            } else {
                // Audio means a mime type starting with "audio/" or exactly "application/ogg". For
                // example "audio/mpeg" and "application/ogg" match, while "video/ogg" was already
                // taken by the video branch.
                isAudio = (!Strings.isNullOrEmpty(mimeType)) && ((mimeType.startsWith("audio/")) || (mimeType.equals("application/ogg")));
                if (isAudio) {
                    String exportUrl = ExportLinkResolver.buildExportUrl(resourceSpec);
                    if (exportUrl != null) {
                        AuthenticatedUri mediaUri = new AuthenticatedUri(exportUrl, tokenSource);
                        fileInfo.put(FileProperty.remoteDisplayUri, mediaUri);
                        Object[] logArgs = new Object[3];
                        logArgs[0] = fileName;
                        logArgs[1] = mimeType;
                        logArgs[2] = mediaUri;
                    }
                } else {
                    String downloadPath = entry.getDownloadPath();
                    if (downloadPath != null) {
                        AuthenticatedUri mediaUri = new AuthenticatedUri(downloadPath, tokenSource);
                        fileInfo.put(FileProperty.remoteDisplayUri, mediaUri);
                    }
                    Object[] logArgs = new Object[3];
                    logArgs[0] = fileName;
                    logArgs[1] = mimeType;
                    logArgs[2] = downloadPath;
                }
            }

            fileFlags = baseFlags | FileFlagType.toMask(new FileFlagType.BitFlag[]{FileFlag.DOWNLOAD_RESTRICTED});
        } else {
            // Documents are shown as HTML when offline, spreadsheets always.
            if (Kind.DOCUMENT.equals(kind)) {
                if (Kind.DOCUMENT.equals(kind)) {
                    NetworkInfo networkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
                    isOnline = (networkInfo != null) && (networkInfo.isConnected());
                } else {
                    isOnline = Kind.PRESENTATION.equals(kind);
                }

                // Example: a DOCUMENT with an active connection is online and not HTML. A
                // PRESENTATION falls to the spreadsheet test and is not HTML either.
                asHtml = !isOnline;
            } else {
                asHtml = Kind.SPREADSHEET.equals(kind);
            }

            if (asHtml) {
                StringBuffer buffer = timing.log.append("Preparing Gdoc as HTML").append(":");
                RealtimeStopwatch stopwatch = timing.timer;
                buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

                // HTML path: the content URI becomes the local display URI, or when it is null an
                // error message is stored instead. The same lookup also fills the local download
                // URI, and open-with actions are added.
                intentUri = documentUriBuilder.getUriForEntrySpec(entrySpec);
                if (intentUri != null) {
                    fileInfo.put(FileProperty.localDisplayUri, intentUri);
                } else {
                    fileInfo.put(FileProperty.errorMessage, this.context.getString(2131886273));
                }

                Uri webUri = documentUriBuilder.getUriForEntrySpec(entrySpec);
                fileInfo.put(FileProperty.localDownloadUri, webUri);
                addOpenWithActions(document, fileInfo);
                Object[] logArgs = new Object[4];
                logArgs[0] = fileName;
                logArgs[1] = kind;
                logArgs[2] = intentUri;
                logArgs[3] = webUri;
                fileFlags = baseFlags;
            } else {
                // Reached for connected documents, presentations and everything else that is not
                // HTML. Connected DOCUMENT entries and every PRESENTATION take the PDF path with a
                // local display URI.
                if (Kind.DOCUMENT.equals(kind)) {
                    NetworkInfo networkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
                    isOnline = (networkInfo != null) && (networkInfo.isConnected());
                } else {
                    isOnline = Kind.PRESENTATION.equals(kind);
                }

                if (isOnline) {
                    StringBuffer buffer = timing.log.append("Preparing Gdoc as PDF").append(":");
                    RealtimeStopwatch stopwatch = timing.timer;
                    buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

                    intentUri = documentUriBuilder.getUriForEntrySpec(entrySpec);

                    fileInfo.put(FileProperty.localDisplayUri, intentUri);
                    addOpenWithActions(document, fileInfo);
                    Object[] logArgs = new Object[3];
                    logArgs[0] = fileName;
                    logArgs[1] = kind;
                    logArgs[2] = intentUri;
                    fileFlags = baseFlags;
                } else {
                    boolean isNullOrEmpty = Strings.isNullOrEmpty(mimeType);

                    // A Google Apps mime type that is neither HTML nor online gets only a VIEW
                    // intent on its download path, and only when that path exists.
                    isGoogleApps = isNullOrEmpty ? false : mimeType.startsWith("application/vnd.google-apps");
                    if (isGoogleApps) {
                        StringBuffer buffer = timing.log.append("Preparing Gdoc no URL").append(":");
                        RealtimeStopwatch stopwatch = timing.timer;
                        buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

                        intent = new Intent("android.intent.action.VIEW");
                        String downloadPath = entry.getDownloadPath();
                        if (downloadPath != null) {
                            intent.setData(Uri.parse(entry.getDownloadPath()));
                            fileInfo.put(FileProperty.fileActions(FileAction.OPEN_WITH), intent);
                        }
                        Object[] logArgs = new Object[3];
                        logArgs[0] = fileName;
                        logArgs[1] = kind;
                        logArgs[2] = downloadPath;
                        fileFlags = baseFlags;
                    } else {
                        // Case order below: Office documents, then content available offline, then
                        // video, then audio, then any other file with a remote export URL.
                        isOffice = OfficeMimeTypes.isOfficeDocument(mimeType);
                        if (isOffice) {
                            StringBuffer buffer = timing.log.append("Preparing Office URL").append(":");
                            RealtimeStopwatch stopwatch = timing.timer;
                            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append
                                    ("; ");

                            putAuthenticatedUri(fileInfo, FileProperty.remoteDisplayUri, resourceSpec);
                            Uri officeUri = documentUriBuilder.getUriForEntrySpec(entrySpec);
                            fileInfo.put(FileProperty.localDownloadUri, officeUri);
                            // An edit URI is offered only when downloadPolicy.canRemove allows it,
                            // the edit feature is on and the URI is non-null.
                            putEditUri(this.downloadPolicy.canRemove(entry), fileInfo, officeUri);
                            Object[] logArgs = new Object[5];
                            logArgs[0] = fileName;
                            logArgs[1] = kind;
                            logArgs[2] = fileInfo;
                            logArgs[3] = officeUri;
                            logArgs[4] = officeUri;
                            fileFlags = baseFlags;
                        } else if (this.localContentChecker.isAvailableOffline(entry, ContentKind.DEFAULT)) {
                            StringBuffer buffer = timing.log.append("Preparing Local content URL").append(":");
                            RealtimeStopwatch stopwatch = timing.timer;
                            buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append
                                    ("; ");

                            intentUri = this.documentUriBuilder.getUriForEntrySpec(entrySpec);
                            fileInfo.put(FileProperty.localDisplayUri, intentUri);
                            putEditUri(this.downloadPolicy.canRemove(entry), fileInfo, intentUri);
                            Object[] logArgs = new Object[3];
                            logArgs[0] = fileName;
                            logArgs[1] = mimeType;
                            logArgs[2] = intentUri;
                            putAuthenticatedUri(fileInfo, FileProperty.remoteDisplayUri, resourceSpec);
                            fileFlags = baseFlags;
                        } else {
                            isVideo = Strings.isNullOrEmpty(mimeType) ? false : mimeType.startsWith("video/");
                            if (isVideo) {
                                StringBuffer buffer = timing.log.append("Preparing Video URL").append
                                        (":");
                                RealtimeStopwatch stopwatch = timing.timer;
                                buffer.append(SystemClock.elapsedRealtime() - stopwatch
                                        .startTime).append("; ");
                                Optional videoCode = resolveVideoUrl(resourceSpec, fileInfo, this.context, timing);
                                if (videoCode.isPresent() && (videoCode.get() == VideoUrlFetcher.VideoErrorCode
                                        .INSUFFICIENT_ACCESS)) {
                                    ((DocumentEditor) ((ReadonlyDocumentEntry) entryCache.getEntry(entrySpec))
                                            .copyEditor()).onInsufficientAccess();
                                }
                                Object[] logArgs = new Object[2];
                                logArgs[0] = fileName;
                                logArgs[1] = mimeType;
                                fileFlags = baseFlags;
                            } else {
                                isAudio = (!Strings.isNullOrEmpty(mimeType)) && ((mimeType.startsWith("audio/")) || (mimeType.equals("application/ogg")));

                                if (isAudio) {
                                    StringBuffer buffer = timing.log.append("Preparing Audio remote URL").append(":");
                                    RealtimeStopwatch stopwatch = timing.timer;
                                    buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

                                    String exportUrl = ExportLinkResolver.buildExportUrl(resourceSpec);
                                    if (exportUrl != null) {
                                        AuthenticatedUri mediaUri = new AuthenticatedUri(exportUrl, tokenSource);
                                        fileInfo.put(FileProperty.remoteDisplayUri, mediaUri);
                                        Object[] logArgs = new Object[3];
                                        logArgs[0] = fileName;
                                        logArgs[1] = mimeType;
                                        logArgs[2] = mediaUri;
                                    }
                                    fileFlags = baseFlags;
                                } else {
                                    StringBuffer buffer = timing.log.append("Preparing Remote URL").append(":");
                                    RealtimeStopwatch stopwatch = timing.timer;
                                    buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

                                    // Any other file gets a possible edit URI from the local
                                    // content URI and a token-bearing export URL as its remote
                                    // display URI.
                                    intentUri = documentUriBuilder.getUriForEntrySpec(entrySpec);
                                    boolean canRemove = this.downloadPolicy.canRemove(entry);
                                    putEditUri(canRemove, fileInfo, intentUri);
                                    String exportUrl;
                                    exportUrl = ExportLinkResolver.buildExportUrl(resourceSpec);
                                    if (exportUrl != null) {
                                        AuthenticatedUri mediaUri = new AuthenticatedUri(exportUrl, tokenSource);
                                        fileInfo.put(FileProperty.remoteDisplayUri, mediaUri);
                                        Object[] logArgs = new Object[3];
                                        logArgs[0] = fileName;
                                        logArgs[1] = mimeType;
                                        logArgs[2] = mediaUri;
                                    }
                                    fileFlags = baseFlags;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The steps below add values that the caller asked for through columns, on top of the base
        // record.
        StringBuffer buffer = timing.log.append("Added URI").append(":");
        RealtimeStopwatch stopwatch = timing.timer;
        buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
        FileProperty mediaColumn;
        boolean canComment;

        for (FileProperty<?> column : columns) {
            // Conversion columns receive a 2560x2560 preview URI; with no resource spec,
            // buildPreviewUri catches the failure and stores null.
            if ((column instanceof FileProperty.MimeDescriptor)) {
                FileProperty.MimeDescriptor requestSource = (FileProperty.MimeDescriptor) column;
                AuthenticatedUri convertedUri = buildPreviewUri(resourceSpec, 2560, 2560);
                fileInfo.put(requestSource, convertedUri);
                buffer = timing.log.append("Added conversion URI").append(":");
                stopwatch = timing.timer;
                buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
            } else {
                if (column == FileProperty.videoSubtitlesUri) {
                    isVideo = Strings.isNullOrEmpty(mimeType) ? false : mimeType.startsWith("video/");
                    if (isVideo) {
                        String driveVideoId = null;
                        mediaColumn = FileProperty.remoteDisplayUri;
                        if (mediaColumn == null) {
                            throw new NullPointerException();
                        }
                        AuthenticatedUri mediaUri = (AuthenticatedUri) mediaColumn.readValue(fileInfo.bundle);
                        // Subtitles need a remote display URI with an "id" query parameter; for
                        // example ...?id=abc gives "abc". The track is requested in the device's
                        // default language and typed as text/vtt.
                        if ((mediaUri != null) && ((driveVideoId = mediaUri.uri.getQueryParameter("id")) != null)) {
                            Uri trackUri = this.subtitleUrlFetcher.getTrackUrl(resourceSpec, driveVideoId, Locale.getDefault().getLanguage());
                            if (trackUri != null) {
                                fileInfo.put(FileProperty.videoSubtitlesUri, new AuthenticatedUri(trackUri, tokenSource));
                                fileInfo.put(FileProperty.videoSubtitlesType, "text/vtt");
                            }
                        }
                        buffer = timing.log.append("Added subtitles URI").append(":");
                        stopwatch = timing.timer;
                        buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
                    }
                } else {
                    if (column == FileProperty.remoteCastUri) {
                        isVideo = Strings.isNullOrEmpty(mimeType) ? false : mimeType.startsWith("video/");
                        if (isVideo) {
                            // A video's cast URI is its fresh stream URL. Failures are logged at
                            // error level (6, Android's Log.ERROR) and leave the column unset.
                            if (resourceSpec != null) {
                                try {
                                    VideoUrlFetcher.StreamResult stream = this.videoUrlFetcher.fetchStream(resourceSpec);
                                    Uri streamUri = Uri.parse(stream.url);
                                    fileInfo.put(FileProperty.remoteCastUri, new AuthenticatedUri(streamUri, TokenSource.NULL_SOURCE));
                                    fileInfo.put(FileProperty.remoteDisplayHeaders, stream.requestHeaders);
                                } catch (Exception e) {
                                    if (6 >= LogConfig.level) {
                                        Log.e("DriveFileInfoSource", "Error constructing REMOTE_CAST_URI", e);
                                    }
                                }
                            }
                        } else {
                            if (resourceSpec != null) {
                                // Non-video files cast a resized thumbnail; fetchFile is allowed
                                // one retry and returns null on failure.
                                File file = fetchFile(resourceSpec, true);
                                String thumbnailLink;
                                ThumbnailUrlMatcher thumbnailMatcher;
                                Uri castUri;
                                if ((file != null) && ((thumbnailLink = file.thumbnailLink) != null)
                                        && (thumbnailMatcher = new ThumbnailUrlMatcher(thumbnailLink)).matcher.matches()) {
                                    if (!thumbnailMatcher.matcher.matches()) {
                                        throw new IllegalStateException(String.valueOf("Only Fife content URLs are supported."));
                                    }
                                    String url = thumbnailMatcher.matcher.group();
                                    String options = thumbnailMatcher.matcher.group(1);
                                    String sizedUrl;
                                    // Request the image at 1600px instead of the thumbnail size.
                                    if (options.contains("s")) {
                                        // The first "s" followed by 1 to 4 digits is replaced with
                                        // s1600, so options "s220-c" become "s1600-c". If an "s"
                                        // appears but no digits follow it, the options are
                                        // unchanged. The match text before group 1 is then
                                        // prefixed to them.
                                        String resizedOptions = options.replaceFirst("s(\\d){1,4}", new StringBuilder(12).append("s1600").toString());
                                        String prefix = String.valueOf(url.substring(0, thumbnailMatcher.matcher.start(1)));
                                        String suffix = String.valueOf(resizedOptions);
                                        if (suffix.length() != 0) {
                                            sizedUrl = prefix.concat(suffix);
                                        } else {
                                            sizedUrl = new String(prefix);
                                        }
                                    } else {
                                        // Options without any "s" get "-s1600" appended to the
                                        // whole matched URL.
                                        sizedUrl = new StringBuilder(13 + String.valueOf(url).length()).append(url).append("-s1600").toString();
                                    }
                                    castUri = Uri.parse(sizedUrl);
                                } else {
                                    // With no file, no thumbnail link or no pattern match, a null
                                    // URI is still wrapped and stored as the cast value.
                                    castUri = null;
                                }
                                fileInfo.put(FileProperty.remoteCastUri, new AuthenticatedUri(castUri, TokenSource.NULL_SOURCE));
                                Object[] logArgs = new Object[3];
                                logArgs[0] = fileName;
                                logArgs[1] = mimeType;
                                logArgs[2] = castUri;
                                buffer = timing.log.append("Added other cast URI").append(":");
                                stopwatch = timing.timer;
                                buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
                            }
                        }
                    }
                }
            }
        }

        // Streaming is attached only for unrestricted files that are neither audio nor video and
        // only with both features on. It uses PDF content for connected documents and
        // presentations, otherwise DEFAULT content.
        if ((!isFileDownloadingRestricted) && (featureFlags.isEnabled(streamingFlag)) && (featureFlags.isEnabled(CommonFeature.ASYNC_DOWNLOAD))) {
            isAudio = (!Strings.isNullOrEmpty(mimeType)) && ((mimeType.startsWith("audio/")) || (mimeType.equals("application/ogg")));
            if (isAudio == false) {
                isVideo = Strings.isNullOrEmpty(mimeType) ? false : mimeType.startsWith("video/");
                if (isVideo == false) {
                    if (Kind.DOCUMENT.equals(kind)) {
                        NetworkInfo networkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
                        isOnline = (networkInfo != null) && (networkInfo.isConnected());
                    } else {
                        isOnline = Kind.PRESENTATION.equals(kind);
                    }
                    contentKind = isOnline ? ContentKind.PDF : ContentKind.DEFAULT;
                    StreamingControlImpl.Dependencies dependencies = this.streamingConfig;
                    StreamingControlImpl streamingControl = new StreamingControlImpl(dependencies.contentManager, dependencies.cacheChecker, dependencies.streamSource, thumbnailSpec, entry, contentKind, dependencies.controllerFactory, dependencies.downloader);

                    fileInfo.put(FileProperty.streaming, streamingControl);
                    buffer = timing.log.append("Added streaming").append(":");
                    stopwatch = timing.timer;
                    buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
                }
            }
        }
        // CAN_COMMENT follows getStarred when it is non-null, otherwise isFolder. A null document
        // gives false.
        if ((document != null) && (document.getStarred() != null)) {
            canComment = document.getStarred();
        } else if (document == null) {
            canComment = false;
        } else {
            canComment = document.isFolder();
        }
        if (canComment) {
            fileFlags |= FileFlagType.toMask(new FileFlagType.BitFlag[]{FileFlag.CAN_COMMENT});
        }
        fileInfo.put(FileProperty.fileFlags, Long.valueOf(fileFlags));

        buffer = timing.log.append("Finished FileInfo").append(":");
        stopwatch = timing.timer;
        buffer.append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");

        FileRecord result;
        if (columns.length != 0) {
            // Only the requested columns are returned.
            FileRecord trimmedFileInfo = new FileRecord(id, fileName, mimeType);
            for (FileProperty column : columns) {
                if (column == null) {
                    throw new NullPointerException();
                }
                trimmedFileInfo.put(column, column.readValue(fileInfo.bundle));
            }
            result = trimmedFileInfo;
        } else {
            result = fileInfo;
        }
        return result;
    }

    /**
     * Adds OPEN_WITH and EDIT actions, both using the same intent, when an app is configured for
     * the mime type or an install is pending. A trashed entry gets nothing unless trash is enabled
     * and the entry is not shared with the user. When both hold, the intent is wrapped with a
     * SelectionItem for that entry.
     */
    private final void addOpenWithActions(EntryFields document, FileRecord fileInfo) {
        PackageInstallChecker offlineManager = this.offlineManager;
        String mimeType = document.getMimeType();
        boolean isInstalled = offlineManager.docInfo.getAppConfig(mimeType).packageName != null;
        boolean shouldAddInstalledApps;
        if (isInstalled) {
            shouldAddInstalledApps = true;
        } else {
            shouldAddInstalledApps = offlineManager.isInstallPending(mimeType);
        }
        if (!shouldAddInstalledApps) {
            Object[] logArgs = new Object[1];
            logArgs[0] = FileProperty.fileName.readValue(fileInfo.bundle);
            return;
        }
        Intent intent = this.intentFactory.createIntent(document);

        if (document.isTrashed()) {
            if (!this.featureGate.trashEnabled || document.isSharedWithMe()) {
                return;
            }
            intent = IntentFactory.createIntent(this.context, new SelectionItem(document.getEntrySpec(), document.isDownloaded(), true), document.getEntryAccountId(), intent);
        }

        fileInfo.put(FileProperty.fileActions(FileAction.OPEN_WITH), intent);
        fileInfo.put(FileProperty.fileActions(FileAction.EDIT), intent);
        Object[] logArgs = new Object[2];
        logArgs[0] = FileProperty.fileName.readValue(fileInfo.bundle);
        logArgs[1] = intent;
    }

    /**
     * Stores a token-bearing export URI under the given property. Nothing is stored when the spec
     * is null or no export URL can be built.
     */
    private final void putAuthenticatedUri(FileRecord fileInfo, FileProperty name, ResourceSpec resourceSpec) {
        String uriStr;
        if (resourceSpec != null) {
            uriStr = ExportLinkResolver.buildExportUrl(resourceSpec);
            if (uriStr != null) {
                AuthenticatedUri authenticatedUri = new AuthenticatedUri(uriStr, this.tokenSourceCache.getUnchecked(resourceSpec.accountId));
                fileInfo.put(name, authenticatedUri);
            }
        }
    }

    /**
     * All three must hold: the edit feature is enabled, the caller's canRemove result is true, and
     * the URI is non-null.
     */
    private final void putEditUri(boolean canRemove, FileRecord fileInfo, Uri uri) {
        if ((this.featureFlags.isEnabled(editActionFlag)) && (canRemove) && (uri != null)) {
            fileInfo.put(FileProperty.localEditUri, uri);
        }
    }

    /**
     * Closes every held reference and empties the list under its lock, so a second call closes
     * nothing twice. The release runs on the pool only if preparation was submitted.
     */
    @Override
    public final void onDisconnect() {
        synchronized (closeables) {
            for (ReferenceCounted closeable : closeables) {
                closeable.close();
            }
            closeables.clear();
        }
        if (pendingPreparation != null) {
            executor.execute(new ReleaseRunnable(this));
        }
    }

    /**
     * Entry for the context-aware service path: prepares with no entry spec. It throws if this
     * instance was already prepared.
     */
    @Override
    public final void attachContext(Context context) {
        prepareProjector(context, null);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the query, then the entry spec, with one of them null. The creator must read them in
     * the same order. Caches, the executor, injected fields and the preparation future are not
     * written, so a rebuilt instance must be prepared again.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(docListQuery, 0);
        parcel.writeParcelable(entrySpec, 0);
    }
}
