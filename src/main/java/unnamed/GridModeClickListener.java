package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/** The entry picker's grid-mode button, shown in grid mode: it switches the list to rows. */
public final class GridModeClickListener implements View.OnClickListener {
  private PickEntryDialogFragment fragment;

  public GridModeClickListener(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.setArrangementMode(ArrangementMode.LIST);
  }
}
