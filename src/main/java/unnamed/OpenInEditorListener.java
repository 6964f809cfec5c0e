/*
 * Dialog button listener that asks the fragment's IntentFactory for an OPEN intent on the
 * fragment's entry, marks it with editMode true and starts it from the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.appinstalled.AppInstalledDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

/**
 * Opens the fragment's entry in edit mode.
 */
public final class OpenInEditorListener implements DialogInterface.OnClickListener {

  private com.google.android.apps.docs.appinstalled.AppInstalledDialogFragment fragment;

  public OpenInEditorListener(AppInstalledDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    IntentFactory intentFactory = this.fragment.metadataManager;
    EntryFields entrySpec = this.fragment.entry;
    DocumentOpenMethod method = DocumentOpenMethod.OPEN;
    // The open info carries a navigation cue built with a null argument, and both its shared and
    // local flags are false.
    AbstractDocumentOpenInfo.Builder builder = new AbstractDocumentOpenInfo.Builder();
    builder.key = new NavigationCue(null);
    builder.isSharedFlag = false;
    builder.isLocalFlag = false;
    Intent intent = intentFactory.createIntent(entrySpec, null, 0, builder.build(), method, null);
    intent.putExtra("editMode", true);
    Fragment fragment = this.fragment;
    // When the fragment is detached, mHost is null, activity stays null and startActivity throws
    // NullPointerException.
    Activity activity = fragment.mHost == null ? null :
      (HostActivity) fragment.mHost.activity;
    activity.startActivity(intent);
  }

}
