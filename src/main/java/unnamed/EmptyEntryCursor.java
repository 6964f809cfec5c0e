/*
 * An entry cursor that holds no rows: its count is 0, its position is -1 and it is after the last
 * row from the start. Each getter that reads a row attribute throws IllegalStateException, so code
 * that skips the hasEntry or count check fails at once rather than getting made-up values. Its
 * only state is the closed flag, which close sets; no other method reads it. Listener calls are
 * no-ops because the cursor already reports itself done.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

/**
 * A cursor with no rows, given where a load yields nothing. It is done from the start, so no
 * listener is ever told anything; reading a row's attributes fails, as no row exists.
 */
public final class EmptyEntryCursor implements FullEntryCursor, ListenableEntryCursor {

  /**
   * Starts false; close sets it, and nothing here clears it again.
   */
  private boolean closed;

  @Override
  public boolean isDone() {
    // Always true, so whoever waits for loading to finish can go on at once without registering a
    // listener.
    return true;
  }

  /**
   * The listener is dropped, not kept: a done notice will never come, as the cursor is done from
   * construction.
   */
  @Override
  public void addListener(ListenableEntryCursor.DoneListener listener) {
  }

  /**
   * Nothing is stored, so removing any listener, even one never added, has no effect.
   */
  @Override
  public void removeListener(ListenableEntryCursor.DoneListener listener) {
  }

  @Override
  public EntrySpec getEntrySpec() {
    // There is no current row to read, so this getter and the other row attribute getters below
    // throw rather than return null or a default.
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Long getServerVersion() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getDisplayText() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Long getContentSize() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Long getMetadataVersion() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getLastUpdated() {
    // Primitive getters such as this one throw as well, rather than return 0, which a caller could
    // take as a real timestamp.
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public LocalSpec getLocalSpec() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public ResourceSpec getSpec() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isExplicit() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isTrashed() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isHidden() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isPinned() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isShortcut() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getShortcutTarget() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isReadOnly() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getQuotaBytes() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getQuotaUsed() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isSharedWithMe() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isPending() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isRestricted() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getFileName() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getTitle() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getMimeType() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getCreatedDate() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getRevisionDate() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getWritable() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getDownloadable() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getOfflineState() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Long getVersion() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getExplicitAccess() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getAccountId() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public ResourceSpec getResourceSpec() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getSyncState() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getPinnedState() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getStarredState() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getMarkedOffline() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isFolder() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getSnapshot() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getShareable() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getDownloadRestricted() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Kind getKind() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isPublic() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getDownloadSize() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getChecksum() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getMd5() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public PlusMediaAttribute getPlusMedia() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public List<ActionItemRef> getCategories() {
    // Even list attributes throw rather than give an empty list, since an empty list would
    // describe a row that does not exist.
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isEncrypted() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public boolean isSyncable() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public ColorSpec getSharing() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getLocalId() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public String getThumbnailLink() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getSize() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Object getAccessor() {
    // The cursor serves as its own accessor, so a caller that asks for the accessor gets the same
    // empty object, with count 0.
    return this;
  }

  @Override
  public int getCount() {
    return 0;
  }

  @Override
  public Boolean getCanListChildren() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public Boolean getCanRename() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getModifiedTime() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getQuotaBytesUsed() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public long getRecencyReason() {
    throw new IllegalStateException("No row: the cursor is empty");
  }

  @Override
  public int getPosition() {
    // -1 is the slot before the first row, the only position an empty cursor can be at; it is also
    // the only value moveToPosition accepts.
    return -1;
  }

  @Override
  public boolean hasEntry() {
    // The check callers make before the attribute getters; being false, it keeps them from
    // reaching a getter that throws.
    return false;
  }

  @Override
  public boolean hasIncompleteUpload() {
    // With no row there is no entry whose upload could be unfinished.
    return false;
  }

  @Override
  public boolean isClosed() {
    return closed;
  }

  @Override
  public boolean isAfterLast() {
    // With zero rows the cursor is past the end from the start, the same state a cursor with rows
    // reaches after its last one.
    return true;
  }

  @Override
  public boolean isFirst() {
    // No first row exists, so this is false even though the cursor sits at its start.
    return false;
  }

  @Override
  public boolean isLast() {
    // No last row exists either; a cursor with a single row would report true for both isFirst and
    // isLast, this one reports neither.
    return false;
  }

  @Override
  public void moveToPosition(int position) {
    // -1 is accepted and changes nothing; moveToPosition(0) throws IllegalArgumentException with
    // "No row 0 in an empty cursor", and so does any other value, negative ones included.
    if (position != -1) {
      throw new IllegalArgumentException("No row " + position + " in an empty cursor");
    }
  }

  @Override
  public void close() {
    // A second close leaves the flag true; the count, position and getters answer the same before
    // and after closing.
    closed = true;
  }
}
