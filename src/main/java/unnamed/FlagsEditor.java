/*
 * Batches flag writes into one SharedPreferences file. On apply, it notifies the store's listeners
 * for the given account if any written value differed from the stored one. Call put any number of
 * times, then apply once; changed names are collected across those calls.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class FlagsEditor {
    public final SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private FlagStore flagStore;
    /**
     * Holds names whose new value differed from the stored value at put time; only whether it is
     * empty is ever checked.
     */
    private Map<String, String> changedFlags;
    private AccountId accountId;

    /**
     * Only the preferences are null-checked. The store and account are not, and readOverrideFlags
     * passes a null account.
     */
    public FlagsEditor(FlagStore flagStore, AccountId accountId, SharedPreferences sharedPreferences) {
        this.flagStore = flagStore;
        this.changedFlags = new HashMap<>();
        this.accountId = accountId;
        if (sharedPreferences == null) {
            throw new NullPointerException();
        }
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public final FlagsEditor put(String flagName, String flagValue) {
        // Compares against the stored value, not against earlier puts in this batch; a flag absent
        // from the file counts as changed. A null value throws NullPointerException here.
        if (!flagValue.equals(this.preferences.getString(flagName, null))) {
            this.changedFlags.put(flagName, flagValue);
        }
        // Written even when unchanged, so every value put reaches the file.
        this.editor.putString(flagName, flagValue);
        return this;
    }

    public final void apply() {
        this.editor.apply();
        // The edit is applied either way, but listeners fire only when something changed.
        if (!this.changedFlags.isEmpty()) {
            FlagStore flagStore = this.flagStore;
            AccountId accountId = this.accountId;
            flagStore.loadPriority();
            // Snapshot the listeners under the lock, notify outside of it.
            ImmutableList listeners;
            synchronized (flagStore.listeners) {
                listeners = ImmutableList.copyOf(flagStore.listeners);
            }
            int size = listeners.size();
            // Every listener receives the same account, which may be null.
            for (int i = 0; i < size; i++) {
                ((FlagsListener) listeners.get(i)).onFlagsChanged(accountId);
            }
        }
    }
}
