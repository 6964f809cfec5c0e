/*
 * Dialog button handler that reopens an entry from its offline copy. It builds open info with a
 * null navigation cue and with the shared and local flags off, then asks the fragment's opener
 * helper to create an intent with the fragment's open method. It marks that intent with
 * openOfflineVersion and starts it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

public final class OfflineOpenClickListener
    implements DialogInterface.OnClickListener
{
    private Activity activity;
    private LegacyEntry entry;
    private DocumentOpenerErrorDialogFragment fragment;

    public OfflineOpenClickListener(DocumentOpenerErrorDialogFragment paramDocumentOpenerErrorDialogFragment, LegacyEntry paramLegacyEntry, Activity paramActivity)
    {
        this.fragment = paramDocumentOpenerErrorDialogFragment;
        this.entry = paramLegacyEntry;
        this.activity = paramActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        DocumentOpenerLauncher localDocumentOpener3 = this.fragment.openerHelper;
        LegacyEntry localLegacyEntry = this.entry;
        DocumentOpenMethod localDocumentOpenMethod = this.fragment.openMethod;
        // The builder is set up before the entry is null-checked, so a null entry still fails
        // before any intent is created.
        AbstractDocumentOpenInfo.Builder localBuilder = new AbstractDocumentOpenInfo.Builder((byte)0);
        localBuilder.key = new NavigationCue(null);
        localBuilder.isSharedFlag = false;
        localBuilder.isLocalFlag = false;
        if (localLegacyEntry == null)
            throw new NullPointerException();
        // build reads the opener helper's preferences, so the open info reflects them at click
        // time.
        Intent localIntent = localDocumentOpener3.intentFactory.createIntent(localLegacyEntry, null, 0, localBuilder.build(localDocumentOpener3.preferences), localDocumentOpenMethod, null);
        localIntent.putExtra("openOfflineVersion", true);
        // Unlike the dismiss and chooser handlers, this one leaves the activity open.
        this.activity.startActivity(localIntent);
    }
}
