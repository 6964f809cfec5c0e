/*
 * Restarts the preview activity whenever the system's accessibility state changes, so its UI is
 * rebuilt for the new state.
 */
package unnamed;

import android.app.Activity;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.docs.preview.DocumentPreviewActivity;

public final class AccessibilityRecreateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    private DocumentPreviewActivity.AccessibilityHolder owner;

    public AccessibilityRecreateListener(DocumentPreviewActivity.AccessibilityHolder accessibilityHolder) {
        this.owner = accessibilityHolder;
    }

    /**
     * Runs for both enabling and disabling; the flag is ignored and the holder's activity is
     * recreated either way.
     */
    public final void onAccessibilityStateChanged(boolean z) {
        ((Activity) this.owner.activity).recreate();
    }
}
