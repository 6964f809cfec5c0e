/*
 * Static helpers for view transitions. The static block picks a ViewCompatImpl by platform version
 * and builds a float translation-alpha property; setViewFlags writes a view's private mViewFlags
 * field through reflection, looking that field up only once.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.lang.reflect.Field;

final class TransitionViewUtils
{

  public static ViewCompatImpl impl;
  public static final Property<View, Float> TRANSLATION_ALPHA;
  private static Field viewFlagsField;
  /**
   * Set after the first lookup whether or not it found the field, so a missing field is searched
   * for only once.
   */
  private static boolean viewFlagsFieldFetched;

  static void setViewFlags(View view, int i)
  {
    // The lookup runs on the first call only; setAccessible is needed because mViewFlags is not
    // public.
    if (!viewFlagsFieldFetched)
    {
      try
      {
        Field field = View.class.getDeclaredField("mViewFlags");
        viewFlagsField = field;
        field.setAccessible(true);
      }
      catch (NoSuchFieldException nosuchfieldexception) { }
      viewFlagsFieldFetched = true;
    }
    // A null field means the lookup failed, and the call leaves the view unchanged; an access
    // failure is likewise ignored.
    if (viewFlagsField != null)
    {
      try
      {
        int j = viewFlagsField.getInt(view);
        // Clears the visibility bits (0xC) before applying the new value.
        viewFlagsField.setInt(view, j & 0xfffffff3 | i);
      }
      catch (IllegalAccessException illegalaccessexception) { }
    }
  }

  static
  {
    ViewCompatImpl viewcompatimpl;
    // Versions are checked from newest down, so each device takes the most specific class: API 22
    // and up ReflectiveViewLayout, API 21 ViewLayoutBase, API 19 or 20 ReflectiveViewUtils, API 18
    // ViewCompatImplApi18, older the base ViewCompatImpl.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
    {
      viewcompatimpl = new ReflectiveViewLayout();
    } else
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
        viewcompatimpl = new ViewLayoutBase();
      } else
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
          viewcompatimpl = new ReflectiveViewUtils();
        } else
        {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            viewcompatimpl = new ViewCompatImplApi18();
          else
            viewcompatimpl = new ViewCompatImpl();
        }
      }
    }
    impl = viewcompatimpl;
    TRANSLATION_ALPHA = new TranslationAlphaProperty(Float.class, "translationAlpha");
    new ViewRectProperty(Rect.class, "clipBounds");
  }

}
