/*
 * Runnable that, from whatever thread runs it, posts a CrossAppStateStartTask to the main handler,
 * so the lazy syncer is first obtained on the main thread.
 */
package unnamed;

import android.content.Context;

import dagger.Lazy;

import javax.inject.Inject;

public final class CrossAppStateSyncerStarter implements Runnable {
  public final Context context;
  public final Lazy<CrossAppStateSyncer> syncerProvider;

  @Inject
  public CrossAppStateSyncerStarter(Context commonContext, Lazy<CrossAppStateSyncer> syncerLazy) {
    this.context = commonContext;
    this.syncerProvider = syncerLazy;
  }

  @Override
  public final void run() {
    MainThreadUtils.mainHandler.post(new CrossAppStateStartTask(this));
  }
}
