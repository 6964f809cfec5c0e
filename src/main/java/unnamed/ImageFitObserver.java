/*
 * Switches the presentation when the observed flag changes. True fades the controls out and shows
 * the album art fitted at full opacity. False fades the controls in and crops the art at 25%
 * opacity. Nothing changes while there is no player or controls, or while the player is in ERROR.
 */
package unnamed;

import android.widget.ImageView;

import com.google.android.apps.viewer.viewer.media.Player;

final class ImageFitObserver implements Observable.Observer {
  private AudioViewerFragment fragment;

  ImageFitObserver (AudioViewerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object oldValue, final Object newValue) {
    Boolean isFitMode = (Boolean) newValue;
    if (this.fragment.player == null || this.fragment.player.stateHolder.get() == Player.PlayerState.ERROR || this.fragment.mediaControls == null) {
      return;
    }
    if (isFitMode.booleanValue()) {
      this.fragment.mediaControls.fadeOut();
      this.fragment.albumArt.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.fragment.albumArt.animate().alpha(1f).setDuration(100).setListener(null);
      return;
    }
    this.fragment.mediaControls.fadeIn();
    this.fragment.albumArt.setScaleType(ImageView.ScaleType.CENTER_CROP);
    this.fragment.albumArt.animate().alpha(0.25f).setDuration(100).setListener(null);
  }
}
