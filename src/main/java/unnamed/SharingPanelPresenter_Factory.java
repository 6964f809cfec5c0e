/*
 * Builds SharingPanelPresenter instances for injection from nineteen providers. The constructor
 * only stores the providers, and nothing is resolved until get(). get() pulls each provider once
 * and passes the values in the order of the presenter constructor's parameters.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Every get() returns a new presenter. Each new presenter adds its own selection listener to the
 * tracker and registers four sections with the workflow registry in its constructor.
 */
public final class SharingPanelPresenter_Factory implements Factory {
  private Provider<CardBinder> cardBinderProvider;
  private Provider<CardModel> cardModelProvider;
  private Provider<Context> contextProvider;
  private Provider<DetailPanelAdapter> detailsSectionProvider;
  private Provider<EntryRepository<EntrySpec>> entryKeyFactoryProvider;
  private Provider<SharingPresenter> entryDetailsHelperProvider;
  /**
   * Supplies the selected-entry tracker; each presenter adds a listener to that tracker's list.
   */
  private Provider<SelectedEntryTracker> entryProvider;
  private Provider<InformationCardModel> pendingLoaderProvider;
  private Provider<DefaultEntryActionPolicy> permissionCheckerProvider;
  private Provider<InformationCardAdapter> visibilitySectionProvider;
  private Provider<ActivityCard> activityCardProvider;
  private Provider<LinkSharingAdapter> linkSharingSectionProvider;
  private Provider<AsyncTaskRunner> loaderProvider;
  private Provider<SharingCardAdapter> manageSectionProvider;
  private Provider<MessageAdapter.MessageContextHolder> messageHolderProvider;
  /**
   * The presenter takes only this holder's context, and the message holder's, to build its rows.
   */
  private Provider<LayoutAdapter.LayoutContextHolder> layoutHolderProvider;
  private Provider<SharingWorkflowRegistry> resourceTrackerProvider;
  private Provider<TeamDriveMemberCard> sharingSectionProvider;
  private Provider<PersonCardAdapter> visitorSectionProvider;

  /**
   * Parameter order matches the presenter's constructor, not the field order. Keep the two in step
   * when a dependency is added.
   */
  public SharingPanelPresenter_Factory(Provider<Context> contextProvider,
      Provider<SelectedEntryTracker> entryProvider,
      Provider<DefaultEntryActionPolicy> permissionCheckerProvider,
      Provider<LayoutAdapter.LayoutContextHolder> layoutHolderProvider,
      Provider<SharingPresenter> entryDetailsHelperProvider,
      Provider<SharingWorkflowRegistry> resourceTrackerProvider,
      Provider<CardModel> cardModelProvider, Provider<CardBinder> cardBinderProvider,
      Provider<InformationCardAdapter> visibilitySectionProvider,
      Provider<InformationCardModel> pendingLoaderProvider,
      Provider<LinkSharingAdapter> linkSharingSectionProvider,
      Provider<MessageAdapter.MessageContextHolder> messageHolderProvider,
      Provider<PersonCardAdapter> visitorSectionProvider,
      Provider<TeamDriveMemberCard> sharingSectionProvider,
      Provider<SharingCardAdapter> manageSectionProvider,
      Provider<DetailPanelAdapter> detailsSectionProvider,
      Provider<ActivityCard> activityCardProvider,
      Provider<AsyncTaskRunner> loaderProvider,
      Provider<EntryRepository<EntrySpec>> entryKeyFactoryProvider) {

    // Providers are only stored here; none is called until get().
    this.contextProvider = contextProvider;
    this.entryProvider = entryProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.layoutHolderProvider = layoutHolderProvider;
    this.entryDetailsHelperProvider = entryDetailsHelperProvider;
    this.resourceTrackerProvider = resourceTrackerProvider;
    this.cardModelProvider = cardModelProvider;
    this.cardBinderProvider = cardBinderProvider;
    this.visibilitySectionProvider = visibilitySectionProvider;
    this.pendingLoaderProvider = pendingLoaderProvider;
    this.linkSharingSectionProvider = linkSharingSectionProvider;
    this.messageHolderProvider = messageHolderProvider;
    this.visitorSectionProvider = visitorSectionProvider;
    this.sharingSectionProvider = sharingSectionProvider;
    this.manageSectionProvider = manageSectionProvider;
    this.detailsSectionProvider = detailsSectionProvider;
    this.activityCardProvider = activityCardProvider;
    this.loaderProvider = loaderProvider;
    this.entryKeyFactoryProvider = entryKeyFactoryProvider;
  }

  /**
   * Returns Object because the raw Factory interface is implemented; the value is always a
   * SharingPanelPresenter.
   */
  @Override
  public final Object get() {
    // Providers are called in argument order. If one throws, the ones before it have already been
    // resolved and no presenter is made.
    return new SharingPanelPresenter(contextProvider.get(), entryProvider.get(),
        permissionCheckerProvider.get(), layoutHolderProvider.get(),
        entryDetailsHelperProvider.get(), resourceTrackerProvider.get(), cardModelProvider.get(),
        cardBinderProvider.get(), visibilitySectionProvider.get(), pendingLoaderProvider.get(),
        linkSharingSectionProvider.get(), messageHolderProvider.get(), visitorSectionProvider.get(),
        sharingSectionProvider.get(), manageSectionProvider.get(), detailsSectionProvider.get(),
        activityCardProvider.get(), loaderProvider.get(), entryKeyFactoryProvider.get());
  }
}
