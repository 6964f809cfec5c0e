/*
 * An EntryChangeEvent that carries an entry spec and a context as public final fields; neither is
 * checked for null.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

public final class EntryOpenParams implements EntryChangeEvent {

  public final EntrySpec entrySpec;
  public final Context context;

  public EntryOpenParams(EntrySpec entrySpec, Context context) {
    this.entrySpec = entrySpec;
    this.context = context;
  }
}
