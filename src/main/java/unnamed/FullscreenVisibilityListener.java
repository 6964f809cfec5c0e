/*
 * Watches system UI visibility for changes to the low-profile flag. It keeps the last reported
 * flags in the fragment's pendingToggles field.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.fragment.FullscreenSwitcherFragment;

/**
 * Listener that reacts to System UI visibility changes.
 */
public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

  private FullscreenSwitcherFragment fragment;

  public FullscreenVisibilityListener(FullscreenSwitcherFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    boolean statusBarVisible = (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0;
    // XOR with the previous flags isolates a change of the low-profile bit. For example, previous
    // flags with the bit set and new flags 0 give a change with the status bar visible.
    boolean visibilityChange =
        ((visibility ^ this.fragment.pendingToggles) & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0;
    // The new flags are stored before any early return, so the next callback always compares
    // against the latest value.
    this.fragment.pendingToggles = visibility;
    Object[] arrObject = new Object[2];
    arrObject[0] = statusBarVisible;
    arrObject[1] = visibilityChange;
    // Only continues when the low-profile bit cleared (bar now visible) while the fragment is not
    // in fullscreen mode.
    if (!visibilityChange || !statusBarVisible || this.fragment.fullscreenMode) return;
    // Reaching this point while forceShow is set is treated as an invalid state.
    if (this.fragment.forceShow) {
      throw new IllegalStateException();
    }
    FullscreenSwitcherFragment fragment = this.fragment;
    // fullscreenMode is false here because of the return above, so this call always sets
    // fullscreen to true.
    fragment.setFullscreen(fragment.fullscreenMode ^ true);
  }
}
