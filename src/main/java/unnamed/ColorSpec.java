package unnamed;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.libraries.docs.color.Color;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/*
 * A string encoding of an RGB color value, kept in upper case. Serializable.
 */
public final class ColorSpec implements Serializable {
  /**
   * Maps every non-empty RGB tag of every Color to that Color. A duplicate tag would make build()
   * throw when the class loads.
   */
  private static ImmutableMap<ColorSpec, Color> colorsByKey;

  static {
    ImmutableMap.Builder<ColorSpec, Color> colorBuilder = new ImmutableMap.Builder<>();
    for (Color color : Color.values()) {
      for (String rgbTag : color.rgbValues) {
        if (!rgbTag.isEmpty()) {
          colorBuilder.put(new ColorSpec(rgbTag), color);
        }
      }
    }
    colorsByKey = colorBuilder.build();
  }

  public final String rgbColor;

  public ColorSpec(String rgbColor) {
    if (rgbColor == null) {
      throw new NullPointerException();
    }
    // Upper-cased with a fixed locale so that case differences still match and the result does not
    // depend on the device locale.
    this.rgbColor = rgbColor.toUpperCase(Locale.US);
  }

  /**
   * Tints a mutated copy of the drawable with the color resource that best matches the given spec.
   *
   * @param resources Resources associated with the calling context.
   * @param baseImage The drawable that will be tinted.
   * @param color The ColorSpec defining the color that will be applied to the tinted portions.
   * @param withInset Whether the tinted drawable is wrapped with an inset layer.
   * @return The baseImage with color applied, except for fully transparent pixels.
   */
  public static Drawable tintDrawable(Resources resources, Drawable baseImage, ColorSpec color,
      boolean withInset) {
    // Mutates first so the color filter does not change other drawables that share the same state.
    baseImage = baseImage.mutate();
    int tintColor = ColorSpec.colorFor(color).colorResId;
    // SRC_IN keeps each pixel's alpha and replaces its color, so transparent pixels stay
    // transparent.
    baseImage.setColorFilter(resources.getColor(tintColor), PorterDuff.Mode.SRC_IN);
    if (withInset) {
      baseImage = wrapWithInset(resources, baseImage);
    }
    return baseImage;
  }

  /**
   * Returns a mutated copy of the drawable, optionally wrapped with an inset layer.
   */
  public static Drawable mutateDrawable(Resources resources, Drawable baseImage, boolean withInset) {
    baseImage = baseImage.mutate();
    if (withInset) {
      baseImage = wrapWithInset(resources, baseImage);
    }
    return baseImage;
  }

  /**
   * Wraps the drawable in a layer drawable whose fully transparent background layer is inset.
   */
  private static Drawable wrapWithInset(Resources resources, Drawable baseImage) {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    GradientDrawable color = new GradientDrawable();
    color.setShape(GradientDrawable.RECTANGLE);
    color.setColor(-1);
    // The background layer is fully transparent and only sets the padded bounds.
    color.setAlpha(0);
    LayerDrawable inset =
        new LayerDrawable(new Drawable[] {color, baseImage});
    inset.mutate();
    // Insets are left 10, top 8, right 4 and bottom 6 dp; at density 2.0 the left inset is 20 px.
    inset.setLayerInset(0,
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics),
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics),
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics),
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics));
    return inset;
  }

  /**
   * A {@link ColorFilter} that keeps each pixel's existing color and adds {@code color} to it.
   */
  public static ColorFilter lightingFilter(int color) {
    // The multiplier is all ones, which keeps each channel as it is; color is then added per
    // channel, clamped at 255.
    return new LightingColorFilter(0x00000000 | 0xFFFFFFFF, color);
  }

  /**
   * Gets a {@link Color} value that best represents the color with the given key.
   *
   * @return The {@link Color} that best matches the specified value, or the default color if
   * no value is specified or no match is known.
   */
  public static Color colorFor(ColorSpec key) {
    Color color;
    if (key == null) {
      color = Color.DEFAULT;
    } else {
      // The lookup works because keys are compared by their upper-cased string.
      color = colorsByKey.get(key);
      if (color == null) {
        color = Color.DEFAULT;
      }
    }
    return color;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ColorSpec)) {
      return false;
    }
    ColorSpec other = (ColorSpec) obj;
    // rgbColor is never null after construction, so this reduces to a plain string compare.
    return ((rgbColor == other.rgbColor)
        || (rgbColor != null && rgbColor.equals(other.rgbColor)));
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {rgbColor});
  }

  @Override
  public final String toString() {
    return new StringBuilder(
        22 + String.valueOf(rgbColor).length())
            .append("ColorSpec{rgbColor='")
            .append(rgbColor).append("'}").toString();
  }
}
