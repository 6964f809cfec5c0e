/*
 * Creates a new empty document or folder on the server and makes it available locally. First, if a
 * parent is given and found in the local store, it checks that the parent allows removal. It then
 * asks the drive provider for a new empty entry, fetches it into the local cache and maps it to an
 * EntrySpec. Each call records one tracker event labeled with the outcome, and checked failures
 * are wrapped in NewEntryCreationException with a flag marking authentication problems.
 */
package com.google.android.apps.docs.network;

import android.accounts.AuthenticatorException;
import android.support.annotation.Keep;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.IOException;
import java.text.ParseException;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountException;
import unnamed.EntryAttributes;
import unnamed.EntryFields;
import unnamed.DriveProviders;
import unnamed.EntryActionPolicy;
import unnamed.EntryFetcher;
import unnamed.EntryRepository;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;

public final class OnlineEntryCreator {
  private DriveProviders driveProvider;
  private EntryRepository<EntrySpec> entryStore;
  private EntryActionPolicy permissionChecker;
  private EntryFetcher entryCacheUpdater;
  private Tracker tracker;

  @Inject
  public OnlineEntryCreator(DriveProviders driveProvider,
      EntryRepository<EntrySpec> entryStore, EntryActionPolicy permissionChecker,
      EntryFetcher entryCacheUpdater, Tracker tracker) {
    this.driveProvider = driveProvider;
    this.entryStore = entryStore;
    this.permissionChecker = permissionChecker;
    this.entryCacheUpdater = entryCacheUpdater;
    this.tracker = tracker;
  }

  /**
   * Creates a new empty document or folder with the given title, type, and parent, and adds it to
   * the content cache.
   *
   * @return the entry spec of the new document or folder
   */
  public final EntrySpec createEntry(AccountId accountId, String title, Kind kind,
      ResourceSpec parentSpec) throws NewEntryCreationException {
    TrackerEventBuilder.Builder eventBuilder =
        new TrackerEventBuilder.Builder().setCategory("documentOpener").setAction("createEntry");
    try {
      // Check that the parent folder is writable
      if (parentSpec != null) {
        EntryFields parent = entryStore.getEntryNew(parentSpec);
        if (parent != null && !permissionChecker.canRemove((EntryAttributes) parent)) {
          throw new NewEntryCreationException("Parent folder is readonly");
        }
      }
      DriveProviders driveProviders = driveProvider;
      String mimeType = kind.toMimeType();
      // A null parent spec passes a null parent resource id to newEmptyEntry.
      String parentResourceId = parentSpec != null ? parentSpec.resourceId : null;
      ResourceSpec createdFileSpec =
          driveProviders.newEmptyEntry(accountId, title, mimeType, parentResourceId);
      // The new file is fetched into the local cache before its ResourceSpec is mapped to an
      // EntrySpec by the store.
      entryCacheUpdater.fetchEntry(createdFileSpec);
      EntrySpec createdEntrySpec = entryStore.toEntrySpec(createdFileSpec);
      eventBuilder.setLabel("Success");
      return createdEntrySpec;
    } catch (ParseException e) {
      eventBuilder.setLabel("ParseException");
      throw new NewEntryCreationException(e, false);
    } catch (IOException e) {
      eventBuilder.setLabel("IOException");
      throw new NewEntryCreationException(e, false);
    } catch (AuthenticatorException e) {
      eventBuilder.setLabel("AuthException");
      throw new NewEntryCreationException(e, true);
    } catch (AccountException e) {
      eventBuilder.setLabel("AuthException");
      throw new NewEntryCreationException(e, true);
    } finally {
      tracker.trackEventWithParams(TrackerSession.forAccount(accountId,
          Tracker.TrackerSessionType.CONTENT_PROVIDER), eventBuilder.build());
    }
  }

  /**
   * authFailure lets callers tell account or authentication problems apart from other creation
   * failures; it is false for the message-only and cause-only constructors.
   */
  public static class NewEntryCreationException extends Exception {
    public final boolean authFailure;

    /**
     * Creates an exception for a new data store entry.
     */
    public NewEntryCreationException(String message) {
      super(message);
      this.authFailure = false;
    }

    @Keep
    public NewEntryCreationException(Throwable cause) {
      this(cause, false);
    }

    /**
     * Creates an exception for a new data store entry.
     */
    public NewEntryCreationException(Throwable cause, boolean authFailure) {
      super(cause);
      this.authFailure = authFailure;
    }
  }
}
