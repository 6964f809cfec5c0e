/*
 * Records whether a notification was dismissed in the event's notification extension, creating
 * missing nested objects through ensureExtension first.
 */
package unnamed;

final class DismissedUpdater implements DetailsWriter {
    private Boolean dismissed;

    DismissedUpdater(NotificationImpressions impressions, Boolean value) {
        this.dismissed = value;
    }

    @Override
    public final void write(EnvelopeMessage details) {
        NotificationImpressions.ensureExtension(details);
        details.metadata.notificationExtension.dismissed = this.dismissed;
    }
}
