/*
 * Shows a fading page indicator that reports which pages are visible out of the total, and
 * announces page and zoom changes to accessibility services. updateLabel reformats and shows the
 * label again only when the page range differs from the last one, then restarts the inherited hide
 * task. A zoom change is announced only when the caller asks for the scale to be shown. totalPages
 * must be set before updateLabel, or the printed totals are wrong.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class PageLabelController extends FadeOverlay {
    /**
     * Total printed after each range; callers assign it directly.
     */
    public int totalPages;
    private Context context;
    private TextView label;
    /**
     * Last range shown; it is null until the first update, so the first non-null range always
     * counts as changed.
     */
    private IntRange pageRange;
    /**
     * Last scale announced; it starts at 0.
     */
    private float scale;

    public PageLabelController(Activity activity, ViewGroup viewGroup) {
        this(activity, inflateLabel(activity, viewGroup), AccessibilityHelper.INSTANCE);
    }

    // Inflates the label layout into the group before delegating to the main constructor.
    private static TextView inflateLabel(Activity activity, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        inflater.inflate(R.layout.indicator, viewGroup);
        return (TextView) viewGroup.findViewById(R.id.label);
    }

    private PageLabelController(Context context, TextView textView, AccessibilityHelper accessibilityHelper) {
        super(textView);
        this.context = context;
        // The label hides 1100 ms after its latest update and starts out gone.
        this.hideDelayMs = 1100;
        this.overlay.setVisibility(View.GONE);
        this.label = textView;
    }

    /**
     * Builds the spoken description, choosing the format from the page count end + 1 - start. For
     * zero-based range 2..4 of 10 it uses the two-number form with 3, 5 and 10; for single page 4
     * it gives 5 and 10; an empty range (end = start - 1) prints end + 1.
     */
    private final String formatPageRange(IntRange pageRange) {
        String range = "";
        Resources resources = this.context.getResources();
        switch ((pageRange.end + 1) - pageRange.start) {
            case 0:
                range = resources.getString(R.string.page_range, new Object[]{Integer.valueOf(pageRange.end + 1), Integer.valueOf(this.totalPages)});
                break;
            case 1:
                range = resources.getString(R.string.page_range, new Object[]{Integer.valueOf(pageRange.start + 1), Integer.valueOf(this.totalPages)});
                break;
            default:
                range = resources.getString(R.string.page_range_and_total, new Object[]{Integer.valueOf(pageRange.start + 1), Integer.valueOf(pageRange.end + 1), Integer.valueOf(this.totalPages)});
                break;
        }
        return range;
    }

    public final void updateLabel(IntRange pageRange, float scale, boolean showScaleFactor) {
        String description;
        // Null-aware equality with the last range decides whether the visible label must change.
        boolean unchanged = this.pageRange == null ? pageRange == null : this.pageRange.equals(pageRange);
        String announce = null;
        if (!unchanged) {
            description = formatPageRange(pageRange);
            Resources resources = this.context.getResources();
            String text;
            // Uses the same count switch as formatPageRange but with the label strings; this text
            // goes on screen, while the description becomes the content description.
            switch ((pageRange.end + 1) - pageRange.start) {
                case 0:
                    text = resources.getString(R.string.label_page_range, new Object[]{Integer.valueOf(pageRange.end + 1), Integer.valueOf(this.totalPages)});
                    break;
                case 1:
                    text = resources.getString(R.string.label_page_range, new Object[]{Integer.valueOf(pageRange.start + 1), Integer.valueOf(this.totalPages)});
                    break;
                default:
                    text = resources.getString(R.string.label_page_range_and_total, new Object[]{Integer.valueOf(pageRange.start + 1), Integer.valueOf(pageRange.end + 1), Integer.valueOf(this.totalPages)});
                    break;
            }
            this.label.setText(text);
            this.label.setContentDescription(description);
            this.overlay.setVisibility(View.VISIBLE);
            this.overlay.setAlpha(1.0f);
            this.overlay.bringToFront();
            // Removing any pending hide first restarts the countdown, so the label stays up for
            // 1100 ms after the newest change.
            this.handler.removeCallbacks(this.hideTask);
            this.handler.postDelayed(this.hideTask, this.hideDelayMs);
            this.pageRange = pageRange;
            announce = description;
        }
        // A new scale is announced after the page description; scale 1.5 becomes 150 by rounding
        // 100 × scale. The stored scale changes only when showScaleFactor is true.
        if (scale != this.scale && showScaleFactor) {
            description = formatPageRange(pageRange);
            String scaleString = this.context.getResources().getString(R.string.zoom_factor, new Object[]{Integer.valueOf(Math.round(100.0f * scale))});
            // The description and zoom text are joined by a newline, and the builder is sized to
            // their combined length.
            announce = new StringBuilder((String.valueOf(description).length() + 1) + String.valueOf(scaleString).length()).append(description).append("\n").append(scaleString).toString();
            this.scale = scale;
        }
        // Nothing is spoken when neither the range nor the scale changed, or when accessibility is
        // off.
        if (announce != null && AccessibilityHelper.isAccessibilityEnabled(this.context)) {
            AccessibilityHelper.announce(this.context, this.label, announce);
        }
    }
}
