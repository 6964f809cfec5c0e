/*
 * Opens a help page when the empty view's link is clicked. It reads the activity, the reporter and
 * the account provider from its owning TeamDriveEmptyViewHolder at click time, so the current
 * account id is used.
 */
package unnamed;

import android.app.Activity;

import android.net.Uri;
import android.view.View;

import java.util.Locale;

public final class EmptyViewLinkClickListener implements View.OnClickListener {

    private TeamDriveEmptyViewHolder owner;
    private String urlTemplate;
    private String accountName;

    public EmptyViewLinkClickListener(TeamDriveEmptyViewHolder teamDriveEmptyViewHolder, String url,
                                      String permission) {
        this.owner = teamDriveEmptyViewHolder;
        this.urlTemplate = url;
        this.accountName = permission;
    }

    @Override
    public final void onClick(View view) {
        final TeamDriveEmptyViewHolder x = owner;
        String url = urlTemplate;
        String teamDrivePermissionsLabel = accountName;
        // The template takes one %s for the default locale's language code, so with a German
        // locale the slot becomes "de"; a template without %s is left as it is.
        String formattedUrl = String.format(url, Locale.getDefault().getLanguage());
        Uri uri = Uri.parse(formattedUrl);
        x.dialogHelper
                .showHelp((Activity) x.activity, x.accountIdProvider.get(), teamDrivePermissionsLabel, uri, null, false);
    }


}
