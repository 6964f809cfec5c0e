// Stand-in for the WebP decoder library: reads WebP headers and decodes through BitmapFactory.
package com.google.android.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** WebP support: the size from the file header, and decoding into a given bitmap. */
public final class WebpDecoder {
  private WebpDecoder() {}

  /** The canvas size of a WebP image. */
  public static final class Config {
    public final int width;
    public final int height;

    Config(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  private static boolean tag(ByteBuffer buffer, int at, String tag) {
    if (buffer.limit() < at + 4) {
      return false;
    }
    for (int i = 0; i < 4; i++) {
      if (buffer.get(at + i) != (byte) tag.charAt(i)) {
        return false;
      }
    }
    return true;
  }

  private static int u8(ByteBuffer buffer, int at) {
    return buffer.get(at) & 0xff;
  }

  /**
   * The size read from the header of the WebP data from the buffer's position on (lossy, lossless
   * or extended form), or null when the data is not WebP. The position is left unchanged.
   */
  public static Config getConfig(ByteBuffer data) {
    ByteBuffer buffer = data.slice().order(ByteOrder.LITTLE_ENDIAN);
    if (!tag(buffer, 0, "RIFF") || !tag(buffer, 8, "WEBP") || buffer.limit() < 30) {
      return null;
    }
    if (tag(buffer, 12, "VP8 ")) {
      if (u8(buffer, 23) != 0x9d || u8(buffer, 24) != 0x01 || u8(buffer, 25) != 0x2a) {
        return null;
      }
      return new Config(buffer.getShort(26) & 0x3fff, buffer.getShort(28) & 0x3fff);
    }
    if (tag(buffer, 12, "VP8L")) {
      if (u8(buffer, 20) != 0x2f) {
        return null;
      }
      int bits = buffer.getInt(21);
      return new Config((bits & 0x3fff) + 1, ((bits >>> 14) & 0x3fff) + 1);
    }
    if (tag(buffer, 12, "VP8X")) {
      int width = (u8(buffer, 24) | u8(buffer, 25) << 8 | u8(buffer, 26) << 16) + 1;
      int height = (u8(buffer, 27) | u8(buffer, 28) << 8 | u8(buffer, 29) << 16) + 1;
      return new Config(width, height);
    }
    return null;
  }

  /**
   * Decodes the WebP data from the buffer's position on and draws it over the whole bitmap; false
   * when it could not be decoded. The position is left unchanged.
   */
  public static boolean decodeInto(ByteBuffer data, Bitmap bitmap) {
    ByteBuffer buffer = data.slice();
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    if (decoded == null || bitmap == null || !bitmap.isMutable()) {
      return false;
    }
    Canvas canvas = new Canvas(bitmap);
    canvas.drawBitmap(decoded, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
        new Paint(Paint.FILTER_BITMAP_FLAG));
    canvas.setBitmap(null);
    decoded.recycle();
    return true;
  }
}
