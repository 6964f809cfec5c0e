/*
 * Hides the controls while fullscreen is on and shows them when it is off, but only after metadata
 * has loaded; earlier changes are ignored.
 */
package unnamed;

import android.view.View;

final class ControlsVisibilityObserver implements Observable.Observer {
  private AudioViewerFragment fragment;

  ControlsVisibilityObserver(AudioViewerFragment audioViewerFragment) {
    this.fragment = audioViewerFragment;
  }

  @Override
  public final void onChanged(Object oldValue, Object newValue) {
    if (this.fragment.loaded) {
      if (((Boolean) newValue).booleanValue()) {
        this.fragment.controlsView.setVisibility(View.GONE);
      }
      else {
        this.fragment.controlsView.setVisibility(View.VISIBLE);
      }
    }
  }
}
