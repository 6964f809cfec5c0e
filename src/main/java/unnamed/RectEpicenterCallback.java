/*
 * Supplies a fixed rectangle as the epicenter of an Android transition. When the rectangle is null
 * or empty it returns null instead, so no epicenter is reported.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class RectEpicenterCallback extends Transition.EpicenterCallback {
    private Rect rect;

    RectEpicenterCallback(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
      return (this.rect != null) && (!this.rect.isEmpty()) ? this.rect : null;
    }
}
