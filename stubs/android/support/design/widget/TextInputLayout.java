// Stand-in for the support library's TextInputLayout: the members this app calls; an EditText with a label above it and an error line below.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {

  public EditText mEditText;
  /** The hint shown as a label above the text. */
  public final TextView mHintView;
  /** The error line below the text; INVISIBLE while there is no error. */
  public final TextView mErrorView;
  /** The label's color while the text is not focused (ColorableTextInputLayout sets it by name). */
  private ColorStateList mDefaultTextColor;
  /** The label's color while the text is focused (ColorableTextInputLayout sets it by name). */
  private ColorStateList mFocusedTextColor;
  private CharSequence mHint;
  private boolean mErrorEnabled;

  public TextInputLayout(Context context) {
    this(context, null);
  }

  public TextInputLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    mHintView = new TextView(context);
    mHintView.setVisibility(View.GONE);
    super.addView(mHintView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    mErrorView = new TextView(context);
    mErrorView.setVisibility(View.GONE);
    super.addView(mErrorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    CharSequence hint = attrs == null ? null
        : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
    if (hint != null) {
      setHint(hint);
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (child instanceof EditText) {
      mEditText = (EditText) child;
      // The text goes between the label and the error line.
      super.addView(child, indexOfChild(mErrorView), params);
      if (mHint == null && mEditText.getHint() != null) {
        setHint(mEditText.getHint());
      }
      mEditText.setHint(null);
      mEditText.setOnFocusChangeListener((v, hasFocus) -> updateLabelColor());
      updateLabelColor();
    } else {
      super.addView(child, index, params);
    }
  }

  public EditText getEditText() {
    return mEditText;
  }

  public void setHint(CharSequence hint) {
    mHint = hint;
    mHintView.setText(hint);
    mHintView.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
  }

  public CharSequence getHint() {
    return mHint;
  }

  /**
   * Moves the hint between the label above the field (0) and the field's own hint (1): the label
   * fades out as the fraction grows, and at 1 the hint shows inside the empty field instead.
   */
  public void setHintExpansionFraction(float fraction) {
    mHintView.setAlpha(1f - fraction);
    if (mEditText != null) {
      mEditText.setHint(fraction >= 1f ? mHint : null);
    }
  }

  public void setErrorEnabled(boolean enabled) {
    mErrorEnabled = enabled;
    mErrorView.setVisibility(enabled ? View.INVISIBLE : View.GONE);
  }

  public void setError(CharSequence error) {
    if (error == null) {
      mErrorView.setText(null);
      mErrorView.setVisibility(mErrorEnabled ? View.INVISIBLE : View.GONE);
    } else {
      mErrorEnabled = true;
      mErrorView.setText(error);
      mErrorView.setVisibility(View.VISIBLE);
    }
  }

  public CharSequence getError() {
    return mErrorView.getVisibility() == View.VISIBLE ? mErrorView.getText() : null;
  }

  private void updateLabelColor() {
    boolean focused = mEditText != null && mEditText.hasFocus();
    ColorStateList color = focused ? mFocusedTextColor : mDefaultTextColor;
    if (color != null) {
      mHintView.setTextColor(color);
    }
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (mHintView != null) {
      updateLabelColor();
    }
  }
}
