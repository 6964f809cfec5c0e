/*
 * Presents a thumbnail as a plain image: every state is reported as unsupported, state changes are
 * ignored, alpha animations target the standard view alpha, and a new thumbnail simply replaces
 * the image drawable.
 */
package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * A {@link DocThumbnailView} that shows a static thumbnail and supports no
 * states.
 */
public class SimpleThumbnailView extends DocThumbnailView {

  public SimpleThumbnailView(Context context) {
    super(context);
  }

  public SimpleThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleThumbnailView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Declared final, so no subclass can report a supported state, and the empty setState below is
   * never asked to show one.
   */
  @Override
  public final boolean supportsState(State state) {
    return false;
  }

  @Override
  public void setState(State state, boolean animate) { }

  @Override
  public final Property<View, Float> alphaProperty() {
    return View.ALPHA;
  }

  @Override
  public void setThumbnail(Drawable drawable) {
    setImageDrawable(drawable);
  }
}
