/*
 * Holds one fragment's binding to the audio service: the connection callback, the notification and
 * player received on connect, and a bound flag that the fragment checks before unbinding.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.apps.viewer.viewer.audio.AudioService;

/**
 * Helper class for manageing the connection to the AudioService.
 */
public final class AudioServiceConnector {
  public final AudioViewerFragment fragment;
  public final ServiceConnection connection = new AudioServiceConnection(this);

  public AudioNotification service;
  public AudioPlayerViewer binding;

  public boolean bound;

  public AudioServiceConnector(AudioViewerFragment audioViewerFragment) {
    this.fragment = audioViewerFragment;
  }

  public final void bind() {
    // The bound flag becomes true only in onServiceConnected, not here.
    if (!this.bound) {
      Activity activity = this.fragment.getActivity();
      activity.bindService(new Intent(activity, AudioService.class), this.connection, 1);
    }
  }
}
