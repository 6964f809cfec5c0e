/*
 * Runs one file-info request. It marks the start in the shared trace, has the DriveFileInfoSource
 * fetch the record for requestId, passes the record to the listener, and logs elapsed-time marks
 * around each step.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;

public final class FileInfoRequestRunnable implements Runnable {
    private DriveFileInfoSource source;
    private RealtimeStopwatch.CallbackBuilder trace;
    private int requestId;
    private FileInfoSource.Listener callback;

    public FileInfoRequestRunnable(DriveFileInfoSource source, RealtimeStopwatch.CallbackBuilder trace, int requestId, FileInfoSource.Listener callback) {
        this.source = source;
        this.trace = trace;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.trace.appendFormat("Start {requestFileInfo #%d}", new Object[] {this.requestId});
        FileRecord fileRecord = this.source.fetchFileInfo(this.requestId, this.trace);
        // Each mark appends the label and the milliseconds since the trace timer started, e.g.
        // "CreateFileInfo:42; ". Receive is added only after the listener returns.
        this.trace.log.append("CreateFileInfo").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
        this.callback.onFileInfo(this.requestId, fileRecord);
        this.trace.log.append("Receive").append(":").append(SystemClock.elapsedRealtime() - this.trace.timer.startTime).append("; ");
        this.trace.toString();
    }
}
