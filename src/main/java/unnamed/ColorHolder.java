package unnamed;

import android.graphics.Color;
import android.graphics.ColorMatrix;

import java.util.Arrays;

public final class ColorHolder {
    /** An ARGB value (8 bits per channel). */
    public final int argb;

    public ColorHolder(int argb) {
        this.argb = argb;
    }

    public ColorHolder(int a, int r, int g, int b) {
        this.argb = Color.argb(a, r, g, b);
    }

    /**
     * New instance.
     *
     * @param color color string accepted by {@link Color#parseColor}
     */
    public ColorHolder(String color) {
        // An unrecognised string makes Color.parseColor throw IllegalArgumentException.
        this.argb = Color.parseColor(color);
    }

    /**
     * Get a {@link ColorMatrix} that scales the color channels by {@code saturation}
     * and offsets each channel by this color's channel scaled by {@code tintAmount}.
     * <p/>
     * @param tintAmount factor applied to this color's channels
     * @param saturation factor applied to the red, green and blue inputs
     */
    public final ColorMatrix tintMatrix(float tintAmount, float saturation) {
        // ColorMatrix takes a 4x5 row-major array; the fifth entry of each row is an offset added
        // to that channel.
        final float m[] = new float[20];

        // Red
        m[0] = saturation;
        m[1] = 0;
        m[2] = 0;
        m[3] = 0;
        // The offset is truncated toward zero. Red 200 with tintAmount 0.5 gives 100.
        m[4] = (int) (Color.red(argb) * tintAmount);

        // Green
        m[5] = 0;
        m[6] = saturation;
        m[7] = 0;
        m[8] = 0;
        m[9] = (int) (Color.green(argb) * tintAmount);

        // Blue
        m[10] = 0;
        m[11] = 0;
        m[12] = saturation;
        m[13] = 0;
        m[14] = (int) (Color.blue(argb) * tintAmount);

        // Alpha
        m[15] = 0;
        m[16] = 0;
        m[17] = 0;
        // The alpha input is kept at full weight, and only the tinted alpha offset is added.
        m[18] = 1;
        m[19] = (int) (Color.alpha(argb) * tintAmount);

        return new ColorMatrix(m);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorHolder)) {
            return false;
        }

        ColorHolder that = (ColorHolder) object;
        return this.argb == that.argb;
    }

    @Override
    public final int hashCode() {
        // For one element this equals 31 + argb.
        return Arrays.hashCode(new Object[] { argb });
    }

    @Override
    public final String toString() {
        // Always prints 8 hex digits, so opaque red prints as #FFFF0000.
        return String.format("#%08X", argb & 0xFFFFFFFF);
    }
}
