/*
 * Selection effect for a single view: apply gets true when the view becomes selected and false
 * when it is not.
 */
package unnamed;

import android.view.View;

public interface ViewEffect
{
    public abstract void apply(View view, boolean selected);
}
