/*
 * Enqueues a batch of downloads with the platform download manager and reports how many were
 * accepted. onCreate first checks that the system downloads provider package is enabled, and if it
 * is not, it shows a banner and finishes. It then copies the account id, download specs, request
 * count and auth headers from the intent extras into fields. Last, it requests the
 * external-storage write permission with an EnqueueDownloadsDialogListener. When EnqueueTask runs,
 * it reads those fields in the background and builds a plural message for all, none or some
 * accepted; on the main thread it then warns if no downloads viewer exists and posts the message.
 */
package com.google.android.apps.docs.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ComponentHolder;
import unnamed.BaseDocActivity;
import unnamed.PopupController;
import unnamed.DownloadActivityInjector;
import unnamed.DownloadManagerHelper;
import unnamed.DownloadSettingsLauncher;
import unnamed.EnqueueDownloadsDialogListener;
import unnamed.ShowBannerRunnable;
import unnamed.ShowMessageRunnable;
import unnamed.SubcomponentProvider;
import unnamed.MainThreadUtils;
import unnamed.DownloadManagerProvider;
import unnamed.LogConfig;
import unnamed.DataProvider;

public class EnqueueDownloadsActivity extends BaseDocActivity implements ComponentHolder {
    public long accountSqlId;
    @Inject
    public DownloadManagerHelper downloadEnqueuer;
    @Inject
    public DownloadManagerProvider downloadManagerProvider;
    private DownloadActivityInjector component;
    @Inject
    public PopupController errorDisplayer;
    @Inject
    public DataProvider permissionRequester;
    /**
     * These fields are set from the extras in onCreate, and EnqueueTask reads them, so they must
     * be filled before the task executes.
     */
    public Map<String, String> authHeaders;
    public List<DownloadSpec> downloadSpecs;
    /**
     * The total number requested. It can be larger than downloadSpecs.size(), and the task counts
     * failures from the difference.
     */
    public int numRequests;

    /**
     * The background step returns the message to show, or null when no DownloadManager can be
     * obtained; for null, onPostExecute does nothing.
     */
    public final class EnqueueTask extends AsyncTask<Void, Void, String> {
        /** The activity the task runs for. */
        public final EnqueueDownloadsActivity activity = EnqueueDownloadsActivity.this;

        @Override
        protected final String doInBackground(Void... voids) {
            DownloadManager downloadManager = EnqueueDownloadsActivity.this.downloadManagerProvider.getDownloadManager();
            String tag = "EnqueueDownloadsActivity";
            if (downloadManager == null) {
                // 5 is Log.WARN's value, so the warning is logged only when LogConfig.level is at
                // or below it.
                if (5 >= LogConfig.level) {
                    Log.w(tag, "Download Manager was enabled, but could not be accessed");
                }
                return null;
            }
            int size;
            int i = EnqueueDownloadsActivity.this.numRequests;
            // size counts failures. When enqueueDownloads returns true, the failures are the
            // requests with no entry in downloadSpecs; when it returns false, every request counts
            // as failed. For example, numRequests 5 with 3 specs gives 2 failures, which takes the
            // partial branch, logs "2/5 downloads failed" and formats the message with (3, 5).
            if (EnqueueDownloadsActivity.this.downloadEnqueuer.enqueueDownloads(EnqueueDownloadsActivity.this.accountSqlId, EnqueueDownloadsActivity.this.downloadSpecs, EnqueueDownloadsActivity.this.authHeaders)) {
                size = i - EnqueueDownloadsActivity.this.downloadSpecs.size();
            } else {
                size = i;
            }
            Activity activity = EnqueueDownloadsActivity.this;
            boolean shouldLog = true;
            Resources resources = activity.getResources();
            if (size == 0) {
                // The plural form is chosen by the total i, and the message is formatted with i.
                String quantityString = resources.getQuantityString(R.plurals.download_accepted, i);
                Object[] acceptedArgs = new Object[]{Integer.valueOf(i)};
                return String.format(quantityString, acceptedArgs);
            } else if (size == i) {
                // The all-failed message is returned unformatted; failedArgs is used only for the
                // log line.
                String failedMessage = resources.getQuantityString(R.plurals.download_failed, i);
                Object[] failedArgs = new Object[]{Integer.valueOf(i)};
                if (5 >= LogConfig.level) {
                    Log.w(tag, String.format(Locale.US, "%d downloads failed", failedArgs));
                }
                return failedMessage;
            } else {
                String partialMessage = resources.getQuantityString(R.plurals.download_partially_failed, i);
                Object[] failedArgs = new Object[]{Integer.valueOf(size), Integer.valueOf(i)};
                if (5 < LogConfig.level) {
                    shouldLog = false;
                }
                if (shouldLog) {
                    Log.w(tag, String.format(Locale.US, "%d/%d downloads failed", failedArgs));
                }
                Object[] partialArgs = new Object[]{Integer.valueOf(i - size), Integer.valueOf(i)};
                return String.format(partialMessage, partialArgs);
            }
        }

        @Override
        protected final void onPostExecute(String message) {
            if (message != null) {
                Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = EnqueueDownloadsActivity.this;
                if (context == null) {
                    throw new NullPointerException();
                }
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. A null or empty result means no
                // activity can show the downloads list; the long toast is shown, and the outcome
                // message is still posted.
                List queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
                boolean hasDownloadsViewer = false;
                if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                    hasDownloadsViewer = true;
                }
                if (!hasDownloadsViewer) {
                    Toast.makeText(EnqueueDownloadsActivity.this, R.string.cannot_find_download_manager, 1).show();
                }
                // Posted with a 50 ms delay through the shared main-thread handler rather than
                // shown directly.
                MainThreadUtils.mainHandler.postDelayed(new ShowMessageRunnable(this, message), 50);
            }
        }
    }

    public EnqueueDownloadsActivity() {
    }

    @Override
    public final Object getComponent() {
        // The component is built on first use by either getComponent or injectMembers and then
        // reused.
        if (component == null) {
            SubcomponentProvider componentProvider2 = (SubcomponentProvider) getApplication();
            component = ((DownloadActivityInjector.ComponentBuilder) componentProvider2.getSubcomponent()).createComponent(this);
        }
        return component;
    }

    @Override
    protected final void injectMembers() {
        if (component == null) {
            SubcomponentProvider componentProvider2 = (SubcomponentProvider) getApplication();
            component = ((DownloadActivityInjector.ComponentBuilder) componentProvider2.getSubcomponent()).createComponent(this);
        }
        component.injectEnqueueActivity(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            PackageManager packageManager = getPackageManager();
            int applicationEnabledSetting = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
            // Values 2 and 3 are PackageManager.COMPONENT_ENABLED_STATE_DISABLED and
            // COMPONENT_ENABLED_STATE_DISABLED_USER. In either case a banner carrying a
            // DownloadSettingsLauncher is posted 1000 ms later, and the activity finishes without
            // reading the extras.
            if (applicationEnabledSetting == 2 || applicationEnabledSetting == 3) {
                String title = getString(R.string.download_service_is_disabled_title);
                String message = getString(R.string.download_service_is_disabled);
                PopupController popupController = this.errorDisplayer;
                DownloadSettingsLauncher settingsLauncher = new DownloadSettingsLauncher(this);
                MainThreadUtils.mainHandler.postDelayed(new ShowBannerRunnable(popupController, false, title, message, settingsLauncher), 1000);
                finish();
                return;
            }
        } catch (IllegalArgumentException e) {
            if (5 >= LogConfig.level) {
                Log.w("EnqueueDownloadsActivity", "Download manager was not found");
            }
            this.errorDisplayer.setTitle(getString(R.string.error_title_connection));
        }
        Bundle extras = getIntent().getExtras();
        // Absent keys give 0 for the id and the count, and null for the list and the map.
        this.accountSqlId = extras.getLong("com.google.android.apps.docs.download.EXTRA_ACCOUNT_SQL_ID");
        this.downloadSpecs = extras.getParcelableArrayList("com.google.android.apps.docs.download.EXTRA_DOWNLOAD_SPECS");
        this.numRequests = extras.getInt("com.google.android.apps.docs.download.EXTRA_NUM_REQUESTS");
        this.authHeaders = (Map) extras.getSerializable("com.google.android.apps.docs.download.EXTRA_AUTH_HEADER");
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // The activity stays open here, and what happens next is up to the listener given to the
        // permission request.
        this.permissionRequester.requestPermission(permission, new EnqueueDownloadsDialogListener(this));
    }
}
