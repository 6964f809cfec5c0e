/*
 * Applies the result of the asynchronous filter-enabled check from bindActions to the delegate's
 * filter bar and header spacer.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

final class FilterVisibilityCallback
    implements FutureCallback
{
    private NavigationPathElement pathElement;
    private DocListCursorSpec state;
    private AbstractDocListViewDelegate delegate;

    /**
     * The navigation path is captured now, so a result can be dropped if the spec's path field
     * changes before it arrives.
     */
    FilterVisibilityCallback(AbstractDocListViewDelegate delegate, DocListCursorSpec state)
    {
        this.delegate = delegate;
        this.state = state;
        pathElement = state.navigationPath;
    }

    @Override
    public final void onSuccess(Object result)
    {
        // The result must be a Boolean. True shows the bar and adds the spacer as a list header;
        // false sets the bar to GONE.
        boolean isVisible = ((Boolean)result).booleanValue();
        if(state.navigationPath.equals(pathElement))
        {
            delegate.filterView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if(isVisible)
            {
                delegate.listView.addHeaderView(delegate.headerSpacer);
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        if(state.navigationPath.equals(pathElement))
        {
            delegate.filterView.setVisibility(View.GONE);
        }
        if(6 >= LogConfig.level)
        {
            Log.e("AbstractDocListViewDelegate", "Failure getting visibility of filter.", throwable);
        }
    }
}
