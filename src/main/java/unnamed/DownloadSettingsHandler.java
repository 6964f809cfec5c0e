/*
 * Supplies the enable-downloads prompt text and a settings button label; its action opens the
 * system application-details settings for the download provider.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

final class DownloadSettingsHandler implements TextProvider {

    private ViewerDownloadHelper helper;

    DownloadSettingsHandler(ViewerDownloadHelper downloadManagerHelper) {
        this.helper = downloadManagerHelper;
    }

    @Override
    public String getTitle(ViewerContext contextHolder) {
        return contextHolder.context.getString(R.string.idd_enable_downloads);
    }

    @Override
    public String getActionLabel(ViewerContext contextHolder) {
        return contextHolder.context.getString(R.string.btn_settings);
    }

    @Override
    public boolean isDismissable() {
        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        settingsIntent.setData(Uri.parse("package:com.android.providers.downloads"));
        // If that screen cannot be launched, the data is cleared and the generic settings intent
        // is tried; the result is whether either launch succeeded.
        if (ActivityLauncher.launch(this.helper.activity, "DownloadManagerHelper", settingsIntent)) {
            return true;
        }
        settingsIntent.setData(null);
        return ActivityLauncher.launch(this.helper.activity, "DownloadManagerHelper", settingsIntent);
    }
}
