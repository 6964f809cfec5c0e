/*
 * Wires a support Toolbar into the host's action bar and slides it up and down with a
 * ValueAnimator. The constructor installs and styles the toolbar, then hooks offsetAnimator to a
 * ToolbarUpdateListener, so each animation frame calls setOffset, which clamps the toolbar's Y.
 * animateTo starts that animator from the current Y toward a target. It skips the start when the
 * toolbar is already there or already heading there. maxY and toolbarHeight set the clamp bounds,
 * so they should be assigned before animating.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build.VERSION;
import android.support.v7.widget.Toolbar;
import android.view.View;

public final class AnimatedToolbarController {
    public final ActionBar delegate;
    public final View contentView;
    public final Toolbar toolbar;
    public int toolbarHeight;
    public int maxY;
    public final OffsetAnimator offsetAnimator = new OffsetAnimator();
    public String title;

    public final class OffsetAnimator extends ValueAnimator {
        /**
         * Target of the animation in flight; animateTo reads it to avoid restarting toward the
         * same position.
         */
        public float value;
    }

    public AnimatedToolbarController(AppCompatHost host, Toolbar toolbar2, View contentView2) {
        host.setSupportActionBar(toolbar2);
        this.toolbar = toolbar2;
        this.contentView = contentView2;
        // The host's delegate is created on first use so getSupportActionBar has a delegate to
        // ask.
        if (host.delegate == null) {
            host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
        }
        this.delegate = host.delegate.getSupportActionBar();
        toolbar2.setTitleTextAppearance(host, R.style.TextAppearance_ViewerActionBar_Title);
        toolbar2.setSubtitleTextAppearance(host, R.style.TextAppearance_ViewerActionBar_Subtitle);
        this.delegate.setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        this.offsetAnimator.addUpdateListener(new ToolbarUpdateListener(this));
        toolbar2.setOnLongClickListener(new TitleToastListener(this, toolbar2));
        // setImportantForAccessibility exists only from API level 16, hence the guard.
        if (VERSION.SDK_INT >= 16) {
            this.toolbar.setImportantForAccessibility(2);
        }
    }

    /**
     * Clamps to the range from -toolbarHeight to maxY; with toolbarHeight 56 and maxY 0, a value
     * of -80 becomes -56 and 10 becomes 0.
     */
    final void setOffset(float value) {
        this.toolbar.setY(Math.min((float) this.maxY, Math.max((float) (-this.toolbarHeight), value)));
    }

    /**
     * A non-null mode hides the toolbar and shows contentView; null shows the toolbar again and
     * hides contentView.
     */
    public final void setActionModeActive(ActionMode actionMode) {
        if (actionMode != null) {
            this.toolbar.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
            return;
        }
        this.toolbar.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
    }

    /**
     * Returns true only when a new animation actually starts; the current Y is truncated to int,
     * so 12.7 counts as 12.
     */
    public final boolean animateTo(int targetPos) {
        int currentPos = (int) this.toolbar.getY();
        if (currentPos == targetPos) {
            return false;
        }
        if (this.offsetAnimator.isRunning() && this.offsetAnimator.value == ((float) targetPos)) {
            return false;
        }
        StringBuilder sb = new StringBuilder(49);
        sb.append("Animating toolbar from ").append(currentPos).append(" to ").append(targetPos);
        OffsetAnimator animator = this.offsetAnimator;
        float targetValue = (float) targetPos;
        animator.value = targetValue;
        animator.setFloatValues(new float[]{(float) currentPos, targetValue});
        animator.start();
        return true;
    }
}
