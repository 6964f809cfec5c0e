/*
 * Extends the base fast scroller so that section labels are painted in a floating bubble, which is
 * built lazily from the thumb size and fades in and out as the scroller changes state. setState
 * starts the bubble's fade animations on state transitions and clears bubbleShown on entering
 * state 3 or 0. draw sets bubbleShown while the state is 2, and drawLabel lays out and paints the
 * bubble only while bubbleShown is false. Code here reaches the bubble through getBubble, which
 * builds it on first use from the view and position held by the base class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.docs.doclist.fastscroll.FastScroller;

public final class ColoredFastScroller extends FastScroller {
  public Paint paint = new Paint();

  private FastScrollBubble bubble;

  private boolean bubbleShown;

  public ScrollListener listener;

  public ColoredFastScroller(Context context,
      FastScrollHost host,
      View rightAnchor,
      FastScrollerVisibility visibility,
      FastScrollerPosition position,
      FastScrollerLayoutHolder layoutHolder) {
    super(context, host, rightAnchor, visibility, position, layoutHolder);
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setSubpixelText(true);
    paint.setColor(0xde000000);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  public void attach() {
    super.attach();
  }

  @Override
  public void setState(int state) {
    // Read before super.setState so that the comparison below sees the state in effect before this
    // call.
    int oldState = this.state;
    super.setState(state);

    if (state != oldState) {
      // Entering state 3 or 0 clears bubbleShown, so drawLabel paints again on later calls.
      if (state == 3 || state == 0) {
        bubbleShown = false;
      }

      if (state == 3 || oldState == 3) {
        FastScrollBubble bubble = this.getBubble();
        // Only entry into state 3 fades the bubble in, over 500 ms as set in
        // FastScrollBubble.animateVisibility.
        if (state == 3) {
          bubble.animateVisibility(true);
        }
      }

      // Entering state 4 starts a 200 ms fade-out; drawLabel keeps painting with the falling
      // opacity as its alpha.
      if (state == 4) {
          getBubble().animateVisibility(false);
      }
    }

  }

  @Override
  public void draw(Canvas canvas) {
    // From here on drawLabel skips painting until setState enters state 3 or 0.
    if (this.state == 2) {
        this.bubbleShown = true;
    }

    super.draw(canvas);
  }

  @Override
  protected final void drawLabel(Canvas canvas, String label) {
    if (!bubbleShown) {
      FastScrollBubble bubble = this.getBubble();
      String currentLabel = bubble.label;
      int anchorPosition = this.thumbTop;
      // Layout is redone only when the label text changes; TextUtils.equals treats two nulls as
      // equal.
      if (!TextUtils.equals(currentLabel, label)) {
          bubble.label = label;
        bubble.textPaint.setTextSize(bubble.textSize);
        int textWidth = Math.round(bubble.textPaint.measureText(label));
        // Too-wide text is measured once more at smallTextSize, with no further shrinking.
        if (textWidth > bubble.maxTextWidth) {
          bubble.textPaint.setTextSize(bubble.smallTextSize);
          textWidth = Math.round(bubble.textPaint.measureText(label));
        }

        // Centers the text vertically, since (descent + ascent) / 2 is the glyph middle relative
        // to the baseline. Example: halfHeight 20, ascent -14, descent 4 gives 20 - round(-5) =
        // 25.
        bubble.textBaseline = bubble.halfHeight - Math.round((bubble.textPaint.descent() + bubble.textPaint.ascent()) / 2.0F);
        // The bubble is never narrower than its height. Example: textWidth 10, padding 8, height
        // 40 gives width 26 and paddingX -14, so width becomes 40 and textX = 8 + 7 = 15, which
        // centers the text.
        int width = textWidth + 2 * bubble.padding;
        int paddingX = width - bubble.height;
        if (paddingX < 0) {
          width = bubble.height;
          bubble.textX = bubble.padding - paddingX / 2;
        } else {
          bubble.textX = bubble.padding;
        }

        // A right-side bubble keeps the right edge set in its constructor and grows leftward; a
        // left-side one keeps its left edge.
        if (bubble.position == FastScrollerPosition.RIGHT) {
          bubble.bounds.left = bubble.bounds.right - width;
        } else {
          bubble.bounds.right = bubble.bounds.left + width;
        }
      }

      // The top follows thumbTop plus verticalOffset, clamped at 0 so the bubble never starts
      // above the view.
      anchorPosition = Math.max(anchorPosition + bubble.verticalOffset, 0);
      bubble.bounds.top = anchorPosition;
        bubble.bounds.bottom = bubble.bounds.top + bubble.height;
        int alpha = Math.round(255.0F * bubble.opacity);
        // Bounds are relative to the bubble because the canvas is translated to its top-left
        // corner before drawing.
        bubble.background.setBounds(0, 0, bubble.bounds.width(), bubble.bounds.height());
      // A null or empty label paints nothing, though the bounds are still updated.
      if (!TextUtils.isEmpty(bubble.label)) {
          bubble.background.setAlpha(alpha);
        bubble.textPaint.setAlpha(alpha);
        canvas.save();
        canvas.translate(bubble.bounds.left, bubble.bounds.top);
        bubble.background.draw(canvas);
        canvas.drawText(bubble.label, bubble.textX, bubble.textBaseline, bubble.textPaint);
        canvas.restore();
      }
    }

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public void detach() {
    super.detach();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }


  public FastScrollBubble getBubble() {
      if (bubble == null) {
          // Example: thumbWidth 16 gives (16 << 1) + 8 = 40 pixels.
          int horizontalOffset = (thumbWidth << 1) + thumbWidth / 2;

          // thumbHeight is passed as the track height. The bubble is built once, so later changes
          // to thumb size or view width do not move it.
          this.bubble = new FastScrollBubble(thumbHeight, horizontalOffset, this.view, this.position);

      }

      return this.bubble;
  }

  public void clearLabel() {
    this.sectionLabel = "";
      super.redraw();
  }

  public interface ScrollListener {}
}
