package unnamed;

/**
 * Tells a sticky list header which group a list position belongs to, and whether the header
 * stays shown there.
 */
public interface SectionHeaderLookup {
    /** Whether the header is kept shown while the given position is at the top of the list. */
    boolean isSticky(int position);

    /** The group the row at the given position belongs to, or null when it has none. */
    GroupItem getSectionHeader(int position);
}
