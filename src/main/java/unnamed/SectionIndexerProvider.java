package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Makes the section indexer of a list that joins several sections of rows (e.g. the cards of a
 * grid): the rows are walked in their shown order, which the sort selection gave them, and each
 * run of rows under the same group title is one section, named by that title.
 */
public final class SectionIndexerProvider {
  private final Context context;

  @Inject
  public SectionIndexerProvider(Context context) {
    this.context = context;
  }

  public final SectionIndexer createIndexer(SortSelection sortSelection, GridCountable rows) {
    List<String> titles = new ArrayList<>();
    List<Integer> starts = new ArrayList<>();
    int count = rows.getCount();
    int[] sectionOfRow = new int[count];
    String current = null;
    for (int i = 0; i < count; i++) {
      String title = current;
      try {
        GroupItem group = rows.getRowItem(i);
        title = group == null ? "" : String.valueOf(group.getTitle(context));
      } catch (EntryAccessor.EntryUnavailableException e) {
        // A row that cannot be read stays in the section before it.
      }
      if (starts.isEmpty() || !TextUtils.equals(title, current)) {
        titles.add(title == null ? "" : title);
        starts.add(i);
        current = title;
      }
      sectionOfRow[i] = starts.size() - 1;
    }
    return new GroupSectionIndexer(titles.toArray(new String[0]), starts, sectionOfRow);
  }

  private static final class GroupSectionIndexer implements SectionIndexer {
    private final String[] sections;
    private final List<Integer> starts;
    private final int[] sectionOfRow;

    GroupSectionIndexer(String[] sections, List<Integer> starts, int[] sectionOfRow) {
      this.sections = sections;
      this.starts = starts;
      this.sectionOfRow = sectionOfRow;
    }

    @Override
    public Object[] getSections() {
      return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
      if (starts.isEmpty()) {
        return 0;
      }
      int index = Math.max(0, Math.min(sectionIndex, starts.size() - 1));
      return starts.get(index);
    }

    @Override
    public int getSectionForPosition(int position) {
      if (sectionOfRow.length == 0) {
        return 0;
      }
      return sectionOfRow[Math.max(0, Math.min(position, sectionOfRow.length - 1))];
    }
  }
}
