/*
 * Contract for creating an open task for an entry; results come back through OpenCallback as
 * either an error or a ready intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;

public interface DocumentOpenTaskFactory {

    public interface OpenCallback {
        void onError(DocumentOpenerError documentOpenerError);

        void onIntentReady(Intent intent);
    }

    ListenableFuture<SelectionCallbacks> createOpenTask(OpenCallback openCallback, LegacyEntry legacyEntry, Bundle bundle);
}
