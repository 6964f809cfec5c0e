package unnamed;

import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import java.util.List;

/**
 * A section indexer over a sorted listing: each section starts at the first item whose sort key
 * is not below the section's own key. The sections are given in the listing's order, each with
 * the title shown for it and whether it shows a header.
 */
public final class PrefixSectionIndexer implements SectionIndexer {

  /** The direction in which the sections' keys run as given. */
  public static final SortDirection ascending = SortDirection.ASCENDING;

  /** One section: its title, the key where it starts, and whether a header is shown for it. */
  public static class Section2 {
    public final String title;
    public final SortKey sortKey;
    public final boolean hasHeader;

    public Section2(String title, SortKey sortKey, boolean hasHeader) {
      if (sortKey == null) {
        throw new NullPointerException();
      }
      this.title = title;
      this.sortKey = sortKey;
      this.hasHeader = hasHeader;
    }

    @Override
    public String toString() {
      return title;
    }
  }

  /** A section named after the prefix its titles start with; it shows a header. */
  public static final class PrefixSection2 extends Section2 {
    public PrefixSection2(String title, SortKey sortKey) {
      super(title, sortKey, true);
    }
  }

  private final Section2[] sections;
  private final ItemProvider items;

  private PrefixSectionIndexer(Section2[] sections, ItemProvider items) {
    this.sections = sections;
    this.items = items;
  }

  public static SectionIndexer fromSections(List<? extends Section2> sections, ItemProvider items) {
    if (items == null) {
      throw new NullPointerException();
    }
    return new PrefixSectionIndexer(sections.toArray(new Section2[0]), items);
  }

  @Override
  public Object[] getSections() {
    return sections;
  }

  /** The first position whose key is at or after the section's key (binary search). */
  @Override
  public int getPositionForSection(int section) {
    if (sections.length == 0) {
      return 0;
    }
    section = Math.max(0, Math.min(section, sections.length - 1));
    SortKey start = sections[section].sortKey;
    int low = 0;
    int high = items.getCount();
    while (low < high) {
      int mid = (low + high) >>> 1;
      if (keyAt(mid).compareKeys(start) < 0) {
        low = mid + 1;
      } else {
        high = mid;
      }
    }
    return low;
  }

  /** The last section whose key is at or before the key of the item at the position. */
  @Override
  public int getSectionForPosition(int position) {
    if (sections.length == 0 || items.getCount() == 0) {
      return 0;
    }
    position = Math.max(0, Math.min(position, items.getCount() - 1));
    SortKey key = keyAt(position);
    int result = 0;
    for (int i = 0; i < sections.length; i++) {
      if (sections[i].sortKey.compareKeys(key) <= 0) {
        result = i;
      } else {
        break;
      }
    }
    return result;
  }

  private SortKey keyAt(int position) {
    try {
      return items.getSortKey(position);
    } catch (EntryAccessor.EntryUnavailableException e) {
      throw new IllegalStateException("No sort key at position " + position, e);
    }
  }
}
