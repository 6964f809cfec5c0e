// Stand-in for Glide's Priority: the order in which loads are served.
package com.bumptech.glide;

/** How urgently a load is wanted; the image loader serves higher priorities first. */
public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW
}
