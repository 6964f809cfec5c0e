package unnamed;

/**
 * A {@link PlainVerifier} that also requires the purchase to name the signed-in account.
 */
public final class SignedVerifier extends PlainVerifier {
  public final String accountName;

  public SignedVerifier(String accountName, String packageName) {
    super(packageName);
    this.accountName = accountName;
  }

  @Override
  public final boolean verify(String publicKey, String signedData, String signature) {
    return signedData != null && accountName != null && signedData.contains(accountName)
        && super.verify(publicKey, signedData, signature);
  }
}
