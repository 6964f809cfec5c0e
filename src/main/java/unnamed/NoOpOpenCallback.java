package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import java.util.List;

/**
 * Callback that turns navigation off and ignores every navigation event.
 */
public final class NoOpOpenCallback
implements NavigationView2.ViewCallbacks
{
    @Override
    public final boolean isNavigationEnabled() {
        // Always false, so callers treat navigation as turned off.
        return false;
    }

    @Override
    public final void onEntryOpened(EntryFields entrySpec, DocumentOpenMethod method) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onIntent(Intent intent) {
    }

    @Override
    public final void onPathChanged(List<NavigationPath> paths) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onShow() {
    }
}
