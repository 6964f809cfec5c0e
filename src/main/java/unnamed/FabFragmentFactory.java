/*
 * Creates a new FabFragment on each get() and fills its dependencies before returning it.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FabFragmentFactory implements Factory<FabFragment> {
    private final MembersInjector<FabFragment> fabFragmentMembersInjector;

    public FabFragmentFactory(MembersInjector<FabFragment> fabFragmentMembersInjector) {
        this.fabFragmentMembersInjector = fabFragmentMembersInjector;
    }

    @Override
    public FabFragment get() {
        FabFragment fragment = new FabFragment();
        // Injection must finish before the fragment is handed out, so callers never see unset
        // fields.
        fabFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }
}
