/*
 * Writes the configured seconds into the event's routing details as milliseconds, and creates
 * those details if they are absent. For example, 30 seconds becomes a timestamp of 30000.
 */
package unnamed;

public final class TimeoutConfigurer implements DetailsWriter {
    private long seconds;

    public TimeoutConfigurer(long seconds) {
        this.seconds = seconds;
    }

    @Override
    public final void write(EnvelopeMessage event) {
        if (event.routing == null) {
            event.routing = new DurationDetails();
        }
        event.routing.timestamp = this.seconds * 1000;
    }
}
