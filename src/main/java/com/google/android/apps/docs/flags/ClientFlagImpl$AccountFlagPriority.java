/*
 * Ranks account flags as disabled, low or high, each with a lowercase label, with HIGH as the
 * default.
 */
package com.google.android.apps.docs.flags;

public enum ClientFlagImpl$AccountFlagPriority {
    DISABLED("disabled"),
    LOW("low"),
    HIGH("high");
    
    public static final ClientFlagImpl$AccountFlagPriority DEFAULT_PRIORITY = HIGH;
    public final String label;

    ClientFlagImpl$AccountFlagPriority(String label2) {
        this.label = label2;
    }
}
