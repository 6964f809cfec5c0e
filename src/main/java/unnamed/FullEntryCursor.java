package unnamed;

/**
 * A list of entries read one row at a time: move to a position, then read that entry's fields
 * (the {@link EntryAttributes} of the row the cursor stands on).
 * Also known to some callers as the upload-aware cursor, since it tells rows with an unfinished
 * upload apart.
 */
public interface FullEntryCursor extends EntryAttributes, EntryAccessor, SectionedAccessor<Object> {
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
  boolean hasIncompleteUpload();
  boolean isClosed();
  boolean isAfterLast();
  boolean isFirst();
  boolean isLast();
  void moveToPosition(int position);
  void close();

  /** A cursor that knows no grouping holds its rows in one section (none without rows). */
  @Override
  default android.widget.SectionIndexer getSectionIndexer() {
    return new SortedEntryCursor.GroupSections(this, null);
  }

  /** The row's place in the cursor: merged with a section's header, rows keep their order. */
  @Override
  default SortKey getSectionKey() {
    return new SortKey(ImmutableList.<Object>of(getPosition()), SortKey.ASC);
  }
}
