/*
 * Stores a click index in the event's notification extension; ensureExtension first creates any
 * missing nested objects, so the write cannot fail.
 */
package unnamed;

final class ClickTypeUpdater implements DetailsWriter {
    private Integer clickIndex;

    ClickTypeUpdater(NotificationImpressions impressions, Integer value) {
        this.clickIndex = value;
    }

    @Override
    public final void write(EnvelopeMessage details) {
        NotificationImpressions.ensureExtension(details);
        details.metadata.notificationExtension.clickIndex = this.clickIndex;
    }
}
