package com.google.android.libraries.docs.inject.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that has its members injected when it is made, from the component of the activity
 * it is made in.
 */
public abstract class InjectingFrameLayout extends FrameLayout {

  public InjectingFrameLayout(Context context) {
    super(context);
    injectMembers();
  }

  public InjectingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectMembers();
  }

  public InjectingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectMembers();
  }

  /**
   * Subclasses ask their component to inject them here.
   */
  protected abstract void injectMembers();
}
