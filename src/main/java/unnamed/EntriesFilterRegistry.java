/*
 * Holds an immutable list of filters and an index from each filter's category to the filter, both
 * built in the constructor. Category lookups use the index, while getFilters returns the whole
 * list. The no-argument constructor uses an empty list, so that registry has no filters and
 * getFilter throws for every category.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;

import java.util.HashMap;
import java.util.Map;

public class EntriesFilterRegistry implements FilterRegistry {

    private static ImmutableList<EntriesFilter> DEFAULT_FILTERS = ImmutableList.of();

    private ImmutableList<? extends EntriesFilter> filters;
    private ImmutableMap<EntriesFilterCategory, EntriesFilter> filtersByCategory;


    public EntriesFilterRegistry() {
        this(DEFAULT_FILTERS);
    }

    public EntriesFilterRegistry(ImmutableList<? extends EntriesFilter> filters) {
        // A null list is rejected before any indexing.
        if (filters == null) {
            throw new NullPointerException();
        } else {
            this.filters = filters;
            this.filtersByCategory = indexByCategory(filters);
        }
    }

    private static ImmutableMap<EntriesFilterCategory, EntriesFilter> indexByCategory(ImmutableList<? extends EntriesFilter> filters) {
        Map<EntriesFilterCategory, EntriesFilter> filtersMap = new HashMap<>();

        // A later filter overwrites an earlier one with the same category. Example: [A(cat X),
        // B(cat X)] maps X to B, while getFilters still returns both.
        for (EntriesFilter filter : filters) {
            filtersMap.put(filter.getCategory(), filter);
        }

        return ImmutableMap.copyOf(filtersMap);
    }

    @Override
    public final ImmutableList<EntriesFilter> getFilters() {
        // Copying narrows the wildcard element type to EntriesFilter for the return type.
        return ImmutableList.copyOf(filters);
    }

    @Override
    public final boolean hasFilter(EntriesFilterCategory category) {
        return filtersByCategory.containsKey(category);
    }

    @Override
    public final EntriesFilter getFilter(EntriesFilterCategory category) {
        EntriesFilter filter = filtersByCategory.get(category);
        // A missing category throws instead of returning null; call hasFilter first to test for
        // it.
        if (filter == null) {
            String categoryName = String.valueOf(category);
            throw new IllegalArgumentException("No filter found with category : " + categoryName);
        } else {
            return filter;
        }
    }
}
