/*
 * Event bus front end that hands every post to a BusCore on the Android main thread and manages
 * registration on that core, which is built with BusDefaults.ENFORCER. post calls the core
 * directly when already on the main thread, and otherwise queues a PostEventRunnable on
 * mainHandler. register and unregister run the core's enforcer first, use its handlerFinder to
 * find a subscriber's producer and handler methods, and edit its producersByType and
 * handlersByType maps. An IllegalArgumentException from either path is logged and swallowed, while
 * a null subscriber raises NullPointerException to the caller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConstrainedEventBus<T> {
    public final BusCore bus;
    /**
     * Bound to the main looper, so runnables posted here run on the main thread whatever thread
     * called post.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConstrainedEventBus() {
        this("global");
    }

    public ConstrainedEventBus(String busId) {
        this.bus = new BusCore(BusDefaults.ENFORCER, busId);
    }

    public final void post(T event) {
        // Compares thread identity: a post made on the main thread is delivered before post
        // returns, and a post from any other thread is delivered later.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread()))
            this.bus.post(event);
        else
            this.mainHandler.post(new PostEventRunnable(this, event));
    }

    public void register(Object subscriber) {
        try {
            BusCore bus = this.bus;
            if (subscriber == null) {
                throw new NullPointerException("Object to register must not be null.");
            }
            // The enforcer runs before any map is touched.
            bus.enforcer.enforce(bus);
            Map producers = bus.handlerFinder.findAllProducers(subscriber);
            for (Class type : (Set<Class>) producers.keySet()) {
                EventProducer producer = (EventProducer) producers.get(type);
                // putIfAbsent makes a second producer for the same type fail; the
                // IllegalArgumentException ends registration here, so this subscriber's later
                // producers and all of its handlers are not added.
                EventProducer previous = bus.producersByType.putIfAbsent(type, producer);
                if (previous != null) {
                    throw new IllegalArgumentException(new StringBuilder("Producer method for type ").append(type)
                            .append(" found on type ").append(producer.target.getClass())
                            .append(", but already registered by type ").append(previous.target.getClass()).append(".")
                            .toString());
                }
                Set handlers = bus.handlersByType.get(type);
                // A newly registered producer immediately feeds every handler already registered
                // for its type.
                if (handlers != null && !handlers.isEmpty()) {
                    for (EventHandler handler : (Set<EventHandler>) handlers) {
                        BusCore.dispatchProducerResult(handler, producer);
                    }
                }
            }
            Map handlerMap = bus.handlerFinder.findAllSubscribers(subscriber);
            for (Class type : (Set<Class>) handlerMap.keySet()) {
                Set handlers = bus.handlersByType.get(type);
                // Get-or-create with putIfAbsent: if another thread installed a set first, that
                // set is used and created is discarded. CopyOnWriteArraySet lets dispatch iterate
                // while handlers are added or removed.
                if (handlers == null) {
                    Set created = new CopyOnWriteArraySet<>();
                    handlers = bus.handlersByType.putIfAbsent(type, created);
                    if (handlers == null) {
                        handlers = created;
                    }
                }
                handlers.addAll((Set) handlerMap.get(type));
            }
            // Deliver the current value of each matching producer to the new handlers.
            for (Map.Entry entry : (Set<Map.Entry>) handlerMap.entrySet()) {
                Class type = (Class) entry.getKey();
                EventProducer producer = bus.producersByType.get(type);
                // The check inside the loop stops dispatch once unregister has cleared valid,
                // which a handler run by an earlier dispatch can cause.
                if (producer != null && producer.valid) {
                    for (EventHandler handler : (Set<EventHandler>) entry.getValue()) {
                        if (!producer.valid) {
                            break;
                        }
                        if (handler.valid) {
                            BusCore.dispatchProducerResult(handler, producer);
                        }
                    }
                }
            }
        } catch (IllegalArgumentException exc) {
            String arg = subscriber.toString();
            // Logged only when LogConfig.level is at most 6, the value of Log.ERROR.
            if (6 >= LogConfig.level) {
                Object[] objArr = {arg};
                Log.e("ConstrainedEventBus", String.format(Locale.US, "The subscriber was already registered %1$s", objArr), exc);
            }
        }
    }

    public void unregister(Object subscriber) {
        try {
            BusCore bus = this.bus;
            if (subscriber == null) {
                throw new NullPointerException("Object to unregister must not be null.");
            }
            bus.enforcer.enforce(bus);
            for (Map.Entry entry : bus.handlerFinder.findAllProducers(subscriber).entrySet()) {
                Class type = (Class) entry.getKey();
                EventProducer registered = bus.producersByType.get(type);
                EventProducer value = (EventProducer) entry.getValue();
                // A producer is removed only if it equals the one registered for its type;
                // otherwise an IllegalArgumentException is thrown, and types already handled in
                // this loop stay removed.
                if (value != null && value.equals(registered)) {
                    // Clearing valid stops any dispatch that still holds this producer.
                    bus.producersByType.remove(type).valid = false;
                    continue;
                }
                throw new IllegalArgumentException(new StringBuilder("Missing event producer for an annotated method. Is ")
                        .append(subscriber.getClass()).append(" registered?").toString());
            }
            for (Map.Entry entry : bus.handlerFinder.findAllSubscribers(subscriber).entrySet()) {
                Class type = (Class) entry.getKey();
                Set handlers = bus.handlersByType.get(type);
                Collection value = (Collection) entry.getValue();
                // Every handler of the subscriber for this type must be present. Each is marked
                // invalid before removal, so a dispatch already iterating the set skips it.
                if (handlers != null && handlers.containsAll(value)) {
                    for (EventHandler handler : (Set<EventHandler>) handlers) {
                        if (value.contains(handler)) {
                            handler.valid = false;
                        }
                    }
                    handlers.removeAll(value);
                    continue;
                }
                throw new IllegalArgumentException(new StringBuilder("Missing event handler for an annotated method. Is ")
                        .append(subscriber.getClass()).append(" registered?").toString());
            }
        } catch (IllegalArgumentException exc) {
            String arg = subscriber.toString();
            if (6 >= LogConfig.level) {
                Object[] objArr = {arg};
                Log.e("ConstrainedEventBus", String.format(Locale.US, "The subscriber wasn't registered %1$s", objArr), exc);
            }
        }
    }
}
