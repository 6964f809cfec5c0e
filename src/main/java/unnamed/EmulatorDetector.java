package unnamed;

import android.os.Build;

/**
 * Tells whether the app runs on an emulator, from the build properties the emulator images set.
 */
final class EmulatorDetector {

  private EmulatorDetector() {}

  static boolean isEmulator() {
    return "goldfish".equals(Build.HARDWARE)
        || "ranchu".equals(Build.HARDWARE)
        || Build.FINGERPRINT.startsWith("generic")
        || Build.PRODUCT.startsWith("sdk")
        || Build.MODEL.contains("Emulator");
  }
}
