/*
 * Gives one shared HashingNameSanitizer, created along with the holder.
 */
package unnamed;

import com.google.android.libraries.performance.primes.battery.HashingNameSanitizer;

/**
 * Holds a {@link HashingNameSanitizer}.
 */
public final class NameSanitizerHolder {
  public final HashingNameSanitizer sanitizer = new HashingNameSanitizer();
}
