/*
 * Tracks pending results in a synchronized, weakly keyed set, and gives out a remover that deletes
 * a single result from that set.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ApiClientRegistry {
    public static final Status CONNECTION_LOST_STATUS = new Status(8, "The connection to Google Play services was lost");
    public static final BasePendingResult<?>[] EMPTY_CLIENTS = new BasePendingResult[0];
    /**
     * Backed by a WeakHashMap, so an entry drops out once its result is otherwise unreachable. The
     * synchronized wrapper covers single calls, but iterating still needs a lock on the set.
     */
    public final Set<BasePendingResult<?>> clients = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
    public final ClientRemover clientRemover = new ClientRemover(this);

    public ApiClientRegistry(Map<CacheStrategy.ClientKey<?>, CacheStrategy.Client> clients) {
    }

    static class ClientRemover {
        public ApiClientRegistry registry;

        ClientRemover(ApiClientRegistry registry) {
            this.registry = registry;
        }

        public void removeClient(BasePendingResult<?> client) {
            // Removing a result that is absent or already collected leaves the set unchanged.
            registry.clients.remove(client);
        }
    }
}
