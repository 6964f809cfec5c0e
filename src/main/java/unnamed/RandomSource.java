package unnamed;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The process's shared sources of random numbers: a plain one for sampling decisions, and a
 * secure one for identifiers that must not be guessable.
 */
public final class RandomSource {
  public static final Random shared = new Random();
  public static final SecureRandom secure = new SecureRandom();

  private RandomSource() {
  }
}
