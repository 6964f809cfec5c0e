/*
 * Key that identifies a stored manifest by package name, label, account spec and fast-track flag;
 * equality and hashing cover those values, and toString lists them.
 */
package unnamed;

import java.util.Arrays;

/**
 * Represents the specification of a manifest.
 */
public final class ManifestSpec {
  public final AccountId account;
  public final TextValue accountSpec;
  public final boolean fastTrack;
  public final String label;
  public final String packageName;

  public ManifestSpec(String packageName, String label, TextValue accountSpec, boolean isFastTrack) {
    // packageName, label and accountSpec must be non-null; account is always set to null.
    if (packageName == null) {
      throw new NullPointerException();
    }

    this.packageName = packageName;
    this.account = null;
    if (label == null) {
      throw new NullPointerException();
    }

    this.label = label;
    if (accountSpec == null) {
      throw new NullPointerException();
    }

    this.accountSpec = accountSpec;
    this.fastTrack = isFastTrack;
  }

  @Override public final boolean equals(Object object) {
    // The argument is cast before the null check; a null argument is unequal, and otherwise the
    // four values are compared in order.
    ManifestSpec that = (ManifestSpec)object;
    boolean result = true;
    if (that == null) {
      result = false;
    } else {
      boolean hasSameAppIdentifier = packageName.equals(that.packageName);
      if (!hasSameAppIdentifier) {
        result = false;
      } else {
        boolean hasSameLabel = label.equals(that.label);
        if (!hasSameLabel) {
          result = false;
        } else {
          boolean hasSameLocale = accountSpec.equals(that.accountSpec);
          if (!hasSameLocale) {
            result = false;
          } else {
            boolean hasSameIsFastTrack = (fastTrack) == (that.fastTrack);
            if (!hasSameIsFastTrack) {
              result = false;
            }
          }
        }
      }
    }
    return result;
  }

  @Override public final int hashCode() {
    // account is hashed although equals ignores it; because it is always null, equal specs still
    // hash alike.
    Object[] arrayOfObject = { this.packageName, this.account, this.label, this.accountSpec,
        Boolean.valueOf(this.fastTrack) };
    return Arrays.hashCode(arrayOfObject);
  }

  @Override public final String toString() {
    Object[] arrayOfObject = { this.packageName, this.account, this.label,
        this.accountSpec, Boolean.valueOf(this.fastTrack) };
    // The result has the form ManifestSpec[pkg, null, beta, <accountSpec>, isFastTrack: false],
    // with accountSpec rendered by its own toString.
    return String.format("ManifestSpec[%s, %s, %s, %s, isFastTrack: %s]",
        arrayOfObject);
  }
}
