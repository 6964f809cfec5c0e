/*
 * Runnable that announces a fixed message for accessibility on a given view, using the overlay's
 * context; it stores all three values at construction, so it can be posted now and run later.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class SelectionAnnounceTask
    implements Runnable
{
    private View view;
    private String message;
    private SelectionOverlayLayout overlayLayout;

    public SelectionAnnounceTask(SelectionOverlayLayout overlayLayout,
        View view, String message)
    {
        this.overlayLayout = overlayLayout;
        this.view = view;
        this.message = message;
    }

    @Override
    public final void run()
    {
        AccessibilityUtils.announceText(this.overlayLayout.getContext(),
            this.view, this.message);
    }
}
