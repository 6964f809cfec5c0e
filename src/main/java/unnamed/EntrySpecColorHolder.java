/*
 * Event object that holds an immutable list of entry-spec/color pairs and the Context they go
 * with, storing exactly the two values its constructor receives.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.foldercolor.EntrySpecColorPair;

public final class EntrySpecColorHolder implements EntryChangeEvent {
    public final ImmutableList<EntrySpecColorPair> entrySpecColorPairs;
    public final Context context;

    public EntrySpecColorHolder(ImmutableList<EntrySpecColorPair> immutableList, Context context2) {
        this.entrySpecColorPairs = immutableList;
        this.context = context2;
    }
}
