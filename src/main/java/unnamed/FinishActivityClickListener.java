/*
 * Finishes the Activity that hosts the given ErrorDialogFragment when any dialog button is
 * pressed. The host is looked up through the fragment's mHost at click time, not at construction,
 * so it follows the fragment's current host.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.carbon.ErrorDialogFragment;

/** Dialog click listener that simply finishes the hosting Activity */
public final class FinishActivityClickListener implements DialogInterface.OnClickListener {

  private ErrorDialogFragment fragment;

  public FinishActivityClickListener(ErrorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Fragment hostFragment = fragment;
    Activity hostActivity = hostFragment.mHost == null ? null : (HostActivity) hostFragment.mHost.activity;
    hostActivity.finish();
  }
}
