package unnamed;

/**
 * Stores and fetches promo archives, keyed by promo key.
 */
public interface CrossAppPromoFetcher {

    /**
     * Retrieve the first cached file of the archive stored for the given promoKey.
     *
     * @param promoKey The key of the promo
     * @return The first cached file if present, {@code null} otherwise
     */
    String getStoredValue(String promoKey);

    /**
     * Fetch the archive of the given {@code promoKey} from {@code url}.
     *
     * @param promoKey The key of the promo
     * @param url The url of the archive; only a ".zip" url is requested
     * @return {@code true} if the archive is available afterwards, {@code false} otherwise
     */
    boolean fetchArchive(String promoKey, SafeString url, String targetPackageName);
}
