/*
 * Refreshes one file record for an encoded entry id and reports it to the listener, timing each
 * step in a shared trace. It Base64-decodes the id, splits it into an account and a resource id,
 * and loads the document through the source's entryLoader. A missing or trashed entry becomes a
 * deleted record. Otherwise the source builds the record from a thumbnail spec and the requested
 * properties. Any exception is written to the trace and logged as a warning, and no callback is
 * made.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.util.Locale;

public final class UpdateFileInfoRunnable implements Runnable {
    private DriveFileInfoSource source;
    private RealtimeStopwatch.CallbackBuilder trace;
    private String entryId;
    private FileProperty[] fetchSpecs;
    private FileInfoSource.Listener callback;

    public UpdateFileInfoRunnable(DriveFileInfoSource source, RealtimeStopwatch.CallbackBuilder trace, String entryId, FileProperty[] fetchSpecs, FileInfoSource.Listener callback) {
        this.source = source;
        this.trace = trace;
        this.entryId = entryId;
        this.fetchSpecs = fetchSpecs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each mark appends the label and the milliseconds since the trace timer started, e.g.
        // "Start {updateFileInfo}:3; ".
        this.trace.log.append("Start {updateFileInfo}").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
        try {
            FileRecord fileRecord;
            LegacyEntry entry = null;
            DriveFileInfoSource driveFileInfoSource = this.source;
            String encodedId = this.entryId;
            // The decoded id has the form "<account>-<resource id>".
            String decodedId = new String(Base64.decode(encodedId, 10), Charsets.UTF8);
            // Splitting at the last '-' lets the account contain dashes: "a-b-xyz" gives account
            // "a-b" and resource id "xyz".
            int separator = decodedId.lastIndexOf('-');
            if (separator >= 0) {
                entry = driveFileInfoSource.entryLoader.getDocument(DatabaseEntrySpec.fromPayload(separator >= 0 ? new AccountId(decodedId.substring(0, separator)) : null, decodedId.substring(separator + 1)));
            } else {
                // An id with no '-' loads nothing. After logging, entry stays null and the id is
                // reported as deleted below.
                String idText = String.valueOf(encodedId);
                String message = idText.length() != 0 ? "Can't decode entryId ".concat(idText) : new String("Can't decode entryId ");
                if (6 >= LogConfig.level) {
                    Log.e("DriveFileInfoSource", message);
                }
            }
            // Null and trashed entries both produce createDeletedFileInfo and differ only in the
            // trace mark.
            if (entry == null) {
                this.trace.log.append("Null entry").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
                fileRecord = DriveFileInfoSource.createDeletedFileInfo(this.entryId);
            } else if (entry.isTrashed()) {
                this.trace.log.append("Entry deleted").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
                fileRecord = DriveFileInfoSource.createDeletedFileInfo(this.entryId);
            } else {
                this.trace.log.append("RetrieveEntry").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
                // The thumbnail spec is sized by DriveFileInfoSource.unitDimension and passed to
                // buildFileInfo with the trace and the caller's requested properties.
                ThumbnailFetchSpec thumbnailSpec = ThumbnailFetchSpecs.forDocEntry(entry, DriveFileInfoSource.unitDimension, null);
                fileRecord = this.source.buildFileInfo(entry, thumbnailSpec, this.trace, this.fetchSpecs);
                this.trace.log.append("ReadFileInfo").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
            }
            // Every record built above, whether found or deleted, is delivered through the
            // listener's onError.
            this.callback.onError(fileRecord);
            this.trace.log.append("Update").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
        } catch (Exception e) {
            this.trace.log.append(String.valueOf(e).length() != 0 ? "ReadFileInfo exception: ".concat(String.valueOf(e)) : new String("ReadFileInfo exception: ")).append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
            if (5 >= LogConfig.level) {
                Log.w("DriveFileInfoSource", String.format(Locale.US, "Problem getting file %s", this.entryId), e);
            }
        } finally {
            this.trace.toString();
        }
    }
}
