/*
 * A cursor-like list of group headers, built once from an entry cursor. The constructor asks the
 * Grouper for the header positions and visits each one in the entry cursor. It records the section
 * object, sort key and group item in three parallel lists, and never reads the entry cursor again
 * afterwards. Moving, reading and counting work only on those lists, and SectionIndexerAdapter
 * maps each header row to its own section.
 */
package unnamed;

import unnamed.EntryAccessor.EntryUnavailableException;
import android.util.Log;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SectionHeaderPseudoCursor implements SectionedAccessor {
  private List<SortKey> infos;
  private int count;
  private boolean closed;
  private List<GroupItem> entryList;
  public final List<Object> sections;
  private int position;

  public SectionHeaderPseudoCursor(Grouper grouper, FullEntryCursor cursor) {
    this.closed = false;
    this.position = -1;
    ImmutableList<Integer> headerPositions = grouper.getGroupOrder(cursor);
    SectionIndexer sectionIndexer = cursor.getSectionIndexer();
    Object[] sectionsArray = sectionIndexer.getSections();
    // The lists are sized for all headers; count is reset to the headers that loaded after building.
    this.count = headerPositions.size();
    this.sections = new ArrayList(this.count);
    this.infos = new ArrayList(this.count);
    this.entryList = new ArrayList(this.count);
    ImmutableList<Integer> headerPositionList = headerPositions;
    int size = headerPositionList.size();
    // The three lists are appended together or not at all, so index i in each list refers to the
    // same header.
    for (int i = 0; i < size; i++) {
      Integer position = headerPositionList.get(i);
      int pos = position;
      try {
        // never taken; lets the checked exception be caught below
        if (false) {
          throw (EntryUnavailableException) null;
        }
        // This loop moves the passed cursor and leaves it at the last header position it reached.
        cursor.moveToPosition(pos);
      } catch (EntryUnavailableException e) {
        Object[] debugArgs = new Object[0];
        if (5 >= LogConfig.level) {
          String logMessage = String.format(Locale.US, "Missing entry while initializing section headers, skipping section.", debugArgs);
          Log.w("SectionHeaderPseudoCursor", logMessage);
        }
        continue;
      }
      // sectionsArray comes from the entry cursor's own indexer, so each header's section is
      // looked up there by its entry position.
      int sectionIndex = sectionIndexer.getSectionForPosition(pos);
      this.sections.add(sectionsArray[sectionIndex]);
      this.infos.add(cursor.getSectionKey());
      this.entryList.add(grouper.createGroupItem(cursor));
    }
    this.count = this.entryList.size();
  }

  @Override
  public final Object getAccessor() {
    boolean isAccessorInvalid;
    // Returns null before the first move and past the end; the valid rows are 0 to count - 1.
    if (this.position < 0) {
      isAccessorInvalid = true;
    } else {
      isAccessorInvalid = false;
    }
    if (isAccessorInvalid) {
      return null;
    }
    if (this.count == 0 || this.position >= this.count) {
      return null;
    }
    return this.entryList.get(this.position);
  }

  @Override
  public final void moveToPosition(int pos) {
    // There is no range check here; reads out of range return null instead.
    this.position = pos;
  }

  @Override
  public final void close() {
    this.closed = true;
  }

  @Override
  public final int getCount() {
    return this.count;
  }

  @Override
  public final boolean isClosed() {
    return this.closed;
  }

  @Override
  public final int getPosition() {
    return this.position;
  }

  @Override
  public final boolean isAfterLast() {
    return this.count == 0 || this.position >= this.count;
  }

  @Override
  public final SectionIndexer getSectionIndexer() {
    // Each call makes a new adapter, which reads the sections from this cursor when asked.
    return new SectionIndexerAdapter(this);
  }

  @Override
  public final SortKey getSectionKey() {
    boolean isKeyInvalid;
    if (this.position < 0) {
      isKeyInvalid = true;
    } else {
      isKeyInvalid = false;
    }
    if (isKeyInvalid) {
      return null;
    }
    if (this.count == 0 || this.position >= this.count) {
      return null;
    }
    return this.infos.get(this.position);
  }

  @Override
  public final boolean isFirst() {
    boolean isFirst = false;
    // Compares against count - 1, so with a count of 3 this is true at position 2.
    if (this.position == this.count - 1) {
      isFirst = true;
    }
    return isFirst;
  }

  /**
   * Acts as a step forward and returns false without moving when already at or past count. For
   * example, with count 3, position 2 becomes 3 and true is returned; at 3 it returns false.
   */
  @Override
  public final boolean isLast() {
    int count = this.count;
    boolean isLastPosition;
    boolean hasExceeded = false;
    if (count == 0 || this.position >= this.count) {
      isLastPosition = true;
    } else {
      isLastPosition = false;
    }
    if (isLastPosition) {
      hasExceeded = false;
    } else {
      this.position += 1;
      hasExceeded = true;
    }
    return hasExceeded;
  }

  /**
   * Moves to row 0 and returns true when there is any header; with none it leaves the position
   * alone and returns false.
   */
  @Override
  public final boolean hasEntry() {
    int count = this.count;
    boolean hasEntry = false;
    if (count != 0) {
      this.position = 0;
      hasEntry = true;
    }
    return hasEntry;
  }

}
