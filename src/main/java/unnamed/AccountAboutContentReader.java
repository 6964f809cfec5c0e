/*
 * Loads the per-account about metadata and app list from the feed that EntryDatabase returns, and
 * keeps each result in a caller-supplied map keyed by AccountId. Both readers resolve the account
 * to an AccountRef, fetch its FeedResponse and parse one field of it. Only successful parses are
 * cached, so a failed or empty read is tried again on the next call. clearCache drops both entries
 * for an account so that the following reads go back to the feed.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.api.services.drive.model.App;
import com.google.api.services.drive.model.AppList;

import java.io.IOException;
import java.util.Map;

/**
 * Responsible for handling the about feed and application list for a per account.
 *
 */
public final class AccountAboutContentReader {
  /**
   * Parses the about payload, and supplies the baseline metadata used when there is no payload or
   * it fails to parse.
   */
  private AccountMetadataEntry.BaselineLoader metadataFactory;
  /**
   * Holds only parsed results, never the baseline fallback.
   */
  private Map<AccountId, AccountMetadataWithDate> metadataCache;
  /**
   * Holds read-only wrappers; an account whose feed had no app list data has no entry here.
   */
  private Map<AccountId, ContentSyncRecordStore> appListCache;
  private EntryDatabase feedFetcher;

  public AccountAboutContentReader(
      AccountMetadataEntry.BaselineLoader metadataFactory,
      ParsedAppList.Parser appListParser,
      Map metadataCache,
      Map appListCache,
      EntryDatabase feedFetcher) {
    this.metadataFactory = metadataFactory;
    this.metadataCache = metadataCache;
    this.appListCache = appListCache;
    this.feedFetcher = feedFetcher;
  }

  /** Drops what is cached for the account, so that the next read takes the stored content. */
  public final void clearCache(AccountId accountId) {
    // Map.remove on a missing key does nothing, so this is harmless for an account that was never
    // read.
    metadataCache.remove(accountId);
    appListCache.remove(accountId);
  }

  /**
   * @param accountId the account id to get metadata for.
   * @return the cached instance of the metadata for the given {@link AccountId}.
   */
  public final AccountMetadataWithDate getAccountMetadata(AccountId accountId) {
    AccountMetadataWithDate accountMetadataWithDate;
    if (metadataCache.containsKey(accountId)) {
      accountMetadataWithDate = metadataCache.get(accountId);
    } else {
      // A cache miss costs two lookups: the account's reference, then the feed collection for that
      // reference.
      AccountRef collectionId = feedFetcher.getEntryByResource(accountId);
      FeedResponse feedResponse = feedFetcher.getCollectionOf(collectionId);
      try {
        // A feed with no about payload skips parsing and falls through to the baseline below.
        if (feedResponse.aboutData != null) {
          accountMetadataWithDate = new AccountMetadataWithDate(
              metadataFactory.fromString(
                  feedResponse.aboutData), feedResponse.date);
          // Caching happens only here, after a successful parse; the baseline path below returns
          // without caching, so every later call fetches again until the feed yields data.
          metadataCache.put(accountId, accountMetadataWithDate);
          return accountMetadataWithDate;
        }
      } catch (IOException e) {
        if (6 >= LogConfig.level) {
          Log.e("AccountAboutContentReader", "error parsing feed", e);
        }
      }
      // Reached when aboutData is null or fromString threw IOException; the baseline is paired
      // with FeedResponse.defaultDate instead of the feed's date.
      accountMetadataWithDate = new AccountMetadataWithDate(
          metadataFactory.loadBaseline(), FeedResponse.defaultDate);
    }
    return accountMetadataWithDate;
  }

  /**
   * @param accountId the accountId for which the application list is required.
   * @return the cached instance of the {@link ContentSyncRecordStore} or <code>null</code> if
   *         none was found.
   */
  public final ContentSyncRecordStore getAppList(AccountId accountId) {
    ContentSyncRecordStore contentSyncRecordStore;
    if (appListCache.containsKey(accountId)) {
      contentSyncRecordStore = appListCache.get(accountId);
    } else {
      // Any IOException raised in this block is logged and leads to a null return, which is not
      // cached.
      try {
        AccountRef collectionId = feedFetcher.getEntryByResource(accountId);
        FeedResponse feedResponse = feedFetcher.getCollectionOf(collectionId);

        if (feedResponse.appListData != null) {
          ParsedAppList parsedAppList = ((ParsedAppList.Parser) null).parse(feedResponse.appListData);
          // The record index is built only once per ParsedAppList; a resolver already set on it is
          // reused as is.
          if (parsedAppList.resolver == null) {
            AppList appList = parsedAppList.appList;
            ExtensionIndex index = new ExtensionIndex();
            if (appList.items != null) {
              for (App app : appList.items) {
                String id = app.id;
                String appName = app.name;
                // Apps with no id or name, or with hidden set to true, are skipped; a null hidden
                // flag counts as visible because Boolean.TRUE.equals(null) is false.
                if (id != null && appName != null && !Boolean.TRUE.equals(app.hidden)) {
                  ContentSyncRecord record =
                      new ContentSyncRecord(id, appName, app.objectType, app.supportsCreate);
                  Boolean supportsMobileBrowser = app.supportsMobileBrowser;
                  // Only apps whose supportsMobileBrowser is true get records; null is treated
                  // like false and the app is left out of the index.
                  if (supportsMobileBrowser != null && supportsMobileBrowser) {
                    String launchUrl = app.productUrl;
                    // The four lists go to different record sets: primary MIME types to addedIds,
                    // secondary MIME types to removedIds, primary extensions to updatedIds and
                    // secondary extensions to conflictIds.
                    if (app.primaryMimeTypes != null) {
                      for (String mimeType : app.primaryMimeTypes) {
                        // A null element throws NullPointerException, which the IOException
                        // handler does not catch, so it leaves the method and nothing is cached.
                        if (mimeType == null) {
                          throw new NullPointerException();
                        }
                     record.addedIds.add(mimeType);
                      }
                    }
                    if (app.secondaryMimeTypes != null) {
                      for (String mimeType : app.secondaryMimeTypes) {
                        if (mimeType == null) {
                          throw new NullPointerException();
                        }
                        record.removedIds.add(mimeType);
                      }
                    }
                    if (app.primaryFileExtensions != null) {
                      for (String extension : app.primaryFileExtensions) {
                        if (extension == null) {
                          throw new NullPointerException();
                        }
                        record.updatedIds.add(extension);
                      }
                    }
                    if (app.secondaryFileExtensions != null) {
                      for (String secondaryFileExtension : app.secondaryFileExtensions) {
                        if (secondaryFileExtension == null) {
                          throw new NullPointerException();
                        }
                        record.conflictIds.add(secondaryFileExtension);
                      }
                    }
                    // A record is added only after all four lists are copied.
                    index.getAll().add(record);
                  } else {
                    String.valueOf(appName).concat(" doesn't support mobile browsers; ignoring");
                  }
                }
              }
            }
            parsedAppList.resolver = index;
          }
          ContentSyncRecordStore resolver = parsedAppList.resolver;
          // Wrapping is skipped when the resolver is already an UnmodifiableExtensionIndex, so
          // repeated reads do not nest wrappers.
          contentSyncRecordStore = resolver instanceof UnmodifiableExtensionIndex
              ? (UnmodifiableExtensionIndex) resolver
              : new UnmodifiableExtensionIndex(resolver);
          appListCache.put(accountId, contentSyncRecordStore);
          return contentSyncRecordStore;
        }
      } catch (IOException e) {
        if (6 >= LogConfig.level) {
          Log.e("AccountAboutContentReader", "error parsing feed", e);
        }
      }
      // Null means the feed had no app list data or parsing failed; it is not cached, so the next
      // call fetches again.
      contentSyncRecordStore = null;
    }
    return contentSyncRecordStore;
  }
}
