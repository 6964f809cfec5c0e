package com.google.android.apps.docs.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.docs.R;

import unnamed.LogConfig;

/**
 * A {@link Button} that adds a greyed-out variant of its compound drawable
 * icons for the disabled state.
 */
public class StateButton extends Button {

  public StateButton(Context context) {
    this(context, null);
  }

  public StateButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    greyOutDisabledIcons();
  }

  public StateButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    greyOutDisabledIcons();
  }

  /**
   * Runs once, in the constructors; icons set later through the compound drawable setters are not
   * greyed.
   */
  private final void greyOutDisabledIcons() {
    // A multiply of 0 plus an added color turns every pixel to the disabled color, while
    // drawBitmap keeps the source alpha.
    final LightingColorFilter lighten = new LightingColorFilter(0, getResources().getColor(
        R.color.default_button_icon_disabled_color));
    final Drawable[] cd = getCompoundDrawables();
    final Drawable[] result = new Drawable[cd.length];

    for (int i = 0; i < cd.length; i++) {
      Drawable d = cd[i];
      if (d != null) {
        if (d == null) {
          throw new NullPointerException();
        }
        final boolean realDrawable = d instanceof StateListDrawable;
        Drawable orig;
        StateListDrawable result2;
        // An existing StateListDrawable is wrapped in a new list and its enabled image taken as the
        // source; a plain drawable gets a new list.
        if (realDrawable) {
          result2 = (StateListDrawable) d;
          result2.setState(View.ENABLED_STATE_SET);
          orig = result2.getCurrent();
        } else {
          orig = d;
          result2 = new StateListDrawable();
        }
        // Only bitmap icons can be recolored; any other kind is logged and kept as it was.
        if (!(orig instanceof BitmapDrawable)) {
          if (Log.WARN >= LogConfig.level) {
            Log.w("StateButton", "Could not find source icon to be grey-ified. Giving up.");
          }
        } else {
          BitmapDrawable bd = (BitmapDrawable) orig;
          final int[] disabledstate = new int[] {
              -android.R.attr.state_enabled };

          Resources res = getResources();
          // Get the Bitmap of the image
          Bitmap bmOriginal = bd.getBitmap();

          // Create the bitmap to draw into at its actual size
          Bitmap bmResult = Bitmap.createBitmap(bmOriginal.getWidth(), bmOriginal.getHeight(),
              Bitmap.Config.ARGB_8888);
          Paint paint = new Paint();
          paint.setColorFilter(lighten);
          // Create a canvas with the backing bitmap
          Canvas canvas = new Canvas(bmResult);

          // Draw the image in the disabled color, keeping its alpha channel
          canvas.drawBitmap(bmOriginal, 0, 0, paint);

          BitmapDrawable mainDrawable = new BitmapDrawable(res, bmResult);
          // The disabled entry is added before the empty state set, because a StateListDrawable
          // uses the first entry that matches.
          if (realDrawable) {
            result2 = new StateListDrawable();
          }
          result2.addState(disabledstate, mainDrawable);
          result2.addState(View.EMPTY_STATE_SET, d);
          result[i] = result2;
          continue;
        }
      }
      result[i] = d;
    }

    // The four indexes follow getCompoundDrawables: left, top, right, bottom.
    setCompoundDrawablesWithIntrinsicBounds(result[0], result[1], result[2], result[3]);
  }
}
