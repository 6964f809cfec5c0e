/*
 * Holds the paints used to draw highlights. Three multiply-blended fill paints are built once, and
 * three plain translucent fills are set up in the static block; all six are shared by every
 * caller. The three stroke factories instead build a new paint on each call, sized from the
 * display density of the global context. Those factories therefore need DebugConfig.instance to be
 * set first, or they throw.
 */
package unnamed;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class HighlightPaints {

    /**
     * Paint instances for different types of selections/highlights.
     */
    public static final Paint searchPaint = createFillPaint(0xa0, 0xd7, 0xff);
    public static final Paint selectedPaint = createFillPaint(0xff, 0xff, 0x00);
    public static final Paint matchPaint = createFillPaint(0xff, 0x96, 0x32);
    public static final Paint lightFill = new Paint();
    public static final Paint mediumFill = new Paint();
    public static final Paint strongFill = new Paint();
    static {
        lightFill.setStyle(Paint.Style.FILL);
        lightFill.setARGB(89, 255, 225, 104); // rgba(255, 225, 104, 0.35)
        mediumFill.setStyle(Paint.Style.FILL);
        mediumFill.setARGB(166, 255, 225, 104); // rgba(255, 225, 104, 0.65)
        strongFill.setStyle(Paint.Style.FILL);
        strongFill.setARGB(255, 243, 165, 55); // rgb(243, 165, 55)
    }

    /**
     * Each call returns a fresh Paint, so a caller can change it without affecting other users.
     */
    public static Paint getGrayPaint() {
        return createStrokePaint(0x75, 0x75, 0x75, 0xBF);
    }

    public static Paint getOrangePaint() {
        return createStrokePaint(0xF3, 0xB3, 0x00, 0x80);
    }

    public static Paint getWhitePaint() {
        return createStrokePaint(0xFF, 0xFF, 0xFF, 0xFF);
    }


    /**
     * The fill is opaque, but MULTIPLY blending combines it with the pixels underneath instead of
     * covering them: white leaves the page unchanged and darker text stays visible through the
     * tint.
     */
    private static Paint createFillPaint(int red, int green, int blue) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        paint.setARGB(255, red, green, blue);
        return paint;
    }

    private static Paint createStrokePaint(
            int red,
            int green,
            int blue,
            int alpha) {
        Paint paint = new Paint();
        // The global is checked before any density lookup, so a call made before setup fails with
        // a clear message rather than a NullPointerException.
        if (DebugConfig.instance == null) {
            throw new IllegalStateException("Must call installProjectorGlobals prior to get");
        }

        ViewerContext provider = DebugConfig.instance.appContext.contextHolder;
        // Stroke width is three times the density, truncated, so a density of 2.75 gives 8.25 and
        // then 8 pixels.
        paint.setStrokeWidth((int) (
                provider.resources.getDisplayMetrics().density * 3));
        paint.setStyle(Paint.Style.STROKE);
        // The corner radius is the density truncated to an integer, so a density of 2.75 rounds
        // corners by 2 pixels.
        paint.setPathEffect(new CornerPathEffect(
                (int) provider.resources.getDisplayMetrics().density));
        paint.setARGB(alpha, red, green, blue);
        paint.setAntiAlias(true);
        return paint;
    }
}
