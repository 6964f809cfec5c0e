/*
 * Lays out a horizontal bar holding a message text and an action text, both inflated from a layout
 * and styled from theme attributes. The constructors chain to the three-argument one, which reads
 * the background and text colors; setMessage sets the text and shows the action only when it has
 * text.
 */
package com.google.android.libraries.quantum.snackbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

import unnamed.SnackbarController;

/**
 * A snack bar container providing a TextView for a message and an optional action button.
 */
public class Snackbar extends LinearLayout {

  public Snackbar(Context context) {
    this(context, null);
  }

  public Snackbar(Context context, AttributeSet attrs) {
    // Passes a default style attribute so theme styling applies when the view is inflated from
    // XML.
    this(context, attrs, 2130772362);
  }

  private TextView messageView;
  private TextView actionView;
  /**
   * Defaults to polite; the value reaches the message view only through
   * setSnackbarAccessibilityLiveRegion.
   */
  private int accessibilityLiveRegion = 1; // ACCESSIBILITY_LIVE_REGION_POLITE

  public Snackbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    new SnackbarController();
    // Inflate the layout.
    LayoutInflater.from(context).inflate(2130968927, this);
    messageView = (TextView) findViewById(R.id.message);
    actionView = (TextView) findViewById(R.id.actionText);

    // Values resolve from the XML attributes, then the default style attribute, then the fallback
    // style resource; the TypedArray is recycled once its values are read.
    TypedArray attributeSet = context.obtainStyledAttributes(attrs,
        R.styleable.Snackbar, defStyleAttr, 2131952090);
    Drawable background = attributeSet.getDrawable(R.styleable.Snackbar_android_background);
    ColorStateList messageTextColor =
        attributeSet.getColorStateList(R.styleable.Snackbar_messageTextColor);
    ColorStateList actionTextColor =
        attributeSet.getColorStateList(R.styleable.Snackbar_actionTextColor);
    attributeSet.recycle();

    setOrientation(HORIZONTAL);
    setBackgroundDrawable(background);
    // Colors are applied only when the attribute is set; otherwise the layout's own colors stay.
    if (messageTextColor != null) {
      setMessageTextColor(messageTextColor);
    }
    if (actionTextColor != null) {
      setActionTextColor(actionTextColor);
    }
  }

  public void setActionTextColor(int color) {
    actionView.setTextColor(color);
  }

  public void setActionTextColor(ColorStateList actionTextColor) {
    actionView.setTextColor(actionTextColor);
  }

  public void setMessage(CharSequence message) {
    // Passing null clears the action text and listener, so the action view is hidden.
    setMessage(message, null, null);
  }

  public void setMessage(
      CharSequence message, String actionText, View.OnClickListener onClickListener) {
    messageView.setText(message);
    actionView.setText(actionText);
    actionView.setOnClickListener(onClickListener);
    // TextUtils.isEmpty treats null and an empty string alike, so either one hides the action.
    actionView.setVisibility(TextUtils.isEmpty(actionText) ? GONE : VISIBLE);
    messageView.requestLayout();
  }

  public void setMessageTextColor(int color) {
    messageView.setTextColor(color);
  }

  public void setMessageTextColor(ColorStateList colorStateList) {
    messageView.setTextColor(colorStateList);
  }

  public void setSnackbarAccessibilityLiveRegion(int accessibilityLiveRegion) {
    this.accessibilityLiveRegion = accessibilityLiveRegion;
    // Only applied on API 21 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      messageView.setAccessibilityLiveRegion(this.accessibilityLiveRegion);
    }
  }
}
