/*
 * Loads files from three kinds of URL on a two-thread pool: "LOCALFILE:" paths, data URLs, and
 * remote URLs that have a host and a scheme other than file. load keeps one PendingFetch per URL
 * holding every listener and starts a single task for it, so concurrent requests for a URL share
 * one fetch. Tasks report back through errorCallback (local and data URLs, no retry) or
 * retryingCallback (downloads, retried up to twice). notifySuccess, retryFetch or failFetch then
 * notify each listener on its own executor and drop the entry. start must run before load can do
 * any work, stop shuts the pool down and fails every pending fetch, and map access is synchronized
 * on the instance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import unnamed.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public final class FileLoaderImpl implements NetworkPolicy.PresenterFactoryBuilder {
    public final Context context;
    /**
     * Null until start and again after stop; while it is null, load reports failure straight away.
     */
    public ExecutorService executor;
    /**
     * Used by local-file and data-URL tasks; it runs on the direct executor, so its handlers run
     * on the task's own pool thread.
     */
    public final FileLoadCallback errorCallback;
    /**
     * Keyed by URL. An entry lives from the first load until the fetch succeeds or finally fails,
     * and its presence is what stops a duplicate task from starting.
     */
    private Map<String, PendingFetch> pendingFetches;
    /**
     * Replayed by start: entries that are not completed are resubmitted as a FileCopyTask for
     * their uri.
     */
    private Map<String, FetchResult> fetchResults;
    /**
     * Given to download tasks so that a failed download goes to retryFetch rather than straight to
     * the listeners.
     */
    private FileLoadCallback retryingCallback;
    private AuthenticatedHttpIssuer issuer;

    @Inject
    public FileLoaderImpl(Context context, AuthenticatedHttpIssuer issuer, NetworkPolicy networkPolicy) {
        this.pendingFetches = new HashMap();
        this.fetchResults = new HashMap();
        this.retryingCallback = new RetryingCallback(this, MoreExecutors.DirectExecutor.INSTANCE);
        this.executor = null;
        this.errorCallback = new ErrorCallback(this, MoreExecutors.DirectExecutor.INSTANCE);
        this.context = context;
        if (issuer == null) {
            throw new NullPointerException();
        }
        this.issuer = issuer;
        networkPolicy.listeners.add(this);
    }

    /**
     * Returns null instead of throwing when the file cannot be opened, after logging;
     * LocalFileTask turns that null into a failure.
     */
    static InputStream openLocalFile(String localFilePath) {
        try {
            return new FileInputStream(localFilePath);
        } catch (FileNotFoundException exception) {
            if (6 >= LogConfig.level) {
                Object[] objArray = new Object[1];
                objArray[0] = localFilePath;
                Log.e("FileLoaderImpl", String.format(Locale.US, "Failed to find local file %s", objArray), (Throwable)exception);
            }
            return null;
        }
    }

    /**
     * Each call submits a new task, so callers hold the lock and have already checked that the
     * executor is non-null: load by its early return, retryFetch by its condition.
     */
    private final void startDownload(String url, AccountId accountId) {
        FileDownloadTask.DownloadArgs downloadArgs = new FileDownloadTask.DownloadArgs();
        downloadArgs.url = url;
        downloadArgs.callback = this.retryingCallback;
        downloadArgs.issuer = this.issuer;
        downloadArgs.accountId = accountId;
        FileDownloadTask task = new FileDownloadTask(downloadArgs.url, downloadArgs.callback, downloadArgs.issuer, downloadArgs.accountId);
        this.executor.execute(task);
    }

    /**
     * Always throws: NoSuchMethodError when the result has an error or a file, and
     * IllegalStateException when it has neither.
     */
    static void verifyCompleted(String url, FetchResult result) {
        Object[] o = new Object[1];
        o[0] = url;
        if (result.error != null) {
            throw new NoSuchMethodError();
        }
        if (result.file != null) {
            result.file.getPath();
            throw new NoSuchMethodError();
        }
        throw new IllegalStateException("completed save must have exactly one of a file or error");
    }

    /**
     * Called with the lock held from stop. Every listener of every pending fetch gets a failure,
     * and clearing the map means results that arrive later find no entry and only log a warning.
     */
    private final void failAll() {
        synchronized (this) {
            Iterator iterator = this.pendingFetches.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                Iterator listenerIterator = ((PendingFetch)entry.getValue()).listeners.iterator();
                while (listenerIterator.hasNext()) {
                    FileLoadCallback fileLoadCallback = (FileLoadCallback)listenerIterator.next();
                    String url = (String)entry.getKey();
                    fileLoadCallback.executor.execute(new FailureNotifier(fileLoadCallback, url));
                }
            }
            this.pendingFetches.clear();
        }
    }

    @Override
    public final void start() {
        synchronized (this) {
            Object[] o = new Object[1];
            o[0] = this;
            // The pool is built once, so a second start while running keeps the existing two
            // threads, whose names follow the "FileLoaderImpl-%d" format.
            if (this.executor == null) {
                ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
                Object[] nameArgs = new Object[1];
                nameArgs[0] = 0;
                String.format(Locale.ROOT, "FileLoaderImpl-%d", nameArgs);
                builder.nameFormat = "FileLoaderImpl-%d";
                String nameFormat = builder.nameFormat;
                Boolean daemon = builder.daemon;
                ThreadFactory backingThreadFactory = builder.backingThreadFactory != null ? builder.backingThreadFactory : Executors.defaultThreadFactory();
                AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
                this.executor = Executors.newFixedThreadPool(2, new FormattedThreadFactory(backingThreadFactory, nameFormat, count, daemon));
            }
            // Iterates over a snapshot of the entries; completed ones go to verifyCompleted and
            // the rest are copied again from their uri.
            UnmodifiableIterator iterator = ImmutableSet.copyOf(this.fetchResults.entrySet()).iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                FetchResult fetchResult = (FetchResult)entry.getValue();
                String url = (String)entry.getKey();
                if (fetchResult.completed) {
                    FileLoaderImpl.verifyCompleted(url, fetchResult);
                    continue;
                }
                Uri uri = fetchResult.uri;
                this.executor.execute(new FileCopyTask(this, url, uri, fetchResult));
            }
        }
    }

    @Override
    public final void load(String url, AccountId accountId, FileLoadCallback callback) {
        synchronized (this) {
            // Without a pool the request fails through the caller's own executor and leaves
            // pendingFetches untouched.
            if (this.executor == null) {
                if (6 >= LogConfig.level) {
                    Object[] objArray = new Object[1];
                    objArray[0] = this;
                    Log.e("FileLoaderImpl", String.format(Locale.US, "Trying to load files with a null executor. %s", objArray));
                }
                callback.executor.execute(new FailureNotifier(callback, url));
                return;
            }
            if (!(url != null && (url.startsWith("LOCALFILE:") || url.startsWith("data:") || 
                    (url != null && Uri.parse(url).getHost() != null && !"file".equals(Uri.parse(url).getScheme()))))) {
                throw new IllegalArgumentException();
            }
            // A load for a URL already in flight only joins its listener set, and the accountId of
            // this call is ignored; adding the same callback twice still notifies it once, because
            // listeners is a HashSet.
            if (this.pendingFetches.containsKey(url)) {
                this.pendingFetches.get(url).listeners.add(callback);
            } else {
                PendingFetch newPendingFetch = new PendingFetch(accountId);
                newPendingFetch.listeners.add(callback);
                this.pendingFetches.put(url, newPendingFetch);
                if (url != null && url.startsWith("LOCALFILE:")) {
                    this.executor.execute(new LocalFileTask(this, url));
                } else if (url.startsWith("data:")) {
                    this.executor.execute(new DataUrlTask(this, url));
                } else {
                    this.startDownload(url, accountId);
                }
            }
        }
    }

    /**
     * Every listener receives the same FileResult instance, so with a stream-backed result they
     * all share one stream.
     */
    final void notifySuccess(String url, FileResult fileResult, String imageType) {
        synchronized (this) {
            PendingFetch pendingFetch = this.pendingFetches.get(url);
            if (pendingFetch != null) {
                Iterator it = pendingFetch.listeners.iterator();
                while (it.hasNext()) {
                    FileLoadCallback callback = (FileLoadCallback)it.next();
                    callback.executor.execute(new SuccessNotifier(callback, url, fileResult, imageType));
                }
                // Removing the entry means a later load of the same URL starts a fresh fetch.
                this.pendingFetches.remove(url);
            } else if (5 >= LogConfig.level) {
                Object[] o = new Object[1];
                o[0] = url;
                Log.w("FileLoaderImpl", String.format(Locale.US, "Fetched file with no listeners: %s", o));
            }
            return;
        }
    }

    @Override
    public final void stop() {
        synchronized (this) {
            Object[] o = new Object[1];
            o[0] = this;
            if (this.executor != null) {
                this.executor.shutdownNow();
                this.executor = null;
            }
            this.failAll();
            return;
        }
    }

    @Override
    public final boolean canLoad(String url) {
        return url != null && (url.startsWith("LOCALFILE:") || url.startsWith("data:") ||
                (url != null && Uri.parse(url).getHost() != null && !"file".equals(Uri.parse(url).getScheme())));
    }

    /**
     * Called when a download fails. While the pool exists and retryCount is below 2, the same URL
     * is downloaded again with the accountId saved from the first load: the first failure makes
     * the count 1, the second makes it 2, and the third fails every listener, which gives three
     * attempts in all.
     */
    final void retryFetch(String url) {
        synchronized (this) {
            PendingFetch pendingFetch = this.pendingFetches.get(url);
            if (pendingFetch != null) {
                if (this.executor != null && pendingFetch.retryCount < 2) {
                    ++pendingFetch.retryCount;
                    this.startDownload(url, pendingFetch.accountId);
                } else {
                    Iterator it = pendingFetch.listeners.iterator();
                    while (it.hasNext()) {
                        FileLoadCallback callback = (FileLoadCallback)it.next();
                        callback.executor.execute(new FailureNotifier(callback, url));
                    }
                    this.pendingFetches.remove(url);
                }
            } else if (5 >= LogConfig.level) {
                Object[] o = new Object[1];
                o[0] = url;
                Log.w("FileLoaderImpl", String.format(Locale.US, "Fetch error with no listeners: %s", o));
            }
            return;
        }
    }

    /**
     * Unlike retryFetch, this fails every listener at once with no further attempt.
     */
    final void failFetch(String url) {
        synchronized (this) {
            PendingFetch pendingFetch = this.pendingFetches.get(url);
            if (pendingFetch != null) {
                Iterator it = pendingFetch.listeners.iterator();
                while (it.hasNext()) {
                    FileLoadCallback callback = (FileLoadCallback)it.next();
                    callback.executor.execute(new FailureNotifier(callback, url));
                }
                this.pendingFetches.remove(url);
            } else if (5 >= LogConfig.level) {
                Object[] o = new Object[1];
                o[0] = url;
                Log.w("FileLoaderImpl", String.format(Locale.US, "Fetch error with no listeners: %s", o));
            }
            return;
        }
    }

    /**
     * As verifyCompleted's message states, a completed result is expected to carry either a file
     * or an error.
     */
    static final class FetchResult {
        public boolean completed;
        public String error;
        public File file;
        public Uri uri;
    }

    /**
     * The accountId comes from the first load for the URL and is reused for every retry.
     */
    static final class PendingFetch {
        public Set<FileLoadCallback> listeners = new HashSet<FileLoadCallback>();
        public int retryCount = 0;
        public final AccountId accountId;

        PendingFetch(AccountId accountId) {
            this.accountId = accountId;
        }
    }

}
