package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A thread that writes the content of a handle to the given output stream and
 * logs problems. Closes the output stream after writing.
 */
final class PipeWriterThread extends Thread {

  private final StreamingContentOpener.StreamingContentHandle handle;
  private final OutputStream pipe;

  PipeWriterThread(StreamingContentOpener.StreamingContentHandle handle, String tag,
                   OutputStream pipe) {
    super(tag);
    this.handle = handle;
    this.pipe = pipe;
  }

  /**
   * Errors are only logged. The pipe is always closed, so the reader sees end of stream even after
   * a failure, possibly with partial data.
   */
  @Override
  public void run() {
    try {
      handle.getSource().writeContent(handle.key, pipe);
    } catch (IOException e) {
      // Logs only when the configured level is at most 6, the Android ERROR level.
      if (6 >= LogConfig.level) { Log.e("PipeExposer", "Obtain content failed.", e); }
    } finally {
      // close the pipe to signal the end of the stream
      try {
        pipe.close();
      } catch (IOException e) {
        if (6 >= LogConfig.level) { Log.e("PipeExposer", "Close pipe failed.", e); }
      }
    }
  }
}
