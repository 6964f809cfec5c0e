/*
 * Caps the measure specs a FrameLayout receives before FrameLayout measures its children. Width
 * and height are each compared with a limit read from a dimension resource, and a spec above its
 * limit is rebuilt from a second dimension resource. The constructors only forward to FrameLayout.
 */
package com.google.android.apps.docs.hats;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} subclass that caps its measured width and height using dimension
 * resources.
 */
public class HappinessSurveyHolderView extends FrameLayout {
  public HappinessSurveyHolderView(Context context) {
    super(context);
  }

  public HappinessSurveyHolderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HappinessSurveyHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument View constructor exists only from API 21, so this overload is usable only on
   * such devices.
   */
  public HappinessSurveyHolderView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Resources res = getResources();

    int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
    int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Each size is checked against one dimension and, when larger, replaced by another one.
    if (desiredWidth > res.getDimensionPixelSize(2131558647)) {
      // Keeps the incoming mode and swaps only the size, so an EXACTLY or AT_MOST spec over the
      // limit stays EXACTLY or AT_MOST with the replacement size.
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(res.getDimensionPixelSize(2131558648),
          MeasureSpec.getMode(widthMeasureSpec));
    }
    if (desiredHeight > res.getDimensionPixelSize(2131558646)) {
      // Same rule for height: the mode is kept and only the size is replaced.
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(res.getDimensionPixelSize(2131558645),
          MeasureSpec.getMode(heightMeasureSpec));
    }
    // Specs at or below their limits reach FrameLayout unchanged, including the size 0 that
    // UNSPECIFIED specs often carry.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
