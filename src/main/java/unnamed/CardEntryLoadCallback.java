/*
 * Completion callback of an asynchronous team drive load that fills a person card: with an empty
 * snapshot when nothing was found, otherwise with a snapshot of the result.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

final class CardEntryLoadCallback extends TeamDriveAsyncTask {
    private PersonCardAdapter card;

    CardEntryLoadCallback(PersonCardAdapter card, ResourceSpec resourceSpec, EntryDatabase entryProvider, EntryFetcher entryFetcher) {
        super(resourceSpec, entryProvider, entryFetcher);
        this.card = card;
    }

    @Override
    protected final void onEmpty() {
        card.personInfo = new TeamDriveSnapshot();
        // Content is bound before the card is shown and observers are notified, so the redraw sees
        // the new snapshot.
        card.bindContent();
        card.visible = true;
        card.mObservable.notifyChanged();
    }

    @Override
    protected final void onLoaded(TeamDriveResult entry) {
        card.personInfo = new TeamDriveSnapshot(entry);
        card.bindContent();
        card.visible = true;
        card.mObservable.notifyChanged();
    }
}
