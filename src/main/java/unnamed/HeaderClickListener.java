package unnamed;

import android.view.View;

import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/**
 * The entry picker's "up" header: leaves the team drive list, else goes to the listed folder's
 * parent, else back to the list of top collections when the picker offers one.
 */
public final class HeaderClickListener implements View.OnClickListener {
  private PickEntryDialogFragment fragment;

  public HeaderClickListener(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (fragment.showListTeamDrives) {
      fragment.showListTeamDrives = false;
      fragment.topCollection = null;
      fragment.selectEntry(null);
    } else if (fragment.parentEntrySpec != null) {
      fragment.selectEntry(fragment.parentEntrySpec);
    } else if (fragment.getArguments().getBoolean("showTopCollections", false)) {
      fragment.topCollection = null;
      fragment.selectEntry(null);
    }
  }
}
