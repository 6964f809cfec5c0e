/*
 * Group item whose title is always one fixed string resource, read through the given context.
 */
package unnamed;

import android.content.Context;

final class DefaultSectionTitle implements GroupItem {
    DefaultSectionTitle() {
    }

    @Override
    public final CharSequence getTitle(Context context) {
        return context.getString(2131887769);
    }
}
