/*
 * Declares how the document opener screens get their dependencies. There is one inject method per
 * target type: the activity, its delegate, the error dialog, and the web-view activity. The nested
 * factory hands out an injector for a given activity, and callers then call the matching inject
 * method on each target.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity;

public abstract interface DocumentOpenerInjector
{
    public abstract void injectActivity(DocumentOpenerActivity paramDocumentOpenerActivity);

    public abstract void injectDelegate(DocumentOpenerActivityDelegate paramDocumentOpenerActivityDelegate);

    public abstract void injectErrorDialog(DocumentOpenerErrorDialogFragment paramDocumentOpenerErrorDialogFragment);

    public abstract void injectWebView(WebViewOpenActivity paramWebViewOpenActivity);

    public static abstract interface Factory2
    {
        /**
         * The injector returned depends on the activity passed in, so each screen asks for one
         * with its own host activity.
         */
        public abstract DocumentOpenerInjector createDocumentOpenerInjector(Activity paramActivity);
    }
}
