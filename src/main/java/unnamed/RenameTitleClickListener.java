package unnamed;

import android.view.View;

import com.google.bionics.scanner.EditorActivity;
import com.google.bionics.scanner.ui.RenameDialogFragment;

/**
 * A tap on the editor's title asks for a new title, as the rename menu item does.
 */
public final class RenameTitleClickListener implements View.OnClickListener {
  private final EditorActivity activity;

  public RenameTitleClickListener(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    RenameDialogFragment.newInstance(activity.documentTitle)
        .show(activity.fragments.host.fragmentManager, "Dialog");
  }
}
