/*
 * Holds a view together with a map of named values and a list of child transitions. Equality
 * depends only on the view's identity and the contents of the value map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TransitionValues {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
    public final ArrayList<SceneTransition> children = new ArrayList<>();

    @Override
    public final boolean equals(Object obj) {
        // Views are compared by reference, while the value maps are compared by content. The
        // children list plays no part.
        return obj instanceof TransitionValues && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values);
    }

    @Override
    public final int hashCode() {
        // The hash combines the view and the value map, matching what equals compares and leaving
        // out the children.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String result = "TransitionValues@";
        result = result + Integer.toHexString(hashCode()) + ":\n";
        result = result + "    view = " + this.view + "\n";
        result = result + "    values:";
        Iterator<String> iterator = this.values.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each entry is printed on its own indented line after the values header.
            result = result + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return result;
    }
}
