package com.google.android.apps.viewer.viewer.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated gif: the decoded {@link #movie} is drawn at its own size, frame after frame,
 * looping for as long as the view is shown.
 */
public class GifView extends View {
  /** The decoded gif, or null before (or without) a successful decode. */
  public Movie movie;

  private long startTime;

  public GifView(Context context) {
    super(context);
  }

  public GifView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = movie == null ? 0 : movie.width();
    int height = movie == null ? 0 : movie.height();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Movie movie = this.movie;
    if (movie == null) {
      return;
    }
    long now = SystemClock.uptimeMillis();
    if (startTime == 0) {
      startTime = now;
    }
    int duration = movie.duration();
    // A still image has no duration: its only frame is shown.
    movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);
    movie.draw(canvas, 0, 0);
    if (duration > 0) {
      postInvalidateOnAnimation();
    }
  }
}
