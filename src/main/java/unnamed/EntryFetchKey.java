/*
 * Acts as a value key for one fetch, made of an EntrySpec, a timestamp and a Dimension. equals and
 * hashCode use those same three fields, so equal keys hash alike. The account and entry id it
 * reports are read from the stored EntrySpec.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.images.Dimension;

import java.util.Arrays;

public final class EntryFetchKey implements FetchKey {

    private EntrySpec entrySpec;
    private long timestamp;
    private Dimension dimension;


    /**
     * Rejects a null entrySpec or dimension with NullPointerException, since the getters, equals
     * and hashCode dereference both without further checks.
     */
    public EntryFetchKey(EntrySpec entrySpec, long timestamp, Dimension dimension) {

        if (entrySpec == null)
            throw new NullPointerException();
        this.entrySpec = entrySpec;

        this.timestamp = timestamp;

        if (dimension == null)
            throw new NullPointerException();
        this.dimension = dimension;

    }

    @Override
    public final AccountId getAccountId() {
        return this.entrySpec.accountId;
    }

    @Override
    public final long getTimestamp() {

        return this.timestamp;
    }

    @Override
    public final Dimension getDimension() {

        return this.dimension;
    }

    @Override
    public final String getEntryId() {
        return this.entrySpec.getId();
    }

    @Override
    public final boolean equals(Object object) {
        // Also returns false for null, because instanceof is false for null.
        if (!(object instanceof EntryFetchKey)) {
            return false;
        }

        EntryFetchKey entryFetchKey = (EntryFetchKey) object;
        if (!this.entrySpec.equals(entryFetchKey.entrySpec)) {
            return false;
        }
        // Three-way comparison of the timestamps, where only 0 counts as a match; for example, 5
        // against 7 gives -1 and the keys differ.
        int i = this.timestamp < entryFetchKey.timestamp ? -1 : (this.timestamp == entryFetchKey.timestamp ? 0 : 1);
        if (!(i == 0)) {
            return false;
        }

        return this.dimension.equals(entryFetchKey.dimension);

    }

    @Override
    public final int hashCode() {

        return Arrays.hashCode(
                new Object[]{this.entrySpec, Long.valueOf(this.timestamp),
                        this.dimension});

    }
}
