/*
 * Sends discussion analytics events through the tracker held in TrackerHelper.tracker, which is
 * read again at each call. Every event carries code 59000, the DISCUSSION category, the caller's
 * string as its action and the injected source string as its label.
 */
package unnamed;

import com.google.android.apps.viewer.tracker.Category;

import javax.inject.Inject;

public final class DiscussionTracker {
    private String source;

    @Inject
    public DiscussionTracker(String str) {
        this.source = str;
    }

    public final void trackEvent(String str) {
        Integer valueOf = Integer.valueOf(59000);
        TrackerHelper.AbstractTracker abstractTracker = TrackerHelper.tracker;
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
        if (valueOf != null) {
            builder.eventCode = valueOf;
            builder.category = Category.DISCUSSION;
            builder.action = str;
            builder.label = this.source;
            abstractTracker.trackEvent(builder.build());
            return;
        }
        throw new NullPointerException("Null eventCode");
    }
}
