package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tokens that let the local streaming proxy serve only the URLs this process asked for: a token is
 * an HMAC of the URL under a key made once per process, so other apps on the device cannot use
 * the proxy to reach arbitrary addresses.
 */
public final class ProxyTokens {

  private static final byte[] KEY = newKey();

  private ProxyTokens() {}

  private static byte[] newKey() {
    byte[] key = new byte[32];
    new SecureRandom().nextBytes(key);
    return key;
  }

  /** The token for {@code url}, as lower-case hex. */
  public static String forUrl(String url) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
      byte[] digest = mac.doFinal(url.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder(digest.length * 2);
      for (byte b : digest) {
        hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      return hex.toString();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Whether {@code token} is the one {@link #forUrl} gives for {@code url}. */
  public static boolean matches(String url, String token) {
    if (url == null || token == null) {
      return false;
    }
    return MessageDigest.isEqual(forUrl(url).getBytes(StandardCharsets.UTF_8),
        token.getBytes(StandardCharsets.UTF_8));
  }
}
