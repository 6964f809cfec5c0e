/*
 * Dagger factory for ActivityTextRenderer: each get() pulls a Context, ContactInfoProvider and
 * Clock from its providers, constructs the renderer, and then runs the members injector on it
 * before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityTextRendererFactory implements Factory<ActivityTextRenderer> {
  private MembersInjector<ActivityTextRenderer>
      activityTextRendererMembersInjector;
  private Provider<Context> contextProvider;
  private Provider<ContactInfoProvider> aclServiceProvider;
  private Provider<Clock> clockProvider;

  public ActivityTextRendererFactory(
      MembersInjector<ActivityTextRenderer> activityTextRendererMembersInjector,
      Provider<Context> contextProvider,
      Provider<ContactInfoProvider> aclServiceProvider,
      Provider<Clock> clockProvider) {
    this.activityTextRendererMembersInjector = activityTextRendererMembersInjector;
    this.contextProvider = contextProvider;
    this.aclServiceProvider = aclServiceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ActivityTextRenderer get() {
    MembersInjector<ActivityTextRenderer> injector = activityTextRendererMembersInjector;
    ActivityTextRenderer renderer = new ActivityTextRenderer(
        contextProvider.get(), aclServiceProvider.get(), clockProvider.get());
    // Member injection runs after construction, so injected fields are filled only once this call
    // returns; the one injector instance serves every renderer.
    injector.injectMembers(renderer);
    return renderer;
  }
}
