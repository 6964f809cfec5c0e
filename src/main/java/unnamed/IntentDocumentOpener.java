/*
 * Turns an entry into an open task by trying three routes in order. Outside edit mode it first
 * tries an IntentFactory intent built from the entry's spec and kind. If that route is skipped or
 * gives null, it tries a PromoLauncher launch intent built from the MIME type and spec. If that is
 * also null, it falls back to the ForcePreventOpener result. Each result is returned in an
 * already-completed future.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.documentopener.ForcePreventOpener;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class IntentDocumentOpener implements DocumentOpenTaskFactory {

    private Context context;
    private PromoLauncher intentBuilder;
    private ForcePreventOpener forcePreventOpener;

    @Inject
    IntentDocumentOpener(Context context, PromoLauncher intentBuilder, ForcePreventOpener forcePreventOpener) {
        if (context == null) {
            throw new NullPointerException();
        }
        this.context = context;
        if (intentBuilder == null) {
            throw new NullPointerException();
        }
        this.intentBuilder = intentBuilder;
        if (forcePreventOpener == null) {
            throw new NullPointerException();
        }
        this.forcePreventOpener = forcePreventOpener;
    }

    @Override
    public final ListenableFuture<SelectionCallbacks> createOpenTask(
            DocumentOpenTaskFactory.OpenCallback openCallback, LegacyEntry entry, Bundle arguments) {

        // getBoolean returns false when the key is missing, so a bundle without "editMode" tries
        // the IntentFactory route first.
        if (!arguments.getBoolean("editMode")) {
            final Intent intent = IntentFactory.createIntent(context, entry.getEntrySpec(),
                    entry.getKind(), null);
            // A null intent does not fail here; control falls through to the launch-intent route.
            if (intent != null) {
                AccountId accountId = entry.getEntryAccountId();
                return Futures.immediateFuture(new IntentOpenTask(context,
                        openCallback, accountId
                        .name, intent));
            }
        }
        String mimeType = entry.getMimeType();
        EntrySpec entrySpec = entry.getEntrySpec();
        Intent intent = intentBuilder.createLaunchIntent(mimeType, entrySpec);
        if (intent != null) {
            final Intent intent2 = intent;
            // Only this route adds the close-button text extra; an intent from the IntentFactory
            // route is used exactly as built.
            intent2.putExtra("closeButtonText", context
                    .getString(R.string.docs_department_text));
            AccountId accountId = entry.getEntryAccountId();
            return Futures.immediateFuture(new IntentOpenTask(context,
                    openCallback, accountId
                    .name, intent2));
        } else {
            return Futures.immediateFuture(forcePreventOpener
                    .openDocument(openCallback, entry));
        }
    }

}
