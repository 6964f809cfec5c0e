/*
 * Event-bus subscriber that keeps the activity's theme in step with theme change notifications.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

public final class ThemeChangeListener {
    private DocListActivity activity;

    public ThemeChangeListener(DocListActivity docListActivity) {
        this.activity = docListActivity;
    }

    @Subscribe
    public final void onThemeChangeNotification(ThemePair themePair) {
        // Only the pair's second value counts. The theme is reapplied only when it differs, so
        // repeated notifications with the same theme cost nothing.
        if (this.activity.currentTheme != themePair.second) {
            this.activity.currentTheme = themePair.second;
            this.activity.applyTheme();
        }
    }
}
