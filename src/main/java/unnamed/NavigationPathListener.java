package unnamed;

/* Package listener for changes in the path service state. */
public interface NavigationPathListener {
    /** The path of the path service was updated. */
    void onPathUpdated();

    /** The state of the path service was refreshed. */
    void onPathRefreshed();
}
