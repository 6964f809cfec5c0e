/*
 * Base for one clickable widget view: subclasses build the Intent for an account, and the
 * constructor takes the next request code from the shared WidgetIdCounter and increments it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class WidgetAction {
    public final int viewId;
    public final int requestCode;

    public WidgetAction(int viewId) {
        int id = WidgetIdCounter.nextId;
        WidgetIdCounter.nextId = id + 1;
        this.requestCode = id;
        this.viewId = viewId;
    }

    public abstract Intent createIntent(Context context, AccountId accountId);

    public boolean isEnabled(Context context) {
        return true;
    }
}
