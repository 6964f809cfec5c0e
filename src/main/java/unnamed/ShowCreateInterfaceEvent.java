package unnamed;

/**
 * Posted on the activity's event bus to ask the doc list's create button to show its create
 * interface, as if it had been clicked.
 */
public final class ShowCreateInterfaceEvent {
}
