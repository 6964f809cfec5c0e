package unnamed;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.CrossAppPromoCatalogInfo.CatalogParseException;

/**
 * Picks the first catalog entry whose version range contains the version given at construction,
 * and parses only that entry.
 */
final class CatalogParser {
    private int version;

    @Inject
    CatalogParser(int version) {
        this.version = version;
    }

    /**
     * A range is "from" or "from-to", both ends inclusive. For example "3-5" accepts 3, 4 and 5,
     * and "3" accepts 3 and above. Because split drops trailing empty strings, "3-" also yields
     * one element and means 3 and above.
     */
    private static boolean isInRange(String range, int currentVersion) throws CatalogParseException {
        try {
            String[] positions = range.split("-");
            switch (positions.length) {
                case 1:
                    return currentVersion >= Integer.parseInt(positions[0]);
                case 2:
                    // Both bounds are inclusive, so a range with from greater than to matches
                    // nothing.
                    return (currentVersion >= Integer.parseInt(positions[0]) &&
                            currentVersion <= Integer.parseInt(positions[1]));
                default:
                    // Three or more parts, such as "1-2-3", are rejected rather than ignored.
                    throw new CatalogParseException(String.format("Failed to parse number in this "
                            + "range %s. Please specify a version range of"
                            + "formal \"fromVersion-\" / \"fromVersion-toVersion\"", range));
            }
        } catch (NumberFormatException e) {
            // Non-numeric parts, and a leading dash as in "-5" (which splits into an empty first
            // part), end up here.
            throw new CatalogParseException(String.format("Failed to parse number in this "
                    + "range %s. Please specify a version range of"
                    + "formal \"fromVersion-\" / \"fromVersion-toVersion\"", range), e);
        }
    }

    /**
     * Throws CatalogParseException for a null catalog or any structural mismatch. If several
     * ranges match, the first one in iteration order wins.
     */
    final CrossAppPromoCatalogInfo parseCatalog(final lic catalog)
            throws CatalogParseException {
        if (catalog == null) {
            throw new CatalogParseException("The catalog JsonObject is null");
        }
        try {
            Set<Map.Entry<String, lhz>> entrySet = catalog.a.entrySet();
            for (Map.Entry<String, lhz> entry : entrySet) {
                String verifiedRange = entry.getKey().trim();
                // A malformed key aborts the whole parse, even if a later key would have matched.
                if (isInRange(verifiedRange, version)) {
                    lic verifiedRangeValue = entry.getValue().f();
                    ImmutableSet<CatalogPromoInfo> promos;
                    {
                        lic promoJsonObjects = (lic) verifiedRangeValue.a.get("promos");
                        ImmutableSet.Builder<CatalogPromoInfo> promoInfosBuilder = new ImmutableSet.Builder<>();
                        Set<Map.Entry<String, lhz>> entrySetPromos = promoJsonObjects.a.entrySet();
                        for (Map.Entry<String, lhz> entryPromo : entrySetPromos) {
                            String promoKey = entryPromo.getKey().trim();
                            lic promoValue = entryPromo.getValue().f();
                            // The promo's url is wrapped as promoData. The "version" field is read
                            // as the package name.
                            SafeString promoData = new SafeString(promoValue.a.get("url").b().trim());
                            String promoPackageName = promoValue.a.get("version").b().trim();
                            promoInfosBuilder.b(new CatalogPromoInfo(promoKey, promoPackageName, promoData));
                        }
                        promos = promoInfosBuilder.a();
                    }
                    ImmutableSet<CatalogFeatureInfo> mimeTypes;
                    {
                        lhw mimeTypesArray = (lhw) verifiedRangeValue.a.get("mime-types-mapping");
                        ImmutableSet.Builder<CatalogFeatureInfo> mimeTypesInfosBuilder = new ImmutableSet.Builder<>();
                        // One mime-type object can list several mime types; each one gets its own
                        // entry, built from the same object.
                        for (lhz mimeTypeJsonElement : mimeTypesArray) {
                            lic mimeTypeJsonObject = mimeTypeJsonElement.f();
                            for (lhz mimeTypeElement : (lhw) mimeTypeJsonObject.a.get("mime-types")) {
                                String mimeType = mimeTypeElement.b();
                                mimeTypesInfosBuilder.b(
                                        CatalogFeatureInfo.fromCatalogJson(mimeType, mimeTypeJsonObject));
                            }
                        }
                        mimeTypes = mimeTypesInfosBuilder.a();
                    }
                    ImmutableSet<CatalogFeatureInfo> products;
                    // Only "features-mapping" is optional. A missing "promos" or
                    // "mime-types-mapping" fails with a RuntimeException that is rethrown as a
                    // parse error below.
                    if (!verifiedRangeValue.a.containsKey("features-mapping")) {
                        products = (ImmutableSet) EmptyImmutableSet.INSTANCE;
                    } else {
                        lhw productsArray = (lhw) verifiedRangeValue.a.get("features-mapping");
                        ImmutableSet.Builder<CatalogFeatureInfo> productsInfosBuilder = new ImmutableSet.Builder<>();
                        for (lhz productJsonElement : productsArray) {
                            lic productJsonObject = productJsonElement.f();
                            String product = productJsonObject.a.get("featureName").b().trim();
                            productsInfosBuilder.b(
                                    CatalogFeatureInfo.fromCatalogJson(product, productJsonObject));
                        }
                        products = productsInfosBuilder.a();
                    }
                    return new CrossAppPromoCatalogInfo(promos, mimeTypes, products);
                }
            }
            return CrossAppPromoCatalogInfo.EMPTY;
        } catch (RuntimeException e) {
            // Missing keys or elements of an unexpected type surface as a RuntimeException.
            // Just include a generic hint to ensure catalog's structure.
            throw new CatalogParseException("Ensure that the JSON structure matches the expected"
                    + " structure.", e);
        }
    }
}
