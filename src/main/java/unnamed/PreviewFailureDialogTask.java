/*
 * Reports a failed GDoc-as-PDF preview by showing an error dialog. On reset it loads the title and
 * description strings through the opener's context and builds dialog arguments from the opener's
 * activity host and the open method. It then turns off every recovery option and shows the dialog
 * fragment. The opener's context and activityHost must already be set before reset runs.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.drive.doclist.documentopener.PreviewGDocAsPdfDocumentOpener;

public final class PreviewFailureDialogTask extends BaseStateMachine {
    private DocumentOpenMethod method;
    private PreviewGDocAsPdfDocumentOpener opener;

    public PreviewFailureDialogTask(PreviewGDocAsPdfDocumentOpener opener, Context context, String str, DocumentOpenMethod method) {
        super(context, str);
        this.opener = opener;
        this.method = method;
    }

    @Override
    public final void reset() {
        String title = this.opener.context.getString(R.string.doc_preview_error);
        String description = this.opener.context.getString(R.string.pdf_gdoc_preview_error);
        DocumentOpenerErrorDialogFragment.ErrorArgsBuilder builder = new DocumentOpenerErrorDialogFragment.ErrorArgsBuilder(this.opener.activityHost, this.method, title, description);
        // The retry, browser and local-copy flags are all written as false in the argument bundle
        // before the dialog is shown.
        builder.args.putBoolean("canRetry", false);
        builder.args.putBoolean("canBrowser", false);
        builder.args.putBoolean("canOpenLocalCopy", false);
        DocumentOpenerErrorDialogFragment.show(builder.fragmentManager, builder.args);
    }
}
