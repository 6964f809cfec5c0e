/*
 * Keeps one process-wide instance holding two indexes of the same Registration objects, one by
 * receiver and one by action. registerReceiver adds a single Registration to its receiver's list
 * and to the list of each action in its filter, all under the lock on the receivers map.
 * sendBroadcast finds the matching registrations under that same lock, then posts one runnable to
 * the main looper that delivers to them. It returns true once matches are found, before any
 * receiver has run.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Broadcasts within this process only: receivers register with an intent filter, and a broadcast
 * is delivered to every live registration whose filter matches, on the main thread.
 */
public final class BroadcastManager {
    /**
     * Created lazily under LOCK. It holds the application context of the first caller, so no
     * activity context passed in is retained.
     */
    private static BroadcastManager instance;
    private static final Object LOCK = new Object();

    private final Context context;
    private final Handler handler;
    /** Registrations of each receiver. Lock on this map when changing either map. */
    public final HashMap<BroadcastReceiver, ArrayList<Registration>> receivers = new HashMap<>();
    /** Registrations listening for each action. */
    public final HashMap<String, ArrayList<Registration>> actions = new HashMap<>();

    private BroadcastManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static BroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new BroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            // Each call creates a new Registration. Registering the same receiver twice with
            // filters that share an action gives two registrations, and the receiver is then
            // called twice per broadcast.
            Registration registration = new Registration(filter, receiver);
            ArrayList<Registration> forReceiver = receivers.get(receiver);
            if (forReceiver == null) {
                forReceiver = new ArrayList<>(1);
                receivers.put(receiver, forReceiver);
            }
            forReceiver.add(registration);
            // A filter with no actions is recorded only under its receiver, so sendBroadcast,
            // which looks registrations up by action, never matches it.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<Registration> forAction = actions.get(action);
                if (forAction == null) {
                    forAction = new ArrayList<>(1);
                    actions.put(action, forAction);
                }
                forAction.add(registration);
            }
        }
    }

    /** Returns whether any receiver matched the intent. */
    public final boolean sendBroadcast(final Intent intent) {
        final ArrayList<Registration> matched = new ArrayList<>();
        synchronized (receivers) {
            // Only registrations filed under the intent's exact action are examined. An action
            // that no filter lists returns false without posting anything.
            ArrayList<Registration> forAction = actions.get(intent.getAction());
            if (forAction == null) {
                return false;
            }
            for (Registration registration : forAction) {
                if (registration.dead) {
                    continue;
                }
                // IntentFilter.match returns a negative code when the action, MIME type, scheme,
                // data or categories fail to match. The type is resolved through the content
                // resolver when the intent has data but no explicit type.
                int match = registration.filter.match(intent.getAction(),
                    intent.resolveTypeIfNeeded(context.getContentResolver()), intent.getScheme(),
                    intent.getData(), intent.getCategories(), "BroadcastManager");
                if (match >= 0) {
                    matched.add(registration);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        // Matching happens here under the lock, but delivery is deferred. All matched receivers
        // run in list order inside a single main-thread message, after this method has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Registration registration : matched) {
                    // Unregistered after the broadcast was sent: not delivered.
                    if (!registration.dead) {
                        registration.receiver.onReceive(context, intent);
                    }
                }
            }
        });
        return true;
    }

    /** One receiver registered with one filter. */
    public static final class Registration {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        /**
         * Read both while matching and again just before delivery, so a registration marked dead
         * in between is still skipped.
         */
        public boolean dead;

        Registration(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
