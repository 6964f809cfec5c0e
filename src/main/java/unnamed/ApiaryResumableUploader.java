/*
 * Uploads one item's bytes to a remote service through a resumable upload protocol. resolve checks
 * the item and its parent folder and opens a stream that supports mark/reset. It then either
 * resumes an earlier session by asking the server how many bytes it already holds, or starts a new
 * session whose Location header becomes item.uploadUriStr. After that it sends chunks through
 * uploadChunkWithRetry and uploadChunk until a 2xx response yields a SyncTarget parsed from the
 * JSON body, while 308 responses advance UploadStream.bytesUploaded. A ChunkUploadException with
 * cancelled set is retried within the chunk; other failures leave resolve, which reports start,
 * completion or failure to the tracker.
 */
package unnamed;

import static com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus.AUTHENTICATION_FAILURE;
import static com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus.IO_ERROR;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import javax.inject.Inject;

/**
 * Implementation of the resumable upload protocol used by Apiary.
 */
public final class ApiaryResumableUploader implements SyncTargetResolver {

  // Flags governing this uploader.
  private static Flags.ValueFlag<Integer> chunkBytesSetting =
      Flags.intFlag("content.sync.upload.chunk_bytes", 256 * 1024).asValueFlag();
  /**
   * When true and a new entry has no resource id yet, initiateUpload reserves one from the server
   * and stores it locally before opening the session.
   */
  private static Flags.ValueFlag<Boolean> pregenerateIdsSetting =
      Flags.booleanFlag("content.sync.upload.pregenerate_resource_ids", true).asValueFlag();
  /**
   * uploadChunkWithRetry raises values below 1 to 1, so each chunk gets at least one attempt.
   */
  private static Flags.ValueFlag<Integer> attemptsPerChunkSetting =
      Flags.intFlag("content.sync.upload.attempts_per_chunk", 4).asValueFlag();

  // Impression events for the start, the completion and the failure of an upload.
  private static TrackerEvent startEvent;
  /**
   * Completion and failure share one impression code; only completion carries the DEFAULT_WRITER
   * modifier.
   */
  private static TrackerEvent completionEvent;
  private static TrackerEvent failureEvent;

  private FlagStore flags;
  private FeatureChecker featureFlags;
  /**
   * The same requester serves every request here; each method closes it in a finally block once
   * its exchange ends.
   */
  private AuthenticatedHttpIssuer httpRequester;
  private SearchStateLoader searchStateLoader;
  private EntryRepository<EntrySpec> entryLoader;
  private EntryImpressions trackerContext;
  private RequestSettingsUriRewriter requestFactory;
  private Tracker tracker;
  private DriveFactory driveClientFactory;
  private EntryStoreOperations entryClassifier;
  /**
   * Released by resolve only after a chunked upload completes, and only if a value is present.
   */
  private LockHolder<Object> lockHolder;
  /**
   * resolve calls fetchMetadata on the parent folder before uploading; a 403 or 404 from it ends
   * the upload.
   */
  private EntryResourceNotifier parentValidator;

  static {
    // Builds the three base events once per class load; resolve wraps each in a new builder and
    // adds per-item modifiers before tracking.
    TrackerEventBuilder.Builder startBuilder = new TrackerEventBuilder.Builder();
    startBuilder.impressionCode = 1652;
    startEvent = startBuilder.build();
    TrackerEventBuilder.Builder completionBuilder = new TrackerEventBuilder.Builder();
    completionBuilder.impressionCode = 1227;
    completionEvent = completionBuilder.addModifier(EventDetailsUtil.DEFAULT_WRITER).build();
    TrackerEventBuilder.Builder failureBuilder = new TrackerEventBuilder.Builder();
    failureBuilder.impressionCode = 1227;
    failureEvent = failureBuilder.build();
  }

  @Inject
  public ApiaryResumableUploader(FlagStore flags, FeatureChecker featureFlags,
      AuthenticatedHttpIssuer httpRequester, SearchStateLoader searchStateLoader,
      EntryRepository<EntrySpec> entryLoader, EntryImpressions trackerContext,
      RequestSettingsUriRewriter requestFactory, Tracker tracker,
      DriveFactory driveClientFactory, EntryStoreOperations entryClassifier,
      LockHolder<Object> lockHolder, EntryResourceNotifier parentValidator) {
    this.flags = flags;
    this.featureFlags = featureFlags;
    this.httpRequester = httpRequester;
    this.searchStateLoader = searchStateLoader;
    this.entryLoader = entryLoader;
    this.trackerContext = trackerContext;
    this.requestFactory = requestFactory;
    this.tracker = tracker;
    this.driveClientFactory = driveClientFactory;
    this.entryClassifier = entryClassifier;
    this.lockHolder = lockHolder;
    this.parentValidator = parentValidator;
  }

  /**
   * A struct that houses the bytes of an upload as it progresses.
   */
  static final class UploadStream {
    /** The stream of bytes. Must support mark/reset. */
    public final InputStream stream;
    /** The number of bytes confirmed. */
    public long bytesUploaded = 0;
    /** The total size of the upload. */
    public final long totalBytes;

    /** Creates an instance bound to {@code stream} with {@code size} bytes. */
    UploadStream(InputStream stream, long size) {
      // Chunk retries rewind the stream to a mark, so a stream without mark support is wrapped in
      // a buffer first.
      if (!stream.markSupported()) {
        stream = new BufferedInputStream(stream);
      }
      // Guards the mark/reset invariant that uploadChunkWithRetry depends on.
      if (!stream.markSupported()) {
        throw new AssertionError("!markSupported(): " + stream);
      }
      this.stream = stream;
      this.totalBytes = size;
    }
  }

  /**
   * Parses a content-range header value into its start and end values.
   */
  private static ByteRange parseContentRange(String rangeStr)
      throws ChunkUploadException {
    try {
      // Groups 1 and 2 are the first and last byte positions, both inclusive; for example, groups
      // "0" and "262143" give ByteRange(0, 262143).
      Matcher matcher = ByteRange.RANGE_PATTERN.matcher(rangeStr);
      if (!matcher.matches()) {
        throw new ParseException("Invalid content-range format: " + rangeStr, 0);
      }
      long start = Long.parseLong(matcher.group(1));
      long end = Long.parseLong(matcher.group(2));
      return new ByteRange(start, end);
    } catch (ParseException e) {
      // A malformed header is reported as a non-retryable IO error, because cancelled keeps its
      // default value.
      throw new ChunkUploadException(
          "Unable to upload file: " + "invalid byte range returned by server: " + rangeStr,
          14, ContentSyncDetailStatus.IO_ERROR, e);
    }
  }

  /**
   * Tries to upload a chunk of bytes multiple attempts. Resets the stream on failure if possible.
   */
  private SyncTarget uploadChunkWithRetry(ItemToUpload item, ContentSyncListener callback,
      UploadStream uploadStream) throws ChunkUploadException, ExecutionInterruptedException {
    // Determine the number of bytes to upload this chunk.
    int chunkBytesSetting = flags.getFlagValue(ApiaryResumableUploader.chunkBytesSetting,
        item.accountId);
    // Clamping to at least 1 makes the loop run once, so lastUploadException is set before the
    // final throw is reached.
    int maxAttempts = Math.max(1,
        flags.getFlagValue(attemptsPerChunkSetting, item.accountId));
    long totalFileSize = uploadStream.totalBytes;
    // Sends the smaller of the remaining bytes and the setting. With a total of 600000, 524288
    // confirmed and a setting of 262144, this gives 75712. If everything is confirmed, chunkBytes
    // is 0 and the request carries no body.
    int chunkBytes =
        (int) Math.min(totalFileSize - uploadStream.bytesUploaded, chunkBytesSetting);

    // Declare these here for logging purposes.
    String chunkRange = String.format(Locale.US, "chunk[%s, %s/%s confirmed]",
        QuotaFormatter.format(chunkBytes), QuotaFormatter.format(uploadStream.bytesUploaded),
        QuotaFormatter.format(totalFileSize));
    Object[] params = {chunkRange, 1, maxAttempts};

    ChunkUploadException lastUploadException = null;
    for (int i = 0; i < maxAttempts; i++) {
      // Holds the 1-based number of the current attempt.
      params[1] = i + 1;

      // Checked before each attempt; ExecutionInterruptedException escapes to resolve, which
      // reports a user interruption.
      InterruptChecker.checkInterrupted();
      // Marks the chunk start, so a retryable failure can rewind the bytes the attempt consumed.
      // The read limit is the setting, which chunkBytes never exceeds.
      uploadStream.stream.mark(chunkBytesSetting);
      try {
        // Try to send the chunk.
        return uploadChunk(item, callback, uploadStream, totalFileSize, chunkBytes);
      } catch (ChunkUploadException e) {
        // This exception indicates if we can retry.
        if (!e.cancelled) {
          // Only failures flagged cancelled are retried; authentication, expiry, JSON and other
          // errors propagate at once.
          throw e;
        }

        // Reset the stream. If we fail, give up and rethrow.
        try {
          // Rewinds to the mark. bytesUploaded has not advanced on failure, so the next attempt
          // resends the same range with the same Content-Range.
          uploadStream.stream.reset();
        } catch (IOException ioexx) {
          throw new ChunkUploadException("Failed to reset input stream before upload retry. ",
              17, IO_ERROR, ioexx);
        }

        // Kept so that it can be rethrown once every attempt has failed.
        lastUploadException = e;
      }
    }
    // All attempts failed, rethrow the last one.
    throw lastUploadException;
  }

  /** Tries to upload a chunk of bytes in a single attempt. */
  private SyncTarget uploadChunk(ItemToUpload item, ContentSyncListener callback,
      UploadStream uploadStream, final long totalFileSize, int chunkBytes)
      throws ChunkUploadException {
    String uploadUriStr = item.uploadUriStr;
    String contentType = item.mimeType;

    // Create the request.
    YahRequest uploadChunk = new YahRequest(uploadUriStr);
    uploadChunk.debugEnabled = false;
    // Chunks are PUT to the session URI that initiateUpload returned or that an earlier run
    // stored.
    uploadChunk.method = YahRequest.Method.PUT;
    addHeader(uploadChunk, "Content-Type", contentType);

    // Add the content-range header if there are bytes to upload.
    if (chunkBytes > 0) {
      // Ranges are inclusive. With bytesUploaded 262144, chunkBytes 262144 and a total of 600000,
      // the header is "bytes 262144-524287/600000".
      String value = String.format(Locale.US, "bytes %d-%d/%d", uploadStream.bytesUploaded,
          uploadStream.bytesUploaded + chunkBytes - 1, totalFileSize);
      addHeader(uploadChunk, "Content-Range", value);
      // The body reads at most chunkBytes bytes from the shared stream, which moves its position
      // forward by the size of the chunk.
      uploadChunk.body(
          new YahRequest.CachedBody(new YahRequest.StreamBody(
              StreamCopier.limit(uploadStream.stream, chunkBytes))));
    }

    try {
      YahResponse response;
      try {
        // Send the request.
        response = httpRequester.issueAuthenticated(item.accountId, uploadChunk,
            AuthConfig.forUri(Uri.parse(uploadChunk.url)));
      } catch (IOException e) {
        // A transport failure may succeed on a resend, so it is flagged as retryable.
        ChunkUploadException failure = new ChunkUploadException(
            "Failed to send bytes to server for content upload.", 11, IO_ERROR, e);
        failure.cancelled = true;
        throw failure;
      } catch (AuthenticatorException e) {
        // Credential problems are not flagged as retryable, so they end the upload.
        throw new ChunkUploadException(
            "Missing local user.", 5, AUTHENTICATION_FAILURE, e);
      } catch (AccountException e) {
        throw new ChunkUploadException("Invalid Credentials", 21, AUTHENTICATION_FAILURE, e);
      }
      int statusCode = response.getStatusCode();
      try {
        // A 4xx or exactly 500 status clears the session URI; here it becomes a non-retryable
        // failure carrying the status code.
        handleUrlExpiry(item, response);
      } catch (UrlExpiredException e) {
        ChunkUploadException failure = ChunkUploadException.chunkUploadFailed(statusCode, e);
        failure.cancelled = false;
        throw failure;
      }
      // A retry can occur if an internal server error was encountered.
      boolean isRetryable = (statusCode / 100 == 5);
      if (isRetryable) {
        ChunkUploadException failure = ChunkUploadException.chunkUploadFailed(statusCode, null);
        failure.cancelled = true;
        throw failure;
      }
      // If the upload was completed, we gather the results here.
      SyncTarget result;
      try {
        // Yields a SyncTarget for 2xx and null otherwise; a 308 then moves on to the byte check
        // below.
        result = parseUploadResponse(response);
      } catch (IOException e) {
        // Failing to read a completed response is treated as transient and retryable.
        ChunkUploadException failure = new ChunkUploadException(
            "Failed to read response on completed upload request.", 12, IO_ERROR, e);
        failure.cancelled = true;
        throw failure;
      } catch (JsonReadException e) {
        // A malformed JSON body is not retried.
        ChunkUploadException failure = new ChunkUploadException(
            "Invalid Json in body of completed upload response: ", 18, IO_ERROR, e);
        failure.cancelled = false;
        throw failure;
      }

      // If the upload is not complete yet.
      if (result == null) {
        // Throws unless the status is 308. Otherwise returns one past the last confirmed byte, or
        // 0 when no Range header is present.
        long finalByte = getUploadedBytes(response);
        long expectedBytes = uploadStream.bytesUploaded + chunkBytes;
        // With 262144 confirmed and a 262144-byte chunk, the server must report 524288. Any other
        // count triggers a retry that resends from the old mark.
        if (expectedBytes != finalByte) {
          ChunkUploadException failure = new ChunkUploadException("Server did not receive the correct "
              + "number of bytes. " + expectedBytes + ", " + finalByte, 16, IO_ERROR);
          failure.cancelled = true;
          throw failure;
        }
        callback.onProgress(finalByte, totalFileSize);
        // Advances only after the count matches, so the next chunk's offset equals the server's
        // offset.
        uploadStream.bytesUploaded = finalByte;
      }
      return result;
    } finally {
      // Runs on every path, including the exceptions thrown above.
      httpRequester.close();
    }
  }

  /** Returns the uploaded file's details, or null if the upload is not complete. */
  private static SyncTarget parseUploadResponse(YahResponse response)
      throws IOException, JsonReadException {
    SyncTarget result = null;
    int statusCode = response.getStatusCode();
    // Any 2xx means the file is complete and its metadata is in the body; every other status
    // yields null.
    boolean isComplete = statusCode >= 200 && statusCode < 300;

    if (isComplete) {
      AssigneeRecord responseBody = new AssigneeRecord(response.getContentAsString());
      String resourceId = responseBody.get("id").toString();
      String modifiedDate = responseBody.get("modifiedDate").toString();
      // Read from the raw values map, so a missing checksum becomes null rather than going through
      // get.
      Object checksumObj = responseBody.values.get("md5Checksum");
      String checksum = checksumObj == null ? null : checksumObj.toString();
      Object version = responseBody.get("version");
      // A numeric version is used directly; anything else is converted through getLong.
      long versionInt = version instanceof Number
          ? ((Number) version).longValue()
          : responseBody.getLong("version");
      result = new SyncTarget(resourceId, modifiedDate, checksum, versionInt);
    }

    return result;
  }

  /**
   * Asks the service for a single fresh file id in the "drive" space, mapping client setup and
   * transport failures to upload errors.
   */
  private String generateResourceId(AccountId account) throws ChunkUploadException {
    // Construct the drive object.
    DriveRequestFactory drive;
    try {
      drive = driveClientFactory.createDrive(account);
    } catch (IOException e) {
      throw new ChunkUploadException("Failed to init Drive API.", 31, IO_ERROR, e);
    } catch (AuthenticatorException e) {
      throw new ChunkUploadException(
          "Missing local user.", 5, AUTHENTICATION_FAILURE, e);
    } catch (AccountException e) {
      throw new ChunkUploadException(
          "Invalid Credentials", 21, AUTHENTICATION_FAILURE, e);
    }

    // Generate the resource ID.
    List<String> generateIds;
    try {
      generateIds = drive.drive.files().generateIds().setMaxResults(1).setSpace("drive")
          .execute().getIds();
    } catch (IOException e) {
      throw new ChunkUploadException("Failed to generate resource IDs.", 30, IO_ERROR, e);
    }

    // An empty id list cannot supply an id, so it is reported as an IO error.
    if (generateIds.isEmpty()) {
      throw new ChunkUploadException("No generated Ids received from server.", 32, IO_ERROR);
    }

    String generatedId = generateIds.get(0);
    if (generatedId == null) {
      throw new NullPointerException();
    }
    return generatedId;
  }

  /**
   * Stores the reserved id on the local entry. A later initiateUpload for the same entry then
   * finds it through getResourceId and reuses it instead of reserving another.
   */
  private String assignResourceId(EntrySpec entrySpec) throws ChunkUploadException {
    String reservedId = generateResourceId(entrySpec.accountId);

    // Set the new resource ID to the entry.
    searchStateLoader.beginTransaction();
    // The entry may have been deleted after the upload began; the transaction is still ended in
    // the finally block.
    try {
      AbstractEntry entryToModify = searchStateLoader.getEntry(
          entrySpec);
      if (entryToModify == null) {
        throw new ChunkUploadException("Entry no longer exists.", 27, IO_ERROR);
      }

      AbstractDatabaseEntry writeableCopy = entryToModify.copyEditor();
      if (reservedId == null) {
        throw new NullPointerException();
      }
      writeableCopy.setResourceId(reservedId);
      writeableCopy.save();
      // Marks the write for commit; without it, endTransaction would discard the new resource id.
      searchStateLoader.setTransactionSuccessful();
    } finally {
      searchStateLoader.endTransaction();
    }

    return reservedId;
  }

  /** Start a resumable upload to the service. */
  private String initiateUpload(ItemToUpload item, UploadStream upload)
      throws ChunkUploadException {
    // Fetch the needed data from the entry.
    if (item.entrySpec == null) {
      throw new NullPointerException();
    }
    EntrySpec entrySpec = item.entrySpec;
    AccountId account = item.accountId;
    // The entry must belong to the account whose credentials sign the requests.
    if (!entrySpec.accountId.equals(account)) {
      throw new IllegalArgumentException();
    }
    EntryFields entry = this.entryLoader.getEntryNew(entrySpec);
    if (entry == null) {
      throw new ChunkUploadException("Entry no longer exists.", 27, IO_ERROR);
    }
    // An entry with no parent is created with a POST to the collection URL; any other entry is
    // updated with a PUT to its own id.
    boolean createNew = entryClassifier.hasNoParent(entry);

    // A new resource is created with a POST, an existing one is updated with a PUT.
    String newResourceId = null;
    String url;

    // The body is the properties that will be applied to the resource.
    AssigneeRecord body = new AssigneeRecord();
    if (createNew) {
      url = "https://www.googleapis.com/upload/drive/v2internal/files"
          + "?uploadType=resumable&supportsTeamDrives=true";

      newResourceId = entry.getResourceId();
      // The pregenerate flag is consulted only when the entry lacks an id. If it is off, the body
      // has no id and the server assigns one.
      if (newResourceId == null && flags.getFlagValue(pregenerateIdsSetting, account)) {
        newResourceId = assignResourceId(entrySpec);
      }

      if (newResourceId != null) {
        try {
          // Sending the id in the body makes the server create the file under the reserved id.
          body.put("id", newResourceId);
        } catch (JsonReadException e) {
          throw new ChunkUploadException("Failed to create request body.", 28, IO_ERROR, e);
        }
      }
    } else {
      String existingResourceId = entry.getResourceId();
      // Updating an existing resource requires its id to build the URL.
      if (existingResourceId == null) {
        throw new NullPointerException();
      }
      url = String.format(Locale.US, "https://www.googleapis.com/upload/drive/v2internal/files/%s"
          + "?uploadType=resumable&supportsTeamDrives=true", existingResourceId);
    }
    // Converting uploads add convert=true as an extra query parameter.
    if (item.convert) {
      Uri initialUri = Uri.parse(url);
      Uri.Builder newContentUriBuilder = initialUri.buildUpon();
      Uri alteredUrl = newContentUriBuilder.appendQueryParameter("convert", "true").build();
      url = alteredUrl.toString();
    }
    // Settings for the URL rewrite below; only the type differs between create and update.
    Messages.Settings uriRewriteSettings = new Messages.Settings();
    uriRewriteSettings.num = 2;
    uriRewriteSettings.enabled = false;
    uriRewriteSettings.width = 2;
    uriRewriteSettings.type = createNew ? 202 : 203;
    // The URL passes through AbstractGoogleClient.configuredUrl first, then requestFactory
    // rewrites it with these settings.
    url = requestFactory.rewrite(Uri.parse(AbstractGoogleClient.configuredUrl(url)), uriRewriteSettings).toString();

    // Create the request.
    YahRequest createFile = new YahRequest(url);
    YahRequest.Method requestMethod = createNew ? YahRequest.Method.POST : YahRequest.Method.PUT;
    createFile.method = requestMethod;
    createFile.debugEnabled = false;
    addHeader(createFile, "Content-Type", "application/json; charset=UTF-8");
    addHeader(createFile, "Host", AbstractGoogleClient.configuredHost("www.googleapis.com"));

    String expectedMimeType = item.mimeType;
    // These two headers announce the media that the later chunks will carry. The length comes from
    // totalBytes, so it is negative when the size is unknown.
    addHeader(createFile, "X-Upload-Content-Type", expectedMimeType);
    String fileSize = Long.toString(upload.totalBytes);
    addHeader(createFile, "X-Upload-Content-Length", fileSize);

    // Create the request body.
    try {
      body.put("title", item.documentTitle);

      // Add the parent to the request body.
      EntrySpec parentSpec = item.collectionEntrySpec;
      if (parentSpec != null) {
        String dir = null;
        String teamDriveId = null;
        // The parent's resource id becomes the single parents entry. Its shortcut target is sent
        // as teamDriveId, but only when the parent id is known.
        DocEntry parentDoc = entryLoader.getCollection(parentSpec);
        if (parentDoc != null) {
          dir = parentDoc.getResourceId();
          teamDriveId = parentDoc.getShortcutTarget();
        }
        if (dir != null) {
          AssigneeRecord parentRecord = new AssigneeRecord();
          parentRecord.put("id", dir);
          // Wraps the single parent record in an immutable one-element list for the JSON body.
          Object[] parents = ArrayUtils2.checkElementsNotNull(new Object[] {parentRecord}, 1);
          int length = parents.length;
          ImmutableList parentList;
          if (length == 0) {
            parentList = RegularImmutableList.EMPTY;
          } else {
            parentList = new RegularImmutableList<>(parents, length);
          }
          body.put("parents", parentList);
          if (teamDriveId != null) {
            body.put("teamDriveId", teamDriveId);
          }
        }
      }
    } catch (JsonReadException exx) {
      throw new ChunkUploadException("Failed to create request body.", 28, IO_ERROR, exx);
    }

    // Write the body to the request
    createFile.body(new ByteRequestBody(body.toString().getBytes(Charsets.UTF8)));

    try {
      // Send the request and check the response.
      YahResponse response = httpRequester.issueAuthenticated(account, createFile,
          AuthConfig.forUri(Uri.parse(createFile.url)));
      // Only a 2xx status opens a session; any other status is reported with its code.
      boolean success = response.getStatusCode() >= 200 && response.getStatusCode() < 300;

      if (!success) {
        throw new ChunkUploadException("Unable to upload item: %s "
            + response.getStatusCode(), 20, IO_ERROR, response.getStatusCode());
      }
      // The Location header holds the session URI that every later chunk and status query uses.
      return response.getHeader("Location");

    } catch (AuthenticatorException e) {
      throw new ChunkUploadException("Missing local user.", 5, AUTHENTICATION_FAILURE, e);
    } catch (IOException e) {
      throw new ChunkUploadException("Failed to send initial request.", 29, IO_ERROR, e);
    } catch (AccountException e) {
      throw new ChunkUploadException(
          "Invalid Credentials", 21, AUTHENTICATION_FAILURE, e);
    } finally {
      httpRequester.close();
    }
  }

  /**
   * A 4xx or exactly 500 marks the session URI as unusable. Clearing uploadUriStr and the task
   * status makes the next resolve start a new session.
   */
  private static void handleUrlExpiry(ItemToUpload item, YahResponse response)
      throws UrlExpiredException {
    int statusCode = response.getStatusCode();
    boolean isInternal = statusCode == 500;
    boolean isExpired = statusCode >= 400 && statusCode < 500;
    if (isInternal || isExpired) {
      item.uploadUriStr = null;
      if (item.syncTask != null) {
        item.syncTask.setStatus(null, true);
      }
      throw new UrlExpiredException("Url expired: HTTP " + statusCode + " "
          + response.getStatusMessage());
    }
  }

  /** Given a response, return the number of bytes on the server. */
  private static long getUploadedBytes(YahResponse response) throws ChunkUploadException {
    long finalByte = 0;
    int statusCode = response.getStatusCode();
    // An incomplete resumable upload must answer 308; any other status here is unexpected.
    if (statusCode != 308) {
      throw new ChunkUploadException("Unexpected status code for incomplete upload response: "
          + statusCode, 13, IO_ERROR, statusCode);
    }

    String contentRange = response.getHeader("Range");
    // Without a Range header the server holds no bytes, so finalByte stays 0.
    if (contentRange != null) {
      ByteRange byteRange = parseContentRange(contentRange);
      // The confirmed range must start at byte 0; otherwise the failure is flagged as retryable.
      if (byteRange.firstBytePos != 0) {
        ChunkUploadException failure = new ChunkUploadException(
            "Unable to upload item: Bytes lost in transmission.", 15, IO_ERROR);
        failure.cancelled = true;
        throw failure;
      }
      // The end is inclusive, so a range of 0-524287 means 524288 bytes are stored.
      finalByte = byteRange.lastBytePos + 1;
    }

    return finalByte;
  }

  /**
   * Update the number of confirmed bytes by querying the service as to
   * how many were transferred in the last attempt. Returns the uploaded file's details
   * if the upload is already complete, else null.
   */
  private SyncTarget queryUploadStatus(ItemToUpload item, UploadStream upload)
      throws ChunkUploadException, UrlExpiredException {
    SyncTarget result;

    try {
      // Query the range of confirmed bytes.
      YahRequest statusRequest = new YahRequest(item.uploadUriStr);
      statusRequest.debugEnabled = false;
      statusRequest.method = YahRequest.Method.PUT;
      String totalBytes = Long.toString(upload.totalBytes);
      String range = totalBytes.length() != 0 ? "bytes */".concat(totalBytes) : new String(
          "bytes */");
      addHeader(statusRequest, "Content-Range", range);

      YahResponse response;
      try {
        // Send the request and dig the information out of the response.
        response = httpRequester.issueAuthenticated(item.accountId, statusRequest,
            AuthConfig.forUri(Uri.parse(statusRequest.url)));
      } catch (IOException e) {
        throw new ChunkUploadException("Failed to get status update on upload.", 22, IO_ERROR, e);
      } catch (AuthenticatorException e) {
        throw new ChunkUploadException("Missing local user.", 5, AUTHENTICATION_FAILURE, e);
      } catch (AccountException e) {
        throw new ChunkUploadException(
            "Invalid Credentials", 21, AUTHENTICATION_FAILURE, e);
      }

      try {
        // A 2xx here means an earlier run already finished the upload.
        result = parseUploadResponse(response);
      } catch (IOException e) {
        throw new ChunkUploadException("Failed to read status update response.", 23, IO_ERROR, e);
      } catch (JsonReadException exx) {
        throw new ChunkUploadException("Invalid Json in body of status update response.",
            24, IO_ERROR, exx);
      }

      if (result == null) {
        // Expiry is checked only when the upload is incomplete. UrlExpiredException goes to
        // resolve, which then opens a new session.
        handleUrlExpiry(item, response);
        long uploadedBytes = getUploadedBytes(response);
        upload.bytesUploaded = uploadedBytes;
        try {
          // Skips the local stream past the bytes the server already holds. This happens before
          // any mark, so chunks start at the server's offset.
          StreamCopier.skipFully(upload.stream, upload.bytesUploaded);
        } catch (IOException e) {
          throw new ChunkUploadException("Failed to skip ahead in local content "
              + "stream for already uploaded bytes.", 25, IO_ERROR, e);
        }
      }
    } finally {
      httpRequester.close();
    }

    return result;
  }


  /**
   * Entry point: validates the item and parent, resumes or starts a session, then loops over
   * chunks until the server returns the file details.
   */
  @Override
  public SyncTarget resolve(ItemToUpload item, ContentSyncListener callback)
      throws ChunkUploadException, InterruptedException {
    if (item.entrySpec == null) {
      throw new NullPointerException();
    }
    EntrySpec entrySpec = item.entrySpec;
    // The item's account must match the entry's account, as it does in initiateUpload.
    if (!item.accountId.equals(item.entrySpec.accountId)) {
      throw new IllegalArgumentException();
    }
    TrackerSession trackerSession =
        TrackerSession.forAccount(item.accountId, Tracker.TrackerSessionType.SERVICE);

    // The size is negative when it is unknown.
    long size = item.getSize();

    if (size < 0) {
      // With the feature enabled, unknown sizes are rejected; otherwise the upload continues with
      // a warning.
      if (featureFlags.isEnabled(CommonFeature.REJECT_UNKNOWN_SIZE_UPLOADS)) {
        if (5 >= LogConfig.level) {
          Log.w("ApiaryResumableUploader", String.format(Locale.US,
              "Starting upload for a file with unknown size: %s", item));
        }
        throw new ChunkUploadException("Uploading file with unknown size not supported: ", 10,
            IO_ERROR);
      } else {
        if (5 >= LogConfig.level) {
          Log.w("ApiaryResumableUploader", "Starting upload for a file with unknown size");
        }
      }
    }

    // Check to ensure the parent folder exists.
    try {
      EntrySpec parentEntry = item.collectionEntrySpec;

      // An item without a parent folder cannot be uploaded; the sync task is resumed before the
      // failure is thrown.
      if (parentEntry == null) {
        if (item.syncTask != null) {
          item.syncTask.resume();
        }
        throw new ChunkUploadException(
            "Item must have a parent folder to be uploaded.", 33, IO_ERROR);
      }
      // Refreshes the parent's metadata from the server, so its local trashed state can be checked
      // next.
      parentValidator.fetchMetadata(parentEntry);

      EntryFields parentFields = entryLoader.getEntryNew(parentEntry);
      // A missing local parent record does not stop the upload; only a trashed parent does.
      if (parentFields != null && parentFields.isTrashed()) {
        throw new ChunkUploadException("Parent folder of upload item is trashed or deleted.", 34,
            IO_ERROR);
      }
    } catch (ServerErrorException e) {
      int responseCode = e.code;
      // 403 or 404 means the parent is not on the server or not available to the user.
      if (responseCode == 403 || responseCode == 404) {
        if (item.syncTask != null) {
          item.syncTask.resume();
        }
        String message =
            "Parent folder not found or user list access." + responseCode;
        throw new ChunkUploadException(message, 36, IO_ERROR, e, (byte) 0);
      }
    } catch (ParseException e) {
      throw new ChunkUploadException("Invalid parent folder metadata.", 35, IO_ERROR, e);
    } catch (IOException e) {
      throw new ChunkUploadException("Failed to get parent folder metadata.", 37, IO_ERROR, e);
    } catch (AuthenticatorException e) {
      throw new ChunkUploadException("Invalid Credentials", 21, AUTHENTICATION_FAILURE, e);
    }

    UploadStream upload = null;
    try {
      InputStream is = null;

      // pfdDataSource is used when present; otherwise an already open inputStream is required.
      if (item.pfdDataSource == null) {
        if (item.inputStream == null) {
          throw new ChunkUploadException("Data source not open.", 26, IO_ERROR);
        } else {
          is = item.inputStream;
        }
      } else {
        is = item.pfdDataSource.openStream();
      }

      upload = new UploadStream(is, size);

      tracker.trackEventWithParams(trackerSession,
          new TrackerEventBuilder.Builder(startEvent)
              .addModifier(
                  new SpecImpressionContributor(trackerContext, entrySpec))
              .build());
      // Try to re-establish a previous upload session.
      SyncTarget result = null;
      // A stored session URI means an earlier run can be resumed.
      boolean hasSession = item.uploadUriStr != null;
      if (hasSession) {
        try {
          result = queryUploadStatus(item, upload);
          // The server already has the whole file, so the result is returned without sending
          // chunks or a completion event; the finally block still runs.
          if (result != null) {
            return result;
          }
        } catch (UrlExpiredException e) {
          // The previous session has expired; start a new one.
          hasSession = false;
        }
      }

      if (!hasSession) {
        // The new session URI is saved on the item and in the task status, so a later run can
        // resume it.
        item.uploadUriStr = initiateUpload(item, upload);
        if (item.syncTask != null) {
          item.syncTask.setStatus(item.uploadUriStr, true);
        }
      }

      // Loop until an upload is complete.
      do {
        // Each call sends one chunk and returns null until the server answers with a 2xx status.
        result = uploadChunkWithRetry(item, callback, upload);
      } while (result == null);

      // The completion event also records the upload size.
      TrackerEvent eventWithProgressDetails = new TrackerEventBuilder.Builder(completionEvent)
          .addModifier(new TimedSpecImpressionContributor(trackerContext, entrySpec,
              size)).build();
      tracker.trackEventWithParams(trackerSession, eventWithProgressDetails);
      if (lockHolder.isPresent()) {
        lockHolder.release();
      }
      return result;

    } catch (ChunkUploadException e) {
      // Attaches the item, logs the status and reports the failure to the tracker and callback
      // before rethrowing.
      e.itemToUpload = item;
      if (6 >= LogConfig.level) {
        Log.e("ApiaryResumableUploader",
            String.format(Locale.US, "Unable to upload item. Status: %s", e.status), e);
      }

      TrackerEventBuilder.Builder failure = new TrackerEventBuilder.Builder(failureEvent)
          .addModifier(new SyncErrorReporter(e, trackerContext));
      tracker.trackEventWithParams(trackerSession, failure.build());
      callback.onError(e.status, e);
      throw e;

    } catch (ExecutionInterruptedException e) {
      Object[] params = new Object[1];
      // Interruptions are reported as USER_INTERRUPTED.
      params[0] = ContentSyncDetailStatus.USER_INTERRUPTED;
      if (6 >= LogConfig.level) {
        Log.e("ApiaryResumableUploader",
            String.format(Locale.US, "Unable to upload item. Status: %s", params), e);
      }

      TrackerEventBuilder.Builder failure = new TrackerEventBuilder.Builder(failureEvent)
          .addModifier(EventDetailsUtil.writerFor(
              ContentSyncDetailStatus.USER_INTERRUPTED.errorCode))
          .addModifier(new SpecImpressionContributor(trackerContext, item.entrySpec));
      tracker.trackEventWithParams(trackerSession, failure.build());

      callback.onError(ContentSyncDetailStatus.USER_INTERRUPTED, e);
      // Rethrown as the checked InterruptedException that resolve declares.
      throw new InterruptedException("Upload task was interrupted by user");
    } finally {
      // Closes the stream on every exit, including the early return for an already finished
      // upload.
      if (upload != null && upload.stream != null) {
        try {
          // Always get rid of the input stream to avoid leaking resources.
          upload.stream.close();
        } catch (IOException e) {
          // Ignore the exception.
        }
      }
      // Runs for the session on every exit, after the start, completion or failure event.
      tracker.trackEvent(trackerSession);
    }
  }

  /** Adds a header value to the request, turning an existing single value into a list. */
  private static void addHeader(YahRequest request, String name, String value) {
    // Keys are lowercased. The first value is stored as a String; a second value turns it into a
    // list with the old value, and later values are appended.
    MultipartHeaders headers = request.headers;
    Object existing = headers.map.get(name.toLowerCase(Locale.US));
    List list;
    if (existing != null && !(existing instanceof List)) {
      if (!(existing instanceof String)) {
        // The map may hold only Strings or Lists; any other type is rejected.
        throw new IllegalStateException(
            "Header map had a " + existing.getClass() + ". Should only be String/List.");
      }
      Preconditions2.checkNonNegative(1, "arraySize");
      List values = new ArrayList<>(6);
      Collections.addAll(values, (String) existing);
      headers.map.put(name.toLowerCase(Locale.US), values);
      list = values;
    } else {
      list = (List) existing;
    }
    if (list == null) {
      headers.map.put(name.toLowerCase(Locale.US), value);
    } else {
      list.add(value);
    }
  }

  /**
   * Signals that the server rejected the session URI. uploadChunk turns it into a non-retryable
   * failure, while resolve starts a new session instead.
   */
  static final class UrlExpiredException extends Exception {
    public UrlExpiredException(String msg) {
      super(msg);
    }
  }
}
