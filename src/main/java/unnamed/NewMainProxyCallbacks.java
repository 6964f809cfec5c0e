/*
 * Reacts to the outcome of adding an account for NewMainProxyActivity. Success marks the
 * activity's intent with "wasTaskRoot" and dispatches the launch again. Error and cancel both post
 * the same toast through EntryHelper's handler and then finish the activity.
 */
package unnamed;

import com.google.android.apps.docs.app.NewMainProxyActivity;

public final class NewMainProxyCallbacks implements SyncAccountTracker.AddAccountCallback {
    private NewMainProxyActivity activity;

    public NewMainProxyCallbacks(NewMainProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // The extra is written before dispatchLaunch, so the dispatch reads it from the same
        // intent.
        this.activity.getIntent().putExtra("wasTaskRoot", true);
        this.activity.dispatchLaunch();
    }

    @Override
    public final void onError() {
        EntryHelper entryHelper = this.activity.handlerProvider.get();
        String message = this.activity.getString(2131886918);
        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(message, 81)));
        this.activity.finish();
    }

    @Override
    public final void onCancel() {
        EntryHelper entryHelper = this.activity.handlerProvider.get();
        String message = this.activity.getString(2131886918);
        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(message, 81)));
        this.activity.finish();
    }
}
