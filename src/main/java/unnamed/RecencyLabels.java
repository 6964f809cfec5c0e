/*
 * Builds a map from four recency reasons to localized label strings, loading the labels from the
 * Context's resources once, at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.database.data.RecencyReason;

import javax.inject.Inject;

public final class RecencyLabels {
    public final ImmutableMap<RecencyReason, String> reasonLabels;

    @Inject
    RecencyLabels(Context context) {
        // A reason outside these four has no entry, so looking it up returns null.
        this.reasonLabels = new ImmutableMap.Builder<RecencyReason, String>().put(RecencyReason.VIEWED_BY_ME, context.getString(2131887412)).put(RecencyReason.MODIFIED_BY_ME, context.getString(2131887411)).put(RecencyReason.CREATED_BY_ME, context.getString(2131887413)).put(RecencyReason.MODIFIED, context.getString(2131887410)).build();
    }
}
