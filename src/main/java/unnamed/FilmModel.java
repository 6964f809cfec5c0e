/*
 * Keeps one file record per position of a fixed-size collection, fetching records from a
 * FileInfoSource and taking the replies through the inner listener, which writes them into
 * infoMap. loadFiles clamps a position and requests that slot plus up to eight on each side,
 * skipping slots that already hold a record; refresh refetches the current slot and then calls
 * loadFiles. requestFileInfo parks a future in pendingRequests under the file's id, and the
 * listener's onError later removes it and completes it with the merged record. pendingRequests is
 * guarded by its own lock. fileCount can shrink after construction, while infoMap and dimensions
 * keep their sizes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.tracker.Category;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FilmModel
{
  public final ObservableSupport.BooleanListenerSet<Integer> currentIndex;
  public final ObservableSupport.BooleanListenerSet<Integer> requestedIndex;
  
  public final Dimensions[] dimensions;
  public int fileCount;
  
  public final FilmModel.FileInfoListener fileInfoListener;
  public FileInfoSource fileInfoSource;
  
  public final ObservableList infoMap;
  
  public final ObservableSupport.BooleanListenerSet<Integer> positionObservable = new ObservableSupport.BooleanListenerSet(null);
  
  public final Map<String, PendingRequest> pendingRequests = new HashMap();
  
  public final Set<Integer> loadedIndices;

  /**
   * Sizes dimensions to the initial count; later shrinking of fileCount never resizes it, so
   * storeFileInfo's bound stays the initial count. Both index observables start at -1, which
   * refresh treats as no position yet.
   */
  public FilmModel(int paramInt)
  {
    String.format("Create new FilmModel for %d files", new Object[] { Integer.valueOf(paramInt) });
    // With tracking on, the starting count is reported once as a session event and copied into the
    // current page-state registry, if any.
    if (ViewFlags.ENABLE_TRACKING)
      {
        TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
        Integer eventCode = 59000;
        if (eventCode == null) {
          throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = eventCode;
        builder.category = Category.SESSION;
        builder.action = "numFiles";
        builder.label = "";
        builder.value = Long.valueOf(paramInt);
        tracker.trackEvent(builder.build());
        if (PageStateRegistry.current != null) {
          PageStateRegistry.current.pageCount = paramInt;
        }
      }
    fileCount = paramInt;
    infoMap = new ObservableList((byte) 0);
    dimensions = new Dimensions[fileCount];
    loadedIndices = new HashSet();
    fileInfoListener = new FileInfoListener();
    currentIndex = new ObservableSupport.BooleanListenerSet(-1);
    requestedIndex = new ObservableSupport.BooleanListenerSet(-1);
  }

  /**
   * Only empty slots are requested, so repeated loadFiles calls over overlapping windows ask for
   * each file once until it arrives; replies go to fileInfoListener.
   */
  private final void requestFile(FileInfoSource paramFileInfoSource, int paramInt)
  {
    if (this.infoMap.items.get(paramInt) == null)
    {
      new StringBuilder(28).append("Requesting file: ").append(paramInt);
      paramFileInfoSource.requestFileInfo(paramInt, this.fileInfoListener);
    }
  }

  /**
   * Registers the future before asking the source so the reply can find it. If fileInfoSource is
   * null the call throws a NullPointerException, which is caught; the entry just added is removed
   * and an already-failed future is returned instead.
   */
  public final ProgressFuture<FileItem> requestFileInfo(String filename, boolean updateCaches, FileProperty<?>... properties)
  {
    ProgressFuture result;
    try
    {
      Futures.SettableFuture localSettableFuture = new Futures.SettableFuture();
      synchronized (this.pendingRequests)
      {
        // put returns the entry it replaced, so a second request for the same name takes over the
        // slot and the earlier caller is told it was superseded.
        PendingRequest localPendingRequest = this.pendingRequests.put(filename, new PendingRequest(localSettableFuture, updateCaches));
        if (localPendingRequest != null)
        {
          if (localPendingRequest.future != null) {
            Futures.SettableFuture previous = localPendingRequest.future;
            // Only fail the superseded request if it has not completed yet.
            if (previous.value == null && previous.exception == null) {
              previous.setException(new Exception("A new request for the same position has been made"));
            }
          }
        }
      }
      // Called outside the lock; the reply is delivered through fileInfoListener and completes the
      // future registered above.
      this.fileInfoSource.requestFileInfoByName(filename, this.fileInfoListener, properties);
      result = localSettableFuture;
    }
    catch (NullPointerException localNullPointerException)
    {
      // Removed under the pendingRequests lock, like the insertion above.
      synchronized (this.pendingRequests) {
        this.pendingRequests.remove(filename);
      }
      result = ProgressFutures.immediateFailedFuture(localNullPointerException);
    }
    return result;
  }

  /**
   * Does nothing without a source or while currentIndex is negative, as it is from construction
   * until set.
   */
  public final void refresh()
  {
    if ((this.fileInfoSource != null))
    {
      int i = this.currentIndex.value.intValue();
      if (i < 0) {
        return;
       }
      // A stored record is refetched by its id; an empty slot is fetched by index.
      FileRecord localFileRecord = (FileRecord)this.infoMap.items.get(i);
      if (localFileRecord != null) {
        Object[] args = new Object[2];
        args[0] = Integer.valueOf(i);
        if (FileProperty.fileName == null) {
          throw new NullPointerException(null);
        }
        args[1] = FileProperty.fileName.readValue(localFileRecord.bundle);
        String.format("Refresh file: @%d, %s", args);
        if (FileProperty.fileName == null) {
          throw new NullPointerException(null);
        }
        // The refetch is keyed by the stored record's id property, so the reply returns by id
        // rather than by slot.
        fileInfoSource.requestFileInfoByName(FileProperty.id.readValue(localFileRecord.bundle), fileInfoListener, new FileProperty[0]);
      } else {
        String.format("Refresh file: @%d (first time)", new Object[] { Integer.valueOf(i) });
        this.fileInfoSource.requestFileInfo(i, this.fileInfoListener);
      }
      // After the single refetch, the window around the same index is filled in.
      loadFiles(i);
    }
  }

  /**
   * Without a source nothing is requested; with a count of zero an error is logged to both the
   * error sink and logcat and nothing is requested.
   */
  public final void loadFiles(int paramInt)
  {
    if (fileInfoSource == null)
    {
      new StringBuilder(51).append("loadFiles - No FileInfoSource available ").append(paramInt);
      return;
    }
    if (fileCount == 0)
    {
      ViewerErrorLogger.LogSink sink = ViewerErrorLogger.sink;
      String[] arrayOfString1 = new String[2];
      arrayOfString1[0] = "FilmModel";
      arrayOfString1[1] = "loadFiles - Empty collection";
      sink.log(String.format("%s: %s", arrayOfString1));
      Log.e("FilmModel", "loadFiles - Empty collection");  
      return;
    }

    // Clamps into [0, fileCount-1]: with fileCount 5, position 9 becomes 4 and position -3 becomes
    // 0.
    paramInt = Math.min(fileCount + -1, Math.max(0, paramInt));
    requestFile(fileInfoSource, paramInt);
    // Request neighbours alternately below and above the clamped position.
    for (int i = 1; i <= 8; i++)
    {
      int j = paramInt - i;
      if (j >= 0) {
        requestFile(fileInfoSource, j);
      }
      int m = paramInt + i;
      if (m < fileCount) {
        requestFile(fileInfoSource, m);
      }
    }
  }

  /**
   * Slot i of the saved array under key "f" restores record i; null entries leave their slots
   * empty. Records go straight to storeFileInfo, skipping onFileInfo's id matching. A bundle
   * without the key yields a null array and the length read throws.
   */
  public final void restoreState(Bundle paramBundle) {
    int i = 0;
    Parcelable[] arrayOfParcelable = paramBundle.getParcelableArray("f");
    int j = arrayOfParcelable.length;
    while (i < j)
    {
      Parcelable localParcelable = arrayOfParcelable[i];
      if (localParcelable != null)
      {
        fileInfoListener.storeFileInfo(i, FileRecord.fromBundle((Bundle)localParcelable));
      }
      i++;
    }
  }

  /**
   * Replaces the value first, then passes the old and new values to each observer in the set;
   * observers are called even when the two are equal.
   */
  public final void setPosition(Integer paramInteger)
  {
    ObservableSupport.BooleanListenerSet<Integer> localBooleanListenerSet = this.positionObservable;
    Object localObject = localBooleanListenerSet.value;
    localBooleanListenerSet.value = paramInteger;
    Iterator localIterator = localBooleanListenerSet.iterator();
    while (localIterator.hasNext())
    {
      Observable.Observer obs = (Observable.Observer)localIterator.next();
      obs.onChanged(localObject, localBooleanListenerSet.value);
    }
  }

  /**
   * A pending request by id: the future to complete and whether the result is also written into
   * infoMap.
   */
  static final class PendingRequest
  {
    public Futures.SettableFuture<FileItem> future;
    public boolean updateCaches;

    PendingRequest(Futures.SettableFuture<FileItem> paramSettableFuture, boolean paramBoolean)
    {
      future = paramSettableFuture;
      updateCaches = paramBoolean;
    }
  }
  
  
  /**
   * Receives replies from the FileInfoSource and writes them into the owning model's infoMap,
   * fileCount and pendingRequests.
   */
  public final class FileInfoListener implements FileInfoSource.Listener
  {
    private FilmModel filmModel;
    
    protected FileInfoListener()
      {
        filmModel = FilmModel.this;
      }
    
    /**
     * A null record at an index marks the end of the collection; a non-null one is stored, or
     * moved to the slot already holding the same file (id).
     */
    @Override
    public final void onFileInfo(int fileIndex, FileRecord receivedInfo)
    {
      int i;
      FileRecord storedRecord;
      if (receivedInfo != null) {
        Object[] arrayOfObject1 = new Object[3];
        arrayOfObject1[0] = Integer.valueOf(fileIndex);
        if (FileProperty.fileName == null)
          {
            throw new NullPointerException(null);
          }
        arrayOfObject1[1] = FileProperty.fileName.readValue(receivedInfo.bundle);
        arrayOfObject1[2] = receivedInfo;
        String.format("Receiving file info @%d (%s) : %s", arrayOfObject1);
        // An empty slot takes the record directly; an occupied one is checked by id first.
        storedRecord = (FileRecord)filmModel.infoMap.items.get(fileIndex);
        if (storedRecord != null)
          {
            FileProperty localFileProperty1 = FileProperty.id;
            if (localFileProperty1 == null)
              {
                throw new NullPointerException(null);
              }
            String storedId = (String)localFileProperty1.readValue(storedRecord.bundle);
            FileProperty localFileProperty2 = FileProperty.id;
            if (localFileProperty2 == null)
              {
                throw new NullPointerException(null);
              }
            String receivedId = (String)localFileProperty2.readValue(receivedInfo.bundle);
            // An id differing from the stored one means the file moved; store it where its id
            // already sits.
            if (!storedId.equals(receivedId))
              {
                FileProperty localFileProperty3 = FileProperty.id;
                if (localFileProperty3 == null) {
                  throw new NullPointerException(null);
                }
                String name = (String)localFileProperty3.readValue(receivedInfo.bundle);
                // -1 means no slot found yet for the received id.
                i = -1;
                // Re-reads the same slot, so this check only repeats the id comparison just
                // made.
                storedRecord = (FileRecord)filmModel.infoMap.items.get(fileIndex);
                if (storedRecord != null)
                  {
                    FileProperty localFileProperty4 = FileProperty.id;
                    if (localFileProperty4 == null)
                      {
                        throw new NullPointerException(null);
                      }
                    String rereadId = (String)localFileProperty4.readValue(storedRecord.bundle);
                    if (name.equals(rereadId))
                      i = fileIndex;
                  }
                if (i < 0) {
                  // Linear search over all slots for the id; a miss means the record cannot be
                  // placed.
                  for (int k = 0;;k++) {
                    if (k >= filmModel.fileCount) {
                      Log.w("FilmModel", String.format("Looking for file %s at %d, not found at all", new Object[] { name, Integer.valueOf(fileIndex)}));
                      i = -1;
                      break;
                    }
                    FileRecord candidateRecord = (FileRecord)filmModel.infoMap.items.get(k);
                    if (candidateRecord != null) {
                      FileProperty localFileProperty5 = FileProperty.id;
                      if (localFileProperty5 == null) {
                        throw new NullPointerException(null);
                      }
                      String candidateId = (String)localFileProperty5.readValue(candidateRecord.bundle);
                      if (name.equals(candidateId)) {
                        Log.w("FilmModel", String.format("Looking for file %s at %d, found at %d", new Object[] { name, Integer.valueOf(fileIndex), Integer.valueOf(k)}));
                        i = k;
                        break;
                      }
                    }
                  }
                }
                // Example: a record for id X arrives for slot 3, slot 3 holds Y and slot 7 holds
                // X; the search finds 7, so X is stored there and slot 3 keeps Y.
                if (i >= 0) {
                  storeFileInfo(i, receivedInfo);
                } else {
                  // No slot holds the id at all, so the record is not stored and the failure goes
                  // to logAndThrow.
                  ViewerErrorLogger.logAndThrow("FilmModel", "receive", String.format("Bad file replace @%d: %s not found.", new Object[] { fileIndex, receivedInfo }));
                }
              } else {
                storeFileInfo(fileIndex, receivedInfo);
              }
          } else {
            storeFileInfo(fileIndex, receivedInfo);
          }
      } else  {
        Object [] args = new Object[1];
        args[0] = Integer.valueOf(fileIndex);
        String.format("Receiving null file info @%d", args);
        // A null reply shrinks the count only within range and past the current index: with
        // fileCount 20 and currentIndex 5, null at 12 sets fileCount to 12, while null at 4 is
        // ignored so the current position stays inside the collection.
        if (fileIndex < filmModel.fileCount) {
          if (fileIndex > filmModel.currentIndex.value.intValue()) {
            Object [] args1 = new Object[2];
            args1[0] = Integer.valueOf(filmModel.fileCount);
            args1[1] = Integer.valueOf(fileIndex);
            String.format("Reduce file count from %d to %d", args1);
            filmModel.fileCount = fileIndex;
          }
        }
        
      }
    }
    
    /**
     * Merges an update into the record with the same id; a waiting request gets the merged
     * copy, otherwise infoMap changes only if the record differs.
     */
    @Override
    public final void onError(FileItem fileItem)
    {
      FileProperty localFileProperty = FileProperty.id;
      if (localFileProperty == null) {
        throw new NullPointerException(null);
      }
      String filename = (String)localFileProperty.readValue(fileItem.bundle);
      String.format("Updating file info %s : %s", filename, fileItem);
      // Searches slots in order up to the current fileCount, so records left beyond a reduced
      // count are never matched; the first slot with the same id wins.
      int matchingIndex = -1;
      int i = 0;
      while (i < filmModel.fileCount) {
        FileRecord currInfo = (FileRecord)filmModel.infoMap.items.get(i);
        if (currInfo != null) {
          FileProperty property = FileProperty.id;
          if (property == null) {
            throw new NullPointerException(null);
          }
          String storedTitle = (String) property.readValue(currInfo.bundle);
          if (filename.equals(storedTitle)) {
            matchingIndex = i;
            break;
          }
        }
        i++;
      }
      
      if (matchingIndex < 0) {
        Log.w("FilmModel", String.format("Looking for file %s, not found.", filename));
        // An update for an id never stored is reported through logAndThrow and dropped.
        ViewerErrorLogger.logAndThrow("FilmModel", "update", "Bad update: no FileInfo previously recorded. ");
        return;
      }
      FileRecord fileRecord = (FileRecord)this.filmModel.infoMap.items.get(matchingIndex);
      // Merging builds a new FileRecord from the stored one, so the comparison below can still
      // read the stored record's values.
      FileRecord result = new FileRecord(fileRecord);
      result.merge(fileItem);
      // Removal and completion happen under the same lock requestFileInfo uses, so a request
      // registered concurrently is either completed here or left for the next update.
      synchronized (filmModel.pendingRequests) {
        FilmModel.PendingRequest request = filmModel.pendingRequests.remove(filename);
        // With no waiting request the merged record is written only if it differs from the stored
        // one.
        if (request == null || request.future == null) {
          Set<String> prevKeys = fileRecord.bundle.keySet();
          Set<String> updateKeys = result.bundle.keySet();
          boolean hasSameKeys = false;
          // A key present after merging but absent before counts as a difference.
          if (!prevKeys.containsAll(updateKeys)) {
            for (String key: updateKeys) {
              if (prevKeys.contains(key)) { 
                continue;
              } 
              String.format("missing key: %s", new Object[] { key });      
            }
            hasSameKeys = false;
          } else {
            hasSameKeys = true;
            // With no new keys, each attribute is compared with its own equalValues; the first
            // unequal value marks the record as changed.
            for (FileProperty property: result.getAttributes()) {
              if (property == null) {
                continue;
              }
              Object valueLeft = property.readValue(fileRecord.bundle);
              Object valueRight = property.readValue(result.bundle);
              boolean equal = property.equalValues(valueLeft, valueRight);
              if (!equal) {
                String.format("%s != %s", new Object[] { valueLeft, valueRight });
                hasSameKeys = false;
                break;
              }
            }
          }
          // Only store the merged record when it actually differs from the previous one.
          if (hasSameKeys) {
            return;
          }
          filmModel.infoMap.set(matchingIndex, result);
          return;
        }
        // With a waiting request the cache is updated only if the caller asked for it, but the
        // future always receives the merged record.
        if (request.updateCaches) {
          filmModel.infoMap.set(matchingIndex, result);
        }
        request.future.set(result);
      }
    }
    
    /**
     * Always writes infoMap first; page metrics are filled only when the index is below
     * dimensions.length and a page-state registry is current.
     */
    public final void storeFileInfo(int index, FileRecord theInfo) {
      filmModel.infoMap.set(index, theInfo);
      FileInfo.PageMetricsBuilder localPageMetricsBuilder = null;
      if (index < filmModel.dimensions.length) {
        if (PageStateRegistry.current != null) {
          PageState pageState = PageStateRegistry.current;
          // A metrics builder is created and stored on first use for each index, then reused on
          // later stores.
          localPageMetricsBuilder = pageState.pageInfos.get(index);
          if (localPageMetricsBuilder == null) {
            localPageMetricsBuilder = new FileInfo.PageMetricsBuilder((byte) 0);
            pageState.pageInfos.put(index, localPageMetricsBuilder);
          }
        }
        
        if (localPageMetricsBuilder != null) {
          FileProperty localFileProperty1 = FileProperty.mimeType;
          if (localFileProperty1 == null) {
            throw new NullPointerException(null);
          }
          localPageMetricsBuilder.path = ((String) localFileProperty1.readValue(theInfo.bundle));
          
          FileProperty localFileProperty2 = FileProperty.fileName;
          if (localFileProperty2 == null) {
            throw new NullPointerException(null);
          }
          String str = (String)localFileProperty2.readValue(theInfo.bundle);
          // The extension is whatever follows the last occurrence of the searched character, and
          // is empty when that character is absent.
          int lastDot = str.lastIndexOf(46);
          String extension;
          if (lastDot == -1) {
            extension = "";
          } else {
            extension = str.substring(lastDot + 1);
          }
          localPageMetricsBuilder.extension = extension;
          FileProperty localFileProperty3 = FileProperty.fileLength;
          if (localFileProperty3 == null) {
            throw new NullPointerException(null);
          }
          localPageMetricsBuilder.size = (Long)localFileProperty3.readValue(theInfo.bundle);
          return;
        }
      } else {
        // An index past the dimensions array is only logged; the record has already been written
        // to infoMap above.
        ViewerErrorLogger.logFormatted("FilmModel", "loadFile", "File beyond file count of %d", new Object[] { Integer.valueOf(filmModel.fileCount) });
      }
    }
  }
}
