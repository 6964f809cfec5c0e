package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Supplies a fixed rectangle as the epicenter for a transition.
 */
final class EpicenterRectCallback extends Transition.EpicenterCallback {
    private Rect rect;

    /**
     * The same Rect instance is returned on every call, so changes to it affect the epicenter.
     */
    EpicenterRectCallback(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        return this.rect;
    }
}
