/*
 * Forwards FFT frames from the Visualizer to the visualiser view and ignores waveform frames,
 * matching the FFT-only capture requested when the listener is registered.
 */
package unnamed;

import android.media.audiofx.Visualizer;

import com.google.android.apps.viewer.viewer.audio.AudioVisualiserView;

final class VisualizerDataListener implements Visualizer.OnDataCaptureListener {
  private AudioVisualiserView view;

  VisualizerDataListener(AudioVisualiserView audioVisualiserView) {
    this.view = audioVisualiserView;
  }

  @Override
  public final void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
  }

  @Override
  public final void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
    this.view.setFftBytes(bytes);
  }
}
