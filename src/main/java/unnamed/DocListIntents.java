/*
 * Builds the intent that opens the move screen for a set of entries, optionally naming a target
 * entry and a collection to start browsing from.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.MoveEntryActivity;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DocListIntents {
    @Inject
    public DocListIntents() {
    }

    public static Intent createIntent(Context context, ImmutableSet<EntrySpec> accountSet, EntrySpec targetEntrySpec, EntrySpec startCollectionEntrySpec, Boolean canStartCollectionBeTarget) {
        // The move screen, with no target yet; the extras below choose where its picker starts.
        Intent intent = MoveEntryActivity.createIntent(context, accountSet, null, false, false);
        if (targetEntrySpec != null) {
            intent.putExtra("targetEntrySpec", targetEntrySpec);
        }
        // The flag is required only together with a start collection. A null flag here throws,
        // while without a start collection neither extra is set and the flag may be null.
        if (startCollectionEntrySpec != null) {
            intent.putExtra("startCollectionEntrySpec", startCollectionEntrySpec);
            if (canStartCollectionBeTarget == null) {
                throw new NullPointerException();
            }
            intent.putExtra("canStartCollectionBeTarget", canStartCollectionBeTarget.booleanValue());
        }
        return intent;
    }
}
