package com.google.bionics.scanner.unveil.nonstop;

/**
 * One camera preview frame (NV21 bytes as the camera delivers them) with its size and the time it
 * arrived.
 */
public class TimestampedFrame {
  private final byte[] rawData;
  private final int width;
  private final int height;
  private final long timestamp;

  public TimestampedFrame(byte[] rawData, int width, int height, long timestamp) {
    this.rawData = rawData;
    this.width = width;
    this.height = height;
    this.timestamp = timestamp;
  }

  public byte[] getRawData() {
    return rawData;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
