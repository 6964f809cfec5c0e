package unnamed;

import android.os.Build;
import android.view.Window;

public final class SystemUiController {
    private ViewerContext host;
    public final Window window;
    public int flags;
    public final int defaultFlags;
    public boolean suppressed;

    public SystemUiController(ViewerContext viewerContext, Window window) {
        // 1280 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; before
        // Jelly Bean the base is 0.
        int i = 1280;
        this.host = viewerContext;
        this.window = window;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            i = 0;
        }
        this.defaultFlags = i;
        updateFlags();
    }

    public final void applyFlags() {
        if (!this.suppressed) {
            boolean z;
            // Bit 1 is SYSTEM_UI_FLAG_LOW_PROFILE and is always added here, which updateFlags
            // later reads back.
            int i = (this.defaultFlags | this.flags) | 1;
            if ((this.window.getDecorView().getSystemUiVisibility() & 1024) > 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // If the decor currently has LAYOUT_FULLSCREEN (1024), this adds FULLSCREEN (4)
                // and IMMERSIVE (2048).
                i = (i | 4) | 2048;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && this.host.supportsImmersive()) {
                // Flag 2 hides the navigation bar, but only on KitKat or later when the host
                // supports immersive mode.
                i |= 2;
            }
            this.window.getDecorView().setSystemUiVisibility(i);
        }
    }

    public final void updateFlags() {
        boolean z = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !this.host.supportsImmersive()) {
            this.flags = 0;
        } else {
            this.flags = 512;
        }
        // If low profile is already set, the full hidden set is re-applied; otherwise only the
        // base and layout flags are written.
        if ((this.window.getDecorView().getSystemUiVisibility() & 1) > 0) {
            z = true;
        }
        if (z) {
            applyFlags();
        } else if (!this.suppressed) {
            this.window.getDecorView().setSystemUiVisibility(this.defaultFlags | this.flags);
        }
    }
}
