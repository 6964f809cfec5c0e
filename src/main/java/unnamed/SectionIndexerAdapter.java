/*
 * The section indexer of SectionHeaderPseudoCursor. Since each header row is its own section, rows
 * and sections map one to one; for example, row 2 is section 2.
 */
package unnamed;

import android.widget.SectionIndexer;

final class SectionIndexerAdapter implements SectionIndexer {
  private SectionHeaderPseudoCursor sectionHeaders;

  SectionIndexerAdapter(SectionHeaderPseudoCursor cursor) {
    this.sectionHeaders = cursor;
  }

  @Override
  public final int getPositionForSection(int section) {
    return section;
  }

  @Override
  public final int getSectionForPosition(int pos) {
    return pos;
  }

  @Override
  public final Object[] getSections() {
    // toArray on the ArrayList built in the cursor's constructor gives a fresh copy on every call.
    Object[] sections = this.sectionHeaders.sections.toArray();
    return sections;
  }

}
