package unnamed;

/**
 * One item parsed from a page of a metadata feed (an entry, a change, a team drive ...).
 * Listeners look at the concrete kind of each item.
 */
public interface FeedEntry {
}
