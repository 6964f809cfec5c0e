// Stand-in for Firebase App Indexing's index client: a plain on-device index kept in memory.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The on-device index of the app's items. No search service is present, so the index is kept
 * in this process only: items replace earlier items with the same URL.
 */
public class FirebaseAppIndex {
  private static FirebaseAppIndex instance;

  private final Map<String, Indexable> items = new LinkedHashMap<>();

  protected FirebaseAppIndex() {}

  public static synchronized FirebaseAppIndex getInstance() {
    if (instance == null) {
      instance = new FirebaseAppIndex();
    }
    return instance;
  }

  /** Adds the items, or replaces the items with the same URLs. */
  public synchronized Task<Void> update(Indexable... indexables) {
    for (Indexable indexable : indexables) {
      if (indexable == null || indexable.getUrl() == null) {
        return Task.forException(new IllegalArgumentException("Indexable without URL"));
      }
      items.put(indexable.getUrl(), indexable);
    }
    return Task.forResult(null);
  }

  /** Removes the items with the given URLs; unknown URLs are ignored. */
  public synchronized Task<Void> remove(String... urls) {
    for (String url : urls) {
      items.remove(url);
    }
    return Task.forResult(null);
  }

  /** Removes every item. */
  public synchronized Task<Void> removeAll() {
    items.clear();
    return Task.forResult(null);
  }

  /** The items now in the index, by URL. */
  public synchronized Map<String, Indexable> getItems() {
    return Collections.unmodifiableMap(new LinkedHashMap<>(items));
  }
}
