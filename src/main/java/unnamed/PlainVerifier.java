package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Verifies the RSA signature of purchase data and that the purchase belongs to this package. Any
 * failure to read the key or the signature counts as not verified.
 */
public class PlainVerifier implements VerifierStrategy {
  public final String packageName;

  public PlainVerifier(String packageName) {
    this.packageName = packageName;
  }

  @Override
  public boolean verify(String publicKey, String signedData, String signature) {
    if (publicKey == null || signedData == null || signature == null
        || !signedData.contains("\"" + packageName + "\"")) {
      return false;
    }
    try {
      PublicKey key = KeyFactory.getInstance("RSA")
          .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
      Signature sig = Signature.getInstance("SHA1withRSA");
      sig.initVerify(key);
      sig.update(signedData.getBytes("UTF-8"));
      return sig.verify(Base64.decode(signature, Base64.DEFAULT));
    } catch (Exception e) {
      return false;
    }
  }
}
