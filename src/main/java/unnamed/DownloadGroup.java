/*
 * Immutable pairing of an account id with an ordered list of download ids, iterable over those
 * ids.
 */
package unnamed;

import unnamed.Iterators;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Immutable object holding a group of download IDs together with an account.
 */
public final class DownloadGroup implements Iterable<Long> {
    public final long accountId;
    public final ImmutableList<Long> ids;

    /**
     * The list is stored as given, not copied.
     */
    DownloadGroup(long accountId, ImmutableList<Long> ids) {
        this.accountId = accountId;
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = false;
        // Two groups are equal only with the same account and the same ids in the same order; [1,
        // 2] and [2, 1] differ.
        if (o instanceof DownloadGroup) {
            DownloadGroup obj = (DownloadGroup) o;
            if (this.accountId == obj.accountId) {
                z = Iterators.elementsEqual(this.iterator(), obj.iterator());
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.accountId), this.ids});
    }

    @Override
    public final Iterator<Long> iterator() {
        return this.ids.iterator();
    }
}
