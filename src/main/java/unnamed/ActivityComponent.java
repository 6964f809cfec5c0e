package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.billing.PaymentsActivity;
import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/**
 * Injector of an activity's component for the screens and fragments that inject from it.
 */
public interface ActivityComponent {

  void inject(FabFragment fabFragment);

  void inject(PickEntryDialogFragment pickEntryDialogFragment);

  void inject(PaymentsActivity paymentsActivity);

  void inject(PickEntryActivity pickEntryActivity);

  /** Builds the component of an activity. */
  interface Factory {
    ActivityComponent activity(Activity activity);
  }
}
