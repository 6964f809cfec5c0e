/*
 * Calls refresh on the helper reached through the provider's owner; ToggleClickListener submits
 * this to the owner's executor.
 */
package unnamed;

final class PreferencesReloadRunnable implements Runnable {
    private CacheDialogProvider owner;

    PreferencesReloadRunnable(CacheDialogProvider provider) {
        owner = provider;
    }

    @Override
    public final void run() {
        owner.owner.helper.refresh();
    }
}
