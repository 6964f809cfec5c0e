package unnamed;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The doc list's cursor over rows that are in the order of a sort selection (as the repository
 * lists them, or the rows left after the entries pending removal were filtered out), keeping that
 * sort with them: its sections are the runs of rows in one group of the sort's grouper. Every
 * other cursor call goes to the wrapped cursor, listeners too.
 */
public final class SortedEntryCursor extends WrappingEntryCursor implements ListenableEntryCursor {
  /** The sort the rows are in. */
  public final SortSelection sortSelection;
  private final Grouper grouper;
  private SectionIndexer sections;

  SortedEntryCursor(FullEntryCursor entryCursor, SortSelection sortSelection, Grouper grouper) {
    super(entryCursor);
    this.sortSelection = sortSelection;
    this.grouper = grouper;
  }

  @Override
  public SectionIndexer getSectionIndexer() {
    if (sections == null) {
      sections = new GroupSections(this, grouper);
    }
    return sections;
  }

  @Override
  public boolean isDone() {
    return entryCursor instanceof ListenableEntryCursor && ((ListenableEntryCursor) entryCursor).isDone();
  }

  @Override
  public void addListener(DoneListener listener) {
    if (entryCursor instanceof ListenableEntryCursor) {
      ((ListenableEntryCursor) entryCursor).addListener(listener);
    }
  }

  @Override
  public void removeListener(DoneListener listener) {
    if (entryCursor instanceof ListenableEntryCursor) {
      ((ListenableEntryCursor) entryCursor).removeListener(listener);
    }
  }

  /** Makes the cursors; CursorsContainerLoader and the entry repository get it injected. */
  public static final class Factory {
    private final GrouperFactory grouperFactory;

    @Inject
    public Factory(GrouperFactory grouperFactory) {
      this.grouperFactory = grouperFactory;
    }

    /** A null selection (a preview's single entry, in no sort) makes one section of all rows. */
    public FullEntryCursor create(FullEntryCursor entryCursor, SortSelection sortSelection) {
      return new SortedEntryCursor(entryCursor, sortSelection,
          sortSelection == null ? null : grouperFactory.createGrouper(sortSelection));
    }
  }

  /** Sections: each run of rows with one group item of the grouper (without one: all rows). */
  static final class GroupSections implements SectionIndexer {
    private final List<Object> sections = new ArrayList<>();
    private final List<Integer> starts = new ArrayList<>();
    private final int[] sectionOfRow;

    GroupSections(FullEntryCursor cursor, Grouper grouper) {
      int saved = cursor.getPosition();
      int count = cursor.getCount();
      sectionOfRow = new int[count];
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        Object group = grouper == null ? "" : grouper.createGroupItem(cursor);
        if (i == 0 || !group.equals(sections.get(sections.size() - 1))) {
          sections.add(group);
          starts.add(i);
        }
        sectionOfRow[i] = sections.size() - 1;
      }
      if (saved >= 0 && saved < count) {
        cursor.moveToPosition(saved);
      }
    }

    @Override
    public Object[] getSections() {
      return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
      return starts.isEmpty() ? 0 : starts.get(Math.max(0, Math.min(section, starts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
      return sectionOfRow.length == 0 ? 0
          : sectionOfRow[Math.max(0, Math.min(position, sectionOfRow.length - 1))];
    }
  }
}
