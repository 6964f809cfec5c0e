// Stand-in for Glide's DecodeFormat: the bitmap configuration a decode prefers.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

/** The pixel format decoded bitmaps should use. */
public enum DecodeFormat {
  PREFER_ARGB_8888(Bitmap.Config.ARGB_8888),
  PREFER_RGB_565(Bitmap.Config.RGB_565);

  public final Bitmap.Config config;

  DecodeFormat(Bitmap.Config config) {
    this.config = config;
  }
}
