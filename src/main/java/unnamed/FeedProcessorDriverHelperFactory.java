/*
 * Dagger factory that builds a new FeedProcessorDriverHelper on each get() call and fills its
 * injected fields through the MembersInjector before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeedProcessorDriverHelperFactory implements Factory {
  private MembersInjector<FeedProcessorDriverHelper> membersInjector;

  public FeedProcessorDriverHelperFactory(MembersInjector<FeedProcessorDriverHelper> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    MembersInjector membersInjector = this.membersInjector;
    // The constructor sets nothing, so the instance is usable only after injectMembers.
    FeedProcessorDriverHelper feedProcessorDriverHelper = new FeedProcessorDriverHelper();
    membersInjector.injectMembers(feedProcessorDriverHelper);
    return feedProcessorDriverHelper;
  }
}
