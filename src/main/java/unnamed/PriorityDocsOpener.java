/*
 * Opens a discussion's document by launching an intent whose URI carries the discussion id, then
 * tracks the open as an event. openDocumentOrPromo first looks up a native app for the entry's
 * MIME type; when one is known but not installed and enabled, it shows a promo dialog instead of
 * opening. Both paths take the discussion id and an integer action item type that is mapped
 * through ActionItemCounts.
 */
package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenSource;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment;

import javax.inject.Inject;

/**
 * Open a document through the promo if necessary.
 */
public final class PriorityDocsOpener {
  private Activity activity;
  /**
   * Holds the launcher whose intent factory and preferences build the open intent.
   */
  private DocumentOpenerLauncherHolder uriBuilder;
  /**
   * Supplies the event bus, and the tracker whose filter criteria are logged with each open.
   */
  private DelayedCallbackScheduler logger;

  @Inject
  public PriorityDocsOpener(Activity activity, DocumentOpenerLauncherHolder contextFactory, DelayedCallbackScheduler logger) {
    this.activity = activity;
    this.uriBuilder = contextFactory;
    this.logger = logger;
  }

  public final void openDocument(LegacyEntry entry, String discoId, int actionItemType) {
    AbstractDocumentOpenInfo.Builder actionBuilder = new AbstractDocumentOpenInfo.Builder((byte) 0);
    // Starts with an empty navigation cue, which is replaced by one for the discussion id before
    // the info is built.
    actionBuilder.key = new NavigationCue(null);
    actionBuilder.isSharedFlag = false;
    actionBuilder.isLocalFlag = false;
    DocumentOpenSource.Builder criterionBuilder = actionBuilder.getSourceBuilder();
    criterionBuilder.clickedActionItemType = ActionItemCounts.INDEX_MAP_SUPPLIER.get().get(actionItemType);

    DocumentOpenerLauncherHolder contextFactory = uriBuilder;
    Uri uri = Uri.parse(entry.getDownloadPath());
    Uri.Builder uriBuilder = uri.buildUpon();
    // Adds the discussion id to the entry's download path as the disco query parameter; a path
    // ending in ?a=1 with id d1 becomes ?a=1&disco=d1.
    Uri.Builder uploadBuilder = uriBuilder.appendQueryParameter("disco", discoId);
    Uri uri1 = uploadBuilder.build();
    actionBuilder.key = new NavigationCue(discoId);

    actionBuilder.getSourceBuilder().add(entry);

    DocumentOpenerLauncher opener = contextFactory.context;
    DocumentOpenMethod action = DocumentOpenMethod.OPEN;

    if (entry == null) {
      throw new NullPointerException();
    }

    IntentFactory intentBuilder = opener.intentFactory;
    AbstractDocumentOpenInfo error = actionBuilder.build(opener.preferences);
    Intent intent1 = intentBuilder.createIntent(entry, null, 0, error, action, null);

    // The URI with the disco parameter goes in as a string extra, along with a true showUpButton
    // extra.
    intent1.putExtra("uri", uri1.toString());
    intent1.putExtra("showUpButton", true);
    activity.startActivity(intent1);
    DelayedCallbackScheduler logger = this.logger;
    Integer valueOf = Integer.valueOf(actionItemType);
    UiEventTracker activityTracker = logger.bus;
    // The event is built only after the activity has started. It carries impression code 57004 and
    // an ActionItemSearchModifier with the clicked type and the action item types of the current
    // filter.
    TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
    eventBuilder.impressionCode = 57004;
    SearchState state = SearchState.fromParsed(NavigationPathUtils.getFilterCriteria(logger.tracker));
    ImmutableSet<ActionItemType> immutableSet = state.filters.actionItemTypes;
    TrackerEvent trackerEvents = eventBuilder.addModifier(
        new ActionItemSearchModifier(entry, immutableSet, valueOf)).build();
    activityTracker.track(trackerEvents);
  }

  public final void openDocumentOrPromo(HostActivity hostActivity, LegacyEntry entry, String discoId, int actionItemType) {
    String mimeType = entry.getMimeType();
    // When no native app is known for this MIME type, the document opens directly.
    AppPackageInfo nativeAppPackage = AppPackageInfo.appsByKind.get(mimeType);
    if (nativeAppPackage != null) {
      // Counts as installed only when the package info and its application info exist and the
      // application is enabled, so a disabled app gets the promo.
      boolean isInstalled;
      PackageInfo packageInfo = nativeAppPackage.getPackageInfo(hostActivity);
      if (packageInfo == null) {
        isInstalled = false;
      } else {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
          isInstalled = false;
        } else {
          isInstalled = applicationInfo.enabled;
        }
      }
      if (!isInstalled) {
        PriorityDocsPromoDialogFragment promoDialogFragment = new PriorityDocsPromoDialogFragment();
        Bundle bundle1 = new Bundle();
        String mimeType1 = entry.getMimeType();
        AppPackageInfo intent = AppPackageInfo.appsByKind.get(mimeType1);
        bundle1.putString("NATIVE_APP_PACKAGE", intent.packageName);
        bundle1.putParcelable("ENTRY_SPEC", entry.getEntrySpec());
        bundle1.putString("DISCUSSION_ID", discoId);
        bundle1.putInt("ACTION_ITEM_TYPE", actionItemType);
        promoDialogFragment.setArguments(bundle1);
        // Adds the dialog under its tag and shows it in one committed transaction; returning here
        // skips openDocument.
        FragmentTransactionBase fragmentTransactionExpert = ((FragmentManager2) hostActivity.fragments.host.fragmentManager).beginTransaction().add(promoDialogFragment, "PriorityDocsPromoDialogFragment");
        FragmentTransactionBase fragmentTransactionExpert1 = fragmentTransactionExpert.show(promoDialogFragment);
        FragmentTransactionBase transactionExpert = fragmentTransactionExpert1;
        transactionExpert.commit();
        return;
      }
    }
    openDocument(entry, discoId, actionItemType);
  }

}
