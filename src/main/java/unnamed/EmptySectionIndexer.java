package unnamed;

import android.widget.SectionIndexer;

/** The section indexer of a list without rows: it has no sections. */
public final class EmptySectionIndexer implements SectionIndexer {
  @Override
  public Object[] getSections() {
    return new Object[0];
  }

  @Override
  public int getPositionForSection(int sectionIndex) {
    return 0;
  }

  @Override
  public int getSectionForPosition(int position) {
    return 0;
  }
}
