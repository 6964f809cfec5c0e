/*
 * Reacts to ZoomView zoom or scroll changes by refreshing the sections view's viewport. When the
 * change is stable and accessibility is on, it also announces the zoom as a percentage through a
 * formatted string resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;
import com.google.android.apps.viewer.widget.ZoomView;

public final class ZoomObserver implements Observable.Observer {
  private SheetSectionsView sectionsView;

  public ZoomObserver(SheetSectionsView sectionsView) {
    this.sectionsView = sectionsView;
  }

  @Override
  public final void onChanged(Object oldVal, Object res) {
    ZoomView.ZoomScroll result = (ZoomView.ZoomScroll) res;
        sectionsView.updateViewport();
        // Only stable updates are announced, so intermediate values are not spoken.
        if (result.stable && AccessibilityHelper.isAccessibilityEnabled(sectionsView.getContext())) {
          Context context = sectionsView.getContext();
          SheetSectionsView view = sectionsView;
          Resources resources = sectionsView.getResources();
          int id = 2131886435;
          Object[] args = new Object[1];
          // The zoom becomes a whole percent, so 1.256 turns into 126, and is passed as the single
          // format argument of the string resource.
          int rounded = Math.round(result.zoom * 100.0F);
          
          args[0] = rounded;
          AccessibilityHelper.announce(context, view, resources.getString(id, args));
        }
    }

  @Override
  public final String toString() {
    return "SheetSectionsView#zoomScrollObserver";
  }
}
