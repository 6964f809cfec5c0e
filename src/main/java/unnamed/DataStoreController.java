/*
 * Keeps a DiscussionModel backed by an on-disk discussion database and recovers when that store
 * fails. The constructor registers the controller as a model listener. open creates the directory,
 * opens the database and loads every row into the model, and the onDiscussionsRemoved callback
 * saves discussions back as row updates or inserts. Any DocosStoreException goes to
 * corruptionHandler. Its onCorrupted calls purge to delete the directory, reopen and reload, then
 * either resets the sync coordinator or reports the store unusable. A null dataStore makes the
 * controller memory-only, so nothing is read from or written to disk.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.discussion.model.offline.DiscussionTable;
import com.google.android.apps.docs.discussion.model.offline.DocosDatabase;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;
import unnamed.MoreExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class DataStoreController implements DiscussionModel.DiscussionModelListener {
   public final DiscussionModel model;
   private UiAnalyticsTracker tracker;
   private String name;
   private String offlineLabel;
   private ConnectivityState connectivityState;
   /**
    * May be null; each method that touches the disk checks it first, so loading yields an empty
    * list and purge only empties the model.
    */
   public final DocosDataStore dataStore;
   /**
    * Only tested for null in this class, alongside loaded.
    */
   public final CloseableHolder.CloseableResource closeableResource;
   /**
    * Assigned from outside after construction; while it is null, store failures are only logged
    * and nothing is purged.
    */
   public DataStoreControllerBuilder corruptionHandler;
   /**
    * Volatile so a write from another thread is seen here without taking this controller's lock.
    */
   public volatile boolean loaded = false;
   /** The store is closed: the syncer has shut down (ControllerShutdownTask). */
   public volatile boolean closed = false;

   /**
    * Checks discussionModel, then tracker, then modelContext, throwing a NullPointerException that
    * names the missing argument; the listener is added only after all three pass, so a rejected
    * argument leaves no registration on the model.
    */
   public DataStoreController(DiscussionModel discussionModel, UiAnalyticsTracker trckr, String name, DocosDataStore dataStore, CloseableHolder.CloseableResource handler, ConnectivityState modelContext) {
      if (discussionModel == null) {
         throw new NullPointerException(String.valueOf("discussionModel"));
      } else {
         this.model = discussionModel;
         if (trckr == null) {
            throw new NullPointerException(String.valueOf("tracker"));
         } else {
            this.tracker = trckr;
            // The field keeps the caller's value, even null; only the offline label below uses the
            // empty fallback, so a null name gives the offline label "Offline".
            this.name = name;
            if (name == null) {
               name = "";
            }

            this.offlineLabel = String.valueOf(name).concat("Offline");
            this.dataStore = dataStore;
            this.closeableResource = handler;
            if (modelContext == null) {
               throw new NullPointerException(String.valueOf("modelContext"));
            } else {
               this.connectivityState = modelContext;
               this.model.addListener(MoreExecutors.DirectExecutor.INSTANCE, this);
            }
         }
      }
   }

   /**
    * Replaces the model's contents with the given collection under this controller's lock; open
    * and purge already hold that lock when they call it, and Java monitors are reentrant.
    */
   private final void setDiscussions(Collection<DiscussionThread> discussions) {
      synchronized (this) {
         this.model.initialize(discussions);
         if (this.closeableResource != null && !this.loaded) {
            // The result is not used.
            this.model.getDiscussions().isEmpty();
         }

      }
   }

   /**
    * A DocosStoreException raised while preparing the directory, opening the database or loading
    * rows is logged and handed to corruptionHandler instead of propagating; setDiscussions is then
    * skipped, so the model keeps its previous contents.
    */
   public final void open() {
      synchronized (this) {
         try {
            List discussions;
            if (this.dataStore != null) {
               DocosDataStore store = this.dataStore;
               try {
                  // A configured directory must exist or be creatable; if mkdirs fails on a
                  // missing directory, the open aborts with a DocosStoreException.
                  if (store.docosDir != null && !store.docosDir.exists() && !store.docosDir.mkdirs()) {
                     throw new DocosStoreException("Unable to access docos directory");
                  }
                  DocosDatabase database = store.database;
                  database.openInBackground();
                  // The returned database is discarded; the call sits inside the try so that an
                  // SQLiteException it raises is rewrapped as a DocosStoreException.
                  database.getDatabase();
               } catch (SQLiteException e) {
                  throw new DocosStoreException("Failed to open database", e);
               }
               discussions = this.dataStore.loadAll();
            } else {
               // Without a store the model is still initialized, from an empty list, through
               // setDiscussions.
               discussions = RegularImmutableList.EMPTY;
            }
            setDiscussions(discussions);
         } catch (DocosStoreException problem) {
            // 6 is android.util.Log.ERROR, so the message is written only when the configured
            // level is error or lower.
            if (6 >= LogConfig.level) {
               Log.e("ODStorageController", "Failed opening normally, trying to recover...", problem);
            }
            // Recovery runs inside this call, while this controller's lock is still held.
            if (this.corruptionHandler != null) {
               this.corruptionHandler.onCorrupted();
            }
         }
      }
   }

   @Override
   public final void onDiscussionChanged(DiscussionModel.DiscussionModelListener.ChangeType type, Collection<DiscussionThread> collection, boolean fromPagination) {
   }

   @Override
   public final void onDiscussionsLoaded(Set<? extends DiscussionThread> set) {
   }

   /**
    * Writes each given discussion to the store, updating its row if present and inserting it if
    * not, and then marks it saved. Not synchronized: the model calls it holding its own lock,
    * which open and purge take after this one.
    */
   @Override
   public final void onDiscussionsRemoved(Set<? extends DiscussionThread> discussions) {
      // An empty set is rejected with IllegalStateException before the store is checked, even when
      // the store is null.
      if (discussions.isEmpty()) {
         throw new IllegalStateException();
      } else {
         try {
            if (this.dataStore == null) {
               return;
            }
            // Discussions are written one at a time; if one fails, the earlier ones stay written
            // and marked saved, the rest are skipped, and the handler is invoked.
            for (DiscussionThread discussion : discussions) {
               // contains decides between updating the existing row and inserting a new one.
               if (this.dataStore.contains(discussion)) {
                  DocosDataStore store = this.dataStore;
                  CommentIdentity id = discussion.getId();
                  String content = DocosDataStore.serialize(discussion);
                  String idText = String.valueOf(discussion.getId());
                  // The message is built but not logged.
                  new StringBuilder(21 + String.valueOf(idText).length()).append("Updating discussion: ").append(idText);
                  // The row values are built from the two parts of the id and the serialized
                  // discussion.
                  ContentValues values = DiscussionTable.toContentValues(id.getId(), id.getClientId(), content);
                  try {
                     // The update runs in its own transaction; success is marked only after the
                     // row count checks out, and the finally ends the transaction on every path,
                     // including the row-count failure.
                     store.database.beginTransaction();
                     try {
                        SqlWhereClause clause = DocosDataStore.clauseForId(id);
                        int rows = store.database.updateRows((TableDefinition) DocosDatabase.Table.DISCUSSION.get(), values, clause.expression,
                              clause.parameters.toArray(new String[0]));
                        // Exactly one row must match the id; 0 matching rows, for example, logs
                        // and throws "Unexpected number of rows 0 on update operation", and so do
                        // 2.
                        if (rows != 1) {
                           Object[] formatArgs = new Object[1];
                           formatArgs[0] = rows;
                           if (6 >= LogConfig.level) {
                              Log.e("SQLiteDocosDataStore",
                                    String.format(Locale.US, "Unexpected number of rows %d on update operation", formatArgs));
                           }
                           throw new DocosStoreException(new StringBuilder(57).append("Unexpected number of rows ").append(rows)
                                 .append(" on update operation").toString());
                        }
                        DocosDatabase database = store.database;
                        database.getDatabase().setTransactionSuccessful();
                        // The per-thread open-transaction flag is cleared once success is marked,
                        // before endTransaction runs in the finally.
                        database.threadState.get().transactionOpen = false;
                     } finally {
                        store.database.endTransaction();
                     }
                  } catch (SQLiteException e) {
                     throw new DocosStoreException("Failed to update row", e);
                  }
               } else {
                  DocosDataStore store = this.dataStore;
                  CommentIdentity id = discussion.getId();
                  String content = DocosDataStore.serialize(discussion);
                  String idText = String.valueOf(discussion.getId());
                  // The message is built but not logged.
                  new StringBuilder(22 + String.valueOf(idText).length()).append("Inserting discussion: ").append(idText);
                  ContentValues values = DiscussionTable.toContentValues(id.getId(), id.getClientId(), content);
                  try {
                     // -1L is passed as the row id on this path, whose failure text reports an
                     // insert of a new row.
                     store.database.updateRow(-1L, (TableDefinition) DocosDatabase.Table.DISCUSSION.get(), values);
                  } catch (SQLiteException e) {
                     throw new DocosStoreException("Failed to insert new row", e);
                  }
               }
               // A discussion is marked saved only after its row write returns without an
               // exception.
               discussion.markSaved();
            }
            if (this.closeableResource != null && !this.loaded) {
               // The result is not used.
               this.model.getDiscussions().isEmpty();
            }
         } catch (DocosStoreException problem) {
            // Store failures inside the loop land here and go to corruptionHandler; the empty-set
            // IllegalStateException is thrown outside this try and reaches the caller.
            Object[] formatArgs = new Object[0];
            if (6 >= LogConfig.level) {
               Log.e("ODStorageController", String.format(Locale.US, "Failed on inserting/replacing discussion", formatArgs), problem);
            }
            if (this.corruptionHandler != null) {
               this.corruptionHandler.onCorrupted();
            }
         }
      }
   }

   /**
    * Sends a purge event, then closes, deletes and reopens the store and reloads the model from
    * it. It returns true on success and false when a DocosStoreException stops it, in which case
    * the model is left unchanged. Being synchronized, it cannot interleave with open or with
    * another purge.
    */
   public final synchronized boolean purge() {
      UiAnalyticsTracker tracker = this.tracker;
      NetworkInfo activeNetworkInfo = this.connectivityState.connectivity.connectivityManager.getActiveNetworkInfo();
      boolean online;
      // Online means an active network that reports itself connected; a null NetworkInfo, as when
      // there is no active network, counts as offline.
      if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
         online = true;
      } else {
         online = false;
      }

      String label;
      // Online events carry the plain name, and offline events carry the name with Offline
      // appended.
      if (online) {
         label = this.name;
      } else {
         label = this.offlineLabel;
      }

      tracker.sendTimeSpanEvent("discussion", "discussionDataStorePurge", label, null);
      boolean purged;
      if (this.dataStore == null) {
         // With no store, the model is emptied and the purge counts as successful.
         this.model.initialize(new ArrayList());
         purged = true;
      } else {
         try {
            // A failed close is tolerated because the directory is deleted next anyway; the open
            // check below still stops the purge if the database stayed open.
            this.dataStore.close();
         } catch (Exception ignoredException) {
            // close() throws its DocosStoreException undeclared, so it is caught as Exception.
            if (5 >= LogConfig.level) {
               Log.w("ODStorageController", "Failed to close before purge, ignoring since we are purging anyway", ignoredException);
            }
         }

         try {
            DocosDataStore store = this.dataStore;
            // A database reference still held after close means the database is open, so the purge
            // stops here rather than deleting its files.
            boolean stillOpen = store.database.databaseRef.get() != null;
            if (stillOpen) {
               throw new DocosStoreException("Cannot purge while still open");
            }
            // A missing directory needs no deletion; an existing one must be removed completely or
            // the purge fails.
            if (store.docosDir != null && store.docosDir.exists() && !FileUtils.deleteRecursively(store.docosDir)) {
               throw new DocosStoreException("Failed to purge data store");
            }
            // Reopens the store the same way open does, recreating the directory just deleted.
            DocosDataStore reopened = this.dataStore;
            try {
               if (reopened.docosDir != null && !reopened.docosDir.exists() && !reopened.docosDir.mkdirs()) {
                  throw new DocosStoreException("Unable to access docos directory");
               }
               DocosDatabase database = reopened.database;
               database.openInBackground();
               database.getDatabase();
            } catch (SQLiteException e) {
               throw new DocosStoreException("Failed to open database", e);
            }
            setDiscussions(this.dataStore.loadAll());
            return true;
         } catch (DocosStoreException problem) {
            if (6 >= LogConfig.level) {
               Log.e("ODStorageController", "Failed to purge and recover!", problem);
            }
         }

         // Reached only through the catch; the success path returns inside the try.
         purged = false;
      }

      return purged;
   }

   /**
    * Reacts to store corruption for one controller. It tries purge, and on success restarts
    * syncing from the wrapper model's current discussions; on failure it reports the store
    * unusable.
    */
   public static final class DataStoreControllerBuilder {
      private DataStoreController controller;
      private ConnectivityState connectivityState;
      private DataStoreWrapper wrapper;
      private UiAnalyticsTracker tracker;
      private String name;

      /**
       * A null name is replaced by the empty string, so the label below is never built from null.
       */
      public DataStoreControllerBuilder(DataStoreController dataStoreController, ConnectivityState connectivityState, DataStoreWrapper wrapper, UiAnalyticsTracker tracker, String name) {
         this.controller = dataStoreController;
         this.connectivityState = connectivityState;
         this.wrapper = wrapper;
         this.tracker = tracker;
         if (name == null) {
            name = "";
         }

         this.name = name;
      }

      public final void onCorrupted() {
         // On success, resetWith drops the coordinator's pending set and page token, so the next
         // sync starts over from the wrapper model's contents.
         if (this.controller.purge()) {
            DataStoreWrapper wrapper = this.wrapper;
            wrapper.coordinator.resetWith(wrapper.model.getDiscussions());
         } else {
            // Connectivity is read again at failure time to choose the event label, in the same
            // way purge does.
            NetworkInfo activeNetworkInfo = this.connectivityState.connectivity.connectivityManager.getActiveNetworkInfo();
            boolean online;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
               online = true;
            } else {
               online = false;
            }

            String label;
            if (online) {
               label = this.name;
            } else {
               // Built on each call rather than kept in a field as the controller does.
               label = String.valueOf(this.name).concat("Offline");
            }

            // Sent in addition to the purge event that purge itself already sent.
            this.tracker.sendTimeSpanEvent("discussion", "discussionDataStoreUnusable", label, null);
            if (6 >= LogConfig.level) {
               Log.e("DefaultDiscussionDataCorruptionHandler", "Docos data store has been marked unusable");
            }
         }

      }
   }
}
