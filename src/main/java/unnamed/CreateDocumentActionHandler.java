/*
 * Interface for one create-document action: it supplies a request code, builds an Intent from a
 * context, account and entry, wraps a Runnable into a SheetItem, and reports availability given a
 * PackageInstallChecker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.entry.EntrySpec;

public interface CreateDocumentActionHandler {
    int getRequestCode();

    Intent createIntent(Context context, AccountId accountId, EntrySpec entrySpec);

    SheetItem scheduleTask(Runnable runnable);

    boolean isAvailable(Context context, PackageInstallChecker packageInstallChecker);
}
