/*
 * Creates a UrlParserImpl from the current FlagStore, then runs the members injector on the new
 * instance before returning it. Each get() therefore yields a new, injected parser.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A {@link Factory} implementation for {@link UrlParserImpl}.
 */
public final class UrlParserImpl_Factory implements Factory<UrlParserImpl> {
  private MembersInjector<UrlParserImpl> membersInjector;
  private Provider<FlagStore> configProvider;

  public UrlParserImpl_Factory(MembersInjector<UrlParserImpl> membersInjector, Provider<FlagStore> configProvider) {
    this.membersInjector = membersInjector;
    this.configProvider = configProvider;
  }

  @Override
public final UrlParserImpl get() {
    UrlParserImpl urlParserImpl = new UrlParserImpl(configProvider.get());
    // Injection follows construction, so the fields set by the constructor are already in place.
    membersInjector.injectMembers(urlParserImpl);
    return urlParserImpl;
  }
}
