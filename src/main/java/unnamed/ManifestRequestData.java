/*
 * Value object holding the resources to download, the expiry in milliseconds, the label and the
 * version of a manifest request; equals and hashCode cover those four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

/**
 * Data type that stores the information required to fetch a manifest.
 */
public final class ManifestRequestData implements ManifestRequest {
  private Set<String> packages;
  private long expiryMillis;
  private String label;
  private String version;

  /**
   * Constructs a {@link ManifestRequestData} object with the resources to download and how
   * long, in milliseconds, the manifest stays valid.
   */
  public ManifestRequestData(Set packages, long expiryMillis, String label, String version) {
    // packages and version must be non-null or NullPointerException is thrown; label may be null.
    // The raw Set is stored as given, not copied.
    if (packages == null) {
      throw new NullPointerException();
    }
    this.packages = (Set<String>) packages;
    this.expiryMillis = expiryMillis;
    this.label = label;
    if (version == null) {
      throw new NullPointerException();
    }

    this.version = version;
  }

  @Override public final Set<String> getPackages() {
    return this.packages;
  }

  @Override public final long getExpiryMillis() {
    return this.expiryMillis;
  }

  @Override public final String getLabel() {
    return this.label;
  }

  @Override public final String getVersion() {
    return this.version;
  }

  @Override public final boolean equals(Object object) {
      boolean result = true;
      // Any object that is not a ManifestRequestData, including null, is unequal; otherwise fields
      // are compared in order and the first mismatch decides.
      if ((object instanceof ManifestRequestData)) {
        ManifestRequestData that = (ManifestRequestData)object;
        boolean hasEqualPackages =
            ((this.packages == that.packages) ||
                ((this.packages != null) && (this.packages.equals(that.packages))));
        if (!hasEqualPackages) {
          result = false;
        } else {
          boolean hasEqualExpiryMillis = this.expiryMillis == that.expiryMillis;
          if (!hasEqualExpiryMillis) {
            result = false;
          } else {
            // label may be null, so two null labels match, while a null and a non-null label do
            // not.
            boolean hasEqualLabel =
                ((this.label == that.label) ||
                    ((this.label != null) && (this.label.equals(that.label))));
            if (!hasEqualLabel) {
              result = false;
            } else {
              boolean hasEqualVersion =
                  ((this.version == that.version) ||
                      ((this.version != null) && (this.version.equals(that.version))));

              if (!hasEqualVersion) {
                result = false;
              }
            }
          }
        }
      }
      else
      {
        result = false;
      }
      return result;
    }

  @Override public final int hashCode() {
    // Besides the four compared fields, the array holds fixed nulls, false and 0; these are the
    // same for every instance, so equal objects still get equal hashes.
    Object[] arrayOfObject = { this.packages, null, Long.valueOf(this.expiryMillis), this.label,
        this.version, null, null, false, Integer.valueOf(0) };
    return Arrays.hashCode(arrayOfObject);
  }
}
