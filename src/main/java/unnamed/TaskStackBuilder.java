/*
 * Builds an ordered list of intents for an activity's parent chain from a context. addParentStack
 * walks parent metadata upward, inserting each parent at a fixed index so that ancestors end up
 * root-first after whatever the list held before the call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> a = new ArrayList<>();
    public final Context b;

    public interface a {
        Intent b_();
    }

    static final class b {

        b() {
        }

        b(byte b) {
            this();
        }
    }

    static {
        // The created object is discarded; only the constructor chosen varies with the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            new b((byte) 0);
        } else {
            new b();
        }
    }

    public TaskStackBuilder(Context context2) {
        this.b = context2;
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        // Returns the list's live iterator, so changes made through it or later additions affect
        // the builder's own list.
        return this.a.iterator();
    }

    public final TaskStackBuilder addParentStack(ComponentName componentName) {
        // Every parent is inserted at this starting index, which reverses the walk order. Starting
        // from [X], parent P1 then grandparent P2 give [X, P1] and then [X, P2, P1].
        int size = this.a.size();
        try {
            Intent parentIntent = ActivityParents.getParentIntent(this.b, componentName);
            // The walk ends when a component reports no parent intent.
            while (parentIntent != null) {
                this.a.add(size, parentIntent);
                parentIntent = ActivityParents.getParentIntent(this.b, parentIntent.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }
}
