/*
 * Assembles a UrlIntentResolver that maps URL types to the factory building each type's intent.
 * The builder is seeded with an InviteIntentFactory and a plain NewMainProxyActivity factory.
 * HOME, VIEWER, UNDETERMINED, SHARED_WITH_ME, GOOGLE_PLUS_PHOTOS, RECENT, STARRED and TRASH then
 * get explicit entries. Which factory TRASH uses depends on trashEnabled, read when get is called,
 * so later flag changes do not affect a resolver already built.
 */
package unnamed;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.openurl.UrlType;

import dagger.internal.Factory;

public final class UrlRouterFactory implements Factory {
  private Provider<TrashOptionManager> featureFlagsProvider;
  private Provider<IntentFactory> viewerHelperProvider;

  public UrlRouterFactory(Provider<TrashOptionManager> featureFlagsProvider, Provider<IntentFactory> viewerHelperProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.viewerHelperProvider = viewerHelperProvider;
  }

  @Override
  public final Object get() {
    TrashOptionManager featureFlags = this.featureFlagsProvider.get();
    IntentFactory viewerHelper = this.viewerHelperProvider.get();
    // One shared instance serves as the builder's second factory, as HOME and as TRASH when trash
    // is disabled, so those routes build the same kind of intent.
    ViewUrlIntentFactory intentFactory = new ViewUrlIntentFactory(NewMainProxyActivity.class);
    UrlIntentResolver.Builder builder = new UrlIntentResolver.Builder(new InviteIntentFactory(viewerHelper), intentFactory);
    builder.intentFactoriesByType.put(UrlType.HOME, intentFactory);
    // VIEWER and UNDETERMINED each get their own WebViewOpenActivity factory.
    builder.intentFactoriesByType.put(UrlType.VIEWER, new ViewUrlIntentFactory(WebViewOpenActivity.class));
    builder.intentFactoriesByType.put(UrlType.UNDETERMINED, new ViewUrlIntentFactory(WebViewOpenActivity.class));
    builder.intentFactoriesByType.put(UrlType.SHARED_WITH_ME, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.SHARED_WITH_ME));
    builder.intentFactoriesByType.put(UrlType.GOOGLE_PLUS_PHOTOS, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.GOOGLE_PLUS_PHOTOS));
    // RECENT maps to the OPENED_BY_ME filter.
    builder.intentFactoriesByType.put(UrlType.RECENT, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.OPENED_BY_ME));
    builder.intentFactoriesByType.put(UrlType.STARRED, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.STARRED));
    // For example, with trashEnabled false, TRASH links get the same NewMainProxyActivity intent
    // as HOME, with no mainFilter extra.
    if (featureFlags.trashEnabled) {
      builder.intentFactoriesByType.put(UrlType.TRASH, new UrlIntentFactories.FilterIntentFactory(DriveEntriesFilter.TRASH));
    } else {
      builder.intentFactoriesByType.put(UrlType.TRASH, intentFactory);
    }
    return new UrlIntentResolver(builder.defaultIntentFactory, builder.fallbackIntentFactory, builder.intentFactoriesByType);
  }
}
