/*
 * Accepts a host only when it is a DiscussionToolbar whose matchesFilter reports a match for the
 * filter given at construction; any other host type is rejected.
 */
package unnamed;

public final class MyDriveFilterPredicate implements TutorialFilter{
    private EntriesFilter entrySpecFilter;
    public MyDriveFilterPredicate(EntriesFilter filter) {
        this.entrySpecFilter = filter;
    }

    @Override
    public boolean accept(HostActivity hostActivity) {
        if (!(hostActivity instanceof DiscussionToolbar))
            return false;
        return ((DiscussionToolbar)hostActivity).matchesFilter(this.entrySpecFilter);
    }
}
