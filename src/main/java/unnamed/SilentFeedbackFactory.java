/*
 * Factory that computes SilentFeedback on every get by passing the provider's FeatureCheckerImpl
 * to DriveModule.provideSilentFeedback. The flag is therefore re-read per request, and the result
 * is either ENABLED or DISABLED.
 */
package unnamed;

import com.google.android.apps.docs.gcorefeaturescommon.SilentFeedback;

import dagger.internal.Factory;

public final class SilentFeedbackFactory implements Factory {
    private Provider<FeatureCheckerImpl> flagProvider;

    public SilentFeedbackFactory(Provider<FeatureCheckerImpl> flagProvider) {
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object get() {
        SilentFeedback provideSilentFeedback = DriveModule.provideSilentFeedback(this.flagProvider.get());
        if (provideSilentFeedback != null) {
            return provideSilentFeedback;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
