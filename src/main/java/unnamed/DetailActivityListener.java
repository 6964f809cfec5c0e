/*
 * Selection listener that redraws the detail activity whenever the tracked entry is updated or
 * refreshed, in both cases by passing the tracker's current entry to showEntry.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;

public final class DetailActivityListener implements SelectedEntryTracker.SelectionListener {
    private DetailActivityDelegate delegate;

    public DetailActivityListener(DetailActivityDelegate detailActivityDelegate) {
        this.delegate = detailActivityDelegate;
    }

    @Override
    public final void onEntryUpdated() {
        EntryFields entryFields = this.delegate.actionListeners.entry;
        // A null entry leaves the screen as it is instead of drawing nothing.
        if (entryFields != null) {
            this.delegate.showEntry(entryFields);
        }
    }

    @Override
    public final void onEntryRefreshed() {
        EntryFields entryFields = this.delegate.actionListeners.entry;
        if (entryFields != null) {
            this.delegate.showEntry(entryFields);
        }
    }
}
