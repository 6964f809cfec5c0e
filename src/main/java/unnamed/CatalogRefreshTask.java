/*
 * Runs one catalog refresh for the controller. It reads the catalog URL flag, fetches the catalog,
 * fetches each promo archive, and writes the results into the promo preferences. Promos are stored
 * first. The MIME-type and feature loops keep an entry only if its "promoKey" is already a
 * preferences key, so they see promos stored by this run and by earlier ones. Entries whose promo
 * key is absent are removed.
 */
package unnamed;

import android.net.Uri;

final class CatalogRefreshTask implements Runnable {
    private CrossAppPromoRefreshController controller;

    CatalogRefreshTask(CrossAppPromoRefreshController controller) {
        this.controller = controller;
    }

    /**
     * Fetches the promo catalog, downloads the promo archives and stores the catalog
     * entries in the promo preferences.
     */
    @Override
    public final void run() {
        CrossAppPromoRefreshController controller2 = controller;
        String urlValue = CrossAppPromoRefreshController.CATALOG_URL.read(controller2.eventBus);
        // An unset or empty flag ends the refresh without any fetch or preference change.
        if (Strings.isNullOrEmpty(urlValue)) {
            (new Object[1])[0] = urlValue;
            return;
        }
        Uri url = Uri.parse(urlValue);
        // The value of accountProvider.read() becomes a query parameter name with an empty value.
        Uri urlWithAccount = url.buildUpon()
                .appendQueryParameter(String.valueOf(controller2.accountProvider.read()), "").build();
        CrossAppPromoCatalogInfo catalog = controller2.catalogParser.fetchCatalog(urlWithAccount);
        for (CatalogPromoInfo promo : catalog.promos) {
            String promoKey = promo.promoKey;
            SafeString promoData = promo.promoData;
            String promoDataAsString = promoData.toString();
            String packageName = promo.packageName;
            boolean isValid;
            // Empty promo data counts as valid, and so does any value ending in ".zip". Other
            // values are skipped and leave that promo's stored entry untouched.
            if (promoData.value.isEmpty()) {
                isValid = true;
            } else {
                isValid = promoData.value != null && promoData.value.endsWith(".zip");
            }
            if (!isValid) {
                (new Object[1])[0] = promoData;
            } else {
                // Empty data removes the stored promo first; the key is written back, with an
                // empty value, only if fetchArchive still reports an archive.
                if (promoDataAsString.isEmpty()) {
                    controller2.preferences.preferences.edit().remove(promoKey).apply();
                }
                // Only a successful archive fetch stores the promo data under its key, and that
                // key is what enables the matching MIME types and features below.
                if (controller2.fetcher.fetchArchive(promoKey, promoData, packageName)) {
                    controller2.preferences.preferences.edit().putString(promoKey, promoDataAsString).apply();
                }
            }
        }
        for (CatalogFeatureInfo mimeType : catalog.mimeTypes) {
            String mimeTypeName = mimeType.featureName;
            String mimeTypeAsString = mimeType.toJsonString();
            // Iff promo enabled
            if (controller2.preferences.preferences.contains((String) mimeType.properties.get("promoKey"))) {
                controller2.preferences.preferences.edit().putString(mimeTypeName, mimeTypeAsString).apply();
            } else {
                controller2.preferences.preferences.edit().remove(mimeTypeName).apply();
            }
        }
        for (CatalogFeatureInfo feature : catalog.features) {
            String featureName = feature.featureName;
            String featureAsString = feature.toJsonString();
            // Iff promo enabled
            if (controller2.preferences.preferences.contains((String) feature.properties.get("promoKey"))) {
                controller2.preferences.preferences.edit().putString(featureName, featureAsString).apply();
            } else {
                controller2.preferences.preferences.edit().remove(featureName).apply();
            }
        }
    }
}
