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
 * then holds the bytes the app wrote. As a device's print dialog does, it lays the document out
 * for the chosen printer (one printer here, {@link #PRINTER_MEDIA_SIZES} and the rest): with a
 * media size, a resolution, minimum margins and a colour mode, the app's requested ones kept
 * where the printer has them.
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

  /** The printer's media sizes, its default first. */
  private static final List<PrintAttributes.MediaSize> PRINTER_MEDIA_SIZES =
      List.of(PrintAttributes.MediaSize.ISO_A4, PrintAttributes.MediaSize.NA_LETTER);
  /** The printer's one resolution. */
  private static final PrintAttributes.Resolution PRINTER_RESOLUTION =
      new PrintAttributes.Resolution("300", "300 dpi", 300, 300);
  /** The printer's minimum margins (a quarter of an inch), in mils. */
  private static final PrintAttributes.Margins PRINTER_MIN_MARGINS =
      new PrintAttributes.Margins(250, 250, 250, 250);
  /** The printer's colour modes; colour is its default. */
  private static final int PRINTER_COLOR_MODES =
      PrintAttributes.COLOR_MODE_COLOR | PrintAttributes.COLOR_MODE_MONOCHROME;

  @RealObject private PrintManager realManager;

  @Implementation
  protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
    PrintJobInfo info = new PrintJobInfo();
    info.setId(new PrintJobId());
    info.setLabel(printJobName);
    PrintAttributes chosen = forPrinter(attributes);
    info.setAttributes(chosen);
    info.setState(PrintJobInfo.STATE_QUEUED);
    Job job = new Job(printJobName, info);
    JOBS.add(job);
    new Handler(Looper.getMainLooper()).post(() -> spool(job, adapter, chosen));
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

  /**
   * The attributes the print dialog lays the document out with, as a device's print dialog sets
   * them for the chosen printer: the requested media size where the printer has it, else the
   * printer's default, in the requested orientation; the requested colour mode where the printer
   * has it, else colour; always the printer's one resolution and its minimum margins.
   */
  private static PrintAttributes forPrinter(PrintAttributes requested) {
    PrintAttributes.MediaSize mediaSize = PRINTER_MEDIA_SIZES.get(0);
    PrintAttributes.MediaSize requestedSize = requested == null ? null : requested.getMediaSize();
    if (requestedSize != null) {
      for (PrintAttributes.MediaSize size : PRINTER_MEDIA_SIZES) {
        if (size.asPortrait().equals(requestedSize.asPortrait())) {
          mediaSize = size;
        }
      }
      mediaSize = requestedSize.isPortrait() ? mediaSize.asPortrait() : mediaSize.asLandscape();
    }
    int colorMode = requested == null ? 0 : requested.getColorMode();
    return new PrintAttributes.Builder()
        .setMediaSize(mediaSize)
        .setResolution(PRINTER_RESOLUTION)
        .setMinMargins(PRINTER_MIN_MARGINS)
        .setColorMode((PRINTER_COLOR_MODES & colorMode) != 0 ? colorMode : PrintAttributes.COLOR_MODE_COLOR)
        .build();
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
