/*
 * Offers, for one selected item, to email the members of its shared drive. isEnabled requires the
 * superclass check, a feature flag, and an installed activity that can handle a mailto intent.
 * applyWithCallback loads the item's access model asynchronously and hands the result to
 * EmailSharingCallback. That callback reads the public fields here to build and launch the email.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.Iterators;

public final class EmailSharingAction extends OwnedItemSelectionAction {

  /**
   * connectivity, popupController and activityProvider are public because EmailSharingCallback
   * reads them through its reference to this action.
   */
  public final Connectivity connectivity;
  public final PopupController popupController;
  private AclRepository teamDriveLoader;

  public final Provider<Activity> activityProvider;
  private TeamDriveFeatures featureFlags;

  @Inject
  EmailSharingAction(Provider<Activity> activityProvider, AclRepository teamDriveLoader, TeamDriveFeatures featureFlags, PopupController popupController, IntentUtils intentUtils, Connectivity connectivity) {
    this.activityProvider = activityProvider;
    this.teamDriveLoader = teamDriveLoader;
    this.featureFlags = featureFlags;
    this.popupController = popupController;
    this.connectivity = connectivity;
  }

  /**
   * Builds a SENDTO intent with a bare mailto URI, so recipients come only from the EMAIL extra;
   * it is used both by the enablement probe and by the real send.
   */
  static Intent createEmailIntent(String[] destinations, String subject) {
    Intent intent = new Intent("android.intent.action.SENDTO");
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra("android.intent.extra.EMAIL", destinations);
    intent.putExtra("android.intent.extra.SUBJECT", subject);
    return intent;
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList<SelectionItem> items) {
    TeamDriveResult entry = Iterators.getOnlyElement(items.iterator()).entryExtras;
    ResourceSpec resourceSpec = entry.editor.resourceSpec;
    AclRepository loader = this.teamDriveLoader;
    // Work continues in EmailSharingCallback once the model future finishes, with the entry and
    // account captured for building the intent.
    FutureUtils.whenDone(loader.loadModel(resourceSpec), new EmailSharingCallback(this, entry, accountId));
  }

  @Override
  public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem additionalItem) {
    if (!super.isEnabled(items, additionalItem)) {
      return false;
    }

    // Only offered when some app can handle a mailto intent.
    if (this.featureFlags.isFeatureEnabled(TeamDriveFeatures.emailMembersFeature)) {
        // This intent is built only to ask the package manager whether any activity resolves it;
        // nothing is sent.
        Intent intent = createEmailIntent(new String[]{"fakeEmail@email.com"}, "fakeSubject");
        Activity activity = this.activityProvider.get();
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }
    return false;
  }
}
