// Stand-in for the platform's native part of BackupHelperDispatcher (libandroid_runtime): the chunk headers of a backup agent's state file.
package unnamed;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A backup agent's state file holds one chunk per helper: a header (its size, the version
 * 'Hlp'1, the chunk's data size and the helper's name, padded to 4 bytes, little endian) and the
 * helper's own state. Registered in robolectric.properties, as the platform registers its natives.
 */
@Implements(className = "android.app.backup.BackupHelperDispatcher", isInAndroidSdk = false)
public class BackupDispatcherNatives {
  private static final int VERSION_1_HEADER = 0x01706c48;
  private static final int FIXED_HEADER = 16;

  @Implementation
  protected static int readHeader_native(
      @ClassName("android.app.backup.BackupHelperDispatcher$Header") Object header,
      FileDescriptor fd) {
    try {
      FileChannel channel = channel(fd);
      ByteBuffer fixed = ByteBuffer.allocate(FIXED_HEADER).order(ByteOrder.LITTLE_ENDIAN);
      if (channel.read(fixed) != FIXED_HEADER) {
        return -1;
      }
      fixed.flip();
      int headerSize = fixed.getInt();
      int version = fixed.getInt();
      int dataSize = fixed.getInt();
      int nameLength = fixed.getInt();
      if (version != VERSION_1_HEADER) {
        channel.position(channel.position() + headerSize - FIXED_HEADER);
        return 1;
      }
      if (dataSize < 0 || nameLength < 0 || headerSize - FIXED_HEADER < nameLength) {
        return -1;
      }
      ByteBuffer name = ByteBuffer.allocate(nameLength);
      channel.read(name);
      channel.position(channel.position() + headerSize - FIXED_HEADER - nameLength);
      set(header, "chunkSize", dataSize);
      set(header, "keyPrefix", new String(name.array(), StandardCharsets.UTF_8));
      return 0;
    } catch (IOException e) {
      return -1;
    }
  }

  @Implementation
  protected static int skipChunk_native(FileDescriptor fd, int bytesToSkip) {
    try {
      FileChannel channel = channel(fd);
      channel.position(channel.position() + bytesToSkip);
      return 0;
    } catch (IOException e) {
      return -1;
    }
  }

  @Implementation
  protected static int allocateHeader_native(
      @ClassName("android.app.backup.BackupHelperDispatcher$Header") Object header,
      FileDescriptor fd) {
    try {
      FileChannel channel = channel(fd);
      int pos = (int) channel.position();
      channel.position(pos + headerSize(name(header)));
      return pos;
    } catch (IOException e) {
      return -1;
    }
  }

  /** Writes the header at pos, its data size being what the helper wrote after it. */
  @Implementation
  protected static int writeHeader_native(
      @ClassName("android.app.backup.BackupHelperDispatcher$Header") Object header,
      FileDescriptor fd, int pos) {
    try {
      FileChannel channel = channel(fd);
      long end = channel.position();
      byte[] name = name(header);
      int headerSize = headerSize(name);
      ByteBuffer bytes = ByteBuffer.allocate(headerSize).order(ByteOrder.LITTLE_ENDIAN);
      bytes.putInt(headerSize).putInt(VERSION_1_HEADER).putInt((int) (end - pos - headerSize))
          .putInt(name.length).put(name);
      bytes.position(0);
      new java.io.FileOutputStream(fd).getChannel().write(bytes, pos);
      channel.position(end);
      return 0;
    } catch (IOException e) {
      return 5;
    }
  }

  private static int headerSize(byte[] name) {
    return FIXED_HEADER + name.length + (4 - name.length % 4) % 4;
  }

  /** The channel on the descriptor (not closed: the descriptor belongs to the caller). */
  private static FileChannel channel(FileDescriptor fd) {
    return new FileInputStream(fd).getChannel();
  }

  private static byte[] name(Object header) {
    try {
      Field field = header.getClass().getDeclaredField("keyPrefix");
      field.setAccessible(true);
      return ((String) field.get(header)).getBytes(StandardCharsets.UTF_8);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Object header, String name, Object value) {
    try {
      Field field = header.getClass().getDeclaredField(name);
      field.setAccessible(true);
      field.set(header, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
