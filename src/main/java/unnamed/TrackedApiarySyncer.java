package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Document-level syncer which records sync timing with an analytics tracker.
 */
public final class TrackedApiarySyncer extends ApiarySyncer {
    /** Document id used to identify discussions in synchronization calls. */
    public final String docId;
    /** Tracker for collecting timing information */
    public final UiAnalyticsTracker tracker;
    /** Label to use when tagging analytics */
    public final String trackerLabel;
    /** controls whether suggestions are included in sync requests */
    public final boolean suggestionsEnabled;

    public TrackedApiarySyncer(AccountId account, String docId,
            ExecutorService executor, AuthTokenStore tokenManager,
            FlagStore flagStore, Boolean suggestionsEnabled,
            UiAnalyticsTracker tracker, String trackerLabel) {
        super(account, executor, tokenManager, flagStore, suggestionsEnabled.booleanValue());

        if (docId == null) {
            throw new NullPointerException();
        }
        this.docId = docId;
        if (tracker == null) {
            throw new NullPointerException(String.valueOf("tracker"));
        }
        this.tracker = tracker;
        if (trackerLabel == null) {
            throw new NullPointerException(String.valueOf("trackerLabel"));
        }
        this.trackerLabel = trackerLabel;
        this.suggestionsEnabled = suggestionsEnabled;
    }

    /**
     * Collects the local items that are absent from {@code items} and flagged by
     * {@code isDeleted()}, keyed by id, with their dirty flags cleared.
     */
    static Map<CommentIdentity, DiscussionThread> buildItemMap(Collection<DiscussionThread> itemCollection, Map<CommentIdentity, DiscussionThread> items) {
        if (itemCollection == null) {
            return Collections.emptyMap();
        }
        Map hashMap = new HashMap();
        for (DiscussionThread item : itemCollection) {
            CommentIdentity id = item.getId();
            if (!items.containsKey(id) && item.isDeleted()) {
                hashMap.put(id, clearDirtyFlags(item));
            }
        }
        return hashMap;
    }

    /**
     * Returns a rebuilt copy with the discussion and dirty flags cleared and every reply's deleted
     * flag reset.
     */
    private static DiscussionThread clearDirtyFlags(DiscussionThread model) {
        DiscussionImpl.Builder builder = new DiscussionImpl.Builder(model);
        builder.discussionDirty = false;
        builder.dirty = false;
        for (DiscussionPost.Builder replyBuilder : builder.replies) {
            replyBuilder.deleted = false;
        }
        return builder.build();
    }

    /** Result of a sync: the token to continue from and the merged items. */
    static final class SyncResult2 {
        public final Collection<DiscussionThread> items;
        public final PageToken nextStartFrom;

        /**
         * Constructs a sync result container with the given parameters.
         */
        SyncResult2(PageToken nextStartFrom, Collection<DiscussionThread> items) {
            this.nextStartFrom = nextStartFrom;
            this.items = items;
        }
    }
}
