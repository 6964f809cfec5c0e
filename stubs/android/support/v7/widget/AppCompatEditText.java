// Stand-in for the support library's AppCompatEditText: an EditText whose background tint the app sets through its BackgroundTintable view interface.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.BackgroundTintable;

public class AppCompatEditText extends EditText implements BackgroundTintable {
  public AppCompatEditText(Context context) {
    super(context);
  }

  public AppCompatEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public ColorStateList getSupportBackgroundTintList() {
    return getBackgroundTintList();
  }

  @Override
  public PorterDuff.Mode getSupportBackgroundTintMode() {
    return getBackgroundTintMode();
  }

  @Override
  public void setSupportBackgroundTintList(ColorStateList tint) {
    // Forwards to the framework tint, which needs API 21; the library tints older platforms too.
    setBackgroundTintList(tint);
  }

  @Override
  public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
    setBackgroundTintMode(mode);
  }
}
