/*
 * Maps an entries-filter criterion to a collection holding its filter when it is the main filter,
 * and to an empty list when it is null or not.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;

import java.util.Collections;

public final class EntriesFilterFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        EntriesFilterCriterion entriesFilterCriterion = (EntriesFilterCriterion) obj;
        return (entriesFilterCriterion == null || !entriesFilterCriterion.isMainFilter) ? Collections.emptyList() : Collections.singleton(entriesFilterCriterion.filter);
    }
}
