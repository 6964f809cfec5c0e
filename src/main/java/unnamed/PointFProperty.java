package unnamed;

import android.graphics.PointF;
import android.util.Property;

/**
 * Property representing a PointF
 */
final class PointFProperty extends Property<ViewBounds, PointF> {
    /**
     * get always returns null; only set has an effect.
     */
    PointFProperty(Class<PointF> type, String name) {
        super(type, name);
    }

    @Override
    public PointF get(ViewBounds frame) {
        return null;
    }

    @Override
    public void set(ViewBounds frame, PointF edge) {
        frame.right = Math.round(edge.x);
        frame.bottom = Math.round(edge.y);
        // Counts set calls in bottomRightCalls and lays the view out once the count equals topLeftCalls.
        frame.bottomRightCalls = 1 + frame.bottomRightCalls;
        if (frame.topLeftCalls == frame.bottomRightCalls) {
            frame.setLeftTopRightBottom();
        }
    }
}
