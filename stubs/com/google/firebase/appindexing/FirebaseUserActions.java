// Stand-in for Firebase App Indexing's user-actions client: records actions on the device only.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what the user did with the app's items. No service is present to send them to, so
 * finished actions stay in this process.
 */
public class FirebaseUserActions {
  private static FirebaseUserActions instance;

  private final List<Object> actions = new ArrayList<>();

  protected FirebaseUserActions() {}

  public static synchronized FirebaseUserActions getInstance() {
    if (instance == null) {
      instance = new FirebaseUserActions();
    }
    return instance;
  }

  /** Records a finished action. */
  public synchronized Task<Void> end(Object action) {
    if (action == null) {
      return Task.forException(new IllegalArgumentException("Action must not be null"));
    }
    actions.add(action);
    return Task.forResult(null);
  }

  /** The actions recorded so far. */
  public synchronized List<Object> getActions() {
    return Collections.unmodifiableList(new ArrayList<>(actions));
  }
}
