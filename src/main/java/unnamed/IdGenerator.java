package unnamed;

import java.util.Random;

/**
 * Provides static methods to create identifiers
 */
public final class IdGenerator {

  /**
   * Shared, unseeded generator; the ids are not suitable where unpredictability is required.
   */
  private static Random random = new Random();

  /**
   * Generates a random identifier.
   *
   * The generated identifiers are represented as 32 hexadecimal digits with lowercase
   * characters and correspond to a 128-bit number.
   *
   * @return a new 32-chars identifier.
   */
  public static String generateId() {
    // e.g. 00000000000000001234567890abcdef
    return String.format("%016x%016x", random.nextLong(), random.nextLong());
  }
}
