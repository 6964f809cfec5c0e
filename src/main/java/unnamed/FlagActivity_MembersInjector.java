/*
 * Fills a FlagActivity's injectable fields from providers supplied by its subcomponent.
 * injectMembers rejects null, sets the two fragment injectors on the DaggerAppCompatActivity base,
 * and then sets the adapter and the flag store. Each call asks every provider anew, so whether
 * values are shared between activities depends on each provider's own scoping.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.devflags.FlagActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;

/** MembersInjector for {@link FlagActivity}. */
public final class FlagActivity_MembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private Provider<FlagAdapter> adapterProvider;
  private Provider<FlagsFileReader> flagsFileReaderProvider;
  private Provider<FlagStore> flagStoreProvider;

  public FlagActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<FlagAdapter> adapterProvider, Provider<FlagsFileReader> flagsFileReaderProvider,
      Provider<FlagStore> flagStoreProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.adapterProvider = adapterProvider;
    this.flagsFileReaderProvider = flagsFileReaderProvider;
    this.flagStoreProvider = flagStoreProvider;
  }

  @Override
  public final void injectMembers(Object flagActivity) {
    // The cast comes before the null check. A null argument reaches the check and gets the message
    // below, while an object of another type throws ClassCastException first.
    FlagActivity convertedFlagActivity = (FlagActivity) flagActivity;
    if (convertedFlagActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((DaggerAppCompatActivity) convertedFlagActivity).supportFragmentInjector =
        this.supportFragmentInjector.get();
    ((DaggerAppCompatActivity) convertedFlagActivity).frameworkFragmentInjector =
        this.frameworkFragmentInjector.get();
    // Fields are assigned in this order. If a provider throws, the fields before it stay assigned
    // and the ones after it stay unset.
    convertedFlagActivity.adapter = this.adapterProvider.get();
    this.flagsFileReaderProvider.get();
    convertedFlagActivity.flagStore = this.flagStoreProvider.get();
  }

}
