/*
 * Writes a fixed action id into an event's client details, first creating the details object if it
 * is missing.
 */
package unnamed;

final class ClickActionUpdater implements DetailsWriter {
    private Integer actionId;

    ClickActionUpdater(Integer value) {
        this.actionId = value;
    }

    @Override
    public final void write(EnvelopeMessage details) {
        if (details.metadata == null) {
            details.metadata = new ClientDetails();
        }
        details.metadata.actionId = this.actionId;
    }
}
