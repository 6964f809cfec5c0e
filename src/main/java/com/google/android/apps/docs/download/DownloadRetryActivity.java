/*
 * Reads an account id and a list of download entries from the launching intent. When both are
 * usable, it requests the external-storage write permission with a RetryDialogListener that holds
 * the extras, the id and the list. In every other case, and on recreation from saved state, the
 * activity finishes at once. Its component is created lazily from the application-wide holder and
 * shared by getComponent and injection.
 */
package com.google.android.apps.docs.download;

import android.os.Bundle;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.ComponentHolder;
import unnamed.DownloadRefresher;
import unnamed.DownloadRetryActivityInjector;
import unnamed.RetryDialogListener;
import unnamed.ApplicationComponentHolder;
import unnamed.NotificationManagerHolder;
import unnamed.InjectingActivity;
import unnamed.DataProvider;

public class DownloadRetryActivity extends InjectingActivity implements ComponentHolder {
    @Inject
    public DownloadRefresher downloadManager;
    @Inject
    public NotificationManagerHolder tracker;
    @Inject
    public DataProvider permissionRequester;
    private DownloadRetryActivityInjector component;

    public DownloadRetryActivity() {
    }

    @Override
    public final Object getComponent() {
        if (component == null) {
            // The application component holder must be set before this activity asks for its
            // component; otherwise an IllegalStateException is thrown.
            if (ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            }
            component = (DownloadRetryActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        }
        return component;
    }

    @Override
    protected final void injectMembers() {
        if (component == null) {
            if (ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            }
            component = (DownloadRetryActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        }
        component.injectDownloadRetryActivity(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            // The -1 default marks a missing id. Because only positive ids go on, an id of 0 is
            // treated as missing too.
            long accountSqlId = extras.getLong("com.google.android.apps.docs.drive.download.AccountSqlId", -1);
            ArrayList parcelableArrayList = extras.getParcelableArrayList("com.google.android.apps.docs.drive.download.DownloadEntryList");
            if (accountSqlId > 0 && parcelableArrayList != null && !parcelableArrayList.isEmpty()) {
                (new Object[1])[0] = Integer.valueOf(parcelableArrayList.size());
                String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                permissionRequester.requestPermission(permission, new RetryDialogListener(this, extras, accountSqlId, parcelableArrayList));
                // Returning here leaves the activity open for the listener; every other path falls
                // through to finish().
                return;
            }
        }
        finish();
    }
}
