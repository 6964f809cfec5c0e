package com.google.android.apps.docs.openurl;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.drive.openurl.OpenUrlActivity;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AccountException;
import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.DriveFactory;
import unnamed.DriveRequestFactory;
import unnamed.EntryDatabase;
import unnamed.EntryExecutor;
import unnamed.EntryFetcher;
import unnamed.EntryFields;
import unnamed.EntryLoadContext;
import unnamed.EntryLookupCallable;
import unnamed.Futures;
import unnamed.InvalidStateException;
import unnamed.ListenableExecutor;
import unnamed.ListenableFuture;
import unnamed.LookupRemovalListener;
import unnamed.PageToken;
import unnamed.ServerErrorException;
import unnamed.SyncAccountTracker;

/**
 * Helper that looks up an entry.
 */
public final class OpenEntryLookupHelper {

  /**
   * A class that holds information about an {@link OpenUrlActivity} that waits for a lookup
   * running in the background.
   */
  public static final class ActivityListener {

    public final OpenUrlActivity activity;

    public ActivityListener(OpenUrlActivity openUrlActivity) {
      this.activity = openUrlActivity;
    }
  }

  /**
   * A class used to store information about running entry lookup.
   */
  public static final class PendingLookup {

    /**
     * The future of the running lookup.
     */
    public ListenableFuture<EntryFields> future;

    /**
     * Listeners registered for this lookup.
     */
    public final List<ActivityListener> listeners = new LinkedList<ActivityListener>();

    /**
     * Flag indicating if the lookup has finished.
     */
    public boolean done;

    PendingLookup() {}
  }

  /**
   * Currently running lookups, by resource. Note: the listeners keep references to activities.
   */
  public static final Map<ResourceSpec, PendingLookup> pendingLookups =
      new HashMap<ResourceSpec, PendingLookup>();

  /**
   * Represents a lookup error.
   */
  public enum ErrorCode {
    AUTH_ERROR(2131887257, AuthenticatorException.class, 3),
    /**
     * No exception type, so this code is reached only through a 403 server error.
     */
    ACCESS_DENIED(2131887258, null, 1),
    IO_ERROR(2131887260, IOException.class, 11),
    INVALID_FEED(2131887260, ParseException.class, 11),
    NOT_FOUND(2131887261, InvalidStateException.class, 5),
    ;

    public final int messageResId;

    private final Class<? extends Throwable> exceptionType;
    public final int severity;

    private ErrorCode(int messageResId, Class<? extends Throwable> exceptionType, int severity) {
      this.messageResId = messageResId;
      this.exceptionType = exceptionType;
      this.severity = severity;
    }

    /**
     * HTTP status codes are checked before the class-based mapping, so a 401, 403 or 404 server
     * error maps by status even if its class also matches an entry below.
     */
    public static final ErrorCode fromThrowable(Throwable throwable) {
      if (throwable instanceof ServerErrorException) {
        ServerErrorException serverErrorException = (ServerErrorException) throwable;
        if (serverErrorException.code == 401) {
          return AUTH_ERROR;
        } else if (serverErrorException.code == 403) {
          return ACCESS_DENIED;
        } else if (serverErrorException.code == 404) {
          return NOT_FOUND;
        }
      }
      // Entries are tried in declaration order and the first match wins. IOException comes before
      // ParseException, so reordering could change which code a subclass maps to.
      for (ErrorCode code : values()) {
        if (code.exceptionType != null && code.exceptionType.isInstance(throwable)) {
          return code;
        }
      }
      // Anything unmatched, including a server error with another status, escapes as an unchecked
      // exception rather than an ErrorCode.
      throw new RuntimeException("Error looking up entry", throwable);
    }
  }

  public static boolean isDownloadable(EntryFields entry) {
    return entry.getShortcutTarget() != null && entry.isEncrypted();
  }

  public final EntryLoadContext entryStore;
  private EntryExecutor accountResolver;
  private SyncAccountTracker recentAccountTracker;
  private DriveFactory driveFactory;
  private EntryFetcher entryFetcher;
  /**
   * A single thread runs all lookups from this helper one at a time, in submission order.
   */
  private ListenableExecutor executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  private EntryDatabase resourceResolver;

  @Inject
  public OpenEntryLookupHelper(EntryLoadContext entryStore, EntryExecutor accountResolver, SyncAccountTracker accountTracker, DriveFactory driveFactory, EntryFetcher entryFetcher, EntryDatabase resourceResolver) {
    this.entryStore = entryStore;
    this.accountResolver = accountResolver;
    this.recentAccountTracker = accountTracker;
    this.driveFactory = driveFactory;
    this.entryFetcher = entryFetcher;
    this.resourceResolver = resourceResolver;
  }

  /**
   * Looks up an entry, fetching it if it is not stored locally. For a stored entry that needs it
   * and is not downloadable, the last viewed date is sent to the server and the entry is reloaded.
   *
   * @param entrySpec metadata of an entry to look up for.
   * @return looked up entry.
   * @throws AuthenticatorException if authentication error occured.
   * @throws IOException if any I/O error occured.
   */
  public final EntryFields lookupEntry(ResourceSpec entrySpec) throws AuthenticatorException, IOException {
      // The sync request comes before the local read so the stored copy reflects it when read.
      this.accountResolver.requestResourceSync(entrySpec);
      EntryFields entry = this.entryStore.entries.getEntry(entrySpec);
      // An entry not stored locally is fetched and returned as is; the last-viewed update below
      // applies only to entries already stored.
      if (entry == null) {
          AccountRef entrySpecAccountRef = resourceResolver.getEntryByResource(entrySpec.accountId);
          this.entryFetcher.fetchEntry(entrySpecAccountRef, entrySpec.resourceId);
          entry = this.entryStore.entries.getEntry(entrySpec);
          // Still missing after the fetch means the fetch did not store it, reported as an
          // IOException with no message.
          if (entry == null) {
              throw new IOException();
          }
          return entry;
      }
      // Only entries without a download source, or with downloads disabled, get their last-viewed
      // date pushed to the server.
      if (entry.getCreatedDate() == 0 && !OpenEntryLookupHelper.isDownloadable(entry)) {
          PageToken lastViewed = new PageToken(System.currentTimeMillis());
          String id;
          try {
              DriveFactory factory = this.driveFactory;
              AccountId entryAccountId = entry.getEntryAccountId();
              DriveRequestFactory drive = factory.createDrive(entryAccountId);
              File updateFile = new File();
              updateFile.lastViewedByMeDate = lastViewed;
              Drive.Files.Update updateFileRequest = drive.updateFile(entry.getResourceId(), updateFile);
              updateFileRequest.reason =  "102";
              updateFileRequest.syncType = 1;
              updateFileRequest.openDrive = false;
              updateFileRequest.mutationPrecondition = false;
              updateFileRequest.errorRecovery = false;
              id = updateFileRequest.execute().id;
          } catch (AccountException e) {
              throw new AuthenticatorException("Failed send last viewed information.", e);
          } catch (AuthenticatorException e2) {
              throw new AuthenticatorException("Failed send last viewed information.", e2);
          }
          // A response without an id counts as a failed update even though the request returned.
          if (id == null) {
              throw new IOException("Failed to change last viewed information. No Id returned.");
          }
          // The entry is synced and re-read so the caller gets the updated last-viewed value, not
          // the stale copy.
          this.accountResolver.requestEntrySync(entry.getEntrySpec());
          EntryFields entryFields = this.entryStore.entries.getEntry(entrySpec);
          if (entryFields == null) {
              throw new IOException();
          }
          this.recentAccountTracker.requestSync(entryFields.getEntryAccountId());
          return entryFields;
      }
      return entry;
  }

  /**
   * Looks up an entry asynchronously. Lookups of the same entry that run at the same time share
   * one future.
   *
   * @param entrySpec the entry's {@link ResourceSpec}
   * @param fetchContent passed on to the lookup task
   * @param openUrlActivity listener to register for the running lookup, or null for none. If the
   *        lookup has already finished, the listener's activity is flagged instead.
   * @return a future of the looked up entry
   */
  public final ListenableFuture<EntryFields> lookupEntryAsync(final ResourceSpec entrySpec,
      final boolean fetchContent, final OpenEntryLookupHelper.ActivityListener openUrlActivity) {
    ListenableFuture<EntryFields> listenableFuture;
    // The map is shared statically across helper instances, so lookup, insert and listener
    // registration must happen under one lock.
    synchronized (pendingLookups) {
      PendingLookup pendingLookup = pendingLookups.get(entrySpec);
      if (pendingLookup == null) {
        pendingLookup = new PendingLookup();
        if (openUrlActivity != null) {
          pendingLookup.listeners.add(openUrlActivity);
        }
        // The future is stored and the map entry added before the lock is released, so a
        // concurrent caller for the same spec finds it and reuses it.
        listenableFuture = this.executor.submit(new EntryLookupCallable(this, entrySpec, fetchContent, pendingLookup));
        pendingLookup.future = listenableFuture;
        pendingLookups.put(entrySpec, pendingLookup);
        // Runs on the completing thread and removes the map entry, so a later call after removal
        // starts a new lookup.
        Futures.addCallback(listenableFuture, new LookupRemovalListener(entrySpec), MoreExecutors.DirectExecutor.INSTANCE);
      } else {
          if (openUrlActivity != null) {
              // A finished lookup will not notify new listeners, so the activity is flagged
              // directly instead.
              if (pendingLookup.done) {
                openUrlActivity.activity.pendingFlag = true;
              } else {
                pendingLookup.listeners.add(openUrlActivity);
              }
          }
        listenableFuture = pendingLookup.future;
      }
    }
    return listenableFuture;
  }
}
