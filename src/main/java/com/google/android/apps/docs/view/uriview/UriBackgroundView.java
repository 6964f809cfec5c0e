/*
 * Shows a document thumbnail over a solid background in the theme color, and can tint both with a
 * color matrix filter built from the theme color and two resource floats. The filter is built when
 * first needed and cached in colorFilter, and setThemeColor drops that cache. Each constructor
 * calls clearThumbnail after the field initializers have run, so a new view starts with a plain
 * black background and no image. Thumbnails are fetched through backgroundHolder, which
 * setBackgroundHolder must install before setThumbnailHolderRequest is called.
 */
package com.google.android.apps.docs.view.uriview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;

import com.google.android.apps.docs.entry.fetching.DefaultColorOnErrorResultProvider;
import com.google.android.apps.docs.entry.fetching.UriFetchSpec;
import com.google.android.apps.docs.entry.fetching.UriWriters;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import unnamed.AccountId;
import unnamed.ColorHolder;
import unnamed.NoOpThumbnailListener;
import unnamed.ThumbnailAlphaProperty;
import unnamed.ThumbnailSourceListener;
import unnamed.ThumbnailImageHolder;

/**
 * A view with a simple background that supports changing the background and
 * color filtering.
 */
public class UriBackgroundView extends DocThumbnailView {

  /**
   * Shared by every instance and passed to each holder made in setBackgroundHolder.
   */
  private static ThumbnailSourceListener backgroundConfig = new NoOpThumbnailListener();
  public ThumbnailImageHolder backgroundHolder;

  private static Property<View, Float> thumbnailAlpha =
      new ThumbnailAlphaProperty(Float.class, "thumbnail_alpha");

  private ColorHolder themeColor = new ColorHolder(Color.BLACK);
  /**
   * Lazily built tint; null means it has not yet been built for the current themeColor.
   */
  private ColorFilter colorFilter = null;
  private boolean applyColorFilter;

  public UriBackgroundView(Context context) {
    super(context);
    clearThumbnail();
  }

  public UriBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    clearThumbnail();
  }

  public UriBackgroundView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    clearThumbnail();
  }

  /**
   * Maps the drawable's 0–255 alpha to 0–1; for example, 255 gives 1.0 and 51 gives 0.2.
   */
  public static float getDrawableAlpha(Drawable target) {
    return target.getAlpha() / 255f;
  }

  public static void setDrawableAlpha(Drawable target, float alpha) {
    // The product is truncated, so 1.0 gives (int) 255.5 = 255 and 0.5 gives (int) 127.75 = 127.
    target.setAlpha((int) (255.5f * alpha));
  }


  @Override
  public final void clearThumbnail() {
    // Each call makes a new drawable in the current themeColor, and setImageDrawable(null) below
    // removes any thumbnail.
    Drawable drawable = new ColorDrawable(themeColor.argb);
    if (applyColorFilter) {
      ColorFilter filter;
      if (colorFilter != null) {
        filter = colorFilter;
      } else {
        Resources res = getResources();
        TypedValue saturationParameter = new TypedValue();
        // Both resource values are read as floats for tintMatrix, and the filter is cached so
        // later calls skip these lookups.
        res.getValue(2131558515, saturationParameter, true);
        TypedValue alphaParameter = new TypedValue();
        res.getValue(2131559012, alphaParameter, true);
        colorFilter = new ColorMatrixColorFilter(
            themeColor.tintMatrix(saturationParameter.getFloat(), alphaParameter.getFloat()));
        filter = colorFilter;
      }
      drawable.setColorFilter(filter);
    }
    setBackground(drawable);
    setImageDrawable(null);
  }

  @Override
  public final boolean supportsState(State state) {
    return false;
  }

  @Override
  public final Property<View, Float> alphaProperty() {
    return thumbnailAlpha;
  }


  @Override
  public void setState(State state, boolean shouldAnimateChanges) {
    // This view does not support any state changes.
  }

  /**
   * Sets the theme color used for the background and resets the cached color
   * filter.
   */
  public void setThemeColor(ColorHolder themeColor) {
    // Rejects null before touching any field, so the previous color and filter stay intact.
    if (themeColor == null) {
      throw new NullPointerException();
    }
    this.themeColor = themeColor;
    // The drawables already shown keep their old tint until clearThumbnail or setThumbnail runs
    // again.
    colorFilter = null;
  }

  public void setApplyColorFilter(boolean colorFilter) {
    // Affects only drawables set after this call.
    applyColorFilter = colorFilter;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Any colour filter specified via {@code applyColorFilter} will be applied to
   * the thumbnail.
   */
  @Override
  public void setThumbnail(Drawable thumbnailDrawable) {
    // When filtering is on, thumbnailDrawable must not be null because setColorFilter is called on
    // it. When filtering is off, a null just clears the image.
    if (applyColorFilter) {
      ColorFilter filter;
      if (colorFilter != null) {
        filter = colorFilter;
      } else {
        Resources res = getResources();
        TypedValue saturationParameter = new TypedValue();
        res.getValue(2131558515, saturationParameter, true);
        TypedValue alphaParameter = new TypedValue();
        res.getValue(2131559012, alphaParameter, true);
        colorFilter = new ColorMatrixColorFilter(
            themeColor.tintMatrix(saturationParameter.getFloat(), alphaParameter.getFloat()));
        filter = colorFilter;
      }
      thumbnailDrawable.setColorFilter(filter);
    }
    setImageDrawable(thumbnailDrawable);
  }

  public void setBackgroundHolder(ThumbnailImageHolder.ThumbnailViewCreator thumbnailViewCreator) {
    this.backgroundHolder = thumbnailViewCreator.createView(this, null, false,
        backgroundConfig);
  }

  public void setThumbnailHolderRequest(String uri, AccountId accountId,
      int fallbackColor, Dimension iconSize) {

    // Needs setBackgroundHolder to have run first; otherwise holder is null and load throws
    // NullPointerException.
    ThumbnailImageHolder holder = backgroundHolder;
    ImageTransformation fallbackTransformation = ImageTransformation.none;
    DefaultColorOnErrorResultProvider resultProvider =
        new DefaultColorOnErrorResultProvider(fallbackColor);
    holder.load(new UriFetchSpec(
        iconSize, uri, 0L, accountId,
        fallbackTransformation, UriWriters.FIFE,
        resultProvider));
  }
}
