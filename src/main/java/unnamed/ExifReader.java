package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the first EXIF directory (IFD0) of a JPEG image: the tags it holds and the byte order of
 * their values.
 */
public final class ExifReader {
  /** The byte order of the tag values. */
  public final ByteOrder byteOrder;
  private final Map<Short, ExifTag> tags;

  private ExifReader(ByteOrder byteOrder, Map<Short, ExifTag> tags) {
    this.byteOrder = byteOrder;
    this.tags = tags;
  }

  /**
   * Reads the EXIF data of a JPEG stream; null when there is none or it can't be read. The stream
   * stays open: it belongs to the caller.
   */
  public static ExifReader read(InputStream in) {
    try {
      DataInputStream data = new DataInputStream(in);
      if (data.readUnsignedShort() != 0xFFD8) {
        return null;
      }
      while (true) {
        int marker = data.readUnsignedShort();
        if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA || marker == 0xFFD9) {
          return null;
        }
        int length = data.readUnsignedShort() - 2;
        if (length < 0) {
          return null;
        }
        byte[] segment = new byte[length];
        data.readFully(segment);
        if (marker == 0xFFE1 && length > 14 && segment[0] == 'E' && segment[1] == 'x'
            && segment[2] == 'i' && segment[3] == 'f' && segment[4] == 0 && segment[5] == 0) {
          return parseTiff(ByteBuffer.wrap(segment, 6, length - 6).slice());
        }
      }
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  private static ExifReader parseTiff(ByteBuffer tiff) {
    short order = tiff.getShort(0);
    ByteOrder byteOrder;
    if (order == 0x4949) {
      byteOrder = ByteOrder.LITTLE_ENDIAN;
    } else if (order == 0x4D4D) {
      byteOrder = ByteOrder.BIG_ENDIAN;
    } else {
      return null;
    }
    tiff.order(byteOrder);
    int ifd = tiff.getInt(4);
    int count = tiff.getShort(ifd) & 0xffff;
    Map<Short, ExifTag> tags = new HashMap<Short, ExifTag>();
    for (int i = 0; i < count; i++) {
      int entry = ifd + 2 + i * 12;
      short id = tiff.getShort(entry);
      int type = tiff.getShort(entry + 2) & 0xffff;
      int components = tiff.getInt(entry + 4);
      int size = components * typeSize(type);
      if (size <= 0) {
        continue;
      }
      // Values of up to four bytes are stored in the entry itself, longer ones at an offset.
      int offset = size <= 4 ? entry + 8 : tiff.getInt(entry + 8);
      if (offset < 0 || size > tiff.limit() - offset) {
        continue;
      }
      byte[] value = new byte[size];
      for (int j = 0; j < size; j++) {
        value[j] = tiff.get(offset + j);
      }
      tags.put(Short.valueOf(id), new ExifTag(id, type, value));
    }
    return new ExifReader(byteOrder, tags);
  }

  private static int typeSize(int type) {
    switch (type) {
      case 1: case 2: case 6: case 7:
        return 1;
      case 3: case 8:
        return 2;
      case 4: case 9: case 11:
        return 4;
      case 5: case 10: case 12:
        return 8;
      default:
        return 0;
    }
  }

  /**
   * The tag with this id, or null. With {@code required} set, a missing tag is an error.
   */
  public ExifTag getTag(short id, boolean required) {
    ExifTag tag = tags.get(Short.valueOf(id));
    if (tag == null && required) {
      throw new IllegalArgumentException(String.format("No EXIF tag 0x%04x", id));
    }
    return tag;
  }

  /**
   * {@code tag} if it is the tag with this id, else null. With {@code required} set, a mismatch is
   * an error.
   */
  public static ExifTag findTag(short id, ExifTag tag, boolean required) {
    if (tag != null && tag.id == id) {
      return tag;
    }
    if (required) {
      throw new IllegalArgumentException(String.format("No EXIF tag 0x%04x", id));
    }
    return null;
  }
}
