/*
 * Fans out the fragment's RecyclerView scroll events. Each event is passed, with its arguments
 * unchanged, to every listener in the fragment's registry, in the registry's iteration order. The
 * registry is read afresh on each event, so a listener added later receives the events after it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.detailspanel.DetailListFragment;

import java.util.Iterator;

public final class ForwardingScrollListener extends RecyclerView.OnScrollListener {
    private DetailListFragment fragment;

    public ForwardingScrollListener(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
        RecyclerView.OnScrollListener listener;
        for(Iterator iterator = fragment.callback.scrollListeners.iterator(); iterator.hasNext(); listener.onScrollStateChanged(recyclerview, i))
            listener = (RecyclerView.OnScrollListener)iterator.next();

    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int i, int j) {
        RecyclerView.OnScrollListener listener;
        for(Iterator iterator = fragment.callback.scrollListeners.iterator(); iterator.hasNext(); listener.onScrolled(recyclerview, i, j))
            listener = (RecyclerView.OnScrollListener)iterator.next();

    }
}
