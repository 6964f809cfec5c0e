package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Gives access to an entry both as a loaded object and as the spec that identifies it.
 */
public interface EntryHolder {
    /**
     * Returns the {@link EntryFields} instance.
     */
    EntryFields getEntry();

    /**
     * Returns the {@link EntrySpec} that represents the entry.
     */
    EntrySpec getEntrySpec();

}
