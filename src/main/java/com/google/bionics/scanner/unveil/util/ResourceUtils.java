package com.google.bionics.scanner.unveil.util;

/**
 * Loads the scanner's native libraries. Stand-in for a host that can't be had: when a library is
 * not shipped, loading fails quietly and the caller goes on without it.
 */
public final class ResourceUtils {
  private static final Logger logger = new Logger("ResourceUtils");

  private ResourceUtils() {}

  /** Loads lib{@code name}.so; false if it is not available. */
  public static boolean loadNativeLibrary(String name) {
    try {
      System.loadLibrary(name);
      return true;
    } catch (UnsatisfiedLinkError | SecurityException e) {
      logger.w("Native library %s is not available: %s", name, e.getMessage());
      return false;
    }
  }
}
