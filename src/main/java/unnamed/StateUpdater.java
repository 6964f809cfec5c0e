/*
 * Stores the coded notification state in the event's notification extension; a null state stores
 * null, and an unsupported state throws during write.
 */
package unnamed;

import com.google.android.apps.docs.notification.NotificationState;

final class StateUpdater implements DetailsWriter {
    private NotificationState state;

    StateUpdater(NotificationImpressions impressions, NotificationState state) {
        this.state = state;
    }

    @Override
    public final void write(EnvelopeMessage details) {
        NotificationImpressions.ensureExtension(details);
        details.metadata.notificationExtension.state = NotificationImpressions.stateToCode(this.state);
    }
}
