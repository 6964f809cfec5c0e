package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.apps.docs.download.DownloadSpec;
import com.google.android.libraries.docs.downloadmanager.DownloadManagerEntry;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public final class DownloadRefresher {

  private AuthHeaderHelper accountDataService;
  private DownloadManagerHelper downloadRepository;
  private EntryDatabase accountLookup;
  private RequestSettingsUriRewriter urlRewriter;

    @Inject
    public DownloadRefresher(AuthHeaderHelper accountDataService, DownloadManagerHelper downloadRepository, EntryDatabase accountLookup, RequestSettingsUriRewriter urlRewriter) {
        this.accountDataService = accountDataService;
        this.downloadRepository = downloadRepository;
        this.accountLookup = accountLookup;
        this.urlRewriter = urlRewriter;
    }

    /**
     * Keeps the entry's URI for http or https, rewriting it with a fixed settings message when it
     * starts with the configured API base; any other scheme throws IllegalArgumentException.
     */
    private final DownloadSpec toDownloadSpec(DownloadManagerEntry downloadManagerEntry) {
        if (downloadManagerEntry == null) {
            throw new NullPointerException();
        }
        Uri path = Uri.parse(downloadManagerEntry.uri);
        String scheme = path.getScheme();
        if (scheme.equals("http") || scheme.equals("https")) {
            boolean isDriveApiUrl;
            String url = downloadManagerEntry.uri;
            // The prefix tested is whatever configuredUrl returns for the literal base, so the
            // match follows that configuration rather than the literal text.
            if (url != null && url.startsWith(AbstractGoogleClient.configuredUrl("https://www.googleapis.com/drive/v2internal/"))) {
                isDriveApiUrl = true;
            } else {
                isDriveApiUrl = false;
            }
            Uri uri;
            if (isDriveApiUrl) {
                RequestSettingsUriRewriter rewriter = this.urlRewriter;
                // Fixed field values for the rewrite; entries outside the API base keep their
                // parsed URI unchanged.
                Messages.Settings settings = new Messages.Settings();
                settings.type = 909;
                settings.num = 2;
                settings.enabled = false;
                settings.width = 2;
                settings.visible = false;
                settings.height = 2;
                settings.locked = true;
                settings.depth = 1;
                uri = rewriter.rewrite(path, settings);
            } else {
                uri = path;
            }
            // The same order as the first request's spec (EntryDownloadHelper): MIME type, title,
            // description.
            return new DownloadSpec(uri, downloadManagerEntry.mediaType, downloadManagerEntry.title, downloadManagerEntry.description);
        }
        throw new IllegalArgumentException("Expected a http or https scheme.");
    }

    /**
     * Returns true only when the specs reached enqueueDownloadsByKey; false for an empty list, an
     * unknown account or a failed header fetch.
     */
    public final boolean refreshDownloads(long l, List<DownloadManagerEntry> list) {
        if (list == null) {
            throw new NullPointerException();
        }
        if (list.isEmpty()) {
            return false;
        }
        // A missing entry and an entry without an account id are treated alike.
        AccountRef accountRef = this.accountLookup.getEntryById(l);
        AccountId accountId = accountRef == null ? null : accountRef.accountId;
        if (accountId == null) {
            Object[] args = new Object[]{l};
            // The warning is logged only when LogConfig.level is 5 or lower, e.g. level 3 logs and
            // level 6 does not.
            if (5 >= LogConfig.level) {
                Log.w("DownloadRefresher", String.format(Locale.US, "Account with ID %d could not be loaded", args));
            }
            return false;
        }
        ImmutableMap.Builder specsBuilder = new ImmutableMap.Builder<>();
        // Keyed by download id; converting before fetching headers means a bad scheme throws
        // before any auth request is made.
        for (DownloadManagerEntry downloadManagerEntry : list) {
            specsBuilder.put(Long.valueOf(downloadManagerEntry.downloadId), this.toDownloadSpec(downloadManagerEntry));
        }
        ImmutableMap downloadSpecs = specsBuilder.build();
        Map headers;
        try {
            // Each of the three checked failures ends the call with false and leaves the download
            // helper untouched.
            headers = this.accountDataService.getAuthHeaders(accountId, AuthTokenType.DEFAULT, null, true);
        }
        catch (IOException iOException) {
            Object[] logArgs = new Object[]{accountId};
            return false;
        }
        catch (AuthenticatorException authenticatorException) {
            Object[] logArgs = new Object[]{accountId};
            return false;
        }
        catch (AccountException accountException) {
            Object[] logArgs = new Object[]{accountId};
            return false;
        }
        this.downloadRepository.enqueueDownloadsByKey(downloadSpecs, headers);
        return true;
    }

    /**
     * Replaces existing downloads: removes them by id, then enqueues fresh specs for the id l and
     * returns the enqueue result. Returns false for an empty list, missing write permission, an
     * unknown account or a failed header fetch.
     */
    public final boolean deleteDownloads(long l, List<DownloadManagerEntry> list) {
        if (list == null) {
            throw new NullPointerException();
        }
        if (list.isEmpty()) {
            return false;
        }
        ContextHolder contextHolder = this.downloadRepository.accountInfo;
        // The runtime check applies from API 23 on, where any result other than 0
        // (PERMISSION_GRANTED) counts as denied; on older versions the permission is taken as
        // held.
        boolean hasStoragePermission = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && contextHolder.context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0);
        if (!hasStoragePermission) {
            return false;
        }
        AccountRef accountRef = this.accountLookup.getEntryById(l);
        AccountId accountId = accountRef == null ? null : accountRef.accountId;
        if (accountId == null) {
            Object[] args = new Object[]{l};
            if (5 >= LogConfig.level) {
                Log.w("DownloadRefresher", String.format(Locale.US, "Account with ID %d could not be loaded", args));
            }
            return false;
        }
        ImmutableList.Builder immutableListBuilder = new ImmutableList.Builder<>();
        ImmutableList.Builder immutableListBuilder2 = new ImmutableList.Builder<>();
        // Both builders are filled in the same loop, so spec i and id i always come from the same
        // entry.
        for (DownloadManagerEntry downloadManagerEntry : list) {
            immutableListBuilder.add(this.toDownloadSpec(downloadManagerEntry));
            immutableListBuilder2.add(downloadManagerEntry.downloadId);
        }
        Map headers;
        try {
            headers = this.accountDataService.getAuthHeaders(accountId, AuthTokenType.DEFAULT, null, true);
        }
        catch (IOException iOException) {
            Object[] logArgs = new Object[]{accountId};
            return false;
        }
        catch (AuthenticatorException authenticatorException) {
            Object[] logArgs = new Object[]{accountId};
            return false;
        }
        catch (AccountException accountException) {
            Object[] logArgs = new Object[]{accountId};
            return false;
        }
        // Removal comes first, so the old downloads are gone before their replacements are queued;
        // since the input is non-empty, n is at least 1 here.
        DownloadManagerHelper repository = this.downloadRepository;
        immutableListBuilder2.forceCopy = true;
        Object[] values = immutableListBuilder2.contents;
        int n = immutableListBuilder2.size;
        repository.removeDownloads(n == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(values, n));
        repository = this.downloadRepository;
        immutableListBuilder.forceCopy = true;
        values = immutableListBuilder.contents;
        n = immutableListBuilder.size;
        return repository.enqueueDownloads(l, n == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(values, n), headers);
    }
}
