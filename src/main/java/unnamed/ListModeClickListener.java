package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/** The entry picker's list-mode button, shown in list mode: it switches the list to a grid. */
public final class ListModeClickListener implements View.OnClickListener {
  private PickEntryDialogFragment fragment;

  public ListModeClickListener(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.setArrangementMode(ArrangementMode.GRID);
  }
}
