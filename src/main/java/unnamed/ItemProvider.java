package unnamed;

/**
 * Gives indexed access to sort keys.
 */
public interface ItemProvider {
    SortKey getItem2(int i) throws EntryAccessor.EntryUnavailableException;

    int getCount();
}
