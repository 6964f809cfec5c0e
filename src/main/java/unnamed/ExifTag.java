package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One entry of an image's EXIF directory: its id, its TIFF type (1 BYTE, 3 SHORT, 4 LONG,
 * 6 SBYTE, 8 SSHORT, 9 SLONG ...) and its raw value bytes.
 */
public final class ExifTag {
  public final short id;
  public final int type;
  public final byte[] value;

  public ExifTag(short id, int type, byte[] value) {
    this.id = id;
    this.type = type;
    this.value = value;
  }

  /**
   * The first value of a numeric tag, read in the directory's byte order: an Integer for the
   * integer types, null for the others.
   */
  public static Object parseValue(byte[] value, int type, ByteOrder byteOrder) {
    ByteBuffer buffer = ByteBuffer.wrap(value).order(byteOrder);
    switch (type) {
      case 1:
        return buffer.remaining() >= 1 ? Integer.valueOf(buffer.get() & 0xff) : null;
      case 6:
        return buffer.remaining() >= 1 ? Integer.valueOf(buffer.get()) : null;
      case 3:
        return buffer.remaining() >= 2 ? Integer.valueOf(buffer.getShort() & 0xffff) : null;
      case 8:
        return buffer.remaining() >= 2 ? Integer.valueOf(buffer.getShort()) : null;
      case 4:
      case 9:
        return buffer.remaining() >= 4 ? Integer.valueOf(buffer.getInt()) : null;
      default:
        return null;
    }
  }
}
