/*
 * Gives drawable operations such as tint, theme, hotspot, layout direction, auto-mirroring, alpha
 * and color filter one entry point across SDK levels. A static initializer picks one
 * implementation into impl by SDK level. Each subclass overrides only what its level can call
 * directly and inherits the rest, so RtlApi21 still uses RtlApi17's reflection for layout
 * direction and RtlApi19's auto-mirroring and alpha. On older levels, tint calls reach only
 * drawables implementing TintableDrawable, and wrap returns those unchanged but puts any other
 * drawable in a wrapper class chosen per level.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableContainer.DrawableContainerState;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableHelper {

  /**
   * Set by the static initializer below when the class loads; all level-specific behavior is
   * reached through it.
   */
  public static RtlBase impl;

  /**
   * Strips one WrappingDrawable layer only. The cast to T is unchecked, so a mismatch throws
   * ClassCastException at the caller.
   */
  public static <T extends Drawable> T unwrap(Drawable d) {

    if (d instanceof WrappingDrawable) {
      d = ((WrappingDrawable) d).getDrawable();
    }
    return (T) d;
  }

  public static void jumpToCurrentState(Drawable drawable) {
    drawable.jumpToCurrentState();
  }

  static {
    // Checks run from the newest level down, so the first match wins; for example, API 22 fails
    // the M check and gets RtlApi21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      impl = new RtlApi23();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      impl = new RtlApi21();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      impl = new RtlApi19();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      impl = new RtlApi17();
    } else {
      impl = new RtlBase();
    }
  }

  public static class RtlBase {
    RtlBase() {}

    /**
     * Below API 17 no layout direction can be read, so every drawable reports 0.
     */
    public int getLayoutDirection(Drawable d) {
      return 0;
    }

    /**
     * Below KitKat alpha cannot be read, so 0 is returned whatever the drawable's real alpha is.
     */
    public int getAlpha(Drawable drawable) {
      return 0;
    }

    /**
     * Tint calls only reach drawables implementing TintableDrawable; any other drawable is left
     * unchanged without an error.
     */
    public void setTintMode(Drawable drawable, Mode tintMode) {
      if (drawable instanceof TintableDrawable) {
        ((TintableDrawable) drawable).setTintMode(tintMode);
      }
    }

    public void setTint(Drawable drawable, int tint) {
      if (drawable instanceof TintableDrawable) {
        ((TintableDrawable) drawable).setTint(tint);
      }
    }

    /**
     * The theme is ignored at this level because the four-argument inflate is only called from
     * RtlApi21 on.
     */
    public void inflate(Drawable d, Resources r, XmlPullParser parser, AttributeSet attrs,
        Theme t) throws XmlPullParserException, IOException {
      d.inflate(r, parser, attrs);
    }

    /**
     * Null here means no filter can be read at this level, not that the drawable has none.
     */
    public ColorFilter getColorFilter(Drawable drawable) {
      return null;
    }

    public void applyTheme(Drawable d, Theme t) {
    }

    public void setTintList(Drawable drawable, ColorStateList tint) {
      if (drawable instanceof TintableDrawable) {
        ((TintableDrawable) drawable).setTintList(tint);
      }
    }

    public boolean canApplyTheme(Drawable d) {
      return false;
    }

    /**
     * RtlApi19, RtlApi21 and RtlApi23 each replace this choice of wrapper.
     */
    public Drawable wrap(Drawable drawable) {
      return (drawable instanceof TintableDrawable) ? drawable : new WrappedDrawable(drawable);
    }

    public void setHotspot(Drawable drawable, float x, float y) {
    }

    /**
     * False tells the caller the direction was not applied.
     */
    public boolean setLayoutDirection(Drawable d, int layoutDirection) {
      return false;
    }

    public boolean isAutoMirrored(Drawable d) {
      return false;
    }

    public void setAutoMirrored(Drawable d, boolean mirrored) {
    }

    public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
    }

    public void clearColorFilter(Drawable drawable) {
      drawable.clearColorFilter();
    }
  }

  /**
   * Used on API 21 and 22 only, since RtlApi23 extends it; tint, theme, hotspot and color filter
   * calls go straight to Drawable.
   */
  static class RtlApi21 extends RtlApi19 {

    RtlApi21() {}

    @Override
    public void setTintList(Drawable d, ColorStateList tint) {
      d.setTintList(tint);
    }

    @Override
    public boolean canApplyTheme(Drawable d) {
      return d.canApplyTheme();
    }

    @Override
    public void applyTheme(Drawable d, Theme t) {
      d.applyTheme(t);
    }

    @Override
    public void inflate(Drawable d, Resources r, XmlPullParser parser, AttributeSet attrs,
        Theme t) throws XmlPullParserException, IOException {
      d.inflate(r, parser, attrs, t);
    }

    @Override
    public void setTintMode(Drawable drawable, Mode tintMode) {
      drawable.setTintMode(tintMode);
    }

    @Override
    public void setTint(Drawable drawable, int tint) {
      drawable.setTint(tint);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
      return (drawable instanceof TintableDrawable) ? drawable : new WrappedDrawableApi21(drawable);
    }

    @Override
    public ColorFilter getColorFilter(Drawable drawable) {
      return drawable.getColorFilter();
    }

    @Override
    public void setHotspot(Drawable drawable, float x, float y) {
      drawable.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
      drawable.setHotspotBounds(left, top, right, bottom);
    }

    // Clears the filter on this drawable and on every wrapped or contained child.
    @Override
    public void clearColorFilter(Drawable drawable) {
      drawable.clearColorFilter();
      if (drawable instanceof InsetDrawable) {
        clearColorFilter(((InsetDrawable) drawable).getDrawable());
      } else if (drawable instanceof WrappingDrawable) {
          clearColorFilter(((WrappingDrawable) drawable).getDrawable());
        } else if (drawable instanceof DrawableContainer) {
          // A null constant state or a null child is skipped; children that are themselves insets,
          // wrappers or containers recurse further.
          DrawableContainerState drawableContainerState = (DrawableContainerState) ((DrawableContainer)
          drawable).getConstantState();
          if (drawableContainerState != null) {
              int childCount = drawableContainerState.getChildCount();
              for (int i = 0; i < childCount; i++) {
                  Drawable child = drawableContainerState.getChild(i);
                  if (child != null) {
                            clearColorFilter(child);
                        }
                }
            }
        }
    }
  }

  /**
   * Used on API 17 and 18. The static Method fields and their checked flags are shared by every
   * instance and every drawable.
   */
  static class RtlApi17 extends RtlBase {

    private static Method getLayoutDirectionMethod;

    private static boolean getLayoutDirectionChecked;

    private static Method setLayoutDirectionMethod;

    private static boolean setLayoutDirectionChecked;

    // The method is looked up by reflection only once and dropped after a failed call.
    @Override
    public int getLayoutDirection(Drawable drawable) {
      if (!getLayoutDirectionChecked) {
        try {
          getLayoutDirectionMethod =
              Drawable.class.getDeclaredMethod("getLayoutDirection");
          getLayoutDirectionMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        // Set even when the lookup failed, so a missing method is not searched for again.
        getLayoutDirectionChecked = true;
      }
      if (getLayoutDirectionMethod != null) {
        try {
          return (Integer) getLayoutDirectionMethod.invoke(drawable);
        } catch (Exception e) {
          getLayoutDirectionMethod = null;
        }
      }
      // Reached when the method is missing or its call failed; 0 matches what RtlBase returns.
      return 0;
    }

    @Override
    public boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
      if (!setLayoutDirectionChecked) {
        try {
          setLayoutDirectionMethod =
              Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE);
          setLayoutDirectionMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        setLayoutDirectionChecked = true;
      }
      if (setLayoutDirectionMethod != null) {
        try {
          setLayoutDirectionMethod.invoke(drawable, layoutDirection);
          // True means the reflective call completed; the drawable's own return value is not read.
          return true;
        } catch (Exception e) {
          setLayoutDirectionMethod = null;
        }
      }
      return false;
    }
  }

  /**
   * Used on KitKat through API 20, and inherited by later levels for auto-mirroring and alpha.
   */
  static class RtlApi19 extends RtlApi17 {

    RtlApi19() {}

    @Override
    public Drawable wrap(Drawable drawable) {
      // Wraps in MirroredDrawable rather than WrappedDrawable; TintableDrawable instances pass
      // through unchanged.
      return (drawable instanceof TintableDrawable) ? drawable : new MirroredDrawable(drawable);
    }

    @Override
    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
      drawable.setAutoMirrored(mirrored);
    }

    @Override
    public boolean isAutoMirrored(Drawable drawable) {
      return drawable.isAutoMirrored();
    }

    @Override
    public int getAlpha(Drawable drawable) {
      return drawable.getAlpha();
    }
  }

  /**
   * Used from API 23 on, where Drawable offers the layout direction methods directly.
   */
  static final class RtlApi23 extends RtlApi21 {

    RtlApi23() {}

    @Override
    public Drawable wrap(Drawable drawable) {
      // No wrapping at this level: every drawable is returned unchanged, and tint calls reach
      // Drawable through RtlApi21's overrides.
      return drawable;
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
      return drawable.getLayoutDirection();
    }

    @Override
    public boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
      return drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public void clearColorFilter(Drawable drawable) {
      // Only this drawable is cleared; unlike RtlApi21, children inside insets, wrappers or
      // containers are not visited.
      drawable.clearColorFilter();
    }
  }
}
