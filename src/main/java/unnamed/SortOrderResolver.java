/*
 * Works out which sort option and direction a document list should use for a given criterion set
 * and account. resolveSortSpec first picks an entries filter from the criterion set and turns it
 * into a named spec with a default option and a list of allowed options. When no filter applies,
 * it falls back to a default spec sorted by last-modified time. getSortOrder then reads the
 * account's stored sort kind and direction, keyed by the spec name, matches them against the
 * allowed options and returns a SortSelection.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public final class SortOrderResolver {
    public final AccountPreferencesFactory preferenceStore;
    public final ArrangementPreferences sortPreferences;
    private FilterRegistry filterCategories;
    private FeatureChecker criterionPrefs;

    @Inject
    public SortOrderResolver(AccountPreferencesFactory preferenceStore, FilterRegistry filterCategories, ArrangementPreferences arrangementPreferences, FeatureChecker criterionPrefs) {
        this.preferenceStore = preferenceStore;
        this.filterCategories = filterCategories;
        this.sortPreferences = arrangementPreferences;
        this.criterionPrefs = criterionPrefs;
    }

    /**
     * A criterion set with a parent collection uses the registry's MY_DRIVE filter; otherwise the
     * set's own filter; otherwise a search term selects the registry's SEARCH filter if one is
     * registered. A null set, or no filter at all, yields the default spec.
     */
    final SortSpec resolveSortSpec(CriterionSet spec) {
        if (spec != null) {
            EntrySpec resourceSpec = spec.getChildrenOfCollection();
            EntriesFilter registryFilter = null;
            if (resourceSpec != null) {
                registryFilter = this.filterCategories.getFilter(EntriesFilterCategory.MY_DRIVE);
            }
            // Also reached when the MY_DRIVE lookup returns null, so a collection set then falls
            // back to its own filter.
            if (registryFilter == null) {
                registryFilter = spec.getEntriesFilter();
            }
            EntriesFilter registryFilter2 = registryFilter;

            if (registryFilter2 == null && spec.getSearchTerm() != null) {
                registryFilter2 = null;
                // A missing SEARCH category leaves the filter null and leads to the default spec,
                // without calling getFilter.
                if (this.filterCategories.hasFilter(EntriesFilterCategory.SEARCH)) {
                    registryFilter2 = this.filterCategories.getFilter(EntriesFilterCategory.SEARCH);
                }
            }
            if (registryFilter2 != null) {
                EntriesFilter registryFilter3 = registryFilter2;

                // The spec takes the filter's name, and its default option and option list come
                // from the filter evaluated against the feature checker.
                return new SortSpec(registryFilter3.name(), registryFilter3.getEntryFilter(this.criterionPrefs), registryFilter3.getChildFilters(this.criterionPrefs));
            }
        }
        // The default spec sorts by last-modified with no groupings, is named "default", and
        // allows only that same option.
        SortKind sortKind = SortKind.LAST_MODIFIED;
        SortGrouping[] sortGroupingArray = new SortGrouping[0];
        EnumSet<SortGrouping> enumSet = EnumSet.noneOf(SortGrouping.class);
        Collections.addAll(enumSet, sortGroupingArray);
        SortKindGroup defaultGroup = new SortKindGroup(sortKind, ImmutableSet.copyOf(enumSet));

        Object[] list = new Object[] { defaultGroup };
        // The backing array of the single-element list must hold no null.
        for (int i = 0; i <= 0; ++i) {
            ArrayUtils2.checkElementNotNull(list[0], 0);
        }

        SortSpec sortSpec = new SortSpec("default", defaultGroup, new RegularImmutableList<>(list, 1));
        return sortSpec;
    }

    /**
     * Reads two account preferences named after the spec: "sorting-" plus the name for the sort
     * kind, and "order-" plus the name for the direction. For example, spec "default" uses the
     * keys "sorting-default" and "order-default".
     */
    public final SortSelection getSortOrder(AccountId accountId, CriterionSet criterionSet) {
        SortSpec sortSpec = this.resolveSortSpec(criterionSet);
        String string = sortSpec.name;
        SortKindGroup defaultOption = sortSpec.sortOption;
        ImmutableCollection entrySpecCollection = sortSpec.options;
        AccountPreferences orderPreferences = this.preferenceStore.getPreferences(accountId);
        // The spec's default must be among its allowed options, or IllegalArgumentException is
        // thrown; the default spec meets this by construction.
        if (!entrySpecCollection.contains(defaultOption)) {
            throw new IllegalArgumentException();
        }
        AccountPreferences accountPreferences = this.preferenceStore.getPreferences(accountId);
        StringBuilder stringBuilder = new StringBuilder(String.valueOf("sorting-").length() + String.valueOf(string).length());
        stringBuilder.append("sorting-").append(string);
        String string2 = stringBuilder.toString();
        String storedKind = accountPreferences.getString(string2, null);
        // A missing or unknown stored name gives null here and falls back to the default's kind
        // and groupings; a known stored kind starts with no groupings.
        SortKind sortKind = SortKind.byName.get(storedKind);
        Set<SortGrouping> groupings;
        if (sortKind == null) {
            sortKind = defaultOption.sortKind;
            groupings = new HashSet<SortGrouping>(defaultOption.sortGroupings);
        } else {
            groupings = new HashSet<SortGrouping>();
        }
        // Kinds that are not groupable always get FOLDERS_FIRST added, even on top of groupings
        // copied from the default.
        if (!sortKind.groupable) {
            groupings.add(SortGrouping.FOLDERS_FIRST);
        }
        SortKindGroup requested = new SortKindGroup(sortKind, ImmutableSet.copyOf(groupings));
        // Prefer the stored option, then one with the same sort kind, else the default.
        SortKindGroup selected = null;
        // When the requested option equals the default, the default is used directly. For example,
        // a stored groupable kind X with allowed options holding only X with FOLDERS_FIRST finds
        // no equal match, and the same-kind pass then picks X with FOLDERS_FIRST.
        if (!defaultOption.equals(requested)) {
            // The cast holds because SortSpec declares its options as an ImmutableList.
            ImmutableList optionList = (ImmutableList) entrySpecCollection;
            int size = optionList.size();
            for (int i = 0; i < size; i++) {
                SortKindGroup candidate = (SortKindGroup) optionList.get(i);
                if (candidate.equals(requested)) {
                    selected = candidate;
                    break;
                }
            }
            if (selected == null && entrySpecCollection.contains(requested)) {
                selected = requested;
            }
            if (selected == null) {
                for (int i = 0; i < size; i++) {
                    SortKindGroup candidate = (SortKindGroup) optionList.get(i);
                    if (candidate.sortKind.equals(requested.sortKind)) {
                        selected = candidate;
                        break;
                    }
                }
            }
        }
        // Reached when the request equals the default or no allowed option shares its kind.
        if (selected == null) {
            selected = defaultOption;
        }
        StringBuilder stringBuilder2 = new StringBuilder(String.valueOf("order-").length() + String.valueOf(string).length());
        stringBuilder2.append("order-").append(string);
        String orderKey = stringBuilder2.toString();
        // The selected option's kind supplies the fallback direction; the stored string is null
        // when the order key is unset.
        SortDirection sortDirection = SortDirection.parseOrDefault(orderPreferences.getString(orderKey, null), selected.sortKind.direction);
        return new SortSelection(selected, sortDirection);
    }

    /**
     * Immutable holder of a spec's name, default option and allowed options; a null for any of
     * them throws NullPointerException at construction.
     */
    static final class SortSpec {
        public final SortKindGroup sortOption;
        public final String name;
        public final ImmutableList<SortKindGroup> options;

        public SortSpec(String string, SortKindGroup sortOption, ImmutableList<SortKindGroup> immutableList) {
            if (string == null) {
                throw new NullPointerException();
            }
            this.name = string;
            if (sortOption == null) {
                throw new NullPointerException();
            }
            this.sortOption = sortOption;
            if (immutableList == null) {
                throw new NullPointerException();
            }
            this.options = immutableList;
        }
    }
}
