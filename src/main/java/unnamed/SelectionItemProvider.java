/*
 * Holds the collaborators for selecting doc list entries, with the selection feature state read
 * once at construction. It also turns the current navigation criterion set into a selectable item
 * for its parent entry. getCriterionSelection reads the criterion set from the injected navigation
 * provider on each call, resolves it to an EntrySpec through the repository and wraps it in a
 * SelectionItem. It yields null when either step finds nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class SelectionItemProvider {
    private Provider<NavigationPathHolder> criterionSetProvider;
    public final boolean featureEnabled;
    public final Context context;
    public boolean enabled = true;
    public final EntryImpressions entryFetcher;
    public final CachedSelectionModel cachedModel;
    public final EntryRepository<EntrySpec> entrySpecRepository;
    public final SelectionItemOpener selectionPolicy;
    public final UiEventTracker eventLogger;

    @Inject
    public SelectionItemProvider(EntryRepository<EntrySpec> repository, FeatureChecker checker,
                                 Context context, EntryImpressions impressions, CachedSelectionModel model,
                                 SelectionItemOpener policy, Provider<NavigationPathHolder> navProvider,
                                 UiEventTracker logger) {
        // The checker, context, model and navigation provider are rejected when null. The
        // repository, impressions, opener and logger are stored without a check.
        if (checker == null) {
            throw new NullPointerException();
        }
        this.entrySpecRepository = repository;
        this.featureEnabled = checker.isEnabled(CommonFeature.SELECTION_FEATURE);
        if (context == null) {
            throw new NullPointerException();
        } else {
            this.context = context;
            this.entryFetcher = impressions;
            if (model == null) {
                throw new NullPointerException();
            } else {
                this.cachedModel = model;
                this.selectionPolicy = policy;
                if (navProvider == null) {
                    throw new NullPointerException();
                } else {
                    this.criterionSetProvider = navProvider;
                    this.eventLogger = logger;
                }
            }
        }
    }

    /**
     * Built once in the static block from fixed impression and view codes.
     */
    public static final TrackerEvent DEFAULT_LOG_EVENT;

    static {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 1836;
        builder.viewCode = 24;
        DEFAULT_LOG_EVENT = builder.build();
    }

    /**
     * Null means there is no criterion set or no resolvable parent. The two booleans passed to
     * SelectionItem are the same for every result.
     */
    public final SelectionItem getCriterionSelection() {
        EntrySpec entrySpec;
        CriterionSet criterionSet = criterionSetProvider.get().getCriterionSet();
        if (criterionSet == null) {
            return null;
        }
        entrySpec = EntryFetchHelper.resolveParentSpec(this.entrySpecRepository, criterionSet);
        if (entrySpec == null) {
            return null;
        }
        return new SelectionItem(entrySpec, true, false);
    }
}
