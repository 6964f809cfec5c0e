/*
 * Animation property that moves a view so its top-left corner sits at a given point while keeping
 * its size.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

final class RectPointProperty extends Property<View, PointF> {
    RectPointProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final PointF get(View obj) {
        return null;
    }

    @Override
    public final void set(View obj, PointF obj2) {
        View view = obj;
        PointF pointF = obj2;
        // Coordinates are rounded to whole pixels: point (10.6, 3.2) on a 100 by 50 view gives
        // bounds 11, 3, 111, 53.
        int round = Math.round(pointF.x);
        int round2 = Math.round(pointF.y);
        int width = round + view.getWidth();
        int height = round2 + view.getHeight();
        TransitionViewUtils.impl.setLeftTopRightBottom(view, round, round2, width, height);
    }
}
