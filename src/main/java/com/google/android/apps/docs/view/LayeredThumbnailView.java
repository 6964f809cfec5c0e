/*
 * Keeps a set of DocThumbnailView states, exposes each as a custom drawable-state attribute so
 * state-aware drawables can react, and swaps the thumbnail inside the view's layered drawable.
 * setState changes the set and refreshes drawable state, which calls back into
 * onCreateDrawableState to merge the matching attributes.
 */
package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import java.util.EnumSet;

import com.google.android.apps.docs.R;

import unnamed.ThumbnailAlphaProperty;

public class LayeredThumbnailView extends DocThumbnailView {

  private static Property<View, Float> thumbnailAlpha =
      new ThumbnailAlphaProperty(Float.class, "thumbnail_alpha");

  private EnumSet<DocThumbnailView.State> states;

  public LayeredThumbnailView(Context context) {
    super(context);
  }

  public LayeredThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LayeredThumbnailView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public Property<View, Float> alphaProperty() {
    return thumbnailAlpha;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // The set is created lazily in each method that uses it, so whichever runs first finds one.
    if (states == null) {
      states = EnumSet.noneOf(State.class);
    }
    // Reserves one extra slot per held state; for example, two held states add two slots for the
    // merges below.
    int[] ret = super.onCreateDrawableState(states.size());

    for (State state : states) {
      int attribute;
      // Maps enum ordinals 0 to 2 to attributes; a state with any higher ordinal throws.
      switch (state.ordinal()) {
        case 0:
          attribute = R.attr.state_app_has_buckets;
          break;
        case 1:
          attribute = R.attr.state_app_contributes;
          break;
        case 2:
          attribute = R.attr.state_app_receives;
          break;
        default:
          throw new RuntimeException(
              String.format("No attribute assosciated with state %s", state.name()));
      }
      mergeDrawableStates(ret, new int[] {attribute});
    }

    return ret;
  }

  @Override
  public void setState(State state, boolean hasState) {
    if (states == null) {
      states = EnumSet.noneOf(State.class);
    }

    if (hasState) {
      // Refreshes only when the set actually changed, so repeating a call with the same value does
      // nothing.
      if (states.add(state)) {
        refreshDrawableState();
      }
    } else {
      if (states.remove(state)) {
        refreshDrawableState();
      }
    }
  }

  @Override
  public boolean supportsState(State state) {
    if (states == null) {
      states = EnumSet.noneOf(State.class);
    }

    return states.contains(state);
  }

  @Override
  public void setThumbnail(Drawable drawable) {
    Drawable d = getDrawable();
    // Requires the current drawable to be a LayerDrawable, otherwise this throws
    // ClassCastException; mutate keeps the layer swap from reaching other drawables sharing its
    // state.
    LayerDrawable layers = (LayerDrawable) d;
    layers.mutate();
    layers.setDrawableByLayerId(R.id.ltv_thumbnail_layer, drawable);
    invalidate();
  }
}
