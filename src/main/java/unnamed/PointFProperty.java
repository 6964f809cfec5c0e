package unnamed;

import android.graphics.PointF;
import android.util.Property;

/**
 * Property representing a PointF
 */
final class PointFProperty extends Property<cl.a, PointF> {
    /**
     * get always returns null; only set has an effect.
     */
    PointFProperty(Class<PointF> type, String name) {
        super(type, name);
    }

    @Override
    public PointF get(cl.a frame) {
        return null;
    }

    @Override
    public void set(cl.a frame, PointF edge) {
        frame.c = Math.round(edge.x);
        frame.d = Math.round(edge.y);
        // Counts set calls in f and calls a() once the count equals e.
        frame.f = 1 + frame.f;
        if (frame.e == frame.f) {
            frame.a();
        }
    }
}
