/*
 * Builds an icon-over-text layout by overriding the IconTextView inflation hook and attaching a
 * rounded image view with text below it as children.
 */
package com.google.android.apps.docs.common.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.apps.docs.R;

import unnamed.IconTextView;

/**
 * The icon on top layout.
 */
public class TopIconLayout extends IconTextView {

  public TopIconLayout(Context context) {
    super(context);
  }

  public TopIconLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void inflateLayout(LayoutInflater inflater) {
    // The orientation is set vertical before inflating so the text stacks under the icon.
    setOrientation(LinearLayoutCompat.VERTICAL);
    inflater.inflate(R.layout.rounded_image_view_with_text_on_bottom, this, true);
  }

}
