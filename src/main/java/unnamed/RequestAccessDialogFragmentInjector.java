/*
 * Fills the injected fields of a RequestAccessDialogFragment from six providers. It writes one
 * field declared on BaseDialogFragment and four on the fragment itself. Field and provider names
 * do not line up: for example, the upload provider's UiEventTracker goes into requestAccessHelper.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link RequestAccessDialogFragment}.
 */
public final class RequestAccessDialogFragmentInjector implements MembersInjector<RequestAccessDialogFragment> {
  private Provider<DialogController> helper;
  private Provider<FeatureChecker> account;
  private Provider<UiEventTracker> upload;
  private Provider<SharingService> prefs;
  private Provider<ArgumentsCache> url;
  private Provider<DataProvider> injector;

  public RequestAccessDialogFragmentInjector(Provider<DialogController> helper, Provider<FeatureChecker> account, Provider<UiEventTracker> upload, Provider<SharingService> prefs, Provider<ArgumentsCache> url, Provider<DataProvider> injector) {
    this.helper = helper;
    this.account = account;
    this.upload = upload;
    this.prefs = prefs;
    this.url = url;
    this.injector = injector;
  }

  @Override
  public final void injectMembers(RequestAccessDialogFragment member) {
    // A null fragment fails before any provider is asked for a value.
    if (member == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseDialogFragment) member).dialogInjector = helper.get();
    // This provider is still called, but its value is assigned to no field.
    account.get();
    member.requestAccessHelper = upload.get();
    member.trackerHelper = prefs.get();
    member.recipientAdapterFactory = url.get();
    member.fragmentInjector = injector.get();
  }
}
