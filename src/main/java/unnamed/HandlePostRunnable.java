/*
 * Defers the handle release. Running it posts one HandleReleaseRunnable, created once in the
 * constructor, onto the handle view's message queue, so the release runs on a later pass of the
 * view's thread.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

public final class HandlePostRunnable implements Runnable {
  public final FloatingHandleView handleView;
  private Runnable postedRunnable;
  public HandlePostRunnable(FloatingHandleView handle) {
    this.handleView = handle;
    this.postedRunnable = new HandleReleaseRunnable(this);
  }
  @Override
  public final void run() { handleView.post(postedRunnable); }
}
