/*
 * Builds the accessibility_discussion_open_for_comments string with the host activity's title and
 * sends it as an accessibility event through AccessibilityUtils, reading the activity from the
 * DiscussionSyncer it was given.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

public final class AccessibilityAnnounceTask implements Runnable {
    private DiscussionSyncer controller;

    public AccessibilityAnnounceTask(DiscussionSyncer controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        AccessibilityEvent event;
        DiscussionSyncer syncer = this.controller;
        Resources resources = ((Activity) syncer.hostActivity).getResources();
        Object[] objArr = new Object[1];
        objArr[0] = ((Activity) syncer.hostActivity).getTitle();
        // The activity title is the single format argument of the string.
        String string = resources.getString(
                R.string.accessibility_discussion_open_for_comments, objArr);
        // The event names the activity's runtime class as its source, and it is created and sent
        // with that same activity.
        Class<?> eventSource = ((Object) syncer.hostActivity).getClass();
        event = AccessibilityUtils.createEvent(syncer.hostActivity, eventSource, string);
        AccessibilityUtils.sendEvent(syncer.hostActivity, event);
        CanCommentStatusChecker.CanCommentStatus status = CanCommentStatusChecker.CanCommentStatus.HAS_FULL_ACCESS;
        if (!status.equals(CanCommentStatusChecker.CanCommentStatus.CAN_COMMENT)) {
            status.equals(CanCommentStatusChecker.CanCommentStatus.HAS_FULL_ACCESS);
        }
    }
}
