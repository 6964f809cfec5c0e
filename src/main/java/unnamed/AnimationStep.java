package unnamed;

/**
 * A small step in an animation.
 */
public interface AnimationStep {

    /**
     * Applies this step of the animation.
     *
     * @param t The progress through the animation at which this method was
     *        called.
     */
    void apply(float t);
}
