/*
 * Immutable value holding the three sets parsed from a catalog (promos, MIME-type mappings and
 * feature mappings), together with the checked exception used for parse failures. The constructor
 * rejects a null set, and equals, hashCode and toString all use the same three fields. EMPTY is
 * the shared result the parser returns when no version range matches.
 */
package unnamed;

import java.util.Arrays;

final class CrossAppPromoCatalogInfo {

    /**
     *  Exception thrown anytime the catalog cannot be parsed.
     */
    static final class CatalogParseException extends Exception {

        public CatalogParseException(String message) {
            super(message);
        }

        public CatalogParseException(String message, Throwable cause) {
            super(message, cause);
        }

    }

    /**
     * The promos of this catalog.
     */
    public final ImmutableSet<CatalogPromoInfo> promos;

    /**
     * The mime-type mappings of this catalog.
     */
    public final ImmutableSet<CatalogFeatureInfo> mimeTypes;

    /**
     * The feature mappings of this catalog; empty if the catalog defines none.
     */
    public final ImmutableSet<CatalogFeatureInfo> features;

    /**
     * Uses the shared empty set for all three fields, so it equals any info built from three empty
     * sets.
     */
    public static final CrossAppPromoCatalogInfo EMPTY = new CrossAppPromoCatalogInfo(
            (ImmutableSet) EmptyImmutableSet.INSTANCE, (ImmutableSet) EmptyImmutableSet.INSTANCE, (ImmutableSet) EmptyImmutableSet.INSTANCE);

    CrossAppPromoCatalogInfo(
            ImmutableSet<CatalogPromoInfo> promos,
            ImmutableSet<CatalogFeatureInfo> mimeTypes,
            ImmutableSet<CatalogFeatureInfo> features) {
        // Each set is checked before it is assigned, so a null argument fails construction at once
        // with NullPointerException instead of failing later in equals or hashCode.
        if (promos == null) {
            throw new NullPointerException();
        }
        this.promos = promos;
        if (mimeTypes == null) {
            throw new NullPointerException();
        }
        this.mimeTypes = mimeTypes;
        if (features == null) {
            throw new NullPointerException();
        }
        this.features = features;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CrossAppPromoCatalogInfo) {
            CrossAppPromoCatalogInfo that = (CrossAppPromoCatalogInfo) object;
            return this.promos.equals(that.promos)
                    && this.mimeTypes.equals(that.mimeTypes)
                    && this.features.equals(that.features);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal infos hash alike.
        return Arrays.hashCode(new Object[] {promos, mimeTypes, features});
    }

    @Override
    public final String toString() {
        return String.format("CrossAppPromoCatalogInfo[%s, %s, %s]",
                new Object[] {promos, mimeTypes, features});
    }
}
