/*
 * Pins or unpins one document and can revert that change. doOperation looks the document up,
 * records its isPending state and calls applyPinState only when that state differs from the
 * requested one. applyPinState queues an upload through the service with a PinResultCallback, logs
 * a tracker event, starts or ends the document's sync task, and broadcasts to the document's app
 * when its config has state syncing on. undoOperation reuses applyPinState with the opposite
 * value, so it has the same side effects.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Date;

public final class DocumentPinOperation implements ReversibleOperation {
  public final ContentSyncTaskHandler dataStore;
  public final EntryRepository<EntrySpec> entryStore;
  private TrackerSession account;
  private ContentResolverHelper service;
  private PackageInstallChecker stateSyncer;
  private EntrySpec entrySpec;
  /**
   * pinned is the requested state. currentPinned is the isPending value that doOperation read; it
   * stays false until doOperation finds the document.
   */
  private boolean pinned;
  private boolean currentPinned;

  DocumentPinOperation(ContentResolverHelper service,
      ContentSyncTaskHandler documentDataStore,
      EntryRepository<EntrySpec> entryStore,
      PackageInstallChecker stateExporter,
      TrackerSession account, EntrySpec entrySpec,
      boolean pinned) {
    this.account = account;
    if (entrySpec == null) {
      throw new NullPointerException();
    } else {
      this.entrySpec = entrySpec;
    }
    this.pinned = pinned;
    this.service = service;
    this.entryStore = entryStore;
    this.stateSyncer = stateExporter;
    this.dataStore = documentDataStore;
  }

  /**
   * The TimedFlag stamps the state with the current time. The upload predicate accepts everything,
   * and the callback later forwards the result to dataStore.uploadContent.
   */
  private final void applyPinState(LegacyEntry entry,
      boolean pinned) {
    TimedFlag timedFlag = new TimedFlag(pinned, new Date());
    ContentResolverHelper service = this.service;
    TrackerSession account = this.account;
    Predicate predicate = AlwaysTruePredicate.INSTANCE;
    PinResultCallback
        pinResultCallback = new PinResultCallback(this, timedFlag);
    EntrySpec pinnedSpec = entry.getEntrySpec();
    service.operationHelper.uploadContent(pinnedSpec, timedFlag, predicate, pinResultCallback);
    // The event code is chosen from timedFlag.enabled: 1627 when it is set, 1629 otherwise.
    int eventId;
    if (timedFlag.enabled) {
      eventId = 1627;
    } else {
      eventId = 1629;
    }
    Tracker tracker = service.tracker;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = eventId;
    tracker.trackEventWithParams(account, builder.addModifier(new
        SpecImpressionContributor(service.eventLogger, entry.getEntrySpec())).build());
    ContentSyncTaskHandler dataStore = this.dataStore;
    EntrySpec entrySpec = entry.getEntrySpec();
    // When enabled, the latest sync task for the entry, if there is one, is retried and started.
    // Otherwise the current task, if there is one, is finished and garbage collection runs.
    if (timedFlag.enabled) {
      ScheduledSyncTask handle = dataStore.documentStore.getLatestTask(entrySpec);
      if (handle != null) {
        handle.retry();
        handle.onStart();
      }
    } else {
      ScheduledSyncTask handle = dataStore.documentStore.getTask(entrySpec);
      if (handle != null) {
        handle.onFinish();
      }
      dataStore.garbageCollectorProvider.get().collectGarbage(null);
    }
    PackageInstallChecker stateSyncer = this.stateSyncer;
    String mimeType = entry.getMimeType();
    AppConfig appConfig = stateSyncer.docInfo.getAppConfig(mimeType);
    if (appConfig.statesyncing) {
      Intent intent = new Intent("com.google.android.apps.docs.statesyncer.DOCUMENT_PIN_STATE_CHANGED");
      boolean exportPackage;
      // A state-syncing config must name a package. Without one, this throws IllegalStateException
      // after the upload, the event and the sync steps above have already run. The intent is
      // limited to that package.
      if (appConfig.packageName != null) {
        exportPackage = true;
      } else {
        exportPackage = false;
      }
      if (!exportPackage) {
        throw new IllegalStateException();
      } else {
        intent.setPackage(appConfig.packageName);
        stateSyncer.context.sendBroadcast(intent);
      }
    }
  }

  @Override
  public final void doOperation() {
    EntrySpec entrySpec = this.entrySpec;
    EntryRepository<EntrySpec> entryStore = this.entryStore;
    LegacyEntry entry = entryStore.getDocument(entrySpec);
    // A document missing from the store leaves everything unchanged.
    if (entry != null) {
      this.currentPinned = entry.isPending();
      boolean isNotSame;
      if (this.currentPinned != this.pinned) {
      isNotSame = true;
      } else {
        isNotSame = false;
      }
      // Example: with pinned true and isPending false, applyPinState(entry, true) runs. If
      // isPending is already true, nothing happens, and undo will do nothing either.
      if (isNotSame) {
        applyPinState(entry, this.pinned);
      }
    } else {
      Object[] objects = new Object[1];
      objects[0] = entrySpec;
    }
  }
  @Override
  public final void undoOperation() {
    boolean differentPinState;
    if (this.currentPinned != this.pinned) {
      differentPinState = true;
    } else {
      differentPinState = false;
    }
    // Undo acts only when doOperation saw a difference and the document still exists with
    // isPending equal to the requested state. Otherwise nothing is reverted.
    if (differentPinState) {
      EntryRepository<EntrySpec> entryStore = this.entryStore;
      EntrySpec entrySpec = this.entrySpec;
      LegacyEntry entry = entryStore.getDocument(entrySpec);
      if (entry != null) {
        if (entry.isPending() == this.pinned) {
          boolean value = !this.pinned;
          applyPinState(entry, value);
        }
      } else {
        Object[] objects = new Object[1];
        objects[0] = entrySpec;
      }
    }
  }
}
