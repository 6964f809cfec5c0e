/*
 * Injected single-scope holder of an analytics tracker and a title string, both stored as given.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DocumentDiscussionArgs
{
    public final UiAnalyticsTracker entry;
    public final String title;

    @Inject
    public DocumentDiscussionArgs(final UiAnalyticsTracker entry, final String title) {
        this.entry = entry;
        this.title = title;
    }
}
