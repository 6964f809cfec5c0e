/*
 * Turns DownloadSpecs into DownloadManager requests, enqueues them and records the resulting ids
 * in DownloadJournalPref, grouped under an account id. It can also re-enqueue downloads in place
 * of old ids and remove downloads. Both enqueue paths first require storage write permission on
 * Android M and later and an available DownloadManager, returning false otherwise. Both build each
 * request with buildRequest and then add the same header map to it.
 */
package unnamed;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.android.apps.docs.download.DownloadSpec;
import com.google.android.libraries.docs.downloadmanager.DownloadManagerEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

/**
 * Manages downloads enqueued using the {@link android.app.DownloadManager}.
 */
public final class DownloadManagerHelper {
    public ContextHolder accountInfo;
    private DownloadJournalPref journal;
    private DownloadManagerEntryReader entryStore;
    private DownloadManagerProvider preferences;
    private UrlRewriter urlRewriter;

    @Inject
    public DownloadManagerHelper(DownloadManagerProvider dMProvider, DownloadManagerEntryReader reader,
            DownloadJournalPref pref, ContextHolder aUtil, UrlRewriter rewriter) {
        this.preferences = dMProvider;
        this.entryStore = reader;
        this.journal = pref;
        this.accountInfo = aUtil;
        this.urlRewriter = rewriter;
    }

    /**
     * The URI is rewritten only when the rewriter has rules. The spec's mimeType gives both the
     * title and the destination file name, authHeader gives the MIME type and fileName gives the
     * description.
     */
    private final Request buildRequest(DownloadSpec downloadSpec) {
        if (downloadSpec == null) {
            throw new NullPointerException();
        }
        UrlRewriter rewriter = this.urlRewriter;
        Uri uri = downloadSpec.uri;
        Request title = new Request(rewriter.rules == null || rewriter.rules.isEmpty() ? uri
                : Uri.parse(rewriter.rewrite(uri.toString()))).setTitle(downloadSpec.mimeType);
        title = title.setMimeType(downloadSpec.authHeader).setDescription(downloadSpec.fileName)
                .setNotificationVisibility(0);
        // If the public destination cannot be set, the exception is swallowed and the request is
        // returned without a destination.
        try {
            title.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadSpec.mimeType);
        } catch (IllegalStateException e) {
        }
        return title;
    }

    /**
     * The first enqueued id starts a journal group for account j and every later id is appended to
     * that group; for ids 40, 41, 42 the journal ends with one group [40, 41, 42]. The negative
     * start value marks that no id has been seen yet, and an empty list enqueues nothing and
     * leaves the journal untouched.
     */
    private final void enqueueGroup(long j, DownloadManager downloadManager, List<Request> list) {
        if (downloadManager == null) {
            throw new NullPointerException();
        }
        long firstDownloadId = -1;
        for (Request enqueue : list) {
            long newDownloadId = downloadManager.enqueue(enqueue);
            if (firstDownloadId < 0) {
                // If the first id is already journaled, it still serves as the group anchor, so
                // later ids join whatever group it is in.
                if (!this.journal.addDownloadId(j, newDownloadId)) {
                    if (5 >= LogConfig.level) {
                        Log.w("DownloadHelper", "Group was not created");
                    }
                }
                firstDownloadId = newDownloadId;
            } else {
                this.journal.moveDownloadId(firstDownloadId, newDownloadId);
            }
            (new Object[1])[0] = Long.valueOf(newDownloadId);
        }
    }

    private static void addRequestHeaders(Request request, Map<String, String> map) {
        for (Entry entry : map.entrySet()) {
            request.addRequestHeader((String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * Looks up the entries for the given ids with the argument 16, then removes their download ids
     * from DownloadManager; an empty collection, a missing manager or no matching entries does
     * nothing.
     */
    public final void removeDownloads(Collection<Long> collection) {
        if (collection == null) {
            throw new NullPointerException();
        }
        if (!collection.isEmpty()) {
            DownloadManager downloadManager = this.preferences.getDownloadManager();
            if (downloadManager != null) {
                List entriesByIds = this.entryStore.getEntriesByIds(collection, 16);
                if (!entriesByIds.isEmpty()) {
                    Collection arrayList = new ArrayList(entriesByIds.size());
                    ImmutableList entries = (ImmutableList) entriesByIds;
                    int size = entries.size();
                    for (int i = 0; i < size; i++) {
                        arrayList.add(Long.valueOf(((DownloadManagerEntry) entries.get(i)).downloadId));
                    }
                    int remove = downloadManager.remove(Longs.toArray(arrayList));
                    Object[] args = new Object[2];
                    args[0] = Integer.valueOf(remove);
                    args[1] = Integer.valueOf(entriesByIds.size());
                }
            }
        }
    }

    /**
     * Returns true once all requests are built and enqueued, even if the iterable was empty.
     */
    public final boolean enqueueDownloads(long j, Iterable<DownloadSpec> iterable, Map<String, String> map) {
        if (iterable == null) {
            throw new NullPointerException();
        } else if (map == null) {
            throw new NullPointerException();
        }
        ContextHolder accountInfo = this.accountInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && accountInfo.context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            return false;
        }
        DownloadManager downloadManager = this.preferences.getDownloadManager();
        if (downloadManager != null) {
            List<Request> arrayList = new ArrayList<>();
            for (DownloadSpec downloadSpec : iterable) {
                Request buildRequest = buildRequest(downloadSpec);
                addRequestHeaders(buildRequest, map);
                arrayList.add(buildRequest);
            }
            enqueueGroup(j, downloadManager, arrayList);
            return true;
        }
        return false;
    }

    /**
     * For each entry, the old download keyed by the map key is removed, the spec is enqueued anew
     * and the journal swaps the old id for the new one in its group. A null spec throws partway,
     * after earlier entries have already been re-enqueued.
     */
    public final boolean enqueueDownloadsByKey(Map<Long, DownloadSpec> map, Map<String, String> map2) {
        if (map == null) {
            throw new NullPointerException();
        } else if (map2 == null) {
            throw new NullPointerException();
        }
        ContextHolder accountInfo = this.accountInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && accountInfo.context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            return false;
        }
        DownloadManager downloadManager = this.preferences.getDownloadManager();
        if (downloadManager == null) {
            return false;
        }
        for (Entry entry : map.entrySet()) {
            DownloadSpec downloadSpec = (DownloadSpec) entry.getValue();
            if (downloadSpec == null) {
                throw new NullPointerException();
            }
            Request buildRequest = buildRequest(downloadSpec);
            addRequestHeaders(buildRequest, map2);
            long longValue = ((Long) entry.getKey()).longValue();
            downloadManager.remove(new long[]{longValue});
            long enqueue = downloadManager.enqueue(buildRequest);
            this.journal.removeDownloadId(longValue, enqueue);
            Object[] args = new Object[2];
            args[0] = Long.valueOf(longValue);
            args[1] = Long.valueOf(enqueue);
        }
        return true;
    }
}
