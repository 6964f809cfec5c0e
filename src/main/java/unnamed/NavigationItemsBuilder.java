/*
 * Assembles the ordered list of navigation rows for an account and pushes the difference into the
 * attached adapter. buildItems adds rows according to feature flags, team drive access, the
 * devices view, the quota type and the trash setting. Most rows come from MemoizedFunctionImpl and
 * MemoizedSupplier wrappers. refreshItems compares the new list with items using contains, so
 * unchanged rows must compare equal across builds. items and adapterNotifier must be set before
 * refreshItems is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.android.libraries.docs.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Builder class to help build the top level navigation items.
 */
public final class NavigationItemsBuilder {

  private FeatureChecker featureChecker;
  private TrashOptionManager trashOptionManager;
  public final EntryDatabase entryDatabase;
  private AccountAboutContentReader accountAboutContentReader;
  public final Context context;
  NavigationItemPresenter itemFactory;
  private DocumentPreviewCard extraItem;
  public final DocListAction navigationHelper;
  public final Provider<AccountId> accountSource;
  public List<ListItem> items;
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> recentItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(MyDriveItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> starredItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(TeamDrivesItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> sharedWithMeItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(FolderItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> trashItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(SharedWithMeItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> spamItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(RecentItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> folderItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(PhotosItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> photosItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(StarredItemFactory.instance);
  private MemoizedFunction.MemoizedFunctionImpl<NavigationItemPresenter, ListItem> backupItem =
      new MemoizedFunction.MemoizedFunctionImpl<>(TrashItemFactory.instance);
  /**
   * Supplier-based rows are constructed with this builder so they can read its public fields.
   */
  private MemoizedFunction.MemoizedSupplier<ListItem> myDriveItem =
      new MemoizedFunction.MemoizedSupplier<>(new SupplierFunction(new BackupsItemSupplier(this)));
  private DevicesViewEnabler devicesViewEnabler;
  private MemoizedFunction.MemoizedSupplier<ListItem> sharedDrivesItem =
      new MemoizedFunction.MemoizedSupplier<>(
          new SupplierFunction(new NotificationsItemSupplier(this)));
  private MemoizedFunction.MemoizedSupplier<ListItem> settingsItem =
      new MemoizedFunction.MemoizedSupplier<>(new SupplierFunction(new SettingsItemSupplier(this)));
  private MemoizedFunction.MemoizedSupplier<ListItem> helpItem =
      new MemoizedFunction.MemoizedSupplier<>(new SupplierFunction(new HelpItemSupplier(this)));
  private ListItem pinnedItem;
  public NavigationView.AdapterWrapper adapterNotifier;
  private TeamDriveFeatures teamDriveFeatures;
  private MemoizedFunction.MemoizedSupplier<ListItem.HeaderItem> sectionHeaderOne =
      new MemoizedFunction.MemoizedSupplier<>(
          new SupplierFunction(FirstSectionHeaderSupplier.instance));
  private MemoizedFunction.MemoizedSupplier<ListItem.HeaderItem> sectionHeaderTwo =
      new MemoizedFunction.MemoizedSupplier<>(
          new SupplierFunction(SecondSectionHeaderSupplier.instance));

  @Inject
  public NavigationItemsBuilder(AccountAboutContentReader accountAboutContentReader,
      Context context, Provider<AccountId> accountSource, FeatureChecker featureChecker,
      EntryDatabase entryDatabase, NavigationItemPresenter itemFactory,
      DocumentPreviewCard extraItem, DocListAction navigationHelper,
      TrashOptionManager trashOptionManager, TeamDriveFeatures teamDriveFeatures,
      DevicesViewEnabler devicesViewEnabler) {
    this.accountAboutContentReader = accountAboutContentReader;
    this.context = context;
    this.accountSource = accountSource;
    this.featureChecker = featureChecker;
    this.entryDatabase = entryDatabase;
    this.itemFactory = itemFactory;
    this.extraItem = extraItem;
    this.navigationHelper = navigationHelper;
    this.trashOptionManager = trashOptionManager;
    this.teamDriveFeatures = teamDriveFeatures;
    this.devicesViewEnabler = devicesViewEnabler;
  }

  /**
   * Diffs by contains rather than by position, sends one notice per removed or inserted row, then
   * replaces the contents of items.
   */
  public final void refreshItems(AccountId accountId) {
    List<ListItem> newItems = buildItems(accountId);
    Set<Integer> changedPositions = new HashSet<>();
    for (int i = 0; i < items.size(); i++) {
      if (!newItems.contains(items.get(i))) {
        // Each earlier removal shifts later rows up, so the index is lowered by the number of rows
        // already removed. With old rows A,B,C,D and B and C gone, both removals are reported at
        // index 1.
        adapterNotifier.adapter.mObservable.notifyItemRangeRemoved(i - changedPositions.size(), 1);
        changedPositions.add(Integer.valueOf(i));
      }
    }
    // Removals are already applied, so each insert lands at its index in the new list.
    for (int i = 0; i < newItems.size(); i++) {
      ListItem listItem = newItems.get(i);
      if (!items.contains(listItem)) {
        adapterNotifier.adapter.mObservable.notifyItemRangeInserted(i, 1);
      }
    }
    // Refills the same list object rather than assigning a new one.
    items.clear();
    items.addAll(newItems);
  }

  /**
   * Rows are added in a fixed order, and some are skipped according to the account's features and
   * settings. accountId is null-checked only after the team drive check has used it.
   */
  public final List<ListItem> buildItems(AccountId accountId) {
    ArrayList<ListItem> arrayList = new ArrayList<>();
    arrayList.add(recentItem.compute(itemFactory));
    boolean hasStarred = 
        teamDriveFeatures.isFeatureEnabled(TeamDriveFeatures.listViewFeature)
        && teamDriveFeatures.hasTeamDriveAccess(accountId);
    if (hasStarred) {
      arrayList.add(starredItem.compute(itemFactory));
    }
    if (accountId == null) {
      throw new NullPointerException();
    }
    if (devicesViewEnabler.isDevicesViewEnabled(accountId)) {
      arrayList.add(sharedWithMeItem.compute(itemFactory));
    }
    // The first section header appears only when more than one row precedes it. For example, with
    // team drive rows and the devices view both off, only one row precedes it and the header is
    // skipped.
    int sizeBefore = arrayList.size();
    if (sizeBefore > 1) {
      arrayList.add(sectionHeaderOne.get());
    }
    arrayList.add(trashItem.compute(itemFactory));
    if (featureChecker.isEnabled(
        PsynchoFlags.psynchoWhitelisted, accountId)) {
      arrayList.add(folderItem.compute(itemFactory));
    }
    arrayList.add(spamItem.compute(itemFactory));
    arrayList.add(photosItem.compute(itemFactory));
    // The pinned item is created once and then reused; its callback keeps the accountId of the
    // first build but reads only the network state.
    if (pinnedItem == null) {
      NavigationItemPresenter factory = this.itemFactory;
      NavigationPathElement.Mode mode = NavigationPathElement.Mode.COLLECTION;
      EntriesFilter pinned = DriveEntriesFilter.PINNED;
      PinnedItemNavigationCallback navigationCallback =
          new PinnedItemNavigationCallback(this, accountId);
      Context context = factory.context;
      Resources resources = context.getResources();
      pinnedItem = factory.createItem(mode, pinned, resources.getString(
          R.string.navigation_items_builder_offline), resources.getDrawable(2130838124), navigationCallback);
    }
    arrayList.add(pinnedItem);
    if (trashOptionManager.trashEnabled) {
      arrayList.add(backupItem.compute(itemFactory));
    }
    arrayList.add(sectionHeaderTwo.get());
    if (featureChecker.isEnabled(
        CommonFeature.SHOW_MY_DRIVE_ITEM, accountId)) {
      arrayList.add(myDriveItem.get());
    }
    if (accountId != null) {
      AccountMetadataWithDate rawMetadata = accountAboutContentReader.getAccountMetadata(accountId);
      // Enum valueOf throws IllegalArgumentException for a name outside QuotaType, and
      // NullPointerException for a null name; the extra item is added only for LIMITED.
      AccountMetadataEntry.QuotaType quotaType = AccountMetadataEntry.QuotaType.valueOf(
          rawMetadata.accountMetadata.about.quotaType);
      AccountMetadataEntry.QuotaType limitedType = AccountMetadataEntry.QuotaType.LIMITED;
      if (limitedType.equals(quotaType)) {
        arrayList.add(extraItem);
      }
    }
    // Unlike the other feature checks here, this one is not made for a particular account.
    boolean isEnabled = featureChecker.isEnabled(
        CommonFeature.SHOW_SHARED_DRIVES_ITEM);
    if (isEnabled) {
      arrayList.add(sharedDrivesItem.get());
    }
    arrayList.add(settingsItem.get());
    arrayList.add(helpItem.get());
    return arrayList;
  }
}
