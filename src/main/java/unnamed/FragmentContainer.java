/*
 * Abstract host for fragments. Subclasses look up views by id and report whether a view exists,
 * while instantiate by default creates a fragment from its class name with the given arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class FragmentContainer {
    public abstract View onFindViewById(int id);

    public Fragment instantiate(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }

    public abstract boolean onHasView();
}
