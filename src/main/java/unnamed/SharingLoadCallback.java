/*
 * Applies a loaded entry to every section of the sharing panel held by the presenter. Both
 * callbacks run the same sequence: give the entry to the access card; set it and its kind on the
 * owner and people cards and their member lists; register each card with the presenter's registry
 * and pass it the ACL model; stop the link section's spinner; and, when the member list feature is
 * on, the mode is not visitor mode and the entry can be shared, show the three message sections
 * and hide link details. They differ only in the team drive result given to the owner card.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.LinkSharingView;
import com.google.android.apps.docs.sharing.SharingUtilities;

final class SharingLoadCallback extends EntryAndTeamDriveCallback {
  private SharingSectionsPresenter presenter;
  private AclModel sharingItem;

  SharingLoadCallback(SharingSectionsPresenter panelPresenter, ResourceSpec resourceSpec, AclModel sharingItem) {
    super(resourceSpec);
    this.presenter = panelPresenter;
    this.sharingItem = sharingItem;
  }

  /**
   * With no entry, nothing is updated, and the sections keep what they showed before.
   */
  @Override
  protected final void onNoEntry() {
  }

  @Override
  protected final void onEntry(EntryFields entryFields) {
    SharingSectionsPresenter sharingPanelPresenter2 = this.presenter;
    AclModel aclModel = this.sharingItem;
    // A null entry skips the whole update, so no section receives the workflow model.
    if (entryFields != null) {
      PersonCardAdapter personCardAdapter = sharingPanelPresenter2.accessSection;
      personCardAdapter.setEntry(entryFields);
      TeamDriveMemberCard teamDriveMemberCard = sharingPanelPresenter2.ownerSection;
      if (entryFields != null) {
        teamDriveMemberCard.entry = entryFields;
        SharingMemberListAdapter sharingMemberListAdapter = teamDriveMemberCard.aclAdapter;
        // The kind is copied onto the member list because its rows use it to build role options;
        // notifying both the list and the card redraws each of them.
        sharingMemberListAdapter.kind = entryFields.getKind();
        sharingMemberListAdapter.mObservable.notifyChanged();
        teamDriveMemberCard.mObservable.notifyChanged();
      }
      TeamDriveMemberCard teamDriveMemberCard2 = sharingPanelPresenter2.ownerSection;
      // This path has no team drive result, so any earlier one is cleared before the owner card
      // recomputes whether it is editable.
      teamDriveMemberCard2.teamDriveEntry = null;
      teamDriveMemberCard2.refreshEditableState();
      // Registering a card and then calling onWorkflowChanged repeats for the owner, people and
      // link sections, in the same order that the presenter's constructor registers them.
      sharingPanelPresenter2.listenerRegistry.setListener(sharingPanelPresenter2.ownerSection);
      sharingPanelPresenter2.ownerSection.onWorkflowChanged(aclModel);
      SharingCardAdapter sharingCardAdapter = sharingPanelPresenter2.peopleSection;
      if (entryFields != null) {
        sharingCardAdapter.entry = entryFields;
        SharingMemberListAdapter sharingMemberListAdapter2 = sharingCardAdapter.aclAdapter;
        sharingMemberListAdapter2.kind = entryFields.getKind();
        sharingMemberListAdapter2.mObservable.notifyChanged();
        sharingCardAdapter.mObservable.notifyChanged();
      }
      sharingPanelPresenter2.listenerRegistry.setListener(sharingPanelPresenter2.peopleSection);
      sharingCardAdapter.onWorkflowChanged(aclModel);
      LinkSharingAdapter linkSharingAdapter = sharingPanelPresenter2.linkSection;
      linkSharingAdapter.entry = entryFields;
      // Clearing updating and setting the repeat count to zero lets the running spinner animation
      // finish its current cycle instead of looping.
      linkSharingAdapter.updating = false;
      if (linkSharingAdapter.sharingView != null) {
        LinkSharingView linkSharingView = linkSharingAdapter.sharingView;
        if (linkSharingView.spinnerAnimation != null) {
          linkSharingView.spinnerAnimation.setRepeatCount(0);
        }
      }
      sharingPanelPresenter2.listenerRegistry.setListener(sharingPanelPresenter2.linkSection);
      linkSharingAdapter.onWorkflowChanged(aclModel);
      // All three conditions must hold; otherwise the message sections stay hidden as the
      // presenter set them, and link details stay shown.
      if (sharingPanelPresenter2.featureFlags.isFeatureEnabled(TeamDriveFeatures.sharingMemberListFeature)
          && !sharingPanelPresenter2.sharingMode.isVisitorMode() && SharingUtilities.canShare(entryFields)) {
        MessageAdapter messageAdapter = sharingPanelPresenter2.teamSection;
        messageAdapter.visible = true;
        messageAdapter.mObservable.notifyChanged();
        MessageAdapter messageAdapter2 = sharingPanelPresenter2.visitorSection;
        messageAdapter2.visible = true;
        messageAdapter2.mObservable.notifyChanged();
        MessageAdapter messageAdapter3 = sharingPanelPresenter2.guestSection;
        messageAdapter3.visible = true;
        messageAdapter3.mObservable.notifyChanged();
        // Link details are hidden once the privacy messages are visible.
        sharingPanelPresenter2.linkSection.showDetails = false;
      }
    }
  }

  @Override
  protected final void onEntryLoaded(EntryAndEditor entryAndEditor) {
    SharingSectionsPresenter sharingPanelPresenter2 = this.presenter;
    EntryFields entryFields = entryAndEditor.entry;
    AclModel aclModel = this.sharingItem;
    // Unlike onEntry, this path has the loaded editor result, which the owner card stores before
    // it recomputes its editable state.
    TeamDriveResult teamDriveResult = entryAndEditor.editor;
    if (entryFields != null) {
      PersonCardAdapter personCardAdapter = sharingPanelPresenter2.accessSection;
      personCardAdapter.setEntry(entryFields);
      TeamDriveMemberCard teamDriveMemberCard = sharingPanelPresenter2.ownerSection;
      if (entryFields != null) {
        teamDriveMemberCard.entry = entryFields;
        SharingMemberListAdapter sharingMemberListAdapter = teamDriveMemberCard.aclAdapter;
        sharingMemberListAdapter.kind = entryFields.getKind();
        sharingMemberListAdapter.mObservable.notifyChanged();
        teamDriveMemberCard.mObservable.notifyChanged();
      }
      TeamDriveMemberCard teamDriveMemberCard2 = sharingPanelPresenter2.ownerSection;
      // The owner card keeps the team drive result so refreshEditableState can take it into
      // account.
      teamDriveMemberCard2.teamDriveEntry = teamDriveResult;
      teamDriveMemberCard2.refreshEditableState();
      sharingPanelPresenter2.listenerRegistry.setListener(sharingPanelPresenter2.ownerSection);
      sharingPanelPresenter2.ownerSection.onWorkflowChanged(aclModel);
      SharingCardAdapter sharingCardAdapter = sharingPanelPresenter2.peopleSection;
      if (entryFields != null) {
        sharingCardAdapter.entry = entryFields;
        SharingMemberListAdapter sharingMemberListAdapter2 = sharingCardAdapter.aclAdapter;
        sharingMemberListAdapter2.kind = entryFields.getKind();
        sharingMemberListAdapter2.mObservable.notifyChanged();
        sharingCardAdapter.mObservable.notifyChanged();
      }
      sharingPanelPresenter2.listenerRegistry.setListener(sharingPanelPresenter2.peopleSection);
      sharingCardAdapter.onWorkflowChanged(aclModel);
      LinkSharingAdapter linkSharingAdapter = sharingPanelPresenter2.linkSection;
      linkSharingAdapter.entry = entryFields;
      linkSharingAdapter.updating = false;
      if (linkSharingAdapter.sharingView != null) {
        LinkSharingView linkSharingView = linkSharingAdapter.sharingView;
        if (linkSharingView.spinnerAnimation != null) {
          linkSharingView.spinnerAnimation.setRepeatCount(0);
        }
      }
      sharingPanelPresenter2.listenerRegistry.setListener(sharingPanelPresenter2.linkSection);
      linkSharingAdapter.onWorkflowChanged(aclModel);
      // The same three-condition check as in onEntry decides whether the message sections appear.
      if (sharingPanelPresenter2.featureFlags.isFeatureEnabled(TeamDriveFeatures.sharingMemberListFeature)
          && !sharingPanelPresenter2.sharingMode.isVisitorMode() && SharingUtilities.canShare(entryFields)) {
        MessageAdapter messageAdapter = sharingPanelPresenter2.teamSection;
        messageAdapter.visible = true;
        messageAdapter.mObservable.notifyChanged();
        MessageAdapter messageAdapter2 = sharingPanelPresenter2.visitorSection;
        messageAdapter2.visible = true;
        messageAdapter2.mObservable.notifyChanged();
        MessageAdapter messageAdapter3 = sharingPanelPresenter2.guestSection;
        messageAdapter3.visible = true;
        messageAdapter3.mObservable.notifyChanged();
        sharingPanelPresenter2.linkSection.showDetails = false;
      }
    }
  }
}
