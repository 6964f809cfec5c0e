/*
 * Preset Paint that strokes blue outlines and draws centered text at size 20 with 1-pixel lines.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class OutlinePaint extends Paint {
    public OutlinePaint() {
        setColor(Color.BLUE);
        setStyle(Style.STROKE);
        setTextAlign(Align.CENTER);
        setTextSize(20.f);
        setStrokeWidth(1.f);
    }
}
