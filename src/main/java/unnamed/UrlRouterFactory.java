package unnamed;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.openurl.UrlType;

import dagger.internal.Factory;

/**
 * Builds the resolver mapping each UrlType to the intent factory that opens it.
 */
public final class UrlRouterFactory implements Factory {
  private Provider<ModelFlags> featureFlagsProvider;
  private Provider<IntentFactory> viewerHelperProvider;

  public UrlRouterFactory(Provider<ModelFlags> featureFlagsProvider, Provider<IntentFactory> viewerHelperProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.viewerHelperProvider = viewerHelperProvider;
  }

  @Override
  public final Object get() {
    ModelFlags featureFlags = this.featureFlagsProvider.get();
    IntentFactory viewerHelper = this.viewerHelperProvider.get();
    IntentFactory2 intentFactory = new IntentFactory2(NewMainProxyActivity.class);
    // Documents go through InviteIntentFactory; unmapped types fall back to the main screen
    // factory.
    UrlIntentResolver.Builder builder = new UrlIntentResolver.Builder(new InviteIntentFactory(viewerHelper), intentFactory);
    builder.factories.put(UrlType.HOME, intentFactory);
    builder.factories.put(UrlType.VIEWER, new IntentFactory2(WebViewOpenActivity.class));
    // Undetermined URLs open in the web view, like viewer URLs.
    builder.factories.put(UrlType.UNDETERMINED, new IntentFactory2(WebViewOpenActivity.class));
    builder.factories.put(UrlType.SHARED_WITH_ME, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.SHARED_WITH_ME));
    builder.factories.put(UrlType.GOOGLE_PLUS_PHOTOS, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.GOOGLE_PLUS_PHOTOS));
    builder.factories.put(UrlType.RECENT, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.OPENED_BY_ME));
    builder.factories.put(UrlType.STARRED, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.STARRED));
    // With the flag off, TRASH URLs open the plain main screen without the trash filter.
    if (featureFlags.enabled) {
      builder.factories.put(UrlType.TRASH, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.TRASH));
    } else {
      builder.factories.put(UrlType.TRASH, intentFactory);
    }
    return (UrlIntentResolver) new UrlIntentResolver(builder.documentFactory, builder.defaultFactory, builder.factories);
  }
}
