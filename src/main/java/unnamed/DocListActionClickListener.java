/*
 * Filter-bar click listener that dismisses the delegate's current action, read at the time of each
 * click.
 */
package unnamed;

import android.view.View;

final class DocListActionClickListener
    implements android.view.View.OnClickListener
{

    DocListActionClickListener(AbstractDocListViewDelegate docListViewDelegate)
    {
        delegate = docListViewDelegate;
    }

    @Override
    public final void onClick(View view)
    {
        delegate.currentAction.onDismiss();
    }

    private AbstractDocListViewDelegate delegate;
}
