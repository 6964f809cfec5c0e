package com.google.android.libraries.material.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A thin horizontal progress bar: it fills as work advances, and goes away when dismissed.
 */
public class MaterialProgressBar extends ProgressBar {

  public MaterialProgressBar(Context context) {
    this(context, null);
  }

  public MaterialProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }

  public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Hides the bar; it keeps its progress until cleared. */
  public void dismiss() {
    setVisibility(GONE);
  }

  /** Empties the bar and shows it again. */
  public void clear() {
    setProgress(0);
    setVisibility(VISIBLE);
  }
}
