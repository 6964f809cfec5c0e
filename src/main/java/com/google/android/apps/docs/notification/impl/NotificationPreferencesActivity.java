/*
 * Shows notification preferences for one account, resolving that account once in onCreate and then
 * building an empty preference screen that the injected NotificationPreferenceController fills.
 * The sources are tried in a fixed order, and each runs only while the earlier ones left the
 * account null. The result is what getAccount returns afterwards. injectMembersCompat sets the
 * injected fields, and activity results and menu selections are passed on to them.
 */
package com.google.android.apps.docs.notification.impl;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActionBarView;
import unnamed.AppInjectorFactory;
import unnamed.ActivityContext;
import unnamed.SubcomponentProvider;
import unnamed.EditorNotificationStyler;
import unnamed.InjectingCompatActivity;
import unnamed.IntentUtils;
import unnamed.LogConfig;
import unnamed.NotificationActivityInjector;
import unnamed.NotificationCompat;
import unnamed.NotificationPreferenceController;
import unnamed.SyncAccountTracker;
import unnamed.UpNavigationCheck;

/**
 * Shows notification settings for an account.
 * The account is taken from the intent extras, then from the intent itself,
 * then from the active notification the intent refers to, and otherwise
 * defaults to the account returned by the account tracker.
 */
public class NotificationPreferencesActivity extends InjectingCompatActivity implements ActivityContext, UpNavigationCheck {

    /**
     * Set in onCreate. It stays null before that, and also afterwards when no source gives a name
     * and the default account's name is null.
     */
    private AccountId accountId;

    @Inject
    public NotificationPreferenceController activityResultHandler;

    @Inject
    public SyncAccountTracker accountLookup;

    @Inject
    public ActionBarView menuHelper;

    /**
     * Always true here. Because it is protected and not final, a subclass can override it so that
     * onCreate logs and finishes before any account is resolved.
     */
    protected boolean isCallerAuthorized() {
        return true;
    }

    @Override
    public final AccountId getAccount() {
        return this.accountId;
    }

    /**
     * Reaches the injector by casting the application to SubcomponentProvider and its subcomponent
     * to AppInjectorFactory, so any other application type fails here with a ClassCastException.
     */
    @Override
    protected void injectMembersCompat() {
        ((NotificationActivityInjector) ((AppInjectorFactory) ((SubcomponentProvider) getApplication()).getSubcomponent()).getDialogHelper(this)).inject(this);
    }

    @Override
    public final boolean isUpNavigable() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        NotificationPreferenceController notificationPreferenceController = this.activityResultHandler;
        // The handler is null if a result arrives before injection. The result is then dropped,
        // and super is not called in either case.
        if (notificationPreferenceController != null) {
            notificationPreferenceController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isCallerAuthorized()) {
            if (6 >= LogConfig.level) {
                Log.e("NotificationPreferencesActivity", "Caller not authorized, terminating activity.");
            }
            finish();
        } else {
            // Holds the result of the notification search. It is written to the field even when
            // nothing matches, which leaves the field null.
            AccountId accountId = null;
            Intent intent = getIntent();
            String stringExtra = intent.getStringExtra("currentAccountId");
            AccountId accountId2 = stringExtra == null ? null : new AccountId(stringExtra);
            this.accountId = accountId2;
            if (this.accountId == null) {
                String accountName = IntentUtils.getAccountName(this, intent);
                AccountId accountId3 = accountName == null ? null : new AccountId(accountName);
                this.accountId = accountId3;
            }
            if (this.accountId == null) {
                Bundle extras = intent.getExtras();
                // getActiveNotifications needs API 23 (M), so older devices skip this step. A
                // missing notification_id extra reads as 0, which then matches only a notification
                // posted with id 0.
                if (extras != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int notificationId = extras.getInt("notification_id");
                    for (StatusBarNotification statusBarNotification : ((NotificationManager) getSystemService("notification")).getActiveNotifications()) {
                        if (statusBarNotification.getId() == notificationId) {
                            String string = NotificationCompat.getExtras(statusBarNotification.getNotification()).getString("currentAccountId");
                            if (string != null) {
                                accountId = new AccountId(string);
                            }
                            // Only the first notification with a matching id is looked at.
                            break;
                        }
                    }
                }
                this.accountId = accountId;
            }
            if (this.accountId == null) {
                try {
                    // Last fallback. With no default account the tracker throws
                    // NoSuchElementException, and the activity shows a long toast and finishes
                    // without building preferences.
                    String name = this.accountLookup.getDefaultAccount().name;
                    this.accountId = name == null ? null : new AccountId(name);
                } catch (NoSuchElementException e) {
                    Toast.makeText(this, 2131887383, 1).show();
                    finish();
                    return;
                }
            }
            PreferenceManager preferenceManager = getPreferenceManager();
            PreferenceScreen createPreferenceScreen = preferenceManager.createPreferenceScreen(this);
            setPreferenceScreen(createPreferenceScreen);
            this.activityResultHandler.populatePreferenceGroup(createPreferenceScreen);
            EditorNotificationStyler.setActionBarColor(getIntent(), this);
            EditorNotificationStyler.setNotificationColor(getIntent(), this.menuHelper, getResources());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar helper sees the item first, and the superclass gets it only when the
        // helper returns false.
        return this.menuHelper.handleMenuItem(menuItem) || super.onOptionsItemSelected(menuItem);
    }
}
