/*
 * Decides whether legacy, simple and account-scoped features are on by combining the build's
 * client mode, a set of disabled feature names and injected overrides. The disabled set is rebuilt
 * from two comma-separated string flags once at construction and again on each flag-store
 * notification, and both lookups and rebuilds hold the set's own monitor. Legacy and
 * adapter-wrapped features first pass through the override lookup, then need both the
 * mode-and-name test and their own check. Simple features skip the mode test and decide for
 * themselves, given the current client mode.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FeatureCheckerImpl implements FeatureChecker, FlagsListener {
    /**
     * The older of the two disable-list flags. Both are merged, so a name in either one is
     * disabled.
     */
    @Deprecated
    private static Flags.FlagReader<String> disabledFeaturesFlag = Flags.stringFlag("disableFeatures", "").asReader();
    private static Flags.FlagReader<String> disabledFeaturesListFlag = Flags.stringFlag("disableFeaturesList", "").asReader();
    private Context context;
    private ClientMode clientMode;
    private SimpleFeature dogfoodFeature;
    /**
     * Holds upper-cased names and serves as its own lock.
     */
    private Set<String> disabledFeatures = new HashSet();
    private FlagStore flagContext;
    /**
     * Scanned in iteration order, and the first override that returns a non-null replacement wins.
     */
    private Set<FeatureOverride> overrides;

    @Inject
    public FeatureCheckerImpl(ClientMode clientMode2, FlagStore flagStore, Context context2, Set<FeatureOverride> set, SimpleFeature simpleFeature) {
        this.clientMode = clientMode2;
        this.flagContext = flagStore;
        this.overrides = set;
        this.dogfoodFeature = simpleFeature;
        this.context = context2;
        // Registering before the first read means a flag change that arrives during construction
        // still triggers a rebuild.
        synchronized (flagStore.listeners) {
            flagStore.listeners.add(this);
        }
        onFlagsChanged((AccountId) null);
    }

    /**
     * Splits on commas, trims, skips blanks and upper-cases with Locale.US. For example, " a, ,Bc"
     * adds A and BC.
     */
    private static void addFeatureNames(Set<String> set, String str) {
        String[] split = str.split(",");
        for (String trim : split) {
            String trim2 = trim.trim();
            if (!TextUtils.isEmpty(trim2)) {
                try {
                    set.add(trim2.toUpperCase(Locale.US));
                } catch (IllegalArgumentException e) {
                    Object[] objArr = {trim2};
                    if (5 >= LogConfig.level) {
                        Log.w("FeatureCheckerImpl", String.format(Locale.US, "Can't disable feature, not found: %s", objArr));
                    }
                }
            }
        }
    }

    /**
     * Off when the name is disabled or the mode is null. Otherwise on when the checker's mode
     * compares at or above the feature's mode. Lookups use the name as given, so only upper-case
     * names can match the set.
     */
    private final boolean isEnabledInMode(ClientMode clientMode2, String str) {
        return !isInDisabledSet(str) && clientMode2 != null && this.clientMode.compareTo(clientMode2) >= 0;
    }

    private final boolean isInDisabledSet(String str) {
        boolean contains;
        synchronized (this.disabledFeatures) {
            contains = this.disabledFeatures.contains(str);
        }
        return contains;
    }

    private final LegacyFeature resolveOverride(LegacyFeature legacyFeature) {
        LegacyFeature legacyFeature2 = legacyFeature;
        for (FeatureOverride legacyOverride : this.overrides) {
            LegacyFeature legacyOverride2 = legacyOverride.getLegacyOverride();
            if (legacyOverride2 != null) {
                return legacyOverride2;
            }
        }
        return legacyFeature2;
    }

    @Override
    public final ClientMode getClientMode() {
        return this.clientMode;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final boolean isDogfoodEnabled() {
        return isEnabled(this.dogfoodFeature);
    }

    @Override
    public final boolean isEnabled(AccountFeature feature2, AccountId accountId) {
        if (feature2 instanceof AccountSpecificFeatureAdapter) {
            // Only adapters carry a legacy feature that can be overridden. Other account features
            // are checked as passed.
            feature2 = new AccountSpecificFeatureAdapter(resolveOverride(((AccountSpecificFeatureAdapter) feature2).feature));
        }
        // The feature's own check runs only after the mode-and-name test passes.
        return isEnabledInMode(feature2.getClientMode(), feature2.getName()) && feature2.isEnabled(this, this.flagContext, accountId);
    }

    @Override
    public final boolean isEnabled(SimpleFeature simpleFeature) {
        boolean isEnabled;
        // The disabled test uses the original name, before any override swaps the feature.
        if (isInDisabledSet(simpleFeature.getName())) {
            return false;
        }
        SimpleFeature simpleFeature2 = simpleFeature;
        Iterator<FeatureOverride> it = this.overrides.iterator();
        while (true) {
            if (it.hasNext()) {
                SimpleFeature override = it.next().getOverride();
                if (override != null) {
                    simpleFeature2 = override;
                    break;
                }
            } else {
                break;
            }
        }
        isEnabled = simpleFeature2.isEnabled(this, this.flagContext, this.clientMode);
        return isEnabled;
    }

    @Override
    public final boolean isEnabled(LegacyFeature legacyFeature) {
        LegacyFeature resolveOverride = resolveOverride(legacyFeature);
        ClientMode clientMode2 = resolveOverride.getClientMode();
        // A dogfood-mode feature is treated as release mode while the dogfood feature is on.
        if (clientMode2 == ClientMode.DOGFOOD && isEnabled(this.dogfoodFeature)) {
            clientMode2 = ClientMode.RELEASE;
        }
        return isEnabledInMode(clientMode2, resolveOverride.name()) && resolveOverride.isEnabled();
    }

    @Override
    public final void onFlagsChanged(AccountId accountId) {
        HashSet hashSet = new HashSet();
        addFeatureNames(hashSet, disabledFeaturesFlag.read(this.flagContext));
        addFeatureNames(hashSet, disabledFeaturesListFlag.read(this.flagContext));
        // The new set is built outside the lock and swapped in under it, so a lookup sees either
        // the whole old set or the whole new one.
        synchronized (this.disabledFeatures) {
            this.disabledFeatures.clear();
            this.disabledFeatures.addAll(hashSet);
        }
        Object[] objArr = {hashSet};
    }
}
