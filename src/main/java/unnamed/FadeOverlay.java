package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/**
 * Controls a view that will disappear after a timeout. This changes the
 * {@link View#setVisibility(int) visibility} of the given {@link View}.
 * <p>
 * This class can be instantiated with a direct reference to the {@link View}
 * to control, or it can be inflated at runtime and then discovered.
 */
public class FadeOverlay {
    /**
     * The handler for scheduling the hide action.
     */
    public final Handler handler;

    /**
     * The {@link View} controlled by this object.
     */
    public final View overlay;

    /**
     * A {@link Runnable} for scheduling action on the handler, such as a
     * hide.
     */
    public final Runnable hideTask;

    /**
     * The timeout duration for the overlay in milliseconds.
     */
    public int hideDelayMs;

    /**
     * Animates alpha from 1 to 0.
     */
    public final ValueAnimator fadeAnimator;

    /**
     * Inflates and finds the given fade overlay {@link View} starting at the
     * given container {@link ViewGroup} and immediately hides the view. The
     * hide delay of this instance is set to 10 seconds.
     *
     * @param activity the activity for inflating
     * @param container the non-null parent view to which the inflated child will
     *     be attached
     */
    public FadeOverlay(Activity activity, ViewGroup container) {
        // Inflating into the container returns the container itself.
        this(activity.getLayoutInflater().inflate(2130968894, container).findViewById(R.id.scaleOverlay));
        // Set after the chained constructor, replacing its 1000 ms default with 10 seconds.
        hideDelayMs = 10000;
        // The inflated overlay starts hidden until shown.
        overlay.setVisibility(View.GONE);
    }

    /**
     * Controls the visibility of a given {@link View}.
     *
     * @param overlay the non-null {@link View} to be controlled
     */
    public FadeOverlay(View overlay) {
        this.overlay = overlay;
        hideTask = new HideRunnable(this);

        // Default hide delay is one second.
        hideDelayMs = 1000;
        // Created on the constructing thread, so it needs a Looper; hides run on that thread.
        handler = new Handler();

        fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeAnimator.addUpdateListener(new FadeUpdateListener(this));
    }
}
