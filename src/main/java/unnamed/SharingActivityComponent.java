package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity;
import com.google.android.apps.docs.sharingactivity.ConfirmCrossDomainSharingDialogFragment;
import com.google.android.apps.docs.sharingactivity.LinkSharingActivity;

/**
 * Injects the sharing activities and dialogs.
 */
public interface SharingActivityComponent {
  /** Injects the members of the given activity. */
  void injectAddPeopleSharingActivity(AddPeopleSharingActivity addPeopleSharingActivity);

  /** Injects the members of the given dialog fragment. */
  void injectConfirmCrossDomainSharingDialogFragment(
      ConfirmCrossDomainSharingDialogFragment fragment);

  /** Injects the members of the given activity. */
  void injectLinkSharingActivity(LinkSharingActivity activity);

  interface Builder {
    /**
     * Builds a component bound to the given activity.
     */
    SharingActivityComponent createSharingActivityComponent(Activity activity);
  }
}
