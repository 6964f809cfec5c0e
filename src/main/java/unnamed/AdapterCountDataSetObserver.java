package unnamed;

import android.database.DataSetObserver;

import com.google.android.apps.docs.doclist.empty.AdapterCountObserver;

/**
 * Recomputes an AdapterCountObserver's state whenever its adapter's data changes or is
 * invalidated.
 */
public final class AdapterCountDataSetObserver extends DataSetObserver {
    private final AdapterCountObserver observer;

    public AdapterCountDataSetObserver(AdapterCountObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged() {
        observer.updateState();
    }

    @Override
    public final void onInvalidated() {
        observer.updateState();
    }
}
