/*
 * Moves a ring drawable on to its next color cycle: it resets progress, sets the start delays of
 * both animators, turns the rotation and picks the next pair of colors to fade between.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ColorCycleRunnable implements Runnable {
    private RingDrawable owner;

    ColorCycleRunnable(RingDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RingDrawable ring = owner;
        ring.colorAnimator.setStartDelay(999);
        ring.sweepAnimator.setStartDelay(666);
        ring.progress = 0.0f;
        // Rotation advances 216 degrees per cycle and wraps at 360, so 288 becomes 144.
        ring.rotation = (((float) 216) + ring.rotation) % 360.0f;
        ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
        ring.color = ring.colors[ring.colorIndex];
        ring.colorAnimator.setIntValues(new int[]{
                ring.colors[ring.colorIndex],
                ring.colors[(ring.colorIndex + 1) % ring.colors.length]});
    }
}
