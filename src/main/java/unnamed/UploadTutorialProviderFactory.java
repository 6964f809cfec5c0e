/*
 * Adapts the UploadTutorial provider to Factory<TutorialBase>. Each get() delegates to that
 * provider, upcasts the result, and throws NullPointerException rather than returning null,
 * keeping the non-nullable provision contract.
 */
package unnamed;

import dagger.internal.Factory;

public final class UploadTutorialProviderFactory implements Factory<TutorialBase> {

    private Provider<UploadTutorial> tutorialProvider;

    public UploadTutorialProviderFactory(Provider<UploadTutorial> uploadTutorialProvider) {
        this.tutorialProvider = uploadTutorialProvider;
    }


    @Override
    public TutorialBase get() {
        TutorialBase tutorialBase = tutorialProvider.get();
        if (tutorialBase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return tutorialBase;
    }
}
