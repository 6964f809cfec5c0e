package unnamed;

import android.graphics.PointF;
import android.util.Property;

/**
 * Animation property that only writes points; get always returns null.
 */
final class CornerPointProperty extends Property<CornerPoint, PointF> {
    CornerPointProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final PointF get(CornerPoint cornerPoint) {
        return null;
    }

    @Override
    public final void set(CornerPoint cornerPoint, PointF pointF) {
        cornerPoint.x = Math.round(pointF.x);
        cornerPoint.y = Math.round(pointF.y);
        // Each set counts as one step, and finish runs exactly when the count reaches target.
        cornerPoint.count++;
        if (cornerPoint.count == cornerPoint.target) {
            cornerPoint.finish();
        }
    }
}
