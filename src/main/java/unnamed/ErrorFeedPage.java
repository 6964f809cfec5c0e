/*
 * Represents a feed page whose fetch failed. It carries the exception and a page id, reports no
 * entries, no further pages and no feed URI, and rethrows the stored exception when asked.
 */
package unnamed;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.ArrayList;
import java.util.List;

final class ErrorFeedPage implements FeedPage {
    private Exception exception;
    private int pageId;

    ErrorFeedPage(Exception exception, int pageId) {
        this.exception = exception;
        this.pageId = pageId;
    }

    /**
     * Never returns normally; if the stored exception is null, the throw itself raises
     * NullPointerException.
     */
    @Override
    public final boolean throwException() throws Exception {
        throw this.exception;
    }

    @Override
    public final List<FeedEntry> getEntries() {
        return new ArrayList<>();
    }

    @Override
    public final int getPageId() {
        return this.pageId;
    }

    @Override
    public final boolean hasMore() {
        return false;
    }

    @Override
    public final ImmutableSyncUriString getFeedUri() {
        return null;
    }

    @Override
    @Deprecated
    public final void onDeprecated() {
    }

    @Override
    public final String toString() {
        int pageId = this.pageId;
        String exceptionText = String.valueOf(this.exception);
        // The 26 reserved chars cover " Id " (4), " exception " (11) and the longest int text,
        // which is 11 chars.
        return new StringBuilder(26 + String.valueOf(exceptionText).length()).append(" Id ").append(pageId).append(" exception ").append(exceptionText).toString();

    }
}
