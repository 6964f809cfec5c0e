/*
 * Preset Paint for white, filled, centered label text at size 20 with a 1-pixel stroke.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class LabelPaint extends Paint {
    public LabelPaint() {
        setColor(Color.WHITE);
        setStyle(Style.FILL);
        setTextAlign(Align.CENTER);
        setTextSize(20.f);
        setStrokeWidth(1.f);
    }
}
