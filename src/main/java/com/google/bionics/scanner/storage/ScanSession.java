package com.google.bionics.scanner.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.rectifier.ImageData;
import com.google.bionics.scanner.rectifier.ImageEnhancement;
import com.google.bionics.scanner.rectifier.QuadDetector;
import com.google.bionics.scanner.rectifier.Quadrilateral;
import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.Picture;
import com.google.bionics.scanner.unveil.util.PictureFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import unnamed.MainThreadUtils;
import unnamed.BatchRectifier;
import unnamed.ScanBatch;
import unnamed.ScanPage;
import unnamed.ScanFileStore;
import unnamed.CacheLoadAction;
import unnamed.StorageStatusAction;

/**
 * The model/state for one session.
 */
public final class ScanSession {

  /**
   * Shared logger for the session and its tasks.
   */
  public static final Logger LOG = new Logger("ScanSession", null);

  /** The list of saved pages. */
  public final ScanBatch scanState = new ScanBatch();
  /**
   * Owns the cache directory where originals, rectified previews and PDFs are written.
   */
  public final ScanFileStore fileStore;
  public final BatchRectifier imageSaver;
  public final long activityIdent;

  /**
   * Private constructor - instance is created from
   * {@link #getInstance(Context, SharedPreferences, long)}.
   *
   * @param context the context used for resources and storage
   * @param prefs the shared preferences for the system activity that is initializing
   *     this ScanSession
   * @param activityIdent the unique identifier for the activity that is initializing
   *     this ScanSession
   */
  private ScanSession(Context context, SharedPreferences prefs, long activityIdent) {
    // Building a session clears the external cache and old files, so calling getInstance with a
    // new id removes files from earlier sessions.
    this.activityIdent = activityIdent;
    this.fileStore = new ScanFileStore(context);

    // Clear the external cache and old files.
    ScanFileStore.clearExternalCache();
    fileStore.clearOldFiles();

    // Set up the low-resolution rectifying thread.
    imageSaver = new BatchRectifier(context, fileStore);

    // Set the image enhancement method from the preferences.
    String enhancementKey = context.getString(R.string.ds_image_enhancement_method_key);
    String enhancementDefault = context.getString(R.string.ds_image_enhancement_method_default);
    // valueOf throws IllegalArgumentException if the stored preference is not a Method constant
    // name.
    scanState.enhancement = ImageEnhancement.Method.valueOf(
        prefs.getString(enhancementKey, enhancementDefault));
  }

  /**
   * Lookup table of ScanSession instances by activity id.
   */
  public static final Map<Long, ScanSession> sessions = new HashMap<Long, ScanSession>();

  /**
   * Returns the ScanSession associated with activityIdent, creating it if there is none yet.
   *
   * @param context a context used by ScanSession.
   * @param prefs The {@link SharedPreferences} for the system activity using this instance
   * @param activityIdent The id of the activity that is using this session.
   */
  public static ScanSession getInstance(Context context, SharedPreferences prefs,
      long activityIdent) {
    ScanSession session;
    if (sessions.containsKey(activityIdent)) {
      LOG.v("getInstance using old ScanSession: activityIdent = %d", activityIdent);
      session =  sessions.get(activityIdent);
    } else {
      LOG.v("getInstance making new ScanSession: activityIdent = %d", activityIdent);
      session = new ScanSession(context, prefs, activityIdent);
      sessions.put(activityIdent, session);
    }
    return session;
  }

  /** Result status of the storage calls. */
  public enum StorageStatus {
    SUCCESS,                 // Storing was successful
    STORAGE_FILE_NOT_FOUND,  // File could not be found or saved
    STORAGE_WRITE_ERROR,     // Error writing file(s).
    RECTIFY_FAILED;          // Could not rectify image
  }

  /** Logs the status codes. */
  public static void logStorageIssue(StorageStatus storageStatus) {
    LOG.d(
        new StringBuilder(15 + String.valueOf(storageStatus).length())
            .append("Storage issue: ")
            .append(String.valueOf(storageStatus))
            .toString());
  }

  /** An interface which is used to get the result from storing the original file. */
  public interface StorageListener {
    void onStorageResult(StorageStatus storageStatus, ScanPage page);
  }

  /**
   * Saves a capture, finds its quadrilateral and makes a low-resolution rectified preview; with a
   * cached page it reuses that page's original and quad and only makes the preview again.
   */
  public final class RectifyAndStoreTask extends AsyncTask<Picture, Void, StorageStatus> {
    private ImageEnhancement.Method enhancement;
    private ImageEnhancement.Method appliedEnhancement;
    private Quadrilateral quad;
    private int orientation;
    private Picture picture;
    private long timestamp;
    public ScanPage cachedPage;
    public final ScanSession scanSession = ScanSession.this;
    private File originalFile;
    private File rectFile;
    public final StorageListener listener;

    public RectifyAndStoreTask(
        ImageEnhancement.Method enhancement, StorageListener listener) {
      this.enhancement = enhancement;
      this.listener = listener;
    }

    public RectifyAndStoreTask(
        ScanPage cachedPage, ImageEnhancement.Method enhancement, StorageListener listener) {
      this.cachedPage = cachedPage;
      this.quad = cachedPage.quad;
      this.enhancement = enhancement;
      this.listener = listener;
    }

    /**
     * Only pictures[0] is read, and only when there is no cached page.
     */
    private final StorageStatus rectifyAndStore(Picture... pictures) {
      Thread.currentThread().setName("DocScanner: RectifyAndStoreTask");
      try {
        long start;
        long end;

        start = System.currentTimeMillis();
        if (cachedPage == null) {
          timestamp = start;

          // The timestamp names both the original and the rectified cache file, which ties the two
          // together.
          originalFile = fileStore.saveJpeg(
              pictures[0].getJpegData(),
              fileStore.buildCachePath("scan_", ".jpg", timestamp));

          end = System.currentTimeMillis();
          orientation = pictures[0].rotation;
          LOG.i("Time it took to save original JPEG: %d ms", (end - start));
        } else {
          originalFile = cachedPage.original;
          timestamp = cachedPage.modifiedTime;
        }

        // Extract quadrilaterals from original file.
        if (cachedPage == null) {
          start = System.currentTimeMillis();
          // The 4 is passed through unexplained; rectifying further down uses a downsampling
          // factor of 4 as well.
          quad = QuadDetector.extractQuadsInFile(originalFile.getAbsolutePath(), 4);
          end = System.currentTimeMillis();
          LOG.i("Time to extract quadrilaterals: %d", (end - start));
        } else {
          quad = cachedPage.quad;
        }

        // A null quad means no document edge was found and is reported as a missing file.
        if (originalFile == null || quad == null) {
          return StorageStatus.STORAGE_FILE_NOT_FOUND;
        }

        // Rectify and enhance a downsampled version of the original image.
        LOG.i("Image enhancement to apply: %s", enhancement.name());

        start = System.currentTimeMillis();
        ImageData test =
            quad.rectifyDownsampledJpeg(originalFile.getAbsolutePath(), 4, enhancement);
        LOG.i("test result length: %d, size: %dx%d",
            test.data.length, test.width, test.height);

        Bitmap bitmap = Bitmap.createBitmap(test.width, test.height, Bitmap.Config.ARGB_8888);
        // The buffer must hold width*height*4 bytes of RGBA for ARGB_8888.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(test.data));
        picture = PictureFactory.createBitmap(bitmap, 0);

        String rectPath = fileStore.buildCachePath("rect_cache_", ".jpg", timestamp);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        picture.peekBitmap().compress(Bitmap.CompressFormat.JPEG, 80, stream);
        rectFile = fileStore.saveJpeg(stream.toByteArray(), rectPath);
        // The method actually applied can differ from the one requested, so the one in the result
        // is kept.
        appliedEnhancement = test.enhancementMethod;

        end = System.currentTimeMillis();
        LOG.i("Time to rectify and enhance downsampled JPEG: %d at factor %d",
            (end - start), 4);
        LOG.i("Image enhancement applied: %s", appliedEnhancement.name());
      } catch (FileNotFoundException e) {
        return StorageStatus.STORAGE_FILE_NOT_FOUND;
      } catch (IOException e) {
        return StorageStatus.STORAGE_WRITE_ERROR;
      }
      return StorageStatus.SUCCESS;
    }

    @Override
    protected final StorageStatus doInBackground(Picture... pictures) {
      return rectifyAndStore(pictures);
    }

    @Override
    protected final void onPostExecute(StorageStatus storageStatus) {
      if (storageStatus == StorageStatus.SUCCESS) {
        if (cachedPage == null) {
          // Create a new cache page for this capture.
          ScanPage scanPage = new ScanPage();
          File file = originalFile;
          // A new ScanPage would normally have no original yet, so this delete does nothing in the
          // usual case.
          if (scanPage.original != null) {
            scanPage.original.delete();
          }
          scanPage.original = file;
          scanPage.orientation = orientation;

          // The result of withLowRes is kept and used from here on, because it may return a
          // different object.
          scanPage = scanPage.withLowRes(picture, rectFile);
          scanPage.modifiedTime = timestamp;
          scanPage.quad = new Quadrilateral(quad);
          scanPage.enhancement = appliedEnhancement;

          cachedPage = scanPage; // keep in memory
        } else {
          // update existing cache page with the new low-res image
          cachedPage = cachedPage.withLowRes(picture, rectFile);
          cachedPage.enhancement = appliedEnhancement;
          // Only edited pages post a cache reload; new pages are passed on through the listener.
          MainThreadUtils.post(new CacheLoadAction(this));
        }

        // Queue this page to be saved with the JPEG quality from the preferences.
        Integer jpegQuality;
        try {
          jpegQuality = Integer.valueOf(imageSaver.prefs.getString(
              imageSaver.context.getString(R.string.ds_jpeg_quality_key),
              imageSaver.context.getString(R.string.ds_jpeg_quality_default)));
        } catch (NumberFormatException e) {
          jpegQuality = null;
        }
        // A preference that does not parse falls back to quality 80.
        int quality = jpegQuality == null ? 80 : jpegQuality;
        // The full-size save is queued on the background rectifier after a success only; failures
        // queue nothing.
        imageSaver.submit(new BatchRectifier.RectifyCallable(cachedPage, imageSaver.fileStore, quality));
      }

      if (listener != null) {
        MainThreadUtils.post(new StorageStatusAction(this, storageStatus));
      }
    }
  }

}
