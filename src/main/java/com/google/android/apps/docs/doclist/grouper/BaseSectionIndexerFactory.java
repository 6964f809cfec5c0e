package com.google.android.apps.docs.doclist.grouper;

import android.content.Context;

import com.google.android.apps.docs.R;

import java.util.Collections;
import java.util.EnumSet;

import unnamed.ImmutableList;
import unnamed.PrefixSectionIndexer;
import unnamed.RegularImmutableList;
import unnamed.SortKey;

/**
 * Factory class that builds the base sections used by {@link PrefixSectionIndexer}s.
 */
public class BaseSectionIndexerFactory {

  private Context context;

  /**
   * Types of section that can make up a base {@link PrefixSectionIndexer}.
   */
  public enum PrefixSection {
    /**
     * The uploads section.
     */
    UPLOADS(R.string.section_index_uploads),

    /**
     * The folders section.
     */
    FOLDERS(R.string.section_index_folders);

    public final int titleRes;

    PrefixSection(int titleRes) {
      this.titleRes = titleRes;
    }
  }

  public BaseSectionIndexerFactory(Context context) {
    this.context = context;
  }

  /**
   * Sets a {@code true} flag on the grouping for each of the given sections.
   *
   * @param grouping grouping to add flags to
   * @param enabledSections what {@link PrefixSection}s to enable
   * @return the grouping with the flags of the enabled groups set
   */
  public static SortKey enableSections(
      SortKey grouping, EnumSet<PrefixSection> enabledSections) {
    // One true flag is added per enabled section, under a sort key of as many false values.
    int groups = enabledSections.size();
    return grouping.withFlags(new SortKey.DirectionFlags(new boolean[groups]),
        Collections.nCopies(groups, Boolean.valueOf(true)).toArray());
  }

  /**
   * Create the list of {@link PrefixSectionIndexer.Section2}s used to build a base
   * {@link PrefixSectionIndexer}.
   *
   * @param enabledSections what {@link PrefixSection}s to enable
   * @return the list of base {@link PrefixSectionIndexer.Section2}s
   */
  public final ImmutableList<PrefixSectionIndexer.Section2> buildSectionList(
      EnumSet<PrefixSection> enabledSections) {
    ImmutableList.Builder<PrefixSectionIndexer.Section2> sections = new ImmutableList.Builder<>();
    // Starts from a single false flag; each enabled section after this gets one more true flag.
    SortKey grouping = new SortKey(ImmutableList.construct(new Object[] {false}), SortKey.ASC);
    for (PrefixSection section : enabledSections) {
      // Each section is added with the grouping built so far, before its own flag is appended, so
      // the first section has only the starting flag.
      sections.add(new PrefixSectionIndexer.Section2(context.getString(section.titleRes), grouping, true));
      SortKey.DirectionFlags sortKey = SortKey.ASC;
      Object[] flags = {true};
      grouping = grouping.withFlags(sortKey, flags);
    }
    // forceCopy marks the builder's array as shared, so later adds to the builder do not change
    // the returned list.
    sections.forceCopy = true;
    Object[] contents = sections.contents;
    int size = sections.size;
    ImmutableList<PrefixSectionIndexer.Section2> result;
    // No enabled sections gives the shared empty list.
    if (size == 0) {
      result = (ImmutableList<PrefixSectionIndexer.Section2>) (ImmutableList) RegularImmutableList.EMPTY;
    } else {
      result = new RegularImmutableList<>(contents, size);
    }
    return result;
  }
}
