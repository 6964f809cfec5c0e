/*
 * Keeps no state of its own: each call runs getEntryCursor() again and forwards to the cursor it
 * returns. The subclass therefore decides, call by call, which cursor answers, and all position
 * and closing go through that cursor.
 */
package unnamed;

/**
 * An entry cursor that forwards every call to the cursor {@link #getEntryCursor()} returns; the
 * entry fields of the current row come from that cursor too.
 */
public abstract class DelegatingEntryCursor extends DelegatingEntry implements FullEntryCursor {

  /**
   * Called on every forwarded call; a null result makes any of them throw NullPointerException.
   */
  protected abstract FullEntryCursor getEntryCursor();

  @Override
  public Object getAccessor() {
    return getEntryCursor().getAccessor();
  }

  @Override
  public int getCount() {
    return getEntryCursor().getCount();
  }

  @Override
  public Boolean getCanListChildren() {
    return getEntryCursor().getCanListChildren();
  }

  @Override
  public Boolean getCanRename() {
    return getEntryCursor().getCanRename();
  }

  @Override
  public long getModifiedTime() {
    return getEntryCursor().getModifiedTime();
  }

  @Override
  public long getQuotaBytesUsed() {
    return getEntryCursor().getQuotaBytesUsed();
  }

  @Override
  public long getRecencyReason() {
    return getEntryCursor().getRecencyReason();
  }

  @Override
  public int getPosition() {
    return getEntryCursor().getPosition();
  }

  @Override
  public boolean hasEntry() {
    return getEntryCursor().hasEntry();
  }

  @Override
  public boolean hasIncompleteUpload() {
    return getEntryCursor().hasIncompleteUpload();
  }

  @Override
  public boolean isClosed() {
    return getEntryCursor().isClosed();
  }

  @Override
  public boolean isAfterLast() {
    return getEntryCursor().isAfterLast();
  }

  @Override
  public boolean isFirst() {
    return getEntryCursor().isFirst();
  }

  @Override
  public boolean isLast() {
    return getEntryCursor().isLast();
  }

  @Override
  public void moveToPosition(int position) {
    // Moves the returned cursor, so later reads here see its new row only if getEntryCursor()
    // keeps returning that same cursor.
    getEntryCursor().moveToPosition(position);
  }

  @Override
  public void close() {
    // Closes the returned cursor; isClosed afterwards reports that cursor's state.
    getEntryCursor().close();
  }
}
