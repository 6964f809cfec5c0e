/*
 * A Dagger factory that creates a new UploadTutorial on each get() and runs the members injector
 * on it before returning it. Injected members are therefore set only after the constructor has
 * passed the static lists to the superclass.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UploadTutorialFactory implements Factory<UploadTutorial> {
    private MembersInjector<UploadTutorial> membersInjector;

    public UploadTutorialFactory(MembersInjector<UploadTutorial> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public UploadTutorial get() {
        UploadTutorial tutorial = new UploadTutorial();
        this.membersInjector.injectMembers(tutorial);
        return tutorial;
    }
}
