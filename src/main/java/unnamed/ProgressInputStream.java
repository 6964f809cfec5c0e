/*
 * Wraps an input stream to count bytes read, reporting the running count and a fixed total to a
 * listener after each read that returns data, and to throw ExecutionInterruptedException once the
 * current thread is flagged as interrupted. The count starts at initialBytes, so a resumed
 * transfer reports its full offset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ProgressInputStream
    extends InputStream {
  private long bytesRead;
  private InputStream source;
  private ProgressListener listener;
  private long total;

  public ProgressInputStream(InputStream inputStream, ProgressListener progressListener, long totalBytes, long initialBytes) {
    this.source = inputStream;
    this.listener = progressListener;
    this.total = totalBytes;
    this.bytesRead = initialBytes;
  }

  /**
   * Run both before and after each read, so an interrupt raised during a blocking read is seen
   * before that data is counted; the exception carries the count so far, cast to int.
   */
  private final void checkInterrupted()
      throws IOException
  {
    if (InterruptUtils.isCurrentInterrupted())
    {
      ExecutionInterruptedException interruption = new ExecutionInterruptedException(new StringBuilder(21 + String.valueOf(getClass()).length()).append(getClass()).append(" - thread interrupted").toString());
      interruption.bytesTransferred = (int) bytesRead;
      throw interruption;
    }
  }

  @Override
  public final void close()
      throws IOException
  {
    // A second close does nothing.
    if (this.source != null)
    {
      this.source.close();
      this.source = null;
    }
  }

  @Override
  public final int read()
      throws IOException
  {
    int code;

    checkInterrupted();
    code = this.source.read();
    checkInterrupted();
    // read() returns -1 at end of stream, which is not counted.
    if (code >= 0)
    {
      bytesRead = 1L + bytesRead;
      listener.onProgress(bytesRead, total);
    }
    return code;
  }

  @Override
  public final int read(byte[] buffer)
      throws IOException
  {
    checkInterrupted();
    int bytes = source.read(buffer);
    checkInterrupted();
    // A read of 0 bytes or -1 at end of stream sends no progress report.
    if (bytes > 0)
    {
      bytesRead = bytes + bytesRead;
      listener.onProgress(bytesRead, total);
    }
    return bytes;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length)
      throws IOException
  {
    checkInterrupted();
    int bytes = this.source.read(buffer, offset, length);
    checkInterrupted();
    if (bytes > 0)
    {
      bytesRead = bytes + bytesRead;
      listener.onProgress(bytesRead, total);
    }
    return bytes;
  }
}
