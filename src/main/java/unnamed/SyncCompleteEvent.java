package unnamed;

/**
 * Event with no data; ViewHolder cancels its shown manager when it receives one.
 */
public final class SyncCompleteEvent {
}
