/*
 * Click listener whose onClick does nothing, so clicks on the view end here.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

public final class SelectionBarClickConsumer
    implements OnClickListener
{
    @Override
    public final void onClick(View view) {}
}
