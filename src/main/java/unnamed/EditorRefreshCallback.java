/*
 * Runnable that registers the editor activity as the idle listener of its session's image saver.
 */
package unnamed;

import com.google.bionics.scanner.EditorActivity;

/**
 * Callback to refresh the editor.
 */
public final class EditorRefreshCallback implements Runnable {
  private EditorActivity activity;

  public EditorRefreshCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Reaches the saver through activity.session, so the session must already be set.
    activity.session.imageSaver.setIdleListener(activity);
  }
}
