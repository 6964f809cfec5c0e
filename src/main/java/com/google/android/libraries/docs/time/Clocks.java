package com.google.android.libraries.docs.time;

import android.os.SystemClock;

import unnamed.Clock;

/**
 * The app's standard clocks, each reading in milliseconds.
 */
public enum Clocks implements Clock {
    /** Wall time: changes when the user or network sets the time. */
    WALL {
        @Override
        public long read() {
            return System.currentTimeMillis();
        }
    },
    /** Time since boot, not counting deep sleep. */
    UPTIME {
        @Override
        public long read() {
            return SystemClock.uptimeMillis();
        }
    },
    /** Time since boot, counting deep sleep. */
    REALTIME {
        @Override
        public long read() {
            return SystemClock.elapsedRealtime();
        }
    };
}
