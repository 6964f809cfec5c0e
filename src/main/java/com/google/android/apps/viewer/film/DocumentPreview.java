/*
 * Layout that shows a document title and passes every touch to a GestureTracker whose listener is
 * a TapGestureListener bound to this view. Each constructor installs that listener after the field
 * initializer has created the tracker, and the full-screen controller is supplied afterwards
 * through setFullScreenControl.
 */
package com.google.android.apps.viewer.film;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.viewer.util.GestureTracker;

import unnamed.FullScreenController;
import unnamed.TapGestureListener;

public class DocumentPreview extends LinearLayout
    implements FullScreenController.FullScreenControllable {
  public FullScreenController fullScreenControl;
  /**
   * Created during field initialization, after the superclass constructor, and tagged with this
   * class's simple name.
   */
  private GestureTracker gestureTracker = new GestureTracker(this.getClass().getSimpleName(), getContext());

  public DocumentPreview(Context context) {
    super(context);
    gestureTracker.listener = new TapGestureListener(this);
  }

  public DocumentPreview(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    gestureTracker.listener = new TapGestureListener(this);
  }

  public DocumentPreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureTracker.listener = new TapGestureListener(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    gestureTracker.feed(event, true);
    // Returning true for every event, including ACTION_DOWN, keeps the rest of each gesture coming
    // to this view.
    return true;
  }

  @Override
  public void setFullScreenControl(FullScreenController fullScreenControl) {
    // A null controller is refused at once rather than stored.
    if (fullScreenControl == null) {
      throw new NullPointerException();
    }
    this.fullScreenControl = fullScreenControl;
  }

  /**
   * Requires a child TextView with id title_label; a missing child throws NullPointerException and
   * another view type throws ClassCastException.
   */
  public void setTitle(String fileName) {
    ((TextView) this.findViewById(R.id.title_label)).setText(fileName);
  }
}
