package unnamed;

import java.util.ArrayList;

import unnamed.LinkTargetMessages.Record;

/**
 * A list of link {@link Record} created with a first element, the seed.
 */
final class SeededLinkList extends ArrayList<LinkTargetMessages.Record> {
  /**
   * Kept in a field as well as being the list's first element.
   */
  private LinkTargetMessages.Record seed;

  SeededLinkList(Record seed) {
    this.seed = seed;
    super.add(this.seed);
  }
}
