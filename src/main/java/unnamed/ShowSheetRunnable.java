package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

/**
 * Marks a sheet as shown once its entrance is over, and lets accessibility services know its
 * content appeared.
 */
public final class ShowSheetRunnable implements Runnable {
    private final SheetFragment sheet;

    public ShowSheetRunnable(SheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        sheet.visible = true;
        View content = sheet.contentView;
        if (content != null) {
            content.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
