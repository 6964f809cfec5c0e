/*
 * Wraps an output stream to count bytes written, reporting the running count and a fixed total to
 * a listener after each write, and to throw ExecutionInterruptedException once the current thread
 * is flagged as interrupted. The count starts at zero. Checks run before and after each write, so
 * data already passed to the sink is counted before the interrupt is raised.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends OutputStream {
    private ProgressListener listener;
    private OutputStream sink;
    private long bytesWritten;
    private long total;

    public ProgressOutputStream(OutputStream outputStream, ProgressListener listener, long totalBytes) {
        this(outputStream, listener, totalBytes, (byte)0);
    }

    public ProgressOutputStream(OutputStream outputStream, ProgressListener progressListener, long totalBytes, byte b) {
        this.sink = outputStream;
        this.listener = progressListener;
        this.total = totalBytes;
        // Always zero, whatever constructor is used.
        this.bytesWritten = 0;
    }

    private final void checkInterrupted()
            throws IOException
    {
        if (InterruptUtils.isCurrentInterrupted())
        {
            ExecutionInterruptedException interruption = new ExecutionInterruptedException(new StringBuilder(21 + String.valueOf(getClass()).length()).append(getClass()).append(" - thread interrupted").toString());
            interruption.bytesTransferred = (int) bytesWritten;
            throw interruption;
        }
    }

    @Override
    public final void close()
            throws IOException
    {
        // A second close does nothing.
        if (this.sink != null)
        {
            this.sink.close();
            this.sink = null;
        }
    }

    @Override
    public final void write(int code)
            throws IOException
    {
        checkInterrupted();
        this.sink.write(code);
        bytesWritten = 1L + bytesWritten;
        listener.onProgress(bytesWritten, total);
        checkInterrupted();
    }

    @Override
    public final void write(byte[] buffer)
            throws IOException
    {
        // Routes to the range form so the count and checks apply once for the whole array.
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length)
            throws IOException
    {
        checkInterrupted();
        this.sink.write(buffer, offset, length);
        // Counts the length requested, for example writing bytes 10 to 19 of a buffer with length
        // 10 adds 10.
        bytesWritten = length + bytesWritten;
        listener.onProgress(bytesWritten, total);
        checkInterrupted();
    }
}
