/*
 * Records when the user last viewed an entry. forEntry builds one locally, fromJson rebuilds one
 * from a stored record, and toJson writes the time in milliseconds and the request reason. undo
 * sets the local entry's last-opened time to this operation's time, clears its recency time, and
 * returns a LastViewedOp holding the previous time. execute sends the time as the file's
 * lastViewedByMeDate and passes the request reason as the request id. It reports through a shared
 * do-nothing callback instead of the caller's.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.model.File;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
* An operation representing the 'viewing' of an Entry, enabling
* transparent execution as well as potential undo.
*/
public final class LastViewedOp extends Operation {
   /**
    * Null when a stored record had no "lastViewed" key; execute then sends nothing.
    */
   private Date lastViewed;
   /**
    * Static and shared by every instance; the results of view updates go to this callback and are
    * dropped.
    */
   private static OperationCallback noopReporter = NoopReporter.INSTANCE;
   /**
    * Passed unchanged as the last argument of updateFile; it is 0 when a stored record lacks it.
    */
   private int requestReason;

   private LastViewedOp(SearchStateLoader loader, DatabaseEntrySpec entrySpec, Date date, int reason) {
       super(loader, entrySpec, "viewed");
       this.lastViewed = date;
       this.requestReason = reason;
   }

   public static LastViewedOp forEntry(SearchStateLoader loader, AbstractEntry entry, Date date, int i) {
       // Never moves the view time backwards. Example: a date of 10:00 with a lastOpenedTime of
       // 10:05 gives 10:05. A later date, or a null lastOpenedTime, keeps the given date.
       if (entry.editor.lastOpenedTime != null && date.before(entry.editor.lastOpenedTime)) date = entry.editor.lastOpenedTime;
       return new LastViewedOp(loader, (DatabaseEntrySpec)entry.getEntrySpec(), date, i);
   }

   public static LastViewedOp fromJson(SearchStateLoader searchStateLoader2, DatabaseEntrySpec entrySpec, AssigneeRecord assigneeRecord) throws JsonReadException {
       Date date;
       if (assigneeRecord.values.containsKey("lastViewed")) {
           Object time = assigneeRecord.get("lastViewed");
           // Takes a numeric value directly and otherwise falls back to getLong, so both stored
           // forms load.
           long l = time instanceof Number ? ((Number)time).longValue() : assigneeRecord.getLong("lastViewed");
           date = new Date(l);
       } else {
           date = null;
       }
       int reason = 0;
       if (assigneeRecord.values.containsKey("requestReason")) {
           Object reasonObj = assigneeRecord.get("requestReason");
           reason = reasonObj instanceof Number ? ((Number)reasonObj).intValue() : (int) assigneeRecord.getLong("requestReason");
       }
       return new LastViewedOp(searchStateLoader2, entrySpec, date, reason);
   }

   /**
    * Called by NoopReporter.onResult; it has no effect.
    */
   final static void doNothing() {}

   @Override
   public final Operation undo(AbstractDatabaseEntry entry) {
       // Captures the current lastOpenedTime before it is overwritten, so applying the returned op
       // restores it.
       Operation undoOp = new LastViewedOp(this.loader, (DatabaseEntrySpec) entry.getEntrySpec(),
               entry.lastOpenedTime, requestReason);
       entry.lastOpenedTime = lastViewed;
       entry.recencyTime = null;
       return undoOp;
   }

   @Override
   protected final OperationResponseType execute(OperationCallback callback, DriveFileOperations operations1, ResourceSpec resourceSpec) {
       // With no time there is nothing to send, so it reports SUCCESS without making a request.
       if (this.lastViewed == null) {
           return OperationResponseType.SUCCESS;
       }
       Date date = this.lastViewed;
       int reason = this.requestReason;
       OperationCallback ctx = noopReporter;
       File file = new File();
       file.lastViewedByMeDate = new PageToken(date);
       return operations1.updateFile(resourceSpec, file, false, true, ctx, reason);
   }

   @Override
   public final AssigneeRecord toJson() {
       AssigneeRecord assigneeRecord = super.toJson();
       assigneeRecord.put("operationName", "viewed");
       if (lastViewed != null) {
           assigneeRecord.put("lastViewed", new Long(lastViewed.getTime()));
       }
       assigneeRecord.put("requestReason", new Integer(this.requestReason));
       return assigneeRecord;
   }

   @Override
   public final boolean equals(Object compareObject) {
       if (!(compareObject instanceof LastViewedOp)) {
           return false;
       }
       LastViewedOp compareOp = (LastViewedOp) compareObject;
       return this.entrySpec.equals(compareOp.entrySpec)
               && (this.lastViewed == compareOp.lastViewed
               || (this.lastViewed != null && this.lastViewed.equals((Object) compareOp.lastViewed)))
               && this.requestReason == compareOp.requestReason;
   }

   @Override
   public final int hashCode() {
       // Hashes the same three fields that equals compares; Arrays.hashCode accepts a null
       // lastViewed.
       return Arrays.hashCode(new Object[] {
               this.entrySpec.hashCode(),
               this.lastViewed,
               requestReason
       });
   }

   @Override
   public final String toString() {
       // A fixed locale keeps the %d formatting of the reason independent of device settings.
       Locale locale = Locale.US;
       Object[] ctx = new Object[3];
       ctx[0] = lastViewed;
       ctx[1] = requestReason;
       ctx[2] = entrySpec.toString();
       return String.format(locale, "LastViewedOp[%s, %d, %s]", ctx);
   }
}
