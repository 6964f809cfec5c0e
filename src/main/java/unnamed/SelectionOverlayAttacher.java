/*
 * When run, finds the doclist root view in the overlay's activity window and connects the injected
 * controller to it: the controller's view is set to that root, and the root is tagged with the
 * controller's visibility helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class SelectionOverlayAttacher
    implements Runnable
{
    private SelectionOverlayLayout overlayLayout;

    public SelectionOverlayAttacher(SelectionOverlayLayout overlayLayout)
    {
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final void run()
    {
        SelectionOverlayLayout overlayLayout = this.overlayLayout;
        final FolderDropController presenter = overlayLayout.injectedController;
        // The overlay's context must be an Activity, and the window must contain
        // R.id.doclist_root, for the steps below to work.
        Activity activity = (Activity) overlayLayout.getContext();
        View decorView = activity.getWindow().getDecorView();
        View findViewById = decorView.findViewById(R.id.doclist_root);
        presenter.view = findViewById;
        findViewById.setTag(OverlayDragHelper.DRAG_LISTENER_TAG, presenter.visibilityHelper);
    }
}
