package unnamed;

import android.graphics.PointF;
import android.util.Property;

/**
 * Animation property that only writes points; get always returns null.
 */
final class CornerPointProperty extends Property<ViewBounds, PointF> {
    CornerPointProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final PointF get(ViewBounds cornerPoint) {
        return null;
    }

    @Override
    public final void set(ViewBounds cornerPoint, PointF pointF) {
        cornerPoint.left = Math.round(pointF.x);
        cornerPoint.top = Math.round(pointF.y);
        // Each set counts as one step, and the view is laid out exactly when the count reaches bottomRightCalls.
        cornerPoint.topLeftCalls++;
        if (cornerPoint.topLeftCalls == cornerPoint.bottomRightCalls) {
            cornerPoint.setLeftTopRightBottom();
        }
    }
}
