package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.EllipsizeUtils;

/**
 * A TextView that avoids calling requestLayout() if possible.  This is for
 * fixed size views that don't need layouts to change after the text is set.
 *
 */
public class FixedSizeTextView extends TextView {

  private boolean layoutSuppressed = false;
  private CharSequence pendingText;

  public FixedSizeTextView(Context context) {
    super(context);
  }


  public FixedSizeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  public FixedSizeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Sets given text, following ellipsization rules.
   *
   * <p>For two lines with "middle" ellipsization, the text is split with a
   * newline: the head that fits goes on the first line, and the second line
   * starts with "..." followed by the tail. Otherwise the text goes through
   * {@link EllipsizeUtils}.
   *
   * @param text the text to set, or null to leave the current text unchanged
   */
  private void setEllipsizedText(CharSequence text) {
    if (text != null) {
      if (getMaxLines() != 2 || getEllipsize() != TextUtils.TruncateAt.MIDDLE) {
        // Texts that take this branch are passed to ellipsizeMiddle with a limit of 1024.
        text = EllipsizeUtils.ellipsizeMiddle(text, 1024);
      } else {
        // Before the first layout the width is 0, so the text is set unsplit; onSizeChanged
        // reapplies it once a width is known.
        int width = getWidth();

        if (text != null && width != 0) {
          Paint tempPaint = getPaint();
          // Measuring forward from the start gives how many leading characters fit in one line.
          int firstHalf = tempPaint.breakText(text, 0, text.length(), true, width, null);
          if (firstHalf == text.length()) {
            // fits on a single line, no adjustment needed
          } else {
            // Measuring backward gives the tail length that fits alongside "..."; secondHalf is
            // the index where that tail starts.
            int secondHalf = text.length() -
                tempPaint.breakText(text, 0, text.length(), false,
                    width - tempPaint.measureText("..."), null);
            // when head and tail overlap, the text is kept as it is
            if (firstHalf < secondHalf) {
              text = text.subSequence(0, firstHalf) + "\n" + "..."
                  + text.subSequence(secondHalf, text.length());
            }
          }
        }
      }

      // Skipping identical text avoids a redundant setText and its invalidation.
      if (!getText().equals(text)) {
        super.setText(text, TextView.BufferType.NORMAL);
      }
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Re-apply the ellipsization for the new size.
    layoutSuppressed = true;
    try {
      // pendingText is null after a plain setText, so only text set via setTextAndTypefaceNoLayout
      // is re-ellipsized.
      setEllipsizedText(pendingText);
    } finally {
      layoutSuppressed = false;
    }
  }

  @Override
  public void requestLayout() {
    if (!layoutSuppressed) {
      super.requestLayout();
    }
  }

  /**
   * Sets the text as given; it is not re-ellipsized on later size changes.
   */
  @Override
  public void setText(CharSequence text, BufferType type) {
    // Clearing pendingText keeps a later size change from overwriting this text with older text.
    pendingText = null;
    super.setText(text, type);
  }

  /**
   * Sets text and typeface without requesting a layout.
   *
   * This operation incurs no double layout cost, whereas setting the typeface
   * outside this call would.
   */
  public void setTextAndTypefaceNoLayout(CharSequence text, Typeface typeface) {
    // Rejects re-entrant calls, since the inner finally would clear the flag while the outer call
    // is still running.
    if (layoutSuppressed) {
      throw new IllegalStateException();
    }
    layoutSuppressed = true;
    try {
      // Keep the original text so it can be re-ellipsized when the size changes.
      this.pendingText = text;
      setEllipsizedText(text);
      
      if (typeface != null) {
        setTypeface(typeface);
      }
    } finally {
      layoutSuppressed = false;
    }
  }

  /**
   * Sets the text without incurring layout cost.
   */
  public void setTextNoLayout(String text) {
    setTextAndTypefaceNoLayout(text, null);
  }
}
