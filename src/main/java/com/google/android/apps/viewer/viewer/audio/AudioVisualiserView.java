package com.google.android.apps.viewer.viewer.audio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.apps.docs.R;

import unnamed.AmplitudeUpdateListener;
import unnamed.VisualiserRedrawListener;

/**
 * Bars that follow the loudness of the playing audio across frequency bands, fed with the
 * spectrum (FFT) of the audio visualizer. Each bar moves smoothly to its new height.
 */
public class AudioVisualiserView extends View {
  private static final int BAR_COUNT = 16;
  private static final long ANIMATION_MS = 100;

  /** The bars' heights, 0 to 1, as their animations move them. */
  public final float[] amplitudes = new float[BAR_COUNT];
  private final ValueAnimator[] animators = new ValueAnimator[BAR_COUNT];
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public AudioVisualiserView(Context context) {
    this(context, null);
  }

  public AudioVisualiserView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(context.getColor(R.color.theme_accent));
  }

  /**
   * Takes a spectrum as the visualizer gives it (real and imaginary parts of each band, after the
   * first two bytes), on any thread.
   */
  public void setFftBytes(byte[] fft) {
    if (fft == null || fft.length < 4) {
      return;
    }
    final float[] targets = new float[BAR_COUNT];
    int bands = (fft.length - 2) / 2;
    int perBar = Math.max(1, bands / BAR_COUNT);
    for (int bar = 0; bar < BAR_COUNT; bar++) {
      float sum = 0;
      for (int k = bar * perBar; k < (bar + 1) * perBar && k < bands; k++) {
        float re = fft[2 + 2 * k];
        float im = fft[3 + 2 * k];
        sum += (float) Math.hypot(re, im);
      }
      float magnitude = sum / perBar;
      // Decibel-like scale: the loudest band (about 181) gives 1.
      targets[bar] = Math.min(1f, (float) (Math.log10(1 + magnitude) / Math.log10(182)));
    }
    post(new Runnable() {
      @Override
      public void run() {
        animateTo(targets);
      }
    });
  }

  private void animateTo(float[] targets) {
    for (int bar = 0; bar < BAR_COUNT; bar++) {
      if (animators[bar] != null) {
        animators[bar].cancel();
      }
      ValueAnimator animator = ValueAnimator.ofFloat(amplitudes[bar], targets[bar]);
      animator.setDuration(ANIMATION_MS);
      animator.addUpdateListener(new AmplitudeUpdateListener(this, bar));
      if (bar == BAR_COUNT - 1) {
        // One redraw per frame is enough for all bars.
        animator.addUpdateListener(new VisualiserRedrawListener(this));
      }
      animators[bar] = animator;
      animator.start();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float slot = (float) getWidth() / BAR_COUNT;
    float gap = slot / 4;
    int height = getHeight();
    for (int bar = 0; bar < BAR_COUNT; bar++) {
      float top = height - amplitudes[bar] * height;
      canvas.drawRect(bar * slot + gap / 2, top, (bar + 1) * slot - gap / 2, height, paint);
    }
  }
}
