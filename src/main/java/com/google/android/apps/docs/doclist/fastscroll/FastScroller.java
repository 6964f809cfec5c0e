/*
 * Implements a fast-scroll thumb with its own state machine, which the owning view drives by
 * forwarding draw, touch and scroll calls. setState is the single point of change: it cancels any
 * pending hide, sets the alpha for the new state, posts the next hide step if one is due, and
 * invalidates the view. A scroll shows the thumb for long lists, and a timed runnable then moves
 * it to fading and then to hidden. A press on the thumb starts a drag. Each move maps the finger's
 * height to an item, scrolls the host there and takes that item's section label, which is drawn
 * beside the thumb until the finger lifts.
 */
package com.google.android.apps.docs.doclist.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;

import unnamed.FastScrollHost;
import unnamed.FastScrollerLayoutHolder;

/**
 * A draggable thumb drawn over a scrolling list. Dragging it scrolls the host to the matching
 * item and shows the label of that item's section. The owner view forwards draw and touch calls.
 *
 * States: 0 hidden, 1 appearing, 2 shown, 3 dragged, 4 fading out.
 */
public abstract class FastScroller {

    public static final int STATE_NONE = 0;
    public static final int STATE_ENTER = 1;
    public static final int STATE_VISIBLE = 2;
    public static final int STATE_DRAGGING = 3;
    public static final int STATE_EXIT = 4;

    /**
     * How long the thumb stays after the last scroll before it fades out.
     */
    private static final long HIDE_DELAY_MS = 1500L;
    /**
     * How long the thumb stays in the half-transparent exit state before it is hidden.
     */
    private static final long FADE_MS = 200L;

    /**
     * Lists shorter than this many items get no thumb unless it is always visible.
     */
    private static final int MIN_ITEMS = 20;

    public enum FastScrollerVisibility {
        VISIBLE_WHEN_ACTIVE,
        ALWAYS_VISIBLE
    }

    public enum FastScrollerPosition {
        LEFT,
        RIGHT
    }

    /**
     * The rounded box behind the section label.
     */
    public static final class PreviewBackground extends Drawable {
        /**
         * This paint is public, so its fixed colour can be changed after construction; setAlpha
         * and setColorFilter also act on it.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final float radius;

        PreviewBackground(float radius) {
            this.radius = radius;
            paint.setColor(0xFF607D8B);
        }

        @Override
        public void draw(Canvas canvas) {
            // The RectF is reused on each draw and refilled from the current bounds.
            rect.set(getBounds());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    protected final Context context;
    protected final FastScrollHost host;
    /**
     * The view the thumb is drawn on; it is invalidated on every change.
     */
    public final View view;
    public final FastScrollerVisibility visibility;
    public final FastScrollerPosition position;
    protected final FastScrollerLayoutHolder layoutHolder;

    public final Drawable thumbDrawable;
    public final Paint previewTextPaint;
    private final PreviewBackground previewBackground;

    /**
     * Thumb sizes are in pixels, converted from dp in the constructor.
     */
    public int thumbWidth;
    public int thumbHeight;
    /**
     * The thumb's top edge in the view's pixels; moveThumbTo keeps it between 0 and the track
     * height minus the thumb height.
     */
    public int thumbTop;
    public int state;
    public String sectionLabel = "";
    protected int viewWidth;
    private int alpha = 255;
    /**
     * While this is false, onScrolled does nothing, so the thumb stays hidden until attach.
     */
    private boolean attached = true;
    private final int previewSize;

    /**
     * Steps the fade in two parts, each posted by setState. With scrolling stopped at time t, the
     * thumb turns half transparent at t+1500 ms and hidden at t+1700 ms. A state other than
     * VISIBLE or EXIT makes this runnable do nothing.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_VISIBLE) {
                setState(STATE_EXIT);
            } else if (state == STATE_EXIT) {
                setState(STATE_NONE);
            }
        }
    };

    protected FastScroller(Context context, FastScrollHost host, View view, FastScrollerVisibility visibility,
            FastScrollerPosition position, FastScrollerLayoutHolder layoutHolder) {
        this.context = context;
        this.host = host;
        this.view = view;
        this.visibility = visibility;
        this.position = position;
        this.layoutHolder = layoutHolder;
        // On a screen with density 2, for example, the thumb is 16 by 96 pixels and the label box
        // is 128 pixels.
        this.thumbWidth = dp(8);
        this.thumbHeight = dp(48);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.RECTANGLE);
        thumb.setCornerRadius(dp(4));
        thumb.setColor(0xFF9E9E9E);
        this.thumbDrawable = thumb;
        this.previewSize = dp(64);
        this.previewBackground = new PreviewBackground(dp(8));
        this.previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.previewTextPaint.setColor(0xFFFFFFFF);
        this.previewTextPaint.setTextAlign(Paint.Align.CENTER);
        this.previewTextPaint.setTextSize(dp(32));
        // This may be 0 if the view has not been laid out; setViewWidth corrects it later.
        this.viewWidth = view.getWidth();
    }

    /**
     * Converts dp to pixels for the current display and rounds to the nearest pixel.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public PreviewBackground getPreviewBackground() {
        return previewBackground;
    }

    /**
     * Redraws because the thumb's left edge is computed from this width.
     */
    public void setViewWidth(int width) {
        this.viewWidth = width;
        redraw();
    }

    /**
     * Starts over for a new list: thumb at the top, no label, shown only if always visible.
     */
    public void reset() {
        // Puts the thumb back at the top with no label; setState(STATE_NONE) hides it.
        view.removeCallbacks(hideRunnable);
        thumbTop = 0;
        sectionLabel = "";
        setState(STATE_NONE);
    }

    /**
     * Shows the thumb if it is always visible; otherwise it appears on the next scroll.
     */
    public void show() {
        if (visibility == FastScrollerVisibility.ALWAYS_VISIBLE) {
            setState(STATE_VISIBLE);
        }
    }

    /**
     * After attaching, the thumb becomes visible at once only when it is always visible; otherwise
     * it waits for the next scroll.
     */
    public void attach() {
        attached = true;
        show();
    }

    /**
     * Hides the thumb at once and cancels any pending hide step.
     */
    public void detach() {
        attached = false;
        view.removeCallbacks(hideRunnable);
        setState(STATE_NONE);
    }

    /**
     * The host scrolled: bring the thumb up (long lists only) and restart its hide timer.
     */
    public void onScrolled() {
        // Scrolls that happen during a drag, including those the drag itself causes, leave the
        // state at DRAGGING.
        if (!attached || state == STATE_DRAGGING) {
            return;
        }
        // For example, a list of 15 items that shows the thumb only when active gets no thumb.
        if (host.getItemCount() < MIN_ITEMS && visibility != FastScrollerVisibility.ALWAYS_VISIBLE) {
            return;
        }
        // Each scroll enters VISIBLE again, which reposts the hide timer, so the thumb stays up
        // while scrolling goes on.
        setState(STATE_VISIBLE);
    }

    /**
     * Removing the pending runnable first keeps at most one hide step queued. A thumb that is
     * always visible gets no timer in VISIBLE and so never fades by itself.
     */
    public void setState(int state) {
        view.removeCallbacks(hideRunnable);
        this.state = state;
        switch (state) {
            case STATE_ENTER:
            case STATE_VISIBLE:
            case STATE_DRAGGING:
                alpha = 255;
                if (state == STATE_VISIBLE && visibility != FastScrollerVisibility.ALWAYS_VISIBLE) {
                    view.postDelayed(hideRunnable, HIDE_DELAY_MS);
                }
                break;
            case STATE_EXIT:
                alpha = 128;
                view.postDelayed(hideRunnable, FADE_MS);
                break;
            case STATE_NONE:
            default:
                alpha = 0;
                break;
        }
        redraw();
    }

    public void redraw() {
        view.invalidate();
    }

    /**
     * The vertical pixel range the thumb moves in, taken from the host and never below 0.
     */
    private int trackHeight() {
        return Math.max(0, host.getScrollBottom() - host.getScrollTop());
    }

    /**
     * For RIGHT, the thumb sits flush with the right edge; with a view width of 1080 and a thumb
     * width of 16, the left edge is 1064.
     */
    private int thumbLeft() {
        return position == FastScrollerPosition.RIGHT ? viewWidth - thumbWidth : 0;
    }

    public void draw(Canvas canvas) {
        // A hidden thumb draws nothing and leaves no label.
        if (state == STATE_NONE) {
            return;
        }
        int left = thumbLeft();
        thumbDrawable.setBounds(left, thumbTop, left + thumbWidth, thumbTop + thumbHeight);
        thumbDrawable.setAlpha(alpha);
        thumbDrawable.draw(canvas);
        // The label appears only while dragging, and only once a non-empty label has been found.
        if (state == STATE_DRAGGING && sectionLabel != null && !sectionLabel.isEmpty()) {
            drawLabel(canvas, sectionLabel);
        }
    }

    /**
     * Draws the section label beside the thumb.
     */
    protected void drawLabel(Canvas canvas, String label) {
        // For RIGHT, the box sits left of the thumb with a gap one thumb wide: 1064 - 128 - 16 =
        // 920. For LEFT, it starts two thumb widths in from the left edge.
        int left = position == FastScrollerPosition.RIGHT ? thumbLeft() - previewSize - thumbWidth : thumbWidth * 2;
        // Centres the box on the thumb, clamped at the top edge only.
        int top = Math.max(0, thumbTop + thumbHeight / 2 - previewSize / 2);
        previewBackground.setBounds(left, top, left + previewSize, top + previewSize);
        previewBackground.draw(canvas);
        // The ascent is negative and the descent positive, so subtracting half their sum puts the
        // text's visual middle at the box's centre.
        float baseline = top + previewSize / 2f - (previewTextPaint.descent() + previewTextPaint.ascent()) / 2f;
        canvas.drawText(label, left + previewSize / 2f, baseline, previewTextPaint);
    }

    /**
     * The target is widened only sideways; vertically it matches the thumb. With left = 1064 and a
     * width of 16, a touch counts if x is between 1032 and 1112.
     */
    private boolean isOnThumb(float x, float y) {
        int left = thumbLeft();
        // The touch target is wider than the thumb drawn.
        int slop = thumbWidth * 2;
        return x >= left - slop && x <= left + thumbWidth + slop && y >= thumbTop && y <= thumbTop + thumbHeight;
    }

    /**
     * This claims only a press that lands on a visible thumb, and enters the drag at once.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state != STATE_NONE && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && isOnThumb(event.getX(), event.getY())) {
            setState(STATE_DRAGGING);
            return true;
        }
        return false;
    }

    /**
     * A press on the thumb starts a drag, moves are handled only while dragging, and lifting the
     * finger or a cancel returns to VISIBLE, which starts the hide timer. While dragging, other
     * actions are consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_NONE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnThumb(event.getX(), event.getY())) {
                    setState(STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_DRAGGING) {
                    return false;
                }
                moveThumbTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_DRAGGING) {
                    return false;
                }
                setState(STATE_VISIBLE);
                return true;
            default:
                return state == STATE_DRAGGING;
        }
    }

    /**
     * Puts the thumb's middle at y, scrolls the host to the item at the same fraction of the list
     * and takes that item's section label.
     */
    private void moveThumbTo(float y) {
        // If the track is no taller than the thumb, the thumb cannot move and nothing scrolls.
        int range = trackHeight() - thumbHeight;
        if (range <= 0) {
            return;
        }
        // Centres the thumb on the finger, clamped to the track.
        thumbTop = Math.max(0, Math.min(range, Math.round(y - thumbHeight / 2f)));
        // For example, with a track of 1000 and a thumb of 96, the range is 904. At y = 500,
        // thumbTop is 452 and the fraction is 0.5, so 200 items give a target of 100. At the
        // bottom, the fraction of 1 gives 200, which is capped to 199.
        float fraction = thumbTop / (float) range;
        int count = host.getItemCount();
        // With an empty list, the thumb still moves but nothing scrolls and the label is
        // unchanged.
        if (count > 0) {
            int target = Math.min(count - 1, (int) (fraction * count));
            host.scrollToPosition(target);
            sectionLabel = labelFor(target);
        }
        redraw();
    }

    /**
     * Returns "" when there is no section indexer, or when the section is out of range or null;
     * draw shows no label for "".
     */
    private String labelFor(int itemPosition) {
        SectionIndexer indexer = host.getSectionIndexer();
        if (indexer == null) {
            return "";
        }
        Object[] sections = indexer.getSections();
        int section = indexer.getSectionForPosition(itemPosition);
        if (sections == null || section < 0 || section >= sections.length || sections[section] == null) {
            return "";
        }
        return sections[section].toString();
    }
}
