package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Dagger factory for SharingPanelPresenter. Every call to get builds a new presenter, which also
 * registers a new selection listener, and the presenter's dependencies come from the providers
 * held here.
 */
public final class SharingPanelPresenter_Factory implements Factory {
  private Provider2<CardBinder> cardBinderProvider;
  private Provider2<CardModel> cardModelProvider;
  private Provider2<Context> contextProvider;
  private Provider2<DetailPanelAdapter> detailsSectionProvider;
  private Provider2<EntryRepository<EntrySpec>> entryKeyFactoryProvider;
  private Provider2<SharingPresenter> entryDetailsHelperProvider;
  private Provider2<SelectedEntryTracker> entryProvider;
  private Provider2<InformationCardModel> pendingLoaderProvider;
  private Provider2<DefaultEntryActionPolicy> permissionCheckerProvider;
  private Provider2<InformationCardAdapter> visibilitySectionProvider;
  private Provider2<ActivityCard> activityCardProvider;
  private Provider2<LinkSharingAdapter> linkSharingSectionProvider;
  private Provider2<AsyncTaskRunner> loaderProvider;
  private Provider2<SharingCardAdapter> manageSectionProvider;
  private Provider2<MessageAdapter.MessageContextHolder> messageHolderProvider;
  private Provider2<LayoutAdapter.LayoutContextHolder> layoutHolderProvider;
  private Provider2<SharingWorkflowRegistry> resourceTrackerProvider;
  private Provider2<TeamDriveMemberCard> sharingSectionProvider;
  private Provider2<PersonCardAdapter> visitorSectionProvider;

  /**
   * The parameters are in the same order as the presenter's constructor. If one is added or moved
   * there, it must change here and in get as well.
   */
  public SharingPanelPresenter_Factory(Provider2<Context> contextProvider,
      Provider2<SelectedEntryTracker> entryProvider,
      Provider2<DefaultEntryActionPolicy> permissionCheckerProvider,
      Provider2<LayoutAdapter.LayoutContextHolder> layoutHolderProvider,
      Provider2<SharingPresenter> entryDetailsHelperProvider,
      Provider2<SharingWorkflowRegistry> resourceTrackerProvider,
      Provider2<CardModel> cardModelProvider, Provider2<CardBinder> cardBinderProvider,
      Provider2<InformationCardAdapter> visibilitySectionProvider,
      Provider2<InformationCardModel> pendingLoaderProvider,
      Provider2<LinkSharingAdapter> linkSharingSectionProvider,
      Provider2<MessageAdapter.MessageContextHolder> messageHolderProvider,
      Provider2<PersonCardAdapter> visitorSectionProvider,
      Provider2<TeamDriveMemberCard> sharingSectionProvider,
      Provider2<SharingCardAdapter> manageSectionProvider,
      Provider2<DetailPanelAdapter> detailsSectionProvider,
      Provider2<ActivityCard> activityCardProvider,
      Provider2<AsyncTaskRunner> loaderProvider,
      Provider2<EntryRepository<EntrySpec>> entryKeyFactoryProvider) {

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

  @Override
  public final Object get() {
    return new SharingPanelPresenter(contextProvider.get(), entryProvider.get(),
        permissionCheckerProvider.get(), layoutHolderProvider.get(),
        entryDetailsHelperProvider.get(), resourceTrackerProvider.get(), cardModelProvider.get(),
        cardBinderProvider.get(), visibilitySectionProvider.get(), pendingLoaderProvider.get(),
        linkSharingSectionProvider.get(), messageHolderProvider.get(), visitorSectionProvider.get(),
        sharingSectionProvider.get(), manageSectionProvider.get(), detailsSectionProvider.get(),
        activityCardProvider.get(), loaderProvider.get(), entryKeyFactoryProvider.get());
  }
}
