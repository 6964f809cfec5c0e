/*
 * Injectable factory that builds a DocListRowAdapter from four injected providers plus a view-mode
 * querier supplied on each call. Every provider and every value it returns is null-checked, and a
 * null throws NullPointerException with a message naming the argument's index.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

import javax.inject.Inject;

public final class DocListRowAdapterFactory {
    private Provider<Context> contextProvider;
    private Provider<SortSelectionSheetPresenter.SortSelectionListener> sortSpecProvider;
    private Provider<FeatureConfig> settingsProvider;
    private Provider<FeatureChecker> featureProvider;

    @Inject
    public DocListRowAdapterFactory(Provider<Context> contextProvider, Provider<FeatureConfig> settingsProvider, Provider<FeatureChecker> featureProvider, Provider<SortSelectionSheetPresenter.SortSelectionListener> sortSpecProvider) {
        this.contextProvider = checkArgNotNull(contextProvider, 1);
        this.settingsProvider = checkArgNotNull(settingsProvider, 2);
        this.featureProvider = checkArgNotNull(featureProvider, 3);
        this.sortSpecProvider = checkArgNotNull(sortSpecProvider, 4);
    }

    public final DocListRowAdapter create(DocListViewModeQuerier viewModeQuerier) {
        // The providers are read on every create call, so each adapter gets whatever they return
        // at that moment. The indices 1 to 5 follow the adapter constructor's parameter order.
        return new DocListRowAdapter(checkArgNotNull(this.contextProvider.get(), 1), checkArgNotNull(this.settingsProvider.get(), 2), checkArgNotNull(this.featureProvider.get(), 3), checkArgNotNull(this.sortSpecProvider.get(), 4), checkArgNotNull(viewModeQuerier, 5));
    }

    private static <T> T checkArgNotNull(T arg, int index) {
        if (arg != null) {
            return arg;
        }
        // 93 is only the starting capacity; the builder grows if the message needs more room.
        StringBuilder stringBuilder = new StringBuilder(93);
        stringBuilder.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
        stringBuilder.append(index);
        throw new NullPointerException(stringBuilder.toString());
    }
}
