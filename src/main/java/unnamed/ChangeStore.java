package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A singleton that the sync manager, the document file manager, the offline pinner and the
 * document opener ask the graph for before they are made; none of them calls a member of it, so
 * only its creation is needed.
 */
@Singleton
public final class ChangeStore {
  @Inject
  public ChangeStore() {
  }
}
