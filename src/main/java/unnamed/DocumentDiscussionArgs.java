package unnamed;

import javax.inject.Inject;

/**
 * Passed to a discussion screen as a tracker and a title.
 */
@Injectable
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
