/*
 * Animation property that moves only a view's left and top edges to a point while keeping its
 * current right and bottom, so the view resizes. Coordinates are rounded, so (10.6, 3.2) sets left
 * to 11 and top to 3.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

final class TopLeftOnlyProperty extends Property<View, PointF> {
    TopLeftOnlyProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final PointF get(View view) {
        return null;
    }

    @Override
    public final void set(View view, PointF pointF) {
        int round = Math.round(pointF.x);
        int round2 = Math.round(pointF.y);
        TransitionViewUtils.impl.setLeftTopRightBottom(view, round, round2, view.getRight(), view.getBottom());
    }
}
