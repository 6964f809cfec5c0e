package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Re-fetches the catalog whenever the flags change or refresh() is called, always on the executor.
 */
@Singleton
public final class CrossAppPromoRefreshController implements CrossAppPromoRefresher, FlagsListener {

    /**
     * An empty value turns the refresh off; see CatalogRefreshTask.
     */
    public static final Flags.FlagReader<String> CATALOG_URL =
        Flags.stringFlag("crossAppPromoCatalogUrl", "").asReader();

    /**
     * Executor on which the catalog refresh runs.
     */
    private Executor executor;

    /**
     * The flag store from which the catalog url is read; this controller listens to its changes.
     */
    public final FlagStore eventBus;

    /**
     * Used to fetch the promo archives listed in the catalog.
     */
    public final CrossAppPromoFetcher fetcher;

    /**
     * The utility used to fetch the promo catalog from the catalog url.
     */
    public final CrossAppPromoCatalogFetcher catalogParser;

    /**
     * Preferences in which the catalog entries are stored.
     */
    public final PromoPreferences preferences;

    /**
     * Supplies the value appended as a query parameter to the catalog url.
     */
    public final Clock accountProvider;

    @Inject
    public CrossAppPromoRefreshController(Executor executor, FlagStore eventBus, CrossAppPromoFetcher fetcher, CrossAppPromoCatalogFetcher catalogParser, PromoPreferences preferences, Clock accountProvider) {
        if (executor == null) {
            throw new NullPointerException();
        }
        this.executor = executor;
        if (eventBus == null) {
            throw new NullPointerException();
        }
        this.eventBus = eventBus;
        if (fetcher == null) {
            throw new NullPointerException();
        }
        this.fetcher = fetcher;
        if (catalogParser == null) {
            throw new NullPointerException();
        }
        this.catalogParser = catalogParser;
        if (preferences == null) {
            throw new NullPointerException();
        }
        this.preferences = preferences;
        // Unlike the other arguments, accountProvider is not null-checked, yet the refresh task
        // dereferences it.
        this.accountProvider = accountProvider;
        // Registers itself during construction, so flag changes can start a refresh before the
        // caller has received the instance.
        synchronized (eventBus.listeners) {
            eventBus.listeners.add(this);
        }
    }

    @Override
    public final void onFlagsChanged(AccountId accountid) {
        // The account id is ignored; every flag change refreshes the whole catalog.
        executor.execute(new CatalogRefreshTask(this));
    }

    @Override
    public final void refresh() {
        executor.execute(new CatalogRefreshTask(this));
    }
}
