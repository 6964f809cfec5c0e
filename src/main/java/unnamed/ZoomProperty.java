/*
 * Exposes the film scroll view's zoom as an animatable Float. get returns currentScale; set scales
 * the film view and scrolls so the zoom stays anchored. It relies on startScale,
 * startScrollAtUnitScale and drift being set before the animation starts, and ZoomAnimatorListener
 * clears them afterwards.
 */
package unnamed;

import android.util.Log;
import android.util.Property;
import android.widget.LinearLayout;

import com.google.android.apps.viewer.film.FilmScrollView;

public final class ZoomProperty extends Property<FilmScrollView, Float>
  {
    public ZoomProperty ( Class param1Class, String param1String ) { super(param1Class, param1String); }

    @Override
    public final Float get(FilmScrollView scrollView) { return Float.valueOf(scrollView.currentScale); }

    @Override
    public final void set(FilmScrollView scrollView, Float scaleValue)
      {
        FilmScrollView fsv = scrollView;
        float newScale = scaleValue.floatValue();
        // A zoom without start values is logged as an error, but the scale is still applied.
        if (fsv.startScale == 0.0F)
          {
            String failedTag = "FilmScrollView";
            Object[] failMsgs = new Object[2];
            failMsgs[0] = Float.valueOf(fsv.currentScale);
            failMsgs[1]= Float.valueOf(newScale);
            Log.e(failedTag, String.format("ERROR setZoom without start %s to %s", failMsgs));
          }
        // Setting the current scale again only logs a warning; scale and scroll are left
        // untouched.
        if (fsv.currentScale == newScale)
          {
            String failTag = "FilmScrollView";
            Object[] failMsgs = new Object[2];
            failMsgs[0] = Float.valueOf(fsv.currentScale);
            failMsgs[1]= Float.valueOf(newScale);
            Log.w(failTag, String.format("AWK setZoom noop %s to %s", failMsgs));
          }
        else
          {
            ((LinearLayout)fsv.filmView).setScaleY(newScale);
            ((LinearLayout)fsv.filmView).setScaleX(newScale);
            // Scroll starts as the unit-scale scroll scaled to the new zoom.
            float scrollX = fsv.startScrollAtUnitScale * newScale;
            // Example with width 1000, startScale 1.0, new scale 2.0 and startScrollAtUnitScale
            // 100: 100*2 + 0.5*1000*(2/1 - 1) = 700, which keeps unit-scale position 600 at the
            // centre.
            if (fsv.drift == 0.0F)
              {
                // Without drift, keep the horizontal centre fixed while scaling.
                scrollX += 0.5F * fsv.getWidth() * (newScale / fsv.startScale - 1.0F);
              }
            else
              {
                // With drift, the scroll is shifted by drift times the scale change: drift 50 from
                // 1.0 to 1.5 adds 25.
                float zoomDelta = newScale - fsv.startScale;
                scrollX += fsv.drift * zoomDelta;
              }
            // The computed scroll is truncated to whole pixels, and only the horizontal axis
            // moves.
            fsv.scrollTo((int)scrollX, 0);
            // currentScale is updated last, so get reports the new value and the next call's no-op
            // check compares against it.
            fsv.currentScale = newScale;
          }
      }
  }
