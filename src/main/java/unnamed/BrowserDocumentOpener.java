package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.doclist.documentopener.AbstractImmediateDocumentOpener;

import javax.inject.Inject;

/**
 * DocumentOpener implementation which opens file in a browser window.
 */
public final class BrowserDocumentOpener extends AbstractImmediateDocumentOpener {

    private Context context;

    @Inject
    BrowserDocumentOpener(Context context) {
        this.context = context;
    }

    @Override
    public final SelectionCallbacks openDocument(
            DocumentOpenTaskFactory.OpenCallback openCallback, LegacyEntry entry) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        // Without a download path the intent has no data URI, and it is still handed to
        // IntentOpenTask.
        if (entry.getDownloadPath() != null) {
            intent.setData(Uri.parse(entry.getDownloadPath()));
        }
        // The entry's name is passed where the intent opener passes the account name.
        return new IntentOpenTask(context, openCallback,
                entry.getFileName(), intent);
    }

}
