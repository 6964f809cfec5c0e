/*
 * Preset Paint that fills shapes in solid white.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class FillPaint extends Paint {
    public FillPaint() {
        setColor(Color.WHITE);
        setStyle(Style.FILL);
    }
}
