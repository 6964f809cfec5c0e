/*
 * Opens the sharing information dialog for the single selected entry. isEnabled adds the entry
 * policy's canStar check on top of the base single-item check.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;
import javax.inject.Inject;
import unnamed.Iterators;

public final class ShowSharingInfoAction extends SingleItemSelectionAction {
    /**
     * The fragment manager that the loader dialog is launched into.
     */
    private FragmentManager2 fragmentManager;
    private DefaultEntryActionPolicy entryActionPolicy;

    @Inject
    public ShowSharingInfoAction(DefaultEntryActionPolicy entryActionPolicy, FragmentManager2 fragmentManager) {
        this.entryActionPolicy = entryActionPolicy;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList<SelectionItem> items) {
        // getOnlyElement supplies the selected item. Its spec goes to the loader dialog before the
        // callback runs.
        SelectionItem firstItem = Iterators.getOnlyElement(items.iterator());
        EntrySpec spec = firstItem.entrySpec;
        SharingInfoLoaderDialogFragment.launch(this.fragmentManager, spec);
        runnable.run();
    }

    @Override
    public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
        boolean entryPolicy;
        // If the base single-item check fails, the policy is never consulted.
        if (!super.isEnabled(items, item)) {
            entryPolicy = false;
        } else {
            EntryFields entry = Iterators.getOnlyElement(items.iterator()).entry;
            DefaultEntryActionPolicy entryActionPolicy = this.entryActionPolicy;
            entryPolicy = entryActionPolicy.canStar(entry);
        }
        return entryPolicy;
    }
}
