/*
 * Injectable, singleton-scoped class with no state beyond its empty constructor.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContentSyncModule {

  @Inject
  public ContentSyncModule() {}
}
