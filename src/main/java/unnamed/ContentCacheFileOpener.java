/*
 * Downloads an entry's content into the local cache and turns it into an intent delivered through
 * an OpenCallback. reset() runs the whole flow: it picks the open method from the arguments bundle
 * (OPEN by default), waits on the download future, builds an intent for the cached file's URI and,
 * for MIME types the registry marks as copyable, copies the content into the public Downloads
 * folder and points the intent at that copy. Each handled failure ends with one onError call and a
 * return, and success ends with onIntentReady. A progress reporter given through setSelection
 * before reset is attached to the download.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreator;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public final class ContentCacheFileOpener implements SelectionCallbacks {
	private LegacyEntry entry;
	private DocumentOpenTaskFactory.OpenCallback callback;
	private Bundle arguments;
	private ProgressReporter progressListener;
	/**
	 * Set at the start of reset(); setSelection only checks it to decide whether to log.
	 */
	private boolean executed;
	private ItemOpener openerComponent;

	public ContentCacheFileOpener(ItemOpener openerComponent,
			DocumentOpenTaskFactory.OpenCallback callback, LegacyEntry entry, Bundle arguments) {
		this.openerComponent = openerComponent;
		this.entry = entry;
		this.callback = callback;
		this.arguments = arguments;
	}

	@Override
	public final void reset() {
		// Marked before any work, so a setSelection call made from now on is logged as late.
		executed = true;
		ItemOpener openerComponent = this.openerComponent;
		DocumentOpenTaskFactory.OpenCallback callback = this.callback;
		LegacyEntry entry = this.entry;
		Bundle arguments = this.arguments;
		ProgressReporter progressListener = this.progressListener;
		// The bundle is optional; a missing bundle or missing key falls back to OPEN below.
		DocumentOpenMethod documentOpenMethod =
				arguments == null
						? null
						: (DocumentOpenMethod) arguments.getSerializable("documentOpenMethod");
		if (documentOpenMethod == null) {
			documentOpenMethod = DocumentOpenMethod.OPEN;
		}
		// The content kind requested from the download depends on both the open method and the
		// entry's kind.
		ContentKind contentKind2 = documentOpenMethod.getContentKind(entry.getKind());
		// Blocks until the download future completes; the returned descriptor is closed at once
		// and the content is reached later through the file store URI.
		try {
			EntryFuture entryFuture =
					openerComponent.taskFactory.download(entry, contentKind2);
			// Attached before get() blocks, so progress during the wait can reach the reporter.
			if (progressListener != null) {
				entryFuture.progressSetter.setProgressListener(progressListener);
			}
			((ParcelFileDescriptor) entryFuture.get()).close();
		} catch (IOException e) {
			callback.onError(DocumentOpenerError.CONNECTION_FAILURE);
			return;
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			// A storage load failure carries a sync status that is mapped to a specific error; any
			// other cause becomes UNKNOWN_INTERNAL.
			if (cause instanceof StorageFileLoadException) {
				ContentSyncDetailStatus status =
						((StorageFileLoadException) cause).status;
				DocumentOpenerError v = DocumentOpenerError.byStatus.get(status);
				// Statuses with no mapping are logged and reported as UNKNOWN_INTERNAL.
				if (v == null) {
					Object[] arrobject = new Object[]{status};
					// 6 is Log.ERROR, so this logs only when the configured level is at or below
					// error.
					if (6 >= LogConfig.level) {
						Log.e("DocumentOpenerError", String
								.format(Locale.US, "Error reason not recognized: %s", arrobject));
					}
					v = DocumentOpenerError.UNKNOWN_INTERNAL;
				}
				callback.onError(v);
				return;
			}
			callback.onError(DocumentOpenerError.UNKNOWN_INTERNAL);
			return;
		} catch (InterruptedException e) {
			callback.onError(DocumentOpenerError.UNKNOWN_INTERNAL);
			return;
		}
		// A builder supplied in the bundle replaces the default intent creation; both paths build
		// from the file store URI of the entry's spec.
		FileOpenerIntentCreator.UriIntentBuilder uriIntentBuilder =
				arguments == null
						? null
						: (FileOpenerIntentCreator.UriIntentBuilder) arguments.getParcelable("uriIntentBuilder");
		Intent intent;
		if (uriIntentBuilder == null) {
			FileOpenerIntentCreator intentCreator = openerComponent.intentCreator;
			Uri uri = intentCreator.uriProvider.fileStore.getUriForEntrySpec(entry.getEntrySpec());
			intent = intentCreator.createOpenerIntent(documentOpenMethod, entry, uri)
					.getDefaultBuilder()
					.buildIntent(uri);
		} else {
			intent = uriIntentBuilder.buildIntent(
					openerComponent.uriResolver.fileStore.getUriForEntrySpec(entry.getEntrySpec()));
		}
		// A null intent means no viewer was found; the error is reported first, then the file name
		// and MIME type are logged.
		if (intent == null) {
			callback.onError(DocumentOpenerError.VIEWER_UNAVAILABLE);
			Object[] arrobject = new Object[] { entry.getFileName(),
					documentOpenMethod.getMimeType(entry) };
			if (6 >= LogConfig.level) {
				Log.e("ContentCacheFileOpener", String.format(Locale.US,
						"No installed package can handle file \"%s\" with mime-type \"%s\"",
						arrobject));
			}
		} else {
			// A new token is registered with the tracker for this open, and each error path below
			// unregisters it before calling onError.
			Object token = new Object();
			openerComponent.trackerHolder.tracker.register(token);
			try {
				ContentUriIntentStarter intentStarter = openerComponent.contentUriIntentStarter;
				MimeTypeRegistry mimeTypeRegistry = intentStarter.mimeTypeChecker;
				String type = intent.getType();
				boolean copyToDownloads;
				// Package archives are not copied when the registry restricts them, even if their
				// type is in the copyable set.
				if ("application/vnd.android.package-archive".equals(type)
						&& MimeTypeRegistry.restrictsPackageArchives()) {
					copyToDownloads = false;
				} else {
					copyToDownloads = mimeTypeRegistry.copyableMimeTypes.contains(type);
				}
				// Content URIs of these types are copied to the public downloads folder and opened from there.
				if (copyToDownloads && "content".equals(intent.getData().getScheme())) {
					// Writing into the public Downloads folder needs this permission; without it
					// the open fails with IO_ERROR.
					if (!intentStarter.permissionChecker.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
						if (5 >= LogConfig.level) {
							Log.w("ContentUriIntentStarterImpl", "Permission not granted");
						}
						openerComponent.trackerHolder.tracker.unregister(token);
						callback.onError(DocumentOpenerError.IO_ERROR);
						return;
					}
					String fileName = entry.getFileName();
					// The sanitized name is used for the file on disk, while the original name is
					// what gets registered with the download manager.
					String safeFileName = FileUtils.sanitizeFileName(fileName);
					try {
						File downloadDirectory =
								Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
						// A missing or uncreatable directory is only logged and does not stop the
						// copy attempt.
						if (downloadDirectory == null) {
							if (5 >= LogConfig.level) {
								Log.w("ContentUriIntentStarterImpl", "Download directory is null");
							}
						} else if (!downloadDirectory.isDirectory() && !downloadDirectory.mkdirs()) {
							Object[] arrobject = new Object[] { downloadDirectory.getAbsolutePath(),
									downloadDirectory.exists(), downloadDirectory.isDirectory(),
									downloadDirectory.canWrite() };
							if (5 >= LogConfig.level) {
								Log.w("ContentUriIntentStarterImpl", String.format(Locale.US,
										"Can't create download directory %s, exists:%s, isDir:%s, canWrite:%s",
										arrobject));
							}
						}
						// Gives, for example, report.pdf, or report-1.pdf if that name is taken.
						File file = ContentUriIntentStarter.createUniqueFile(downloadDirectory, safeFileName);
						// Both streams are pushed onto the closer so the finally block closes
						// whichever were opened, even if opening the input or the copy throws.
						CloseableStack closer = new CloseableStack(CloseableStack.SUPPRESSOR);
						long size;
						try {
							FileOutputStream outputStream = new FileOutputStream(file);
							closer.stack.addFirst(outputStream);
							InputStream inputStream = intentStarter.activity.getContentResolver()
									.openInputStream(intent.getData());
							if (inputStream != null) {
								closer.stack.addFirst(inputStream);
							}
							// A null stream from the resolver becomes FileNotFoundException so it
							// takes the IOException path below.
							if (inputStream == null) {
								throw new FileNotFoundException("Failed to open input stream via content resolver");
							}
							size = StreamCopier.copy(inputStream, outputStream);
						} finally {
							closer.close();
						}
						// When a manager is available the copy is listed as a completed download,
						// sized by the copied byte count, shown in notifications and not
						// media-scanned.
						DownloadManager downloadManager = intentStarter.settings.getDownloadManager();
						if (downloadManager != null) {
							downloadManager.addCompletedDownload(fileName, fileName, false, intent.getType(),
									file.getPath(), size, true);
						}
						// The intent is repointed from the content URI to a file URI of the copy,
						// keeping the original type.
						intent.setDataAndType(Uri.fromFile(file), intent.getType());
					} catch (IOException e) {
						Object[] arrobject = new Object[] { e };
						if (6 >= LogConfig.level) {
							Log.e("ContentUriIntentStarterImpl", String.format(Locale.US, "%s", arrobject));
						}
						openerComponent.trackerHolder.tracker.unregister(token);
						callback.onError(DocumentOpenerError.IO_ERROR);
						return;
					}
				}
				// Reached both when no copy was needed and after a successful copy.
				callback.onIntentReady(intent);
				return;
			} catch (ActivityNotFoundException v2) {
				openerComponent.trackerHolder.tracker.unregister(token);
				callback.onError(DocumentOpenerError.VIEWER_UNAVAILABLE);
			}
		}
	}

	@Override
	public final void setSelection(ProgressReporter progressWithMessageListener) {
		// A reporter set after reset() is logged as an error; it is still stored, but reset() is
		// the only reader.
		if (this.executed) {
			Object[] arrobject = new Object[] { progressWithMessageListener };
			if (6 >= LogConfig.level) {
				Log.e("ContentCacheFileOpener",
						String.format(Locale.US,
								"setProgressWithMessageListener() invoked after execute(), ignored! %s",
								arrobject));
			}
		}
		this.progressListener = progressWithMessageListener;
	}

	@Override
	public final String getTitle() {
		// Formats a string resource with the entry's file name as its single argument.
		String string = this.openerComponent.context
				.getResources().getString(2131887268);
		Object[] arrobject = new Object[] { this.entry.getFileName() };
		return String.format(string, arrobject);
	}

	/**
	 * Factory {@link DocumentOpenTaskFactory} that simply returns a {@link ContentCacheFileOpener}
	 * in an already concluded future.
	 */
	public static class PassThrough implements DocumentOpenTaskFactory {
	  private ItemOpener itemOpener;

	  @Inject
	  public PassThrough(ItemOpener itemOpener) {
	    this.itemOpener = itemOpener;
	  }

	  /**
	   * Nothing is downloaded here; work starts only when reset() is called on the returned
	   * callbacks.
	   */
	  @Override
	  public final ListenableFuture<SelectionCallbacks> createOpenTask(
	      OpenCallback feedback, LegacyEntry entry, Bundle openExtras) {
	    return Futures.immediateFuture(new ContentCacheFileOpener(this.itemOpener, feedback, entry, openExtras));
	  }
	}
}
