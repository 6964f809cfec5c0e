package unnamed;

/**
 * Rows that a grid index walks: how many there are and the group of each one.
 */
public interface GridCountable {
    int getCount();

    GroupItem getRowItem(int index) throws EntryAccessor.EntryUnavailableException;
}
