/*
 * Each write replaces the source's cursor with a fresh one from its supplier, walks it, and closes
 * it. It then records how many rows were visited, with per-type row counts as ranges.
 */
package unnamed;

import android.util.SparseIntArray;

/**
 * A {@link DetailsWriter} that adds, for up to 50 entries of a
 * {@link SearchDataSource}, how many entries have action items of each type.
 */
public final class SearchStatsModifier implements DetailsWriter {
  private SearchDataSource stateSource;

  public SearchStatsModifier(SearchDataSource source) {
    this.stateSource = source;
  }

  @Override
  public final void write(EnvelopeMessage details) {
    details.payload = EventDetailsUtil.orDefault(details.payload);
    details.payload.section = EventDetailsUtil.orDefault(details.payload.section);
    SearchActionItemStats section = details.payload.section;
    section.item = EventDetailsUtil.orDefault(section.item);
    SearchActionItemStats.Item item = section.item;

    SearchDataSource source = stateSource;
    source.dataSource = source.sourceProvider.get();
    source.hasEntry();
    SparseIntArray countsByMode = new SparseIntArray();
    int i;
    for (i = 0; !source.isAfterLast() && i < 50; i++) {
      // Rows with an account id of zero or less still count toward the total but add nothing per
      // type.
      if (source.getDelegate().getAccountId() > 0) {
        ActionItemSummary[] summaries =
            ActionItemSummary.firstLabelsForAllTypes(source.getDelegate().getCategories());
        for (int j = 0; j < 3; j++) {
          // Example: rows with type counts [1,0,2] and [0,0,3] give type 0 one row and type 2 two
          // rows.
          if (summaries[j].first.intValue() > 0) {
            countsByMode.put(j, countsByMode.get(j) + 1);
          }
        }
      }
      source.isLast();
    }
    source.close();
    // Number of rows visited, at most 50.
    item.kind = i;

    // SparseIntArray keeps its keys ascending, so ranges are ordered by type index and leave out
    // types never seen.
    SearchActionItemStats.Item.Range2[] ranges = new SearchActionItemStats.Item.Range2[countsByMode.size()];

    for (int k = 0; k < countsByMode.size(); k++) {
      ranges[k] = new SearchActionItemStats.Item.Range2();
      int mode = countsByMode.keyAt(k);
      ranges[k].mode = ActionItemCounts.INDEX_MAP_SUPPLIER.get().get(mode);
      ranges[k].count = countsByMode.valueAt(k);
    }

    item.ranges = ranges;
  }
}
