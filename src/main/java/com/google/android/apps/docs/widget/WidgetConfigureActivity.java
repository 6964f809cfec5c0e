/*
 * Configuration screen for a newly placed widget. It takes the widget id from the launching intent
 * and shows the account picker. When an account is picked, it stores the account name under
 * "<widgetId>/accountName" in the preferences the widget provider reads, refreshes that widget and
 * returns RESULT_OK with the id. A cancelled pick or a missing id returns result 0. The widget id
 * survives recreation through the saved instance state, and getAccount prefers the picked account.
 */
package com.google.android.apps.docs.widget;

import android.accounts.Account;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ActivityContext;
import unnamed.ApplicationComponentHolder;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.LifecycleFragmentActivity;
import unnamed.TrackerEvent;
import unnamed.TrackerEvents;
import unnamed.WidgetComponent;
import unnamed.WidgetContext;
import unnamed.WidgetUpdater;
import unnamed.HostActivity;
import unnamed.TrackerEventBuilder;

public class WidgetConfigureActivity extends BaseDocActivity implements ComponentHolder, ActivityContext,
        PickAccountDialogFragment.AccountPickListener {
    /**
     * Built once in the static initializer and tracked on every account pick.
     */
    private static TrackerEvent accountSelectedEvent;
    private AccountId accountId;
    /**
     * 0 equals AppWidgetManager.INVALID_APPWIDGET_ID and means no widget id has been received yet.
     */
    private int appWidgetId = 0;
    private WidgetContext widgetContext = new WidgetContext(this);
    private WidgetComponent component;
    @Inject
    public WidgetUpdater widgetUpdater;
    @Inject
    public UiEventTracker eventLogger;

    @Override
    public final void onAccountPickCancelled() {
        // 0 is RESULT_CANCELED, which tells the widget host that configuration did not complete.
        setResult(0);
        finish();
    }

    @Override
    protected final void injectMembers() {
        boolean hasInstance = false;
        // Injection needs the application component holder to be set; without it the activity
        // fails with IllegalStateException.
        if (ApplicationComponentHolder.instance != null) {
            hasInstance = true;
        }
        if (hasInstance) {
            this.component = (WidgetComponent) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
            this.component.inject(this);
            return;
        }
        throw new IllegalStateException();
    }

    static {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 1660;
        accountSelectedEvent = builder.build();
    }

    @Override
    public final void onAccountPicked(Account account) {
        AccountId accountId;
        String name = account.name;
        if (name == null) {
            accountId = null;
        } else {
            accountId = new AccountId(name);
        }
        this.accountId = accountId;
        this.eventLogger.track(accountSelectedEvent);
        int i = this.appWidgetId;
        WidgetContext widgetContext = this.widgetContext;
        AccountId selectedAccountId = this.accountId;
        // An account with a null name stops here with a NullPointerException, before anything is
        // stored or the widget is updated.
        if (selectedAccountId == null) {
            throw new NullPointerException(String.valueOf("null accountId"));
        }
        SharedPreferences.Editor edit = widgetContext.context.getSharedPreferences("com.google.android.apps.docs.widget", 0).edit();
        // For widget id 12 the key is "12/accountName", the same key the provider reads and
        // removes.
        edit.putString(String.valueOf(Integer.toString(i)).concat("/accountName"), selectedAccountId.name);
        edit.apply();
        this.widgetUpdater.updateWidget(AppWidgetManager.getInstance(this), i, this, this.accountId);
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", i);
        // -1 is RESULT_OK, and returning the widget id in "appWidgetId" follows the widget
        // configuration contract.
        setResult(-1, intent);
        finish();
    }

    @Override
    public final AccountId getAccount() {
        // Before an account is picked, this falls back to the base activity's account.
        return this.accountId != null ? this.accountId : super.getAccount();
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiEventTracker.SessionStartListener sessionStartListener = new UiEventTracker.SessionStartListener(this.eventLogger, 82, null, true);
        ((LifecycleFragmentActivity) this).listeners.addListener(sessionStartListener);
        // Runs only on a fresh start; after recreation the id comes from onRestoreInstanceState
        // and the picker is not shown again from here.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The result defaults to cancelled, so leaving without picking reports cancellation to
            // the widget host.
            setResult(0);
            int intExtra = intent.getIntExtra("appWidgetId", 0);
            // A missing or invalid id (0) ends the activity at once with the cancelled result.
            if (intExtra == 0) {
                finish();
                return;
            }
            this.appWidgetId = intExtra;
            PickAccountDialogFragment.show(((HostActivity) this).fragments.host.fragmentManager);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is absent, the id falls back to 0, the value for no widget.
        this.appWidgetId = savedInstanceState.getInt("appWidgetId", 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("appWidgetId", this.appWidgetId);
    }
}
