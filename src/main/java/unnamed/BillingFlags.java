/*
 * Reads billing feature flags once, in the constructor, into public final fields. Each switch
 * needs the app process to hold the billing permission and a feature-checker condition built from
 * playFlowFlag and its own flag. A flat string-list flag is split into SKU ids and per-id integer
 * counts. A separate integer flag gives numberSkus.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.Flags.FlagReader;

/** Billing-related flags. */
@Singleton
public class BillingFlags {
    private static final SimpleFeature playFlowFlag  = FeatureConditions.flagOrExperimental("billing.play_flow");
    /**
     * Each of the following conditions lists playFlowFlag among its allOf parts, next to its own
     * flag.
     */
    private static SimpleFeature firstPartyFlag = FeatureConditions.allOf(new SimpleFeature[]{playFlowFlag, FeatureConditions.flagOrExperimental("billing.first_party")});
    private static SimpleFeature divertLegacyFlag = FeatureConditions.allOf(new SimpleFeature[]{playFlowFlag, FeatureConditions.flagOrExperimental("billing.divert_legacy_plans")});
    /**
     * Also lists not(firstPartyFlag), so this condition depends on the first-party condition too.
     */
    private static SimpleFeature divertMultiAccountsFlag = FeatureConditions.allOf(new SimpleFeature[]{playFlowFlag, FeatureConditions.not(firstPartyFlag), FeatureConditions.flagOrExperimental("billing.divert_multi_accounts")});
    private static SimpleFeature divertExternalFlag = FeatureConditions.allOf(new SimpleFeature[]{playFlowFlag, FeatureConditions.flagOrExperimental("billing.divert_external_apps")});
    private static FlagReader<Integer> numberSkusInitFlag = Flags.intFlag("billing.number_skus_init", 2).asReader();
    /**
     * Alternating id/count pairs: even positions hold SKU ids and odd positions hold their counts
     * as decimal strings.
     */
    private static List<String> defaultSkus = Arrays.asList(new String[]{"r1.100gb", "100", "r1.1tb", "1024", "r1.10tb", "10240", "r1.20tb", "20480", "r1.30tb", "30720"});
    private static FlagReader<List<String>> skuIdsFlag = Flags.stringListFlag("billing.sku_ids", defaultSkus).asReader();
    public final boolean playFlowEnabled;
    public final boolean divertLegacyPlans;
    public final boolean divertMultiAccounts;
    public final boolean divertExternalApps;
    public final boolean firstPartyEnabled;
    public final List<String> skuIds;
    public final Map<String, Integer> skuCounts;
    public final int numberSkus;

    @Inject
    public BillingFlags(FeatureChecker featureChecker, FlagStore uiFlags, Context context) {
        this.skuIds = new ArrayList();
        this.skuCounts = new HashMap();
        // A checkPermission result of 0 is PackageManager.PERMISSION_GRANTED. Without the billing
        // permission, every boolean below is false and the && short-circuit never consults the
        // checker.
        boolean hasBillingPermission = context.checkPermission("com.android.vending.BILLING", Process.myPid(), Process.myUid()) == 0;
        this.playFlowEnabled = hasBillingPermission && featureChecker.isEnabled(playFlowFlag);
        this.divertLegacyPlans = hasBillingPermission && featureChecker.isEnabled(divertLegacyFlag);
        this.divertMultiAccounts = hasBillingPermission && featureChecker.isEnabled(divertMultiAccountsFlag);
        this.divertExternalApps = hasBillingPermission && featureChecker.isEnabled(divertExternalFlag);
        this.firstPartyEnabled = hasBillingPermission && featureChecker.isEnabled(firstPartyFlag);
        // The list must have even length. The default gives skuIds [r1.100gb, r1.1tb, ...] and
        // skuCounts r1.100gb→100, r1.1tb→1024. An empty list is accepted and leaves both
        // collections empty.
        List<String> temp = skuIdsFlag.read(uiFlags);
        if (temp.size() % 2 == 0) {
            for(int i = 0; i < temp.size(); ++i) {
                if (i % 2 == 0) {
                    this.skuIds.add(temp.get(i));
                } else {
                    // Each count attaches to the id added just before it. A repeated id appears
                    // twice in skuIds but keeps only its last count, and a non-numeric count
                    // throws NumberFormatException.
                    String key = this.skuIds.get(this.skuIds.size() - 1);
                    this.skuCounts.put(key, Integer.valueOf(temp.get(i)));
                }
            }
            this.numberSkus = numberSkusInitFlag.read(uiFlags);
        } else {
            // An odd-length list throws here, so construction fails.
            throw new IllegalArgumentException();
        }
    }
}
