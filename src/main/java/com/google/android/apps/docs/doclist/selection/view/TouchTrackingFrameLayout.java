/*
 * Frame layout that shows every drag event it dispatches and every touch event it may intercept to
 * each listener held by the injected TouchEventDispatcher, then continues normal dispatch. The
 * listeners only observe: the superclass result is returned unchanged.
 */
package com.google.android.apps.docs.doclist.selection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;

import com.google.android.libraries.docs.inject.app.InjectingFrameLayout;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.SelectionViewVisitor;
import unnamed.TouchEventDispatcher;

public class TouchTrackingFrameLayout extends InjectingFrameLayout {

  @Inject
  public TouchEventDispatcher touchTracker;

  public TouchTrackingFrameLayout(Context context) {
    super(context);
  }

  public TouchTrackingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchTrackingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The dispatcher is injected through the context's SelectionViewVisitor component.
   */
  @Override
  protected final void injectMembers() {
    ComponentUtils.getComponent(SelectionViewVisitor.class, getContext()).visitTouchTracking(this);
  }

  @Override
  public boolean dispatchDragEvent(DragEvent event) {
    // Listeners run before the superclass dispatch, so they see each event before any child
    // handles it.
    for (TouchEventDispatcher.TouchEventListener listener : touchTracker.listeners) {
      listener.handleDragEvent(event);
    }
    return super.dispatchDragEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    for (TouchEventDispatcher.TouchEventListener listener : touchTracker.listeners) {
      listener.handleTouchEvent(event);
    }
    return super.onInterceptTouchEvent(event);

  }
}
