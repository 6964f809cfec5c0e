/*
 * Positions and sizes the text block of a feature highlight view. The constructor reads a maximum
 * text width, a horizontal nudge and a circle padding from the view's resources. measureText sizes
 * a text view to the available width minus its margins, capped at that maximum, and computeTextX
 * picks the view's left edge near an anchor x inside an available span. Both methods cast the text
 * view's layout params to MarginLayoutParams without a check. The public rects, offset and
 * placedBelow fields are not read by either method.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.libraries.material.featurehighlight.FeatureHighlightView;

public final class HighlightTextLayout {
    public final Rect layoutBounds = new Rect();
    public final Rect tempBounds = new Rect();
    public final FeatureHighlightView highlightView;
    public int maxTextWidth;
    private int textOffset;
    public final int circlePadding;
    public int offset = 0;
    public boolean placedBelow = false;

    public HighlightTextLayout(FeatureHighlightView feature_highlight_view) {
        // A null view throws NullPointerException before any resource is read.
        if (feature_highlight_view == null) {
            throw new NullPointerException();
        }
        highlightView = feature_highlight_view;
        // The view is cast to ViewGroup to reach getResources; the three sizes are pixel
        // dimensions read once here.
        Resources r = ((ViewGroup)feature_highlight_view).getResources();
        maxTextWidth = r.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_text_width_max);
        textOffset = r.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_text_horizontal_offset);
        circlePadding = r.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_circle_text_padding);
    }

    public final int computeTextX(View text_view, int available_start, int available_end, int width, int anchor_x) {
        android.view.ViewGroup.MarginLayoutParams text_layout_params = (android.view.ViewGroup.MarginLayoutParams)text_view.getLayoutParams();
        // Starts centred on the anchor. For example, with span 0..1000, width 400, anchor 100,
        // offset 20 and margins 16: 100 - 200 + 20 = -80, and -80 - 16 is below 0, so the result
        // clamps to 16.
        int text_x = anchor_x - width / 2;
        // Nudge the text away from the nearer edge, then clamp it inside the available span and margins.
        boolean anchored_to_left = anchor_x - available_start <= available_end - anchor_x;
        if (anchored_to_left)
        {
            text_x += textOffset;
        } else
        {
            text_x -= textOffset;
        }
        // Only one edge is corrected and the left check runs first, so text wider than the span
        // sits at the left margin and can still pass the right end.
        if (text_x - text_layout_params.leftMargin < available_start)
        {
            text_x = available_start + text_layout_params.leftMargin;
        } else
        if (text_x + width + text_layout_params.rightMargin > available_end)
        {
            text_x = (available_end - width) - text_layout_params.rightMargin;
        }
        return text_x;
    }

    public final void measureText(View text_view, int available_width, int available_height) {
        android.view.ViewGroup.MarginLayoutParams text_layout_params = (android.view.ViewGroup.MarginLayoutParams)text_view.getLayoutParams();
        // Width is EXACTLY the available width minus both margins, capped at maxTextWidth; height
        // is AT_MOST the available height.
        text_view.measure(MeasureSpec.makeMeasureSpec(Math.min((available_width - text_layout_params.leftMargin) - text_layout_params.rightMargin, maxTextWidth), 0x40000000), MeasureSpec.makeMeasureSpec(available_height, 0x80000000));
    }
}
