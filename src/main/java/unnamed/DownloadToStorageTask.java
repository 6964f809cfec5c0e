/*
 * Background task that copies the content at a Uri into the public Downloads folder under a name
 * not yet taken, then registers the file with DownloadManager. Results are reported as toasts
 * posted through the handler, because the copy runs off the main thread. Once the copy returns,
 * onPostExecute finishes the activity.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.apps.docs.download.DownloadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * A background task for downloading files to the downloads folder.
 */
public final class DownloadToStorageTask extends AsyncTask<Void, Void, Void> {
    private Handler handler;
    private Context context;
    private String fileName;
    private Uri uri;
    private DownloadActivity activity;
    private Intent intent;

    public DownloadToStorageTask(DownloadActivity activity, Handler handler, Context context, String fileName,
            Uri uri, Intent intent) {
        this.activity = activity;
        this.handler = handler;
        this.context = context;
        this.fileName = fileName;
        this.uri = uri;
        this.intent = intent;
    }

    private final Void downloadFile() {
      // Without write permission nothing is copied and only a toast is posted.
      if (!this.activity.permissionRequester.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
        this.handler.post(new ToastRunnable(this.context, 2131886680));
      } else {
        File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fileName = this.fileName;
        if (downloadsFolder == null) {
          throw new NullPointerException();
        }
        if (TextUtils.isEmpty(fileName)) {
          throw new IllegalArgumentException();
        }
        // Split the name so that a counter can be put between the base name and the extension.
        String extension = FileExtensionUtil.getFileExtension(fileName);
        String baseName = fileName.substring(0, fileName.length() - extension.length());
        String suffix;
        // A base name ending in a dot means the extension came back without it, so the dot moves
        // into the suffix; for "report.pdf" with extension "pdf" the base is "report" and the
        // suffix ".pdf".
        if (baseName.endsWith(".")) {
          baseName = baseName.substring(0, baseName.length() - 1);
          suffix = "." + extension;
        } else {
          suffix = extension;
        }
        File file = new File(downloadsFolder, fileName);
        int index = 1;
        // Counts up from 1 until a free name is found: if "report.pdf" and "report (1).pdf" exist,
        // the file becomes "report (2).pdf".
        while (file.exists()) {
          file = new File(downloadsFolder,
              String.format(Locale.US, "%s (%d)%s", baseName, Integer.valueOf(index), suffix));
          index++;
        }
        try {
          // The folder is created only after the name search, which finds the plain name free when
          // the folder is missing.
          if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs();
          }
          InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
          FileOutputStream outputStream;
          try {
            outputStream = new FileOutputStream(file);
          } catch (IOException e) {
            if (inputStream != null) {
              inputStream.close();
            }
            throw e;
          }
          FileUtils.copyStream(inputStream, outputStream, true);
          DownloadManager downloadManager = this.activity.downloadManagerProvider.getDownloadManager();
          // With no DownloadManager the file is still saved but not registered, and a different
          // toast is posted.
          if (downloadManager != null) {
            downloadManager.addCompletedDownload(file.getName(), this.context.getString(2131886706),
                true, this.intent.getType(), file.getPath(), file.length(), true);
            this.handler.post(new ToastRunnable(this.context, 2131886678));
          } else {
            this.handler.post(new ToastRunnable(this.context, 2131886679));
          }
        } catch (IOException e) {
          this.handler.post(new ToastRunnable(this.context, 2131886680));
        }
      }
      return null;
    }

    protected final Void doInBackground(Void... args) {
      return downloadFile();
    }

    @Override
    protected final void onPostExecute(Void result) {
      this.activity.finish();
    }
}
