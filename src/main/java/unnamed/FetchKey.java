package unnamed;

import com.google.android.libraries.docs.images.Dimension;

/**
 * Identifies one image fetch by entry, account, size and timestamp.
 */
public interface FetchKey {

    /**
     * @return the entry id.
     */
    String getEntryId();

    /**
     * @return the account id.
     */
    AccountId getAccountId();

    /**
     * @return the dimension.
     */
    Dimension getDimension();

    /**
     * @return the timestamp.
     */
    long getTimestamp();
}
