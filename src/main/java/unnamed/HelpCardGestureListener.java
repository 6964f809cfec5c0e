/*
 * Drives swipe-to-dismiss on a help card. onDown clears the card's gesture direction, and the
 * first scroll or fling then locks it to horizontal or vertical. Only horizontal gestures move the
 * card: scrolls translate it with the finger, and flings slide it off or back. Vertical gestures
 * are handed to the enclosing list by marking the frame consumed and letting parents intercept
 * touches.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;
import com.google.android.apps.docs.doclist.helpcard.GestureFrameLayout;

public final class HelpCardGestureListener extends GestureDetector.SimpleOnGestureListener {
    private BaseHelpCard card;

    public HelpCardGestureListener(BaseHelpCard baseHelpCard) {
        this.card = baseHelpCard;
    }

    /**
     * Locks the direction once per gesture; it is horizontal only when |dx| exceeds |dy|, so a tie
     * such as dx=5, dy=5 locks vertical. Returns true when the lock is vertical, after releasing
     * the touch stream to parents.
     */
    private final boolean claimVerticalScroll(float dx, float dy) {
        if (BaseHelpCard.GestureDirection.NONE.equals(this.card.gestureDirection)) {
            BaseHelpCard baseHelpCard = this.card;
            boolean isHorizontal = false;
            if (Math.abs(dx) > Math.abs(dy)) {
                isHorizontal = true;
            }
            baseHelpCard.gestureDirection = isHorizontal ? BaseHelpCard.GestureDirection.HORIZONTAL : BaseHelpCard.GestureDirection.VERTICAL;
        }
        if (!BaseHelpCard.GestureDirection.VERTICAL.equals(this.card.gestureDirection)) {
            return false;
        }
        GestureFrameLayout frameLayout = this.card.frameLayout;
        frameLayout.consumed = true;
        frameLayout.requestDisallowInterceptTouchEvent(false);
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        (new Object[1])[0] = motionEvent;
        // Each new touch starts undecided, so the lock from a previous gesture never carries over.
        this.card.gestureDirection = BaseHelpCard.GestureDirection.NONE;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        Object[] os = {motionEvent, motionEvent2};
        if (claimVerticalScroll(velocityX, velocityY)) {
            return false;
        }
        // A sideways fling slides the card a full width in the fling's direction and dismisses it.
        boolean mostlySideways = Math.abs(velocityX) > Math.abs(velocityY);
        if (mostlySideways) {
            BaseHelpCard baseHelpCard = this.card;
            View view = this.card.view;
            int width = velocityX > 0.0f ? this.card.view.getWidth() : -this.card.view.getWidth();
            baseHelpCard.slideView(view, width, true);
        } else {
            BaseHelpCard baseHelpCard2 = this.card;
            View view2 = this.card.view;
            baseHelpCard2.gestureDirection = BaseHelpCard.GestureDirection.NONE;
            int translationX = (int) view2.getTranslationX();
            int width2 = view2.getWidth();
            boolean dismiss = true;
            // Otherwise the card settles by its offset. With width 400: offset -250 gives 150 <
            // 200, so it slides to -400; offset 250 exceeds 200, so it slides to 400; offset 100
            // returns to 0 without dismissing.
            if (translationX + width2 < width2 / 2) {
                width2 = -width2;
            } else if (translationX <= width2 / 2) {
                width2 = 0;
                dismiss = false;
            }
            baseHelpCard2.slideView(view2, width2, dismiss);
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        Object[] os = {motionEvent, motionEvent2, distanceX, distanceY};
        // Vertical scrolls leave the card where it is, for the list to scroll.
        if (claimVerticalScroll(distanceX, distanceY)) {
            GestureFrameLayout frameLayout = this.card.frameLayout;
            frameLayout.consumed = true;
            frameLayout.requestDisallowInterceptTouchEvent(false);
            return false;
        }
        // distanceX is the previous x minus the current x, so subtracting it makes the card follow
        // the finger.
        this.card.view.setTranslationX(this.card.view.getTranslationX() + (-distanceX));
        return true;
    }
}
