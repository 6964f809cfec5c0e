/*
 * Lookup contract for entry filters: list all filters, test whether a category has one, or fetch
 * the filter for a category.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;

public interface FilterRegistry {

    ImmutableList<EntriesFilter> getFilters();

    boolean hasFilter(EntriesFilterCategory category);

    EntriesFilter getFilter(EntriesFilterCategory category);
}
