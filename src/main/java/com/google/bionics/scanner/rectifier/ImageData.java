/*
 * Holds one image: its raw bytes, a format code, its pixel width and height, and the enhancement
 * method to apply. The byte array is kept as passed, not copied. The four-argument constructor
 * sets the method to NONE.
 */
package com.google.bionics.scanner.rectifier;

public class ImageData {
  public final byte[] data;
  public final int format;
  public final int width;
  public final int height;
  public final ImageEnhancement.Method enhancementMethod;

  public ImageData(byte[] data, int format, int width, int height, ImageEnhancement.Method enhancementMethod) {
    this.data = data;
    this.format = format;
    this.width = width;
    this.height = height;
    this.enhancementMethod = enhancementMethod;
  }

  public ImageData(byte[] data, int format, int width, int height) {
    this.data = data;
    this.format = format;
    this.width = width;
    this.height = height;
    this.enhancementMethod = ImageEnhancement.Method.NONE;
  }
}
