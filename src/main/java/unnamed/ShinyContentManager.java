/*
 * Serves locally stored document content by looking up an entry's content metadata records,
 * choosing one per MIME type, and either opening its stored blob or first copying a not-owned file
 * into a fresh blob. Most public methods first run a one-time lazy start of the shared collector
 * state: the initialized flag is set, started is set under the collector's monitor, and the
 * collector is kicked. Fetch and state queries build a tracker event, overwrite its label and
 * modifier fields on each path, and report it in a finally block, so returns and exceptions are
 * both recorded. Pin, unpin, update and removal edit records through the metadata store and delete
 * the blobs of records it hands back. The collector methods and onEntries drive the garbage
 * collector directly, and stopCollecting blocks until a full collection finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.time.Clocks;
import unnamed.Optional;
import unnamed.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Coordinates management of local documents and their metadata.
 */
@Singleton
public final class ShinyContentManager
		implements ContentManager, GarbageCollector, EntryRepository.EntryMapCallback {

	private EntryRepository<EntrySpec> entryStore;
	private ContentMetadataStore metadataStore;
	private BlobStore blobStore;
	/**
	 * Shared collector state; its started, fullGcCallback and pendingDeletions fields are written
	 * here only while holding its monitor.
	 */
	private ShinyGarbageCollector cacheState;
	private StorageConfig settings;
	private Tracker tracker;

	/**
	 * getAndSet(true) lets only the first caller through each lazy-start block. startCollecting
	 * and collectGarbage case 1 set it unconditionally and kick every time.
	 */
	private AtomicBoolean initialized = new AtomicBoolean();

	/**
	 * One SERVICE session is reused for every event this instance reports.
	 */
	private TrackerSession trackerSession =
			TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);

	/**
	 * Builds a BlobStore rooted at the network monitor's root directory with the given clock, then
	 * delegates.
	 */
	@Inject
	ShinyContentManager(
			NetworkMonitor networkMonitor,
			Clock clock,
			ContentMetadataStore metadataStore,
			EntryRepository<EntrySpec> entryStore,
			FileUtils fileUtils,
			StorageConfig settings,
			Tracker tracker,
			ShinyTaskFactory taskFactory) {

		this(new BlobStore(networkMonitor.getRootDir(), clock),
				metadataStore, entryStore, fileUtils, settings, tracker, taskFactory);
	}

	/**
	 * Pulls each collector dependency from the task factory's providers and null-checks it with an
	 * index from 1 to 12. The same blobStore is passed to the collector and kept here, so both act
	 * on one set of blobs.
	 */
	private ShinyContentManager(
			BlobStore blobStore,
			ContentMetadataStore metadataStore,
			EntryRepository entryStore,
			FileUtils fileUtils,
			StorageConfig settings,
			Tracker tracker,
			ShinyTaskFactory taskFactory) {

		this(blobStore,
				metadataStore,
				entryStore,
				fileUtils,
				settings,
				tracker,
				new ShinyGarbageCollector(
						ShinyTaskFactory.checkNotNull(taskFactory.contentStore.get(), 1),
						ShinyTaskFactory.checkNotNull(taskFactory.entryStore.get(), 2),
						ShinyTaskFactory.checkNotNull(taskFactory.entrySpecMap.get(), 3),
						ShinyTaskFactory.checkNotNull(taskFactory.syncHelper.get(), 4),
						ShinyTaskFactory.checkNotNull(taskFactory.dataLoader.get(), 5),
						ShinyTaskFactory.checkNotNull(taskFactory.cacheFactory.get(), 6),
						ShinyTaskFactory.checkNotNull(taskFactory.taskRunner.get(), 7),
						ShinyTaskFactory.checkNotNull(taskFactory.config.get(), 8),
						ShinyTaskFactory.checkNotNull(taskFactory.fileLoader.get(), 9),
						ShinyTaskFactory.checkNotNull(taskFactory.tracker.get(), 10),
						ShinyTaskFactory.checkNotNull(taskFactory.clock.get(), 11),
						ShinyTaskFactory.checkNotNull(blobStore, 12)));
	}

	/**
	 * Throws NullPointerException at the first null dependency, checking them in parameter order.
	 */
	private ShinyContentManager(
			BlobStore blobStore,
			ContentMetadataStore metadataStore,
			EntryRepository entryStore,
			FileUtils fileUtils,
			StorageConfig settings,
			Tracker tracker,
			ShinyGarbageCollector cacheState) {

		if (blobStore == null) {
			throw new NullPointerException();
		}
		this.blobStore = blobStore;

		if (metadataStore == null) {
			throw new NullPointerException();
		}
		this.metadataStore = metadataStore;

		if (entryStore == null) {
			throw new NullPointerException();
		}
		this.entryStore = entryStore;

		if (fileUtils == null) {
			throw new NullPointerException();
		}

		if (settings == null) {
			throw new NullPointerException();
		}
		this.settings = settings;

		if (tracker == null) {
			throw new NullPointerException();
		}
		this.tracker = tracker;

		this.cacheState = cacheState;
	}

	/**
	 * Returns null when no record has this MIME type. A matching shortcut wins at once, whatever
	 * its position. A matching record with no md5Checksum and no serverLastModified replaces the
	 * current choice whenever its revisionSerial is higher. Any other match is kept only while
	 * nothing is chosen yet. Example: [A with checksum, B with no checksum and serial 3] picks A
	 * first, then B (3 > -1). In the reverse order, B is picked and A is ignored.
	 */
	private ContentMetadata findMetadata(EntrySpec entrySpec, String mimeType) {
		List<ContentMetadata> all = metadataStore.getEntryMetadata(entrySpec);
		ContentMetadata best = null;
		// Starting at -1 lets any record with serial 0 or more beat the initial value.
		long revision = -1;

		for (ContentMetadata metadata : all) {
			String metadataMimeType = metadata.mimeType;
			if (!metadataMimeType.equals(mimeType)) {
				continue; // Not for us.
			}
			if (metadata.isShortcut) {
				return metadata; // Prefer this entry.
			}
			// This test (not a shortcut, no md5Checksum, no serverLastModified) recurs through the
			// file under different local names.
			boolean externallyOwned = !metadata.isShortcut
					&& metadata.md5Checksum == null
					&& metadata.serverLastModified == null;

			if (externallyOwned) {
				long rRevision = metadata.revisionSerial;
				if (rRevision >= 0) {
					if (rRevision > revision) {
						best = metadata;
						revision = rRevision;
					}
				} else {
					// A record meeting that test must carry a non-negative serial; a negative one
					// throws.
					throw new IllegalStateException();
				}
			} else if (best == null) {
				best = metadata;
			}
		}

		return best;
	}

	@Override
	public Optional<PipeHandle> fetchContent(EntrySpec entrySpec, ContentKey contentKey) throws IOException {
		// Supplies the empty progress listener, so callers get the same tracking and lookup as the
		// listener variant.
		return fetchContentWithListener(entrySpec, contentKey, DocumentFileManager.ProgressListeners.EMPTY);
	}

	@Override
	public Optional<PipeHandle> fetchContentWithListener(
			EntrySpec entrySpec,
			ContentKey contentKey,
			ProgressReporter listener) throws IOException {

		// The lazy-start block. started is written inside the collector's monitor and the kick
		// happens after the lock is released.
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		ExtendedOptionsModifier extendedModifier = new ExtendedOptionsModifier();
		// It is OK to override the values later
		extendedModifier.copies = 2;
		extendedModifier.quality = 12;
		TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
		builder.category = "shinyContentManager";
		builder.action = "cmOpenLatest";
		builder.label = "failed";
		builder.impressionCode = 2677;
		TrackerEventBuilder.Builder event = builder.addModifier(extendedModifier);
		// Registered before the try, so the finally block can always report the event.
		tracker.register(event);
		try {
			LegacyEntry entry = entryStore.getDocument(entrySpec);
			if (entry == null) {
				// No entry, no content
				event.label = "missingEntry";
				extendedModifier.copies = 2;
				extendedModifier.quality = 15;
				return Optional.absent();
			}

			// contentKey.key is compared against each record's mimeType.
			ContentMetadata metadata = findMetadata(entrySpec, contentKey.key);
			if (metadata == null) {
				// No metadata
				extendedModifier.copies = 2;
				extendedModifier.quality = 14;
				return Optional.absent();
			}
			// Content type codes: 4 shortcut, 1 owned blob, 2 owned pending upload, 3 not-owned file.
			int contentType;
			if (metadata.isShortcut) {
				contentType = 4;
			} else if (metadata.blobKey != null) {
				boolean pendingUpload = !metadata.isShortcut
						&& metadata.md5Checksum == null
						&& metadata.serverLastModified == null;
				contentType = pendingUpload ? 2 : 1;
			} else {
				contentType = 3;
			}

			// startPage carries the content type code into the reported event.
			extendedModifier.startPage = contentType;
			Optional<PipeHandle> handle;
			if (!metadata.isShortcut) {
				// An IOException thrown from here leaves the "failed" label and the defaults in
				// place, but keeps the startPage already set.
				handle = copyContentToBlob(entry, metadata, extendedModifier);
				if (handle.isPresent()) {
					// Success clears quality to null rather than leaving the earlier default.
					extendedModifier.copies = 1;
					extendedModifier.quality = null;
					event.label = "success";
				} else {
					extendedModifier.copies = 2;
					extendedModifier.quality = 16;
					event.label = "missingBlob";
				}
			} else {
				// The error is logged only when LogConfig.level is at or below Log.ERROR.
				if (Log.ERROR >= LogConfig.level) {
					Log.e("ShinyContentManager", "Attempting to open shortcut content");
				}

				extendedModifier.copies = 2;
				extendedModifier.quality = 17;
				event.label = "shortcutContent";
				return Optional.absent();
			}

			return handle;
		} finally {
			// Runs for every return and every exception, including the early missing-entry and
			// missing-metadata returns.
			tracker.trackEventFor(event, trackerSession, event.build());
		}
	}

	/**
	 * Unlike findMetadata, this ignores shortcuts and any record that has a checksum or a modified
	 * time, and it does not throw on negative serials. A negative serial is never chosen, because
	 * the comparison is a strict > against a start of -1. Example: matching serials 0 and 5 yield
	 * the record with 5. The returned ContentId has a null first argument and the record's
	 * metadataKey.
	 */
	@Override
	public Optional<ContentId> loadContentMetadata(
			final LegacyEntry legacyEntry,
			ContentKey contentKey) {

		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		EntrySpec entrySpec = legacyEntry.getEntrySpec();

		ContentMetadata contentMetadata = null;
		long revisionSerial = -1;
		for (ContentMetadata candidate : metadataStore.getEntryMetadata(entrySpec)) {
			if (candidate.mimeType.equals(contentKey.key)) {
				boolean internallyControlled = !candidate.isShortcut
						&& candidate.md5Checksum == null
						&& candidate.serverLastModified == null;

				if (internallyControlled) {
					// Choose the highest revisionSerial.
					long candidateSerial = candidate.revisionSerial;
					if (candidateSerial > revisionSerial) {
						contentMetadata = candidate;
						revisionSerial = candidateSerial;
					}
				}
			}
		}

		return (contentMetadata == null
				? Optional.<ContentId>absent()
				: Optional.of(
						new ContentId(
								null,
								contentMetadata.metadataKey)
				)
		);
	}

	/**
	 * Returns a new ShinyContentBuilder carrying the stripped mode plus the caller's handler and
	 * close listener; no metadata is read here.
	 */
	@Override
	public ContentEditor openParcelFileDescriptor(
			int mode,
			Handler handler,
			ParcelFileDescriptor.OnCloseListener listener) {

		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		int cacheMode = stripDeprecatedFlags(mode);
		return new ShinyContentBuilder(
				metadataStore,
				blobStore,
				tracker,
				cacheState,
				settings,
				Integer.valueOf(cacheMode),
				handler,
				listener);
	}

	/**
	 * Same flow as fetchContentWithListener, but the record is loaded by id rather than chosen by
	 * MIME type. Example: stringId "abc" reads the entry field "content_metadata_abc" and parses
	 * it from JSON.
	 */
	@Override
	public Optional<PipeHandle> fetchContentWithRequest(
			EntrySpec entrySpec,
			ContentKey contentKey,
			ContentId contentId) throws IOException {

		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		ExtendedOptionsModifier extendedModifier = new ExtendedOptionsModifier();
		// It is OK to override the values later
		extendedModifier.copies = 2;
		extendedModifier.quality = 12;
		TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
		builder.category = "shinyContentManager";
		builder.action = "cmOpenId";
		builder.label = "failed";
		builder.impressionCode = 2676;
		TrackerEventBuilder.Builder event = builder.addModifier(extendedModifier);
		tracker.register(event);
		try {
			LegacyEntry entry = entryStore.getDocument(entrySpec);
			if (entry == null) {
				// No entry, no content
				event.label = "missingEntry";
				extendedModifier.copies = 2;
				extendedModifier.quality = 15;
				return Optional.absent();
			}

			String backerId = contentId.stringId;
			// This throws inside the try, so the event is still reported with the "failed" label.
			if (backerId == null) {
				throw new NullPointerException("Not backed by shinyContent");
			}

			// The metadata lock must not be held by the calling thread.
			if (metadataStore.editor.lock.isHeldByCurrentThread()) {
				throw new IllegalStateException();
			}
			if (backerId == null) {
				throw new IllegalArgumentException();
			}

			// Dereference the metadata record.
			Optional<?> storedJson = metadataStore.entryRepository.getFieldValue(
					entrySpec, "content_metadata_" + backerId);
			Optional<ContentMetadata> storedMetadata;
			if (storedJson.isPresent()) {
				// The stored field value is cast to String before being parsed.
				storedMetadata = Optional.of(ContentMetadataStore.fromJson((String) storedJson.get()));
			} else {
				storedMetadata = Optional.absent();
			}
			final ContentMetadata metadata = storedMetadata.orNull();
			if (metadata == null) {
				// Invalid content id. Flag and bail out
				extendedModifier.copies = 2;
				extendedModifier.quality = 14;
				return Optional.absent();
			}

			// Content type codes: 4 shortcut, 1 owned blob, 2 owned pending upload, 3 not-owned file.
			int contentType;
			// Same classification order as in fetchContentWithListener.
			if (metadata.isShortcut) {
				contentType = 4;
			} else if (metadata.blobKey != null) {
				boolean pendingUpload = !metadata.isShortcut
						&& metadata.md5Checksum == null
						&& metadata.serverLastModified == null;
				contentType = pendingUpload ? 2 : 1;
			} else {
				contentType = 3;
			}
			extendedModifier.startPage = contentType;

			Optional<PipeHandle> handle;
			if (!metadata.isShortcut) {
				handle = copyContentToBlob(entry, metadata, extendedModifier);
				if (handle.isPresent()) {
					extendedModifier.copies = 1;
					extendedModifier.quality = null;
					event.label = "success";
				} else {
					extendedModifier.copies = 2;
					extendedModifier.quality = 16;
					event.label = "missingBlob";
				}
			} else {
				if (Log.ERROR >= LogConfig.level) {
					Log.e("ShinyContentManager", "Attempting to open shortcut content");
				}

				extendedModifier.copies = 2;
				extendedModifier.quality = 17;
				event.label = "shortcutContent";
				return Optional.absent();
			}

			return handle;
		} finally {
			tracker.trackEventFor(event, trackerSession, event.build());
		}
	}

	@Override
	public void updateContent(EntryFields entryFields, ContentId contentId, ContentVersion contentVersion) {
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		String backerId = contentId.stringId;
		if (backerId == null) {
			throw new NullPointerException("Not backed by shinyContent");
		}

		Set<ContentMetadata> deleted = metadataStore.commitPendingUpload(
				entryFields, backerId, contentVersion);
		for (ContentMetadata metadata : deleted) {
			// Drop the blobs of the records that were replaced.
			boolean internal = metadata.blobKey != null;
			// Records without a blob key point to not-owned files, which are left on disk.
			if (internal) {
				blobStore.deleteBlob(metadata.getBlobKey());
			}
		}
	}

	/**
	 * Same as openParcelFileDescriptor but with no handler or close listener.
	 */
	@Override
	public ContentEditor getTaskList(int flags) {
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		flags = stripDeprecatedFlags(flags);
		return new ShinyContentBuilder(
				metadataStore, blobStore, tracker, cacheState, settings, Integer.valueOf(flags), null, null);
	}

	/**
	 * Uses the builder constructor that takes no mode, so no flag stripping applies.
	 */
	@Override
	public ContentEditor getPendingTasks() {
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		return new ShinyContentBuilder(metadataStore, blobStore, tracker, cacheState, settings);
	}

	/**
	 * Only a shortcut record yields a result. Because findMetadata returns a matching shortcut as
	 * soon as it sees one, a shortcut is found whenever any exists for this MIME type.
	 */
	@Override
	public Optional<ContentRecord> fetchChildren(
			LegacyEntry entry, ContentKey contentKey) {

		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		EntrySpec entrySpec = entry.getEntrySpec();

		ContentMetadata metadata = findMetadata(entrySpec, contentKey.key);
		final Optional<ContentRecord> result;
		if (metadata != null && metadata.isShortcut) {
			// Built with a fixed 0L, the record's metadataKey and its not-owned path.
			PartMetadataImpl record = new PartMetadataImpl(
					0L,
					metadata.metadataKey,
					metadata.getNotOwnedPath());
			result = Optional.<ContentRecord>of(record);
		} else {
			result = Optional.absent();
		}

		return result;
	}

	/**
	 * Unlike the lazy start, this sets the flag and kicks the collector on every call.
	 */
	@Override
	public void startCollecting() {
		initialized.set(true);
		synchronized (cacheState) {
			cacheState.started = true;
		}
		cacheState.mainThreadKick();
	}

	/**
	 * Does not touch the initialized flag. It sets started, then creates the full-collection
	 * future or reuses a pending one under the monitor, so concurrent callers wait on the same
	 * future.
	 */
	@Override
	public void stopCollecting() {
		SettableFuture<Boolean> clearCacheFuture;
		synchronized (cacheState) {
			cacheState.started = true;
			if (cacheState.fullGcCallback == null) {
				cacheState.fullGcCallback = new SettableFuture<>();
			}
			clearCacheFuture = cacheState.fullGcCallback;
		}
		cacheState.mainThreadKick();
		try {
			// Blocks without honouring interrupts. A false result means the collection failed, and
			// is turned into a RuntimeException.
			if (!Uninterruptibles.getUninterruptibly(clearCacheFuture)) {
				throw new RuntimeException("Clear cache operation failed");
			}
		} catch (ExecutionException e) {
			// The cause is rethrown directly when the utility allows it; otherwise it is wrapped
			// in a RuntimeException.
			ThrowableUtils.propagateIfPossible(e.getCause());
			throw new RuntimeException(e.getCause());
		}
	}

	/**
	 * Clears CREATE, TRUNCATE and APPEND only when the MODE_WRITE_ONLY bit is present; every other
	 * bit is kept. In Android, MODE_READ_WRITE contains that bit, so read-write modes are stripped
	 * too. Example: WRITE_ONLY|CREATE|TRUNCATE becomes WRITE_ONLY.
	 */
	private static int stripDeprecatedFlags(int mode) {
		// Writable modes drop the create, truncate and append flags.
		if ((mode & ParcelFileDescriptor.MODE_WRITE_ONLY) != 0) {
			Integer[] flipped = {
					ParcelFileDescriptor.MODE_CREATE,
					ParcelFileDescriptor.MODE_TRUNCATE,
					ParcelFileDescriptor.MODE_APPEND};
			for (int b : Arrays.asList(flipped)) {
				mode &= ~b;
			}
		}

		return mode;
	}

	@Override
	public void removeContent(LegacyEntry entry) {
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		// Moves the size of owned blobs between the unpinned and the pinned category.
		ThresholdNotifier sizeTracker = metadataStore.thresholdNotifier;
		Optional<String> unpinnedMimeType;
		// The MIME type is resolved for exactly one side: the unpinned side when the entry is not
		// pending, the pinned side when it is. The other side gets an absent type.
		if (!entry.isPending()) {
			unpinnedMimeType = sizeTracker.tracker.storage.resolveMime(
					entry, ContentKind.DEFAULT, null);
		} else {
			unpinnedMimeType = Optional.absent();
		}
		ThresholdNotifier.ThresholdReport unpinnedDelta =
				new ThresholdNotifier.ThresholdReport(sizeTracker, new MimeTypeMatcher(unpinnedMimeType));

		Optional<String> pinnedMimeType;
		if (entry.isPending()) {
			pinnedMimeType = sizeTracker.tracker.storage.resolveMime(
					entry, ContentKind.DEFAULT, null);
		} else {
			pinnedMimeType = Optional.absent();
		}
		ThresholdNotifier.ThresholdReport pinnedDelta =
				new ThresholdNotifier.ThresholdReport(sizeTracker, new MimeTypeMatcher(pinnedMimeType));

		for (ContentMetadata metadata : metadataStore.getEntryMetadata(entry.getEntrySpec())) {
			boolean internal = metadata.blobKey != null;
			boolean pendingUpload = !metadata.isShortcut
					&& metadata.md5Checksum == null
					&& metadata.serverLastModified == null;
			// An absent expected type becomes null and never equals a record's MIME type, so every
			// owned, committed record counts on that side. Example: not pending, resolved "X",
			// record "Y" size 100: unpinned -100, pinned +100, merged 0. A record "X" of size 50
			// merges to +50.
			if (internal && !pendingUpload
					&& !metadata.mimeType.equals(unpinnedDelta.tracker.expectedMimeType.orNull())) {
				unpinnedDelta.delta -= metadata.getSize();
			}
			if (internal && !pendingUpload
					&& !metadata.mimeType.equals(pinnedDelta.tracker.expectedMimeType.orNull())) {
				pinnedDelta.delta += metadata.getSize();
			}
		}

		// A null parent marks a report as already sent. Clearing it after merging keeps the
		// unpinned delta from being reported again, so only the merged pinned report goes out.
		if (unpinnedDelta.parent == null) {
			throw new IllegalStateException("The provided DeltaAggregator already reported");
		}
		pinnedDelta.delta += unpinnedDelta.delta;
		unpinnedDelta.parent = null;
		pinnedDelta.report();
	}

	/**
	 * Removes only shortcut records of this MIME type, and calls the store only when at least one
	 * matches. No blobs are deleted.
	 */
	@Override
	public void pinContent(LegacyEntry entry, ContentKey contentKey) {
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		EntrySpec entrySpec = entry.getEntrySpec();

		ImmutableList.Builder<String> toRemoveBuilder = ImmutableList.builder();
		for (ContentMetadata metadata : metadataStore.getEntryMetadata(entrySpec)) {
			if (metadata.mimeType.equals(contentKey.key) && metadata.isShortcut) {
				toRemoveBuilder.add(metadata.metadataKey);
			}
		}
		ImmutableList<String> toRemove = toRemoveBuilder.build();
		if (!toRemove.isEmpty()) {
			metadataStore.deleteContent(entry, toRemove);
		}
	}

	/**
	 * Removes the records of this MIME type that have no checksum and no modified time.
	 */
	@Override
	public void unpinContent(LegacyEntry entry, ContentKey contentKey) {
		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		String contentMimeType = contentKey.key;
		List<ContentMetadata> entryMetadata = metadataStore.getEntryMetadata(entry.getEntrySpec());

		// Filter and grab the keys.
		ImmutableList.Builder<String> metadataRecordKeysBuilder = ImmutableList.builder();
		for (ContentMetadata metadata : entryMetadata) {
			boolean sameMimeType = metadata.mimeType.equals(contentMimeType);
			boolean internallyControlled = !metadata.isShortcut
					&& metadata.md5Checksum == null
					&& metadata.serverLastModified == null;

			if (sameMimeType && internallyControlled) {
				metadataRecordKeysBuilder.add(metadata.metadataKey);
			}
		}
		ImmutableList<String> metadataRecordKeys = metadataRecordKeysBuilder.build();

		if (!metadataRecordKeys.isEmpty()) {
			Set<ContentMetadata> leftoverContent =
					metadataStore.deleteContent(entry, metadataRecordKeys);
			// Only the records the store returns are cleaned up, and only their owned blobs are
			// deleted.
			for (ContentMetadata metadata : leftoverContent) {
				boolean internal = metadata.blobKey != null;
				if (internal) {
					blobStore.deleteBlob(metadata.getBlobKey());
				}
			}
		}
	}

	/**
	 * A null reason does nothing. Branches follow the declaration order of Reason, so reordering
	 * its constants changes behaviour: 0 lazy-starts only when gc is disabled in settings, 1
	 * forces a start, 2 ensures a start and then shuts down, and any other value does nothing.
	 */
	@Override
	public void collectGarbage(Reason reason) {
		if (reason == null) {
			return;
		}
		switch (reason.ordinal()) {
			case 0:
				if (!settings.gcEnabled && !initialized.getAndSet(true)) {
					synchronized (cacheState) {
						cacheState.started = true;
					}
					cacheState.mainThreadKick();
				}
				break;
			case 1: {
				initialized.set(true);
				synchronized (cacheState) {
					cacheState.started = true;
				}
				cacheState.mainThreadKick();
				break;
			}
			case 2:
				if (!initialized.getAndSet(true)) {
					synchronized (cacheState) {
						cacheState.started = true;
					}
					cacheState.mainThreadKick();
				}
				cacheState.mainThreadShutdown();
				break;
			default:
				break;
		}
	}

	/**
	 * Skips entries whose map is null, empty, or converts to no records. The collector is started,
	 * and deletions queued, only when something remains.
	 */
	@Override
	public void onEntries(Map<EntryFields, Map<String, String>> metadataPerEntryFields) {
		Map<EntryFields, List<ContentMetadata>> convertedMetadataPerEntryFields = new HashMap<>();
		for (Map.Entry<EntryFields, Map<String, String>> entry : metadataPerEntryFields.entrySet()) {
			Map<String, String> entryContentKVs = entry.getValue();
			if (entryContentKVs != null && !entryContentKVs.isEmpty()) {
				List<ContentMetadata> entryMetadata =
						ContentMetadataStore.fromEntries(entryContentKVs.entrySet());

				if (!entryMetadata.isEmpty()) {
					convertedMetadataPerEntryFields.put(entry.getKey(), entryMetadata);
				}
			}
		}

		if (!convertedMetadataPerEntryFields.isEmpty()) {
			if (!initialized.getAndSet(true)) {
				synchronized (cacheState) {
					cacheState.started = true;
				}
				cacheState.mainThreadKick();
			}

			// When there is no deletion executor, the converted records are dropped. putAll
			// replaces any earlier pending list for the same EntryFields.
			if (cacheState.deletionGcExecutor != null) {
				synchronized (cacheState) {
					cacheState.pendingDeletions.putAll(convertedMetadataPerEntryFields);
				}
				cacheState.deletionGcExecutor.start();
			}
		}
	}

	/**
	 * Decides in order: no record gives UNAVAILABLE; a shortcut gives UP_TO_DATE; missing physical
	 * content gives UNAVAILABLE with a warning; a record with no checksum and no modified time
	 * gives UP_TO_DATE. Otherwise the entry's title text is compared with the checksum or, when it
	 * is null, the entry's shared date with serverLastModified.
	 */
	@Override
	public ContentManager.LocalContentState getLocalContentState(
			LegacyEntry entry, ContentKey contentKey) {

		if (!initialized.getAndSet(true)) {
			synchronized (cacheState) {
				cacheState.started = true;
			}
			cacheState.mainThreadKick();
		}

		PrintOptionsModifier extendedModifier = new PrintOptionsModifier();
		// It is OK to override the values later
		extendedModifier.quality = 2;
		extendedModifier.copies = 12;
		TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
		builder.category = "shinyContentManager";
		builder.action = "cmGetLocalState";
		builder.label = "failed";
		builder.impressionCode = 2675;
		TrackerEventBuilder.Builder event = builder.addModifier(extendedModifier);
		tracker.register(event);
		try {
			final ContentManager.LocalContentState result;
			ContentMetadata metadata = findMetadata(entry.getEntrySpec(), contentKey.key);
			if (metadata == null) {
				result = ContentManager.LocalContentState.UNAVAILABLE;
			} else if (metadata.isShortcut) {
				result = ContentManager.LocalContentState.UP_TO_DATE;
			} else if (!hasPhysicalContent(metadata)) {
				boolean internal = metadata.blobKey != null;
				String missing = internal
						? "ShinyContentBlobKey:" + metadata.getBlobKey()
						: "NotOwnedFile:" + metadata.getNotOwnedPath();
				if (Log.WARN >= LogConfig.level) {
					Log.w("ShinyContentManager", String.format(Locale.US,
							"Unexpected missing physical content! %s", missing));
				}
				result = ContentManager.LocalContentState.UNAVAILABLE;
			} else {
				boolean externallyOwned = !metadata.isShortcut
						&& metadata.md5Checksum == null
						&& metadata.serverLastModified == null;

				if (externallyOwned) {
					result = ContentManager.LocalContentState.UP_TO_DATE;
				} else {
					if (entry.getTitleText() != null) {
						// Compare against the stored checksum
						result = entry.getTitleText().equals(metadata.md5Checksum)
								? ContentManager.LocalContentState.UP_TO_DATE
								: ContentManager.LocalContentState.STALE;
					} else {
						// No checksum: compare last modified date
						Long lastModified = entry.getSharedDate().getTime();
						boolean matches = Objects.equals(lastModified, metadata.serverLastModified);
						result = matches
								? ContentManager.LocalContentState.UP_TO_DATE
								: ContentManager.LocalContentState.STALE;
					}
				}
			}

			event.label = result.name();
			int stateCode;
			// The state's ordinal maps to endPage: 0→3, 1→2, 2→1, and any other ordinal to 0.
			switch (result.ordinal()) {
				case 0:
					stateCode = 3;
					break;
				case 1:
					stateCode = 2;
					break;
				case 2:
					stateCode = 1;
					break;
				default:
					stateCode = 0;
					break;
			}
			extendedModifier.endPage = stateCode;
			extendedModifier.quality = 1;
			extendedModifier.copies = null;
			return result;
		} finally {
			tracker.trackEventFor(event, trackerSession, event.build());
		}
	}

	/**
	 * An owned blob counts as present when statBlob returns a location. An IOException is logged
	 * and treated as missing. A not-owned path must be a readable regular file.
	 */
	private boolean hasPhysicalContent(ContentMetadata metadata) {
		boolean internal = metadata.blobKey != null;
		if (internal) {
			try {
				Optional<?> location = blobStore.statBlob(metadata.getBlobKey());
				if (location.isPresent()) {
					return true;
				}
			} catch (IOException e) {
				if (Log.WARN >= LogConfig.level) {
					Log.w("ShinyContentManager", "Physical content check failed", e);
				}
			}
		} else {
			File file = new File(metadata.getNotOwnedPath());
			if (file.isFile() && file.canRead()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Opens the blob behind {@code metadata}, first copying not-owned content into a new blob.
	 *
	 * @return handle to the referenced physical content, or an absent Optional if the
	 * metadata could not be updated or the blob could not be opened.
	 */
	private Optional<PipeHandle> copyContentToBlob(EntryFields entry, ContentMetadata metadata, ExtendedOptionsModifier extendedModifier) throws IOException {
		// Callers check for shortcuts first, so reaching this throw means a caller skipped that
		// check.
		if (metadata.isShortcut) {
			throw new IllegalStateException(String.valueOf("Should not attempt to open a shortcut"));
		}

		if (metadata.blobKey == null) {
			// External file, copy it over

			// Collect stats
			ElapsedTimer elapsedTime = new ElapsedTimer(Clocks.UPTIME);
			blobStore.ensureInitialized();
			BlobBuilder builder = blobStore.openWrite(ParcelFileDescriptor.MODE_WRITE_ONLY, null, null);
			// It is OK to override the values later
			String status = "failed";
			FileOutputStream bis = null;
			try {
				if (builder.closed.get()) {
					throw new IllegalStateException(String.valueOf("The BlobBuilder was already either committed or closed"));
				}
				bis = new FileOutputStream(builder.descriptor.getFileDescriptor());
				// The true argument asks copyStream to close both streams, which is why bis is
				// cleared afterwards. Otherwise the finally block would close it a second time.
				FileUtils.copyStream(new FileInputStream(metadata.getNotOwnedPath()), bis, true);
				// copyStream was asked to close both streams.
				bis = null;

				// Example: metadataKey "m1" gives "m1_blob#" followed by a random UUID. The random
				// part keeps concurrent copies of the same record from colliding.
				String newBlobKey = metadata.metadataKey + "_blob" + '#' + UUID.randomUUID().toString();
				BlobLocation blob = builder.commit(newBlobKey);
				Optional<ContentMetadata> newMetadata =
						metadataStore.replaceMetadata(entry, metadata.metadataKey, blob);
				if (!newMetadata.isPresent()) {
					// The metadata could not be updated. Drop the unused blob and bail out.
					blobStore.deleteBlob(newBlobKey);
					return Optional.absent();
				}
				metadata = newMetadata.get();
				// If the stored record names a different blob, another copy won the race. Ours is
				// deleted, and the winner's blob is opened below because metadata now holds the
				// returned record.
				if (!metadata.getBlobKey().equals(newBlobKey)) {
					// Someone else already owns the content. Clean up the orphaned blob.
					blobStore.deleteBlob(newBlobKey);
					status = "ownershipAlreadyTaken";
				} else {
					status = "success";
				}
			} finally {
				// Elapsed nanoseconds are stored in maxBytes. The ownership event is reported with
				// its status on every exit, staying "failed" if anything threw, and the builder is
				// closed either way.
				extendedModifier.maxBytes = elapsedTime.ticker.read() - elapsedTime.startNanos;
				TrackerEventBuilder.Builder ownershipEvent = new TrackerEventBuilder.Builder();
				ownershipEvent.category = "shinyContentManager";
				ownershipEvent.action = "cmDeferredTakeOwnership";
				ownershipEvent.label = status;
				tracker.trackEventWithParams(trackerSession, ownershipEvent.build());
				builder.close();
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						// Ignored, the original failure is rethrown.
					}
				}
			}
		}

		// Opens the blob named by the current record. An absent result becomes an empty Optional
		// instead of an exception.
		Optional<PfdWrapper> blobLocation = blobStore.openRead(metadata.getBlobKey());
		ContentPfdHolder contentPfdHolder = null;
		if (blobLocation.isPresent()) {
			contentPfdHolder = new ContentPfdHolder(metadata.metadataKey,
					blobLocation.get());
		}

		return contentPfdHolder == null
				? Optional.<PipeHandle>absent()
				: Optional.<PipeHandle>of(contentPfdHolder);
	}
}
