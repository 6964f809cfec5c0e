package unnamed;

import java.util.ArrayList;

import unnamed.Messages2.Record;

/**
 * A list of link {@link Record} created with a first element, the seed.
 */
final class SeededLinkList extends ArrayList<Messages2.Record> {
  /**
   * Kept in a field as well as being the list's first element.
   */
  private Messages2.Record seed;

  SeededLinkList(Record seed) {
    this.seed = seed;
    super.add(this.seed);
  }
}
