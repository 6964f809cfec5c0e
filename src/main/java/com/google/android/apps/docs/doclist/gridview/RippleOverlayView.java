/*
 * Moves the background's touch hotspot to the point where a touch starts, on each ACTION_DOWN. It
 * does so after the normal View touch handling, whose result it returns unchanged.
 */
package com.google.android.apps.docs.doclist.gridview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;

/**
 * {@link View} that moves the hotspot of its background to the point where a touch starts.
 */
public class RippleOverlayView extends View {

  public RippleOverlayView(Context context) {
    super(context);
  }

  public RippleOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RippleOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * getMethod finds public methods, inherited ones included; null means the drawable's class has
   * no public setHotspot(float, float).
   */
  private static Method getSetHotspotMethod(Drawable drawable) {
    try {
      return drawable.getClass().getMethod("setHotspot", float.class, float.class);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The superclass handles the touch first, so press and click behaviour is unchanged.
    boolean result = super.onTouchEvent(event);
    // Only the down event moves the hotspot; later moves in the same gesture do not.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      Drawable background = getBackground();
      // Drawable.setHotspot exists from Lollipop on, so older platforms skip the lookup.
      if (background != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // setHotspot is looked up by reflection; failures are ignored.
        Method method = getSetHotspotMethod(background);
        if (method != null) {
          try {
            method.invoke(background, event.getX(), event.getY());
          } catch (Exception ignore) {
          }
        }
      }
    }
    return result;
  }

}
