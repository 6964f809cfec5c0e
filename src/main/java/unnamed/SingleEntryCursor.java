/*
 * Presents one EntryFields value as a FullEntryCursor with at most one row. The row-state calls
 * (getCount, hasEntry, isFirst, isLast, isAfterLast) work from the position field and from whether
 * the entry is null. Every field getter reads straight from the entry, whatever the position or
 * the closed flag. A caller must move to position 0 before hasEntry reports the row.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

/**
 * A cursor over one entry (or none, for a null entry): lists that show a single document use it
 * where a query's cursor is expected. The row's fields are the entry's.
 */
public final class SingleEntryCursor implements FullEntryCursor {
  /**
   * May be null, which gives a cursor with no rows; the field getters still dereference it, so
   * they need a non-null entry.
   */
  private final EntryFields entry;
  /**
   * Starts at -1, before the row, so hasEntry stays false until moveToPosition(0).
   */
  private int position = -1;
  /**
   * Only close sets this, and no method checks it, so the getters keep reading the entry after
   * closing.
   */
  private boolean closed;

  public SingleEntryCursor(EntryFields entry) {
    this.entry = entry;
  }

  @Override
  public Object getAccessor() {
    // The accessor is the wrapped entry itself.
    return entry;
  }

  @Override
  public int getCount() {
    // One row for an entry, none for null; isAfterLast, isFirst and isLast all compare the
    // position against this count.
    return entry == null ? 0 : 1;
  }

  @Override
  public Boolean getCanListChildren() {
    // Children can be listed exactly when the entry is a folder; the boolean is boxed for the
    // return.
    return entry.isFolder();
  }

  @Override
  public Boolean getCanRename() {
    // Renaming follows writability and returns the same value as getWritable.
    return entry.getWritable();
  }

  @Override
  public long getModifiedTime() {
    // A missing modified date reads as 0 rather than null, because the return type is a primitive
    // long.
    return entry.getModifiedDate() == null ? 0L : entry.getModifiedDate().getTime();
  }

  @Override
  public long getQuotaBytesUsed() {
    // Same source as getQuotaUsed.
    return entry.getQuotaUsed();
  }

  /** A single entry is not in a list of recent entries, so it has no reason to be there. */
  @Override
  public long getRecencyReason() {
    return 0L;
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public boolean hasEntry() {
    // True only when a row exists and the cursor sits on it: a fresh cursor at -1, or one moved to
    // 1, gives false.
    return entry != null && position == 0;
  }

  @Override
  public boolean hasIncompleteUpload() {
    // Inverts isUploaded, so an entry that is not yet uploaded counts as having an incomplete
    // upload.
    return !entry.isUploaded();
  }

  @Override
  public boolean isClosed() {
    return closed;
  }

  @Override
  public boolean isAfterLast() {
    // Example: with one entry, position 1 gives 1 >= 1, which is true, while -1 and 0 give false.
    // With a null entry, position 0 is already after the last row.
    return position >= getCount();
  }

  @Override
  public boolean isFirst() {
    // With one row, isFirst and isLast both hold exactly at position 0.
    return getCount() > 0 && position == 0;
  }

  @Override
  public boolean isLast() {
    return getCount() > 0 && position == getCount() - 1;
  }

  @Override
  public void moveToPosition(int position) {
    // Stores any value without a bounds check and returns nothing; callers read isAfterLast or
    // hasEntry to see where they landed.
    this.position = position;
  }

  @Override
  public void close() {
    closed = true;
  }

  @Override
  public EntrySpec getEntrySpec() {
    // From here on, each getter passes the entry's own value through unchanged.
    return entry.getEntrySpec();
  }

  @Override
  public Long getServerVersion() {
    return entry.getServerVersion();
  }

  @Override
  public String getDisplayText() {
    return entry.getDisplayText();
  }

  @Override
  public Long getContentSize() {
    return entry.getContentSize();
  }

  @Override
  public Long getMetadataVersion() {
    return entry.getMetadataVersion();
  }

  @Override
  public long getLastUpdated() {
    return entry.getLastUpdated();
  }

  @Override
  public LocalSpec getLocalSpec() {
    return entry.getLocalSpec();
  }

  @Override
  public ResourceSpec getSpec() {
    return entry.getSpec();
  }

  @Override
  public boolean isExplicit() {
    return entry.isExplicit();
  }

  @Override
  public boolean isTrashed() {
    return entry.isTrashed();
  }

  @Override
  public boolean isHidden() {
    return entry.isHidden();
  }

  @Override
  public boolean isPinned() {
    return entry.isPinned();
  }

  @Override
  public boolean isShortcut() {
    return entry.isShortcut();
  }

  @Override
  public String getShortcutTarget() {
    return entry.getShortcutTarget();
  }

  @Override
  public boolean isReadOnly() {
    return entry.isReadOnly();
  }

  @Override
  public long getQuotaBytes() {
    return entry.getQuotaBytes();
  }

  @Override
  public long getQuotaUsed() {
    return entry.getQuotaUsed();
  }

  @Override
  public boolean isSharedWithMe() {
    return entry.isSharedWithMe();
  }

  @Override
  public boolean isPending() {
    return entry.isPending();
  }

  @Override
  public boolean isRestricted() {
    return entry.isRestricted();
  }

  @Override
  public String getFileName() {
    return entry.getFileName();
  }

  @Override
  public String getTitle() {
    return entry.getTitle();
  }

  @Override
  public String getMimeType() {
    return entry.getMimeType();
  }

  @Override
  public long getCreatedDate() {
    return entry.getCreatedDate();
  }

  @Override
  public long getRevisionDate() {
    return entry.getRevisionDate();
  }

  @Override
  public Boolean getWritable() {
    return entry.getWritable();
  }

  @Override
  public Boolean getDownloadable() {
    return entry.getDownloadable();
  }

  @Override
  public Boolean getOfflineState() {
    return entry.getOfflineState();
  }

  @Override
  public Long getVersion() {
    return entry.getVersion();
  }

  @Override
  public Boolean getExplicitAccess() {
    return entry.getExplicitAccess();
  }

  @Override
  public long getAccountId() {
    return entry.getAccountId();
  }

  @Override
  public ResourceSpec getResourceSpec() {
    return entry.getResourceSpec();
  }

  @Override
  public Boolean getSyncState() {
    return entry.getSyncState();
  }

  @Override
  public Boolean getPinnedState() {
    return entry.getPinnedState();
  }

  @Override
  public Boolean getStarredState() {
    return entry.getStarredState();
  }

  @Override
  public Boolean getMarkedOffline() {
    return entry.getMarkedOffline();
  }

  @Override
  public boolean isFolder() {
    return entry.isFolder();
  }

  @Override
  public Boolean getSnapshot() {
    return entry.getSnapshot();
  }

  @Override
  public Boolean getShareable() {
    return entry.getShareable();
  }

  @Override
  public Boolean getDownloadRestricted() {
    return entry.getDownloadRestricted();
  }

  @Override
  public Kind getKind() {
    return entry.getKind();
  }

  @Override
  public boolean isPublic() {
    return entry.isPublic();
  }

  @Override
  public long getDownloadSize() {
    return entry.getDownloadSize();
  }

  @Override
  public String getChecksum() {
    return entry.getChecksum();
  }

  @Override
  public String getMd5() {
    return entry.getMd5();
  }

  @Override
  public PlusMediaAttribute getPlusMedia() {
    return entry.getPlusMedia();
  }

  @Override
  public List<ActionItemRef> getCategories() {
    return entry.getCategories();
  }

  @Override
  public boolean isEncrypted() {
    return entry.isEncrypted();
  }

  @Override
  public boolean isSyncable() {
    return entry.isSyncable();
  }

  @Override
  public ColorSpec getSharing() {
    return entry.getSharing();
  }

  @Override
  public long getLocalId() {
    return entry.getLocalId();
  }

  @Override
  public String getThumbnailLink() {
    return entry.getThumbnailLink();
  }

  @Override
  public long getSize() {
    return entry.getSize();
  }
}
