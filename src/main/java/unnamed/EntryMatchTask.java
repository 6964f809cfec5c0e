/*
 * Background task that checks whether the selected entry still satisfies a criterion set. run
 * looks the entry up in the repository and applies a MatchingVisitor to it; onResult then either
 * tells the tracker's listeners to refresh or clears the tracker's selection.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.entry.EntrySpec;

public final class EntryMatchTask extends AsyncCallback {
    private CriterionSet criterionSet;
    private EntrySpec entrySpec;
    private SelectedEntryTracker tracker;

    public EntryMatchTask(SelectedEntryTracker selectedEntryTracker, CriterionSet criterionSet, EntrySpec entrySpec) {
        super((byte) 0);
        this.tracker = selectedEntryTracker;
        if (criterionSet == null) {
            throw new NullPointerException();
        }
        this.criterionSet = criterionSet;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        this.entrySpec = entrySpec;
    }

    /**
     * A missing entry or a VisitException both count as no match, so the selection is cleared
     * rather than kept on failure.
     */
    private final Boolean matchesEntry(EntryRepository entryRepository) {
        Boolean valueOf;
        EntryFields entry = entryRepository.getEntry(this.entrySpec);
        if (entry != null) {
            try {
                valueOf = this.criterionSet.accept(new MatchingVisitor(entryRepository, entry));
            } catch (EntryFilterVisitor.VisitException e) {
                valueOf = Boolean.valueOf(false);
            }
        } else {
            valueOf = Boolean.valueOf(false);
        }
        return valueOf;
    }

    @Override
    public final void onResult(Object obj) {
        // Expects the Boolean that run returns; a match keeps the selection and only refreshes
        // listeners.
        if (((Boolean) obj).booleanValue()) {
            this.tracker.notifyListenersRefreshed();
        } else {
            this.tracker.setEntrySpec(null);
        }
    }

    @Override
    public final Object run(Object obj) {
        return matchesEntry((EntryRepository) obj);
    }
}
