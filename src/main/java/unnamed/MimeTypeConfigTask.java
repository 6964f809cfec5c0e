/*
 * Refreshes the mimetypes configuration in the background. When the device has a connected active
 * network, it downloads the JSON into memory, parses and validates it, and writes it to the
 * app-private mimetypes.json only if its timestamp is strictly greater than the one passed to the
 * constructor. MimeTypeConfig.load then prefers that file over the bundled resource. Each outcome
 * appends a label and the elapsed milliseconds to a timing log, and download or parse failures are
 * logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A single {@link AsyncTask} that will:
 *
 * 1) Check if the device is connected.
 * 2) If the device is connected, download the mime types config to memory
 * 3) Parse the JSON map blob
 * 4) Save it to internal storage if it is newer than the current config
 *
 */
public final class MimeTypeConfigTask extends AsyncTask<Context, Void, Void> {

    /**
     * Timestamp of the configuration currently in use; a download must be strictly newer than this
     * to be saved.
     */
    private long timestamp;
    /**
     * Collects "label:elapsedMs; " entries, where elapsed time is SystemClock.elapsedRealtime
     * minus the timer's start time.
     */
    private RealtimeStopwatch.CallbackBuilder timings = new RealtimeStopwatch.CallbackBuilder();

    public MimeTypeConfigTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    protected Void doInBackground(Context... params) {
        timings.log.append("Started").append(":")
                .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
        // Only the first Context is used, so the task must be executed with at least one.
        Context context = params[0];
        // Check if the device is connected
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected.
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (!connected) {
            timings.log.append("Finished - Device isn't connected").append(":")
                    .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
        } else {
            // Download to memory
            ByteArrayOutputStream byteArrayOutputStream = downloadConfigJson();
            if (byteArrayOutputStream == null) {
                timings.log.append("Finished - No config").append(":")
                        .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
            } else {
                FileOutputStream outputStream = null;
                try {
                    // Update our internal config if necessary
                    boolean updated = applyIfNewer(byteArrayOutputStream.toString("UTF-8"), timestamp);
                    if (!updated) {
                        // The downloaded config is not newer than the current one
                        timings.log.append("Finished - Up to date").append(":")
                                .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
                        // Returning here still runs the finally block, which closes the buffer.
                        return null;
                    }
                    // Write to disk.
                    outputStream = context.openFileOutput("mimetypes.json", Context.MODE_PRIVATE);
                    byteArrayOutputStream.writeTo(outputStream);
                    timings.log.append("Finished - Updated").append(":")
                            .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
                } catch (UnsupportedEncodingException e) {
                    ViewerErrorLogger.logThrowable("MimeTypeConfigTask", "Bad mime type configuration", e);
                    timings.log.append("Finished - Bad config").append(":")
                            .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
                } catch (IOException e) {
                    ViewerErrorLogger.logThrowable("MimeTypeConfigTask", "onHandleIntent", e);
                    timings.log.append("Finished - IOException").append(":")
                            .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
                } finally {
                    // Close failures are logged separately, so a failure closing one stream does
                    // not skip closing the other.
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (Exception e) {
                            ErrorLogger.instance.log(e);
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e) {
                            ErrorLogger.instance.log(e);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Downloads the mimetype configuration into memory.
     *
     * @return the downloaded JSON, or null if the download failed
     */
    private static ByteArrayOutputStream downloadConfigJson() {
        ByteArrayOutputStream os = null;
        try {
            // The fixed address is passed through AbstractGoogleClient.configuredUrl before it is
            // used.
            URL url = new URL(AbstractGoogleClient.configuredUrl("https://www.gstatic.com/apps/viewer/android/mimetypes.json"));
            URLConnection connection = url.openConnection();
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                int responseCode = httpConnection.getResponseCode();

                // Any HTTP status other than 200 becomes an IOException, which makes the method
                // return null; connections that are not HTTP skip this check.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Response code was " + responseCode);
                }
            }
            os = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try {
                // The input stream is closed and the connection disconnected in finally, even if
                // the copy throws.
                IOUtils.copy(in, os);
            } finally {
                in.close();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        } catch (MalformedURLException e) {
            ViewerErrorLogger.logAndRethrow("MimeTypeConfigTask", "onHandleIntent", e);
            os = null;
        } catch (IOException e) {
            // A failed download is logged only as a warning; the null result makes doInBackground
            // record "No config".
            Log.w("MimeTypeConfigTask", String.format("Failed to download %s", "mimetypes.json"), e);
            os = null;
        }

        return os;
    }

    /**
     * @param data the mime types configuration
     * @param timestamp the timestamp of the configuration currently in use
     * @return true if the given configuration is valid and newer
     */
    private static boolean applyIfNewer(String data, long timestamp) {
        boolean updated = false;
        try {
            AssigneeRecord json = new AssigneeRecord(data);
            long jsonTimestamp = json.get("timestamp") instanceof Number ? ((Number) json.get("timestamp")).longValue()
                    : json.getLong("timestamp");
            // An equal timestamp counts as up to date, so downloading the same config again writes
            // nothing.
            if (jsonTimestamp > timestamp) {
                // Validates the configuration; throws if it is malformed
                new MimeTypeConfig(json);
                updated = true;
            }
        } catch (JsonReadException e) {
            // Any JSON read error or runtime exception, including those from the MimeTypeConfig
            // constructor, is only logged and leaves updated false.
            ViewerErrorLogger.logThrowable("MimeTypeConfigTask", "Bad mime type configuration", e);
        } catch (IllegalArgumentException e) {
            ViewerErrorLogger.logThrowable("MimeTypeConfigTask", "Bad mime type configuration", e);
        } catch (RuntimeException e) {
            ViewerErrorLogger.logThrowable("MimeTypeConfigTask", "Bad mime type configuration", e);
        }

        return updated;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // This runs after every return from doInBackground, so the log ends with "Finished -
        // Successful" even after a failure label.
        timings.log.append("Finished - Successful").append(":")
                .append(SystemClock.elapsedRealtime() - timings.timer.startTime).append("; ");
        String.format("MimeTypeConfigTask - %s", timings);
    }
}
