package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads files into byte buffers. */
public final class FileBuffers {
  private FileBuffers() {}

  /** The whole file, mapped read-only into memory. */
  public static ByteBuffer toByteBuffer(File file) throws IOException {
    FileInputStream in = new FileInputStream(file);
    try {
      FileChannel channel = in.getChannel();
      return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
    } finally {
      in.close();
    }
  }
}
