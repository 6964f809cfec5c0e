package unnamed;

import java.util.Collection;

/**
 * Implementation of {@link FunctionalInterfaces.Consumer} that transforms input elements and adds them to
 * an output collection.
 */
final class CollectionAdder implements FunctionalInterfaces.Consumer {
  private Collection target;
  private FunctionalInterfaces.Function transform;

  /**
   * Raw types, so element types are not checked here; transform results go into the target
   * directly.
   */
  CollectionAdder(Collection target, FunctionalInterfaces.Function transform) {
    this.target = target;
    this.transform = transform;
  }

  @Override
  public void accept(Object element) {
    // Also adds null results, when the target accepts them.
    target.add(transform.apply(element));
  }
}
