package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.apps.docs.fragment.FullscreenSwitcherFragment;
import com.google.android.apps.docs.preview.DocumentPreviewActivity;

/**
 * Applies the preview's full-screen mode once the window has been laid out: the switcher acts on
 * the pager's view, which only then is in place. It runs once and then stops listening.
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DocumentPreviewActivity activity;

    public PreviewLayoutListener(DocumentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FullscreenSwitcherFragment fragment = activity.fullscreenFragment;
        if (fragment != null) {
            fragment.setFullscreen(fragment.fullscreenMode);
        }
    }
}
