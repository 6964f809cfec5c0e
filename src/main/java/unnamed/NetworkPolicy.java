package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the loaders that fetch files over the network; each loader registers itself here when it
 * is made.
 */
@Singleton
public final class NetworkPolicy {
    public final Set<PresenterFactoryBuilder> listeners = new CopyOnWriteArraySet<PresenterFactoryBuilder>();

    @Inject
    public NetworkPolicy() {
    }

    /**
     * Loads files by URL and reports each result to a callback; it works only between start and
     * stop.
     */
    public interface PresenterFactoryBuilder {
        void start();

        void load(String url, AccountId accountId, FileLoadCallback callback);

        void stop();

        boolean canLoad(String url);
    }
}
