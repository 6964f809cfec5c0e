/*
 * Bridges navigation path events to a ZeroStateSearchAdapter. Both a refresh and an update tell
 * the adapter's observers that the whole data set changed.
 */
package unnamed;

final class SearchStateListener implements NavigationPathListener
{
    private ZeroStateSearchAdapter adapter;
    
    SearchStateListener(final ZeroStateSearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onPathRefreshed() {
        this.adapter.mObservable.notifyChanged();
    }
    
    @Override
    public final void onPathUpdated() {
        this.adapter.mObservable.notifyChanged();
    }
}
