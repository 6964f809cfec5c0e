/*
 * An image span that draws its drawable centred vertically in the line and reports the drawable's
 * right bound as its width. The line height is left to the text's font metrics. The drawable is
 * fetched from the span once, on the first draw or size call, and reused after that.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class DrawableImageSpan extends ImageSpan {
    private Drawable drawable;

    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (this.drawable == null) {
            this.drawable = getDrawable();
        }
        Drawable spanDrawable = this.drawable;
        // Save and restore keep the translation from shifting anything drawn on the canvas
        // afterwards.
        canvas.save();
        // Centres within the line from its top to its bottom: top 0, bottom 40 and drawable height
        // 20 give an offset of 10.
        canvas.translate(x, top + (bottom - top - spanDrawable.getBounds().bottom) / 2);
        spanDrawable.draw(canvas);
        canvas.restore();
    }

    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (this.drawable == null) {
            this.drawable = getDrawable();
        }
        Drawable spanDrawable = this.drawable;
        Rect bounds = spanDrawable.getBounds();
        // Copying the paint's own metrics keeps the image from making the line taller or shorter
        // than the text.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fmPaint.ascent;
            fontMetricsInt.descent = fmPaint.descent;
            fontMetricsInt.top = fmPaint.top;
            fontMetricsInt.bottom = fmPaint.bottom;
        }
        return bounds.right;
    }
}
