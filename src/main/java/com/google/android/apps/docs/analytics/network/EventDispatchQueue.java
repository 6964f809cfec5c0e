/*
 * Buffers analytics queue items in an unbounded blocking queue. Once a dispatcher is attached, the
 * arrival of a network event arranges a delayed dispatch on the main thread. The dispatcher's
 * logger holds the pending flag, the delay setting and the task to post. enqueue therefore both
 * fills the queue and posts a new dispatch only when that flag was not already set.
 */
package com.google.android.apps.docs.analytics.network;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.FlagStore;
import unnamed.MainThreadUtils;
import unnamed.NetworkEventLogger;
import unnamed.Duration;

public final class EventDispatchQueue {
    public final BlockingQueue<QueueItem> queue;
    /**
     * Null until assigned; while it is null, items are only queued and nothing is scheduled.
     */
    public Dispatcher listener;

    public EventDispatchQueue() {
        this.queue = new LinkedBlockingQueue<>();
    }

    public final void enqueue(QueueItem item) {
        // add on an unbounded LinkedBlockingQueue returns true, so the listener check decides
        // whether scheduling happens.
        if ((this.queue.add(item)) && (this.listener != null)) {
            Dispatcher listener = this.listener;
            // DISPATCH items are queued without scheduling anything; only network events can start
            // the delayed dispatch.
            if (!item.type.equals(QueueItem.Type.DISPATCH)) {
                NetworkEventLogger logger = listener.logger;
                // Schedules one delayed dispatch unless one is already pending.
                if (!logger.scheduled.getAndSet(true)) {
                    FlagStore flags = logger.config;
                    Duration delay = NetworkEventLogger.loggerPeriodFlag.read(flags);
                    // The configured period is converted to milliseconds for postDelayed; for
                    // example, 30 seconds becomes 30000.
                    long delayMillis = TimeUnit.MILLISECONDS.convert(delay.amount, delay.unit);
                    MainThreadUtils.mainHandler.postDelayed(logger.dispatchTask, delayMillis);
                }
            }
        }
    }

    public static final class QueueItem {
        public final Type type;
        public final long timestamp;
        public final NetworkEvent networkEvent;

        public QueueItem(Type type, long timestamp, NetworkEvent networkEvent) {
            // type is required and is checked first; networkEvent may be null.
            if (type != null) {
                this.type = type;
                this.networkEvent = networkEvent;
                this.timestamp = timestamp;
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof QueueItem)) {
                return false;
            }
            QueueItem other = (QueueItem) o;
            // Only networkEvent is compared null-safely, because type is never null by
            // construction; timestamps must match exactly.
            return this.type.equals(other.type)
                    && this.timestamp == other.timestamp
                    && (this.networkEvent == other.networkEvent
                            || (this.networkEvent != null && this.networkEvent.equals(other.networkEvent)));
        }

        @Override
        public final int hashCode() {
            Object[] values = new Object[3];
            values[0] = this.type;
            values[1] = this.timestamp;
            values[2] = this.networkEvent;
            return Arrays.hashCode(values);
        }

        @Override
        public final String toString() {
            Object[] values = new Object[3];
            values[0] = this.type.name();
            values[1] = this.timestamp;
            values[2] = this.networkEvent;
            return String.format("[QueueItem type: %s, timestamp: %s, networkEvent: %s]", values);
        }

        public enum Type {
            NETWORK_EVENT,
            DISPATCH
        }
    }

    /**
     * Links the queue to the logger whose scheduling state enqueue reads.
     */
    public static final class Dispatcher {
        public final NetworkEventLogger logger;

        public Dispatcher(NetworkEventLogger logger) {
            this.logger = logger;
        }
    }
}
