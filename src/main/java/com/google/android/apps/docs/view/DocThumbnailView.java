package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * An abstract base class for image views that show a document thumbnail.
 *
 */
public abstract class DocThumbnailView extends FixedSizeImageView {

  /**
   * Special state types that can be toggled for an image.
   */
  public enum State {
    STATE_HAS_BACKGROUND,
    STATE_HAS_GIF_ANIMATION,
    STATE_HAS_VIDEO_ANIMATION,
  }


  /**
   * Subclasses decide which State values they honour; callers should check supportsState before
   * setState.
   */
  public DocThumbnailView(Context context) {
    super(context);
  }

  public DocThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DocThumbnailView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Toggles a special state on the image.
   *
   * @param state the state to be toggled.
   * @param enabled whether to turn on or off the special state.
   */
  abstract public void setState(State state, boolean enabled);

  /**
   * Sets the {@link Drawable} shown as the thumbnail.
   */
  abstract public void setThumbnail(Drawable drawable);

  /**
   * Indicates whether supplied state is supported.
   */
  abstract public boolean supportsState(State state);

  /**
   * Replaces the thumbnail with a transparent drawable.
   */
  public void clearThumbnail() {
    // A transparent drawable rather than null keeps a drawable in place while showing nothing.
    setThumbnail(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * Returns a float property of {@link DocThumbnailView} instances.
   */
  public abstract Property<View, Float> alphaProperty();
}
