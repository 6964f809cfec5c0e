package unnamed;

/**
 * A list of entries read one row at a time: move to a position, then read that entry's fields
 * (the {@link EntryAttributes} of the row the cursor stands on).
 * Also known to some callers as the upload-aware cursor, since it tells rows with an unfinished
 * upload apart.
 */
public interface FullEntryCursor extends EntryAttributes, EntryAccessor {
  Object getAccessor();
  int getCount();
  Boolean getCanListChildren();
  Boolean getCanRename();
  long getModifiedTime();
  long getQuotaBytesUsed();
  long getRecencyReason();
  Long getServerVersion();
  int getPosition();
  String getDisplayText();
  Long getContentSize();
  boolean hasEntry();
  boolean hasIncompleteUpload2();
  boolean isClosed();
  boolean isAfterLast();
  boolean isFirst();
  boolean isLast();
  void moveToPosition(int position);
  void close();
}
