package unnamed;

/**
 * Checks that purchase data returned by the billing service was signed with the app's licence key.
 */
public interface VerifierStrategy {
  boolean verify(String publicKey, String signedData, String signature);
}
