// Stand-in for Firebase App Indexing's built item: its type, URL, properties and index metadata.
package com.google.firebase.appindexing.internal;

import android.os.Bundle;

import com.google.firebase.appindexing.Indexable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An item ready for the index. */
public final class Thing implements Indexable {
  public final String type;
  public final String url;
  /** Text and number properties. */
  public final Bundle properties;
  /** Properties whose values are other items, such as authors. */
  public final Map<String, Indexable[]> things;
  public final zza metadata;

  public Thing(String type, String url, Bundle properties, Map<String, Indexable[]> things,
      zza metadata) {
    this.type = type;
    this.url = url;
    this.properties = properties;
    this.things = Collections.unmodifiableMap(new LinkedHashMap<>(things));
    this.metadata = metadata;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "Thing{type=" + type + ", url=" + url + ", properties=" + properties + "}";
  }

  /** Index metadata of an item. */
  public static final class zza {
    public final boolean worksOffline;
    public final int score;
    public final String accountEmail;

    public zza(boolean worksOffline, int score, String accountEmail) {
      this.worksOffline = worksOffline;
      this.score = score;
      this.accountEmail = accountEmail;
    }
  }
}
