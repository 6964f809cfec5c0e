/*
 * Learn-more click handler that opens the help card's URL with a VIEW intent. NEW_TASK is added
 * because the context it holds may not be an activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
    private Context context;
    private BackupHelpCard helpCard;

    OpenUrlClickListener(BackupHelpCard backupHelpCard, Context context2) {
        this.helpCard = backupHelpCard;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.helpCard.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
