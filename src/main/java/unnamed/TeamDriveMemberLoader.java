/*
 * Background load of a team drive entry for TeamDriveMemberCard, holding the access model captured
 * when the load began. Both outcomes run the same steps on the card: store the entry (null when
 * none was found), recompute editability, apply the held model and notify observers.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

final class TeamDriveMemberLoader extends TeamDriveAsyncTask {
    private TeamDriveMemberCard card;
    private AclModel aclModel;

    TeamDriveMemberLoader(TeamDriveMemberCard teamDriveMemberCard, ResourceSpec resourceSpec, EntryDatabase entryProvider, EntryFetcher entryFetcher, AclModel aclModel) {
        super(resourceSpec, entryProvider, entryFetcher, null, true);
        this.card = teamDriveMemberCard;
        this.aclModel = aclModel;
    }

    @Override
    protected final void onEmpty() {
        this.card.teamDriveEntry = null;
        this.card.refreshEditableState();
        this.card.updateAcl(this.aclModel);
        this.card.mObservable.notifyChanged();
    }

    @Override
    protected final void onLoaded(TeamDriveResult entry) {
        // The entry is stored first because refreshEditableState reads it.
        this.card.teamDriveEntry = entry;
        this.card.refreshEditableState();
        this.card.updateAcl(this.aclModel);
        this.card.mObservable.notifyChanged();
    }
}
