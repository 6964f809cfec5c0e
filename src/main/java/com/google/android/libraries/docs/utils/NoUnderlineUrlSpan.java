/*
 * A link span that draws like URLSpan but without the underline.
 */
package com.google.android.libraries.docs.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * URLSpan that does not show underlined links.
 */
public class NoUnderlineUrlSpan extends URLSpan {

  public NoUnderlineUrlSpan(String url) {
    super(url);
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    super.updateDrawState(paint);
    // Must follow the super call, which switches underlining on.
    paint.setUnderlineText(false);
  }
}
