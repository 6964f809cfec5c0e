package unnamed;

import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;

import com.google.android.apps.viewer.viewer.audio.AudioVisualiserView;

public final class AudioEffects {
  public AudioVisualiserView visualiserView;
  // Null when visualisation is disabled
  public final Visualizer visualizer;

  public Equalizer equalizer;

  /**
   * Equalizer and visualizer exist only when the visualiser flag is set; otherwise equalizer is
   * also null.
   */
  public AudioEffects(int audioSessionId) {
    Visualizer visualizer;
    if (ViewFlags.VISUALISER_ENABLED) {
      visualizer = new Visualizer(audioSessionId);
      // Capture size 64 (or the platform minimum, if larger) yields small FFT frames, enough for a
      // coarse visualisation.
      visualizer.setCaptureSize(Math.max(64, Visualizer.getCaptureSizeRange()[0]));
      this.equalizer = new Equalizer(0, audioSessionId);
      this.equalizer.setEnabled(true);
    } else {
      visualizer = null;
    }
    this.visualizer = visualizer;
  }
}
