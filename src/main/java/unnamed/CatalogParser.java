/*
 * Picks, from a JSON catalog keyed by version ranges, the first key that contains the configured
 * version, and turns that key's value into a CrossAppPromoCatalogInfo. The keys are checked in the
 * iteration order of the catalog's members map, using isInRange. The matched entry yields three
 * immutable sets: promos from "promos", MIME-type mappings from "mime-types-mapping", and optional
 * feature mappings from "features-mapping". Any structural error is rethrown as
 * CatalogParseException, and a catalog with no matching range yields the EMPTY info.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.CrossAppPromoCatalogInfo.CatalogParseException;

final class CatalogParser {
    /**
     * The version compared against every range key; it is set once by the injected constructor.
     */
    private int version;

    @Inject
    CatalogParser(int version) {
        this.version = version;
    }

    /**
     * Splits the range on "-". "3" means version 3 or later, and "3-7" means 3 through 7
     * inclusive, so version 5 matches both and version 8 matches only the first. A range with
     * three or more parts, such as "1-2-3", throws CatalogParseException with the range in its
     * message.
     */
    private static boolean isInRange(String range, int currentVersion) throws CatalogParseException {
        try {
            // String.split drops trailing empty strings, so "3-" yields ["3"] and is treated as
            // open-ended, exactly like "3".
            String[] positions = range.split("-");
            switch (positions.length) {
                case 1:
                    return currentVersion >= Integer.parseInt(positions[0]);
                case 2:
                    return (currentVersion >= Integer.parseInt(positions[0]) &&
                            currentVersion <= Integer.parseInt(positions[1]));
                default:
                    throw new CatalogParseException(String.format("Failed to parse number in this "
                            + "range %s. Please specify a version range of"
                            + "formal \"fromVersion-\" / \"fromVersion-toVersion\"", range));
            }
        } catch (NumberFormatException e) {
            // Wraps number failures, such as "a-7" or "-7" (whose empty lower bound fails
            // parseInt), in the same message and keeps the cause.
            throw new CatalogParseException(String.format("Failed to parse number in this "
                    + "range %s. Please specify a version range of"
                    + "formal \"fromVersion-\" / \"fromVersion-toVersion\"", range), e);
        }
    }

    final CrossAppPromoCatalogInfo parseCatalog(final JsonObject catalog)
            throws CatalogParseException {
        // A null catalog is rejected before the try, so it gets its own message instead of the
        // generic structure hint.
        if (catalog == null) {
            throw new CatalogParseException("The catalog JsonObject is null");
        }
        try {
            Set<Map.Entry<String, JsonElement>> entrySet = catalog.members.entrySet();
            // Returns at the first key whose range contains the version, so later overlapping
            // ranges are ignored.
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                String verifiedRange = entry.getKey().trim();
                if (isInRange(verifiedRange, version)) {
                    JsonObject verifiedRangeValue = entry.getValue().getAsJsonObject();
                    ImmutableSet<CatalogPromoInfo> promos;
                    {
                        // "promos" maps each promo key to an object whose trimmed "url" becomes
                        // the promo data and whose trimmed "version" value is passed as the
                        // package name. A missing "promos" fails with a RuntimeException, which
                        // the catch turns into CatalogParseException.
                        JsonObject promoJsonObjects = (JsonObject) verifiedRangeValue.members.get("promos");
                        ImmutableSet.Builder<CatalogPromoInfo> promoInfosBuilder = new ImmutableSet.Builder<>();
                        Set<Map.Entry<String, JsonElement>> entrySetPromos = promoJsonObjects.members.entrySet();
                        for (Map.Entry<String, JsonElement> entryPromo : entrySetPromos) {
                            String promoKey = entryPromo.getKey().trim();
                            JsonObject promoValue = entryPromo.getValue().getAsJsonObject();
                            SafeString promoData = new SafeString(promoValue.members.get("url").getAsString().trim());
                            String promoPackageName = promoValue.members.get("version").getAsString().trim();
                            promoInfosBuilder.add(new CatalogPromoInfo(promoKey, promoPackageName, promoData));
                        }
                        promos = promoInfosBuilder.build();
                    }
                    ImmutableSet<CatalogFeatureInfo> mimeTypes;
                    {
                        // Each mapping object lists several MIME types under "mime-types"; one
                        // CatalogFeatureInfo is added per type, and all of them are built from
                        // that same object. Unlike the feature mappings, this array is required.
                        JsonArray mimeTypesArray = (JsonArray) verifiedRangeValue.members.get("mime-types-mapping");
                        ImmutableSet.Builder<CatalogFeatureInfo> mimeTypesInfosBuilder = new ImmutableSet.Builder<>();
                        for (JsonElement mimeTypeJsonElement : mimeTypesArray) {
                            JsonObject mimeTypeJsonObject = mimeTypeJsonElement.getAsJsonObject();
                            for (JsonElement mimeTypeElement : (JsonArray) mimeTypeJsonObject.members.get("mime-types")) {
                                String mimeType = mimeTypeElement.getAsString();
                                mimeTypesInfosBuilder.add(
                                        CatalogFeatureInfo.fromCatalogJson(mimeType, mimeTypeJsonObject));
                            }
                        }
                        mimeTypes = mimeTypesInfosBuilder.build();
                    }
                    ImmutableSet<CatalogFeatureInfo> products;
                    // "features-mapping" is optional: without it the features set is empty instead
                    // of failing. Each entry is keyed by its trimmed "featureName".
                    if (!verifiedRangeValue.members.containsKey("features-mapping")) {
                        products = (ImmutableSet) EmptyImmutableSet.INSTANCE;
                    } else {
                        JsonArray productsArray = (JsonArray) verifiedRangeValue.members.get("features-mapping");
                        ImmutableSet.Builder<CatalogFeatureInfo> productsInfosBuilder = new ImmutableSet.Builder<>();
                        for (JsonElement productJsonElement : productsArray) {
                            JsonObject productJsonObject = productJsonElement.getAsJsonObject();
                            String product = productJsonObject.members.get("featureName").getAsString().trim();
                            productsInfosBuilder.add(
                                    CatalogFeatureInfo.fromCatalogJson(product, productJsonObject));
                        }
                        products = productsInfosBuilder.build();
                    }
                    return new CrossAppPromoCatalogInfo(promos, mimeTypes, products);
                }
            }
            // No range key contained the version.
            return CrossAppPromoCatalogInfo.EMPTY;
        } catch (RuntimeException e) {
            // Missing keys or elements of an unexpected type surface as a RuntimeException.
            // Just include a generic hint to ensure catalog's structure.
            throw new CatalogParseException("Ensure that the JSON structure matches the expected"
                    + " structure.", e);
        }
    }
}
