package unnamed;

/**
 * The part of a doc list adapter that its list view asks about loading and scroll state.
 */
public interface DocListAdapterBase {
    /**
     * @return true while the adapter's items are still being loaded
     */
    boolean isLoading();

    /**
     * Remembers the list's scroll position, so that it can be restored when the items are bound
     * again.
     */
    void saveScrollPosition();
}
