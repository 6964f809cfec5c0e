/*
 * Names four experiment groups, A to D, nested in an otherwise empty holder.
 */
package com.google.android.apps.docs.flags;

public final class Experiments {

    public enum ExperimentGroup {
        GROUP_A,
        GROUP_B,
        GROUP_C,
        GROUP_D;
    }
}
