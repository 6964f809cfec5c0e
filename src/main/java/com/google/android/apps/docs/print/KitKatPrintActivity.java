/*
 * Prints the document named by the launching intent's data URI, picking a path from the intent's
 * MIME type. Printable image types are printed as a bitmap, office documents are handed to the
 * optional conversion launcher, and any other type is loaded by a background PrintDataLoadTask.
 * While the activity runs, a PrintCrashHandler is the process-wide default uncaught exception
 * handler. The handler it replaced is saved in onCreate and put back in onStop.
 */
package com.google.android.apps.docs.print;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal.OnCancelListener;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.google.android.apps.docs.R;

import java.io.FileNotFoundException;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.SubcomponentProvider;
import unnamed.ConversionLauncher;
import unnamed.DocumentPrinter;
import unnamed.FeatureChecker;
import unnamed.FileUtils;
import unnamed.LogConfig;
import unnamed.Optional;
import unnamed.OfficeMimeTypes;
import unnamed.PrintActivityComponent;
import unnamed.PrintCrashHandler;
import unnamed.PrintDataLoadTask;
import unnamed.PrintDocumentHelper;
import unnamed.PrintErrorReporter;
import unnamed.ShowToastRunnable;

/**
 * Activity for printing a specified document on devices running KitKat.
 *
 * Printable images are printed directly, office documents are converted
 * first, and other documents are loaded and shown in the print dialog.
 */
public class KitKatPrintActivity extends BaseDocActivity {

  @Inject
  public Optional<ConversionLauncher> conversionTaskLauncher;
  @Inject
  public FileUtils preferences;
  @Inject
  public UiEventTracker taskRunner;
  @Inject
  public FeatureChecker accountManager;


  /**
   * Default print metadata with a placeholder name, document content type and an unknown page
   * count.
   */
  public final PrintDocumentInfo documentInfo =
      new PrintDocumentInfo.Builder("Unknown document name")
          .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
          .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
          .build();

  public PrintJob printJob;

  /**
   * Only the display name column is queried, so getFileName reads it at index 0.
   */
  private static String[] DISPLAY_NAME_PROJECTION = {
      OpenableColumns.DISPLAY_NAME
  };
  public Thread.UncaughtExceptionHandler previousExceptionHandler;

  /**
   * Interrupts the given AsyncTask when the print framework signals cancellation, since
   * cancel(true) interrupts a running task.
   */
  public static final class PrintCancelListener implements
      OnCancelListener {
    private AsyncTask<Void, Void, Void> task;

    public PrintCancelListener(AsyncTask<Void, Void, Void> task) {
      this.task = task;
    }

    @Override
    public void onCancel() {
      task.cancel(true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    listeners.addListener(new UiEventTracker.SessionStartListener(taskRunner, 72, null, true));

    // Saved before the crash handler is installed so onStop can restore it; without this, onStop
    // would reset the default handler to whatever was read here.
    previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new PrintCrashHandler(this);
    Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    Intent intent = getIntent();
    Uri data = intent.getData();

    String type = intent.getType();
    // The MIME type alone selects the branch, checked in this order: printable image types first,
    // then office types, then everything else.
    if (DocumentPrinter.PRINTABLE_IMAGE_TYPES
        .contains(type)) {
      PrintDocumentHelper pdp = new PrintDocumentHelper(this);
      try {
        PrintDocumentHelper.FinishCallback callback = new PrintDocumentHelper.FinishCallback(this);
        // The URI's display name becomes the print job name; a missing file lands in the catch
        // below.
        pdp.impl.printBitmap(getFileName(data), data, callback);
      } catch (FileNotFoundException e) {
        Toast.makeText(this, R.string.sharing_failed, Toast.LENGTH_SHORT)
            .show();
        finish();
        String val = String.valueOf(data);
        // Logs only when LogConfig.level is at most 6, the value of Log.ERROR; the warning below
        // uses 5, Log.WARN.
        if (6 >= LogConfig.level)
          Log.e("KitKatPrintActivity",
              new StringBuilder(val.length() + 19)
                  .append("Cannot print file: ").append(val).toString());
      }
    } else if (OfficeMimeTypes.isOfficeDocument(intent.getType())) {
      String mimeType = intent.getType();

      // Without a launcher an office document cannot be printed, so the user gets a toast and the
      // activity closes before any conversion starts.
      if (!conversionTaskLauncher.isPresent()) {
        if (5 >= LogConfig.level) Log.w("KitKatPrintActivity",
            String.format(Locale.US, "conversionTaskLauncher absent"));
        runOnUiThread(new ShowToastRunnable(this));
        finish();
        return;
      }

      // The conversion UI gets the Theme_Kix_Pdf style rather than the activity's own theme.
      Context themedContext = new ContextThemeWrapper(this, R.style.Theme_Kix_Pdf);
      conversionTaskLauncher.get().startConversion(
          themedContext, data, mimeType, new PrintErrorReporter(this));
    } else {
      String val = String.valueOf(data);
      new StringBuilder(val.length() + 22)
          .append("Showing print dialog: ").append(val);
      PrintDataLoadTask loadTask = new PrintDataLoadTask(this, data);
      loadTask.execute();
    }
  }

  @Override
  protected final void injectMembers() {
    Application application = getApplication();
    SubcomponentProvider componentProvider = (SubcomponentProvider) application;
    PrintActivityComponent.Builder builder =
        (PrintActivityComponent.Builder) componentProvider.getSubcomponent();

    // Builds the print subcomponent for this activity and fills the @Inject fields above.
    PrintActivityComponent debugActivityInjector = builder.build(this);
    debugActivityInjector.injectKitKat(this);
  }

  /**
   * Throws NullPointerException for a null URI. For content URIs, returns the first row's display
   * name. Otherwise, or when the query gives no row, returns the last path segment, which can be
   * null.
   */
  public String getFileName(Uri uri) {
    if (uri == null) {
      throw new NullPointerException();
    }
    String scheme = uri.getScheme();
    if ("content".equals(scheme)) {
      // Attempt to query the content resolver for the display name
      Cursor cursor = getContentResolver().query(uri, DISPLAY_NAME_PROJECTION, null, null, null);
      try {
        if (cursor != null && cursor.moveToFirst()) {
          return cursor.getString(0);
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }

    return uri.getLastPathSegment();
  }

  @Override
  public void onStop() {
    // Restore the previous default exception handler.
    Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler);
    super.onStop();
  }
}
