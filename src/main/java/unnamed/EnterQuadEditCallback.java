/*
 * Runnable that, when run, switches the editor activity to the EDIT_QUAD edit state through
 * setEditState.
 */
package unnamed;

import com.google.bionics.scanner.EditorActivity;

/**
 * Enter the quad edit mode.
 */
public final class EnterQuadEditCallback implements Runnable {
  private EditorActivity activity;

  public EnterQuadEditCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.setEditState(EditorActivity.EditState.EDIT_QUAD);
  }
}
