/*
 * Forwards every FullEntryCursor call to the cursor it wraps, and close closes that cursor too.
 * The two navigation helpers work differently: they are built on this object's getCount,
 * getPosition and moveToPosition. A subclass that overrides those three therefore gets matching
 * moveToNext and moveToFirst without further work. Row getters read whatever row the wrapped
 * cursor currently sits on, so a subclass that remaps positions must move the wrapped cursor to
 * match in moveToPosition.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

/**
 * An entry cursor that passes every call on to the cursor it wraps; subclasses change the calls
 * they need (how rows are counted and moved between, for example).
 */
public abstract class WrappingEntryCursor implements FullEntryCursor {
  /** The wrapped cursor. */
  protected final FullEntryCursor entryCursor;

  /**
   * Rejects null at once, so a missing cursor fails at construction rather than on the first
   * forwarded call.
   */
  protected WrappingEntryCursor(FullEntryCursor entryCursor) {
    if (entryCursor == null) {
      throw new NullPointerException();
    }
    this.entryCursor = entryCursor;
  }

  /** Moves to the next row; false, staying put, when this is the last. */
  public boolean moveToNext() {
    // getPosition and getCount dispatch to any subclass override, so the step is measured in this
    // cursor's own positions. Example: with 3 rows at position 2, next is 3 and 3 >= 3, so it
    // returns false and the position stays 2; from -1 it would move to 0.
    int next = getPosition() + 1;
    if (next >= getCount()) {
      return false;
    }
    // moveToPosition returns nothing, so success here rests on the count check alone.
    moveToPosition(next);
    return true;
  }

  /** Moves to the first row; false when there is none. */
  public boolean moveToFirst() {
    // An empty cursor returns false without calling moveToPosition, so the position does not
    // change.
    if (getCount() == 0) {
      return false;
    }
    moveToPosition(0);
    return true;
  }

  @Override
  public Object getAccessor() {
    return entryCursor.getAccessor();
  }

  @Override
  public int getCount() {
    // Subclasses that hide or add rows override this, and moveToNext and moveToFirst follow the
    // new count.
    return entryCursor.getCount();
  }

  @Override
  public Boolean getCanListChildren() {
    return entryCursor.getCanListChildren();
  }

  @Override
  public Boolean getCanRename() {
    return entryCursor.getCanRename();
  }

  @Override
  public long getModifiedTime() {
    return entryCursor.getModifiedTime();
  }

  @Override
  public long getQuotaBytesUsed() {
    return entryCursor.getQuotaBytesUsed();
  }

  @Override
  public long getRecencyReason() {
    return entryCursor.getRecencyReason();
  }

  @Override
  public Long getServerVersion() {
    return entryCursor.getServerVersion();
  }

  @Override
  public int getPosition() {
    return entryCursor.getPosition();
  }

  @Override
  public String getDisplayText() {
    return entryCursor.getDisplayText();
  }

  @Override
  public Long getContentSize() {
    return entryCursor.getContentSize();
  }

  @Override
  public boolean hasEntry() {
    return entryCursor.hasEntry();
  }

  @Override
  public boolean hasIncompleteUpload() {
    return entryCursor.hasIncompleteUpload();
  }

  @Override
  public boolean isClosed() {
    return entryCursor.isClosed();
  }

  /**
   * isAfterLast, isFirst and isLast ask the wrapped cursor directly instead of going through
   * getPosition and getCount. A subclass that changes the count or the positions has to override
   * them as well to keep them consistent.
   */
  @Override
  public boolean isAfterLast() {
    return entryCursor.isAfterLast();
  }

  @Override
  public boolean isFirst() {
    return entryCursor.isFirst();
  }

  @Override
  public boolean isLast() {
    return entryCursor.isLast();
  }

  @Override
  public void moveToPosition(int position) {
    // The only call here that moves the wrapped cursor; every row getter below reads the row it
    // lands on.
    entryCursor.moveToPosition(position);
  }

  @Override
  public void close() {
    // Closes the wrapped cursor itself, so any other holder of that cursor sees it closed too;
    // isClosed reports that same state.
    entryCursor.close();
  }

  @Override
  public EntrySpec getEntrySpec() {
    return entryCursor.getEntrySpec();
  }

  @Override
  public Long getMetadataVersion() {
    return entryCursor.getMetadataVersion();
  }

  @Override
  public long getLastUpdated() {
    return entryCursor.getLastUpdated();
  }

  @Override
  public LocalSpec getLocalSpec() {
    return entryCursor.getLocalSpec();
  }

  @Override
  public ResourceSpec getSpec() {
    return entryCursor.getSpec();
  }

  @Override
  public boolean isExplicit() {
    return entryCursor.isExplicit();
  }

  @Override
  public boolean isTrashed() {
    return entryCursor.isTrashed();
  }

  @Override
  public boolean isHidden() {
    return entryCursor.isHidden();
  }

  @Override
  public boolean isPinned() {
    return entryCursor.isPinned();
  }

  @Override
  public boolean isShortcut() {
    return entryCursor.isShortcut();
  }

  @Override
  public String getShortcutTarget() {
    return entryCursor.getShortcutTarget();
  }

  @Override
  public boolean isReadOnly() {
    return entryCursor.isReadOnly();
  }

  @Override
  public long getQuotaBytes() {
    return entryCursor.getQuotaBytes();
  }

  @Override
  public long getQuotaUsed() {
    return entryCursor.getQuotaUsed();
  }

  @Override
  public boolean isSharedWithMe() {
    return entryCursor.isSharedWithMe();
  }

  @Override
  public boolean isPending() {
    return entryCursor.isPending();
  }

  @Override
  public boolean isRestricted() {
    return entryCursor.isRestricted();
  }

  @Override
  public String getFileName() {
    return entryCursor.getFileName();
  }

  @Override
  public String getTitle() {
    return entryCursor.getTitle();
  }

  @Override
  public String getMimeType() {
    return entryCursor.getMimeType();
  }

  @Override
  public long getCreatedDate() {
    return entryCursor.getCreatedDate();
  }

  @Override
  public long getRevisionDate() {
    return entryCursor.getRevisionDate();
  }

  /**
   * This and the other Boolean getters pass the boxed result through without unboxing, so a null
   * from the wrapped cursor reaches the caller unchanged.
   */
  @Override
  public Boolean getWritable() {
    return entryCursor.getWritable();
  }

  @Override
  public Boolean getDownloadable() {
    return entryCursor.getDownloadable();
  }

  @Override
  public Boolean getOfflineState() {
    return entryCursor.getOfflineState();
  }

  @Override
  public Long getVersion() {
    return entryCursor.getVersion();
  }

  @Override
  public Boolean getExplicitAccess() {
    return entryCursor.getExplicitAccess();
  }

  @Override
  public long getAccountId() {
    return entryCursor.getAccountId();
  }

  /**
   * getSpec and getResourceSpec are forwarded as two separate calls, so a subclass that overrides
   * one does not change the other.
   */
  @Override
  public ResourceSpec getResourceSpec() {
    return entryCursor.getResourceSpec();
  }

  @Override
  public Boolean getSyncState() {
    return entryCursor.getSyncState();
  }

  @Override
  public Boolean getPinnedState() {
    return entryCursor.getPinnedState();
  }

  @Override
  public Boolean getStarredState() {
    return entryCursor.getStarredState();
  }

  @Override
  public Boolean getMarkedOffline() {
    return entryCursor.getMarkedOffline();
  }

  @Override
  public boolean isFolder() {
    return entryCursor.isFolder();
  }

  @Override
  public Boolean getSnapshot() {
    return entryCursor.getSnapshot();
  }

  @Override
  public Boolean getShareable() {
    return entryCursor.getShareable();
  }

  @Override
  public Boolean getDownloadRestricted() {
    return entryCursor.getDownloadRestricted();
  }

  @Override
  public Kind getKind() {
    return entryCursor.getKind();
  }

  @Override
  public boolean isPublic() {
    return entryCursor.isPublic();
  }

  @Override
  public long getDownloadSize() {
    return entryCursor.getDownloadSize();
  }

  @Override
  public String getChecksum() {
    return entryCursor.getChecksum();
  }

  @Override
  public String getMd5() {
    return entryCursor.getMd5();
  }

  @Override
  public PlusMediaAttribute getPlusMedia() {
    return entryCursor.getPlusMedia();
  }

  /**
   * Returns the wrapped cursor's list itself, not a copy, so callers share that same list.
   */
  @Override
  public List<ActionItemRef> getCategories() {
    return entryCursor.getCategories();
  }

  @Override
  public boolean isEncrypted() {
    return entryCursor.isEncrypted();
  }

  @Override
  public boolean isSyncable() {
    return entryCursor.isSyncable();
  }

  @Override
  public ColorSpec getSharing() {
    return entryCursor.getSharing();
  }

  /**
   * Like the other long getters, returns the primitive straight from the wrapped cursor's current
   * row.
   */
  @Override
  public long getLocalId() {
    return entryCursor.getLocalId();
  }

  @Override
  public String getThumbnailLink() {
    return entryCursor.getThumbnailLink();
  }

  @Override
  public long getSize() {
    return entryCursor.getSize();
  }
}
