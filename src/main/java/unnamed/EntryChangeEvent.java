package unnamed;

/**
 * Marker for the events posted on the app's event bus (entry changes, activity going to the
 * background, key events ...); it declares no members.
 */
public interface EntryChangeEvent {
}
