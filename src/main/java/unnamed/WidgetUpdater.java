/*
 * Renders one app widget for an account and pushes the result to AppWidgetManager. If the account
 * is not found among the enabled accounts, it shows a message layout, and for a named account a
 * tap on the message opens sync settings. Otherwise it builds the main layout, wires each injected
 * WidgetAction to a PendingIntent carrying the account, a referrer and a data Uri, and shows or
 * hides the account name depending on how many accounts are enabled.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import java.util.List;

import javax.inject.Inject;

public final class WidgetUpdater {
    /**
     * Drawn once at class load from the same counter the actions use, as the request code for the
     * sync settings PendingIntent.
     */
    private static int pendingIntentRequestCode;
    private List<WidgetAction> actions;

    static {
        int id = WidgetIdCounter.nextId;
        WidgetIdCounter.nextId = id + 1;
        pendingIntentRequestCode = id;
    }

    @Inject
    WidgetUpdater(List<WidgetAction> list) {
        this.actions = list;
    }

    public final void updateWidget(AppWidgetManager appWidgetManager, int i, Context context, AccountId accountId) {
        Object[] args = new Object[2];
        args[0] = Integer.valueOf(i);
        args[1] = accountId;
        Account[] enabledAccounts = AccountsCentral.getEnabledAccounts(context);
        int length = enabledAccounts.length;
        RemoteViews remoteViews;
        // A negative index means no match: a null accountId gets a generic message with no tap
        // target, and a named one gets a formatted message naming the account.
        if (AccountIntents.indexOf(enabledAccounts, accountId) < 0) {
            remoteViews = new RemoteViews(context.getPackageName(), 2130968637);
            if (accountId == null) {
                remoteViews.setTextViewText(R.id.text, context.getString(2131887819));
            } else {
                remoteViews.setTextViewText(R.id.text, String.format(context.getString(2131887818), new Object[]{accountId.name}));
                remoteViews.setOnClickPendingIntent(R.id.text, PendingIntent.getActivity(context, pendingIntentRequestCode, new Intent("android.settings.SYNC_SETTINGS"), 0));
            }
        } else if (accountId != null) {
            remoteViews = new RemoteViews(context.getPackageName(), 2130968636);
            for (WidgetAction widgetAction : this.actions) {
                if (context == null) {
                    throw new NullPointerException(String.valueOf((Object) widgetAction));
                } else if (accountId != null) {
                    Intent createIntent = widgetAction.createIntent(context, accountId);
                    if (accountId == null) {
                        throw new NullPointerException(Preconditions.format("null accountId for %s", new Object[]{createIntent}));
                    }
                    // An accountName extra already set by the action is kept; otherwise the
                    // widget's account name is added.
                    if (!createIntent.hasExtra("accountName")) {
                        createIntent.putExtra("accountName", accountId.name);
                    }
                    createIntent.putExtra("referrer.string", "/widget");
                    createIntent.putExtra("referrer.code", 96);
                    // The data Uri is the accounts content Uri with the account name appended as a
                    // path segment; for example the name "work" gives that Uri plus "/work".
                    createIntent.setData(DocListProvider.ContentUri.ACCOUNTS.getUri().buildUpon().appendPath(accountId.name).build());
                    createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Each action's own requestCode keeps its PendingIntent separate from the
                    // others, since PendingIntents whose intents differ only in extras are
                    // otherwise matched as one.
                    PendingIntent activity = PendingIntent.getActivity(context, widgetAction.requestCode, createIntent, 134217728);
                    // A disabled action still builds its intent, but its view's visibility is
                    // changed instead of getting a click target.
                    if (widgetAction.isEnabled(context)) {
                        remoteViews.setOnClickPendingIntent(widgetAction.viewId, activity);
                    } else {
                        remoteViews.setViewVisibility(widgetAction.viewId, 8);
                    }
                } else {
                    throw new NullPointerException(String.valueOf((Object) widgetAction));
                }
            }
            // With more than one enabled account the current name is shown and the spinner and
            // account layout swap visibility; with one or none the name is cleared and the two
            // visibilities flip the other way.
            if (length > 1) {
                remoteViews.setTextViewText(R.id.current_account, accountId != null ? accountId.name : null);
                remoteViews.setViewVisibility(R.id.no_account_spinner, 8);
                remoteViews.setViewVisibility(R.id.current_account_layout, 0);
            } else {
                remoteViews.setTextViewText(R.id.current_account, "");
                remoteViews.setViewVisibility(R.id.no_account_spinner, 0);
                remoteViews.setViewVisibility(R.id.current_account_layout, 8);
            }
        } else {
            // Reached when indexOf found a match for a null accountId.
            throw new AssertionError("null accountId");
        }
        appWidgetManager.updateAppWidget(i, remoteViews);
    }
}
