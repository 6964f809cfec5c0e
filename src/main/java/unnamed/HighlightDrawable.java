/*
 * Draws one or more rectangle layers onto a canvas, where each layer pairs a paint with a list of
 * rectangles. The convenience constructors build that layer array from search matches, a page
 * selection, a tile key's bounds or raw rectangle lists. Each of them delegates to the varargs
 * constructor. draw paints the layers in array order, so a later layer lands on top of an earlier
 * one. Alpha and color filters are refused by throwing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.apps.viewer.pdflib.MatchRects;
import com.google.android.apps.viewer.select.PageSelection;

import java.util.Collections;
import java.util.List;

/**
 * Simple {@link Drawable} that renders highlight layers.
 */
public class HighlightDrawable extends Drawable {
    /**
     * The array is stored as passed in, not copied, and its order is the drawing order.
     */
    public final RectRenderer[] layers;

    /**
     * Creates a drawable that highlights all matches in a single color.
     */
    public HighlightDrawable(MatchRects matches) {
        this(new RectHighlightLayer(HighlightPaints.selectedPaint,
                matches.flatten()));
    }

    /**
     * Creates a drawable that highlights the currently selected match
     * separately from all other matches.
     */
    public HighlightDrawable(MatchRects matches, int selection) {
        // The match at index selection is drawn first with matchPaint. Every other match is then
        // drawn with selectedPaint, so the two sets use different colors.
        this(new RectHighlightLayer(HighlightPaints.matchPaint,
                matches.get(selection)),
                new RectHighlightLayer(HighlightPaints.selectedPaint,
                        matches.flattenExcludingMatch(selection)));

    }

    public HighlightDrawable(PageSelection selection) {
        this(new RectHighlightLayer(HighlightPaints.searchPaint,
                selection.rects));
    }

    public HighlightDrawable(SheetTileKey searchTileKey) {
        this(new RectHighlightLayer(HighlightPaints.searchPaint,
                Collections.singletonList(searchTileKey.bounds)));
    }

    public HighlightDrawable(List<Rect> flatten,
                             Paint gray, List<Rect> selected, Paint selectedPaint) {
        // Corner marks for all rectangles go down first, and the filled selected rectangles are
        // drawn over them.
        this(new RectRenderer[] {
                new CornerMarkRenderer(gray, flatten),
                new RectHighlightLayer(selectedPaint, selected)
        });
    }

    public HighlightDrawable(
            List<Rect> highlights, List<Rect> links, Paint gray, Paint orange) {
        // Links are the second layer, so where they overlap a highlight, the orange stroke is
        // drawn over the gray one.
        this(new RectHighlightLayer(gray, highlights),
                new RectHighlightLayer(orange, links));
    }

    public HighlightDrawable(RectRenderer... layers) {
        this.layers = layers;
    }

    @Override
    public void draw(Canvas canvas) {
        for (RectRenderer layer : layers) {
            layer.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Callers or animations that set alpha on this drawable get an exception, so fading has to
        // happen outside it.
        throw new UnsupportedOperationException("setAlpha");
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException("setColorFilter");
    }

    @Override
    public int getOpacity() {
        // UNKNOWN opacity means the framework cannot assume the drawable covers its bounds.
        return PixelFormat.UNKNOWN;
    }
}
