package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.shareitem.UploadActivity;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

/**
 * The "upload" button of the upload menu: hands the shared items on to {@link UploadActivity}
 * (request 0) with the chosen account and folder, and the typed title when a single item is
 * shared; the upload menu closes when the upload ends.
 */
public final class UploadConfirmListener implements DialogInterface.OnClickListener {
  private UploadMenuActivity.UploadMenuDialogFragment fragment;

  public UploadConfirmListener(UploadMenuActivity.UploadMenuDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    UploadMenuActivity activity = (UploadMenuActivity) fragment.getActivity();
    AccountId account = activity.selectedAccount;
    if (account == null) {
      activity.finish();
      return;
    }
    // The account is offered first the next time the upload menu opens.
    activity.sharedPreferencesHolder.preferences.edit().putString("last-account", account.name)
        .apply();
    // The shared streams, type and copy/delete options go on as they came.
    Intent upload = new Intent(activity.getIntent());
    upload.setClass(activity, UploadActivity.class);
    upload.putExtra("accountName", account.name);
    upload.removeExtra("entrySpecPayload");
    EntrySpec collection = activity.resolveEntrySpec(account);
    if (collection != null) {
      upload.putExtra("collectionEntrySpec", collection);
    } else {
      upload.removeExtra("collectionEntrySpec");
    }
    if (activity.isSingleUpload) {
      upload.putExtra("android.intent.extra.SUBJECT", activity.titleEditText.getText().toString());
    }
    activity.startActivityForResult(upload, 0);
  }
}
