package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * {@link SelectionCallbacks} for use with {@link NativeAppDocumentOpener}.
 */
final class NativeAppOpenTask implements SelectionCallbacks {
    private NativeAppDocumentOpener opener;
    private String name;
    private ResourceSpec resourceSpec;
    private LegacyEntry entry;
    private DocumentOpenTaskFactory.OpenCallback openCallback;

    private Intent intent;

    /**
     * @param entry        Entry to be opened in the target application.
     * @param openCallback Callback to be notified on task results.
     * @param opener       Parent {@link NativeAppDocumentOpener}.
     * @param name         name of the document to open.
     * @param resourceSpec identifier of the document to open.
     */
    NativeAppOpenTask(NativeAppDocumentOpener opener,
                      String name, ResourceSpec resourceSpec,
                      LegacyEntry entry, DocumentOpenTaskFactory.OpenCallback openCallback) {
        this.opener = opener;
        this.name = name;
        this.resourceSpec = resourceSpec;
        this.entry = entry;
        this.openCallback = openCallback;
    }

    @Override
    public final void reset() {
        // Authorization runs inside reset(), so each reset asks the resolver again for a URI.
        Uri uri = opener.resolver.authorizeAppUri(
                opener.appName, resourceSpec);
        // A null URI or an interrupt ends the task silently: no intent is built and the callback
        // is not called.
        if ((uri == null) || InterruptUtils.isCurrentInterrupted()) {
            return;
        }
        intent = opener.createIntent(entry, uri);
        openCallback.onIntentReady(intent);
    }

    @Override
    public final void setSelection(ProgressReporter progressListener) {
        // no-op
    }

    @Override
    public final String getTitle() {
        // The opening message is a format string with the document name as its argument.
        String statusMessage =
                opener.context.getString(R.string.doclist_title_opening_json);
        return String.format(statusMessage, name);
    }
}
