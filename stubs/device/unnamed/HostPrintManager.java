package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's print spooler for Robolectric (which has none): a print job given to the
 * framework's PrintManager is queued, and the spooler asks the app's document adapter for the
 * document as a print service does (start, layout, write all pages to a file, finish); the job
 * then holds the bytes the app wrote.
 */
@Implements(PrintManager.class)
public class HostPrintManager {

  /** A print job the spooler took: its name and, once written, the document's bytes. */
  static final class Job {
    final String name;
    final PrintJobInfo info;
    byte[] document;

    Job(String name, PrintJobInfo info) {
      this.name = name;
      this.info = info;
    }
  }

  /** The print jobs given to the system, oldest first (a test clears them before it runs). */
  static final List<Job> JOBS = new ArrayList<>();

  @RealObject private PrintManager realManager;

  @Implementation
  protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
    PrintJobInfo info = new PrintJobInfo();
    info.setId(new PrintJobId());
    info.setLabel(printJobName);
    info.setAttributes(attributes);
    info.setState(PrintJobInfo.STATE_QUEUED);
    Job job = new Job(printJobName, info);
    JOBS.add(job);
    new Handler(Looper.getMainLooper()).post(() -> spool(job, adapter, attributes));
    return ReflectionHelpers.callConstructor(PrintJob.class,
        ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, realManager));
  }

  @Implementation
  protected PrintJobInfo getPrintJobInfo(PrintJobId printJobId) {
    for (Job job : JOBS) {
      if (job.info.getId().equals(printJobId)) {
        return job.info;
      }
    }
    return null;
  }

  private static void spool(Job job, PrintDocumentAdapter adapter, PrintAttributes attributes) {
    adapter.onStart();
    adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
      @Override
      public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
        write(job, adapter);
      }
    }, new Bundle());
  }

  private static void write(Job job, PrintDocumentAdapter adapter) {
    try {
      File file = File.createTempFile("printjob", ".pdf");
      ParcelFileDescriptor destination = ParcelFileDescriptor.open(file,
          ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
      job.info.setState(PrintJobInfo.STATE_STARTED);
      adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
          new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
              try {
                destination.close();
                job.document = Files.readAllBytes(file.toPath());
              } catch (IOException e) {
                throw new IllegalStateException(e);
              }
              job.info.setState(PrintJobInfo.STATE_COMPLETED);
              new Handler(Looper.getMainLooper()).post(adapter::onFinish);
            }

            @Override
            public void onWriteFailed(CharSequence error) {
              job.info.setState(PrintJobInfo.STATE_FAILED);
              new Handler(Looper.getMainLooper()).post(adapter::onFinish);
            }
          });
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
