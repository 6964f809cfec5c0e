/*
 * Finishes a capture activity's scan. It puts the page count and the total image size into the
 * given intent and sets that intent as the RESULT_OK result. It then shuts down the session's
 * image saver, resets and drops every page and cached picture, and finishes the activity. The
 * result is built first because the page list is emptied afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.bionics.scanner.CaptureActivity;
import com.google.bionics.scanner.storage.ScanSession;

/**
 * Finishes the scan.
 */
public final class FinishScanCallback implements Runnable {
  private CaptureActivity activity;
  private Intent intent;

  public FinishScanCallback(CaptureActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void run() {
    CaptureActivity activity = this.activity;
    Intent intent = this.intent;

    // Export the number of pages and calculate the total number of image bytes
    intent.putExtra("com.google.bionics.scanner.extra.NUM_PAGES",
        activity.scanSession.scanState.pages.size());
    long imageBytes = 0L;
    for (ScanPage page : activity.scanSession.scanState.pages) {
      // Each page adds the lengths of whichever of original, rectified and lowRes are non-null;
      // for example, 1000 + 400 with no lowRes gives 1400.
      long pageBytes = 0L;
      if (page.original != null) {
        pageBytes += page.original.length();
      }
      if (page.rectified != null) {
        pageBytes += page.rectified.length();
      }
      if (page.lowRes != null) {
        pageBytes += page.lowRes.length();
      }
      imageBytes += pageBytes;
    }
    intent.putExtra("com.google.bionics.scanner.extra.IMAGE_BYTES", imageBytes);
    activity.setResult(Activity.RESULT_OK, intent);

    // Release the session's pages before finishing.
    ScanSession session = activity.scanSession;
    ScanSession.LOG.i("Cleaning up scan session...");
    // The saver is shut down before the pages are reset and the lists cleared.
    session.imageSaver.shutdown();
    ScanBatch scanState = session.scanState;
    ScanBatch.log.i("Clearing pages and document");
    for (ScanPage page : scanState.pages) {
      page.reset();
    }
    // After this the page list is empty, so a count read later would be 0.
    scanState.pages.clear();
    scanState.cache.pictures.clear();
    System.gc();
    activity.finish();
  }
}
