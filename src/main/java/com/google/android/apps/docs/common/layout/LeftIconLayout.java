/*
 * Builds an icon-and-text row by overriding the IconTextView inflation hook and attaching a
 * rounded image view with text on its right as this view's own children.
 */
package com.google.android.apps.docs.common.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.apps.docs.R;

import unnamed.IconTextView;

/**
 * The left icon layout.
 */
public class LeftIconLayout extends IconTextView {

  public LeftIconLayout(Context context) {
    super(context);
  }

  public LeftIconLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void inflateLayout(LayoutInflater inflater) {
    // The orientation is set before inflating so the inflated children sit side by side.
    setOrientation(LinearLayoutCompat.HORIZONTAL);
    inflater.inflate(R.layout.rounded_image_view_with_text_on_right, this, true);
  }

}
