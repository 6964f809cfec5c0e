/*
 * Sorts document-list entries by title. In SQL, the ordering expression is COALESCE over the
 * numeric normalized title and plain title columns, and getOrderByClause joins it with the sort
 * direction. Every entry falls in the single FILES group. In memory, TitleSortKey compares
 * upper-cased trimmed titles through a primary-strength Collator built for the locale, then uses
 * the trimmed titles to break ties. computeSectionIndices takes section starts from the cursor's
 * SectionIndexer when it has several sections, and otherwise returns one section at 0.
 */
package com.google.android.apps.docs.doclist.grouper;

import android.content.Context;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.EntryAttributes;
import unnamed.FullEntryCursor;
import unnamed.EntryWhereClauses;
import unnamed.ImmutableList;
import unnamed.MoreObjects;
import unnamed.ArrayUtils2;
import unnamed.PrefixSectionIndexer;
import unnamed.RegularImmutableList;
import unnamed.GroupItem;
import unnamed.SortKindBase;
import unnamed.CharMatcher;
import unnamed.SectionedAccessor;
import unnamed.VersionedField;

/**
 * {@link SortKindBase} that orders entries by their normalized title.
 */
public final class FoldersThenTitleGrouper extends SortKindBase {

  /**
   * The only group: getGroupKind returns FILES for every non-null entry, so all entries share one
   * header.
   */
  public static enum TitleKind implements GroupItem {
    FILES(R.string.section_header_files);

    private int titleRes;

    TitleKind(int titleRes) {
      this.titleRes = titleRes;
    }

    @Override
    public CharSequence getTitle(Context context) {
      return context.getString(titleRes);
    }
  }

  /**
   * A raw Comparable: compareTo casts its argument, so comparing with anything other than a
   * TitleSortKey throws ClassCastException.
   */
  public static final class TitleSortKey implements Comparable {
    private String upperTitle;
    private String trimmedTitle;
    private Collator collator;

    public TitleSortKey(String title, Locale locale, Collator collator) {
      this.collator = collator;
      // Leading and trailing whitespace is stripped; for example, "  report " becomes "report" and
      // upper-cases to "REPORT".
      this.trimmedTitle = CharMatcher.Whitespace.INSTANCE.trimFrom(title);
      this.upperTitle = trimmedTitle.toUpperCase(locale);
    }

    @Override
    public int compareTo(Object o) {
      TitleSortKey that = (TitleSortKey) o;
      int r = collator.compare(this.upperTitle, that.upperTitle);
      // The second compare runs only when the upper-cased titles tie. For example, "apple" against
      // "Banana" is decided at once by "APPLE" against "BANANA".
      return r == 0 ? collator.compare(this.trimmedTitle, that.trimmedTitle) : r;
    }

    @Override
    public String toString() {
      // Two named holders are linked onto the helper's chain by hand, upperTitle then
      // trimmedTitle, and the helper renders them.
      MoreObjects.ToStringHelper helper =
          new MoreObjects.ToStringHelper(TitleSortKey.class.getSimpleName());
      MoreObjects.ToStringHelper.ValueHolder upperHolder = new MoreObjects.ToStringHelper.ValueHolder();
      helper.holderTail.next = upperHolder;
      helper.holderTail = upperHolder;
      upperHolder.value = upperTitle;
      upperHolder.name = "upperTitle";
      MoreObjects.ToStringHelper.ValueHolder trimmedHolder = new MoreObjects.ToStringHelper.ValueHolder();
      helper.holderTail.next = trimmedHolder;
      helper.holderTail = trimmedHolder;
      trimmedHolder.value = trimmedTitle;
      trimmedHolder.name = "trimmedTitle";
      return helper.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof TitleSortKey) {
        TitleSortKey that = (TitleSortKey) o;
        // Exact String equality: equal keys always compare as 0, but keys that compare as 0 need
        // not be equal.
        return this.upperTitle.equals(that.upperTitle) && this.trimmedTitle.equals(that.trimmedTitle);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Hashes the same two fields that equals tests, keeping hashCode consistent with equals.
      return Arrays.hashCode(new Object[] {upperTitle, trimmedTitle});
    }
  }

  private static SortDirection defaultDirection = SortDirection.ASCENDING;
  public final Locale locale;
  private Collator collator;

  @Inject
  public FoldersThenTitleGrouper() {
    this(Locale.getDefault());
  }

  private FoldersThenTitleGrouper(Locale locale) {
    this(locale, defaultDirection);
  }

  public FoldersThenTitleGrouper(Locale locale, SortDirection defaultDirection) {
    // The COALESCE expression is passed to the superclass constructor as the sort expression.
    super(buildCoalesceClause(), defaultDirection);
    this.locale = locale;
    this.collator = Collator.getInstance(locale);
    // At primary strength the collator treats letters that differ only in case or accent as equal.
    collator.setStrength(Collator.PRIMARY);
  }

  /**
   * Yields COALESCE(numeric column, title column), so SQL orders by the numeric normalized title
   * where it is non-null and the plain title otherwise. Each field is checked present before its
   * column name is read.
   */
  private static String buildCoalesceClause() {
    VersionedField numericTitle = EntryTable.Field.NUMERIC_NORMALIZED_TITLE.get();
    numericTitle.checkPresent();
    String numericTitleName = numericTitle.definition.name;
    VersionedField title = EntryTable.Field.TITLE.get();
    title.checkPresent();
    String titleName = title.definition.name;
    return "COALESCE(" + numericTitleName + "," + titleName + ")";
  }

  @Override
  public ImmutableList<Integer> computeSectionIndices(FullEntryCursor docCursor) {
    // A cursor that knows no sections (the plain entry cursor) makes one section.
    SectionIndexer sectionIndexer = docCursor instanceof SectionedAccessor
        ? ((SectionedAccessor) docCursor).getSectionIndexer() : null;
    // A cursor with no indexer yields an empty array, which leads to the single-section result.
    Object[] sections = sectionIndexer != null ? sectionIndexer.getSections() : new Object[0];
    if (sections.length > 1) {
      ImmutableList.Builder<Integer> indices = new ImmutableList.Builder<>();
      // Adds each section's start position and returns early at the first Section2 without a
      // header, that section's start included. For example, a headed section at 0 and an unheaded
      // one at 5 give [0, 5]. If every section has a header, the loop ends and the result is [0].
      for (int i = 0; i<sections.length; i++) {
        indices.add(sectionIndexer.getPositionForSection(i));
        if (sections[i] instanceof PrefixSectionIndexer.Section2) {
          if (!((PrefixSectionIndexer.Section2) sections[i]).hasHeader) {
            indices.forceCopy = true;
            Object[] contents = indices.contents;
            int size = indices.size;
            if (size == 0) {
              return (ImmutableList<Integer>) (ImmutableList) RegularImmutableList.EMPTY;
            }
            return new RegularImmutableList<>(contents, size);
          }
        }
      }
    }
    // A single section starting at position 0.
    Object[] elements = {0};
    // Runs once, checking the single constant element for null.
    for (int i = 0; i <= 0; i++) {
      ArrayUtils2.checkElementNotNull(elements[0], 0);
    }
    return new RegularImmutableList<>(elements, 1);
  }

  /** The plain title; the numeric normalized title only refines its order. */
  @Override
  public VersionedField getSortInfo() {
    return EntryTable.Field.TITLE.get();
  }

  @Override
  protected GroupItem getGroupKind(EntryAttributes item) {
    // A null entry throws NullPointerException; every other entry goes to FILES.
    if (item == null) {
      throw new NullPointerException();
    }
    return TitleKind.FILES;
  }

  @Override
  protected Object createSortKey(EntryAttributes item) {
    String itemMd5 = item.getMd5();
    return new TitleSortKey(itemMd5, locale, collator);
  }

  @Override
  protected SortDirection getDefaultDirection() {
    return defaultDirection;
  }

  @Override
  public String getOrderByClause() {
    // The order-by clause is built from the superclass's sort expression and current direction.
    return EntryWhereClauses.sortClause(sortExpression, sortDirection);
  }
}
