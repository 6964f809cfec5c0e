/*
 * Animator listener that overrides no callbacks, so it ignores every animation event.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

final class AnimatorListenerStub extends AnimatorListenerAdapter {
}
