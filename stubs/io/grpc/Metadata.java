// Stand-in for gRPC's Metadata: the headers sent with a call (names lower-case, several values each).
package io.grpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The headers of a call. */
public final class Metadata {
  private final Map<String, List<String>> values = new LinkedHashMap<>();

  /** Adds a value under the name. */
  public void put(String name, String value) {
    values.computeIfAbsent(name.toLowerCase(Locale.US), k -> new ArrayList<>()).add(value);
  }

  /** Drops every value under the name. */
  public void removeAll(String name) {
    values.remove(name.toLowerCase(Locale.US));
  }

  /** The last value under the name, or null. */
  public String get(String name) {
    List<String> list = values.get(name.toLowerCase(Locale.US));
    return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
  }

  public List<String> getAll(String name) {
    List<String> list = values.get(name.toLowerCase(Locale.US));
    return list == null ? Collections.<String>emptyList() : Collections.unmodifiableList(list);
  }

  public boolean containsKey(String name) {
    return values.containsKey(name.toLowerCase(Locale.US));
  }

  @Override
  public String toString() {
    // Header values (tokens) are not printed.
    return "Metadata" + values.keySet();
  }
}
