package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.libraries.docs.view.TopPeekingScrollView;

/**
 * Closes a sheet once it has been dragged or scrolled out of sight, after its scroll has had
 * time to finish.
 */
public final class SheetStateListener implements TopPeekingScrollView.StateListener {
    private final SheetFragment sheet;

    public SheetStateListener(SheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onStateChanged(TopPeekingScrollView.SnapState state) {
        if (state == TopPeekingScrollView.SnapState.GONE && sheet.scrollView != null) {
            sheet.scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sheet.dismissSheet(false);
                }
            }, 500L);
        }
    }
}
