/*
 * Reports whether the SHARED_WITH_ME feature is enabled, writing a debug log entry with the result
 * on every call and returning the checker's answer unchanged.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;

import javax.inject.Inject;

public final class SharedWithMeChecker
{
    private FeatureChecker featureChecker;

    @Inject
    public SharedWithMeChecker(FeatureChecker featureChecker)
    {
        this.featureChecker = featureChecker;
    }

    public final boolean isEnabled()
    {
        boolean enabled = featureChecker.isEnabled(CommonFeature.SHARED_WITH_ME);
        DebugLog.log(3, "SharedWithMeManager", "isSWMA=%s", new Object[] {enabled});
        return enabled;
    }
}
