/*
 * Sends any local discussions to the Discussions sync operation for one document and turns the
 * returned discussions into a map keyed by id. It then adds locally deleted items the server did
 * not return and wraps the result with the next start token. Sync duration is timed from
 * registering a fresh tracking object to either the success span or the error span.
 */
package unnamed;

import com.google.api.services.discussions.Discussions;
import com.google.api.services.discussions.model.Discussion;
import com.google.api.services.discussions.model.SyncRequest;
import com.google.api.services.discussions.model.SyncResponse;
import com.google.apps.docos.api.proto.Docos;
import com.google.apps.docos.server.actions.apiary.version.ApiaryModelVersion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class SyncTask extends ApiarySyncer.ApiaryTask {
    /**
     * Null until fetch() registers it. onError() sends an error span only when it is set, so a
     * failure before registration, such as a failed token fetch, sends no span.
     */
    private Object trackingToken;
    /**
     * May be null, in which case no items are uploaded and no local deletions are merged.
     */
    private Collection localItems;

    private TrackedApiarySyncer trackedSyncer;

    SyncTask(TrackedApiarySyncer syncer, PageToken startToken, ApiarySyncer.ResultListener listener, Collection localItems) {
        syncer.super(startToken, listener);
        this.trackedSyncer = syncer;
        this.localItems = localItems;
    }

    @Override
    final Object fetch(Discussions discussions) throws IOException {
        SyncRequest request = new SyncRequest();
        if (this.localItems != null) {
            int size = this.localItems.size();
            Preconditions2.checkNonNegative(size, "initialArraySize");
            List arrayList = new ArrayList(size);
            for (DiscussionThread model : (Collection<DiscussionThread>) this.localItems) {
                arrayList.add(DiscussionImpl.toProto(model));
            }
            request.items = arrayList;
            // Also written into the request body, but only when items are uploaded.
            request.set("includeSuggestions", this.trackedSyncer.suggestionsEnabled);
        }
        // A new object per fetch lets the tracker match the start and end of this particular run.
        Object trackingToken = new Object();
        this.trackingToken = trackingToken;

        UiAnalyticsTracker uiAnalyticsTracker = this.trackedSyncer.tracker;
        Object obj = this.trackingToken;
        uiAnalyticsTracker.tracker.register(obj);

        Discussions.DiscussionsOperations operations = discussions.new DiscussionsOperations();
        Discussions.DiscussionsOperations.Sync sync = operations.new Sync(this.trackedSyncer.docId, request);
        discussions.initialize(sync);
        sync.clientModelVersion = ApiaryModelVersion.ASSIGNMENT.code;
        sync.platform = (long) Docos.Platform.ANDROID.code;

        SyncResponse syncResponse = sync.execute();
        PageToken nextStartFrom = syncResponse.nextStartFrom;
        List items = syncResponse.items;
        Map hashMap;
        // A null item list from the server yields an empty map rather than an error.
        if (items == null) {
            hashMap = new HashMap();
        } else {
            hashMap = new HashMap(items.size());
            Iterator it = items.iterator();
            while (it.hasNext()) {
                DiscussionThread discussion = new DiscussionImpl.Builder((Discussion) it.next()).build();
                hashMap.put(discussion.getId(), discussion);
            }
        }
        // Adds local items that are marked deleted and absent from the response, with dirty flags
        // cleared. Response entries are never overwritten, because buildItemMap only returns ids
        // missing from hashMap.
        hashMap.putAll(TrackedApiarySyncer.buildItemMap(this.localItems, hashMap));
        // Reached only after execute() returns. An IOException skips it, and run() then calls
        // onError() for the error span.
        this.trackedSyncer.tracker.sendTimeSpan(this.trackingToken, "discussionSyncDurationOk", this.trackedSyncer.trackerLabel);
        return new TrackedApiarySyncer.SyncResult2(nextStartFrom, hashMap.values());
    }

    @Override
    final void onError() {
        if (this.trackingToken != null) {
            this.trackedSyncer.tracker.sendTimeSpan(this.trackingToken, "discussionSyncDurationError", this.trackedSyncer.trackerLabel);
        }
    }
}
