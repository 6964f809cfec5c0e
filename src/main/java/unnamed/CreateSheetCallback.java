/*
 * Reacts to the resolved collection of the current navigation path by starting document creation
 * inside it. It reads the host activity, action policy, feature checker and creation arguments
 * from the FabFragment it was built with. Depending on those checks, it logs and stops, sets a
 * popup title, shows the create sheet as a fragment, or launches CreateDocumentActivity for a
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment;
import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.List;
import java.util.Locale;

/**
 * Starts document creation in the resolved collection, showing the create sheet when it is enabled.
 */
public final class CreateSheetCallback extends DocListCallback {

  private FabFragment fabFragment;

  CreateSheetCallback(FabFragment fabFragment, List<NavigationPathElement> navigationPath,
      AccountId account) {
    super(navigationPath, account);
    this.fabFragment = fabFragment;
  }

  @Override
  public final void onResult(Object result) {
    // The result is the entry returned by DocListCallback.run for the last element of the
    // navigation path.
    DocEntry collection = (DocEntry) result;
    Activity activity;
    // A fragment with no host is not attached to an activity, so nothing can be shown. That case
    // is treated as a null activity.
    if (((Fragment) fabFragment).mHost == null) {
      activity = null;
    } else {
      activity = (HostActivity) ((Fragment) fabFragment).mHost.activity;
    }
    if (activity == null) {
      Object[] objArray0 = new Object[0];
      // The warning is written only when the configured log level is 5 or lower.
      if (5 >= LogConfig.level) {
        Log.w("FabFragment", String.format(Locale.US, "Unable to launch the create sheet because getActivity() returned null", objArray0));
      }
    } else if (!fabFragment.actionPolicy.canRemove((EntryAttributes) collection)) {
      fabFragment.popupController.setTitle(activity.getString(2131886357));
    } else if (fabFragment.featureChecker.isEnabled(FabFragment.UNIFIED_SHEET_FEATURE)) {
      CreateDocumentArgs args = fabFragment.createDocumentArgs;
      EntrySpec collectionEntry = collection.getEntrySpec();
      FragmentManager2 fragmentManager = args.activity.fragments.host.fragmentManager;

      // When the dialog helper is disabled, this branch does nothing at all: no sheet is shown and
      // no activity is started.
      if (args.dialogHelper.enabled) {
        FragmentTransactionBase ft = fragmentManager.beginTransaction();
        CreateSheetFragment fragment1 =
            (CreateSheetFragment) fragmentManager.findFragmentByTag("create_sheet");
        // Any sheet already showing under the same tag is removed in the same transaction, so at
        // most one create sheet stays in the back stack entry.
        if (fragment1 != null) {
          ft.remove(fragment1);
        }

        // The sheet cannot work without a target collection, so a null entry spec throws before
        // any fragment is created.
        if (collectionEntry == null) {
          throw new NullPointerException();
        }

        Fragment fragment = new CreateSheetFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putParcelable("collectionEntrySpec", collectionEntry);
        fragment.setArguments(bundle0);
        // The sheet replaces the container's content under the tag "create_sheet". It is pushed
        // onto the back stack, so Back removes it.
        ft.replaceWithTag(16908290, fragment, "create_sheet").addToBackStack("create_sheet").commit();
      }
    } else {
      // When the sheet feature is off, creation falls back to a separate activity for the current
      // account and collection, started with request code 1.
      Intent intent =
          CreateDocumentActivity.createIntent(
              activity, fabFragment.accountProvider.get(), collection.getEntrySpec());
      HostActivity hostActivity;
      if (((Fragment) fabFragment).mHost == null) {
        hostActivity = null;
      } else {
        hostActivity = (HostActivity) ((Fragment) fabFragment).mHost.activity;
      }
      hostActivity.startActivityForResult(intent, 1);
    }
  }
}
