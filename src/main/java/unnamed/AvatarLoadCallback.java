/*
 * Future callback that starts the adapter's refreshListener when an avatar photo loads and ignores
 * failed loads.
 */
package unnamed;

final class AvatarLoadCallback implements FutureCallback {
    private ActivityEntryAdapter adapter;

    AvatarLoadCallback(ActivityEntryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(Object result) {
        adapter.refreshListener.start();
    }

    @Override
    public final void onFailure(Throwable t) {
    }
}
