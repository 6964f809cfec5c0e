/*
 * Launches the activity that opens a document. openDocument builds open info with a fresh
 * navigation cue and both the shared and local flags cleared, asks the intent factory for an
 * intent for the entry and open method, starts it from the held context, and then runs the
 * callback.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import javax.inject.Inject;

public final class DocumentOpenerLauncher {
  public final IntentFactory intentFactory;
  public final Context context;
  public final NavigationPathHolder preferences;
  public final TrashOptionManager eventTracker;

  @Inject
  public DocumentOpenerLauncher(Context context,
      TrashOptionManager eventTracker,
      IntentFactory intentFactory,
      NavigationPathHolder preferences) {
    this.context = context;
    this.intentFactory = intentFactory;
    this.preferences = preferences;
    this.eventTracker = eventTracker;
  }

  public final void openDocument(EntryFields entryFields,
      DocumentOpenMethod method,
      Runnable callback) {
    AbstractDocumentOpenInfo.Builder builder = new AbstractDocumentOpenInfo.Builder();
    builder.key = new NavigationCue(null);
    builder.isSharedFlag = false;
    builder.isLocalFlag = false;
    // A null entry fails here, before any intent is built, and the callback is not run.
    if (entryFields == null) {
      throw new NullPointerException();
    }
    context.startActivity(intentFactory.createIntent(entryFields,
        null,
        0,
        builder.build(preferences),
        method,
        null));
    // Runs as soon as startActivity returns, not when the opened activity finishes.
    callback.run();
  }
}
