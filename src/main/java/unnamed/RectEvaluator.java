/*
 * Interpolates each edge of a Rect linearly between start and end by fraction f, truncating toward
 * zero. For example, left 10 to 0 at f 0.25 gives 10 + (int) -2.5 = 8.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

final class RectEvaluator implements TypeEvaluator<Rect> {
    RectEvaluator() {
    }

    @Override
    public final Rect evaluate(float f, Rect start, Rect end) {
        return new Rect(((int) (((float) (end.left - start.left)) * f)) + start.left, ((int) (((float) (end.top - start.top)) * f)) + start.top, ((int) (((float) (end.right - start.right)) * f)) + start.right, ((int) (((float) (end.bottom - start.bottom)) * f)) + start.bottom);
    }
}
