/*
 * Manages the local files behind document content records: it creates new writable content,
 * possibly encrypted, hands out working copies of existing content, and commits what callers wrote
 * when their handles close. Live FileContentInstance objects are kept in contentInstances, keyed
 * by content sqlId, and every cleanup step skips content found there. Copies are made on a
 * background executor. Opening decrypts through DownloadCallable, and "cache paging" copies
 * content into an encrypted file through FileTreeCopyTask, which PagingFutureCallback then
 * commits. Garbage collection is requested through a rate limiter and runs under a ReentrantLock.
 * Most other methods synchronize on the manager itself.
 */
package com.google.android.apps.docs.sync.filemanager;

import android.content.Context;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.time.Clocks;
import unnamed.MoreExecutors;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.SecretKey;
import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ContentId;
import unnamed.ScanOptionsModifier;
import unnamed.ReadonlyDocumentEntry;
import unnamed.DocumentEditor;
import unnamed.AbstractEntry;
import unnamed.DocumentContent;
import unnamed.OcmUriToContentEntry;
import unnamed.ContentCommitter;
import unnamed.DownloadCallable;
import unnamed.EntryDatabase;
import unnamed.SyncNotifier;
import unnamed.LegacyEntryStore;
import unnamed.PinnedStatusBroadcaster;
import unnamed.LegacyEntry;
import unnamed.SimpleFeature;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.Duration;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.NetworkMonitor;
import unnamed.EntryUploadScheduler;
import unnamed.DocumentFileManagerThreadFactory;
import unnamed.DocumentFileGcRunnable;
import unnamed.FileTreeCopyTask;
import unnamed.SecureFileManager;
import unnamed.TrackerSession;
import unnamed.TrackerEventBuilder;
import unnamed.EncryptionException;
import unnamed.FileUtils;
import unnamed.FileListing;
import unnamed.ChangeStore;
import unnamed.ProgressReporter;
import unnamed.Lifecycle;
import unnamed.LongSparseArray;
import unnamed.LogConfig;
import unnamed.Clock;
import unnamed.ElapsedTimer;
import unnamed.Optional;
import unnamed.PresentOptional;
import unnamed.ImmutableMap;
import unnamed.FutureCallback;
import unnamed.Futures;
import unnamed.ListenableFuture;
import unnamed.ListenableExecutor;

@Singleton
public class DocumentFileManagerImpl implements DocumentFileManager, GarbageCollector {

	/**
	 * When enabled, openFileForContent returns unencrypted content that has a writable file
	 * directly, without copying it. getFileByName also creates content on the unencrypted
	 * shared-file path when external storage is emulated.
	 */
	private static SimpleFeature disableEncryptionOnInternalStorage = FeatureConditions.flagged("disableEncryptionOnInternalStorage");
	/**
	 * Minimum age of the last unreferenced-file sweep before a STARTUP request schedules a FULL
	 * run. The default is 7 days, or 604800000 ms. A value of zero or less turns the STARTUP run
	 * off.
	 */
	private static Flags.FlagReader<Duration> collectUnrefInterval = Flags.durationFlag("dfmContentCollectUnrefIntervalMs", 7L, TimeUnit.DAYS).asReader();
	/**
	 * Minimum interval between two garbage collection runs; requests within it share one run.
	 */
	private static Flags.FlagReader<Duration> gcRateLimit = Flags.durationFlag("dfmContentGcRateLimitMs", 1L, TimeUnit.MINUTES).asReader();

	public final Context context;

	public final DocumentFileManagerImpl.ModuleHolder module;

	public final FileUtils fileUtils;

	public final SyncNotifier contentStore;

	public final LegacyEntryStore contentDatabase;

	public final SearchStateLoader searchStateLoader;

	public final SecureFileManager storageDirectories;

	/**
	 * Whether the next collection should run the full algorithm.
	 */
	public final AtomicBoolean pendingGc;

	public final PinnedStatusBroadcaster syncNotifier;

	public final EntryUploadScheduler entryManager;

	/**
	 * Instances currently in use, keyed by content sqlId. Cleanup treats presence here as "in use"
	 * through hasInstance and tryCollectContent. Entries are removed once an instance goes back to
	 * IDLE.
	 */
	public final LongSparseArray<FileContentInstance> contentInstances;

	private Tracker tracker;

	private TrackerSession trackerSession;

	private Optional<ShinyMigrator> shinyMigrator;

	/**
	 * One timer per algorithm. Each run records the time since the previous run of the same
	 * algorithm.
	 */
	private Map<GcAlgorithm, AtomicReference<ElapsedTimer>> gcAlgorithmReferences;

	private FeatureChecker flags;

	private ListenableExecutor listeningExecutor;

	/**
	 * Only its owner is used, as the first constructor argument of every FileContentInstance this
	 * class creates.
	 */
	private FileContentInstance.ContentRef instanceBuilder;

	/**
	 * Bytes that may still be written before a collection is requested. It starts at 0, so the
	 * first positive consumption goes negative and triggers collection. After each GC run it is
	 * reset to half the cache quota minus current usage.
	 */
	private long freeSpaceBudget;

	/**
	 * Serializes GC runs. CLEAR_CACHE and FULL block on it, while LRU gives up when another run
	 * holds it.
	 */
	private Lock lock;

	private Lifecycle rateLimitedGc;

	private FlagStore configStore;

	/**
	 * Supplies the pin, files, cache and metadata directories that GC sweeps, and the context used
	 * for the preferences timestamp.
	 */
	private NetworkMonitor directories;

	private Connectivity connectivity;

	private Clock clock;

	/**
	 * Takes the executor explicitly. It is shared by the background decrypt and copy tasks and by
	 * the rate-limited GC runnable.
	 */
	private DocumentFileManagerImpl(SecureFileManager secureFileManager, FileContentInstance.ContentRef contentRefBuilder,
			SyncNotifier contentStore, LegacyEntryStore contentDatabase, SearchStateLoader searchStateLoader, NetworkMonitor networkMonitor, Context context,
			FileUtils fileUtils, DocumentFileManagerImpl.ModuleHolder mholder, FeatureChecker featureChecker,
			FlagStore flagStore, Connectivity connectivity, EntryUploadScheduler entryManager, PinnedStatusBroadcaster syncNotifier, ExecutorService executor,
			Tracker tracker, Clock clock, Optional<ShinyMigrator> shinyMigrator) {

		this.trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);
		// Holds an entry for each of the three algorithms, so runGc always finds a reference. Each
		// reference starts empty and gets a timer on that algorithm's first run.
		this.gcAlgorithmReferences = ImmutableMap.of(GcAlgorithm.CLEAR_CACHE, new AtomicReference<ElapsedTimer>(), GcAlgorithm.FULL,
				new AtomicReference<ElapsedTimer>(), GcAlgorithm.LRU, new AtomicReference<ElapsedTimer>());

		this.pendingGc = new AtomicBoolean();

		this.contentInstances = new LongSparseArray<>();

		this.instanceBuilder = contentRefBuilder;

		this.contentStore = contentStore;

		this.contentDatabase = contentDatabase;

		this.searchStateLoader = searchStateLoader;

		this.directories = networkMonitor;

		this.context = context;

		this.fileUtils = fileUtils;

		this.module = mholder;

		this.storageDirectories = secureFileManager;

		this.flags = featureChecker;

		this.freeSpaceBudget = 0L;

		this.lock = new ReentrantLock();

		this.connectivity = connectivity;

		this.entryManager = entryManager;

		this.syncNotifier = syncNotifier;

		// The listening decorator makes submit return ListenableFutures, which openFileForContent
		// chains with transform and startContentCachePaging with addCallback.
		this.listeningExecutor = MoreExecutors.listeningDecorator(executor);

		this.tracker = tracker;

		this.configStore = flagStore;

		this.clock = clock;

		this.shinyMigrator = shinyMigrator;

		DocumentFileGcRunnable runnable = new DocumentFileGcRunnable(this);

		// The rate limit is read once, at construction, and converted to milliseconds. The 1
		// minute default becomes 60000 ms. Later flag changes do not reach an existing manager.
		Duration duration = gcRateLimit.read(flagStore);
		// Collection requests are routed through a rate limiter, so bursts of collectGarbage calls
		// share one run of DocumentFileGcRunnable per window.
		this.rateLimitedGc = new RateLimitedExecutorImpl(runnable, TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit), executor,
				"DocumentFileManager:runGc()");

	}

	/**
	 * Supplies a cached thread pool built with DocumentFileManagerThreadFactory as the executor
	 * for background tasks and GC.
	 */
	@Inject
	public DocumentFileManagerImpl(SecureFileManager secureFileManager, FileContentInstance.ContentRef contentRefBuilder,
			SyncNotifier contentStore, LegacyEntryStore contentDatabase, SearchStateLoader searchStateLoader, NetworkMonitor networkMonitor, Context context,
			ChangeStore changeStore, FileUtils fileUtils, DocumentFileManagerImpl.ModuleHolder mholder,
			FeatureChecker featureChecker, FlagStore flagStore, Connectivity connectivity, Lifecycle.Factory rateLimiterFactory, EntryUploadScheduler entryManager,
			PinnedStatusBroadcaster syncNotifier, Tracker tracker, Clock clock, Optional<ShinyMigrator> sh) {

		this(secureFileManager, contentRefBuilder, contentStore, contentDatabase, searchStateLoader, networkMonitor, context, fileUtils, mholder,
				featureChecker, flagStore, connectivity, entryManager, syncNotifier, Executors.newCachedThreadPool(new DocumentFileManagerThreadFactory()), tracker,
				clock, sh);
	}

	/**
	 * Static accessor the inner handle and callback classes use to reach the transaction and entry
	 * loader.
	 */
	public static SearchStateLoader getSearchStateLoader(DocumentFileManagerImpl dfmi) {
		return dfmi.searchStateLoader;
	}

	/**
	 * Gives the caller a private working copy of the content. For unencrypted content with a
	 * writable file, while the flag is on, it registers the original instance and returns a handle
	 * right away. Otherwise it makes a new randomized destination and saves a record based on the
	 * original content. The file is then decrypted in the background, and ContentCommitter turns
	 * the finished instance into the returned handle.
	 */
	private final ListenableFuture<ContentHandle> openFileForContent(EntrySpec entrySpec, ContentKind contentKind,
			FileContentInstance fileContentInstance, ProgressReporter progressListener) {

		// The transaction check runs only when this thread does not already hold the manager's
		// monitor, so nested calls from synchronized code skip it. The same guard comes before
		// almost every synchronized block in this class.
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {

			if (fileContentInstance.content.encryptionSpec == null && this.flags.isEnabled(disableEncryptionOnInternalStorage)
					&& fileContentInstance.file != null) {
				registerInstance(fileContentInstance);
				return Futures.immediateFuture(newDocumentFile(entrySpec, contentKind, fileContentInstance));
			}

			DocumentContent content = fileContentInstance.content;

			FileListing source = null;

			// A file that is not owned by this manager is the source unless the content is
			// separately managed. Otherwise the owned file is used.
			if (!content.separatelyManaged && content.notOwnedFile != null) {
				source = new FileListing(content.notOwnedFile);
			} else if (content.file != null) {
				source = new FileListing(content.file);
			}

			File destination;
			// A directory source gets a randomized location with no name. A file source keeps its
			// name inside a randomized location.
			if (source.file.isDirectory()) {
				try {
					destination = this.storageDirectories.createRandomizedFile(null, false);
				} catch (IOException e) {
					// Failing to create the destination completes the returned future
					// exceptionally instead of throwing to the caller.
					return Futures.immediateFailedFuture(e);
				}
			} else {
				try {
					String fileName = source.file.getName();
					if (fileName == null)
						throw new NullPointerException();

					destination = this.storageDirectories.createRandomizedFile(fileName, false);
				} catch (IOException e) {
					return Futures.immediateFailedFuture(e);
				}
			}

			// The new record takes its fields from the original through basedOn, then points at
			// the unencrypted destination.
			DocumentContent.Builder contentBuilder = this.contentDatabase.newContentBuilder(content.contentType).setFile(destination).basedOn(content);
			if (contentBuilder.contentType == null)
				throw new NullPointerException();
			DocumentContent newContent = contentBuilder.build();
			newContent.save();

			// getOrCreateInstance does not register the instance. decryptFileInBackground
			// registers both source and target before the copy starts.
			FileContentInstance fileContentInstanceNew = this.getOrCreateInstance(newContent);

			ContentCommitter openfilecallback = new ContentCommitter(this, fileContentInstanceNew, entrySpec, contentKind, newContent, content);
			// Using DirectExecutor means ContentCommitter runs on whichever thread completes the
			// decryption future.
			ListenableFuture result = Futures.transform(this.decryptFileInBackground(fileContentInstance, fileContentInstanceNew, progressListener),
					openfilecallback, MoreExecutors.DirectExecutor.INSTANCE);
			return result;
		}
	}

	/**
	 * Requires two distinct instances: a readable source and a target with a writable file. Both
	 * are registered before the task is submitted, so GC counts them as in use while
	 * DownloadCallable runs.
	 */
	private final ListenableFuture<FileContentInstance> decryptFileInBackground(FileContentInstance binaryFile,
			FileContentInstance binaryFileNew, ProgressReporter progressListener) {

		if (binaryFile.equals(binaryFileNew))
			throw new IllegalArgumentException(String.valueOf("Source is the same as target in decryptFileInBackground"));
		if (binaryFile.byteSource == null)
			throw new IllegalArgumentException(String.valueOf("no read only access in decryptFileInBackground"));
		if (binaryFileNew.file == null)
			throw new IllegalArgumentException(String.valueOf("no read-write access in decryptFileInBackground"));
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {

			DownloadCallable decryptFileTask = new DownloadCallable(this, binaryFile, binaryFileNew, progressListener);
			// The source is locked for reading and the target is locked for creation. Closing the
			// resulting handle therefore takes the commit branch for new content.
			registerInstance(binaryFile);
			registerWritableInstance(binaryFileNew);
			return this.listeningExecutor.submit(decryptFileTask);
		}
	}

	/**
	 * Deletes content references whose content has no live instance and is not separately managed.
	 */
	private final void removeUnusedContent() {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {
			// All deletions happen in one transaction, which is marked successful only after every
			// entry has been examined.
			this.searchStateLoader.beginTransaction();
			try {
				for (OcmUriToContentEntry oCMUriToContentEntry : this.contentDatabase.getOcmUriEntries()) {
					DocumentContent content = this.contentDatabase.getContentById(oCMUriToContentEntry.contentId);
					// Entries are kept when their content has a live instance or is separately
					// managed. Only the mapping entry is deleted here, not the content or its
					// files.
					if (this.hasInstance(content) || content.separatelyManaged)
						continue;

					oCMUriToContentEntry.delete();
				}
				this.searchStateLoader.setTransactionSuccessful();
			} finally {
				this.searchStateLoader.endTransaction();
			}
		}
	}

	/**
	 * Deletes document content objects up to a specified size using a LRU
	 * strategy.
	 *
	 * @param deleteAllContent
	 *            deletes all the files.
	 */
	private final void cleanupLeastRecentlyOpenedFiles(boolean deleteAllContent) {
		// Deleting all content sets the target to Long.MAX_VALUE, so the loop ends only when the
		// cursor runs out.
		long bytesToFree = Long.MAX_VALUE;
		// When trimming to the quota, the last entry of the cursor is kept.
		int keptCount;

		if (!deleteAllContent) {
			// The budget is half the cache quota in bytes. For example, a 200 MB quota gives 200 *
			// 1048576 / 2 = 104857600 bytes, compared against the combined size of the files and
			// cache directories.
			long maxBytes = (1048576L) * this.storageDirectories.storage.getCacheQuota().megabytes / 2L;
			long usedBytes = FileUtils.computeSize(this.storageDirectories.storage.getFilesDir())
					+ FileUtils.computeSize(this.storageDirectories.storage.getCacheDir());
			// Within budget there is nothing to evict, and the cursor is never opened.
			if (usedBytes <= maxBytes) {
				Object[] arr_object = new Object[] { usedBytes,
						maxBytes };

				return;
			}
			// For example, 120 MB used against a 100 MB budget sets the target to 20 MB, in bytes.
			bytesToFree = usedBytes - maxBytes;
			keptCount = 1;
		} else {
			keptCount = 0;
		}
		Cursor cursor = this.contentDatabase.queryContentByLastOpened();
		if (cursor != null)
			try {
				if (!cursor.moveToFirst())
					return;
				int count = cursor.getCount();
				long remainingBytes = bytesToFree;
				// The loop runs at most count - keptCount times. With 5 rows and keptCount 1, at
				// most 4 rows are evicted. It stops early once the freed bytes reach the target or
				// the cursor has no next row.
				for (int i = 0; i < count - keptCount; ++i) {
					DocumentContent contentEntry = this.contentDatabase.fromCursor(cursor);
					// Separately managed content must never reach this cursor, and meeting one
					// aborts the whole cleanup.
					if (contentEntry.separatelyManaged)
						throw new IllegalStateException(String.valueOf("cleanupCollectLeastRecentlyOpenedFiles: separately managed content"));

					// evictContent returns 0 for content that is in use, so busy rows do not count
					// toward the target.
					remainingBytes -= this.evictContent(contentEntry);
					if (remainingBytes <= 0L || !cursor.moveToNext())
						break;
				}
			} finally {
				// The cursor is closed on every path, including the early return on an empty
				// cursor.
				cursor.close();
			}
	}

	/**
	 * Content types without the ".db" suffix always count as pinned. A ".db" content counts as
	 * unpinned only when it is not synced-and-unmodified, not marked keepOffline, and its document
	 * is not pending. For example, an unsynced db that is not keepOffline, for a document that is
	 * not pending, returns false. PagingFutureCallback uses the result to decide whether to
	 * schedule an upload.
	 */
	static boolean isPinnedContent(LegacyEntry document, DocumentContent deletedContent) {
		boolean pinnedContent = true;

		if (deletedContent.contentType.endsWith(".db")) {
			boolean pinnedFile = false;
			if (deletedContent.offlineSynced && !deletedContent.offlineModified)
				pinnedFile = true;

			if (!pinnedFile && !deletedContent.keepOffline && !document.isPending()) {
				pinnedContent = false;
			}
		}
		return pinnedContent;
	}

	/**
	 * listFiles returns null when the path is not a readable directory. Returning an empty array
	 * instead makes the callers' loops run zero times, with a warning logged.
	 */
	private static File[] listFilesOrEmpty(File dir) {
		File[] listFiles = dir.listFiles();
		if (listFiles == null) {
			new IOException("Unexpected failure to list files");
			Object[] arr_object = { dir, Boolean.valueOf(dir.isDirectory()), Boolean.valueOf(dir.exists()) };

			if (5 >= LogConfig.level)
				Log.w("DocumentFileManager", "Unable to collect unreferenced files");

			listFiles = new File[0];
		}
		return listFiles;
	}

	/**
	 * Returns how many direct children of dir were removed. Deletions inside unreferenced
	 * subdirectories happen, but the recursive calls' counts are not added.
	 */
	private final int deleteUnreferencedFilesIn(File dir) {
		int deletedCount = 0;
		synchronized (this) {
			// The whole sweep of this directory holds the monitor, so no content can be created or
			// referenced while its paths are being checked.
			for (File file : listFilesOrEmpty(dir)) {
				String absolutePath = file.getAbsolutePath();
				// Only paths that no content record references are deleted. An unreferenced
				// directory is emptied recursively, then removed, and counts as one deletion.
				if (!this.contentDatabase.isPathReferenced(absolutePath)) {
					if (file.isDirectory()) {
						deleteUnreferencedFilesIn(file);
						file.delete();
					} else {
						// Plain files are removed through the storage manager's deleteFileTree,
						// while emptied directories are removed with File.delete.
						this.storageDirectories.deleteFileTree(file);
					}

					++deletedCount;
				}

			}
		}
		return deletedCount;
	}

	/**
	 * Creates a new content record and file for writing and registers the instance as being
	 * created. The caller gets a handle whose close commits the content. Every Throwable,
	 * including the checked IOException, leaves through rethrowUnchecked.
	 */
	private final ContentHandle createDocumentFileInternal(LegacyEntry document, String contentType, String resourceId,
			ContentKind contentKind, String fileName, boolean isSharedFile) {
		try {
			// In this class the ".db" suffix marks content stored as a directory. Directory
			// content has no file name of its own.
			boolean isDirectoryContent = contentType.endsWith(".db");
			// A file name is needed unless one can be derived from the document title or the
			// content is a directory.
			if (document == null && fileName == null && !isDirectoryContent)
				throw new IllegalArgumentException(String.valueOf("Document and file name are null and not a directory"));
			if (fileName != null && isDirectoryContent)
				throw new IllegalArgumentException(String.valueOf("File name is not null and content is directory"));

			if (!Thread.holdsLock(this))
				this.searchStateLoader.assertNotInTransaction();

			synchronized (this) {
				// The encrypted "downloaded" path is used unless the file is shared or a
				// directory. With a document, it is also used only when the document is pending,
				// or when the kind is DEFAULT and the document should be stored externally. For
				// example, a DEFAULT, non-pending document that should not be stored externally
				// gets a plain file.
				boolean isDownloadedFile = !(isSharedFile || contentType.endsWith(".db")
						|| document != null && (!ContentKind.DEFAULT.equals(contentKind) || !document.shouldStoreExternally()) && !document.isPending());

				// Encrypted pinned files are placed on external storage, so it must be mounted.
				// Otherwise an IOException is thrown, which escapes unchecked.
				if (isDownloadedFile && !"mounted".equals(Environment.getExternalStorageState())) {
					String errorMessage = String.valueOf(fileName);
					throw new IOException((errorMessage.length() != 0) ? "External storage not ready for writing pinned file:".concat(errorMessage)
							: new String("External storage not ready for writing pinned file:"));
				}

				// Earlier checks guarantee a document here whenever fileName is null and the
				// content is not a directory.
				if (fileName == null && !isDirectoryContent)
					fileName = FileUtils.sanitizeFileName(document.getTitle());

				DocumentContent.Builder contentBuilder = this.contentDatabase.newContentBuilder(contentType);
				contentBuilder.resourceId = resourceId;

				if (!isDownloadedFile) {
					File randomizedFile;
					if (isDirectoryContent) {
						randomizedFile = this.storageDirectories.createRandomizedFile(null, false);
					} else {
						if (fileName == null)
							throw new NullPointerException();
						randomizedFile = this.storageDirectories.createRandomizedFile(fileName, false);
					}

					// Shared files are recorded through setEncryptedFile with no encryption spec.
					// Other plain files use setFile.
					if (isSharedFile) {
						contentBuilder.setEncryptedFile(randomizedFile, null);
					} else {
						contentBuilder.setFile(randomizedFile);
					}
				} else {
					File encryptedFile;
					if (isDirectoryContent) {
						encryptedFile = this.storageDirectories.createRandomizedFile(null, true);
					} else {
						if (fileName == null)
							throw new NullPointerException();
						encryptedFile = this.storageDirectories.createRandomizedFile(fileName, true);
					}

					// Two separate keys are made. One encrypts the file, and the encoded bytes of
					// the other become the MAC secret. If no file key is produced, no spec is
					// built, and the file is recorded with a null spec.
					SecretKey fileKey = this.storageDirectories.createPinKey();
					SecretKey macKey = this.storageDirectories.createPinKey();
					byte[] macSecret = null;
					if (macKey != null) {
						macSecret = macKey.getEncoded();
					}

					FileUtils.EncryptionSpec encryptionSpec = null;
					if (fileKey != null)
						encryptionSpec = new FileUtils.EncryptionSpec(fileKey, "/CBC/PKCS5Padding", macSecret);
					contentBuilder.setEncryptedFile(encryptedFile, encryptionSpec);

				}

				// Linking the new record to the document's current content and metadata version
				// ties it to the content it may replace once committed.
				if (document != null) {
					contentBuilder.parentId = document.getCurrentContentId();
					contentBuilder.documentVersion = document.getMetadataVersion();
				}

				if (contentBuilder.contentType == null)
					throw new NullPointerException();
				DocumentContent newDocumentContent = contentBuilder.build();
				newDocumentContent.save();

				// The instance is built directly rather than through getOrCreateInstance, because
				// a just-saved record cannot have a live instance yet.
				FileContentInstance newFileInstance = new FileContentInstance(this.instanceBuilder.owner, newDocumentContent);

				// The locked-for-creation state is what tells DocumentFileImpl.close to commit, or
				// discard, this content.
				registerWritableInstance(newFileInstance);
				DocumentFileImpl newDocumentFileImpl = new DocumentFileImpl(document == null ? null : document.getEntrySpec(), newFileInstance, contentKind, false);

				return newDocumentFileImpl;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Locks the instance for read access and maps it under its sqlId. It replaces any instance
	 * already mapped to that id.
	 */
	private final void registerInstance(FileContentInstance fileContentInstance) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {

			long id = fileContentInstance.content.sqlId;
			fileContentInstance.lock();
			this.contentInstances.put(id, fileContentInstance);
		}
	}

	/**
	 * Starts paging unused temporary content back into the cache and returns true if
	 * paging was started.
	 */
	private final boolean tryCollectContent(DocumentContent content) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {

			// The content is free to page when it has no instance. With an instance, it is free
			// only if the instance is IDLE, or LOCKED on non-db content, and has no pending
			// operation. A LOCKED db instance counts as busy.
			FileContentInstance instance = this.contentInstances.get(content.sqlId);

			boolean noReadWriteAccess = instance != null ? instance.getState() == FileContentInstance.FileState.IDLE
					|| instance.getState() == FileContentInstance.FileState.LOCKED && !content.contentType.endsWith(".db") ? instance.pendingOperation == null : false : true;

			// Only temporary content is collected, and only when nothing else is using it.
			if (!content.isTemporary || !noReadWriteAccess)
				return false;

			// A fresh instance is not registered here. startContentCachePaging registers it before
			// copying.
			if (instance == null)
				instance = new FileContentInstance(this.instanceBuilder.owner, content);

			LegacyEntry legacyEntry = this.contentDatabase.toLegacyEntry(content);
			if (legacyEntry == null)
				return false;

			Long hashCode = content.parentId;
			// Temporary content is safe to page back when it is a db that is synced and
			// unmodified, or kept offline. It is also safe when its entry is pending and it has no
			// parent, or a negative parent id.
			boolean hasNoLocalModifications = content.contentType.endsWith(".db") && (content.offlineSynced && !content.offlineModified || content.keepOffline)
					|| legacyEntry.isPending() && (hashCode == null || hashCode.longValue() < 0L);

			if (hasNoLocalModifications) {
				try {
					if (false)
						throw (EncryptionException) null;
					// Only content whose kind resolves to DEFAULT is paged. Other kinds and failed
					// starts return false.
					ContentKind contentKind = legacyEntry.fromKindValue(content.sqlId);
					if (contentKind != null && contentKind.equals(ContentKind.DEFAULT)) {
						// Returns as soon as the copy is submitted. Committing the record happens
						// later, in PagingFutureCallback.
						this.startContentCachePaging(legacyEntry, instance, null);
						return true;
					}
				} catch (IOException e) {

				} catch (EncryptionException e) {

				}
			}

			return false;

		}

	}

	/**
	 * Content with a parent replaces that parent's record. Content without one is merged. Used
	 * before evicting files and when temporary content has lost its file.
	 */
	private final void saveContentRecord(DocumentContent content) {
		Long longValue = content.parentId;
		if (longValue != null) {
			DocumentContent parent = this.contentDatabase.getContentById(longValue.longValue());
			this.contentDatabase.replaceContent(parent, content);
		} else {
			this.contentDatabase.mergeContent(content);
		}
	}

	/**
	 * Like registerInstance, but the instance is locked for creation, the state that
	 * DocumentFileImpl reads as new, uncommitted content.
	 */
	private final void registerWritableInstance(FileContentInstance fileContentInstance) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {

			long contentId = fileContentInstance.content.sqlId;
			fileContentInstance.lockForCreation();
			this.contentInstances.put(contentId, fileContentInstance);

		}
	}

	/**
	 * Deletes the files of the content if its instance is idle and returns the number
	 * of bytes reclaimed, or 0.
	 */
	private final long evictContent(DocumentContent content) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {
			// Only an IDLE instance is evicted. Any other state returns 0, leaving files and
			// record alone.
			FileContentInstance instance = this.getOrCreateInstance(content);
			if (instance.getState() != FileContentInstance.FileState.IDLE) {
				(new Object[1])[0] = content;
				return 0L;
			}

			FileListing binaryFile = instance.byteSource;
			long spaceReclaimed;
			// Directory content is measured recursively and file content by its length. The same
			// sizing appears wherever this class measures content.
			if (binaryFile.file.isDirectory())
				spaceReclaimed = FileUtils.computeSize(binaryFile.file);
			else
				spaceReclaimed = binaryFile.file.length();

			// The record is updated through saveContentRecord before the files are deleted.
			this.saveContentRecord(content);
			instance.deleteFiles();
			Object[] arr_object1 = new Object[] { content.sqlId, Long.valueOf(spaceReclaimed) };

			return spaceReclaimed;
		}
	}

	private final void removeStaleContent() {

		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		// Repeats until a pass deletes nothing.
		synchronized (this) {
			int i = 0;
			while (true) {
				// Each pass re-reads the stale list, so content whose references were cleared by
				// the previous pass's deletions is picked up. A null list ends the loop.
				List contentList = this.contentDatabase.getStaleContent();
				if (contentList == null)
					return;

				int successCount = 0;
				for (DocumentContent content : (List<DocumentContent>) contentList) {
					// Live and separately managed content are skipped without counting, so they
					// alone cannot keep the loop going.
					if (hasInstance(content)) {
						(new Object[1])[0] = content.sqlId;
						continue;
					}
					if (content.separatelyManaged) {
						(new Object[1])[0] = content.sqlId;
						continue;
					}

					// Each content is handled in its own transaction, so one failure does not undo
					// earlier deletions.
					this.searchStateLoader.beginTransaction();
					try {
						FileContentInstance contentInstance = this.getOrCreateInstance(content);
						// Content still referenced survives the pass, and destroyed content raises
						// successCount. For example, a pass that only finds referenced content
						// ends the loop.
						if (!contentInstance.isReferenced()) {
							Object[] arr_object2 = new Object[]{i, content.sqlId};
							contentInstance.destroy();
							++successCount;
						} else {
							Object[] arr_object1 = new Object[]{i, content.sqlId};

						}

						this.searchStateLoader.setTransactionSuccessful();
					} finally {
						this.searchStateLoader.endTransaction();
					}
				}

				if (successCount == 0)
					return;

				++i;
			}
		}
	}

	/**
	 * Removes every plain file directly in the metadata directory, plus any subdirectory the
	 * database does not reference. Only the plain files are logged. Returns the number removed.
	 * For example, two stray files and one unreferenced directory return 3.
	 */
	private final int deleteMisplacedMetadataFiles() {
		int deletedCount = 0;
		for (File file : listFilesOrEmpty(this.directories.getMetadataDir())) {
			boolean isDirectory = file.isDirectory();
			if (!isDirectory || !this.contentDatabase.isDirectoryReferenced(file.getAbsolutePath())) {
				FileUtils.deleteRecursively(file);
				if (!isDirectory) {
					Object[] arr_object = new Object[1];
					arr_object[0] = file.getAbsolutePath();

					if (5 >= LogConfig.level)
						Log.w("DocumentFileManager", String.format(Locale.US, "Deleted file probably placed in the metadata directory by mistake: %s", arr_object));

				}
				++deletedCount;
			}

		}

		return deletedCount;
	}

	/**
	 * Returns the tracked instance, or else a new one that is not added to contentInstances.
	 * Callers must register a new instance for cleanup to treat it as in use.
	 */
	private final FileContentInstance getOrCreateInstance(DocumentContent content) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {

			FileContentInstance fileContentInstance = this.contentInstances.get(content.sqlId);

			if (fileContentInstance == null) {
				fileContentInstance = new FileContentInstance(this.instanceBuilder.owner, content);
			}

			return fileContentInstance;
		}
	}

	private final boolean hasInstance(DocumentContent content) {

		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {
			// A mapping exists only between registration and the return to IDLE, so true means the
			// content is open or being copied.
			return contentInstances.get(content.sqlId) != null;
		}
	}

	/**
	 * For each id whose record exists and whose instance is IDLE, adds the content's size, deletes
	 * its files and drops any mapping. Missing records and busy instances add nothing. For
	 * example, ids 3 (idle, 2000 bytes) and 7 (locked) return 2000, and only 3's files are gone.
	 */
	@Override
	public final long getTotalSize(List<Long> contentIds) {

		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		long totalSize = 0L;

		synchronized (this) {

			for (Long contentId : contentIds) {

				DocumentContent dc = this.contentDatabase.getContentById(contentId.longValue());
				if (dc != null) {
					FileContentInstance contentInstance = this.getOrCreateInstance(dc);
					if (contentInstance.getState() == FileContentInstance.FileState.IDLE) {

						FileListing binaryFile = contentInstance.byteSource;
						long fileSize;
						if (binaryFile.file.isDirectory())
							fileSize = FileUtils.computeSize(binaryFile.file);
						else
							fileSize = binaryFile.file.length();
						totalSize += fileSize;

						contentInstance.deleteFiles();
						this.contentInstances.delete(contentId.longValue());
					}
				}
			}

			return totalSize;
		}
	}

	/**
	 * Find the first version of content in use between the given content and its parent chain.
	 */
	final DocumentContent findContentInUse(DocumentContent content) {

		if (content == null) {
			throw new NullPointerException(String.valueOf("content in findDocumentContentInUse"));
		}

		DocumentContent tempContent = content;
		while (tempContent != null) {
			if (this.hasInstance(tempContent))
				return tempContent;

			Long parentId = tempContent.parentId;
			if (parentId == null)
				tempContent = null;
			else
				tempContent = this.contentDatabase.getContentById(parentId.longValue());
		}
		return null;
	}

	/**
	 * Wraps an already registered instance as a handle for existing content. It registers nothing
	 * itself.
	 */
	public final ContentHandle newDocumentFile(EntrySpec documentEntrySpec, ContentKind contentKind, FileContentInstance fileContentInstance) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			DocumentFileImpl newDocumentFile = new DocumentFileImpl(documentEntrySpec, fileContentInstance, contentKind, false);
			return newDocumentFile;

		}
	}

	/**
	 * Only FILE and PDF entries can get new content here. The new plain file takes the sanitized
	 * title as its name. The handle is marked as new content, so a completed write sets the
	 * document size and starts cache paging on close.
	 */
	@Override
	public final ContentHandle getFile(LegacyEntry document) throws IOException {

		if (document == null) {
			throw new NullPointerException(String.valueOf("document in createNewDocumentContentFile"));
		}
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {

			Kind contentKind = document.getKind();
			boolean isDocument = contentKind.equals(Kind.FILE) || contentKind.equals(Kind.PDF);
			if (!isDocument) {
				String errorMessage = String.valueOf(document.getMimeType());
				throw new UnsupportedOperationException((errorMessage.length() != 0) ? "Cannot modify documents of type: ".concat(errorMessage) : new String("Cannot modify documents of type: "));
			}

			String contentType = document.getMimeType();
			DocumentContent.Builder contentBuilder = this.contentDatabase.newContentBuilder(contentType);
			String fileName = FileUtils.sanitizeFileName(document.getTitle());

			DocumentContent content;
			if (fileName == null)
				throw new NullPointerException();
			// The file name stays the sanitized title, but the location is randomized, so equal
			// titles do not collide.
			File hash = this.storageDirectories.createRandomizedFile(fileName, false);
			contentBuilder.setFile(hash);
			if (contentBuilder.contentType == null)
				throw new NullPointerException();
			content = contentBuilder.build();

			content.save();
			FileContentInstance instance = new FileContentInstance(this.instanceBuilder.owner, content);
			this.registerWritableInstance(instance);

			DocumentFileImpl documentFile = new DocumentFileImpl(document.getEntrySpec(), instance, ContentKind.DEFAULT, true);

			return documentFile;
		}
	}

	/**
	 * Requires a document and delegates, so the document-free paths of createDocumentFileInternal
	 * are reachable only through getFileByName.
	 */
	@Override
	public final ContentHandle createFile(LegacyEntry document, String contentType, String resourceId,
			ContentKind contentKind, String fileName, boolean isSharedFile) {

		if (document == null) {
			throw new NullPointerException(String.valueOf("document in createDocumentFile"));
		}
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			ContentHandle handle = this.createDocumentFileInternal(document, contentType, resourceId, contentKind, fileName, isSharedFile);
			return handle;
		}
	}

	/**
	 * Records an external file as content not owned by this manager, copying its lastModified. The
	 * instance is registered locked rather than for creation, so close treats the handle as
	 * existing content.
	 */
	@Override
	public final ContentHandle openFile(String contentType, File file) {
		if (file == null) {
			throw new NullPointerException(String.valueOf("sharedFile in createNotOwnedDocumentFileWithoutDocument"));
		}

		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			DocumentContent.Builder contentBuilder = this.contentDatabase.newContentBuilder(contentType);

			if (file == null)
				throw new NullPointerException();
			contentBuilder.notOwnedFile = file;
			contentBuilder.lastModified = file.lastModified();

			if (contentBuilder.contentType == null)
				throw new NullPointerException();
			DocumentContent content = contentBuilder.build();
			content.save();
			FileContentInstance binaryFile = new FileContentInstance(this.instanceBuilder.owner, content);
			this.registerInstance(binaryFile);

			DocumentFileImpl openFile = new DocumentFileImpl(null, binaryFile, ContentKind.DEFAULT, false);

			return openFile;
		}
	}

	/**
	 * Creates an unencrypted file named after the raw title, without sanitizing it. Like openFile,
	 * it registers the instance locked rather than for creation, so close does not commit writes
	 * to a document.
	 */
	@Override
	public final ContentHandle openFileByName(String contentType, String documentTitle) throws IOException, EncryptionException {

		if (documentTitle == null) {
			throw new NullPointerException(String.valueOf("documentTitle in createInternalDocumentFileWithoutDocument"));
		}
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			File file;
			if (documentTitle == null)
				throw new NullPointerException();
			file = this.storageDirectories.createRandomizedFile(documentTitle, false);

			DocumentContent.Builder contentBuilder = this.contentDatabase.newContentBuilder(contentType).setEncryptedFile(file, null);
			contentBuilder.lastModified = file.lastModified();
			if (contentBuilder.contentType == null)
				throw new NullPointerException();
			DocumentContent content = contentBuilder.build();
			content.save();
			FileContentInstance fileInstance = new FileContentInstance(this.instanceBuilder.owner, content);
			this.registerInstance(fileInstance);

			DocumentFileImpl documentFile = new DocumentFileImpl(null, fileInstance, ContentKind.DEFAULT, false);

			return documentFile;
		}
	}

	/**
	 * Fails with FileNotFoundException when the main content's readable file is missing. If
	 * temporary content exists and its file is present, that content is registered and handed out
	 * directly. If its file is gone, its record is saved through saveContentRecord and a working
	 * copy of the main content is opened instead. With no temporary content, a working copy of the
	 * main content is opened.
	 */
	@Override
	public final ListenableFuture<ContentHandle> getFiles(DocumentContent content, ContentKind contentKind,
			ProgressReporter progressListener, LegacyEntry document) {
		if (content == null) {
			throw new NullPointerException(String.valueOf("content in openDocumentContentFile"));
		}
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			// The entry is looked up from the content only when the caller passes none. A lookup
			// that returns null would fail at getEntrySpec.
			if (document == null)
				document = this.contentDatabase.toLegacyEntry(content);
			FileContentInstance fileInstance = this.getOrCreateInstance(content);
			boolean hasReadOnlyAccess = false;
			if (fileInstance.byteSource != null)
				hasReadOnlyAccess = FileUtils.entryExists(fileInstance.byteSource);
			ListenableFuture<ContentHandle> content2;
			if (!hasReadOnlyAccess) {
				Exception exception = new FileNotFoundException("Failed to find document file.");
				content2 = Futures.immediateFailedFuture(exception);
			} else {
				DocumentContent temporaryContent = this.contentDatabase.findTemporaryContent(content);
				if (temporaryContent == null) {
					content2 = this.openFileForContent(document.getEntrySpec(), contentKind, fileInstance, progressListener);
				} else {
					boolean temporaryWriteAccess = temporaryContent.isTemporary;
					// findTemporaryContent must only return temporary content. Anything else
					// signals broken record state and aborts with an AssertionError.
					if (!temporaryWriteAccess) {
						String s = String.valueOf(temporaryContent);
						throw new AssertionError(
								new StringBuilder(55 + String.valueOf(s).length()).append("EntryLoader.findTemporaryContent returned main content:").append(s).toString());
					}
					FileContentInstance temporaryFileInstance = this.getOrCreateInstance(temporaryContent);
					boolean exists = temporaryFileInstance.byteSource != null ? FileUtils.entryExists(temporaryFileInstance.byteSource) : false;
					if (!exists) {
						this.saveContentRecord(temporaryContent);
						ListenableFuture<ContentHandle> openWithError = this.openFileForContent(document.getEntrySpec(), contentKind, fileInstance, progressListener);
						content2 = openWithError;
					} else {
						this.registerInstance(temporaryFileInstance);

						content2 = Futures.immediateFuture(this.newDocumentFile(document == null ? null : document.getEntrySpec(), contentKind, temporaryFileInstance));
					}
				}
			}

			return content2;
		}
	}

	/**
	 * Opens the document's content of the given kind after confirming it is on disk. Without a
	 * network connection, the local copy is always accepted. While connected, it is accepted if
	 * its record is fresh or it already has a live instance. Otherwise isContentFresh gets the
	 * final say, and a stale result fails the future.
	 */
	@Override
	public final ListenableFuture<ContentHandle> getFilesForEntry(LegacyEntry document, ContentKind contentKind,
			ProgressReporter progressListener) {

		if (!Thread.holdsLock(this)) {
			this.searchStateLoader.assertNotInTransaction();
		}
		synchronized (this) {
			if (document == null) {
				throw new NullPointerException(String.valueOf("document in documentAvailableLocally"));
			}

			if (contentKind == null) {
				throw new NullPointerException(String.valueOf("contentKind in documentAvailableLocally"));
			}

			boolean hasContent = this.hasContent(document, contentKind);
			if (!hasContent) {
				return Futures.immediateFailedFuture(new FileNotFoundException("Failed to find document file."));
			}

			NetworkInfo networkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
			boolean isConnected = networkInfo != null && networkInfo.isConnected();

			boolean isAvailable = false;
			if (!isConnected) {
				isAvailable = true;
			} else {
				DocumentContent docContent = this.contentDatabase.getContentById(document.getKindValue(contentKind));
				if (docContent != null && docContent.isFresh) {
					isAvailable = true;
				} else {
					long contentId = document.getKindValue(contentKind);
					// A negative id means the document has no content of this kind.
					DocumentContent contentInUse = contentId < 0L ? null : this.contentDatabase.getContentById(contentId);
					isAvailable = contentInUse != null && this.hasInstance(contentInUse);
				}
			}

			if (!isAvailable) {
				if (contentKind == null) {
					throw new NullPointerException(String.valueOf("contentKind in documentContentFresh"));
				}
				hasContent = this.contentDatabase.isContentFresh(document, contentKind);
				if (!hasContent) {
					return Futures.immediateFailedFuture(new FileNotFoundException("Failed to find document file."));
				}
			}

			// The content is looked up again by the document's current id, and getFiles also
			// handles any temporary content.
			DocumentContent docContentToUse = this.contentDatabase.getContentById(document.getKindValue(contentKind));
			return this.getFiles(docContentToUse, contentKind, progressListener, document);

		}
	}

	/**
	 * Subtracts the bytes just written from the budget. When the budget goes negative, an
	 * OUT_OF_SPACE collection is requested after the monitor is released. For example, a 10 MB
	 * budget followed by a 12 MB write leaves -2 MB and requests one.
	 */
	final void consumeFreeSpaceBudget(long bytes) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		boolean outOfSpace;
		synchronized (this) {
			this.freeSpaceBudget -= bytes;
			long val = this.freeSpaceBudget;
			outOfSpace = val < 0L;
		}
		if (outOfSpace)
			collectGarbage(GarbageCollector.Reason.OUT_OF_SPACE);
	}

	@Override
	public final void startCollecting() {
		// getAndSet clears the flag, so a STARTUP request produces exactly one FULL run. All other
		// runs started here use LRU.
		GcAlgorithm algo = this.pendingGc.getAndSet(false) ? GcAlgorithm.FULL : GcAlgorithm.LRU;
		runGc(algo);
	}

	/**
	 * One collection pass. It tries to page unused temporary content back into the cache, removes
	 * unused mappings and stale content, then trims by LRU, or deletes everything for clearCache.
	 * The algorithms that sweep for unreferenced files then clean the storage directories. Each
	 * run is reported to the tracker in the outer finally, whatever the outcome.
	 */
	public final void runGc(GcAlgorithm algorithm) {

		Object[] arr_object = new Object[1];
		arr_object[0] = algorithm;
		ElapsedTimer elapsedTimer = new ElapsedTimer(Clocks.UPTIME);

		ScanOptionsModifier scanOptionsModifier = new ScanOptionsModifier(false);
		TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
		builder.impressionCode = algorithm.eventCode;

		TrackerEventBuilder.Builder scanOptionsBuilder = builder.addModifier(scanOptionsModifier);

		scanOptionsModifier.pageCount = 2;
		// The first run of an algorithm starts its timer and reports no interval. Later runs
		// report ticker time since the previous run and restart the timer. For example, start 5000
		// and read 8000 report 3000.
		AtomicReference<ElapsedTimer> atomicElapsedTimer = this.gcAlgorithmReferences.get(algorithm);
		Long timeInMilis;
		if (atomicElapsedTimer == null) {
			timeInMilis = null;
		} else if (atomicElapsedTimer.get() == null) {
			atomicElapsedTimer.set(new ElapsedTimer(Clocks.UPTIME));
			timeInMilis = null;
		} else {
			ElapsedTimer timer = atomicElapsedTimer.get();
			long val = timer.ticker.read();
			long elapsed = val - timer.startNanos;
			timer.startNanos = val;
			timeInMilis = elapsed;
		}
		scanOptionsModifier.mediaWidth = timeInMilis;
		this.tracker.register(scanOptionsBuilder);

		try {
			// When the lock is busy, an algorithm that does not wait marks the event with a
			// different value and returns. The finally block still reports it.
			if (algorithm.waitForLock)
				this.lock.lock();
			else if (!this.lock.tryLock()) {
				scanOptionsModifier.pageCount = 5;
				return;
			}

			try {
				Cursor cursor = this.contentDatabase.getCursor();
				if (cursor != null) {
					try {
						// Every content row gets the chance to page back. A separately managed row
						// aborts the run, and the lock is still released.
						while (cursor.moveToNext()) {
							DocumentContent contentEntry = this.contentDatabase.fromCursor(cursor);
							if (contentEntry.separatelyManaged)
								throw new IllegalStateException(String.valueOf("checkForModifiedDocumentContent: separately managed content"));

							this.tryCollectContent(contentEntry);
						}
					} finally {
						cursor.close();
					}
				}

				// Mappings are removed first, so content freed by that step can be destroyed as
				// stale in the same run. Eviction follows.
				this.removeUnusedContent();
				this.removeStaleContent();
				// Only CLEAR_CACHE sets clearCache, which deletes every evictable content instead
				// of trimming to half the quota.
				this.cleanupLeastRecentlyOpenedFiles(algorithm.clearCache);
				if (algorithm.collectUnreferencedFiles) {

					// Counts the removed entries across the pin, files, cache and metadata sweeps
					// for the tracked event.
					scanOptionsModifier.colorDepth = 0;

					try {
						File pinDirectory = this.directories.getPinDir();
						scanOptionsModifier.colorDepth += deleteUnreferencedFilesIn(pinDirectory);
					} catch (IOException e) {
						if (5 >= LogConfig.level)
							Log.w("DocumentFileManager", "Cannot access pinDir, skipping it");
					}

					scanOptionsModifier.colorDepth += deleteUnreferencedFilesIn(this.directories.getFilesDir());
					scanOptionsModifier.colorDepth += deleteUnreferencedFilesIn(this.directories.getCacheDir());
					scanOptionsModifier.colorDepth += this.deleteMisplacedMetadataFiles();

					NetworkMonitor dirs = this.directories;
					long time = this.clock.read();
					// The timestamp is written only after a complete sweep. collectGarbage
					// compares it against the STARTUP interval.
					PreferenceManager.getDefaultSharedPreferences(dirs.context).edit()
							.putLong("shared_preferences.lastDfmCollectUnrefTime", time).commit();
				}
			} finally {
				// The lock is released before the budget is recomputed, so later runs are not
				// delayed by the size scan.
				this.lock.unlock();
			}

			if (!Thread.holdsLock(this))
				this.searchStateLoader.assertNotInTransaction();
			synchronized (this) {
				// The budget is reset to half the quota minus current usage. For example, a 200 MB
				// quota with 80 MB used gives a 20 MB budget. Usage above the limit gives a
				// negative budget, so the next write requests another collection.
				long maxBytes = (1048576L) * this.storageDirectories.storage.getCacheQuota().megabytes / 2L;
				long usedBytes = FileUtils.computeSize(this.storageDirectories.storage.getFilesDir())
						+ FileUtils.computeSize(this.storageDirectories.storage.getCacheDir());
				this.freeSpaceBudget = maxBytes - usedBytes;
			}
			// Marks the event as completed. The outer finally reads this value when it reports the
			// event.
			scanOptionsModifier.pageCount = 1;
		} finally {
			this.tracker.trackEventFor(scanOptionsBuilder, this.trackerSession, scanOptionsBuilder.build());
			(new Object[1])[0] = elapsedTimer.ticker.read() - elapsedTimer.startNanos;
		}
	}

	/**
	 * Unlocks once. The mapping is removed only if the instance is then IDLE. An instance that is
	 * still locked stays protected from cleanup.
	 */
	public final void releaseInstance(FileContentInstance instance) {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		synchronized (this) {
			instance.unlock();
			if (instance.getState() == FileContentInstance.FileState.IDLE) {

				long contentId = instance.content.sqlId;
				this.contentInstances.delete(contentId);

			}

		}
	}

	/**
	 * FULL_SYNC requests are ignored. STARTUP requests proceed only when the last
	 * unreferenced-file sweep is older than the interval, or has never run, and they flag the next
	 * run as FULL. Other reasons go straight to the rate limiter, so several requests within one
	 * window share a single run.
	 */
	@Override
	public final void collectGarbage(GarbageCollector.Reason reason) {

		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();

		if (GarbageCollector.Reason.FULL_SYNC.equals(reason))
			return;

		if (GarbageCollector.Reason.STARTUP.equals(reason)) {
			FlagStore configStore = this.configStore;
			boolean shouldGc;

			Duration duration = collectUnrefInterval.read(configStore);
			long maxPeriodMilis = TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
			if (maxPeriodMilis > 0L) {
				long lastGcMilis = PreferenceManager.getDefaultSharedPreferences(this.directories.context)
						.getLong("shared_preferences.lastDfmCollectUnrefTime", 0L);

				// A stored time of 0 means no sweep was ever recorded. Math.abs also triggers a
				// run when the clock reads earlier than the stored time by more than the interval.
				// For example, with a 604800000 ms interval, a gap of 700000000 ms runs.
				shouldGc = (lastGcMilis == 0L || Math.abs(this.clock.read() - lastGcMilis) > maxPeriodMilis);

				Object[] arr_object = new Object[] { shouldGc, this.clock.read(), maxPeriodMilis, lastGcMilis };
			} else {
				shouldGc = false;
			}

			if (!shouldGc)
				return;
			this.pendingGc.set(true);
		}

		synchronized (this) {
			// start only asks the rate-limited executor to run. The collection itself happens on
			// the executor, not on this thread.
			this.rateLimitedGc.start();
		}

	}

	@Override
	public final void stopCollecting() {
		// Runs CLEAR_CACHE on the calling thread. It waits for the lock and deletes all evictable
		// content and unreferenced files.
		GcAlgorithm interruptAlgorithm = GcAlgorithm.CLEAR_CACHE;
		runGc(interruptAlgorithm);
	}

	/**
	 * Copies readable content into a new encrypted file in a randomized location. It reuses the
	 * content's encryption spec or makes new keys. The source is registered as locked and the
	 * destination as being created, and PagingFutureCallback releases both once FileTreeCopyTask
	 * finishes. If anything throws before submission, the finally blocks release both and close
	 * the migrator usage handle.
	 */
	final void startContentCachePaging(LegacyEntry document, FileContentInstance binaryFile, Date date) throws IOException {
		if (document == null) {
			throw new NullPointerException(String.valueOf("document in startContentCachePaging"));
		}

		if (binaryFile.byteSource == null) {
			throw new IllegalArgumentException(String.valueOf("hasFileForReadOnlyAccess in startContentCachePaging"));
		}
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			DocumentContent content = binaryFile.content;
			FileUtils.EncryptionSpec encryptionSpec = content.encryptionSpec;
			if (encryptionSpec == null) {
				SecretKey fileKey = this.storageDirectories.createPinKey();
				SecretKey macKey = this.storageDirectories.createPinKey();
				byte[] hmacSecret = macKey != null ? macKey.getEncoded() : null;
				if (fileKey != null) {
					encryptionSpec = new FileUtils.EncryptionSpec(fileKey, "/CBC/PKCS5Padding", hmacSecret);
				}
			}
			boolean pagingStarted = false;
			ShinyMigrator.UsageHandle shinyLock = null;
			// Registered before the try, so every early failure path below has a matching release.
			this.registerInstance(binaryFile);
			try {
				FileListing source = binaryFile.getByteSource();

				File destination;
				if (source.file.isDirectory()) {
					destination = this.storageDirectories.createRandomizedFile(null, true);
				} else {
					String fileName = source.file.getName();
					if (fileName == null)
						throw new NullPointerException();
					destination = this.storageDirectories.createRandomizedFile(fileName, true);
				}

				// The source's modification time is stored on the destination record. The callback
				// compares it again to detect changes made during the copy.
				long lastModified = this.fileUtils.getLastModified(source);
				DocumentContent.Builder contentBuilder = this.contentDatabase.newContentBuilder(content.contentType).setEncryptedFile(destination, encryptionSpec);
				contentBuilder.lastModified = lastModified;
				DocumentContent.Builder destBuilder = contentBuilder.basedOn(content);
				if (destBuilder.contentType == null)
					throw new NullPointerException();
				DocumentContent destContentToUse = destBuilder.build();
				destContentToUse.save();

				FileContentInstance destInstance = new FileContentInstance(this.instanceBuilder.owner, destContentToUse);
				this.registerWritableInstance(destInstance);

				try {
					// The migrator usage handle is held until the callback or a failed start
					// closes it.
					if (this.shinyMigrator.isPresent()) {
						ShinyMigrator shinyMigratorInstance = this.shinyMigrator.get();
						shinyLock = shinyMigratorInstance.acquireUsage(document);
					}

					// The copy task needs source and destination of the same kind. A mismatch
					// aborts, and both instances are released.
					boolean sameKind = source.file.isDirectory() == destination.isDirectory();

					String v4 = "Src isDirectory is different from dest. Src isDirectory: " + source.file.isDirectory();
					if (!sameKind) {
						throw new IllegalArgumentException(String.valueOf(v4));
					}

					FileTreeCopyTask copytask = new FileTreeCopyTask(this, encryptionSpec, source, lastModified, destination);

					ListenableFuture copyErrorFuture = this.listeningExecutor.submit(copytask);
					PagingFutureCallback callback = new PagingFutureCallback(document.getEntrySpec(), binaryFile, destInstance, shinyLock);
					Futures.addCallback(copyErrorFuture, callback, MoreExecutors.DirectExecutor.INSTANCE);
					pagingStarted = true;

					// Recording the pending future makes tryCollectContent treat the source as
					// busy, so it is not paged twice at once.
					binaryFile.pendingOperation = copyErrorFuture;
				} finally {
					if (!pagingStarted)
						releaseInstance(destInstance);
				}
			} finally {
				if (!pagingStarted) {
					releaseInstance(binaryFile);
					Closeable closeable = shinyLock;
					if (closeable != null) {
						try {
							closeable.close();
						} catch (IOException e) {

						}
					}

				}

			}
		}
	}

	@Override
	public final boolean hasContent(LegacyEntry document, ContentKind contentKind) {

		if (contentKind == null) {
			throw new NullPointerException(String.valueOf("contentKind in documentFileExists"));
		}

		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {

			// Looks up the record by the document's id for this kind. A negative or unknown id
			// finds no record and returns false.
			long id = document.getKindValue(contentKind);
			DocumentContent content = this.contentDatabase.getContentById(id);
			if (content != null) {
				FileContentInstance contentInstance = this.getOrCreateInstance(content);
				boolean exists = false;
				// True only when the instance has a readable source and it exists on disk. A
				// record whose file was deleted counts as absent.
				if (contentInstance.byteSource != null)
					exists = FileUtils.entryExists(contentInstance.byteSource);

				return exists;
			}

			return false;
		}
	}

	@Override
	public final ContentHandle getFileByName(String contentType, String documentTitle) {

		if (documentTitle == null) {
			throw new NullPointerException(String.valueOf("documentTitle in createDocumentFileForUpload"));
		}
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			String fileName = FileUtils.sanitizeFileName(documentTitle);
			// With emulated external storage and the flag on, the file is created as a shared,
			// unencrypted file. Otherwise, with no document, it takes the encrypted path, which
			// needs mounted external storage.
			boolean contentHasNoEncryption = Environment.isExternalStorageEmulated() && this.flags.isEnabled(disableEncryptionOnInternalStorage);

			ContentHandle handle = this.createDocumentFileInternal(null, contentType, null, ContentKind.DEFAULT, fileName, contentHasNoEncryption);
			return handle;
		}

	}

	@Override
	public final boolean isContentAvailable(LegacyEntry document, ContentKind contentKind) {

		if (contentKind == null) {
			throw new NullPointerException(String.valueOf("contentKind in documentContentFresh"));
		}

		// Only checks the record's freshness, without touching files or instances.
		boolean contentAvailable = this.contentDatabase.isContentFresh(document, contentKind);

		return contentAvailable;
	}

	@Override
	public String toString() {
		if (!Thread.holdsLock(this))
			this.searchStateLoader.assertNotInTransaction();
		synchronized (this) {
			Locale usLocale = Locale.US;
			Object[] arr_object = new Object[1];
			LongSparseArray instances = this.contentInstances;
			// The sparse array is compacted before its size is read, so deleted slots are not
			// counted.
			if (instances.garbage)
				instances.gc();
			arr_object[0] = instances.size;
			String format = String.format(usLocale, "DocumentFileManagerImpl[%d files]", arr_object);
			return format;
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so the original throwable leaves
		// unchanged. The RuntimeException return type lets callers write throw rethrowUnchecked(t)
		// to end a branch.
		throw (T) thrown;
	}

	/**
	 * Each algorithm sets three switches: whether to sweep unreferenced files, whether to wait for
	 * the GC lock, and whether to delete all content instead of trimming to quota. CLEAR_CACHE
	 * does all three. FULL sweeps and waits but only trims. LRU only trims, and skips when another
	 * run is active.
	 */
	public enum GcAlgorithm {
		CLEAR_CACHE(2666, true, true, true),
		FULL(2668, true, true, false),
		LRU(2669, false, false, false);

		public final int eventCode;

		public final boolean collectUnreferencedFiles;

		public final boolean waitForLock;

		public final boolean clearCache;

		private GcAlgorithm(int eventCode, boolean collectUnreferencedFiles, boolean waitForLock, boolean clearCache) {

			this.eventCode = eventCode;
			this.collectUnreferencedFiles = collectUnreferencedFiles;
			this.waitForLock = waitForLock;
			this.clearCache = clearCache;
		}
	}

	public static final class ModuleHolder {

		@Inject
		public ModuleHolder() {
		}
	}

	/**
	 * Handle over one instance. It keeps the readable source, the writable file if any, and the
	 * flags that decide what close commits. finishWrite must be called before close for new
	 * content to be kept.
	 */
	final class DocumentFileImpl implements DocumentFileManager.ContentHandle {

		private EntrySpec documentEntrySpec;

		private FileContentInstance fileInstance;

		private File fileForReadWriteAccess;

		private FileListing fileForReadOnlyAccess;

		private volatile boolean writeFinished;

		private volatile Date modifiedDate;

		private volatile boolean commitRequested;

		private ContentKind contentKind;

		private boolean isNewContent;

		private DocumentFileManagerImpl manager;

		public DocumentFileImpl(EntrySpec documentEntrySpec, FileContentInstance fileInstance, ContentKind contentKind, boolean isNewContent) {
			this.manager = DocumentFileManagerImpl.this;

			if (fileInstance == null) {
				throw new NullPointerException(String.valueOf("fileInstance in ctor"));
			}
			this.fileInstance = fileInstance;

			FileListing fileForReadOnlyAccess = fileInstance.getByteSource();
			if (fileForReadOnlyAccess == null) {
				throw new NullPointerException(String.valueOf("FileForReadOnlyAccess in ctor"));
			}
			this.fileForReadOnlyAccess = fileForReadOnlyAccess;
			// An instance that is locked for creation must have a writable file, or the handle
			// could not be written.
			boolean isLockedForCreation = FileContentInstance.FileState.LOCKED_FOR_CREATION.equals(fileInstance.getState()) && fileInstance.getFile() == null;
			if (isLockedForCreation) {
				throw new IllegalArgumentException(String.valueOf("File is locked for creation and FileForReadWriteAccess is null"));
			}
			this.documentEntrySpec = documentEntrySpec;
			this.fileForReadWriteAccess = fileInstance.getFile();
			this.writeFinished = false;
			if (contentKind == null) {
				throw new NullPointerException(String.valueOf("contentKind in ctor"));
			}
			this.contentKind = contentKind;
			this.isNewContent = isNewContent;
			this.modifiedDate = null;
			this.commitRequested = false;
		}

		@Override
		public final DocumentContent getSpec() {
			return this.fileInstance.content;
		}

		@Override
		public final FileListing getByteSource() {
			return this.fileForReadOnlyAccess;
		}

		@Override
		public final File getFileOnDisk() {
			return this.fileForReadWriteAccess;
		}

		/**
		 * Writes to the writable file, wrapped in an encrypting stream when the content has an
		 * encryption spec.
		 */
		@Override
		public final OutputStream openOutputStream() throws FileNotFoundException, EncryptionException {
			FileUtils.EncryptionSpec encryptionSpec = this.fileInstance.content.encryptionSpec;
			OutputStream outputStream = new FileOutputStream(this.fileForReadWriteAccess);
			if (encryptionSpec != null) {
				outputStream = FileUtils.newEncryptingStream(encryptionSpec, outputStream);
			}
			return outputStream;
		}

		/**
		 * Unlocks the instance and, depending on its prior state, commits or discards the content.
		 * Content that was being created is destroyed if finishWrite was never called. Once
		 * finished, it is committed to the document. Existing temporary db content is merged and
		 * paged when eligible. The written size then comes off the free-space budget, and an idle
		 * instance is unmapped.
		 */
		@Override
		public final void close() {
			DocumentFileManagerImpl manager = this.manager;
			if (!Thread.holdsLock(manager)) {
				manager.searchStateLoader.assertNotInTransaction();
			}
			synchronized (this.manager) {

				try {
					long newTotalFileSize = 0L;

					// The state must be read before unlocking, because unlock changes it.
					boolean contentIsBeingCreated = this.fileInstance.getState() == FileContentInstance.FileState.LOCKED_FOR_CREATION;
					this.fileInstance.unlock();

					DocumentContent docContent = this.fileInstance.content;
					if (!contentIsBeingCreated) {
						if (docContent.contentType.endsWith(".db") && docContent.isTemporary) {
							// Offline database written into temporary content.
							DocumentContent temporaryDb = this.fileInstance.content;
							if (!temporaryDb.contentType.endsWith(".db"))
								throw new IllegalStateException(String.valueOf("isOfflineDb in closeOfflineTemporaryDbFile"));
							if (!temporaryDb.isTemporary)
								throw new IllegalStateException(String.valueOf("isTemporary in closeOfflineTemporaryDbFile"));
							DocumentFileManagerImpl.getSearchStateLoader(this.manager).beginTransaction();

							ReadonlyDocumentEntry documentEntry = null;
							boolean startPaging = false;
							try {
								if (this.documentEntrySpec != null)
									documentEntry = (ReadonlyDocumentEntry) DocumentFileManagerImpl.getSearchStateLoader(this.manager).getEntry(this.documentEntrySpec);
								// The temporary db is adopted only if its document still exists
								// and it is synced and unmodified, kept offline, or new. The
								// document's content id for this kind is then pointed at it, with
								// its current size.
								if (documentEntry != null && (temporaryDb.offlineSynced && !temporaryDb.offlineModified || temporaryDb.keepOffline || this.isNewContent)) {
									this.manager.contentDatabase.mergeContent(temporaryDb);
									DocumentEditor documentEditor = (DocumentEditor) documentEntry.copyEditor();
									long id = temporaryDb.sqlId;
									if (this.contentKind == ContentKind.DEFAULT) {
										documentEditor.contentId = id;
									} else {
										documentEditor.pdfContentId = id;
									}
									FileListing readOnlyFile = this.fileInstance.byteSource;
									long fileSize;
									if (readOnlyFile.file.isDirectory())
										fileSize = FileUtils.computeSize(readOnlyFile.file);
									else
										fileSize = readOnlyFile.file.length();
									documentEditor.size = fileSize;
									documentEntry = (ReadonlyDocumentEntry) documentEditor.createEditor();
									startPaging = true;
								}
								DocumentFileManagerImpl.getSearchStateLoader(this.manager).setTransactionSuccessful();
							} finally {
								DocumentFileManagerImpl.getSearchStateLoader(this.manager).endTransaction();
							}

							// Paging starts after the transaction ends. A failure to start leaves
							// the committed record in place.
							if (startPaging) {
								try {
									if (false)
										throw (EncryptionException) null;
									this.manager.startContentCachePaging(documentEntry, this.fileInstance, null);
								} catch (IOException e) {

								} catch (EncryptionException e) {

								}
							}
						}
					} else if (!this.writeFinished) {
						// Content created without finishWrite is discarded, along with its record
						// and files.
						this.fileInstance.destroy();
					} else {
						docContent = this.fileInstance.content;
						SearchStateLoader searchStateLoader = DocumentFileManagerImpl.getSearchStateLoader(this.manager);
						searchStateLoader.beginTransaction();
						try {
							ReadonlyDocumentEntry documentEntry = null;
							if (this.documentEntrySpec != null) {
								searchStateLoader = DocumentFileManagerImpl.getSearchStateLoader(this.manager);
								documentEntry = (ReadonlyDocumentEntry) searchStateLoader.getEntry(this.documentEntrySpec);
							}
							docContent.prepareForUpdate();

							boolean referencedContentFresh = false;
							if (documentEntry != null) {
								DocumentEditor documentEditor = (DocumentEditor) documentEntry.copyEditor();
								if (this.isNewContent) {
									FileListing arr_f = this.fileInstance.byteSource;
									long fileSize;
									if (arr_f.file.isDirectory())
										fileSize = FileUtils.computeSize(arr_f.file);
									else
										fileSize = arr_f.file.length();
									documentEditor.size = fileSize;
								} else {
									LegacyEntryStore arr_l1 = this.manager.contentDatabase;
									ContentKind requestedContentKindInDocument = this.contentKind;
									long documentContentId;
									DocumentEditor arr_gbp1 = (DocumentEditor) documentEntry.editor;
									if (requestedContentKindInDocument == ContentKind.DEFAULT) {
										documentContentId = arr_gbp1.contentId;
									} else {
										documentContentId = arr_gbp1.pdfContentId;
									}

									DocumentContent doc = arr_l1.getContentById(documentContentId);
									// When the document's current content is fresh,
									// referencedContentFresh stays true. Nothing is saved, and the
									// transaction ends without being marked successful, so the
									// write is not adopted.
									if (doc == null || !doc.isFresh) {

										long id = documentEntry.getKindValue(this.contentKind);
										DocumentContent content = this.manager.contentDatabase.getContentById(id);
										boolean currentContentRefInDoc = content != null && content.sqlId == docContent.sqlId;

										// New content must never share an id with the content it
										// replaces.
										if (currentContentRefInDoc)
											throw new IllegalStateException(String.valueOf("currentlyReferencedContent same as new content"));

										if (content != null) {
											// The new record references the closest open version
											// in the parent chain. Two temporary versions at once
											// abort with instance details.
											DocumentContent contentInUse = this.manager.findContentInUse(content);
											if (contentInUse != null) {
												if (docContent.isTemporary && contentInUse.isTemporary) {
													StringBuilder builder = new StringBuilder();
													Object[] os = new Object[] { docContent.sqlId, content.sqlId, contentInUse.sqlId };
													builder.append(String.format("content: %s; referenced: %s; used: %s; ", os));
													Object[] os1 = new Object[] { this.manager.contentInstances.get(docContent.sqlId) };
													builder.append(String.format("content instance: %s; ", os1));
													Object[] os2 = new Object[] { this.manager.contentInstances.get(content.sqlId) };
													builder.append(String.format("referenced content instance: %s; ", os2));
													Object[] os3 = new Object[] { this.manager.contentInstances.get(contentInUse.sqlId) };
													builder.append(String.format("used content instance: %s; ", os3));
													throw new RuntimeException(builder.toString());
												}
												docContent.setReferencedContent(contentInUse);
												docContent.save();
											}
										}

									} else {
										referencedContentFresh = true;
									}
								}

								if (!referencedContentFresh) {
									long id = docContent.sqlId;
									if (this.contentKind == ContentKind.DEFAULT) {
										documentEditor.contentId = id;
									} else {
										documentEditor.pdfContentId = id;
									}

									ReadonlyDocumentEntry documentToSave = (ReadonlyDocumentEntry) documentEditor.createEditor();

									// Paging starts for new content, or for directory content
									// whose document is pinned or cached.
									if (this.isNewContent || this.fileForReadOnlyAccess.file.isDirectory()
											&& (documentToSave.editor.pinned || documentToSave.isCached())) {
										try {
											if (false)
												throw (EncryptionException) null;
											this.manager.startContentCachePaging(documentToSave, this.fileInstance, null);
										} catch (EncryptionException e) {
											Object[] os = new Object[0];
											if (6 >= LogConfig.level)
												Log.e("DocumentFileManager", String.format(Locale.US, "failed to start paging file", os), e);
										} catch (IOException e) {
											Object[] os = new Object[0];
											if (6 >= LogConfig.level)
												Log.e("DocumentFileManager", String.format(Locale.US, "failed to start paging file", os), e);
										}
									}
								}
							}

							if (!referencedContentFresh) {
								// Existing content also takes its lastModified from the file, so
								// later paging and comparison see the write.
								docContent.lastOpenedTime = new Date().getTime();
								docContent.dirty = true;
								if (!this.isNewContent) {
									docContent.lastModified = this.manager.fileUtils.getLastModified(this.fileForReadOnlyAccess);
									docContent.dirty = true;
								}
								docContent.save();

								DocumentFileManagerImpl.getSearchStateLoader(this.manager).setTransactionSuccessful();
								this.manager.syncNotifier.broadcastStatusChange();
							}
						} finally {
							searchStateLoader = DocumentFileManagerImpl.getSearchStateLoader(this.manager);
							searchStateLoader.endTransaction();
						}

						// Only content with a writable file reports its size. In every other
						// branch, 0 comes off the budget.
						boolean hasReadWriteAccess = this.fileInstance.file != null;
						if (hasReadWriteAccess) {
							FileListing fileForReadOnlyAccess = this.fileInstance.byteSource;
							if (fileForReadOnlyAccess.file.isDirectory())
								newTotalFileSize = FileUtils.computeSize(fileForReadOnlyAccess.file);
							else
								newTotalFileSize = fileForReadOnlyAccess.file.length();
						}
					}

					this.manager.consumeFreeSpaceBudget(newTotalFileSize);
				} finally {
					// Runs even when committing throws, so an instance that ended IDLE never stays
					// mapped and cannot block cleanup.
					if (this.fileInstance.getState().equals(FileContentInstance.FileState.IDLE)) {
						long contentId = this.fileInstance.content.sqlId;
						this.manager.contentInstances.remove(contentId);
					}
				}

			}

		}

		@Override
		public final void finishWrite() {
			// Without this call, close treats the written content as abandoned and destroys it.
			this.writeFinished = true;
		}

		@Override
		public final long getLength() {
			FileListing binaryFile = this.fileInstance.byteSource;
			long length;
			if (binaryFile.file.isDirectory())
				length = FileUtils.computeSize(binaryFile.file);
			else
				length = binaryFile.file.length();
			return length;
		}

		@Override
		public final String toString() {
			Object[] arr_object = new Object[]{
					this.fileInstance,
					this.manager };
			return String.format("DocumentFileImpl[%s, manager=%s]", arr_object);
		}
	}

	public static final class StateException extends RuntimeException {
	}

	/**
	 * Completion handler for cache paging. On success it commits the encrypted copy to the source
	 * record and the document. Both outcomes release the destination and source instances and
	 * close the migrator usage handle.
	 */
	final class PagingFutureCallback implements FutureCallback<Object> {

		private EntrySpec documentEntrySpec;

		private FileContentInstance destInstance;

		private FileContentInstance sourceInstance;

		private ShinyMigrator.UsageHandle usage;

		private DocumentFileManagerImpl manager;

		public PagingFutureCallback(EntrySpec documentEntrySpec, FileContentInstance sourceFileInstance,
				FileContentInstance destFileInstance, ShinyMigrator.UsageHandle usage) {
			this.manager = DocumentFileManagerImpl.this;
			if (documentEntrySpec == null) {
				throw new NullPointerException(String.valueOf("documentEntrySpec in PagingFutureCallback ctor"));
			}
			this.documentEntrySpec = documentEntrySpec;
			if (sourceFileInstance == null) {
				throw new NullPointerException(String.valueOf("sourceInstance in PagingFutureCallback ctor"));
			}
			this.sourceInstance = sourceFileInstance;
			this.destInstance = destFileInstance;
			this.usage = usage;

		}

		@Override
		public final void onSuccess(Object result) {
			DocumentFileManagerImpl manager = this.manager;
			if (!Thread.holdsLock(manager))
				manager.searchStateLoader.assertNotInTransaction();
			synchronized (this.manager) {
				try {
					DocumentContent destContent = this.destInstance.content;
					Long oldSourceHash = destContent.lastModified;
					// The copy is adopted only if the source's modification time still matches the
					// one captured at start. For example, 1000 captured and 1000 now commits,
					// while 1200 now discards the copy and only releases.
					long newSourceHash = this.manager.fileUtils.getLastModified(this.sourceInstance.getByteSource());
					// The copy is only applied if the source did not change while it was made.
					if (Long.valueOf(newSourceHash).equals(oldSourceHash)) {

						DocumentContent sourceContent = this.sourceInstance.content;

						DocumentFileManagerImpl.getSearchStateLoader(this.manager).beginTransaction();
						boolean documentFound = false;
						ReadonlyDocumentEntry updatedDocument = null;
						try {

							AbstractEntry sourceDocument = DocumentFileManagerImpl.getSearchStateLoader(this.manager).getEntry(this.documentEntrySpec);
							if (sourceDocument != null) {
								// The source record takes the copy's version, references the copy
								// and is saved. The document then points at the source record with
								// the time of this offline update.
								sourceContent.prepareForUpdate();

								sourceContent.lastModified = newSourceHash;
								sourceContent.dirty = true;

								sourceContent.versionNumber = destContent.versionNumber;
								sourceContent.dirty = true;
								sourceContent.setReferencedContent(destContent);

								sourceContent.save();

								DocumentEditor documentToUpdate = (DocumentEditor) sourceDocument.copyEditor();
								long documentId = sourceContent.sqlId;
								if (ContentKind.DEFAULT == ContentKind.DEFAULT) {
									documentToUpdate.contentId = documentId;
								} else {
									documentToUpdate.pdfContentId = documentId;
								}
								documentToUpdate.lastOfflineContentUpdateTime = new Date();
								updatedDocument = (ReadonlyDocumentEntry) documentToUpdate.createEditor();

								// Pinned content schedules an upload of the destination content
								// id.
								if (DocumentFileManagerImpl.isPinnedContent(updatedDocument, destContent)) {
									(new Object[1])[0] = destContent;
									EntryUploadScheduler entryManager = this.manager.entryManager;
									DatabaseEntrySpec entrySpec = (DatabaseEntrySpec) updatedDocument.getEntrySpec();
									ContentId documentContentId = ContentId.forNumericId(destContent.sqlId);
									if (documentContentId == null) {
										throw new NullPointerException();
									}
									entryManager.scheduleUpload(entrySpec, new PresentOptional(documentContentId));
								}
								DocumentFileManagerImpl.getSearchStateLoader(this.manager).setTransactionSuccessful();
								documentFound = true;
							} else {
								String s = String.valueOf(this.documentEntrySpec);
								new StringBuilder(41 + String.valueOf(s).length())
										.append("Document for EntrySpec no longer exists: ").append(s);
							}
						} finally {
							DocumentFileManagerImpl.getSearchStateLoader(this.manager).endTransaction();
						}

						// Account and status notifications are sent only after the transaction has
						// ended.
						if (documentFound) {
							if (updatedDocument != null)
								this.manager.contentStore.notifyAccount(updatedDocument.editor.account.accountId);
							this.manager.syncNotifier.broadcastStatusChange();
						}
					}
				} finally {
					// The nested finally releases the source and closes the usage handle even if
					// releasing the destination throws.
					try {
						this.manager.releaseInstance(this.destInstance);
					} finally {
						this.manager.releaseInstance(this.sourceInstance);
						Closeable closeable = this.usage;
						if (closeable != null) {
							try {
								closeable.close();
							} catch (IOException e) {

							}
						}
					}
				}
			}

		}

		/**
		 * Logs the failure and releases both instances without changing any record, so the source
		 * keeps its current content.
		 */
		@Override
		public final void onFailure(Throwable error) {
			Object[] arr_object = new Object[0];
			if (5 >= LogConfig.level) {
				Log.w("DocumentFileManager", String.format(Locale.US, "Update paging error:", arr_object), error);
			}

			try {
				this.manager.releaseInstance(this.destInstance);
			} finally {
				this.manager.releaseInstance(this.sourceInstance);
				Closeable closeable = this.usage;
				if (closeable != null) {
					try {
						closeable.close();
					} catch (IOException e) {

					}
				}

			}

		}
	}
}
