/*
 * Runnable that leaves fullscreen on a FullscreenSwitcherFragment, usable for posting the change
 * to a handler or view.
 */
package unnamed;

import com.google.android.apps.docs.fragment.FullscreenSwitcherFragment;

/**
 * Turns fullscreen mode off on the fragment.
 */
public final class FullscreenHideRunnable implements Runnable {
  private FullscreenSwitcherFragment fragment;

  public FullscreenHideRunnable(FullscreenSwitcherFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // Always passes false; it never enters fullscreen.
    this.fragment.setFullscreen(false);
  }
}
