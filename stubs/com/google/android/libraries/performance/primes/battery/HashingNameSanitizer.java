// Stand-in for the performance library's HashingNameSanitizer: replaces names by their hashes.
package com.google.android.libraries.performance.primes.battery;

/** Makes names safe to report by replacing them with a hash. */
public final class HashingNameSanitizer {
  public HashingNameSanitizer() {}
}
