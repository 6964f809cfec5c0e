/*
 * Supplies an account's comment author. The constructor builds a default author from metadata
 * stored for the account, falling back to a string resource when the stored name is empty.
 * Listeners registered before the real author is known wait in a shared set while one AuthorTask
 * fetches it, and AuthorSyncCallback later caches and stores the result and notifies them.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Default {@link DiscussionModelSource} for an account's author.
 */
public final class OfflineAuthorSyncer implements DiscussionModelSource {
    public final DocosContext store;
    /**
     * This field is volatile, so a value written by the callback is seen by threads that read it
     * outside the lock.
     */
    public volatile CommentAuthor author = null;
    /**
     * Guarded by this object's lock; a non-empty set means a fetch is already running.
     */
    public Set<DiscussionModelSource.ModelListener> listeners = new HashSet<DiscussionModelSource.ModelListener>();
    private ApiarySyncer loader;
    private CommentAuthor defaultAuthor;

    public OfflineAuthorSyncer(Context context, ApiarySyncer loader, DocosContext store,
                               DiscussionStateController discussionCoordinator) {
        this.loader = loader;
        this.store = store;
        DocosContext.TextPair info = null;
        // discussionCoordinator is only checked for null and is not kept.
        if (discussionCoordinator == null) {
            throw new NullPointerException(String.valueOf("discussionCoordinator"));
        }

        // Start from the author info stored for the account
        StoredAuthor storedAuthor = this.store.metadataManager.getOrCreateAppMetadata(this.store.accountId, this.store.label);
        if (storedAuthor != null) {
            info = new DocosContext.TextPair(storedAuthor.displayName, storedAuthor.avatarUrl);
        }
        String displayName = null;
        String avatarUrl = null;
        if (info != null) {
            displayName = info.first;
            avatarUrl = info.second;
        }
        if (Strings.isNullOrEmpty(displayName)) {
            displayName = context.getString(2131886576);
        }
        DiscussionAuthor.Builder builder = new DiscussionAuthor.Builder();
        builder.displayName = displayName;
        builder.anonymous = false;
        builder.profileUrl = avatarUrl;
        this.defaultAuthor = new DiscussionAuthor(builder.displayName, builder.profileUrl,
                builder.userId, builder.anonymous, builder.email);
    }

    private final void addListener(DiscussionModelSource.ModelListener listener) {
        synchronized (this) {
            synchronized (this) {
                // Only the first listener to arrive while no author is cached starts a fetch, and
                // later ones join the set, so three calls made before the result arrives start one
                // AuthorTask.
                if (this.author == null) {
                    if (this.listeners.isEmpty()) {
                        ApiarySyncer dataLoader = this.loader;
                        AuthorTask authorTask = new AuthorTask(this.loader, new AuthorSyncCallback(this));
                        dataLoader.execute(authorTask);
                    }
                    this.listeners.add(listener);
                }
            }
            // Once an author is cached, the listener is called at once while this object's lock is
            // still held, and it is not added to the set.
            if (this.author != null) {
                listener.onModelUpdated(this.author);
            }
        }
    }

    @Override
    public final CommentAuthor getModel() {
        // Returns the author built in the constructor, not the one fetched later.
        return this.defaultAuthor;
    }

    @Override
    public final void addModelListener(DiscussionModelSource.ModelListener listener) {
        DelegatingAuthorListener decoratedListener = new DelegatingAuthorListener(listener);
        addListener(decoratedListener);
    }
}
