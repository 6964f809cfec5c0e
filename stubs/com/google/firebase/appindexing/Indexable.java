// Stand-in for Firebase App Indexing's Indexable: an item of the on-device index, named by its URL.
package com.google.firebase.appindexing;

/** An item that can be put into the on-device index. */
public interface Indexable {

  /** The URL that names the item in the index. */
  String getUrl();

  /** How an item is indexed: whether it works offline, its score, and the account it belongs to. */
  final class Metadata {
    private Metadata() {}

    /** Filled field by field; the defaults are an online item of score 0 with no account. */
    public static final class Builder {
      public boolean worksOffline;
      public int score;
      public String accountEmail;

      public Builder() {}
    }
  }
}
