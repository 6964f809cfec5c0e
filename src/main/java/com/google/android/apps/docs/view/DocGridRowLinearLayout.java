package com.google.android.apps.docs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of the doc grid: the cards of the row side by side, each taking an equal share of the
 * width, so a short last row keeps the cards the same size as the full rows.
 */
public class DocGridRowLinearLayout extends LinearLayout {
  public DocGridRowLinearLayout(Context context) {
    this(context, null);
  }

  public DocGridRowLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }
}
