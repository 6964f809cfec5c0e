/*
 * Serializable contract for a document-list entry filter. A filter supplies its category, display
 * and icon data, ordering, child filters and document type filter, and builds an SQL where clause
 * for an account with the help of a feature checker.
 */
package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;

import java.io.Serializable;

public interface EntriesFilter extends Serializable {

    /**
     * EntriesFilterRegistry indexes filters by this value, so two filters with the same category
     * leave only one in its map.
     */
    EntriesFilterCategory getCategory();

    String name();

    SortKindGroup getEntryFilter(FeatureChecker featureChecker);

    SqlWhereClause buildWhereClause(AccountRef accountRef, FeatureChecker featureChecker);

    int getIconResId();

    String getDisplayName();

    int getSummaryResId();

    String getKey();

    Integer compareEntries(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId);

    int getOrder();

    ImmutableList<SortKindGroup> getChildFilters(FeatureChecker featureChecker);

    DocumentTypeFilter getDocumentTypeFilter();
}
