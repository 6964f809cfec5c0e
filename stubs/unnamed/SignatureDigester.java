// Stand-in for the app-access policy library's SignatureDigester: digests signing certificates (SHA-256) for comparison with a policy's hashes.
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests package signing certificates the way the policy's hashes were made. */
public class SignatureDigester {

  public final Context context;
  public final MessageDigest messageDigest;

  public SignatureDigester(Context context) {
    this.context = context;
    try {
      this.messageDigest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
