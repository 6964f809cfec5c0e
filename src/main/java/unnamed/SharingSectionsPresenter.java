/*
 * Builds the sharing screen from a set of section adapters and chooses which of them appear, and
 * in what order, for the current sharing mode. The constructor hides the three message sections,
 * shows link details, sends the access card's events to the owner card, registers the owner,
 * people and link sections with the workflow registry and, when a workflow exists, starts loading
 * its entry with SharingLoadCallback, which later fills those sections. reset removes the registry
 * observers of the same three sections.
 */
package unnamed;

import com.google.android.apps.docs.sharing.theming.SharingMode;

import javax.inject.Inject;

public final class SharingSectionsPresenter implements SharingStateHolder {
  public final LinkSharingAdapter linkSection;
  public final PersonCardAdapter accessSection;
  public final SharingCardAdapter peopleSection;
  public final TeamDriveMemberCard ownerSection;
  private SpacerAdapter viewerSection;
  public final SharingWorkflowRegistry listenerRegistry;
  public final MessageAdapter teamSection;
  public final MessageAdapter visitorSection;
  public final MessageAdapter guestSection;
  public final TeamDriveFeatures featureFlags;
  public SharingMode sharingMode = SharingMode.MANAGE_VISITORS;

  @Inject
  public SharingSectionsPresenter(
      SharingWorkflowRegistry registry,
      LinkSharingAdapter linkSharingAdapter,
      MessageAdapter.MessageContextHolder context,
      SharingCardAdapter sharingCardAdapter,
      PersonCardAdapter personCardAdapter,
      TeamDriveMemberCard teamDriveMemberCard,
      SpacerAdapter spacerAdapter,
      AsyncTaskRunner<EntryLoadContext, AsyncTaskException> taskRunner,
      SharingWorkflowManager workflowManager,
      TeamDriveFeatures featureFlags) {
    this.linkSection = linkSharingAdapter;
    this.peopleSection = sharingCardAdapter;
    this.accessSection = personCardAdapter;
    this.ownerSection = teamDriveMemberCard;
    this.viewerSection = spacerAdapter;
    this.listenerRegistry = registry;
    this.featureFlags = featureFlags;
    // Details start out shown; the load callback hides them when the message sections become
    // visible.
    this.linkSection.showDetails = true;
    // All three message sections use the same privacy message layout and start hidden until the
    // load callback decides to show them.
    this.teamSection = new MessageAdapter(R.layout.sharing_privacy_message, context.context);
    this.visitorSection = new MessageAdapter(R.layout.sharing_privacy_message, context.context);
    this.guestSection = new MessageAdapter(R.layout.sharing_privacy_message, context.context);
    MessageAdapter team = this.teamSection;
    team.visible = false;
    team.mObservable.notifyChanged();
    MessageAdapter visitor = this.visitorSection;
    visitor.visible = false;
    visitor.mObservable.notifyChanged();
    MessageAdapter guest = this.guestSection;
    guest.visible = false;
    guest.mObservable.notifyChanged();
    // The owner card receives the access card's events.
    this.accessSection.listener = this.ownerSection;
    registry.setListener(teamDriveMemberCard);
    registry.setListener(sharingCardAdapter);
    registry.setListener(linkSharingAdapter);
    // Without a workflow no load is started, and the sections stay in the state set above.
    AclModel aclModel = workflowManager.getWorkflow();
    if (aclModel != null) {
      // The second argument is false when touch exploration is on, and true otherwise.
      taskRunner.execute(
          new SharingLoadCallback(this, aclModel.getResourceSpec(), aclModel),
          !AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context)
      );
    }
  }

  /**
   * In visitor mode only the owner card and the spacer appear. Team drive mode shows all eight
   * sections, with the team message and link first. Any other mode shows seven, without the team
   * message and with link after people. The spacer is last in every case.
   */
  @Override
  public final ActivityAdapter getSharingState() {
    ImmutableList.Builder builder = new ImmutableList.Builder<>();
    if (this.sharingMode.isVisitorMode()) {
      MergeableRecyclerAdapter[] adapters = new MergeableRecyclerAdapter[2];
      adapters[0] = this.ownerSection;
      adapters[1] = this.viewerSection;
      builder.add(adapters);
    } else if (this.sharingMode.isTeamDriveMode()) {
      MergeableRecyclerAdapter[] adapters = new MergeableRecyclerAdapter[8];
      adapters[0] = this.teamSection;
      adapters[1] = this.linkSection;
      adapters[2] = this.visitorSection;
      adapters[3] = this.accessSection;
      adapters[4] = this.ownerSection;
      adapters[5] = this.guestSection;
      adapters[6] = this.peopleSection;
      adapters[7] = this.viewerSection;
      builder.add(adapters);
    } else {
      MergeableRecyclerAdapter[] adapters = new MergeableRecyclerAdapter[7];
      adapters[0] = this.visitorSection;
      adapters[1] = this.accessSection;
      adapters[2] = this.ownerSection;
      adapters[3] = this.guestSection;
      adapters[4] = this.peopleSection;
      adapters[5] = this.linkSection;
      adapters[6] = this.viewerSection;
      builder.add(adapters);
    }
    builder.forceCopy = true;
    Object[] contents = builder.contents;
    int size = builder.size;
    ImmutableList sections;
    // A size of zero gives the shared empty list; otherwise the builder's array and size back the
    // new list directly.
    if (size == 0) {
      sections = RegularImmutableList.EMPTY;
    } else {
      sections = new RegularImmutableList<>(contents, size);
    }
    return new ActivityAdapter(sections);
  }

  /**
   * Undoes the constructor's registry registrations for the same three sections.
   */
  @Override
  public final void reset() {
    this.listenerRegistry.clearObservers(this.ownerSection);
    this.listenerRegistry.clearObservers(this.peopleSection);
    this.listenerRegistry.clearObservers(this.linkSection);
  }
}
