/*
 * Starts a DownloadToStorageTask for the URI in the launching intent, passing it this activity, a
 * new Handler, the application context, a display file name worked out from the URI, the URI and
 * the intent. Dependencies come from a component built with the application's subcomponent
 * builder, and the component is kept so getComponent can return it. If the activity is being
 * recreated from saved state, or the intent has no URI, it finishes without starting the task.
 */
package com.google.android.apps.docs.download;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.R;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.DownloadActivityInjector;
import unnamed.DownloadManagerProvider;
import unnamed.DownloadToStorageTask;
import unnamed.DataProvider;
import unnamed.LogConfig;

public class DownloadActivity extends BaseDocActivity implements ComponentHolder {
    @Inject
    public UiEventTracker metricsTracker;
    @Inject
    public DownloadManagerProvider downloadManagerProvider;
    @Inject
    public DataProvider permissionRequester;
    private DownloadActivityInjector component;

    public DownloadActivity() {
    }

    /**
     * Returns the last path segment for a file URI, the _display_name column of the first row for
     * a content URI, and nothing for any other scheme. A null or empty name, a null cursor, an
     * empty cursor or a runtime error while reading the cursor all fall back to "file". For
     * example, a content URI whose query returns no rows gives "file".
     */
    private static String getFileName(Context context, Uri uri) {
        // get a filename from the uri
        String scheme = uri.getScheme();
        String fileName;
        if ("file".equals(scheme)) {
            fileName = uri.getLastPathSegment();
        } else if ("content".equals(scheme)) {
            fileName = null;
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_display_name");
                        fileName = cursor.getString(columnIndex);
                    }
                } catch (RuntimeException e) {
                    if (6 >= LogConfig.level) {
                        Log.e("DownloadActivity", "Exception querying cursor", e);
                    }
                    fileName = "file";
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } else {
            fileName = null;
        }
        if (fileName == null || fileName.equals("")) {
            fileName = "file";
        }
        return fileName;
    }

    @Override
    public final Object getComponent() {
        return component;
    }

    @Override
    protected final void injectMembers() {
        SubcomponentProvider componentProvider2 = (SubcomponentProvider) getApplication();
        // The component is stored before injection runs, so getComponent returns null until
        // injectMembers has been called.
        component = ((DownloadActivityInjector.ComponentBuilder) componentProvider2.getSubcomponent()).createComponent(this);
        component.injectDownloadActivity(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UiEventTracker.SessionStartListener sessionStartListener = new UiEventTracker.SessionStartListener(metricsTracker, 12, null, true);
        // The listener is added before the saved-state check, so it is registered even when the
        // activity finishes at once.
        listeners.addListener(sessionStartListener);
        // A non-null bundle means the activity is being recreated, so it finishes instead of
        // starting the task a second time.
        if (bundle != null) {
            finish();
            return;
        }
        Context applicationContext = getApplicationContext();
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data == null) {
            String tag = "DownloadActivity";
            if (6 >= LogConfig.level) {
                Log.e(tag, String.format(Locale.US, "Intent without URI: %s", new Object[]{intent}));
            }
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(applicationContext, R.string.download_error_startup, 1).show();
            // The activity is finished here, so it does not stay open after the error toast.
            finish();
            return;
        }
        String path = data.getPath();
        // The file name is looked up here on the calling thread, before the task runs, so a
        // content URI is queried during onCreate.
        new DownloadToStorageTask(this, new Handler(), applicationContext, DownloadActivity.getFileName(applicationContext, data), data, intent).execute(new Void[0]);
    }
}
