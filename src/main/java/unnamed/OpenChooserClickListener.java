/*
 * Dialog button handler that offers every app able to view the stored Uri through the system
 * chooser, then closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenChooserClickListener
    implements DialogInterface.OnClickListener
{
    private Activity activity;
    private Uri uri;

    public OpenChooserClickListener(Uri paramUri, Activity paramActivity)
    {
        this.uri = paramUri;
        this.activity = paramActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // createChooser always shows the picker, even when a default handler exists. The null
        // title keeps the system heading.
        Intent localIntent = Intent.createChooser(new Intent("android.intent.action.VIEW", this.uri), null);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
