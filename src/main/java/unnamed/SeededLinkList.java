package unnamed;

import java.util.ArrayList;

import unnamed.Messages2.Records;

/**
 * A list of link {@link Records} created with a first element, the seed.
 */
final class SeededLinkList extends ArrayList<Messages2.Records> {
  /**
   * Kept in a field as well as being the list's first element.
   */
  private Messages2.Records seed;

  SeededLinkList(Records seed) {
    this.seed = seed;
    super.add(this.seed);
  }
}
