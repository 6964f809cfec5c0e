/*
 * Shows the account info banner on the activity's first start and then unregisters itself from the
 * lifecycle host, so it runs only once. If no account is bound to the banner, it logs a warning.
 * Otherwise the banner's callback is served one of three ways, depending on the auth client's
 * connection state. If the launch intent asks for an external-shortcut search, it also records a
 * tracking event and opens search.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Locale;

public final class AccountBannerStartListener implements LifecycleListener.StartListener {
    private DocListActivity activity;

    public AccountBannerStartListener(DocListActivity docListActivity) {
        this.activity = docListActivity;
    }

    @Override
    public final void onStart() {
        DocListActivity docListActivity = this.activity;
        BannerViewHolder bannerViewHolder = docListActivity.accountInfoBanner;
        LayoutInflater layoutInflater = ((Activity) docListActivity).getLayoutInflater();
        AnchoredPopupController.PopupToken popupToken = AnchoredPopupController.TOKEN;
        // With no bound account there is no name to look up, so the banner is skipped and only a
        // warning is logged.
        if (bannerViewHolder.boundAccount == null) {
            Object[] objArr = new Object[0];
            // The warning is written only when LogConfig.level is 5 or lower.
            if (5 >= LogConfig.level) {
                Log.w("AccountInfoBanner", String.format(Locale.US, "No account bound. Unable to show account info.", objArr));
            }
        } else {
            String accountName = bannerViewHolder.accountSource.getAccount().name;
            AuthClientHolder authClientHolder = bannerViewHolder.authClientHolder;
            AuthClientHolder.AccountInfoBanner callback = new AuthClientHolder.AccountInfoBanner(bannerViewHolder, accountName, layoutInflater, popupToken);
            // A connected client lets the bitmap load be queued on the executor right away. A
            // connecting client defers the same work to a connection callback. Any other state
            // shows the banner without client data instead of waiting.
            if (authClientHolder.client.isConnected()) {
                authClientHolder.executor.submit(new BitmapLoadTask(authClientHolder, accountName, callback));
            } else if (authClientHolder.client.isConnecting()) {
                authClientHolder.client.registerConnectionCallbacks(new ConnectionCallback(authClientHolder, accountName, callback));
            } else {
                callback.showWithoutClient();
            }
        }
        ((LifecycleHost) this.activity).removeListener(this);
        Intent intent = ((Activity) this.activity).getIntent();
        // A null intent or a missing extra counts as false. When true, the event is tracked before
        // search starts, and search opens with an empty query.
        if (intent != null && intent.getBooleanExtra("appLaunchExternalShortcutSearch", false)) {
            UiEventTracker activityTracker2 = this.activity.activityTracker;
            TrackerEvent trackerEvent = DocListActivity.searchTrackerEvent;
            activityTracker2.tracker.trackEventWithParams(new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), trackerEvent);
            this.activity.searchController.startSearch("");
        }
    }
}
