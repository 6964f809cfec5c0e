/*
 * Selection action that passes the resource spec of the single selected item to the logger's
 * requestTeamDriveDelete. It is enabled only when the parent's own check passes, the manage-trash
 * feature is on and trash is enabled.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import javax.inject.Inject;
import unnamed.Iterators;

public final class OpenSelectionAction extends OwnedItemSelectionAction {
    private AnalyticsLogger fileOpener;
    private TeamDriveFeatures feature;
    private TrashOptionManager flags;

    @Inject
    OpenSelectionAction(AnalyticsLogger fileOpener, TeamDriveFeatures feature, TrashOptionManager flags) {
        this.fileOpener = fileOpener;
        this.feature = feature;
        this.flags = flags;
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList<SelectionItem> selectionItems) {
        // The runnable is not invoked here, and the item comes from getOnlyElement over the
        // selection.
        this.fileOpener.requestTeamDriveDelete(Iterators.getOnlyElement(selectionItems.iterator()).entryExtras.editor.resourceSpec);
    }

    @Override
    public final boolean isEnabled(ImmutableList<SelectionItem> selectionItems, SelectionItem selectionItem) {
        boolean isEnabled = super.isEnabled(selectionItems, selectionItem);
        if (isEnabled) {
            return this.feature.isFeatureEnabled(TeamDriveFeatures.manageTrashFeature) && this.flags.trashEnabled;
        }
        return isEnabled;
    }
}
