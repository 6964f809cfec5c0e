package unnamed;

/**
 * Interface to allow the promo catalog to refresh.
 */
public interface CrossAppPromoRefresher {
    /**
     * Triggers an asynchronous refresh of the promo catalog.
     */
    void refresh();
}
