/*
 * Combines several ViewAnimation instances into one. apply hands the view to every member, and
 * getAnimators gathers all their animators into one list. start plays that list together in a new
 * AnimatorSet. Members must have had views applied before start, because their animators are read
 * at that moment.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Default implementation for a collection of animations.
 */
public final class AnimationGroup implements ViewAnimation {
    private ImmutableSet<ViewAnimation> animations;

    public AnimationGroup(ImmutableSet<ViewAnimation> animations) {
        this.animations = animations;
    }

    @Override
    public void start() {
        AnimatorSet playTogether = new AnimatorSet();
        // Each member's animators keep their own start delays, so staggering within a member is
        // preserved while all members begin at once.
        playTogether.playTogether(getAnimators());
        playTogether.start();
    }

    @Override
    public void apply(View view) {
        for (ViewAnimation animation : animations) {
            animation.apply(view);
        }
    }

    @Override
    public ArrayList<Animator> getAnimators() {
        ArrayList<Animator> result = new ArrayList<>();
        for (ViewAnimation animation : animations) {
            result.addAll(animation.getAnimators());
        }
        return result;
    }
}
