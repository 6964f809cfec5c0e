/*
 * Builds a new AssignmentArrayAdapter on every get call. The context and photo loader come from
 * their providers, and then the members injector runs on the result.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AssignmentAdapterFactory
implements Factory
{
    private MembersInjector<AssignmentArrayAdapter> membersInjector;
    private Provider<Context> contextProvider;
    private Provider<ContactPhotoLoader> imageLoaderProvider;

    public AssignmentAdapterFactory(MembersInjector<AssignmentArrayAdapter> assignmentArrayAdapterMembersInjector, Provider<Context> contextProvider, Provider<ContactPhotoLoader> imageLoaderProvider) {
        this.membersInjector = assignmentArrayAdapterMembersInjector;
        this.contextProvider = contextProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public final Object get() {
        AssignmentArrayAdapter instance = new AssignmentArrayAdapter(this.contextProvider.get(), this.imageLoaderProvider.get());
        // Injection runs only after the constructor has returned, so the constructor body cannot
        // rely on anything the injector sets.
        this.membersInjector.injectMembers(instance);
        return instance;
    }
}
