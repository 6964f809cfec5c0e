package unnamed;

import com.google.android.apps.docs.entry.ContentKind;

/**
 * Entry fields plus display and cache helpers; the two kind conversions are deprecated.
 */
public abstract interface LegacyEntry extends EntryFields {

public abstract java.lang.String getTitleText();

public abstract java.lang.String getIconName();

public abstract boolean isCached();

public abstract java.lang.String getDownloadPath();

/** Whether the entry holds local changes the server has not seen yet (it exists only here). */
public abstract boolean hasLocalChanges();

/** The id of the entry's DEFAULT content, or null when it has none. */
public abstract Long getCurrentContentId();

/** Whether the entry's DEFAULT content goes to the encrypted external (pinned) store. */
public abstract boolean shouldStoreExternally();

@Deprecated
public abstract ContentKind fromKindValue(long kindValue);

@Deprecated
public abstract long getKindValue(ContentKind kind);

}
