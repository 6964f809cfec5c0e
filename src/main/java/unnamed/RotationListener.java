/*
 * Pre-draw listener that keeps a floating action button's cached rotation in step with its view.
 * It sets the shadow and rim drawables to the negated angle, invalidating each only when its value
 * changes.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

public final class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    private FloatingActionButtonImpl host;

    public RotationListener(FloatingActionButtonImpl host) {
        this.host = host;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.host;
        float rotation = fab.view.getRotation();
        // Work happens only when the view's rotation has changed since it was last cached.
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // On KitKat only: a rotation of 45 leaves remainder 45 and selects layer type 1,
                // while 180 leaves 0 and selects layer type 0.
                if (fab.rotation % 90.0f != 0.0f) {
                    if (fab.view.getLayerType() != 1) {
                        fab.view.setLayerType(1, null);
                    }
                } else if (fab.view.getLayerType() != 0) {
                    fab.view.setLayerType(0, null);
                }
            }
            if (fab.shadowDrawable != null) {
                ShadowDrawable rotatingDrawable = fab.shadowDrawable;
                float f = -fab.rotation;
                if (rotatingDrawable.rotation != f) {
                    rotatingDrawable.rotation = f;
                    rotatingDrawable.invalidateSelf();
                }
            }
            if (fab.rimDrawable != null) {
                BorderDrawable rotatingIcon = fab.rimDrawable;
                float f2 = -fab.rotation;
                if (f2 != rotatingIcon.rotation) {
                    rotatingIcon.rotation = f2;
                    rotatingIcon.invalidateSelf();
                }
            }
        }
        // Returning true lets the current draw pass proceed.
        return true;
    }
}
