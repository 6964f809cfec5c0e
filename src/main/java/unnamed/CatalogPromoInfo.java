/*
 * Value object for one catalog promotion: a required promo key and package name plus optional
 * promo data, compared and hashed field by field.
 */
package unnamed;

import java.util.Arrays;

/**
 * Contains information about a promo from a catalog of promotions.
 */
final class CatalogPromoInfo {
  public final String promoKey;
  public final String packageName;
  public final SafeString promoData;

  /**
   * Key and package name are checked in that order, so with both null the exception comes from the
   * key; promoData may be null.
   */
  CatalogPromoInfo(String promoKey, String packageName, SafeString promoData) {
    if (promoKey == null) {
      throw new NullPointerException();
    }
    this.promoKey = promoKey;
    if (packageName == null) {
      throw new NullPointerException();
    }
    this.packageName = packageName;
    this.promoData = promoData;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof CatalogPromoInfo) {
      CatalogPromoInfo that = (CatalogPromoInfo) obj;
      // promoData may be null, because the constructor does not check it.
      return this.promoKey.equals(that.promoKey) &&
          (this.promoData == null ? that.promoData == null : this.promoData.equals(that.promoData)) &&
          this.packageName.equals(that.packageName);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode treats a null promoData as zero, matching the null-aware comparison in
    // equals.
    return Arrays.hashCode(new Object[]{promoKey, promoData, packageName});
  }

  @Override
  public String toString() {
    // A null promoData is printed as the text null.
    return String.format("CatalogPromoInfo[%s, %s, %s]", promoKey, promoData, packageName);
  }
}
