/*
 * Implements the document list view callbacks with no effect. It reports that inline opening is
 * not possible, and every open, navigation, intent, finish and sync callback returns without doing
 * anything. It can stand in wherever these callbacks are required but no reaction is wanted.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import java.util.List;

public final class NoOpOpenCallback
implements DocListController.ViewCallbacks
{
    @Override
    public final boolean canOpenInline() {
        return false;
    }

    @Override
    public final void onDocumentOpenRequested(EntryFields entrySpec, DocumentOpenMethod method) {
    }

    @Override
    public final void onNavigationUpdated() {
    }

    @Override
    public final void startIntent(Intent intent) {
    }

    @Override
    public final void onNavigationPaths(List<NavigationPathItem> paths) {
    }

    @Override
    public final void finishActivity() {
    }

    @Override
    public final void onSyncRequested() {
    }
}
