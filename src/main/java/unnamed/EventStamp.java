/*
 * Immutable pair of a date and the impression code read from a tracker event when the stamp is
 * built.
 */
package unnamed;

import java.util.Date;

public final class EventStamp {
    public final int code;
    public final Date date;

    public EventStamp(Date date2, TrackerEvent trackerEvent) {
        // A null event is rejected up front, but a null date is accepted and kept.
        if (trackerEvent == null) {
            throw new NullPointerException();
        }
        this.date = date2;
        this.code = trackerEvent.getImpressionCode();
    }
}
