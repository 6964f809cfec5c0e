/*
 * Receives the result of an author fetch for OfflineAuthorSyncer. It caches the author, writes its
 * display name and avatar address to the account's stored metadata, and then notifies every
 * listener that was waiting.
 */
package unnamed;

import android.util.Log;

import java.net.URI;
import java.util.Iterator;

/* Caches and stores the fetched author, then notifies the waiting listeners. */
final class AuthorSyncCallback implements ApiarySyncer.ResultListener {
    private OfflineAuthorSyncer syncer;

    AuthorSyncCallback(OfflineAuthorSyncer syncer) {
        this.syncer = syncer;
    }

    @Override
    public final void onResult(Object object) {
        CommentAuthor author = (CommentAuthor) object;
        ImmutableList<DiscussionModelSource.ModelListener> oldListeners;
        // Under the syncer's lock the waiting listeners are copied and the set is cleared, so the
        // callbacks below run without holding the lock; a listener added later starts a new fetch
        // if no author has been cached.
        synchronized (this.syncer) {
            // A null result keeps any earlier author, but the waiting listeners are still called,
            // each with null.
            if (author != null) {
                this.syncer.author = author;
            }
            oldListeners = ImmutableList.copyOf(this.syncer.listeners);
            this.syncer.listeners.clear();
        }
        if (author != null) {
            URI avatarUri = author.getAvatarUri();
            DocosContext.TextPair info = new DocosContext.TextPair(author.getDisplayName(),
                    avatarUri == null ? null : avatarUri.toString());
            DocosContext canonicalContext = this.syncer.store;
            boolean status = false;
            StoredAuthor storedAuthor = canonicalContext.metadataManager.getOrCreateAppMetadata(canonicalContext.accountId,
                    canonicalContext.label);
            if (storedAuthor != null) {
                status = canonicalContext.metadataManager.updateAppMetadata(storedAuthor,
                        info.first, info.second);
            }
            // A failed store is logged at warning level only when LogConfig.level is 5 or less;
            // the listeners are notified either way.
            if (!status && 5 >= LogConfig.level) {
                String message = "Unable to store default author info. Ignoring as non-critical.";
                Log.w("OfflineAuthorSyncer", message);
            }
        }
        Iterator<DiscussionModelSource.ModelListener> iterator = oldListeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            DiscussionModelSource.ModelListener modelListener = iterator.next();
            modelListener.onModelUpdated(author);
        }
    }
}
