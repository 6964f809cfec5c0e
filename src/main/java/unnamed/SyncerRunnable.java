/*
 * Resolves the syncer, registers it as a flag store listener while holding the listeners lock,
 * then runs one full sync right away.
 */
package unnamed;

/* package */ final class SyncerRunnable implements Runnable {

  private EntryPropertySyncer.EntrySyncerInitializer syncer;

  SyncerRunnable(EntryPropertySyncer.EntrySyncerInitializer syncer) {
    this.syncer = syncer;
  }

  @Override
  public void run() {
    EntryPropertySyncer jobSyncer = syncer.syncerLazy.get();
    FlagStore flagStore = jobSyncer.flagStore;
    synchronized (flagStore.listeners) {
      flagStore.listeners.add(jobSyncer);
    }
    jobSyncer.syncEntries();
  }
}
