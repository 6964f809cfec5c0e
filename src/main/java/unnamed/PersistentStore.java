package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named store that lasts across runs of the app: the private shared preferences of that name. */
public final class PersistentStore {
  public final SharedPreferences preferences;

  public PersistentStore(Context context, String name) {
    this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
