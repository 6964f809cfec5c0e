/*
 * Resets the floating handle by passing an empty change list to its onChanged, the same call
 * IntroductionRunnable ends with.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

public final class HandleDismissRunnable implements Runnable {
  private FloatingHandleView handleView;
  public HandleDismissRunnable(FloatingHandleView handle) { this.handleView = handle; }
  @Override
  public final void run() {
    handleView.onChanged((ImmutableList) RegularImmutableList.EMPTY);
  }
}
