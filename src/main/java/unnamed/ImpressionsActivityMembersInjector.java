/*
 * Fills the fields of an ImpressionsActivity: the two fragment injectors it inherits from
 * DaggerAppCompatActivity and its own adapter. Each value comes from a provider's get() at the
 * moment injectMembers runs.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.devimpressions.ImpressionsActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;

public final class ImpressionsActivityMembersInjector implements MembersInjector<ImpressionsActivity> {
    private Provider<ImpressionsAdapter> adapterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

    public ImpressionsActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<ImpressionsAdapter> adapterProvider) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final void injectMembers(ImpressionsActivity instance) {
        // A null target is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((DaggerAppCompatActivity) instance).supportFragmentInjector = this.fragmentInjector.get();
        ((DaggerAppCompatActivity) instance).frameworkFragmentInjector = this.frameworkFragmentInjector.get();
        // A new adapter is made on each injection, since the adapter factory builds one per get()
        // call.
        instance.adapter = this.adapterProvider.get();
    }
}
