/*
 * Holder for a Context that is never null; the constructor throws NullPointerException with "null
 * context" when given null.
 */
package unnamed;

import android.content.Context;

public final class WidgetContext {
    public final Context context;

    public WidgetContext(Context context) {
        if (context != null) {
            this.context = context;
            return;
        }
        throw new NullPointerException(String.valueOf("null context"));
    }
}
