package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

import java.io.Serializable;

/**
 * The entry picker's select button: returns the picked entry (its spec and title) to the caller,
 * or the listed filter when a whole filter may be picked and no entry is.
 */
public final class SelectButtonListener implements DialogInterface.OnClickListener {
  private PickEntryDialogFragment fragment;

  public SelectButtonListener(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    Intent result = new Intent();
    if (fragment.selectedEntrySpec != null) {
      result.putExtra("entrySpec.v2", fragment.selectedEntrySpec);
      result.putExtra("documentTitle", fragment.selectedTitle);
    } else if (fragment.allowEntriesFilterSelection && fragment.entriesFilter != null) {
      result.putExtra("mainFilter", (Serializable) fragment.entriesFilter);
    }
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }
}
