/*
 * Factory that makes a new StaticUrlConfig on each get and fills its members through the given
 * injector before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InjectingFactory
  implements Factory
{

  private MembersInjector<StaticUrlConfig> membersInjector;

  public InjectingFactory(MembersInjector<StaticUrlConfig> membersinjector)
  {
    membersInjector = membersinjector;
  }

  @Override
  public final Object get()
  {
    MembersInjector membersinjector = membersInjector;
    // The byte argument selects that constructor overload; injection runs before the object leaves
    // this method.
    StaticUrlConfig staticurlconfig = new StaticUrlConfig((byte) 0);
    membersinjector.injectMembers(staticurlconfig);
    return (staticurlconfig);
  }
}
