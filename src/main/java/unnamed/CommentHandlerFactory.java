/*
 * Creates a new CommonTextRenderer on each get() call from the context, ContactInfoProvider and
 * Clock providers. It then hands the renderer to the members injector, so injected fields are
 * filled in before the caller receives it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommentHandlerFactory
  implements Factory
{
  private MembersInjector<CommonTextRenderer> membersInjector;
  private Provider<Context> context;
  private Provider<ContactInfoProvider> accountProvider;
  private Provider<Clock> settingsProvider;
  
  public CommentHandlerFactory(MembersInjector<CommonTextRenderer> paramMembersInjector, Provider<Context> paramProvider, Provider<ContactInfoProvider> paramProvider2, Provider<Clock> paramProvider3)
  {
    membersInjector = paramMembersInjector;
    context = paramProvider;
    accountProvider = paramProvider2;
    settingsProvider = paramProvider3;
  }
  
  @Override
  public final Object get()
  {
    MembersInjector localMembersInjector = membersInjector;
    CommonTextRenderer localTextRenderer = 
      new CommonTextRenderer(context.get(), 
      accountProvider.get(), 
      settingsProvider.get(), (byte) 0);
    // Injection has to run after construction, because the members injector fills fields on an
    // object that already exists.
    localMembersInjector.injectMembers(localTextRenderer);
    return localTextRenderer;
  }
}
