/*
 * Turns one page of cursor rows into App Indexing entries and sends them in a single blocking
 * update off the main thread. doInBackground reads the page and account from its parameters,
 * builds one DocumentIndexable per row, waits for the update, then reports the count, elapsed
 * milliseconds and whether another page remains. Any throwable on the way, from a bad cast to a
 * failed update, becomes a failed result rather than an exception.
 */
package unnamed;

import com.google.firebase.appindexing.Indexable;

import com.google.android.gms.tasks.Tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Task to index items in the AppIndexing API.
 */
public class AppIndexingTask extends AsyncTask<Object, Void, IndexingTaskResult> {
  private AppIndexingOperations indexingService;

  private ContactInfoProvider aclResolver;

  private Stopwatch stopwatch;

  /**
   * Every collaborator is required; a null one throws NullPointerException here.
   */
  AppIndexingTask(AppIndexingOperations indexingService, ContactInfoProvider aclResolver,
      Stopwatch stopwatch) {
    if (indexingService == null) {
      throw new NullPointerException();
    }
    this.indexingService = indexingService;
    if (aclResolver == null) {
      throw new NullPointerException();
    }
    this.aclResolver = aclResolver;
    if (stopwatch == null) {
      throw new NullPointerException();
    }
    this.stopwatch = stopwatch;
  }

  @Override
  protected IndexingTaskResult doInBackground(Object[] params) {
    Object[] objArray = params;

    try {
      // Parameters are positional: index 0 must be the CursorPage and index 1 the AccountId,
      // otherwise ClassCastException leads to the failed result below.
      CursorPage page = (CursorPage) objArray[0];
      AccountId accountId = (AccountId) objArray[1];

      // Reset and start the stopwatch.
      this.stopwatch.elapsedNanos = 0L;
      this.stopwatch.isRunning = false;
      this.stopwatch.start();

      int numIndexed = 0;
      // Capacity is the rows left in the page; if count exceeds limit the negative size makes the
      // constructor throw, which also ends in the failed result.
      List<Indexable> toInsert = new ArrayList<Indexable>(page.limit - page.count);

      Iterator iterator;
      // An empty cursor skips positioning; otherwise the cursor moves to page.count first and the
      // iterator receives page.limit as its bound.
      if (page.cursor.getCount() <= 0) {
        iterator = Collections.emptyIterator();
      } else {
        page.moveTo(page.count);
        iterator = new BoundedCursorIterator(page.cursor, page.limit);
      }

      while (iterator.hasNext()) {
        EntryAttributes ea = (EntryAttributes) iterator.next();

        String email = ea.getThumbnailLink();

        String organization;
        ContactInfo contact = aclResolver.getContactInfo(accountId, email,
            AclType.Scope.USER);
        if (contact != null && !contact.displayName.isEmpty()) {
          organization = contact.displayName;
        } else {
          organization = "";
        }

        DocumentIndexable indexable =
            new DocumentIndexable(ea.getKind(), ea.getLocalSpec().localId);
        indexable.setName(ea.getFileName())
            .setDateCreated(ea.getQuotaUsed())
            .setDateModified(ea.getDownloadSize())
            .addAuthor(email, organization)
            .setImage(DocumentIndexable.getIconUrl(ea.getKind(), ea.getMimeType()));

        // Runs after addAuthor, so with no contact the author name stays empty while the
        // description falls back to the email.
        if (organization.isEmpty()) {
          // Fallback to email.
          organization = email;
        }

        indexable.setDescription(organization)
            .setMetadata(accountId.name);

        toInsert.add(indexable.build());
        numIndexed++;
      }

      // This is where the indexing actually happens!
      Tasks.await(
          this.indexingService.appIndexClient.get().update(toInsert.toArray(new Indexable[toInsert.size()])));

      IndexingTaskResult.Builder resultBuilder = new IndexingTaskResult.Builder();
      resultBuilder.numIndexed = Integer.valueOf(numIndexed);
      // Nanoseconds convert to milliseconds by truncation, so 2,500,000 ns reports 2; if the
      // stopwatch is still running after stop(), the live span since startTick is added first.
      Stopwatch stopwatch = this.stopwatch.stop();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      if (stopwatch.isRunning) {
        long tick = stopwatch.ticker.read();
        resultBuilder.duration =
            Long.valueOf(unit.convert(tick - stopwatch.startTick + stopwatch.elapsedNanos, TimeUnit.NANOSECONDS));
      } else {
        resultBuilder.duration = Long.valueOf(unit.convert(stopwatch.elapsedNanos, TimeUnit.NANOSECONDS));
      }
      // An open cursor with more rows than the limit means another page exists: 120 rows with
      // limit 100 gives isComplete false and a next page starting at row 100.
      resultBuilder.isComplete =
          Boolean.valueOf(
              !(!page.cursor.isClosed()
                  && page.cursor.getCount() > page.limit));
      resultBuilder.hasFailed = false;
      if (!page.cursor.isClosed()
          && page.cursor.getCount() > page.limit) {
        page.moveTo(page.limit);
        resultBuilder.nextPage = new CursorPage(page.cursor, page.offset, false);
      } else {
        resultBuilder.nextPage = null;
      }

      IndexingTaskResult result = resultBuilder.build();

      if (!result.isComplete() || !result.hasFailed()) {
        return result;
      } else {
        throw new IllegalArgumentException(String.valueOf("Result not expected to be both complete and failed."));
      }
    } catch (Throwable e) {
      if (6 >= LogConfig.level) {
        Log.e("AppIndexingTask", "Failed AppIndexingTask.", e);
      }
      // Return a failed result
      IndexingTaskResult.Builder resultBuilder = new IndexingTaskResult.Builder();
      resultBuilder.numIndexed = Integer.valueOf(0);
      resultBuilder.duration = Long.valueOf(0);
      resultBuilder.isComplete = false;
      resultBuilder.hasFailed = true;

      IndexingTaskResult result = resultBuilder.build();
      if (result.isComplete() && result.hasFailed()) {
        throw new IllegalArgumentException(String.valueOf("Result not expected to be both complete and failed."));
      }

      return result;
    }
  }
}
