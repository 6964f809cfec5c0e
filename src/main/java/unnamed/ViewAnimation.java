package unnamed;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;

/**
 * A generic view animation.
 */
public interface ViewAnimation {

    /**
     * Starts this animation.
     */
    void start();

    /**
     * Applies this animation to view. This should be called before start.
     */
    void apply(View view);

    /**
     * Returns a list of animators, if available.
     */
    ArrayList<Animator> getAnimators();

    /**
     * Creates view animations.
     */
    abstract class AnimationFactory {
        /**
         * Fixed at 100 by the only constructor; subclasses cannot change it, so create receives
         * only the delays.
         */
        public final long duration;

        public AnimationFactory() {
            duration = 100;
        }

        /**
         * minDelay and strideDelay are passed to the created animation; their use is up to each
         * subclass.
         */
        public abstract ViewAnimation create(long minDelay, long strideDelay);
    }
}
