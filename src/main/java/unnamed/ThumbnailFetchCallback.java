/*
 * Once the entry for a clicked row has loaded, passes the clicked view and the loaded entry to the
 * row's actions handler through handleSelection.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.EntrySpec;

final class ThumbnailFetchCallback extends EntryAndTeamDriveCallback {
    private ThumbnailClickListener clickListener;
    private View view;

    ThumbnailFetchCallback(ThumbnailClickListener clickListener, EntrySpec entrySpec, View view) {
        super(entrySpec);
        this.clickListener = clickListener;
        this.view = view;
    }

    /**
     * A missing entry and plain entry fields are both ignored; only a fully loaded entry triggers
     * the action.
     */
    @Override
    protected final void onNoEntry() {
    }

    @Override
    protected final void onEntry(EntryFields fields) {
    }

    @Override
    protected final void onEntryLoaded(EntryAndEditor result) {
        clickListener.element.thumbnailProvider.handleSelection(this.view, result.entry);
    }
}
